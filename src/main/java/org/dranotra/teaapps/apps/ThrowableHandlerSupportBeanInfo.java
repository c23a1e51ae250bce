/*
 * Supplies java.beans introspection data for ThrowableHandlerSupport: a bean descriptor, method
 * descriptors for handleThrowables(Throwable) and init(ContextConfig), and additional BeanInfo
 * taken from ThrowableHandler and Object. Each public getter builds its result on the first call
 * through the matching private create method and keeps it in a field for later calls. A reflection
 * failure is printed and only the affected entry is dropped, so the rest of the data is still
 * built. No properties are declared, which leaves property discovery to the Introspector's own
 * analysis.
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

import org.dranotra.teaapps.ContextConfig;

public class ThrowableHandlerSupportBeanInfo extends SimpleBeanInfo
{
	/**
	 * Caches filled lazily by the getters. When a create method returns null, its field stays
	 * null, so that create method runs again on every later call.
	 */
	private BeanDescriptor mBeanDescriptor;
	private BeanInfo[] mAdditionalBeanInfo;
	private MethodDescriptor[] mMethodDescriptors;
	private PropertyDescriptor[] mPropertyDescriptors;
	/**
	 * A value of -1 tells the Introspector that no property is the default one.
	 */
	private int mDefaultPropertyIndex = -1;
	
	public ThrowableHandlerSupportBeanInfo()
	{
	}
	
	// Get Bean Descriptor
	public BeanDescriptor getBeanDescriptor()
	{
		if(mBeanDescriptor == null)
		{
			mBeanDescriptor = createBeanDescriptor();
		}
		return mBeanDescriptor;
	}
	
	// Get custom additional BeanInfo
	public BeanInfo[] getAdditionalBeanInfo()
	{
		if(mAdditionalBeanInfo == null)
		{
			mAdditionalBeanInfo = createAdditionalBeanInfo();
		}
		return mAdditionalBeanInfo;
	}
	
	// Get Method Descriptors
	public MethodDescriptor[] getMethodDescriptors()
	{
		if(mMethodDescriptors == null)
		{
			mMethodDescriptors = createMethodDescriptors();
		}
		return mMethodDescriptors;
	}
	
	// Get Property Descriptors
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		if(mPropertyDescriptors == null)
		{
			mPropertyDescriptors = createPropertyDescriptors();
		}
		return mPropertyDescriptors;
	}
	
	public int getDefaultPropertyIndex()
	{
		return mDefaultPropertyIndex;
	}
	
	private BeanDescriptor createBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor(org.dranotra.teaapps.apps.ThrowableHandlerSupport.class);
		// BeanDescriptor data
		bd.setName("ThrowableHandlerSupport");
		bd.setDisplayName("ThrowableHandlerSupport");
		bd.setShortDescription("");
		bd.setValue("BeanDoc", "4.1.2");
		// End BeanDescriptor data
		return bd;
	}
	
	/**
	 * The Introspector merges these objects with this class's own descriptors. This class's
	 * entries take precedence, and among the additional objects later array elements win over
	 * earlier ones, so Object's entry ranks above ThrowableHandler's.
	 */
	private BeanInfo[] createAdditionalBeanInfo()
	{
		BeanInfo bi = null;
		Vector bis = new Vector();
		// Additional BeanInfo for org.dranotra.teaapps.apps.ThrowableHandler
		bi = null;
		// Any Throwable thrown by introspection is printed and that entry is skipped, so one
		// failing class does not stop the other from being added.
		try {bi = Introspector.getBeanInfo(org.dranotra.teaapps.apps.ThrowableHandler.class); } catch(Throwable t){t.printStackTrace();}
		if(bi != null)
		{
			bis.addElement(bi);
		}
		// Additional BeanInfo for java.lang.Object
		bi = null;
		try {bi = Introspector.getBeanInfo(java.lang.Object.class); } catch(Throwable t){t.printStackTrace();}
		if(bi != null)
		{
			bis.addElement(bi);
		}
		BeanInfo[] additionalBeanInfo = null;
		// If both lookups fail, null is returned instead of an empty array, and the getter will
		// try again on its next call.
		if(bis.size() > 0)
		{
			additionalBeanInfo = new BeanInfo[bis.size()];
			bis.copyInto(additionalBeanInfo);
		}
		return additionalBeanInfo;
	}
	
	private MethodDescriptor[] createMethodDescriptors()
	{
		// Each block below fills two parallel arrays. paramTypes picks the overload through
		// getMethod, and paramDescriptors names each parameter, so both must keep the same length
		// and order as the real signature.
		Class[] paramTypes = null;
		int paramIndex = 0;
		ParameterDescriptor[] paramDescriptors = null;
		ParameterDescriptor pd = null;
		Vector mds = new Vector();
		Method m = null;
		MethodDescriptor md = null;
		// Method[0] = handleThrowables
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Throwable.class;
		pd = new ParameterDescriptor();
		pd.setName("throwable");
		pd.setDisplayName("java.lang.Throwable");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			// getMethod matches only public methods, inherited ones included, with these exact
			// parameter types. If there is no match, NoSuchMethodException is printed and this
			// descriptor is left out.
			m = org.dranotra.teaapps.apps.ThrowableHandlerSupport.class.getMethod("handleThrowables", paramTypes);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		if(m != null)
		{
			md = null;
			if(paramDescriptors != null)
			{
				md = new MethodDescriptor(m, paramDescriptors);
			}
			else
			{
				md = new MethodDescriptor(m);
			}
			// Method data
			md.setName("handleThrowables");
			md.setDisplayName("handleThrowables");
			// End Method data
			mds.addElement(md);
		}
		// Method[1] = init
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = org.dranotra.teaapps.ContextConfig.class;
		pd = new ParameterDescriptor();
		pd.setName("config");
		pd.setDisplayName("org.dranotra.teaapps.ContextConfig");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.apps.ThrowableHandlerSupport.class.getMethod("init", paramTypes);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		if(m != null)
		{
			md = null;
			if(paramDescriptors != null)
			{
				md = new MethodDescriptor(m, paramDescriptors);
			}
			else
			{
				md = new MethodDescriptor(m);
			}
			// Method data
			md.setName("init");
			md.setDisplayName("init");
			// End Method data
			mds.addElement(md);
		}
		// Return method descriptors
		MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
		mds.copyInto(methodDescriptors);
		return methodDescriptors;
	}
	
	private PropertyDescriptor[] createPropertyDescriptors()
	{
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
		int propertyIndex = 0;
		PropertyDescriptor pd = null;
		// The empty array is replaced with null because a null result tells the Introspector to
		// find properties by automatic analysis, while an empty array would declare that the bean
		// has none.
		if(propertyDescriptors.length == 0)
		{
			// No properties are described
			propertyDescriptors = null;
		}
		return propertyDescriptors;
	}
	
}
