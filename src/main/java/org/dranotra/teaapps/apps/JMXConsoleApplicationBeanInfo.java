/*
 * Supplies JavaBeans introspection metadata for JMXConsoleApplication: a bean descriptor,
 * inherited metadata from AdminApp and Object, descriptors for createContext, destroy,
 * getAdminLinks, getContextType and init, and the read-only properties adminLinks and contextType.
 * Each public getter calls its private create method on first use and caches the result in a
 * field. Members are resolved through reflection by exact signature. A member that cannot be
 * resolved is reported with a printed stack trace and left out, so introspection still succeeds
 * with partial metadata.
 */
package org.dranotra.teaapps.apps;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

import org.dranotra.teaservlet.AdminApp;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;

public class JMXConsoleApplicationBeanInfo extends SimpleBeanInfo {

  /**
   * Filled on the first getBeanDescriptor call.
   */
  private BeanDescriptor mBeanDescriptor;
  public BeanDescriptor getBeanDescriptor() {
    if (mBeanDescriptor == null)  mBeanDescriptor = createBeanDescriptor();
    return mBeanDescriptor;
  }
  /**
   * A null result from createAdditionalBeanInfo is not cached, so the lookups are repeated on the
   * next call.
   */
  private BeanInfo[] mAdditionalBeanInfo;
  public BeanInfo[] getAdditionalBeanInfo() {
    if (mAdditionalBeanInfo == null)  mAdditionalBeanInfo = createAdditionalBeanInfo();
    return mAdditionalBeanInfo;
  }
  private MethodDescriptor[] mMethodDescriptors;
  public MethodDescriptor[] getMethodDescriptors() {
    if (mMethodDescriptors == null)  mMethodDescriptors = createMethodDescriptors();
    return mMethodDescriptors;
  }
  private PropertyDescriptor[] mPropertyDescriptors;
  public PropertyDescriptor[] getPropertyDescriptors() {
    if (mPropertyDescriptors == null)  mPropertyDescriptors = createPropertyDescriptors();
    return mPropertyDescriptors;
  }
  /**
   * -1 means no default property; the value is never reassigned.
   */
  private int mDefaultPropertyIndex = -1;
  public int getDefaultPropertyIndex() { return mDefaultPropertyIndex; }

