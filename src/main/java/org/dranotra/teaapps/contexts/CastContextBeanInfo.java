/*
 * Supplies JavaBeans introspection metadata for CastContext: a bean descriptor, the metadata of
 * Object as additional bean info, and one method descriptor for each of thirteen one-argument
 * conversion methods, from toBoolean through toStringArray. Every converter is looked up as a
 * public method that takes a single Object parameter, described under the name value. Each
 * descriptor carries only a name and a display name, with no short description. Each public getter
 * builds its result once through a private create method and caches it in a field. Lookups that
 * fail are printed and skipped, so the returned method array holds at most thirteen entries, in
 * the order the blocks are written.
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

public class CastContextBeanInfo extends SimpleBeanInfo {
    /**
     * Cached results of the create methods, null until the matching getter first runs. A null
     * result is not remembered, so it is rebuilt on every call.
     */
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * -1 means "no default property" under the BeanInfo contract. Nothing here changes it.
     */
    private int mDefaultPropertyIndex = -1;

    /**
     * The first call builds the descriptor; later calls return that same instance.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }
    
    /**
     * The Object metadata returned here is merged by the Introspector beneath this class's own
     * descriptors, which take precedence.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }
    
    /**
     * The thirteen reflection lookups happen only on the first call that gets a non-null array.
     * createMethodDescriptors always returns an array, possibly empty, so this caches after one
     * call.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }
    
    /**
     * createPropertyDescriptors yields null, so this recomputes on each call and tells the
     * Introspector to discover properties itself.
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
        
        // Binds the descriptor to CastContext and gives it the simple class name as both name and
        // display name.
        BeanDescriptor bd = new BeanDescriptor(CastContext.class);

        bd.setName("CastContext");
        bd.setDisplayName("CastContext");
        bd.setShortDescription("");
        
        bd.setValue("BeanDoc", "4.1.2");
    
        return bd;
    }

    /**  
     * Creates additional beaninfos of this BeanInfo. 
     * This is the implementation of the getAdditionalBeanInfo() method. 
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        
        Vector bis = new Vector();
        
        BeanInfo bi = null;
        
        bi = null;
        try {
            // Any failure is printed and swallowed. The method then returns null instead of an
            // empty array, and the getter retries later.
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
        
        // The thirteen blocks below differ only in the method name they look up. Each one
        // allocates one-element type and parameter descriptor arrays, puts Object at index 0,
        // looks the method up, and appends a descriptor if the lookup succeeded.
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
        
        // Index 0 of both arrays must describe the same parameter, since MethodDescriptor pairs
        // them by position.
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        // Only the name and display name are set, so tools reading this parameter get no short
        // description.
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // getMethod requires an exact Object parameter type, so an overload that takes a
            // narrower type, such as String, is not matched. On failure, m stays null and
            // toBoolean is left out.
            m = CastContext.class.getMethod("toBoolean", paramTypes);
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
            // When every lookup succeeds, toBoolean is entry 0 of the result. Each later block's
            // entry drops one position for each earlier lookup that failed.
            md.setName("toBoolean");
            md.setDisplayName("toBoolean");
            mds.addElement(md);
        }
        
        
        // Both arrays are reallocated here even though the shape repeats, so each MethodDescriptor
        // receives its own parameter descriptor array.
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // The toDate lookup uses the same one-Object signature. Its entry is at index 1 when
            // toBoolean was found.
            m = CastContext.class.getMethod("toDate", paramTypes);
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
            md.setName("toDate");
            md.setDisplayName("toDate");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toDateTime is looked up separately from toDate. Each is kept or dropped on its own,
            // so one can be described without the other.
            m = CastContext.class.getMethod("toDateTime", paramTypes);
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
            md.setName("toDateTime");
            md.setDisplayName("toDateTime");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            m = CastContext.class.getMethod("toDouble", paramTypes);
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
            md.setName("toDouble");
            md.setDisplayName("toDouble");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            m = CastContext.class.getMethod("toDoubleArray", paramTypes);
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
            md.setName("toDoubleArray");
            md.setDisplayName("toDoubleArray");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toFloat, at index 5 when all earlier lookups succeed.
            m = CastContext.class.getMethod("toFloat", paramTypes);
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
            md.setName("toFloat");
            md.setDisplayName("toFloat");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toFloatArray follows the same scalar-then-array pairing as the double converters.
            m = CastContext.class.getMethod("toFloatArray", paramTypes);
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
            md.setName("toFloatArray");
            md.setDisplayName("toFloatArray");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toInt takes a single Object. A version taking an int or Integer parameter would not
            // be found by this lookup.
            m = CastContext.class.getMethod("toInt", paramTypes);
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
            md.setName("toInt");
            md.setDisplayName("toInt");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toIntArray, at index 8 when nothing before it failed.
            m = CastContext.class.getMethod("toIntArray", paramTypes);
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
            md.setName("toIntArray");
            md.setDisplayName("toIntArray");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toLong, at index 9 when every earlier lookup succeeded.
            m = CastContext.class.getMethod("toLong", paramTypes);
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
            md.setName("toLong");
            md.setDisplayName("toLong");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toLongArray completes the numeric pairs. After it, only the two string converters
            // remain.
            m = CastContext.class.getMethod("toLongArray", paramTypes);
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
            md.setName("toLongArray");
            md.setDisplayName("toLongArray");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // Asking for a single Object parameter selects CastContext's toString(Object)
            // overload, not the inherited no-argument Object.toString(), which would need an empty
            // type array.
            m = CastContext.class.getMethod("toString", paramTypes);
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
            // The descriptor name is toString, the same as Object's method. Tools tell the two
            // apart only by the parameter list attached above.
            md.setName("toString");
            md.setDisplayName("toString");
            mds.addElement(md);
        }
        
        
        paramTypes = new Class[1];
        
        paramDescriptors = new ParameterDescriptor[1];
            
        
        paramIndex = 0;
        
        paramTypes[paramIndex] = Object.class;
            
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        
        paramDescriptors[paramIndex] = pd;
            
        paramIndex++;
        
        m = null;
        try {
            // toStringArray is the last lookup, at index 12 when all thirteen succeed.
            m = CastContext.class.getMethod("toStringArray", paramTypes);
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
            md.setName("toStringArray");
            md.setDisplayName("toStringArray");
            mds.addElement(md);
        }
        
        
    
    
    // The array is sized from the Vector after all lookups, so its length is thirteen only if
    // every lookup succeeded. For example, with toDate missing there are twelve entries, and
    // toDateTime through toStringArray each sit one index lower.
    MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
    mds.copyInto(methodDescriptors);
    return methodDescriptors;
    }

    /**  
     * Creates property descriptors of this BeanInfo. 
     * This is the implementation of the getPropertyDescriptors() method. 
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        
        
    // The array starts empty, so it is always converted to null. Null leaves property discovery to
    // the Introspector, while an empty array would declare that there are no properties.
    PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
    PropertyDescriptor pd = null;
    int propertyIndex = 0;
    
    
    if (propertyDescriptors.length == 0) propertyDescriptors = null;
    
    return propertyDescriptors;
    }
}
