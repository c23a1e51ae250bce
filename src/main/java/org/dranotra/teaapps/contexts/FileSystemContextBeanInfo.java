/*
 * Supplies JavaBeans introspection metadata for FileSystemContext, so tools using the standard
 * Introspector see a fixed set of methods and no properties. Each public getter builds its result
 * on first call through a matching private create method, then caches it in a field. Methods are
 * found by reflection against exact parameter signatures. Any signature that cannot be found is
 * printed and left out rather than failing the whole build. Additional metadata comes from
 * introspecting Context and Object.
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

import org.dranotra.teaapps.Context;
import org.dranotra.teaapps.ContextConfig;

/**
 * BeanInfo for the {@link FileSystemContext} class.
 */
public class FileSystemContextBeanInfo extends SimpleBeanInfo {
    /**
     * Null until getBeanDescriptor first runs; after that the same descriptor instance is returned
     * every time.
     */
    private BeanDescriptor mBeanDescriptor;
    /**
     * Stays null when neither Context nor Object could be introspected, so the null test in the
     * getter lets a later call try again.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    /**
     * Once built this is never null, though it may be empty, so the methods are looked up at most
     * once per instance.
     */
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;

    /**
     * Never reassigned, so the bean reports no default property, which matches
     * createPropertyDescriptors yielding no properties.
     */
    private int mDefaultPropertyIndex = -1;
    
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The build runs only while the field is null, so repeated introspection of the bean
        // reuses one descriptor.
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
        // createPropertyDescriptors returns null, so this test passes on every call and the cheap
        // build reruns each time, still yielding null.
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
     * Names the bean after the class it describes and leaves the short description empty. setValue
     * attaches a named attribute that tools can read back with getValue("BeanDoc").
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(FileSystemContext.class);
        bd.setName("FileSystemContext");
        bd.setDisplayName("FileSystemContext");
        bd.setShortDescription("");        
        bd.setValue("BeanDoc", "4.1.2");
	return bd;
    }    
    
    /**
     * Context is introspected before Object. The Introspector lets later array entries override
     * earlier ones where they overlap, and this class's own descriptors override both. A failure
     * for either class is printed and that entry is skipped, so the result holds two, one or no
     * entries.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;
        
        bi = null;
        try {
            // Catching Throwable means an introspection error for Context still lets the Object
            // lookup below run.
            bi = Introspector.getBeanInfo(Context.class);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        
        if (bi != null) {
            bis.addElement(bi);
        }        
        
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
        
        // An empty list gives null rather than a zero-length array, which is the "no additional
        // BeanInfo" value the getter documents.
        BeanInfo[] additionalBeanInfo = null;
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }

        return additionalBeanInfo;
    }

    /**
     * Builds up to nine descriptors in a fixed order: deleteFile, getFileBytes, init, listFiles,
     * moveFile with two and with three arguments, readFileAsString, and writeToFile taking byte[]
     * and taking String. Each block fills two parallel arrays of argument types and
     * ParameterDescriptors, looks the method up, then wraps it.
     */
    private MethodDescriptor[] createMethodDescriptors() {
	Class[] paramTypes = null;
	int paramIndex = 0;        
        ParameterDescriptor[] paramDescriptors = null;   
        ParameterDescriptor pd = null;                         
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
	// Slot i of paramTypes and of paramDescriptors describe the same argument. paramIndex advances
	// once per pair, so each block's array size must equal the number of arguments it fills.
	paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        // The name carries the argument's name, which reflection alone does not supply. The
        // display name carries its type as text.
        pd.setName("filePath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		// getMethod matches only public methods, inherited ones included, with exactly these
		// parameter types. A NoSuchMethodException is printed and the signature is omitted, so the
		// resulting array simply shrinks.
		m = FileSystemContext.class.getMethod("deleteFile", paramTypes);
	    }
	    catch (Throwable t) {
		t.printStackTrace();
	    }
	if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                // Passing the ParameterDescriptors is what exposes the argument names to tools.
                md = new MethodDescriptor(m, paramDescriptors);
            }
            else {
                md = new MethodDescriptor(m);
            }
            // The name is set explicitly. Overloads below share a name, so tools must tell them
            // apart by their parameter descriptors.
            md.setName("deleteFile");
            md.setDisplayName("deleteFile");
            mds.addElement(md);
        }
	paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("filePath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("getFileBytes", paramTypes);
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
            md.setName("getFileBytes");
            md.setDisplayName("getFileBytes");
            mds.addElement(md);
        }
	paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
	paramIndex = 0;
	// init is matched on ContextConfig exactly; a method declared with a supertype or subtype of
	// it would not be found.
	paramTypes[paramIndex] = ContextConfig.class;
        pd = new ParameterDescriptor();
        pd.setName("config");
        pd.setDisplayName("org.dranotra.teaapps.ContextConfig");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("init", paramTypes);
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
            md.setName("init");
            md.setDisplayName("init");
            mds.addElement(md);
        }
	paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("directoryPath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("listFiles", paramTypes);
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
            md.setName("listFiles");
            md.setDisplayName("listFiles");
            mds.addElement(md);
        }
	// The two-argument and three-argument moveFile are distinct overloads, so each needs its own
	// lookup with its own type array.
	paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("srcPath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("dstPath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("moveFile", paramTypes);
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
            md.setName("moveFile");
            md.setDisplayName("moveFile");
            mds.addElement(md);
        }
	paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("srcPath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("dstPath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	// boolean.class is the primitive type, so only a moveFile(String, String, boolean) matches; a
	// Boolean wrapper parameter would not.
	paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("overwrite");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("moveFile", paramTypes);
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
            md.setName("moveFile");
            md.setDisplayName("moveFile");
            mds.addElement(md);
        }
	paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("filePath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("readFileAsString", paramTypes);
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
            md.setName("readFileAsString");
            md.setDisplayName("readFileAsString");
            mds.addElement(md);
        }
	paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("filePath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	// byte[].class against String.class in the next block is the only difference that tells the
	// two writeToFile overloads apart.
	paramTypes[paramIndex] = byte[].class;
        pd = new ParameterDescriptor();
        pd.setName("fileData");
        pd.setDisplayName("byte[]");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("writeToFile", paramTypes);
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
            md.setName("writeToFile");
            md.setDisplayName("writeToFile");
            mds.addElement(md);
        }
	paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
	paramIndex = 0;
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("filePath");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
	paramTypes[paramIndex] = String.class;
        pd = new ParameterDescriptor();
        pd.setName("fileData");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
	paramIndex++;        
        m = null;
	    try {
		m = FileSystemContext.class.getMethod("writeToFile", paramTypes);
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
            md.setName("writeToFile");
            md.setDisplayName("writeToFile");
            mds.addElement(md);
        }
        // The array is sized to the lookups that succeeded, anywhere from zero to nine. An empty
        // array is still non-null, so the getter caches it.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * Declares no properties, so Introspector-driven tools list none for this bean apart from what
     * the additional BeanInfo supply.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
	PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
	int propertyIndex = 0;
        
	// The array starts empty, so this branch is always taken and null is returned, the documented
	// way to say there are no properties.
	if (propertyDescriptors.length == 0) {
	    propertyDescriptors = null;
	}
	return propertyDescriptors;
    }
}