  /**
   * Uses the class name for both the name and display name, an empty short description, and the
   * string 4.1.2 under the attribute key BeanDoc.
   */
  private BeanDescriptor createBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(JMXConsoleApplication.class);
    bd.setName("JMXConsoleApplication");
    bd.setDisplayName("JMXConsoleApplication");
    bd.setShortDescription("");
    bd.setValue("BeanDoc", "4.1.2");
    return bd;
  }

  /**
   * Unlike a plain application, the inherited metadata comes from AdminApp, followed by Object.
   * Each failed lookup is printed and skipped, and bi is cleared between them so a failure cannot
   * re-add AdminApp's info. The result is null when both fail.
   */
  private BeanInfo[] createAdditionalBeanInfo() {
    Vector bis = new Vector();
    BeanInfo bi = null;
    bi = null;
    try {
      bi = Introspector.getBeanInfo(AdminApp.class);
    } catch ( Throwable t ) {
      t.printStackTrace();
    }
    if (bi != null) bis.addElement(bi);
    bi = null;
    try {
      bi = Introspector.getBeanInfo(Object.class);
    } catch ( Throwable t ) {
      t.printStackTrace();
    }
    if (bi != null) bis.addElement(bi);
    BeanInfo[] additionalBeanInfo = null;
    if (bis.size() > 0) {
        additionalBeanInfo = new BeanInfo[bis.size()];
        bis.copyInto(additionalBeanInfo);
    }
    return additionalBeanInfo;
  }

  /**
   * Describes five methods in the order createContext, destroy, getAdminLinks, getContextType,
   * init. A method whose lookup throws is printed and omitted, so the result holds between zero
   * and five descriptors, for example four if getAdminLinks were absent.
   */
  private MethodDescriptor[] createMethodDescriptors() {
    Class[] paramTypes = null;
    int paramIndex = 0;
    ParameterDescriptor[] paramDescriptors = null;
    ParameterDescriptor pd = null;
    Vector mds = new Vector();
    Method m = null;
    MethodDescriptor md = null;
      // The two parameter types, in request-then-response order, must match the createContext
      // signature exactly for getMethod to find it.
      paramTypes = new Class[2];
      paramDescriptors = 
        new ParameterDescriptor[2];
      paramIndex = 0;
      paramTypes[paramIndex] = ApplicationRequest.class;
      pd = new ParameterDescriptor();
      pd.setName("request");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationRequest");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;

      paramTypes[paramIndex] = ApplicationResponse.class;
      pd = new ParameterDescriptor();
      pd.setName("response");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationResponse");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;

      // m is cleared before each lookup so that a failure cannot leave an earlier Method to be
      // described under this name.
      m = null;
      try {
          m = JMXConsoleApplication.class.
          getMethod("createContext",
                    paramTypes);
      } catch ( Throwable t ) {
          t.printStackTrace();
      }
      if (m != null) {
          md = null;
          if (paramDescriptors != null) {
              md =
                new MethodDescriptor(m, paramDescriptors);
          }else{
              md = new MethodDescriptor(m);
          }
          md.setName("createContext");
          md.setDisplayName("createContext");
          // The javadoc link syntax in these descriptions is stored as literal text; nothing here
          // resolves it.
          md.setShortDescription("Returns an instance of {@link JMXContext}.");
          mds.addElement(md);
      }

      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = JMXConsoleApplication.class.
          getMethod("destroy",
                    paramTypes);
      } catch ( Throwable t ) {
          t.printStackTrace();
      }
      if (m != null) {
          md = null;
          if (paramDescriptors != null) {
              md =
                new MethodDescriptor(m, paramDescriptors);
          }else{
              md = new MethodDescriptor(m);
          }
          md.setName("destroy");
          md.setDisplayName("destroy");
          mds.addElement(md);
      }

      // getAdminLinks is resolved as a no-argument method and gets no description.
      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = JMXConsoleApplication.class.
          getMethod("getAdminLinks",
                    paramTypes);
      } catch ( Throwable t ) {
          t.printStackTrace();
      }
      if (m != null) {
          md = null;
          if (paramDescriptors != null) {
              md =
                new MethodDescriptor(m, paramDescriptors);
          }else{
              md = new MethodDescriptor(m);
          }
          md.setName("getAdminLinks");
          md.setDisplayName("getAdminLinks");
          mds.addElement(md);
      }

      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = JMXConsoleApplication.class.
          getMethod("getContextType",
                    paramTypes);
      } catch ( Throwable t ) {
          t.printStackTrace();
      }
      if (m != null) {
          md = null;
          if (paramDescriptors != null) {
              md =
                new MethodDescriptor(m, paramDescriptors);
          }else{
              md = new MethodDescriptor(m);
          }
          md.setName("getContextType");
          md.setDisplayName("getContextType");
          md.setShortDescription("Returns {@link JMXContext}.class.");
          mds.addElement(md);
      }

      // init is matched by its single ApplicationConfig parameter, named config.
      paramTypes = new Class[1];
      paramDescriptors = 
        new ParameterDescriptor[1];
      paramIndex = 0;
      paramTypes[paramIndex] = ApplicationConfig.class;
      pd = new ParameterDescriptor();
      pd.setName("config");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationConfig");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;

      m = null;
      try {
          m = JMXConsoleApplication.class.
          getMethod("init",
                    paramTypes);
      } catch ( Throwable t ) {
          t.printStackTrace();
      }
      if (m != null) {
          md = null;
          if (paramDescriptors != null) {
              md =
                new MethodDescriptor(m, paramDescriptors);
          }else{
              md = new MethodDescriptor(m);
          }
          md.setName("init");
          md.setDisplayName("init");
          mds.addElement(md);
      }

    // The array length equals the number of methods found, and the order follows insertion.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
  }
  /**
   * Fills up to two slots with read-only properties, each with a null setter. propertyIndex moves
   * only after a success, so a later property takes the first free slot. For example, if
   * adminLinks fails, contextType lands at index 0 and index 1 stays null.
   */
  private PropertyDescriptor[] createPropertyDescriptors() {
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[2];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    pd = null;
    try {
      pd = new PropertyDescriptor(
                                  "adminLinks",
                                  JMXConsoleApplication.class,
                                  "getAdminLinks",
                                  null);
    } catch ( Throwable t ) {
        t.printStackTrace();
    }
    if (pd != null) {
      pd.setDisplayName("adminLinks");
      pd.setShortDescription("");
      propertyDescriptors[propertyIndex] = pd;
      propertyIndex++;
    }
    // Resetting pd keeps a failed contextType constructor from storing the adminLinks descriptor a
    // second time.
    pd = null;
    try {
      pd = new PropertyDescriptor(
                                  "contextType",
                                  JMXConsoleApplication.class,
                                  "getContextType",
                                  null);
    } catch ( Throwable t ) {
        t.printStackTrace();
    }
    // The contextType descriptor is kept only if built, and then goes into whichever slot
    // propertyIndex points to: index 1 normally, or index 0 if adminLinks failed.
    if (pd != null) {
      pd.setDisplayName("contextType");
      pd.setShortDescription("{@link JMXContext}.class.");
      propertyDescriptors[propertyIndex] = pd;
      propertyIndex++;
    }
    if (propertyDescriptors.length == 0)  propertyDescriptors = null;
    return propertyDescriptors;
  }
}
