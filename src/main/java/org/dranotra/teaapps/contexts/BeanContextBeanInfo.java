/*
 * Supplies JavaBeans introspection metadata for BeanContext: a bean descriptor with its display
 * text, the metadata of Object as additional bean info, and hand-built descriptors for two
 * getBeanMap overloads and a three-argument set method. Each public getter builds its result on
 * first use through a private create method and keeps it in a field, so the reflection lookups run
 * once per instance. A method lookup that fails is printed and left out rather than thrown, so the
 * method array can hold fewer than three entries. No property descriptors are defined, so property
 * information is left to the Introspector's own analysis.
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

public class BeanContextBeanInfo extends SimpleBeanInfo {
    /**
     * Cached results of the create methods. Each stays null until its getter first runs. A create
     * method that returns null leaves its field null, so the next call builds the value again.
     */
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * -1 is the BeanInfo value for "no default property". Nothing here assigns it, so
     * getDefaultPropertyIndex always reports none.
     */
    private int mDefaultPropertyIndex = -1;

    /**
     * After the first call this returns the same descriptor instance every time, so changes a
     * caller makes to it are seen by later callers.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }
    
    /**
     * The Introspector merges the returned Object metadata with this class's metadata, and this
     * BeanInfo's own descriptors take precedence over it.
     */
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
    
    /**
     * createPropertyDescriptors returns null, so this check never caches anything: each call
     * rebuilds and returns null, which tells the Introspector to find properties by reflection.
     */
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
     * Creates the bean descriptor of this BeanInfo. 
     * This is the implementation of the getBeanDescriptor() method. 
     */
    private BeanDescriptor createBeanDescriptor() {
        
        // Binds the descriptor to BeanContext. The name and display name are set by hand to the
        // simple class name.
        BeanDescriptor bd = new BeanDescriptor(BeanContext.class);

        bd.setName("BeanContext");
        bd.setDisplayName("BeanContext");
        bd.setShortDescription("The BeanContext is a Tea context that allows dynamic lookup and setting of\n Java beans.  Tea does not support direct dynamic lookup of beans in order to\n be highly performant.  The BeanContext provides this behavior by utilizing a\n specially built dynamic class that performs fast and efficient property\n lookups to decrease the performance impact.\n \n The context works by returning a special object that wraps a given bean and\n uses a special Tea notation to allow map-based lookups.  The lookups may be\n either simple bean properties (ie: name, location, etc) or may be composite\n properties in dot-notation (ie: venue.city.name).  By default, if any portion\n of the composite lookup is <code>null</code>, then <code>null</code> is\n returned.  You can alter this behavior by passing in <code>true</code> for\n the <code>failOnNulls</code> parameter.  In this case, if any portion of the\n composite graph is <code>null</code>, then a {@link BeanContextException}\n is thrown.\n \n Example:\n <code>\n     bean = getBeanMap(myObject)\n     'Name: ' bean['name']\n </code>");
        
        bd.setValue("BeanDoc", "4.1.2");
    
        return bd;
    }

    /**  
     * Creates additional beaninfos of this BeanInfo. 
     * This is the implementation of the getAdditionalBeanInfo() method. 
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        
        // Collects whichever infos were obtained so the array can be sized to match. With the
        // single lookup here, it ends up with zero or one entry.
        Vector bis = new Vector();
        
        BeanInfo bi = null;
        
        bi = null;
        try {
            // Any failure here is printed and swallowed. The method then returns null, and the
            // getter retries on its next call.
            bi = Introspector.getBeanInfo(Object.class);
        } 
        catch (Throwable t) {
            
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
     * Creates method descriptors of this BeanInfo. 
     * This is the implementation of the getMethodDescriptors() method. 
     */
    private MethodDescriptor[] createMethodDescriptors() {
        
        // Each block below builds one descriptor the same way: it fills parallel arrays of
        // parameter types and parameter descriptors, looks the method up by name and exact types,
        // and then attaches names and text. Fresh arrays are allocated in each block because the
        // overloads differ in arity.
        Class[] paramTypes = null;
        int paramIndex = 0;
        
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        
    
        Vector mds = new Vector();
        
        Method m = null;
        MethodDescriptor md = null;
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        // Index 0 of paramTypes and index 0 of paramDescriptors must describe the same parameter,
        // since MethodDescriptor pairs parameter descriptors with parameters by position.
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("bean");
        pd.setDisplayName("java.lang.Object");
        pd.setShortDescription("The bean to wrap and return");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // getMethod finds only public methods, inherited ones included, and needs the exact
            // parameter classes. On NoSuchMethodException, m stays null and this descriptor is
            // skipped.
            m = BeanContext.class.getMethod("getBeanMap", paramTypes);
        }
        catch (Throwable t) {
            // this should not happen
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            // Both overloads get the name getBeanMap, so tools tell them apart only by their
            // parameter lists.
            md.setName("getBeanMap");
            md.setDisplayName("getBeanMap");
            md.setShortDescription("Get an object wrapping the given bean that allows dynamic property\n lookups.\n \n <code>bean = getBeanMap(bean); bean['name']</code>");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[2];
        
        paramDescriptors = new ParameterDescriptor[2];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("bean");
        pd.setDisplayName("java.lang.Object");
        pd.setShortDescription("The bean to wrap and return");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        // Boolean.TYPE is the primitive boolean class, so this matches getBeanMap(Object, boolean)
        // and not a method taking java.lang.Boolean.
        paramTypes[paramIndex] = Boolean.TYPE;
        
        pd = new ParameterDescriptor();
        pd.setName("failOnNulls");
        pd.setDisplayName("boolean");
        pd.setShortDescription("The state of whether to throw exceptions on null graph");
        
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = BeanContext.class.getMethod("getBeanMap", paramTypes);
        }
        catch (Throwable t) {
            // this should not happen
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("getBeanMap");
            md.setDisplayName("getBeanMap");
            md.setShortDescription("Get an object wrapping the given bean that allows dynamic property\n lookups.  The <code>failOnNulls</code> parameter may be used to cause\n an exception to be thrown when portions of the composite graph are\n <code>null</code>.\n \n <code>bean = getBeanMap(bean); bean['name']</code>");
            mds.addElement(md);
        }
        
        
        // set is described with three parameters, in this order: the target object, the attribute
        // name as a String, and the value as an Object.
        paramTypes = new Class[3];
        
        paramDescriptors = new ParameterDescriptor[3];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("object");
        pd.setDisplayName("java.lang.Object");
        pd.setShortDescription("The object to set an attribute value for.");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        paramTypes[paramIndex] = String.class;
            
        pd = new ParameterDescriptor();
        pd.setName("attributeName");
        pd.setDisplayName("java.lang.String");
        pd.setShortDescription("The name of the attribute to set.");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("attributeValue");
        pd.setDisplayName("java.lang.Object");
        pd.setShortDescription("The value of the attribute to set.");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            m = BeanContext.class.getMethod("set", paramTypes);
        }
        catch (Throwable t) {
            // this should not happen
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("set");
            md.setDisplayName("set");
            md.setShortDescription("Method to set attributes of an object.  This method may be \n called to set the values of an object by passing in the object, \n the attribute name to set, and the attribute value.  To get a \n listing of attribute values that can be set for a given object, \n see the createObject method for the object.");
            mds.addElement(md);
        }
        
        
    
    
    // Entries keep the order of the blocks above: getBeanMap(Object), getBeanMap(Object, boolean),
    // then set. A failed lookup drops its entry and shifts later ones down; for example, if the
    // first lookup fails, set moves from index 2 to index 1.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
    }

    /**  
     * Creates property descriptors of this BeanInfo. 
     * This is the implementation of the getPropertyDescriptors() method. 
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        
        
    // The array starts empty, so the length check always turns it into null. Null asks the
    // Introspector to use automatic analysis, whereas an empty array would declare that the bean
    // has no properties.
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    
    
    if (propertyDescriptors.length == 0) propertyDescriptors = null;
    
    return propertyDescriptors;
    }
}
