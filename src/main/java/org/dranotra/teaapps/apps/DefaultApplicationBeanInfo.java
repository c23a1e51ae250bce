/*
 * Supplies JavaBeans introspection metadata for DefaultApplication: a bean descriptor, inherited
 * Application and Object metadata, undocumented descriptors for createContext, destroy,
 * getContextType and init, and a read-only contextType property with an empty description. The
 * public getters fill their fields once, on first use, from private create methods. Those methods
 * resolve DefaultApplication's members by reflection, print any lookup failure and omit the
 * missing member.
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

public class DefaultApplicationBeanInfo extends SimpleBeanInfo {
  /**
   * Created on the first getBeanDescriptor call and returned unchanged afterwards.
   */
  private BeanDescriptor mBeanDescriptor;  
  
  public BeanDescriptor getBeanDescriptor() {
    if (mBeanDescriptor == null) {
      mBeanDescriptor = createBeanDescriptor();
    }
    return mBeanDescriptor;
  }
  
  /**
   * A null result from createAdditionalBeanInfo is not kept, so a later call repeats both lookups.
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
   * Stays -1, meaning no property is marked as the default.
   */
  private int mDefaultPropertyIndex = -1;
  
  public int getDefaultPropertyIndex() {
    return mDefaultPropertyIndex;
  }
  
  /**
   * The attribute stored under BeanDoc is a plain string, and the short description is left empty.
   */
  private BeanDescriptor createBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(DefaultApplication.class);
    bd.setName("DefaultApplication");
    bd.setDisplayName("DefaultApplication");
    bd.setShortDescription("");
    bd.setValue("BeanDoc", "4.1.2");
    return bd;
  }
  
  /**
   * Application's metadata is added first and Object's second, and each lookup failure is printed
   * and skipped. The bi variable is reset between the lookups so that a failed second lookup
   * leaves the list with one entry instead of a duplicate. With no successes the result is null.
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
   * Produces descriptors in the order createContext, destroy, getContextType, init, with no short
   * descriptions. Only methods whose lookup succeeds are included, so the array length ranges from
   * zero to four.
   */
  private MethodDescriptor[] createMethodDescriptors() {
    Class[] paramTypes = null;
    int paramIndex = 0;
    ParameterDescriptor[] paramDescriptors = null;
    ParameterDescriptor pd = null;
    Vector mds = new Vector();
    Method m = null;
    MethodDescriptor md = null;
      // createContext is resolved with (ApplicationRequest, ApplicationResponse); each
      // ParameterDescriptor is named and shows its fully qualified type, matching paramTypes
      // position for position.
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

      // getMethod also finds inherited public methods, so DefaultApplication need not declare
      // createContext itself. Any Throwable here, such as NoSuchMethodException or
      // SecurityException, is printed and the method skipped.
      m = null;
      try {
          m = DefaultApplication.class.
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
          mds.addElement(md);
      }

      // Fresh empty arrays for the no-argument destroy lookup; reusing the two-element arrays
      // would look for a destroy(ApplicationRequest, ApplicationResponse) instead.
      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = DefaultApplication.class.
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

      paramTypes = new Class[0];
      paramDescriptors = 
        new ParameterDescriptor[0];
      paramIndex = 0;
      m = null;
      try {
          m = DefaultApplication.class.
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
          mds.addElement(md);
      }

      // init is looked up with one ApplicationConfig parameter, named config.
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
          m = DefaultApplication.class.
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

    // Sized to the methods actually found, so no null slots remain.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
  }
  
  /**
   * contextType has getContextType as its read method and a null setter name, making it read-only.
   * The array always has one slot, so a failed constructor yields a one-element array containing
   * null rather than an empty array.
   */
  private PropertyDescriptor[] createPropertyDescriptors() {
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[1];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    pd = null;
    try {
      pd = new PropertyDescriptor(
                                  "contextType",
                                  DefaultApplication.class, 
                                  "getContextType", 
                                  null);
    } catch ( Throwable t ) {
        t.printStackTrace();
    }
    // Only a descriptor that was built successfully gets its display name and description and
    // takes the next slot.
    if (pd != null) {
      pd.setDisplayName("contextType");
      pd.setShortDescription("");
      propertyDescriptors[propertyIndex] = pd;
      propertyIndex++;
    }
    if (propertyDescriptors.length == 0)  propertyDescriptors = null;
    return propertyDescriptors;
  }
}
