/*
 * Supplies JavaBeans introspection metadata for HttpContext, exposing four request methods and no
 * properties to tools that use the standard Introspector. Each public getter builds its result on
 * first call through a private create method and caches it in a field. Methods are found by
 * reflection on exact parameter lists; a signature that cannot be found is printed and dropped.
 * Object is the only source of additional BeanInfo.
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
import java.util.Map;
import java.util.Vector;

/**
 * BeanInfo for the {@link org.dranotra.teaapps.contexts.HttpContext} class.
 */
public class HttpContextBeanInfo extends SimpleBeanInfo {
    /**
     * Null until getBeanDescriptor first runs; the same instance is then returned on every call.
     */
    private BeanDescriptor mBeanDescriptor;
    /**
     * Stays null if introspecting Object fails, in which case the next getter call retries.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    /**
     * Never null once built, though it may be empty, so the reflection lookups happen at most once
     * per instance.
     */
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;

    /**
     * Never reassigned, so no default property is reported, consistent with the null property
     * descriptors.
     */
    private int mDefaultPropertyIndex = -1;
    
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The build runs only while the field is null, so later introspection reuses the same
        // descriptor.
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }

        return mBeanDescriptor;
    }

    /**
     * Gets the additional <code>BeanInfo</code> instances that accompany
     * this <code>BeanInfo</code>.
     *
     * @return array of additional <code>BeanInfo</code> instances, or
     *          <code>null</code> if there are no additional
     *          <code>BeanInfo</code> instances
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }

        return mAdditionalBeanInfo;
    }
    
    /**
     * Gets the <code>MethodDescriptor</code> array of methods for this
     * <code>BeanInfo</code>.
     *
     * @return an array of the <code>MethodDescriptor</code> objects
     * describing the methods that can be called in the bean.
     */
    @Override
    public MethodDescriptor[] getMethodDescriptors() {
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }

        return mMethodDescriptors;
    }
    
    /**
     * Gets the <code>PropertyDescriptor[]</code>s for this
     * <code>BeanInfo</code>.
     *
     * @return an array of the <code>PropertyDescriptor[]</code> objects
     * describing all bean property sets of this <code>Bean</code>.
     * May be <code>null</code> if there are no properties.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // createPropertyDescriptors returns null, so this rebuild runs on every call and the
        // result stays null.
        if (mPropertyDescriptors == null) {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        
        return mPropertyDescriptors;
    }
    
    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by humans who are 
     * customizing the bean.
     *
     * @return  Index of default property in the PropertyDescriptor array
     * 		returned by getPropertyDescriptors. <P>  Returns -1 if
     * 		there is no default property.
     */
    @Override
    public int getDefaultPropertyIndex() {
	return mDefaultPropertyIndex;
    }
    
    /**
     * Names the bean after HttpContext with an empty short description. The "BeanDoc" attribute is
     * readable through getValue.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(HttpContext.class);
        bd.setName("HttpContext");
        bd.setDisplayName("HttpContext");
        bd.setShortDescription("");        
        bd.setValue("BeanDoc", "4.1.2");
	return bd;
    }    
    
    /**
     * Only Object is introspected here. A failure is printed and leaves the list empty, giving
     * null.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;
        
        bi = null;
        try {
            bi = Introspector.getBeanInfo(Object.class);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        
        if (bi != null) {
            bis.addElement(bi);
        }        
        
        // Null rather than a zero-length array signals that there is no additional BeanInfo.
        BeanInfo[] additionalBeanInfo = null;
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds up to four descriptors in order: doGet, doPost, doSecureGet, doSecurePost. The POST
     * variants take an extra postData String in third position, between path and port. For
     * example, doPost is matched on (String, String, String, int, Map, int).
     */
    private MethodDescriptor[] createMethodDescriptors() {
	Class[] paramTypes = null;
	int paramIndex = 0;        
        ParameterDescriptor[] paramDescriptors = null;   
        ParameterDescriptor pd = null;                         
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
	// Slot i of paramTypes and paramDescriptors describe the same argument; five slots match the
	// five arguments filled below.
	paramTypes = new Class[5];
        paramDescriptors = new ParameterDescriptor[5];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("host");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("path");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("port");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	// Map.class matches a parameter declared with any generic Map type, because reflection
	// compares erased types.
	paramTypes[paramIndex] = Map.class;
        pd = new ParameterDescriptor();
        pd.setName("headers");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("timeout");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		// getMethod needs a public method with exactly these types, inherited ones included. A
		// missing one throws, is printed, and leaves m null, so doGet is skipped.
		m = HttpContext.class.getMethod("doGet", paramTypes);
	    }
	    catch (Throwable t) {
		t.printStackTrace();
	    }
	if (m != null) {
            md = null;
            // Attaching the ParameterDescriptors gives tools the argument names (host, path, port,
            // headers, timeout), which reflection alone does not provide.
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            md.setName("doGet");
            md.setDisplayName("doGet");
            mds.addElement(md);
        }
	// Six slots: the doGet arguments plus postData after path. The order must match the declared
	// order for getMethod to succeed.
	paramTypes = new Class[6];
        paramDescriptors = new ParameterDescriptor[6];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("host");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("path");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("postData");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("port");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = Map.class;
        pd = new ParameterDescriptor();
        pd.setName("headers");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("timeout");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = HttpContext.class.getMethod("doPost", paramTypes);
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
            md.setName("doPost");
            md.setDisplayName("doPost");
            mds.addElement(md);
        }
	// Same argument list as doGet; doSecureGet is matched only by its own name with these exact
	// types.
	paramTypes = new Class[5];
        paramDescriptors = new ParameterDescriptor[5];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("host");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("path");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("port");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = Map.class;
        pd = new ParameterDescriptor();
        pd.setName("headers");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("timeout");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = HttpContext.class.getMethod("doSecureGet", paramTypes);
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
            md.setName("doSecureGet");
            md.setDisplayName("doSecureGet");
            mds.addElement(md);
        }
	// Same six-argument list as doPost, looked up under doSecurePost.
	paramTypes = new Class[6];
        paramDescriptors = new ParameterDescriptor[6];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("host");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("path");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("postData");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("port");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = Map.class;
        pd = new ParameterDescriptor();
        pd.setName("headers");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = int.class;
        pd = new ParameterDescriptor();
        pd.setName("timeout");
        pd.setDisplayName("int");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = HttpContext.class.getMethod("doSecurePost", paramTypes);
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
            md.setName("doSecurePost");
            md.setDisplayName("doSecurePost");
            mds.addElement(md);
        }
        // The array is sized to the lookups that succeeded, zero to four. It stays non-null even
        // when empty, so the getter caches it.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Declares no properties of HttpContext's own; the zero-length array below becomes null.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
	PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
	int propertyIndex = 0;
        
	// The array is created empty, so this branch is always taken and null, the documented "no
	// properties" value, is returned.
	if (propertyDescriptors.length == 0) {
	    propertyDescriptors = null;
	}
	return propertyDescriptors;
    }
}
