/*
 * Supplies JavaBeans introspection data for DateContext: a bean descriptor, method descriptors
 * with named and described parameters, the bean info of java.lang.Object as additional info, and
 * no property descriptors. Each public getter builds its value on the first call through a private
 * create method and keeps it in a field. Later calls return that same object. Under the BeanInfo
 * contract, a null result means "let the Introspector analyse the class itself". Because null is
 * also this class's "not built yet" marker, a create method that returns null runs again on every
 * call.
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
 * BeanInfo describing the TEA DateContext class.
 */
public class DateContextBeanInfo extends SimpleBeanInfo {
    /**
     * Cached bean descriptor. It is null until the first getBeanDescriptor call runs
     * createBeanDescriptor.
     */
    private BeanDescriptor mBeanDescriptor;
    /**
     * Cached additional bean info. It stays null, and is rebuilt on each call, whenever
     * introspecting Object yields nothing.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    /**
     * Cached method descriptors. createMethodDescriptors always returns a non-null array, possibly
     * empty, so this is built at most once.
     */
    private MethodDescriptor[] mMethodDescriptors;
    /**
     * Cached property descriptors. createPropertyDescriptors returns null, so this field stays
     * null and the create method runs on every getPropertyDescriptors call.
     */
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * Nothing in this class reassigns it, so getDefaultPropertyIndex reports -1. The BeanInfo
     * contract reads -1 as "no default property".
     */
    private int mDefaultPropertyIndex = -1;

