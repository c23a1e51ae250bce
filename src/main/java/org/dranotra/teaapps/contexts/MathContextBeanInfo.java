/*
 * Describes the MathContext class to the JavaBeans Introspector. It supplies a bean descriptor, a
 * list of callable methods with parameter names and short descriptions, and two read-only
 * properties, e and PI. Each public getter builds its array on first use through a private create
 * method, stores it in a field and returns that same object on later calls. Method descriptors
 * come from looking up each public MathContext method by exact name and primitive parameter types.
 * A lookup that fails prints a stack trace and is left out instead of stopping the build. The
 * BeanInfo of java.lang.Object is offered as additional info.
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
 * Getters this class does not override, such as getEventSetDescriptors, keep the SimpleBeanInfo
 * result of null. A null result tells the Introspector to use its own reflection on MathContext
 * for that part of the bean.
 */
public class MathContextBeanInfo extends SimpleBeanInfo {
    
    /**
     * Cache for getBeanDescriptor; null until the first call.
     */
    private BeanDescriptor mBeanDescriptor;
    /**
     * Cache for getAdditionalBeanInfo. It stays null, and is rebuilt on the next call, whenever
     * introspecting Object fails.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    /**
     * Cache for getMethodDescriptors. Once set, it holds one descriptor for each MathContext
     * method that reflection found.
     */
    private MethodDescriptor[] mMethodDescriptors;
    /**
     * Cache for getPropertyDescriptors. Once built, it holds the two-slot array for e and PI.
     */
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * Nothing in this class reassigns it, so the bean never names a default property.
     */
    private int mDefaultPropertyIndex = -1;

    /**
     * Returns an object which provides global information 
     * about the bean.  This value is computed once and cached.
     *
     * @return Bean descriptor.
     */
    public BeanDescriptor getBeanDescriptor()  {
        // The cache test is on null, so a create method that returned null would run again on the
        // next request. createBeanDescriptor always returns an object, so here the work happens
        // once.
        if (mBeanDescriptor == null)   {
            mBeanDescriptor = createBeanDescriptor();
        }
        // The same descriptor object is returned on every call, so a setter called on it by one
        // caller changes what later callers read.
        return mBeanDescriptor;
    }

