/*
 * Describes NumberFormatContext to the java.beans Introspector, which finds a class named after
 * the bean plus BeanInfo in the same package. Each public getter builds its descriptors on its
 * first call, keeps them in a field, and returns that same object after that. Method descriptors
 * are resolved by reflection from a method name and exact parameter types. A failed lookup prints
 * a stack trace and leaves that method out. The only property declared is a read-only
 * integerMinValue.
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

public class NumberFormatContextBeanInfo extends SimpleBeanInfo {
    /**
     * These four fields start null and are filled lazily by the getters below. The getters return
     * the cached objects themselves, so a caller that writes into a returned array changes what
     * later callers see.
     */
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;

    /**
     * -1 tells the Introspector that there is no default property.
     */
    private int mDefaultPropertyIndex = -1;

    /**
     * Built on the first call only; every later call returns the same BeanDescriptor instance.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    /**
     * createAdditionalBeanInfo returns null when the Object bean info could not be obtained. In
     * that case the field stays null, so the next call tries the lookup again instead of reusing a
     * cached result.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }

    /**
     * The cached array holds one entry for each of the seven listed methods that getMethod
     * actually found, so it can be shorter than seven.
     */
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
     * The name and display name are both the simple class name, and the short description is
     * empty. The extra named value is stored as given and is not read anywhere in this class.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd =
            new BeanDescriptor(org.dranotra.teaapps.contexts.NumberFormatContext.class);
        bd.setName("NumberFormatContext");
        bd.setDisplayName("NumberFormatContext");
        bd.setShortDescription(
            "");
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Collects the bean info of Object so the Introspector also sees what Object contributes. If
     * getBeanInfo throws, the trace is printed and the Vector stays empty.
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
        // An empty Vector yields null rather than a zero-length array.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds the descriptors in a fixed order: the three convertStringTo methods,
     * getIntegerMinValue, then isDouble, isFloat and isInteger. Each block fills paramTypes and a
     * matching ParameterDescriptor array at the same paramIndex, then asks NumberFormatContext for
     * a public method with exactly those types. For example, if convertStringToFloat(String) did
     * not exist, getMethod would throw, the trace would print, and the result would have 6 entries
     * instead of 7.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;

        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;

        // Both arrays are sized to the method's arity, 1 here, and must stay index-aligned: slot 0
        // of each describes the same parameter.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        // The display name carries the parameter's type name, while setName above holds the
        // parameter's own name.
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            // getMethod matches only public methods, inherited ones included, and needs the exact
            // parameter types. A mismatch throws NoSuchMethodException, which the catch below
            // reduces to a printed trace.
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "convertStringToDouble",
                paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // Descriptors go into the Vector only when the method was found, so the final array
        // contains no null slots.
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName(
                "convertStringToDouble");
            md.setDisplayName(
                "convertStringToDouble");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "convertStringToFloat",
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
                "convertStringToFloat");
            md.setDisplayName(
                "convertStringToFloat");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "convertStringToInteger",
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
                "convertStringToInteger");
            md.setDisplayName(
                "convertStringToInteger");
            mds.addElement(md);
        }

        // getIntegerMinValue takes no arguments, so both arrays have zero length, no
        // ParameterDescriptor is made, and paramIndex stays 0.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;
        m = null;
        try {
            // The lookup selects the no-argument method of this name; any overload that takes
            // parameters is not matched.
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "getIntegerMinValue",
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
                "getIntegerMinValue");
            md.setDisplayName(
                "getIntegerMinValue");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        // Like the other blocks, this needs a public isDouble taking exactly one String; any other
        // signature makes the lookup fail and drops the entry.
        try {
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "isDouble",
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
                "isDouble");
            md.setDisplayName(
                "isDouble");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "isFloat",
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
                "isFloat");
            md.setDisplayName(
                "isFloat");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[
            paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName(
            "value");
        pd.setDisplayName(
            "java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.NumberFormatContext.class.getMethod(
                "isInteger",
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
                "isInteger");
            md.setDisplayName(
                "isInteger");
            mds.addElement(md);
        }

        // The array is sized from the Vector after all lookups, so it holds the found methods in
        // the order they were added.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Declares integerMinValue as a read-only property. The setter name is null, so only
     * getIntegerMinValue is resolved, and the PropertyDescriptor constructor throws
     * IntrospectionException if that getter cannot be found on NumberFormatContext.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors =
            new PropertyDescriptor[1];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        pd = null;
        try {
            pd = new PropertyDescriptor(
                "integerMinValue",
                org.dranotra.teaapps.contexts.NumberFormatContext.class,
                "getIntegerMinValue", null);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            // The display name repeats the property name, and the short description is left empty.
            pd.setDisplayName(
                "integerMinValue");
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
