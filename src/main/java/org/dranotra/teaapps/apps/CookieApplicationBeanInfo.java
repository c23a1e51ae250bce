/*
 * Supplies JavaBeans introspection metadata for CookieApplication: a bean descriptor, the
 * inherited metadata of Application and Object, descriptors for the public methods createContext,
 * destroy, getContextType and init, and a read-only contextType property. Each public getter
 * builds its result on first call through a matching private create method and keeps it in a field
 * for later calls. Methods are found by reflection with exact parameter types. If a method is
 * renamed or its parameters change in CookieApplication, it drops out of the result with a printed
 * stack trace instead of making introspection fail.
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

import org.dranotra.teaservlet.Application;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;

public class CookieApplicationBeanInfo extends SimpleBeanInfo {
  /**
   * Null until the first getBeanDescriptor call, then reused.
   */
  private BeanDescriptor mBeanDescriptor;  
  
  public BeanDescriptor getBeanDescriptor() {
    if (mBeanDescriptor == null) {
      mBeanDescriptor = createBeanDescriptor();
    }
    return mBeanDescriptor;
  }
  
  /**
   * Holds the createAdditionalBeanInfo result; that method returns null when both lookups fail,
   * and a null here makes every later getAdditionalBeanInfo call try again.
   */
  private BeanInfo[] mAdditionalBeanInfo;
  
  public BeanInfo[] getAdditionalBeanInfo() {
    if (mAdditionalBeanInfo == null) {
      mAdditionalBeanInfo = createAdditionalBeanInfo();
    }
    return mAdditionalBeanInfo;
  }
  
  private MethodDescriptor[] mMethodDescriptors;
  
  public MethodDescriptor[] getMethodDescriptors() {
    if (mMethodDescriptors == null) {
      mMethodDescriptors = createMethodDescriptors();
    }
    return mMethodDescriptors;
  }
  
  private PropertyDescriptor[] mPropertyDescriptors;
  
  public PropertyDescriptor[] getPropertyDescriptors() {
    if (mPropertyDescriptors == null) {
      mPropertyDescriptors = createPropertyDescriptors();
    }
    return mPropertyDescriptors;
  }
  
  /**
   * -1 tells introspection there is no default property; nothing in this class changes it.
   */
  private int mDefaultPropertyIndex = -1;
  
  public int getDefaultPropertyIndex() {
    return mDefaultPropertyIndex;
  }
  
  /**
   * Names the bean after CookieApplication with an empty short description and stores the string
   * 4.1.2 as a named attribute under the key BeanDoc.
   */
  private BeanDescriptor createBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(CookieApplication.class);
    bd.setName("CookieApplication");
    bd.setDisplayName("CookieApplication");
    bd.setShortDescription("");
    bd.setValue("BeanDoc", "4.1.2");
    return bd;
  }
  
  /**
   * Gathers full introspection results for Application and then Object, so they are combined with
   * this class's own descriptors. A lookup that throws is printed and skipped, so the array holds
   * two, one or no entries, and it is null rather than empty when none succeed.
   */
  private BeanInfo[] createAdditionalBeanInfo() {
    Vector bis = new Vector();
    BeanInfo bi = null;
    bi = null;
    try {
      bi = Introspector.getBeanInfo(Application.class);
    } catch ( Throwable t ) {
      t.printStackTrace();
    }
    if (bi != null) bis.addElement(bi);
    // Reset before the next lookup so a failed Object lookup cannot add the Application result a
    // second time.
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
   * Describes four methods in a fixed order: createContext, destroy, getContextType, init. Each
   * one is looked up by name and exact parameter types, and a failed lookup only prints the trace
   * and leaves that method out. For example, without init(ApplicationConfig) the array would hold
   * three descriptors.
   */
  private MethodDescriptor[] createMethodDescriptors() {
    Class[] paramTypes = null;
    int paramIndex = 0;
    ParameterDescriptor[] paramDescriptors = null;
    ParameterDescriptor pd = null;
    Vector mds = new Vector();
    Method m = null;
    MethodDescriptor md = null;
      // paramTypes drives the lookup, while paramDescriptors lists the same parameters in the same
      // order, each with its name, its fully qualified type as display name, and a description.
      paramTypes = new Class[2];
      paramDescriptors = 
        new ParameterDescriptor[2];
      paramIndex = 0;
      paramTypes[paramIndex] = ApplicationRequest.class;
      pd = new ParameterDescriptor();
      pd.setName("request");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationRequest");
      pd.setShortDescription("The user's http request");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;
      paramTypes[paramIndex] = ApplicationResponse.class;
      pd = new ParameterDescriptor();
      pd.setName("response");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationResponse");
      pd.setShortDescription("The user's http response");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;
      // Cleared before every lookup; otherwise a failed lookup would leave the previous Method in
      // m and describe it under the wrong name.
      m = null;
      try {
          m = CookieApplication.class.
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
          md.setShortDescription("Creates a context for the templates.");
          mds.addElement(md);
      }
      // Zero-length arrays make getMethod match the parameterless overload and give the descriptor
      // an empty parameter list.
      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = CookieApplication.class.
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
          md.setShortDescription("Called before the application is closed down.");
          mds.addElement(md);
      }
      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = CookieApplication.class.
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
          md.setShortDescription("The class of the object that the createContext method will return.");
          mds.addElement(md);
      }
      // init is matched by its single ApplicationConfig parameter.
      paramTypes = new Class[1];
      paramDescriptors = 
        new ParameterDescriptor[1];
      paramIndex = 0;
      paramTypes[paramIndex] = ApplicationConfig.class;
      pd = new ParameterDescriptor();
      pd.setName("config");
      pd.setDisplayName("org.dranotra.teaservlet.ApplicationConfig");
      pd.setShortDescription("an ApplicationConfig object containing config. info.");
      paramDescriptors[paramIndex] = pd;
      paramIndex++;
      m = null;
      try {
          m = CookieApplication.class.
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
          md.setShortDescription("Initializes the application.");
          mds.addElement(md);
      }

    // The Vector's insertion order becomes the array order.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
  }
  
  /**
   * Declares contextType as read-only, with getContextType as the read method and a null write
   * method name. If the constructor throws, for instance when getContextType cannot be found, the
   * trace is printed and the only slot stays null, so callers get a one-element array holding
   * null.
   */
  private PropertyDescriptor[] createPropertyDescriptors() {
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[1];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    pd = null;
    try {
      pd = new PropertyDescriptor(
                                  "contextType",
                                  CookieApplication.class, 
                                  "getContextType", 
                                  null);
    } catch ( Throwable t ) {
        t.printStackTrace();
    }
    if (pd != null) {
      pd.setDisplayName("contextType");
      pd.setShortDescription("The class of the object that the createContext method will return.");
      propertyDescriptors[propertyIndex] = pd;
      propertyIndex++;
    }
    if (propertyDescriptors.length == 0)  propertyDescriptors = null;
    return propertyDescriptors;
  }
}
