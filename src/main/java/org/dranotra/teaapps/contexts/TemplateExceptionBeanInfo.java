/*
 * Describes the TemplateException class to the JavaBeans Introspector. Each public getter builds
 * its descriptor on the first call through a private create method and keeps it in a field for
 * later calls. The bean descriptor names the class. The additional info comes from introspecting
 * Exception. The class declares no methods of its own and returns no property list, so the
 * Introspector derives properties by its own analysis.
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

public class TemplateExceptionBeanInfo extends SimpleBeanInfo {
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    /**
     * Never reassigned, so getDefaultPropertyIndex always reports -1.
     */
    private int mDefaultPropertyIndex = -1;
    
    
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The descriptor is built once and cached, so later callers receive the same instance and
        // any changes they make to it.
        if (this.mBeanDescriptor == null) {
            this.mBeanDescriptor = createBeanDescriptor();
        }
    
        return this.mBeanDescriptor;
    }
    
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        if (this.mAdditionalBeanInfo == null) {
            this.mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        
        return this.mAdditionalBeanInfo;
    }
    
    @Override
    public MethodDescriptor[] getMethodDescriptors() {
        if (this.mMethodDescriptors == null) {
            this.mMethodDescriptors = createMethodDescriptors();
        }
        
        return this.mMethodDescriptors;
    }
    
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // createPropertyDescriptors returns null, so this field stays null and the create method
        // runs again on every call.
        if (this.mPropertyDescriptors == null) {
            this.mPropertyDescriptors = createPropertyDescriptors();
        }
    
        return this.mPropertyDescriptors;
    }
    
    @Override
    public int getDefaultPropertyIndex() {
        // no default property
        return this.mDefaultPropertyIndex;
    }

    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(TemplateException.class);
        bd.setName("TemplateException");
        bd.setDisplayName("TemplateException");
        bd.setShortDescription("");
        // Attaches a named attribute under the key BeanDoc; tools can read it back with getValue.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
        
    }
    
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;

            bi = null;
        
        
        try {
            // Exception's info supplies the inherited methods and properties. If the lookup fails,
            // the trace is printed and bi stays null, so nothing is added.
            bi = Introspector.getBeanInfo(Exception.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        
        if (bi != null) 
            bis.addElement(bi);

        

        BeanInfo additionalBeanInfo[] = null;
        // When the lookup failed, null is returned instead of a zero-length array.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }
        
        return additionalBeanInfo;
    }

    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        
        
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
    
        // No descriptors are ever added, so this is a zero-length array. That is non-null, so it
        // does not ask the Introspector to find the methods itself.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        
        return methodDescriptors;
    }
    
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        // The array is always empty here, so null is returned, which the BeanInfo contract treats
        // as a request for automatic analysis.
        if (propertyDescriptors.length == 0)
            propertyDescriptors = null;
        
        return propertyDescriptors;
    }
}
