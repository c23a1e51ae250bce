/*
 * Describes StringContext to the java.beans Introspector by hand: which public methods it exposes
 * and what each parameter is called. Each public BeanInfo getter fills its cached field from the
 * matching private create method on the first call, then returns that cached value. Method
 * descriptors come from looking up each method on StringContext by name and exact parameter types.
 * A failed lookup is printed and skipped, so the others still go through. Properties are returned
 * as null, and the BeanInfo of Object is offered as additional information to merge with these
 * descriptors.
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
 * Extends SimpleBeanInfo, so every BeanInfo method not overridden here keeps the SimpleBeanInfo
 * defaults: null for icons, event sets and method/property lists, and -1 for default indexes.
 */
public class StringContextBeanInfo extends SimpleBeanInfo
{
    //---------------------------------------------------------------------------
    // Members
    //---------------------------------------------------------------------------

    private BeanDescriptor mBeanDescriptor;
    /**
     * Stays null if introspecting Object fails, so each later call to getAdditionalBeanInfo tries
     * again instead of caching the failure.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    /**
     * Null until the first getMethodDescriptors call. After that it holds the array that every
     * later call returns, because createMethodDescriptors never returns null.
     */
    private MethodDescriptor[] mMethodDescriptors;
    /**
     * Always stays null, because createPropertyDescriptors always returns null. Every call to
     * getPropertyDescriptors therefore runs the create method again, which only allocates an empty
     * array.
     */
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * Kept at -1, the BeanInfo value for having no default property. Nothing in this class assigns
     * it.
     */
    private int mDefaultPropertyIndex = -1;

    //---------------------------------------------------------------------------
    // Constructor
    //---------------------------------------------------------------------------

    public StringContextBeanInfo()
    {
        // No reflection happens at construction; all descriptors are built lazily by the getters
        // below.
        super();
    }

    //---------------------------------------------------------------------------
    // BeanInfo Methods
    //---------------------------------------------------------------------------

