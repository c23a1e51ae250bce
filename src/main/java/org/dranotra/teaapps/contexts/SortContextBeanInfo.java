/*
 * Supplies JavaBeans introspection metadata for SortContext: a bean descriptor, the BeanInfo of
 * Object as additional info, method descriptors for a set of sort and sortAscending overloads
 * found by reflection, and no property descriptors. Each public getter builds its value on the
 * first call through a private create method and caches it in a field. Because a cached null
 * counts as "not built yet", a create method that returns null is run again on every call. Failed
 * reflective lookups are printed and skipped, so the published method list holds only overloads
 * that resolve on SortContext.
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

/**
 * Extends SimpleBeanInfo, so every BeanInfo method not overridden here, such as icons, event sets
 * and the default event index, keeps SimpleBeanInfo's behaviour.
 */
public class SortContextBeanInfo extends SimpleBeanInfo {
    /**
     * Each of these cache fields stays null until its getter first runs, and the getters are the
     * only callers of the create methods.
     */
    private BeanDescriptor mBeanDescriptor;
    /**
     * Stays null if introspecting Object fails, in which case getAdditionalBeanInfo repeats the
     * attempt on each later call.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * Stays at -1, meaning no default property, which matches the absence of property descriptors.
     */
    private int mDefaultPropertyIndex = -1;

    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) { 
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) { 
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        // createMethodDescriptors never returns null, so this array is built once and then reused,
        // even when it is empty.
        if (mMethodDescriptors == null) { 
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // createPropertyDescriptors always returns null, so this branch runs on every call and the
        // getter always returns null.
        if (mPropertyDescriptors == null) { 
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    public int getDefaultPropertyIndex() {
        return mDefaultPropertyIndex;
    }

    private BeanDescriptor createBeanDescriptor() {
        // Binds the descriptor to SortContext.class, and setName and setDisplayName both use the
        // same simple class name.
        BeanDescriptor bd = new BeanDescriptor(SortContext.class);
        bd.setName("SortContext");
        bd.setDisplayName("SortContext");
        bd.setShortDescription("");
        // Stored as a named attribute on the descriptor, and callers read it back with
        // getValue("BeanDoc").
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Wraps the BeanInfo of Object in an array so the Introspector can merge those inherited
     * features with the ones declared here.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;
        bi = null;
        try {
            bi = Introspector.getBeanInfo(Object.class);
        }
        catch(Throwable t) {
            t.printStackTrace();
        } 
        if (bi != null) { 
            bis.addElement(bi);
        } 
        BeanInfo[] additionalBeanInfo = null;
        // With no successful lookup the method returns null rather than an empty array. With one
        // successful lookup it returns an array of length 1.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }
        return additionalBeanInfo;
    }

    /**
     * Runs eleven blocks in the same pattern. Each fills paramTypes and paramDescriptors in
     * parallel through paramIndex, resolves the overload with getMethod, and appends a
     * MethodDescriptor on success. Output order follows block order, with missing overloads left
     * out; for example, if sort(Object[], String, boolean) is not public on SortContext, the
     * result has 10 entries.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
        // Two-slot arrays for sort(Object[], boolean). Only the Class array affects the lookup;
        // the ParameterDescriptor names and display names are metadata attached to the result.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = Object[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("java.lang.Object[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("sortAscending");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match exactly, so boolean.class here does not match a Boolean parameter.
            m = SortContext.class.getMethod("sort", paramTypes);
        }
        catch(Throwable t) {
            t.printStackTrace();
        } 
        if (m != null) { 
            md = null;
            if (paramDescriptors != null) { 
                // Attaching paramDescriptors lets tools show the names "array" and "sortAscending"
                // for the parameters instead of bare types.
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            } 
            // Every overload gets the same name, so entries in the result are told apart only by
            // their Method and parameter descriptors.
            md.setName("sort");
            md.setDisplayName("sort");
            mds.addElement(md);
        } 
        // New arrays are allocated for each block because each overload has its own arity, and the
        // previous block's arrays were already passed to a descriptor.
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        paramIndex = 0;
        paramTypes[paramIndex] = Object[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("java.lang.Object[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        // String[] and boolean[] select the multi-column overload. The next block uses String and
        // boolean, and getMethod treats these as a separate signature.
        paramTypes[paramIndex] = String[].class;
        pd = new ParameterDescriptor();
        pd.setName("onColumns");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = boolean[].class;
        pd = new ParameterDescriptor();
        pd.setName("reverse");
        pd.setDisplayName("boolean[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sort", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sort");
            md.setDisplayName("sort");
            mds.addElement(md);
        } 
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        paramIndex = 0;
        paramTypes[paramIndex] = Object[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("java.lang.Object[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        // Differs from the previous overload only in scalar String and boolean types, so the two
        // lookups resolve different methods.
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("onColumn");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("reverse");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sort", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sort");
            md.setDisplayName("sort");
            mds.addElement(md);
        } 
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        paramIndex = 0;
        // The first parameter is String[], not Object[], so this lookup needs a declared
        // sort(String[], boolean, boolean) and does not match the Object[] forms.
        paramTypes[paramIndex] = String[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("reverse");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("ignoreCase");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sort", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sort");
            md.setDisplayName("sort");
            mds.addElement(md);
        } 
        // Each primitive array type is a distinct Class, so every sortAscending variant (byte,
        // double, float, int, long, Object and short arrays) needs its own lookup, and any that is
        // absent is skipped on its own.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = byte[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("byte[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = double[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("double[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = float[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("float[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = int[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("int[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = long[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("long[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // A lookup with Object[].class matches only a parameter declared as Object[]; a variant
        // declared for String[] would not be found by this block.
        paramTypes[paramIndex] = Object[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("java.lang.Object[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = short[].class;
        pd = new ParameterDescriptor();
        pd.setName("array");
        pd.setDisplayName("short[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = SortContext.class.getMethod("sortAscending", paramTypes);
        }
        catch(Throwable t) {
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
            md.setName("sortAscending");
            md.setDisplayName("sortAscending");
            mds.addElement(md);
        } 
        // The array is sized to the count of successful lookups, so it has between 0 and 11
        // entries and is never null.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Always returns null. Under the BeanInfo contract, a null property array tells the
     * Introspector to derive properties by its own automatic analysis of SortContext.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;
        // The array above is created with length 0, so this test always holds and the empty array
        // is turned into null.
        if (propertyDescriptors.length == 0) { 
            propertyDescriptors = null;
        } 
        return propertyDescriptors;
    }
}
