/*
 * Describes the TemplateExceptionContext class to the JavaBeans Introspector, exposing its
 * throwTemplateException overloads as explicit method descriptors. Each public getter builds its
 * descriptor on the first call through a private create method and caches the result in a field.
 * The additional info comes from introspecting Object. The method list is built by looking up four
 * parameter signatures in turn; any signature that reflection cannot find is skipped. The class
 * supplies no property list, so the Introspector derives properties by its own analysis.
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

public class TemplateExceptionContextBeanInfo extends SimpleBeanInfo {
    private BeanDescriptor mBeanDescriptor;
    private BeanInfo[] mAdditionalBeanInfo;
    private MethodDescriptor[] mMethodDescriptors;
    private PropertyDescriptor[] mPropertyDescriptors;
    private int mDefaultPropertyIndex = -1;
    
    
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Built once per instance and then cached; later calls return the same object.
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
        // createPropertyDescriptors returns null, so this check succeeds and the create method
        // reruns on every call.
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
        BeanDescriptor bd = new BeanDescriptor(TemplateExceptionContext.class);
        bd.setName("TemplateExceptionContext");
        bd.setDisplayName("TemplateExceptionContext");
        bd.setShortDescription("");
        // Stores a named attribute under the key BeanDoc, readable through getValue.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
        
    }
    
    private BeanInfo[] createAdditionalBeanInfo() {
        Vector bis = new Vector();
        BeanInfo bi = null;

            bi = null;
        
        
        try {
            // Object's info covers the inherited members. A failed lookup prints its trace and
            // leaves bi null, so nothing is collected.
            bi = Introspector.getBeanInfo(Object.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        
        if (bi != null) 
            bis.addElement(bi);

        

        BeanInfo additionalBeanInfo[] = null;
        // If nothing was collected, null is returned rather than a zero-length array.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }
        
        return additionalBeanInfo;
    }

    /**
     * Each block below follows the same steps: fill paramTypes and matching ParameterDescriptors
     * position by position, resolve the Method by name and types, then wrap it and append it to
     * mds.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        Class[] paramTypes = null;
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        
        
        Vector mds = new Vector();
        Method m = null;
        MethodDescriptor md = null;
    
            
            
    
                

        // The first signature takes no arguments, so both arrays are zero-length. paramDescriptors
        // is still non-null, so the two-argument MethodDescriptor constructor is used.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
            paramIndex = 0;
            m = null;
            try {
                // getMethod matches only public methods, including inherited ones. If no exact
                // match exists, the exception is printed, m stays null, and this overload is left
                // out.
                m = TemplateExceptionContext.class.getMethod("throwTemplateException", paramTypes);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (m != null) {
                md = null;
                // paramDescriptors is assigned a fresh array just before every lookup, so this
                // branch is always the one taken.
                if (paramDescriptors != null)
                    md = new MethodDescriptor(m, paramDescriptors);
                else
                    md = new MethodDescriptor(m);

                md.setName("throwTemplateException");
                md.setDisplayName("throwTemplateException");
                mds.addElement(md);
            }
            


    
        
        // Second signature: throwTemplateException(String).
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
            paramIndex = 0;
            paramTypes[paramIndex] = String.class;
            pd = new ParameterDescriptor();
            pd.setName("message");
            // The display name is set to the parameter's fully qualified type name, not to a
            // label.
            pd.setDisplayName("java.lang.String");
            paramDescriptors[paramIndex] = pd;
            paramIndex++;
            
            m = null;
            try {
                m = TemplateExceptionContext.class.getMethod("throwTemplateException", paramTypes);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (m != null) {
                md = null;
                if (paramDescriptors != null)
                    md = new MethodDescriptor(m, paramDescriptors);
                else
                    md = new MethodDescriptor(m);

                md.setName("throwTemplateException");
                md.setDisplayName("throwTemplateException");
                mds.addElement(md);
            }
            


    
        
        // Third signature: (String, Throwable). The order of paramTypes must match the declared
        // parameter order exactly. For example, (Throwable, String) would not resolve, and that
        // overload would be dropped.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
            paramIndex = 0;
            paramTypes[paramIndex] = String.class;
            pd = new ParameterDescriptor();
            pd.setName("message");
            pd.setDisplayName("java.lang.String");
            paramDescriptors[paramIndex] = pd;
            paramIndex++;
            
            // paramIndex is now 1, so the Throwable type and its descriptor go into the second
            // slot of each array.
            paramTypes[paramIndex] = Throwable.class;
            pd = new ParameterDescriptor();
            pd.setName("t");
            pd.setDisplayName("java.lang.Throwable");
            paramDescriptors[paramIndex] = pd;
            paramIndex++;
            
            m = null;
            try {
                m = TemplateExceptionContext.class.getMethod("throwTemplateException", paramTypes);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (m != null) {
                md = null;
                if (paramDescriptors != null)
                    md = new MethodDescriptor(m, paramDescriptors);
                else
                    md = new MethodDescriptor(m);

                md.setName("throwTemplateException");
                md.setDisplayName("throwTemplateException");
                mds.addElement(md);
            }
            
    
        
        // Fourth signature: (Throwable) alone. It is distinct from the (String) overload above,
        // even though both take one argument.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
            paramIndex = 0;
            paramTypes[paramIndex] = Throwable.class;
            pd = new ParameterDescriptor();
            pd.setName("t");
            pd.setDisplayName("java.lang.Throwable");
            paramDescriptors[paramIndex] = pd;
            paramIndex++;
            
            m = null;
            try {
                m = TemplateExceptionContext.class.getMethod("throwTemplateException", paramTypes);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (m != null) {
                md = null;
                if (paramDescriptors != null)
                    md = new MethodDescriptor(m, paramDescriptors);
                else
                    md = new MethodDescriptor(m);

                md.setName("throwTemplateException");
                md.setDisplayName("throwTemplateException");
                mds.addElement(md);
            }
            
    
        
        // The array holds between zero and four descriptors, one per signature that resolved, in
        // lookup order.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        
        return methodDescriptors;
    }
    
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;

        // The array is always empty here, so null is returned. The BeanInfo contract reads null as
        // a request to find properties by automatic analysis.
        if (propertyDescriptors.length == 0)
            propertyDescriptors = null;
        
        return propertyDescriptors;
    }
}