    public BeanDescriptor getBeanDescriptor()
    {
        // Lazy initialisation without synchronisation. Two threads making the first call together
        // may each build a descriptor, and the last assignment wins; both are built the same way.
        if (mBeanDescriptor == null)
        {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    /**
     * Offers other BeanInfo objects for the Introspector to combine with this one, here only the
     * BeanInfo of Object. It can return null when that introspection failed.
     */
    public BeanInfo[] getAdditionalBeanInfo()
    {
        if (mAdditionalBeanInfo == null)
        {
            // A null result leaves the field null, so the next call runs createAdditionalBeanInfo
            // again.
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }

    /**
     * Returns the cached array itself, so a caller that changes its elements changes what every
     * later caller sees.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        if (mMethodDescriptors == null)
        {
            // Built once with eighteen reflective lookups. Caching it keeps repeated introspection
            // from printing the same failures again.
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    /**
     * A null return tells the Introspector that this BeanInfo gives no property list, so
     * properties are found by ordinary reflection on the class rather than reported as none.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        if (mPropertyDescriptors == null)
        {
            // createPropertyDescriptors returns null, so this assignment leaves the field null and
            // the check above passes on every call.
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    /**
     * Fixed at -1, since no property descriptors are supplied to point into.
     */
    public int getDefaultPropertyIndex()
    {
        return mDefaultPropertyIndex;
    }

    //---------------------------------------------------------------------------
    // Private Methods
    //---------------------------------------------------------------------------

    private BeanDescriptor createBeanDescriptor()
    {
        // The descriptor is tied to StringContext with no customizer class, which
        // getCustomizerClass reports as null.
        BeanDescriptor bd = new BeanDescriptor(org.dranotra.teaapps.contexts.StringContext.class);
        // Name and display name are both the simple class name. The short description is set to an
        // empty string, not left to its default.
        bd.setName("StringContext");
        bd.setDisplayName("StringContext");
        bd.setShortDescription("");
        // Stores a named attribute in the descriptor's feature table, where any tool reading the
        // descriptor can fetch it back with getValue("BeanDoc").
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Collects the BeanInfo of Object into a Vector and copies it out as an array. It returns null
     * rather than an empty array when nothing was collected.
     */
    private BeanInfo[] createAdditionalBeanInfo()
    {
        Vector bis = new Vector();
        BeanInfo bi = null;

        bi = null;
        try
        {
            // Catching Throwable means any failure here, an IntrospectionException or an Error
            // alike, is printed and swallowed, so getAdditionalBeanInfo itself never throws.
            bi = Introspector.getBeanInfo(java.lang.Object.class);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        // Only a successful result is kept, so the Vector holds zero or one element.
        if (bi != null)
        {
            bis.addElement(bi);
        }

        BeanInfo[] additionalBeanInfo = null;
        // With an empty Vector the method returns null, matching what SimpleBeanInfo returns when
        // there is no additional information.
        if (bis.size() > 0)
        {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Each block below builds a Class array and a matching ParameterDescriptor array for one
     * method, looks the method up on StringContext, and appends a descriptor to mds if it is
     * found. Block order sets the order of the result.
     */
    private MethodDescriptor[] createMethodDescriptors()
    {
        // Scratch variables shared by all the blocks. Each block reassigns them before use, so
        // nothing carries over from the previous method.
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        Vector mds = new Vector();

        Method m = null;
        MethodDescriptor md = null;

        // Both arrays are sized to the method's parameter count. getMethod matches the whole
        // parameter list, so a wrong length finds no method.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        // The array class String[].class must be given exactly. A single String parameter would
        // select a different method, or none.
        paramTypes[paramIndex] = java.lang.String[].class;
        pd = new ParameterDescriptor();
        pd.setName("strArray");
        // Each parameter's display name is its Java type name, while setName holds the parameter's
        // own name.
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        // Advancing paramIndex after each entry keeps paramTypes and paramDescriptors aligned, so
        // descriptor i names parameter i of the Method.
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // getMethod sees only public methods, including inherited ones, whose parameter types
            // match exactly. A missing method raises NoSuchMethodException, which the catch prints
            // before skipping this entry.
            m = StringContext.class.getMethod("addToStringArray", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                // The descriptor pairs the reflected Method with the parameter names filled in
                // above, in declaration order.
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            // The name is set explicitly to the method name. The overloads further down therefore
            // share a name and differ only in their Method.
            md.setName("addToStringArray");
            md.setDisplayName("addToStringArray");
            // Only methods that were found reach mds. If this lookup fails, capWords becomes the
            // first entry and every later one moves up by one.
            mds.addElement(md);
        }

        // A fresh, smaller array is needed for the next method's single parameter. Reusing the
        // two-slot array would leave a stale second type and break the match.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Looks up capWords(String), the one-parameter form; any other overload of that name
            // is not exposed here.
            m = StringContext.class.getMethod("capWords", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("capWords");
            md.setDisplayName("capWords");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("subject");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("encoding");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // convertToEncoding takes the subject text followed by the encoding name, both as
            // String.
            m = StringContext.class.getMethod("convertToEncoding", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("convertToEncoding");
            md.setDisplayName("convertToEncoding");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];

        paramIndex = 0;
        // Integer.TYPE is the primitive int class. Looking up with Integer.class would miss a
        // method declared with an int parameter.
        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("size");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Looks up createStringArray(int size); a method with the same name but another
            // parameter list would not be found.
            m = StringContext.class.getMethod("createStringArray", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("createStringArray");
            md.setDisplayName("createStringArray");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        // The plain String.class is the same class as java.lang.String.class used in the other
        // blocks.
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("radix");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // digit takes its character as a String plus an int radix, as the attached description
            // explains.
            m = StringContext.class.getMethod("digit", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("digit");
            md.setDisplayName("digit");
            // Of the character helpers, only the digit descriptor carries this description;
            // isDigit, isLetter and isLetterOrDigit below get none.
            md.setShortDescription("These functions take String types instead of char types,\n because Tea automatically converts chars to Strings, so this\n is the only way to call these character functions from Tea.");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("charsetName");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Looks up getBytes(String, String), taking the string and then a charset name.
            m = StringContext.class.getMethod("getBytes", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("getBytes");
            md.setDisplayName("getBytes");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // The next three blocks each look up a method with a single String parameter and
            // differ only in the name passed to getMethod.
            m = StringContext.class.getMethod("isDigit", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("isDigit");
            md.setDisplayName("isDigit");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Same one-String signature as isDigit; only the looked-up name changes.
            m = StringContext.class.getMethod("isLetter", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("isLetter");
            md.setDisplayName("isLetter");
            mds.addElement(md);
        }

        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Last of the three single-String character checks.
            m = StringContext.class.getMethod("isLetterOrDigit", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("isLetterOrDigit");
            md.setDisplayName("isLetterOrDigit");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String[].class;
        pd = new ParameterDescriptor();
        pd.setName("strArray");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("index");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // First of two removeFromStringArray overloads: this one takes an int index as its
            // second parameter.
            m = StringContext.class.getMethod("removeFromStringArray", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("removeFromStringArray");
            md.setDisplayName("removeFromStringArray");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String[].class;
        pd = new ParameterDescriptor();
        pd.setName("strArray");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // The second overload takes a String instead of an index. Both descriptors carry the
            // same name, and tools tell them apart by their Method's parameter types.
            m = StringContext.class.getMethod("removeFromStringArray", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            // Duplicate names are expected here; each lookup above found a distinct Method.
            md.setName("removeFromStringArray");
            md.setDisplayName("removeFromStringArray");
            mds.addElement(md);
        }

        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("pattern");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("replace");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // replace takes three String parameters named str, pattern and replace, in that order.
            m = StringContext.class.getMethod("replace", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("replace");
            md.setDisplayName("replace");
            mds.addElement(md);
        }

        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("subject");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("regex");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("replacement");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // replaceAllRegex and replaceFirstRegex below share this exact parameter list of
            // subject, regex and replacement; only the method name differs.
            m = StringContext.class.getMethod("replaceAllRegex", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("replaceAllRegex");
            md.setDisplayName("replaceAllRegex");
            mds.addElement(md);
        }

        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("subject");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("regex");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("replacement");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Same three-String lookup as replaceAllRegex, built with its own fresh arrays.
            m = StringContext.class.getMethod("replaceFirstRegex", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("replaceFirstRegex");
            md.setDisplayName("replaceFirstRegex");
            mds.addElement(md);
        }

        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];

        paramIndex = 0;
        // The parameter order is array, index, value. Passing the types in any other order would
        // find no method.
        paramTypes[paramIndex] = java.lang.String[].class;
        pd = new ParameterDescriptor();
        pd.setName("strArray");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("index");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("str");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // A three-parameter lookup mixing an array, a primitive int and a String, so all three
            // type forms must match exactly.
            m = StringContext.class.getMethod("setInStringArray", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("setInStringArray");
            md.setDisplayName("setInStringArray");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("text");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("maxChars");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // First splitString overload: the text plus a maximum character count.
            m = StringContext.class.getMethod("splitString", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("splitString");
            md.setDisplayName("splitString");
            mds.addElement(md);
        }

        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("text");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = Integer.TYPE;
        pd = new ParameterDescriptor();
        pd.setName("maxChars");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        // The second overload adds a String[] as a third parameter after the same text and
        // maxChars.
        paramTypes[paramIndex] = java.lang.String[].class;
        pd = new ParameterDescriptor();
        pd.setName("splitValues");
        pd.setDisplayName("java.lang.String[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // Both splitString descriptors end up in the result under one name, told apart by
            // their Methods' parameter lists.
            m = StringContext.class.getMethod("splitString", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("splitString");
            md.setDisplayName("splitString");
            mds.addElement(md);
        }

        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];

        paramIndex = 0;
        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("string");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = java.lang.String.class;
        pd = new ParameterDescriptor();
        pd.setName("token");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;


        m = null;
        try
        {
            // tokenize takes the string followed by a token string, and is the last method added,
            // so it is the final array entry when found.
            m = StringContext.class.getMethod("tokenize", paramTypes);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        if (m != null)
        {
            md = null;
            if (paramDescriptors != null)
            {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else
            {
                md = new MethodDescriptor(m);
            }
            md.setName("tokenize");
            md.setDisplayName("tokenize");
            mds.addElement(md);
        }


        // The result is sized to the number of methods actually found, in the order of the blocks
        // above. For example, if two of the eighteen lookups fail, the array has sixteen
        // entries. The result is never null: if every lookup fails, it is an empty array, which
        // still replaces reflection with an empty method list.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Always returns null: the array starts empty, and the length check below turns the empty
     * array into null.
     */
    private PropertyDescriptor[] createPropertyDescriptors()
    {
        PropertyDescriptor[] propertyDescriptors =
                        new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        // Returning null instead of an empty array lets the Introspector fall back to reflection
        // for properties, rather than being told the bean has none.
        if (propertyDescriptors.length == 0)
        {
            propertyDescriptors = null;
        }

        return propertyDescriptors;
    }
}
