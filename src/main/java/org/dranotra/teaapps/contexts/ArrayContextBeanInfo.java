/*
 * Supplies java.beans introspection data for ArrayContext: a bean descriptor, Object's BeanInfo as
 * additional info, and explicit method descriptors for fifteen public signatures covering array
 * creation, element access and inspection. Each public getter builds its result on the first call
 * through a private create method and caches it in a field. createMethodDescriptors repeats one
 * pattern per signature: it fills parallel arrays of parameter types and parameter descriptors,
 * resolves the method reflectively, and adds a named MethodDescriptor to a vector, which becomes
 * the result array. Overloaded names such as createArray are told apart only by their parameter
 * type arrays. A signature that cannot be resolved is printed and left out. No properties are
 * declared, so the Introspector finds them on its own.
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

public class ArrayContextBeanInfo extends SimpleBeanInfo
{
	/**
	 * Lazily filled caches. A create method that returns null leaves its field null, so that
	 * method is run again on every call.
	 */
	private BeanDescriptor mBeanDescriptor;
	private BeanInfo[] mAdditionalBeanInfo;
	private MethodDescriptor[] mMethodDescriptors;
	private PropertyDescriptor[] mPropertyDescriptors;
	/**
	 * A value of -1 means no default property is named.
	 */
	private int mDefaultPropertyIndex = -1;
	
	public ArrayContextBeanInfo()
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
		BeanDescriptor bd = new BeanDescriptor(org.dranotra.teaapps.contexts.ArrayContext.class);
		// BeanDescriptor data
		bd.setName("ArrayContext");
		bd.setDisplayName("ArrayContext");
		bd.setShortDescription("");
		bd.setValue("BeanDoc", "4.1.2");
		// End BeanDescriptor data
		return bd;
	}
	
	/**
	 * Only Object's BeanInfo is added, so the Introspector merges Object's methods with the
	 * descriptors built below, and this class's own entries take precedence where the two overlap.
	 */
	private BeanInfo[] createAdditionalBeanInfo()
	{
		BeanInfo bi = null;
		Vector bis = new Vector();
		// Additional BeanInfo for java.lang.Object
		bi = null;
		// Any Throwable from introspection is printed. If the lookup fails, the vector stays empty
		// and the method returns null instead of an empty array.
		try {bi = Introspector.getBeanInfo(java.lang.Object.class); } catch(Throwable t){t.printStackTrace();}
		if(bi != null)
		{
			bis.addElement(bi);
		}
		BeanInfo[] additionalBeanInfo = null;
		if(bis.size() > 0)
		{
			additionalBeanInfo = new BeanInfo[bis.size()];
			bis.copyInto(additionalBeanInfo);
		}
		return additionalBeanInfo;
	}
	
	private MethodDescriptor[] createMethodDescriptors()
	{
		// paramIndex walks both arrays in step within each block and is reset to 0 at the start of
		// the next block. It must end equal to the array length, or a null slot would reach
		// getMethod.
		Class[] paramTypes = null;
		int paramIndex = 0;
		ParameterDescriptor[] paramDescriptors = null;
		ParameterDescriptor pd = null;
		Vector mds = new Vector();
		Method m = null;
		MethodDescriptor md = null;
		// Method[0] = createArray
		paramTypes = new Class[2];
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Class.class;
		pd = new ParameterDescriptor();
		pd.setName("type");
		pd.setDisplayName("java.lang.Class");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("length");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			// getMethod finds only public methods. On a mismatch, NoSuchMethodException is printed
			// and this block adds nothing, so every later descriptor moves down one index.
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createArray", paramTypes);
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
			md.setName("createArray");
			md.setDisplayName("createArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[1] = createArray
		paramTypes = new Class[2];
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Class.class;
		pd = new ParameterDescriptor();
		pd.setName("type");
		pd.setDisplayName("java.lang.Class");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int[].class;
		pd = new ParameterDescriptor();
		pd.setName("dimensions");
		pd.setDisplayName("int[]");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createArray", paramTypes);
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
			md.setName("createArray");
			md.setDisplayName("createArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[2] = createDoubleArray
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Double[].class;
		pd = new ParameterDescriptor();
		pd.setName("doubles");
		pd.setDisplayName("java.lang.Double[]");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createDoubleArray", paramTypes);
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
			md.setName("createDoubleArray");
			md.setDisplayName("createDoubleArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[3] = createDoubleArray
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("length");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createDoubleArray", paramTypes);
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
			md.setName("createDoubleArray");
			md.setDisplayName("createDoubleArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[4] = createIntArray
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("length");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createIntArray", paramTypes);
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
			md.setName("createIntArray");
			md.setDisplayName("createIntArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[5] = createIntArray
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Integer[].class;
		pd = new ParameterDescriptor();
		pd.setName("integers");
		pd.setDisplayName("java.lang.Integer[]");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("createIntArray", paramTypes);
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
			md.setName("createIntArray");
			md.setDisplayName("createIntArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[6] = getArrayElement
		paramTypes = new Class[2];
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("getArrayElement", paramTypes);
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
			md.setName("getArrayElement");
			md.setDisplayName("getArrayElement");
			// End Method data
			mds.addElement(md);
		}
		// Method[7] = getArrayLength
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("getArrayLength", paramTypes);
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
			md.setName("getArrayLength");
			md.setDisplayName("getArrayLength");
			// End Method data
			mds.addElement(md);
		}
		// Method[8] = getComponentType
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("getComponentType", paramTypes);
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
			md.setName("getComponentType");
			md.setDisplayName("getComponentType");
			// End Method data
			mds.addElement(md);
		}
		// Method[9] = getDimensions
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("getDimensions", paramTypes);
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
			md.setName("getDimensions");
			md.setDisplayName("getDimensions");
			// End Method data
			mds.addElement(md);
		}
		// Method[10] = getRootComponentType
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("getRootComponentType", paramTypes);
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
			md.setName("getRootComponentType");
			md.setDisplayName("getRootComponentType");
			// End Method data
			mds.addElement(md);
		}
		// Method[11] = isArray
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("isArray", paramTypes);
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
			md.setName("isArray");
			md.setDisplayName("isArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[12] = setArrayElement
		paramTypes = new Class[3];
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("array");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = java.lang.Object.class;
		pd = new ParameterDescriptor();
		pd.setName("value");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("setArrayElement", paramTypes);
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
			md.setName("setArrayElement");
			md.setDisplayName("setArrayElement");
			// End Method data
			mds.addElement(md);
		}
		// Method[13] = setDoubleInArray
		paramTypes = new Class[3];
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;
		paramTypes[paramIndex] = double[].class;
		pd = new ParameterDescriptor();
		pd.setName("doubleArray");
		pd.setDisplayName("double[]");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = double.class;
		pd = new ParameterDescriptor();
		pd.setName("value");
		pd.setDisplayName("double");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("setDoubleInArray", paramTypes);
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
			md.setName("setDoubleInArray");
			md.setDisplayName("setDoubleInArray");
			// End Method data
			mds.addElement(md);
		}
		// Method[14] = setIntInArray
		paramTypes = new Class[3];
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;
		paramTypes[paramIndex] = int[].class;
		pd = new ParameterDescriptor();
		pd.setName("intArray");
		pd.setDisplayName("int[]");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("value");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;
		m = null;
		try
		{
			m = org.dranotra.teaapps.contexts.ArrayContext.class.getMethod("setIntInArray", paramTypes);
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
			md.setName("setIntInArray");
			md.setDisplayName("setIntInArray");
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
		// The empty array becomes null because a null result asks the Introspector to derive
		// properties automatically, whereas an empty array would state that ArrayContext has no
		// properties.
		if(propertyDescriptors.length == 0)
		{
			// No properties are described
			propertyDescriptors = null;
		}
		return propertyDescriptors;
	}
	
}
