/*
 * Supplies JavaBeans introspection metadata for RandomContext: a bean descriptor, Object's
 * BeanInfo as additional info, and method descriptors for its random-value methods, with no
 * property descriptors and no default property. Each public getter builds its value on the first
 * call through a private create method and caches it in the matching field, so later calls hand
 * back the same object. Method descriptors are resolved reflectively by name and parameter types.
 * A method that cannot be found is printed to standard error and left out, and the rest of the
 * lookup carries on.
 */
package org.dranotra.teaapps.contexts;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public
class RandomContextBeanInfo extends SimpleBeanInfo {
    /**
     * Caches filled lazily by the getters below; null means not built yet, so a create method that
     * returns null is simply run again on the next call.
     */
    private java.beans.BeanDescriptor mBeanDescriptor;
    private java.beans.BeanInfo[] mAdditionalBeanInfo;
    private java.beans.MethodDescriptor[] mMethodDescriptors;
    private java.beans.PropertyDescriptor[] mPropertyDescriptors;
    /**
     * The value -1 tells introspection there is no default property; no code here assigns this
     * field anything else.
     */
    private int mDefaultPropertyIndex = -1;

    public RandomContextBeanInfo() {
    }

    /**
     * After the first call this returns the same cached descriptor, so any change a caller makes
     * to it is seen by every later caller.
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

    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd =
          new BeanDescriptor(org.dranotra.teaapps.contexts.RandomContext.class);

        bd.setName("RandomContext");
        bd.setDisplayName("RandomContext");
        bd.setShortDescription("");
        bd.setValue("BeanDoc", "4.1.2");

        return bd;
    }

    /**
     * Collects Object's BeanInfo so that members inherited from Object are described too. If
     * introspecting Object throws, the error is printed and the result is null rather than an
     * empty array, which also leaves getAdditionalBeanInfo retrying on each call.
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

        // Stays null when nothing was collected; otherwise it becomes a one-element array holding
        // Object's BeanInfo.
        BeanInfo[] additionalBeanInfo = null;
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds one MethodDescriptor per target method in a fixed order, each carrying
     * ParameterDescriptors for its arguments. The result is an empty array, not null, if every
     * lookup fails, so the cache is set after the first call even then.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;

        java.util.Vector mds = new java.util.Vector();
        java.lang.reflect.Method m = null;
        MethodDescriptor md = null;

        // Zero-length arrays make getMethod select the no-argument overload and give the
        // descriptor an empty parameter list.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        // getMethod matches public methods, inherited ones included, by exact parameter types.
        // NoSuchMethodException or SecurityException lands in the catch, m stays null, and this
        // method is skipped.
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextBoolean", paramTypes);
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
            // Name and display name are both the plain Java method name; the short description is
            // free text stored on the descriptor for whatever reads it.
            md.setName("nextBoolean");
            md.setDisplayName("nextBoolean");
            md.setShortDescription("Returns the next pseudorandom, uniformly distributed boolean value from \n this random number generator's sequence.");
            mds.addElement(md);
        }

        // One slot per parameter: paramIndex advances after each type is stored. The order must
        // follow the target signature, because getMethod compares types position by position.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = byte[].class;
        pd = new ParameterDescriptor();
        pd.setName("bytes");
        // setName holds the parameter's name, while the display name holds its Java type.
        pd.setDisplayName("byte[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextBytes", paramTypes);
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
            md.setName("nextBytes");
            md.setDisplayName("nextBytes");
            md.setShortDescription("Generates random bytes and places them into a user-supplied \n byte array.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextDouble", paramTypes);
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
            md.setName("nextDouble");
            md.setDisplayName("nextDouble");
            md.setShortDescription("Returns the next pseudorandom, uniformly distributed double value between\n 0.0 and 1.0 from this random number generator's sequence.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextFloat", paramTypes);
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
            md.setName("nextFloat");
            md.setDisplayName("nextFloat");
            md.setShortDescription("Returns the next pseudorandom, uniformly distributed float value between\n 0.0 and 1.0 from this random number generator's sequence.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextGaussian", paramTypes);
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
            md.setName("nextGaussian");
            md.setDisplayName("nextGaussian");
            md.setShortDescription("Returns the next pseudorandom, Gaussian (\"normally\") distributed double \n value with mean 0.0 and standard deviation 1.0 from this random number \n generator's sequence.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextInt", paramTypes);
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
            md.setName("nextInt");
            md.setDisplayName("nextInt");
            md.setShortDescription("Returns the next pseudorandom, uniformly distributed int value from \n this random number generator's sequence.");
            mds.addElement(md);
        }

        // Second nextInt entry, for the int-argument overload. For example, getMethod("nextInt",
        // {int.class}) finds nextInt(int) and not nextInt(), so the two descriptors share a name
        // and differ only in their parameters.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("n");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextInt", paramTypes);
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
            md.setName("nextInt");
            md.setDisplayName("nextInt");
            md.setShortDescription("Returns a pseudorandom, uniformly distributed int value between 0 \n (inclusive) and the specified value (exclusive), drawn from this random \n number generator's sequence.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = org.dranotra.teaapps.contexts.RandomContext.class
                .getMethod("nextLong", paramTypes);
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
            md.setName("nextLong");
            md.setDisplayName("nextLong");
            md.setShortDescription("Returns the next pseudorandom, uniformly distributed long value from \n this random number generator's sequence.");
            mds.addElement(md);
        }

        // Vector.copyInto fills the array in insertion order. The descriptors therefore come out
        // as nextBoolean, nextBytes, nextDouble, nextFloat, nextGaussian, nextInt(), nextInt(int),
        // nextLong, less any that were not found.
        MethodDescriptor[] methodDescriptors =
            new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);

        return methodDescriptors;
    }

    /**
     * Starts from an empty array and turns it into null. A null result asks the Introspector to
     * find properties by its own analysis, and because null is what gets cached,
     * getPropertyDescriptors rebuilds it on every call.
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
