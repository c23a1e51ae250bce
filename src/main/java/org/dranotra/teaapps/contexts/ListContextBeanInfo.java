/*
 * Describes ListContext to the JavaBeans Introspector through a bean descriptor, Object's
 * introspected BeanInfo as additional information, and a hand-built list of method descriptors,
 * while reporting no properties and no default property. Each public getter fills its field on
 * first use by calling the matching private create method, then returns the stored value. The
 * method list is built by looking up each expected ListContext signature by reflection. A failed
 * lookup is printed to standard error and that method is left out, while the remaining lookups
 * still run. Property descriptors come back as null, and so does the additional info when
 * introspecting Object fails.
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
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * BeanInfo class for ListContext.
 *
 * @see ListContext
 */
public class ListContextBeanInfo extends SimpleBeanInfo {
	/**
	 * Built once by getBeanDescriptor and returned unchanged on every later call.
	 */
	private BeanDescriptor mBeanDescriptor;
	/**
	 * Stays null when introspecting Object fails, so in that case each call to
	 * getAdditionalBeanInfo runs the lookup again.
	 */
	private BeanInfo[] mAdditionalBeanInfo;
	/**
	 * The same array is handed to every caller, so callers must treat it as read-only.
	 * createMethodDescriptors never returns null, so it is built only once.
	 */
	private MethodDescriptor[] mMethodDescriptors;
	/**
	 * createPropertyDescriptors always returns null, so this field stays null and every call to
	 * getPropertyDescriptors runs the builder again.
	 */
	private PropertyDescriptor[] mPropertyDescriptors;
	/**
	 * Never assigned elsewhere; -1 tells the Introspector there is no default property.
	 */
	private int mDefaultPropertyIndex = -1;

	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The descriptor is built on first request rather than in a constructor, so merely
		// creating this BeanInfo does no work.
		if (mBeanDescriptor == null) {
			mBeanDescriptor = createBeanDescriptor();
		}
		return mBeanDescriptor;
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// A null field means either not yet built or built as null; the two cases are not told
		// apart.
		if (mAdditionalBeanInfo == null) {
			mAdditionalBeanInfo = createAdditionalBeanInfo();
		}
		return mAdditionalBeanInfo;
	}

	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		if (mMethodDescriptors == null) {
			mMethodDescriptors = createMethodDescriptors();
		}
		return mMethodDescriptors;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		if (mPropertyDescriptors == null) {
			mPropertyDescriptors = createPropertyDescriptors();
		}
		// Always null here, which under the BeanInfo contract means property information should
		// come from the Introspector's own analysis of ListContext.
		return mPropertyDescriptors;
	}

	@Override
	public int getDefaultPropertyIndex() {
		return mDefaultPropertyIndex;
	}

	private BeanDescriptor createBeanDescriptor() {
		// Ties the descriptor to ListContext itself, with no customizer class.
		BeanDescriptor bd = new BeanDescriptor(ListContext.class);

		bd.setName("ListContext");
		bd.setDisplayName("ListContext");
		bd.setShortDescription("");
		// Attaches a named attribute to the descriptor that can be read back with
		// getValue("BeanDoc").
		bd.setValue("BeanDoc", "4.1.2");

		return bd;
	}

	private BeanInfo[] createAdditionalBeanInfo() {
		Vector bis = new Vector();

		BeanInfo bi = null;

		bi = null;
		try {
			// Introspecting Object yields the methods and properties every class inherits, such as
			// getClass. Under the BeanInfo contract, when additional info conflicts with this
			// class's own descriptors, this class's information takes precedence.
			bi = Introspector.getBeanInfo(Object.class);
		}
		catch (Throwable t) {
			// Any failure, including an IntrospectionException, only prints a stack trace and
			// leaves bi null.
			t.printStackTrace();
		}
		if (bi != null) {
			bis.addElement(bi);
		}

		BeanInfo[] additionalBeanInfo = null;
		// If Object's info was found, the result is a one-element array; otherwise it is null, not
		// an empty array.
		if (bis.size() > 0) {
			additionalBeanInfo = new BeanInfo[bis.size()];
			bis.copyInto(additionalBeanInfo);
		}

		return additionalBeanInfo;
	}

	private MethodDescriptor[] createMethodDescriptors() {
		// These locals are reused by every block below, and each block reassigns paramTypes and
		// paramDescriptors to fresh arrays before filling them.
		Class[] paramTypes = null;
		int paramIndex = 0;
		ParameterDescriptor[] paramDescriptors = null;
		ParameterDescriptor pd = null;
		Vector mds = new Vector();

		Method m = null;
		MethodDescriptor md = null;

	// method: add
		// create MethodDescriptor for: add(List, int, Object)
		paramTypes = new Class[3];
		// paramDescriptors runs parallel to paramTypes: entry i names the parameter whose type is
		// in paramTypes[i]. Both arrays must have the signature's length and order, here 3 for
		// add(List, int, Object).
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		// Name is the parameter name shown by tools; the display name is set to the parameter's
		// type name.
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		// int.class matches only a primitive int parameter, so an add taking Integer at this
		// position would not be found and this descriptor would be dropped.
		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("value");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			// getMethod finds a public method, declared or inherited, whose parameter types match
			// paramTypes exactly; any mismatch throws NoSuchMethodException.
			m = ListContext.class.getMethod(
				"add", paramTypes);
		}
		catch (Throwable t) {
			// Failure only prints. m stays null, the block below adds nothing, and the final array
			// comes out one entry shorter.
			t.printStackTrace();
		}
		if (m != null) {
			md = null;
			if (paramDescriptors != null) {
				// Passing paramDescriptors attaches the parameter names, because a Method by
				// itself carries only parameter types.
				md = new MethodDescriptor(m, paramDescriptors);
			}
			else {
				md = new MethodDescriptor(m);
			}
			// Both add overloads get the same name "add" and are told apart only by their
			// parameter types.
			md.setName("add");
			md.setDisplayName("add");

			mds.addElement(md);
		}
		// create MethodDescriptor for: add(List, Object)
		paramTypes = new Class[2];
		// The two-argument add overload follows the same steps, with no index parameter.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("value");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"add", paramTypes);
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
			md.setName("add");
			md.setDisplayName("add");

			mds.addElement(md);
		}
	// method: addAll
		// create MethodDescriptor for: addAll(List, Collection)
		paramTypes = new Class[2];
		// Unlike the one-list methods, these parameters are named listToAddTo and collectionToAdd.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("listToAddTo");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Collection.class;
		pd = new ParameterDescriptor();
		pd.setName("collectionToAdd");
		pd.setDisplayName("java.util.Collection");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			// Resolves to addAll(List, Collection); the three-argument overload below is looked up
			// separately.
			m = ListContext.class.getMethod(
				"addAll", paramTypes);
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
			md.setName("addAll");
			md.setDisplayName("addAll");

			mds.addElement(md);
		}
		// create MethodDescriptor for: addAll(List, int, Collection)
		paramTypes = new Class[3];
		// In this overload the int must sit second in paramTypes to match the order addAll(List,
		// int, Collection).
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("listToAddTo");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Collection.class;
		pd = new ParameterDescriptor();
		pd.setName("collectionToAdd");
		pd.setDisplayName("java.util.Collection");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"addAll", paramTypes);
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
			md.setName("addAll");
			md.setDisplayName("addAll");

			mds.addElement(md);
		}
	// method: clear
		// create MethodDescriptor for: clear(List)
		paramTypes = new Class[1];
		// One-element arrays, because clear takes only the list.
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"clear", paramTypes);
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
			md.setName("clear");
			md.setDisplayName("clear");

			mds.addElement(md);
		}
	// method: contains
		// create MethodDescriptor for: contains(List, Object)
		paramTypes = new Class[2];
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("obj");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			// Looked up with Object.class, so a contains declared with a narrower second parameter
			// type would not match.
			m = ListContext.class.getMethod(
				"contains", paramTypes);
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
			md.setName("contains");
			md.setDisplayName("contains");

			mds.addElement(md);
		}
	// method: containsAll
		// create MethodDescriptor for: containsAll(List, Collection)
		paramTypes = new Class[2];
		// containsAll takes a Collection, so Collection.class is needed here; List.class would not
		// match it.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Collection.class;
		pd = new ParameterDescriptor();
		pd.setName("collection");
		pd.setDisplayName("java.util.Collection");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"containsAll", paramTypes);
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
			md.setName("containsAll");
			md.setDisplayName("containsAll");

			mds.addElement(md);
		}
	// method: createArrayList
		// create MethodDescriptor for: createArrayList()
		paramTypes = new Class[0];
		// Zero-length arrays, not null, make getMethod find the no-argument createArrayList and
		// give MethodDescriptor an empty parameter list.
		paramDescriptors = new ParameterDescriptor[0];
		paramIndex = 0;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"createArrayList", paramTypes);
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
			md.setName("createArrayList");
			md.setDisplayName("createArrayList");

			mds.addElement(md);
		}
	// method: indexOf
		// create MethodDescriptor for: indexOf(List, Object)
		paramTypes = new Class[2];
		// indexOf has the same shape as contains, (List, Object); only the looked-up name differs.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("obj");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"indexOf", paramTypes);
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
			md.setName("indexOf");
			md.setDisplayName("indexOf");

			mds.addElement(md);
		}
	// method: lastIndexOf
		// create MethodDescriptor for: lastIndexOf(List, Object)
		paramTypes = new Class[2];
		// lastIndexOf is looked up with the same (List, Object) types as indexOf.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("obj");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"lastIndexOf", paramTypes);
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
			md.setName("lastIndexOf");
			md.setDisplayName("lastIndexOf");

			mds.addElement(md);
		}
	// method: remove
		// create MethodDescriptor for: remove(List, int)
		paramTypes = new Class[2];
		// The int.class entry here and the Object.class entry in the next block are what keep the
		// two remove lookups from resolving to the same method.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"remove", paramTypes);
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
			md.setName("remove");
			md.setDisplayName("remove");

			mds.addElement(md);
		}
		// create MethodDescriptor for: remove(List, Object)
		paramTypes = new Class[2];
		// Second remove overload, matched only by an Object second parameter, e.g. remove(list,
		// "x") as opposed to remove(list, 2).
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("obj");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"remove", paramTypes);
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
			md.setName("remove");
			md.setDisplayName("remove");

			mds.addElement(md);
		}
	// method: removeAll
		// create MethodDescriptor for: removeAll(List, Collection)
		paramTypes = new Class[2];
		// Parameter names here are list and collection, not the listToAddTo and collectionToAdd
		// used by addAll.
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Collection.class;
		pd = new ParameterDescriptor();
		pd.setName("collection");
		pd.setDisplayName("java.util.Collection");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"removeAll", paramTypes);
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
			md.setName("removeAll");
			md.setDisplayName("removeAll");

			mds.addElement(md);
		}
	// method: set
		// create MethodDescriptor for: set(List, int, Object)
		paramTypes = new Class[3];
		// The value parameter is named obj here but value in add; these names are labels for tools
		// and have no effect on the lookup.
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("index");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = Object.class;
		pd = new ParameterDescriptor();
		pd.setName("obj");
		pd.setDisplayName("java.lang.Object");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"set", paramTypes);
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
			md.setName("set");
			md.setDisplayName("set");

			mds.addElement(md);
		}
	// method: size
		// create MethodDescriptor for: size(List)
		paramTypes = new Class[1];
		paramDescriptors = new ParameterDescriptor[1];
		paramIndex = 0;

		// size takes only the list, so the arrays have one element.
		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"size", paramTypes);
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
			md.setName("size");
			md.setDisplayName("size");

			mds.addElement(md);
		}
	// method: subList
		// create MethodDescriptor for: subList(List, int, int)
		paramTypes = new Class[3];
		paramDescriptors = new ParameterDescriptor[3];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		// fromIndex and toIndex are both int. Swapping these two descriptors would mislabel the
		// parameters without breaking the lookup, since only the types are matched.
		pd.setName("fromIndex");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		paramTypes[paramIndex] = int.class;
		pd = new ParameterDescriptor();
		pd.setName("toIndex");
		pd.setDisplayName("int");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			m = ListContext.class.getMethod(
				"subList", paramTypes);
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
			md.setName("subList");
			md.setDisplayName("subList");

			mds.addElement(md);
		}
	// method: toArray
		// create MethodDescriptor for: toArray(List, Class)
		paramTypes = new Class[2];
		paramDescriptors = new ParameterDescriptor[2];
		paramIndex = 0;

		paramTypes[paramIndex] = List.class;
		pd = new ParameterDescriptor();
		pd.setName("list");
		pd.setDisplayName("java.util.List");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		// Class.class matches a parameter declared as Class, including a generic Class<T> after
		// erasure.
		paramTypes[paramIndex] = Class.class;
		pd = new ParameterDescriptor();
		pd.setName("arrayType");
		pd.setDisplayName("java.lang.Class");
		paramDescriptors[paramIndex] = pd;
		paramIndex++;

		m = null;
		try {
			// This is the last lookup, so any descriptor added below it must come before the copy
			// into the result array.
			m = ListContext.class.getMethod(
				"toArray", paramTypes);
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
			md.setName("toArray");
			md.setDisplayName("toArray");

			mds.addElement(md);
		}

		// The array length equals the number of methods found, from 0 up to 17, in the order of
		// the blocks above. When none are found it is empty but not null, so it is still cached.
		MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
		mds.copyInto(methodDescriptors);
		return methodDescriptors;
	}

	private PropertyDescriptor[] createPropertyDescriptors() {
		// Starts empty and is replaced by null on the next check, so this method always returns
		// null.
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
		PropertyDescriptor pd = null;

		int propertyIndex = 0;

		if (propertyDescriptors.length == 0) {
			propertyDescriptors = null;
		}
		return propertyDescriptors;
	}
}
