/*
 * Describes ObjectCacheContext to the java.beans Introspector, exposing three String-keyed cache
 * methods: delete, get and put. Each public getter builds its data on its first call and keeps it
 * in a field. Methods are resolved by reflection with exact parameter types, and a failed lookup
 * prints a stack trace and leaves that method out. No properties are declared, so property
 * discovery is left to the Introspector's own reflection.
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

public class ObjectCacheContextBeanInfo extends SimpleBeanInfo {
    /**
     * These fields are filled lazily and returned as-is, so callers share the cached arrays.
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
     * A null result from the builder is not cached, so a later call repeats the Object lookup.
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

    /**
     * createPropertyDescriptors always returns null here, so this field never gets filled and
     * every call rebuilds and returns null. A null result tells the Introspector to find the
     * properties by reflection.
     */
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
            new BeanDescriptor(org.dranotra.teaapps.contexts.ObjectCacheContext.class);
        bd.setName("ObjectCacheContext");
        bd.setDisplayName("ObjectCacheContext");
        bd.setShortDescription(
            "");
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Adds the Object bean info when it can be obtained. If getBeanInfo throws, only the trace is
     * printed and the result is null.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;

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
     * Produces up to three descriptors, in the order deleteCachedObject, getCachedObject,
     * putCachedObject. The first two each take a single String parameter named key.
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
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "key");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.ObjectCacheContext.class.getMethod(
                "deleteCachedObject",
                paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // When the lookup failed, m is still null and this method is simply absent from the
        // result.
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName(
                "deleteCachedObject");
            md.setDisplayName(
                "deleteCachedObject");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "key");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.ObjectCacheContext.class.getMethod(
                "getCachedObject",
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
                "getCachedObject");
            md.setDisplayName(
                "getCachedObject");
            mds.addElement(md);
        }

        // putCachedObject takes two arguments, so both arrays have length 2 and paramIndex walks
        // from 0 to 1. Slot 0 describes the String key and slot 1 the Object value, and getMethod
        // requires exactly (String, Object), not a narrower value type.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "key");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[
            paramIndex] = java.lang.Object.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            // If no public putCachedObject(String, Object) exists, this throws, the descriptor is
            // skipped, and the returned array has 2 entries.
            m = org.dranotra.teaapps.contexts.ObjectCacheContext.class.getMethod(
                "putCachedObject",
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
                "putCachedObject");
            md.setDisplayName(
                "putCachedObject");
            mds.addElement(md);
        }

        // The length follows the number of methods found, from 0 to 3.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Starts from a zero-length array, which the length check below always turns into null.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors =
            new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        if (propertyDescriptors.length == 0) {
            propertyDescriptors = null;
        }
        return propertyDescriptors;
    }
}