    /**
     * Returns array of additional BeanInfo objects to also 
     * apply to the bean.  This value is computed once and cached.
     *
     * @return Additional bean info.
     */
    public BeanInfo[] getAdditionalBeanInfo()  {
        // createAdditionalBeanInfo returns null when Object cannot be introspected. In that case
        // this branch runs again, and prints another stack trace, on every call.
        if (mAdditionalBeanInfo == null)   {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        // May be null, which under the BeanInfo contract means the bean has no additional info.
        return mAdditionalBeanInfo;
    }

    /**
     * Returns an array of descriptor objects, one for each method
     * which can be called on the bean.
     * This value is computed once and cached.
     *
     * @return Method descriptors.
     */
    public MethodDescriptor[] getMethodDescriptors()  {
        // The build runs only on the first call. The stored array is handed out directly, not
        // copied, so a caller that writes into it changes what every later caller sees.
        if (mMethodDescriptors == null)   {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    /**
     * Returns an array of descriptor objects, one for each property
     * that the bean supports.
     * This value is computed once and cached.
     *
     * @return Property descriptors.
     */
    public PropertyDescriptor[] getPropertyDescriptors()  {
        // Same caching pattern. createPropertyDescriptors always returns an array, so the build
        // runs at most once.
        if (mPropertyDescriptors == null)   {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    /**
     * Returns an index into the PropertyDescriptor array, 
     * specifying which property should be considered the 
     * default property for the bean. The return value is -1
     * if no default property is specified.
     *
     * @return Default property index.
     */
    public int getDefaultPropertyIndex()  {
        return mDefaultPropertyIndex;
    }


    // --------------------------------------
    // impl methods
    // --------------------------------------


    private BeanDescriptor createBeanDescriptor()  {
        // Binding the descriptor to the MathContext Class object lets getBeanClass report
        // MathContext. The names set next are the plain class name used as labels.
        BeanDescriptor bd = new BeanDescriptor(org.dranotra.teaapps.contexts.MathContext.class);
        bd.setName("MathContext");
        bd.setDisplayName("MathContext");
        bd.setShortDescription("");        
        // Stores an extra named attribute in the descriptor's feature table. Tools read it back
        // with getValue("BeanDoc"); nothing in this class reads it.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Collects at most one BeanInfo, the one for java.lang.Object, in a Vector and then copies it
     * into an array. The Vector lets the array size follow how many lookups succeeded, here 0 or
     * 1.
     */
    private BeanInfo[] createAdditionalBeanInfo()  {
        Vector bis = new Vector();
        // Declared before the try so that the null test after the catch can see whether
        // introspection produced a result.
        BeanInfo bi = null;

        bi = null;
        try {
            // Introspecting Object yields descriptors for what every class inherits, such as the
            // read-only class property backed by getClass. Under the BeanInfo contract, this
            // class's own descriptors take precedence over the additional info.
            bi = Introspector.getBeanInfo(java.lang.Object.class);
        } 
        catch (Throwable t) {
            // Any Throwable, errors included, is caught and only printed. bi then stays null and
            // the bean is described without the Object entry.
            t.printStackTrace();
        }
        if (bi != null)   {
            bis.addElement(bi);
        }

        // Stays null when nothing was added, so the caller gets null rather than an empty array.
        BeanInfo[] additionalBeanInfo = null;
        if (bis.size() > 0)   {
            additionalBeanInfo = new BeanInfo[bis.size()];
            // copyInto needs a target at least as long as the Vector, which holds because the
            // array was sized from bis.size() just above.
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds one MethodDescriptor per MathContext method, in the fixed order of the blocks below.
     * Each block fills paramTypes with the exact primitive classes and fills paramDescriptors at
     * the same positions with a name and a type label. It then looks the method up, labels the
     * descriptor and appends it. Overloads such as the four abs variants each get their own entry
     * under the same name.
     */
    private MethodDescriptor[] createMethodDescriptors()   {
        // These locals are shared by every block. Each block reassigns paramTypes,
        // paramDescriptors, paramIndex and m before using them, so no values carry over from the
        // previous lookup.
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;

        // The array length must equal the method's parameter count. getMethod matches the whole
        // list, so a length-2 array here would not find abs(double).
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // Double.TYPE is the primitive double class. Passing Double.class would ask for a method
        // taking a boxed Double, and the lookup would fail.
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        // name holds the parameter's name and display name holds its type label. Tools show these
        // in place of the bare position.
        pd.setName("a");
        pd.setDisplayName("double");
        // The descriptor goes into the same index as its type in paramTypes; paramIndex keeps the
        // two arrays in step.
        paramDescriptors [ paramIndex ] = pd;
        // After the last parameter, paramIndex equals the array length: 1 here, 2 in the
        // two-argument blocks.
        paramIndex++;
        // Cleared before each lookup. If getMethod throws, the null test below then skips this
        // entry instead of reusing the Method from the previous block.
        m = null;
        try {
            // getMethod finds public methods only, including inherited ones. It throws
            // NoSuchMethodException when no method has this name and exact parameter list; the
            // catch prints that and leaves m null.
            m = MathContext.class.getMethod ( "abs" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        // Only methods that were found become descriptors. If a MathContext method is renamed or
        // its signature changes, the array loses that entry and the only notice is a printed stack
        // trace.
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                // Attaches the parameter descriptors to the reflected Method, so position 0 of
                // paramDescriptors labels the method's first parameter.
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            // The descriptor name is the bare method name, so overloads share it. The four abs
            // entries differ only in the parameter types of getMethod() and in their labels.
            md.setName("abs");
            md.setDisplayName("abs");
            md.setShortDescription("Returns the absolute value of a double value.");
            // Append order fixes the order of the returned array, which follows the blocks of this
            // method from top to bottom.
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // Float.TYPE selects abs(float). A block whose types repeated an earlier block's would add
        // a second descriptor for the same Method.
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "abs" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("abs");
            md.setDisplayName("abs");
            md.setShortDescription("Returns the absolute value of a float value.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // The int overload of abs; the parameter is still named a, and only the type label
        // changes.
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("int");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "abs" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("abs");
            md.setDisplayName("abs");
            md.setShortDescription("Returns the absolute value of an int value.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // Last of the four abs overloads, in the order double, float, int, long.
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("long");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "abs" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("abs");
            md.setDisplayName("abs");
            md.setShortDescription("Returns the absolute value of a long value.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // From here on, the one-argument double methods follow the same steps as abs(double) and
        // differ only in the lookup name and the labels.
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "acos" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("acos");
            md.setDisplayName("acos");
            // Short descriptions are free text for tools to display. Nothing here checks them
            // against what the method does.
            md.setShortDescription("Returns the arc cosine of an angle, in the range of 0.0 through pi.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "asin" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("asin");
            md.setDisplayName("asin");
            md.setShortDescription("Returns the arc sine of an angle, in the range of -pi/2 through pi/2.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "atan" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("atan");
            md.setDisplayName("atan");
            // The description contains a newline character, so tools that display it break the
            // sentence across two lines.
            md.setShortDescription("Returns the arc tangent of an angle, in the range \n of -pi/2 through pi/2.");
            mds.addElement(md);
        }

        // Two-parameter case: both arrays get length 2, and paramIndex walks 0 then 1. The lookup
        // therefore asks for atan2(double, double), with parameters named a and b in that order.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // Both parameters are double, so getMethod cannot tell them apart by type. The names a
            // and b are what tell tools which argument is which.
            m = MathContext.class.getMethod ( "atan2" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("atan2");
            md.setDisplayName("atan2");
            md.setShortDescription("Converts rectangular coordinates (b, a) {}to polar (r, theta).");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // ceil, floor and rint share the one-double shape but are separate public methods,
            // each looked up by its own name.
            m = MathContext.class.getMethod ( "ceil" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("ceil");
            md.setDisplayName("ceil");
            md.setShortDescription("Returns the smallest (closest to negative infinity)double value that is \n not less than the argument and is equal to a mathematical integer.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "cos" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("cos");
            md.setDisplayName("cos");
            md.setShortDescription("Returns the trigonometric cosine of an angle.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // The lookup name is the only thing that ties this block to exp; a misspelling makes
            // the lookup throw and drops the entry.
            m = MathContext.class.getMethod ( "exp" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("exp");
            md.setDisplayName("exp");
            md.setShortDescription("Returns the exponential number e (i.e., 2.718...) raised to the power \n of a double value.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "floor" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("floor");
            md.setDisplayName("floor");
            md.setShortDescription("Returns the largest (closest to positive infinity) double value that is \n not greater than the argument and is equal to a mathematical integer.");
            mds.addElement(md);
        }

        // Zero-argument case: empty arrays make getMethod look for getE with no parameters. The
        // MethodDescriptor still receives an array, one of length 0.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        // paramIndex stays 0 and no ParameterDescriptor is created, since there is no parameter to
        // describe.
        paramIndex = 0;
        m = null;
        try {
            // getE is listed here as a method and is also the read method of the e property built
            // in createPropertyDescriptors, so it appears in both arrays.
            m = MathContext.class.getMethod ( "getE" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("getE");
            md.setDisplayName("getE");
            md.setShortDescription("The double value that is closer than any other to e, the base of the \n natural logarithms.");
            mds.addElement(md);
        }

        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;
        m = null;
        try {
            // Likewise, getPI appears both here and as the read method of the PI property.
            m = MathContext.class.getMethod ( "getPI" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("getPI");
            md.setDisplayName("getPI");
            md.setShortDescription("The double value that is closer than any other to pi, the ratio of the \n circumference of a circle to its diameter.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        // Parameters are named f1 and f2 instead of a and b. Apart from these names and the
        // labels, the block matches the other two-double blocks.
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("f1");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("f2");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // Method lookup is case-sensitive, so this name must match the method's capitalisation
            // exactly.
            m = MathContext.class.getMethod ( "IEEEremainder" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("IEEEremainder");
            md.setDisplayName("IEEEremainder");
            md.setShortDescription("Computes the remainder operation on two arguments as prescribed by \n the IEEE 754 standard.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "log" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("log");
            md.setDisplayName("log");
            md.setShortDescription("Returns the natural logarithm (base e) of a double value.");
            mds.addElement(md);
        }

        // First of four max overloads, in the order double, float, int and long; the min blocks
        // below use the same order.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "max" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("max");
            md.setDisplayName("max");
            md.setShortDescription("Returns the greater of two double values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // Both entries must be Float.TYPE. Mixed types, such as float then double, would ask for a
        // different signature and the lookup would fail.
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "max" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("max");
            md.setDisplayName("max");
            md.setShortDescription("Returns the greater of two float values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // int pair for max; both positions use Integer.TYPE.
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("int");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("int");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "max" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("max");
            md.setDisplayName("max");
            md.setShortDescription("Returns the greater of two int values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // long pair for max; both positions use Long.TYPE.
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("long");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("long");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "max" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("max");
            md.setDisplayName("max");
            md.setShortDescription("Returns the greater of two long values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // min overloads begin here and mirror the four max blocks, type for type.
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "min" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("min");
            md.setDisplayName("min");
            md.setShortDescription("Returns the smaller of two double values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "min" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("min");
            md.setDisplayName("min");
            md.setShortDescription("Returns the smaller of two float values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // int pair for min, matching the int pair of max.
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("int");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("int");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "min" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("min");
            md.setDisplayName("min");
            md.setShortDescription("Returns the smaller of two int values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("long");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("long");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "min" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("min");
            md.setDisplayName("min");
            md.setShortDescription("Returns the smaller of two long values.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        // pow takes two doubles: a is the base and b the exponent, as the description's first and
        // second argument.
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("b");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "pow" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("pow");
            md.setDisplayName("pow");
            md.setShortDescription("Returns of value of the first argument raised to the power of the \n second argument.");
            mds.addElement(md);
        }

        // random takes no arguments, so it uses the same empty-array form as getE and getPI.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;
        m = null;
        try {
            m = MathContext.class.getMethod ( "random" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("random");
            md.setDisplayName("random");
            md.setShortDescription("Returns a double value with a positive sign, greater than or equal to \n 0.0 and less than 1.0.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "rint" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("rint");
            md.setDisplayName("rint");
            md.setShortDescription("Returns the double value that is closest in value to a and is equal \n to a mathematical integer.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // round(double). Its description states a long result; the next block describes
            // round(float) with an int result. Both entries are named round.
            m = MathContext.class.getMethod ( "round" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("round");
            md.setDisplayName("round");
            md.setShortDescription("Returns the closest long to the argument.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // Float.TYPE picks the float overload of round; without this block only the double
        // overload would be described.
        paramTypes[paramIndex] = Float.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("float");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "round" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("round");
            md.setDisplayName("round");
            md.setShortDescription("Returns the closest int to the argument.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // sin, sqrt and tan each use the standard one-double pattern with a parameter named a.
            m = MathContext.class.getMethod ( "sin" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("sin");
            md.setDisplayName("sin");
            md.setShortDescription("Returns the trigonometric sine of an angle.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "sqrt" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("sqrt");
            md.setDisplayName("sqrt");
            md.setShortDescription("Returns the correctly rounded positive square root of a double value.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("a");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "tan" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("tan");
            md.setDisplayName("tan");
            md.setShortDescription("Returns the trigonometric tangent of an angle.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        // The angle conversions name their parameter angrad here and angdeg in the next block,
        // instead of a.
        pd.setName("angrad");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            m = MathContext.class.getMethod ( "toDegrees" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("toDegrees");
            md.setDisplayName("toDegrees");
            md.setShortDescription("Converts an angle measured in radians to the equivalent angle \n measured in degrees.");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Double.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("angdeg");
        pd.setDisplayName("double");
        paramDescriptors [ paramIndex ] = pd;
        paramIndex++;
        m = null;
        try {
            // toRadians is the last block, so any block added after it will follow toRadians in
            // the array.
            m = MathContext.class.getMethod ( "toRadians" , paramTypes );
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null)   {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor (m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor (m);
            }
            md.setName("toRadians");
            md.setDisplayName("toRadians");
            md.setShortDescription("Converts an angle measured in degrees to the equivalent angle \n measured in radians.");
            mds.addElement(md);
        }

        // The array is sized from the Vector after all lookups. Its length equals the number of
        // methods found, at most 34, and it holds no null entries.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Builds read-only descriptors for e and PI. propertyIndex advances only when a descriptor was
     * built, so successful entries fill the array from slot 0 in the order e, PI.
     */
    private PropertyDescriptor[] createPropertyDescriptors()  {
        // Fixed length 2, one slot per property built below.
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[2];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        pd = null;
        try {
            // The four-argument constructor takes the read method name getE and a null write
            // method name, which makes e read-only. It throws IntrospectionException if
            // MathContext has no suitable getE, and the catch prints it.
            pd = new PropertyDescriptor("e", org.dranotra.teaapps.contexts.MathContext.class, "getE", null);
        } 
        catch (Throwable t) {
            // A failure leaves pd null, so the labelling and storing below are skipped for this
            // property.
            t.printStackTrace();
        }
        if (pd != null)   {
            pd.setDisplayName("e");
            pd.setShortDescription("The double value that is closer than any other to e, the base of the \n natural logarithms.");
            // Stores into the next free slot, which is 0 for e when its descriptor was built.
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            // PI stays upper case, which matches the name the Introspector derives from getPI: a
            // name whose first two letters are capitals is not decapitalised. getE likewise yields
            // e.
            pd = new PropertyDescriptor("PI", org.dranotra.teaapps.contexts.MathContext.class, "getPI", null);
        } 
        catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null)   {
            pd.setDisplayName("PI");
            pd.setShortDescription("The double value that is closer than any other to pi, the ratio of the \n circumference of a circle to its diameter.");
            // PI goes into slot 1 after a successful e, or into slot 0 if e could not be built.
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        if (propertyDescriptors.length == 0) {
            propertyDescriptors = null;
        }


        // getPropertyDescriptors caches this array and returns it on every later call.
        return propertyDescriptors;
    }


}
