/*
 * Supplies JavaBeans introspection metadata for CryptoContext: a bean descriptor, the BeanInfo of
 * Object as additional info, hand-built descriptors for seven hashing and signing methods, and no
 * property descriptors. Each public getter calls a private create method on first use and caches
 * the result in a field, so later calls return the same object. Methods are found by reflection
 * from their exact name and parameter types. When a lookup fails, a stack trace is printed and
 * that method is left out instead of failing the whole result.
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

public class CryptoContextBeanInfo extends SimpleBeanInfo {
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * -1 is the BeanInfo convention for "no default property", and nothing in this class changes
     * it.
     */
    private int mDefaultPropertyIndex = -1;

    public BeanDescriptor getBeanDescriptor() {
        // Lazy creation works only while the create method returns non-null.
        // createAdditionalBeanInfo can return null and createPropertyDescriptors always does, so
        // their caches stay null and those builders run again on every call.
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
        // The descriptor binds the metadata to CryptoContext, so tools see it under the name
        // "CryptoContext".
        BeanDescriptor bd = new BeanDescriptor(CryptoContext.class);
        bd.setName("CryptoContext");
        bd.setDisplayName("CryptoContext");
        bd.setShortDescription("");
        // Stored as a named attribute that tools can read back with getValue("BeanDoc"); the bean
        // itself does not use it.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Adds the introspected BeanInfo of Object, which lets tools also list members inherited from
     * Object. The result is a one-element array, or null if introspection fails.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;
        bi = null;
        try {
            bi = Introspector.getBeanInfo(Object.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (bi != null) {
            bis.addElement(bi);
        }
        BeanInfo[] additionalBeanInfo = null;
        // Returns null rather than an empty array when nothing was collected, which BeanInfo
        // callers read as "no additional info".
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }
        return additionalBeanInfo;
    }

    /**
     * Repeats one pattern per method. It fills index-aligned arrays of parameter types and
     * ParameterDescriptors, looks up the public method with that exact signature, and wraps it in
     * a named MethodDescriptor. If every lookup succeeds, the result order is
     * calculateRFC2104HMAC(String,String), md5Base64Digest(String),
     * md5Base64Digest(String,String), md5Digest(byte[]), md5HexDigest(String),
     * md5HexDigest(String,String) and shaDigest(byte[]).
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
        // paramIndex advances after each parameter, so paramTypes[i] and paramDescriptors[i]
        // always describe the same argument. getMethod matches on the types; the descriptors only
        // label them.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("data");
        // The display name holds the parameter's type name, while the readable meaning goes in the
        // short description.
        pd.setDisplayName("java.lang.String");
        pd.setShortDescription("The data to be signed.");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("key");
        pd.setDisplayName("java.lang.String");
        pd.setShortDescription("The signing key.");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            // getMethod finds only public methods with exactly these parameter types. A renamed
            // method or a changed signature throws NoSuchMethodException, and the catch below
            // leaves m null.
            m = CryptoContext.class.getMethod("calculateRFC2104HMAC", paramTypes);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // A null m silently drops this entry, so the returned array shrinks instead of holding a
        // gap.
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName("calculateRFC2104HMAC");
            md.setDisplayName("calculateRFC2104HMAC");
            md.setShortDescription("Computes RFC 2104-compliant HMAC signature.");
            mds.addElement(md);
        }
        // Fresh arrays sized for the next signature, here a single String argument.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("signature");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("md5Base64Digest", paramTypes);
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
            md.setName("md5Base64Digest");
            md.setDisplayName("md5Base64Digest");
            mds.addElement(md);
        }
        // Second overload of md5Base64Digest with a charset name. It is told apart from the
        // one-argument form only by its parameter list, since both descriptors carry the same
        // name.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("signature");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("charsetName");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("md5Base64Digest", paramTypes);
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
            md.setName("md5Base64Digest");
            md.setDisplayName("md5Base64Digest");
            mds.addElement(md);
        }
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        // byte[].class must match the declared parameter exactly. A method taking String or Byte[]
        // would not be found.
        paramTypes[paramIndex] = byte[].class;
        pd = new ParameterDescriptor();
        pd.setName("bytes");
        pd.setDisplayName("byte[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("md5Digest", paramTypes);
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
            md.setName("md5Digest");
            md.setDisplayName("md5Digest");
            mds.addElement(md);
        }
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("signature");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("md5HexDigest", paramTypes);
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
            md.setName("md5HexDigest");
            md.setDisplayName("md5HexDigest");
            mds.addElement(md);
        }
        // Charset overload of md5HexDigest, built the same way as the md5Base64Digest pair above.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("signature");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("charsetName");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("md5HexDigest", paramTypes);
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
            md.setName("md5HexDigest");
            md.setDisplayName("md5HexDigest");
            mds.addElement(md);
        }
        // shaDigest takes raw bytes like md5Digest, and it is the last entry in the result.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;
        paramTypes[paramIndex] = byte[].class;
        pd = new ParameterDescriptor();
        pd.setName("bytes");
        pd.setDisplayName("byte[]");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;
        m = null;
        try {
            m = CryptoContext.class.getMethod("shaDigest", paramTypes);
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
            md.setName("shaDigest");
            md.setDisplayName("shaDigest");
            mds.addElement(md);
        }
        // The array is sized from the methods actually found, between 0 and 7. For example, if
        // shaDigest(byte[]) were missing, it would hold six descriptors.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Always returns null. The empty array is turned into null by the length check. Per the
     * BeanInfo contract, a null result tells the Introspector to find properties by automatic
     * analysis instead of using an explicit empty list.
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
