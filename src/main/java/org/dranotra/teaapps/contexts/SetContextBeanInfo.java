/*
 * Supplies JavaBeans introspection metadata for SetContext: a bean descriptor, Object's BeanInfo
 * as additional info, and method descriptors for its set operations, with no property descriptors
 * and no default property. Every operation described here takes the target java.util.Set as its
 * first argument, and some take a second Object or Set. Each getter creates its result once
 * through a private builder and caches it in a field. Methods are looked up reflectively by name
 * and exact parameter types; a failed lookup is printed and that method is dropped from the
 * result.
 */
package org.dranotra.teaapps.contexts;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public
class SetContextBeanInfo extends SimpleBeanInfo {
    /**
     * Lazily built caches; a null field means the matching create method has not run yet or
     * returned null.
     */
    private java.beans.BeanDescriptor mBeanDescriptor;
    private java.beans.BeanInfo[] mAdditionalBeanInfo;
    private java.beans.MethodDescriptor[] mMethodDescriptors;
    private java.beans.PropertyDescriptor[] mPropertyDescriptors;
    /**
     * -1 is the BeanInfo value for "no default property" and is never reassigned here.
     */
    private int mDefaultPropertyIndex = -1;

    public SetContextBeanInfo() {
    }

    /**
     * Built on first use and then shared: every later call returns this same BeanDescriptor
     * instance.
     */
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

    /**
     * The cached array is returned as is, so callers that modify its elements change what later
     * callers receive.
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
     * Sets the bean name and display name to "SetContext" and leaves the short description empty.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd =
          new BeanDescriptor(org.dranotra.teaapps.contexts.SetContext.class);

        bd.setName("SetContext");
        bd.setDisplayName("SetContext");
        bd.setShortDescription("");
        bd.setValue("BeanDoc", "4.1.2");

        return bd;
    }

    /**
     * Wraps Object's BeanInfo in a one-element array. A Throwable from the Introspector is printed
     * and yields null, which getAdditionalBeanInfo does not cache, so the lookup is attempted
     * again on the next call.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        java.util.Vector bis = new java.util.Vector();
        BeanInfo bi = null;

        bi = null;
        try {
            bi = java.beans.Introspector.getBeanInfo(java.lang.Object.class);
        } catch (Throwable t) {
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
     * Each block below resets paramTypes and paramDescriptors to the target's arity, fills them
     * slot by slot, then resolves and records one method. No short descriptions are set for these
     * methods, unlike the names.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;

        java.util.Vector mds = new java.util.Vector();
        java.lang.reflect.Method m = null;
        MethodDescriptor md = null;

        // Two slots for add(Set, Object); the parameter types must be listed in declaration order,
        // because getMethod matches them positionally.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        // The first argument is always the set being operated on; its display name is the fully
        // qualified type and its name is "set".
        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        // Object.class matches only a parameter declared exactly as Object, not a narrower type.
        paramTypes[paramIndex] = java.lang.Object.class;
        pd = new ParameterDescriptor();
        pd.setName("object");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            // On NoSuchMethodException or SecurityException the trace is printed, m stays null,
            // and add is omitted without stopping later lookups.
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("add", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("add");
            md.setDisplayName("add");
            mds.addElement(md);
        }

        // Arrays are rebuilt at the new length for clear(Set); reusing the two-slot arrays would
        // make getMethod search for a two-argument clear.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("clear", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("clear");
            md.setDisplayName("clear");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.Object.class;
        pd = new ParameterDescriptor();
        pd.setName("object");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("contains", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("contains");
            md.setDisplayName("contains");
            mds.addElement(md);
        }

        // equals here compares two sets, named set1 and set2.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set1");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set2");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        // With two Set parameters this cannot resolve to Object.equals(Object), which has one
        // parameter. If SetContext has no equals(Set, Set), only the printed error results.
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("equals", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("equals");
            md.setDisplayName("equals");
            mds.addElement(md);
        }

        // Single-parameter query on the set; isEmpty, size and toArray below follow the same
        // one-slot pattern.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("isEmpty", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("isEmpty");
            md.setDisplayName("isEmpty");
            mds.addElement(md);
        }

        // remove mirrors add and contains: (Set, Object), in that order.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.Object.class;
        pd = new ParameterDescriptor();
        pd.setName("object");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("remove", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("remove");
            md.setDisplayName("remove");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("size", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("size");
            md.setDisplayName("size");
            mds.addElement(md);
        }

        // toArray takes only the set; the one-slot array selects the overload with a single Set
        // parameter.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = java.util.Set.class;
        pd = new ParameterDescriptor();
        pd.setName("set");
        pd.setDisplayName("java.util.Set");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.SetContext.class
                .getMethod("toArray", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("toArray");
            md.setDisplayName("toArray");
            mds.addElement(md);
        }

        // The array is sized exactly to the descriptors found and keeps their insertion order:
        // add, clear, contains, equals, isEmpty, remove, size, toArray, minus any lookups that
        // failed.
        MethodDescriptor[] methodDescriptors =
            new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);

        return methodDescriptors;
    }

    /**
     * Always yields null, since the array starts empty and the length check replaces it.
     * Introspection then falls back to automatic property analysis, and the null is never cached,
     * so each getPropertyDescriptors call repeats this.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;


        if (propertyDescriptors.length == 0) {
            propertyDescriptors = null;
        }

        return propertyDescriptors;
    }
}
