/*
 * Describes PluginAccessorContext to the java.beans Introspector: three methods (getPlugin by
 * name, getPlugins, and init taking a ContextConfig) and a read-only plugins property. Each public
 * getter builds its data on its first call and keeps it in a field for later calls. Additional
 * bean info is gathered from the Context type and from Object, in that order. Reflective lookup
 * failures are caught and printed rather than thrown.
 */
package org.dranotra.teaapps.contexts;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

public class PluginAccessorContextBeanInfo extends SimpleBeanInfo {
    /**
     * The cached fields start null; the getters hand out these same objects, so callers share
     * them.
     */
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;

    /**
     * -1 means there is no default property.
     */
    private int mDefaultPropertyIndex = -1;

    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    /**
     * The result can hold the Context info, the Object info, both, or neither. When neither was
     * obtained it is null, which is not cached, so the next call retries both lookups.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        if (mPropertyDescriptors == null) {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    public int getDefaultPropertyIndex() {
        return mDefaultPropertyIndex;
    }

    /**
     * The name and display name are the simple class name, and the short description is empty.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd =
            new BeanDescriptor(org.dranotra.teaapps.contexts.PluginAccessorContext.class);
        bd.setName("PluginAccessorContext");
        bd.setDisplayName("PluginAccessorContext");
        bd.setShortDescription(
            "");
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * The Context info goes in first and the Object info second, and copyInto keeps that order. A
     * failure for one type does not stop the other: if the Context lookup throws, the array has
     * length 1 and holds only the Object info.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;

        bi = null;
        try {
            bi =
                Introspector.getBeanInfo(
                    org.dranotra.teaapps.Context.class);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (bi != null) {
            bis.addElement(bi);
        }

        bi = null;
        try {
            bi = Introspector.getBeanInfo(java.lang.Object.class);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (bi != null) {
            bis.addElement(bi);
        }

        BeanInfo[] additionalBeanInfo = null;
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds up to three descriptors in the order getPlugin, getPlugins, init. Each is kept only
     * if getMethod finds a public method with exactly the listed parameter types.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;

        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // getPlugin is looked up as taking a single String, described under the parameter name
        // "name".
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "name");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.PluginAccessorContext.class.getMethod(
                "getPlugin",
                paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName(
                "getPlugin");
            md.setDisplayName(
                "getPlugin");
            mds.addElement(md);
        }

        // getPlugins takes no arguments, so zero-length arrays are used and the lookup matches
        // only the no-argument method of that name.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.PluginAccessorContext.class.getMethod(
                "getPlugins",
                paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName(
                "getPlugins");
            md.setDisplayName(
                "getPlugins");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // init's parameter is the ContextConfig type, so the lookup needs init(ContextConfig)
        // exactly. The parameter's display name again repeats the full type name.
        paramTypes[
            paramIndex] =
                org.dranotra.teaapps.ContextConfig.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "config");
        pd.setDisplayName(
            "org.dranotra.teaapps.ContextConfig");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.PluginAccessorContext.class.getMethod(
                "init",
                paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName("init");
            md.setDisplayName("init");
            mds.addElement(md);
        }

        // The length equals the number of methods found, from 0 to 3.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * plugins is read-only: the write method name is null, so only getPlugins is resolved. This is
     * the same method also listed among the method descriptors.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors =
            new PropertyDescriptor[1];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        pd = null;
        try {
            pd = new PropertyDescriptor(
                "plugins",
                org.dranotra.teaapps.contexts.PluginAccessorContext.class,
                "getPlugins", null);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            // The display name repeats the property name, and the short description is left empty.
            pd.setDisplayName(
                "plugins");
            pd.setShortDescription(
                "");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        if (propertyDescriptors.length == 0) {
            propertyDescriptors = null;
        }
        return propertyDescriptors;
    }
}
