/*
 * Describes EncodingContext to JavaBeans introspection, so that an explicit list of its operations
 * takes the place of automatic method analysis. Each public getter returns a cached field and
 * fills it on first use from the matching private create method. The bean descriptor and the
 * method list are built once, while a create method that returns null is simply run again on the
 * next call. The method list names thirteen encode, decode, serialize and deserialize operations,
 * each looked up by exact name and parameter type. No properties are declared, and Object's bean
 * info is supplied as additional info.
 */
package org.dranotra.teaapps.contexts;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Implements the {@link BeanInfo} interface for the {@link
 * EncodingContext} class.
 *
 *     <B>EncodingContext encoding context</B>
 *
 */
public class EncodingContextBeanInfo extends SimpleBeanInfo {

  /**
   * Caches for the lazily built descriptors; null means either not built yet or that the create
   * method yielded null, and in both cases the next getter call builds again.
   */
  private BeanDescriptor mBeanDescriptor;
  private BeanInfo[] mAdditionalBeanInfo;
  private MethodDescriptor[] mMethodDescriptors;
  private PropertyDescriptor[] mPropertyDescriptors;
  /**
   * -1 is the BeanInfo value for no default property, and nothing here changes it.
   */
  private int mDefaultPropertyIndex = -1;

  /**
   * @see java.beans.BeanInfo#getBeanDescriptor()
   */
  public BeanDescriptor getBeanDescriptor() {
    // The first call builds the descriptor and later calls return the same instance, so a caller
    // that edits it, for example through setValue, changes what every later caller sees.
    if (mBeanDescriptor == null) {
      mBeanDescriptor = createBeanDescriptor();
    }

    return mBeanDescriptor;
  }

  /**
   * @see java.beans.BeanInfo#getAdditionalBeanInfo()
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    // createAdditionalBeanInfo returns null when introspecting Object fails, so this check passes
    // again next time and the introspection is retried on every call until it succeeds.
    if (mAdditionalBeanInfo == null) {
      mAdditionalBeanInfo = createAdditionalBeanInfo();
    }

    return mAdditionalBeanInfo;
  }

  /**
   * @see java.beans.BeanInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors() {
    if (mMethodDescriptors == null) {
      mMethodDescriptors = createMethodDescriptors();
    }

    return mMethodDescriptors;
  }

  /**
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // createPropertyDescriptors always returns null, so this field stays null and each call
    // rebuilds and returns null; under the BeanInfo contract a null result tells the Introspector
    // to find EncodingContext's properties by its own reflection.
    if (mPropertyDescriptors == null) {
      mPropertyDescriptors = createPropertyDescriptors();
    }

    return mPropertyDescriptors;
  }

  /**
   * @see java.beans.BeanInfo#getDefaultPropertyIndex()
   */
  public int getDefaultPropertyIndex() {
    return mDefaultPropertyIndex;
  }

  /**
   * The name and display name are both the simple class name, and this runs only from
   * getBeanDescriptor.
   */
  private BeanDescriptor createBeanDescriptor() {
    final BeanDescriptor bd = new BeanDescriptor(EncodingContext.class);
    bd.setName("EncodingContext");
    bd.setDisplayName("EncodingContext");  // NOI18N
    bd.setShortDescription(""); // NOI18N
    // Stores a named attribute on the descriptor that tools can read back with
    // getValue("BeanDoc").
    bd.setValue("BeanDoc", "4.1.2");
    return bd;
  }

  /**
   * Supplies the bean info of Object as extra info to merge in; the result is either a one-element
   * array or null, never an empty array.
   */
  private BeanInfo[] createAdditionalBeanInfo() {
    Vector bis = new Vector();

    BeanInfo bi = null;

    try {
      // Introspecting Object describes Object's own features, with no superclass to walk.
      bi = Introspector.getBeanInfo(Object.class);

    }
    catch(Throwable t) {
      // Any failure, an Error included, is only printed; bi stays null and the method goes on to
      // return null rather than throw.
      t.printStackTrace();
    }

    if(bi != null) {
      bis.addElement(bi);

    }

    // Stays null when the vector is empty, so a failed introspection yields null, which
    // getAdditionalBeanInfo treats as not yet built.
    BeanInfo[] additionalBeanInfo = null;
    if(bis.size() > 0) {
      additionalBeanInfo = new BeanInfo[bis.size()];
      bis.copyInto(additionalBeanInfo);

    }
    return additionalBeanInfo;
  }

  /**
   * Builds one MethodDescriptor per listed operation, in the listed order, which is alphabetical
   * by method name. Each block resets the shared locals and records the parameter's Java type for
   * the lookup. It also records a ParameterDescriptor that carries the parameter name and, as its
   * display name, the type name. A lookup that fails is printed and that operation is left out, so
   * the array can hold from zero to thirteen entries.
   */
  private MethodDescriptor[] createMethodDescriptors() {
    Class[] paramTypes = null;
    int paramIndex = 0;
    ParameterDescriptor[] paramDescriptors = null;
    ParameterDescriptor pd = null;

    Vector mds = new Vector();

    Method m = null;
    MethodDescriptor md = null;
    // Method: decodeBase64(java.lang.String)
    paramTypes = new Class[1];
    // Every listed operation takes exactly one parameter, so both arrays have length one and
    // paramIndex ends at 1 after each block.
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("str");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      // getMethod finds only public methods, inherited ones included, whose parameter types match
      // exactly; a renamed or non-public method throws NoSuchMethodException, which is caught
      // below.
      m = EncodingContext.class.getMethod("decodeBase64", paramTypes);
    }
    catch(Throwable t) {
      // Printing and moving on keeps one missing method from stopping the rest; m stays null, so
      // the block below adds nothing.
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        // Pairs the reflected Method with the parameter descriptors built above, so tools see the
        // parameter name alongside its type.
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("decodeBase64"); // NOI18N
      md.setDisplayName("decodeBase64"); // NOI18N
      // Only found methods are added, so an entry's position in the result does not fix which
      // operation it is; callers should match entries by name.
      mds.addElement(md);
    }