    /**
     * Gets the bean descriptor.
     *
     * @return the BeanDescriptor for the bean, or null if it has none
     */
    public BeanDescriptor getBeanDescriptor() {
        // Builds the descriptor once. Every caller then gets the same BeanDescriptor instance, so
        // changes a caller makes to it are seen by later callers.
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    /**
     * Allows access to additional bean info.
     *
     * @return an array of BeanInfo objects
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // A null from createAdditionalBeanInfo leaves the field null, so the introspection of
        // Object is tried again on the next call.
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }

    /**
     * Gets the methods of the bean.
     *
     * @return an array of MethodDescriptor objects, or null if there are none
     */
    public MethodDescriptor[] getMethodDescriptors() {
        // The array is built on the first call and cached. Since it is never null afterwards, the
        // reflective lookups in createMethodDescriptors run only once per instance.
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    /**
     * Gets the properties of the bean.
     *
     * @return an array of PropertyDescriptor objects, or null if there are none
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // createPropertyDescriptors returns null, so this test is true on every call and the
        // method returns null. That tells the Introspector to discover DateContext's properties by
        // its own reflection.
        if (mPropertyDescriptors == null) {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    /**
     * Gets the index of the default property.
     *
     * @return the index of the default property, or -1 if there is none
     */
    public int getDefaultPropertyIndex() { return mDefaultPropertyIndex; }

    /**
     * Describes DateContext itself. The class name DateContextBeanInfo follows the Introspector's
     * naming convention for finding explicit bean info for DateContext.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(DateContext.class);
        bd.setName("DateContext");
        bd.setDisplayName("DateContext");
        // An empty string, not null, is stored. getShortDescription therefore returns "" instead
        // of falling back to the display name.
        bd.setShortDescription("");
        // Stores a named attribute on the descriptor, which tools can read back with
        // getValue("BeanDoc"). Nothing in this class reads it.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Offers the BeanInfo of java.lang.Object as supplementary information. Under the BeanInfo
     * contract, descriptors returned by this class take precedence over it. The Vector collects
     * only successful results, so the array is sized to what was found: one entry on success, none
     * on failure.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();

        BeanInfo bi = null;
        bi = null;
        try {
            // Introspector.getBeanInfo can throw IntrospectionException. Catching every Throwable
            // means a failure here only drops the Object entry and does not stop bean info
            // creation.
            bi = Introspector.getBeanInfo(java.lang.Object.class);

        }
        catch ( Throwable t ) {
            // The problem is printed to standard error and not rethrown; bi stays null.
            t.printStackTrace();

        }
        // Only a successful lookup adds an element, so bis holds zero or one entry.
        if ( bi != null )
        bis.addElement( bi );

        BeanInfo[] additionalBeanInfo = null;
        // With no entries, the method returns null rather than an empty array, which the
        // Introspector treats as "no additional bean info".
        if ( bis.size() > 0 ) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto( additionalBeanInfo );
        }
        return additionalBeanInfo;
    }

    /**
     * Each block below follows the same steps. It allocates a Class array and a
     * ParameterDescriptor array of equal length and fills both at the same paramIndex. It then
     * looks up the DateContext method by exact name and parameter types. On success it wraps the
     * method with its parameter descriptors and adds it to mds. A block whose lookup fails is
     * skipped, so the result keeps the order of the blocks, minus any method not found.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        // Collects descriptors in the order the blocks run; the returned array keeps that order.
        Vector mds = new Vector();

        Method           m = null;
        MethodDescriptor md = null;

        // adjustDate(Date, String, int). Types must be entered in declaration order, because
        // getMethod matches parameter lists exactly and by position.
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date" );
        // Each parameter's display name is set to its Java type name, while setName carries the
        // parameter's own name.
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "the date from which to start" );
        paramDescriptors[paramIndex] = pd;
        // Every slot of paramTypes must be filled before the lookup. paramIndex ends equal to the
        // array length (3 here), and an unfilled null slot could not match any parameter type.
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "type" );
        pd.setDisplayName( "java.lang.String" );
        pd.setShortDescription( "the type of change d for Day, M for month, y for Year\n h for hour, m for minute, s for seconds" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "delta" );
        pd.setDisplayName( "int" );
        pd.setShortDescription( "positive or negitive integer value to move" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            // getMethod finds only public methods, inherited ones included, whose name and exact
            // parameter types match. A primitive parameter must be given as Integer.TYPE or
            // Long.TYPE, not as the wrapper class.
            m = DateContext.class.getMethod(
                "adjustDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            // NoSuchMethodException or SecurityException ends up here. The error is printed and m
            // stays null, so adjustDate is simply left out of the returned array.
            t.printStackTrace();

        }
        // The two-argument MethodDescriptor constructor attaches the parameter names and
        // descriptions to the reflected method.
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            // The name is set to the same string passed to getMethod, so the descriptor's name
            // matches the Java method name.
            md.setName( "adjustDate" );
            md.setDisplayName( "adjustDate" );
            md.setShortDescription( "Roll a date forwared or back based on day (d), years (y),\n hours(H), minutes (m), seconds (s) or months (M)." );
            mds.addElement( md );
        }
        // calculateAge(Date): a one-parameter lookup, with paramIndex going from 0 to 1.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "birthday" );
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "the birthdate" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "calculateAge",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "calculateAge" );
            md.setDisplayName( "calculateAge" );
            md.setShortDescription( "Returns the age in years from today given a birthday." );
            mds.addElement( md );
        }
        // changeDate(Date, int), as a worked example. paramTypes becomes {Date.class, int.class}
        // and paramIndex reaches 2, so getMethod("changeDate", Date.class, int.class) matches a
        // public changeDate(Date, int) and no other overload.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date" );
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "Date from which to start." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "delta" );
        pd.setDisplayName( "int" );
        pd.setShortDescription( "Positive or negative integer value to move." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "changeDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "changeDate" );
            md.setDisplayName( "changeDate" );
            md.setShortDescription( "Roll a date forward or back a given number of days" );
            mds.addElement( md );
        }
        // compareDate(Date, Date). Both slots hold Date.class; the two ParameterDescriptors differ
        // only by name and description.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date1" );
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "One date to compare." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date2" );
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "The second date to compare." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "compareDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "compareDate" );
            md.setDisplayName( "compareDate" );
            md.setShortDescription( "Compare one date to another for equality in year, month and date." );
            mds.addElement( md );
        }
        // createDate with seven int parameters in the order month, day, year, hour, minute,
        // second, millisecond. These parameters get no short description, so a reader of
        // getShortDescription sees the display name instead.
        paramTypes = new Class[7];
        paramDescriptors = new ParameterDescriptor[7];
        paramIndex = 0;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "month" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "day" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "year" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "hour" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "minute" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "second" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "millisecond" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "createDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "createDate" );
            md.setDisplayName( "createDate" );
            mds.addElement( md );
        }
        // createDate with a single primitive long. Long.TYPE selects createDate(long), not an
        // overload taking a Long object.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = Long.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "date" );
        pd.setDisplayName( "long" );
        pd.setShortDescription( "long the millis since 1970...." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "createDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "createDate" );
            md.setDisplayName( "createDate" );
            md.setShortDescription( "Creates a date object from a long. (millis since 1970...)" );
            mds.addElement( md );
        }
        // createDate(String) differs from the previous block only by parameter type, and that type
        // is what makes getMethod pick this overload.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "dateString" );
        pd.setDisplayName( "java.lang.String" );
        pd.setShortDescription( "String from which to create a date." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "createDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "createDate" );
            md.setDisplayName( "createDate" );
            md.setShortDescription( "Create a date object (default input format: \"YYYYMMDD\")" );
            mds.addElement( md );
        }
        // createDate(String, String). Five createDate overloads are registered in all, each as its
        // own MethodDescriptor with the same name, told apart only by their parameter lists.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "dateString" );
        pd.setDisplayName( "java.lang.String" );
        pd.setShortDescription( "String from which to create a date." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "inputFormat" );
        pd.setDisplayName( "java.lang.String" );
        pd.setShortDescription( "Definition of dateString." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "createDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "createDate" );
            md.setDisplayName( "createDate" );
            md.setShortDescription( "Create a date object" );
            mds.addElement( md );
        }
        // createDate with seven String parameters, in the same month-first order as the int
        // overload above.
        paramTypes = new Class[7];
        paramDescriptors = new ParameterDescriptor[7];
        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "month" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "day" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "year" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "hour" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "minute" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "second" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "millisecond" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "createDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "createDate" );
            md.setDisplayName( "createDate" );
            mds.addElement( md );
        }
        // dateToString(Date, String): a Date followed by a format string, looked up in that order.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date" );
        pd.setDisplayName( "java.util.Date" );
        pd.setShortDescription( "from which to create a String representation." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "inputFormat" );
        pd.setDisplayName( "java.lang.String" );
        pd.setShortDescription( "Definition of dateString." );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "dateToString",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "dateToString" );
            md.setDisplayName( "dateToString" );
            md.setShortDescription( "Create a String object" );
            mds.addElement( md );
        }
        // dayOfYear(Date), registered without a short description on the method or its parameter.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Date.class;
        pd = new ParameterDescriptor();
        pd.setName( "date" );
        pd.setDisplayName( "java.util.Date" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "dayOfYear",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "dayOfYear" );
            md.setDisplayName( "dayOfYear" );
            mds.addElement( md );
        }
        // isValidDate with seven int parameters, in the same order as the int createDate overload.
        paramTypes = new Class[7];
        paramDescriptors = new ParameterDescriptor[7];
        paramIndex = 0;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "month" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "day" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "year" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "hour" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "minute" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "second" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName( "millisecond" );
        pd.setDisplayName( "int" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "isValidDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "isValidDate" );
            md.setDisplayName( "isValidDate" );
            mds.addElement( md );
        }
        // isValidDate with seven String parameters, the last block. If every lookup succeeds, mds
        // holds 13 descriptors: one each for adjustDate, calculateAge, changeDate, compareDate,
        // dateToString and dayOfYear, five for createDate, and two for isValidDate.
        paramTypes = new Class[7];
        paramDescriptors = new ParameterDescriptor[7];
        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "month" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "day" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "year" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "hour" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "minute" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "second" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName( "millisecond" );
        pd.setDisplayName( "java.lang.String" );
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = DateContext.class.getMethod(
                "isValidDate",
                paramTypes );

        }
        catch ( Throwable t ) {
            t.printStackTrace();

        }
        if ( m != null ) {
            md = null;
            if ( paramDescriptors != null )
            md = new MethodDescriptor( m, paramDescriptors );
            else
            md = new MethodDescriptor( m );
            md.setName( "isValidDate" );
            md.setDisplayName( "isValidDate" );
            mds.addElement( md );
        }

        // This always returns an array, of length 0 if every lookup failed. An empty array, unlike
        // null, states explicitly that there are no methods rather than asking the Introspector to
        // find them.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto( methodDescriptors );
        return methodDescriptors;
    }

    /**
     * Declares no properties. It starts from an empty array and turns it into null, leaving
     * DateContext's properties to the Introspector's reflective analysis.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];

        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        // The array created above has length 0, so this test is always true and null is returned.
        if ( propertyDescriptors.length == 0 )
        propertyDescriptors = null;

        return propertyDescriptors;
    }
}