    // Method: decodeByteArray(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("input");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("decodeByteArray", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("decodeByteArray"); // NOI18N
      md.setDisplayName("decodeByteArray"); // NOI18N
      mds.addElement(md);
    }

    // Method: decodeHex(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("str");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("decodeHex", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("decodeHex"); // NOI18N
      md.setDisplayName("decodeHex"); // NOI18N
      mds.addElement(md);
    }

    // Method: decodeHexToString(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("str");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("decodeHexToString", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("decodeHexToString"); // NOI18N
      md.setDisplayName("decodeHexToString"); // NOI18N
      mds.addElement(md);
    }

    // Method: decodeIntArray(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("input");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("decodeIntArray", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("decodeIntArray"); // NOI18N
      md.setDisplayName("decodeIntArray"); // NOI18N
      mds.addElement(md);
    }

    // Method: deserialize(byte [])
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    // The lookup uses byte[].class, so only a method declared with a byte array parameter matches;
    // a method taking Object or a Byte[] would not be found.
    paramTypes[paramIndex] = byte[].class;
    pd = new ParameterDescriptor();
    pd.setName("rawBytes");
    pd.setDisplayName("byte[]");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("deserialize", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("deserialize"); // NOI18N
      md.setDisplayName("deserialize"); // NOI18N
      mds.addElement(md);
    }

    // Method: deserializeBase64(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("input");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("deserializeBase64", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("deserializeBase64"); // NOI18N
      md.setDisplayName("deserializeBase64"); // NOI18N
      mds.addElement(md);
    }

    // Method: encodeBase64(java.lang.String)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = String.class;
    pd = new ParameterDescriptor();
    pd.setName("str");
    pd.setDisplayName("java.lang.String");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("encodeBase64", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("encodeBase64"); // NOI18N
      md.setDisplayName("encodeBase64"); // NOI18N
      mds.addElement(md);
    }

    // Method: encodeByteArray(byte [])
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = byte[].class;
    pd = new ParameterDescriptor();
    pd.setName("input");
    pd.setDisplayName("byte[]");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("encodeByteArray", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("encodeByteArray"); // NOI18N
      md.setDisplayName("encodeByteArray"); // NOI18N
      mds.addElement(md);
    }

    // Method: encodeHex(byte [])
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
      m = EncodingContext.class.getMethod("encodeHex", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("encodeHex"); // NOI18N
      md.setDisplayName("encodeHex"); // NOI18N
      mds.addElement(md);
    }

    // Method: encodeIntArray(int [])
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = int[].class;
    pd = new ParameterDescriptor();
    pd.setName("input");
    pd.setDisplayName("int[]");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("encodeIntArray", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("encodeIntArray"); // NOI18N
      md.setDisplayName("encodeIntArray"); // NOI18N
      mds.addElement(md);
    }

    // Method: serialize(java.io.Serializable)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    // Matching is exact, not by assignability: serialize must be declared with a Serializable
    // parameter, and a declaration with an Object parameter would make getMethod throw and drop
    // the operation.
    paramTypes[paramIndex] = Serializable.class;
    pd = new ParameterDescriptor();
    pd.setName("value");
    pd.setDisplayName("java.io.Serializable");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("serialize", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("serialize"); // NOI18N
      md.setDisplayName("serialize"); // NOI18N
      mds.addElement(md);
    }

    // Method: serializeBase64(java.io.Serializable)
    paramTypes = new Class[1];
    paramDescriptors = new ParameterDescriptor[1];
    paramIndex = 0;
    paramTypes[paramIndex] = Serializable.class;
    pd = new ParameterDescriptor();
    pd.setName("value");
    pd.setDisplayName("java.io.Serializable");
    paramDescriptors[paramIndex] = pd;
    paramIndex++;
    m = null;
    try {
      m = EncodingContext.class.getMethod("serializeBase64", paramTypes);
    }
    catch(Throwable t) {
      t.printStackTrace();
    }
    if(m != null) {
      md = null;
      if(paramDescriptors != null) {
        md = new MethodDescriptor(m, paramDescriptors);
      }
      else {
        md = new MethodDescriptor(m);
      }
      md.setName("serializeBase64"); // NOI18N
      md.setDisplayName("serializeBase64"); // NOI18N
      mds.addElement(md);
    }

    // The array is sized from the vector after all lookups, so its length equals the number of
    // methods found; if every lookup fails it is an empty array, not null.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
  }

  /**
   * Returns null in every case, which the BeanInfo contract reads as a request for automatic
   * property analysis rather than as a statement that there are no properties.
   */
  private PropertyDescriptor[] createPropertyDescriptors() {
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    // The zero-length array always takes this branch, turning the empty list into null.
    if(propertyDescriptors.length == 0) {
      propertyDescriptors = null;

    }

    return propertyDescriptors;
  }
}
