/*
 * Describes the MapContext class to the JavaBeans Introspector. Each public getter builds its
 * descriptor set on first use with a private create method and keeps the result in a field for
 * later calls. The method descriptors come from reflective lookups of MapContext's public methods
 * by name and exact parameter types, each paired with named parameter descriptors. A lookup that
 * throws is printed to standard error and that method is left out. The additional bean info is the
 * Introspector's view of Object, and no property descriptors are supplied. The getters can be
 * called in any order, since each touches only its own cached field.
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
import java.util.SortedMap;
import java.util.Vector;

import org.dranotra.trove.util.PropertyMap;

/*================================================================================
 * The BeanInfo class encapsulates the following information about the JavaBeans.
 *
 * class: org.dranotra.teaapps.contexts.MapContext
 *
 * Methods
 * --------
 * A method descriptor consists of a string naming the method, a reference to
 * the method object as a class.method, and a set of parameter descriptors.
 * Named parameters are used to describe the parameter.
 *
 *=========================================================================*/


public class MapContextBeanInfo 
    extends SimpleBeanInfo
{
    
    /**
     * Cached result of createBeanDescriptor; it is null until getBeanDescriptor is first called.
     */
    private BeanDescriptor mBeanDescriptor;
    
    /**
     * Cached additional bean info. It stays null when createAdditionalBeanInfo returns null, which
     * makes getAdditionalBeanInfo rebuild it on each call.
     */
    private BeanInfo[] mAdditionalBeanInfo;
    
    /**
     * Cached method descriptors. Once set, this is never replaced, because createMethodDescriptors
     * returns an array, possibly empty, and never null.
     */
    private MethodDescriptor[] mMethodDescriptors;
    
    /**
     * Cached property descriptors. createPropertyDescriptors always returns null, so this field
     * never becomes non-null.
     */
    private PropertyDescriptor[] mPropertyDescriptors;
    
    /**
     * Nothing in this class assigns this after initialization, so it stays -1, the BeanInfo value
     * for having no default property.
     */
    private int mDefaultPropertyIndex = -1;
    
    /**
     * Built on first call and kept; later calls return the same descriptor instance, so changes a
     * caller makes to it are seen by every later caller.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }
    
    /**
     * Returns the cached array itself, not a copy, so an element a caller replaces is seen by
     * later callers. When the Object introspection failed, the result is null and the next call
     * tries again.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        return mAdditionalBeanInfo;
    }
    
    /**
     * Follows the same lazy pattern. The array holds one descriptor per MapContext method that the
     * reflective lookups found, in the order they were built, and every caller shares it.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Because createPropertyDescriptors always yields null, the null test is true on every
        // call. This method therefore re-runs it each time and always returns null.
        if (mPropertyDescriptors == null) {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }
    
    /**
     * Gets the default property index set in create
     * @return The index value or -1
     */
    public int getDefaultPropertyIndex() {
        return mDefaultPropertyIndex;
    }
    
    /**
     * Builds a descriptor for MapContext whose programmatic and display names are both
     * "MapContext", with an empty short description and one named attribute, "BeanDoc", that tools
     * can read back with getValue.
     */
    private BeanDescriptor createBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor( org.dranotra.teaapps.contexts.MapContext.class );
        bd.setName("MapContext");
        bd.setDisplayName("MapContext");
        bd.setShortDescription("");
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }
    
    /**
     * Collects the Introspector's BeanInfo for Object, so tools see Object's members alongside
     * MapContext's. The result is a one-element array on success and null on failure, never an
     * empty array.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        // populate the list of additional beanInfo
        Vector bis = new Vector();
        
        // bean info for parent of object
        BeanInfo bi = null;
        
        bi = null;
        try {
            // Catching Throwable means an IntrospectionException or any other error only prints a
            // stack trace and leaves the list empty, instead of making getAdditionalBeanInfo fail.
            bi = Introspector.getBeanInfo(java.lang.Object.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (bi != null) {
            bis.addElement(bi);
        }
        
        
        BeanInfo[] additionalBeanInfo = null;
        // Example: one successful lookup gives size 1 and a one-element array; zero lookups give
        // the null return below.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            // copyInto needs a target array at least as long as the Vector, which sizing it from
            // bis.size() guarantees.
            bis.copyInto(additionalBeanInfo);
        }
        return additionalBeanInfo;
    }
    
    
    /**
     * Builds one MethodDescriptor per MapContext method by repeating the same steps. It allocates
     * type and parameter-descriptor arrays sized exactly to the method's parameter count. It fills
     * each slot with the parameter's class and a ParameterDescriptor whose display name is that
     * class's full name. It looks the method up with getMethod and, on success, wraps it with its
     * parameter descriptors and sets its name and display name. Lookups run in alphabetical order
     * of method name, and every lookup except the three no-argument factories passes a map as the
     * first parameter.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        
        // local use
        Class[] paramTypes = null;
        // paramIndex counts the filled slots. Each block resets it to zero before filling its
        // arrays, so the value left over from the previous block never matters.
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;
        
        // vector for all method descriptors
        Vector mds = new Vector();
        
        // local for creating method descriptors
        Method m = null;
        MethodDescriptor md = null;
        
        // methods
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        // A new ParameterDescriptor is made for each slot because each one carries its own name.
        // Reusing one object would give every slot the last name set.
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            // getMethod finds only public methods, including inherited ones, with exactly these
            // parameter types. A NoSuchMethodException or SecurityException lands in the catch,
            // prints, and leaves m null, so this method is skipped without stopping the rest.
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("clear", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Only a found method is recorded, so a skipped one makes the final array shorter rather
        // than leaving a gap.
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                // The parameter descriptors carry the parameter names in declaration order. Their
                // positions must line up with the paramTypes entries used for the lookup.
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("clear");
            md.setDisplayName("clear");
            mds.addElement(md);
        }
        
        // containsKey takes two parameters, so both arrays have length 2 and the second slot holds
        // the key's type, Object.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for key
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("key");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("containsKey", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("containsKey");
            md.setDisplayName("containsKey");
            mds.addElement(md);
        }
        
        // containsValue mirrors containsKey and differs only in the second parameter's descriptor
        // name, value.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for value
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("containsValue", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("containsValue");
            md.setDisplayName("containsValue");
            mds.addElement(md);
        }
        
        // With zero-length arrays no slot is filled, so getMethod looks up the no-argument
        // createHashMap.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        
        paramIndex = 0;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("createHashMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("createHashMap");
            md.setDisplayName("createHashMap");
            mds.addElement(md);
        }
        
        // This is the first of three createPropertyMap overloads, the one with no arguments. The
        // descriptor set ends up with three entries named createPropertyMap, told apart only by
        // their Method and parameter descriptors.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        
        paramIndex = 0;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("createPropertyMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("createPropertyMap");
            md.setDisplayName("createPropertyMap");
            mds.addElement(md);
        }
        
        // The second createPropertyMap overload takes a single Map. The name set below matches the
        // first overload, so a tool must inspect the parameter types to pick between them.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("createPropertyMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("createPropertyMap");
            md.setDisplayName("createPropertyMap");
            mds.addElement(md);
        }
        
        // The third createPropertyMap overload takes a Map plus a String whose descriptor keeps
        // the spelling seperator as written.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for seperator
        paramTypes[paramIndex] = java.lang.String.class;
        
        pd = new ParameterDescriptor();
        pd.setName("seperator");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("createPropertyMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("createPropertyMap");
            md.setDisplayName("createPropertyMap");
            mds.addElement(md);
        }
        
        // The no-argument createSortedMap is built exactly like createHashMap.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        
        paramIndex = 0;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("createSortedMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("createSortedMap");
            md.setDisplayName("createSortedMap");
            mds.addElement(md);
        }
        
        // entrySet, getKeys, getKeysAsStrings, keySet, size and values each take a single Map and
        // use this same one-slot pattern.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("entrySet", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("entrySet");
            md.setDisplayName("entrySet");
            mds.addElement(md);
        }
        
        // firstKey is declared with a SortedMap parameter, so the lookup must use SortedMap.class.
        // getMethod requires exact parameter types, not assignable ones, so Map.class would not
        // match.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.SortedMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.SortedMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("firstKey", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("firstKey");
            md.setDisplayName("firstKey");
            mds.addElement(md);
        }
        
        // getKeys takes just the Map and follows the one-slot pattern.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("getKeys", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("getKeys");
            md.setDisplayName("getKeys");
            mds.addElement(md);
        }
        
        // getKeysAsStrings takes the same single Map as getKeys and differs only in the method
        // name looked up.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("getKeysAsStrings", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("getKeysAsStrings");
            md.setDisplayName("getKeysAsStrings");
            mds.addElement(md);
        }
        
        // headMap takes a SortedMap and an upper key named toKey, typed Object so any key class
        // fits the signature.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.SortedMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.SortedMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for toKey
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("toKey");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("headMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("headMap");
            md.setDisplayName("headMap");
            mds.addElement(md);
        }
        
        // keySet takes just the Map.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("keySet", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("keySet");
            md.setDisplayName("keySet");
            mds.addElement(md);
        }
        
        // lastKey mirrors firstKey and also needs SortedMap.class for the lookup.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.SortedMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.SortedMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("lastKey", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("lastKey");
            md.setDisplayName("lastKey");
            mds.addElement(md);
        }
        
        // put is one of only two three-parameter lookups, the other being the SortedMap subMap.
        // Map, key and value fill slots 0, 1 and 2 as paramIndex advances.
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for key
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("key");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for value
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("put", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("put");
            md.setDisplayName("put");
            mds.addElement(md);
        }
        
        // putAll is the one method whose first parameter is not named map. Both slots are Map, so
        // only the descriptor names, mapToAddTo then mapToAdd, tell the two apart.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for mapToAddTo
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("mapToAddTo");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for mapToAdd
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("mapToAdd");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("putAll", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("putAll");
            md.setDisplayName("putAll");
            mds.addElement(md);
        }
        
        // remove takes the map and the key, laid out like containsKey.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for key
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("key");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("remove", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("remove");
            md.setDisplayName("remove");
            mds.addElement(md);
        }
        
        // size takes only the map.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("size", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("size");
            md.setDisplayName("size");
            mds.addElement(md);
        }
        
        // The first subMap overload takes a PropertyMap and a String name. It shares the name
        // subMap with the SortedMap overload built next, and the class of the first parameter is
        // what distinguishes them.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = org.dranotra.trove.util.PropertyMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("org.dranotra.trove.util.PropertyMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for name
        paramTypes[paramIndex] = java.lang.String.class;
        
        pd = new ParameterDescriptor();
        pd.setName("name");
        pd.setDisplayName("java.lang.String");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("subMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("subMap");
            md.setDisplayName("subMap");
            mds.addElement(md);
        }
        
        // The second subMap overload has three slots: the SortedMap, then fromKey and toKey, both
        // typed Object.
        paramTypes = new Class[3];
        paramDescriptors = new ParameterDescriptor[3];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.SortedMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.SortedMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for fromKey
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("fromKey");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for toKey
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("toKey");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("subMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("subMap");
            md.setDisplayName("subMap");
            mds.addElement(md);
        }
        
        // subMapKeysAsStrings and subMapKeySet below both take a single PropertyMap, so their
        // lookups use PropertyMap.class, not Map.class.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = org.dranotra.trove.util.PropertyMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("org.dranotra.trove.util.PropertyMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("subMapKeysAsStrings", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("subMapKeysAsStrings");
            md.setDisplayName("subMapKeysAsStrings");
            mds.addElement(md);
        }
        
        // subMapKeySet has the same one-PropertyMap signature as subMapKeysAsStrings.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = org.dranotra.trove.util.PropertyMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("org.dranotra.trove.util.PropertyMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("subMapKeySet", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("subMapKeySet");
            md.setDisplayName("subMapKeySet");
            mds.addElement(md);
        }
        
        // tailMap takes the SortedMap and a lower bound named fromKey, the counterpart of
        // headMap's toKey.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.SortedMap.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.SortedMap");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        // setup param for fromKey
        paramTypes[paramIndex] = java.lang.Object.class;
        
        pd = new ParameterDescriptor();
        pd.setName("fromKey");
        pd.setDisplayName("java.lang.Object");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("tailMap", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("tailMap");
            md.setDisplayName("tailMap");
            mds.addElement(md);
        }
        
        // values closes the alphabetical run of lookups with the one-Map pattern.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        
        // setup param for map
        paramIndex = 0;
        paramTypes[paramIndex] = java.util.Map.class;
        
        pd = new ParameterDescriptor();
        pd.setName("map");
        pd.setDisplayName("java.util.Map");
        paramDescriptors[paramIndex] = pd;
        
        paramIndex++;
        
        m = null;
        try {
            m = org.dranotra.teaapps.contexts.MapContext.class.getMethod("values", paramTypes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            md.setName("values");
            md.setDisplayName("values");
            mds.addElement(md);
        }
        
        // The result length equals the number of successful lookups, at most 25. If every lookup
        // failed, it is a zero-length array, which getMethodDescriptors still caches because it is
        // not null.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }
    
    
    /**
     * Returns null in every case because the zero-length array is replaced by null immediately.
     * Under the BeanInfo contract, a null property descriptor array tells the Introspector to
     * discover MapContext's properties by its own reflection.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[0];
        PropertyDescriptor pd = null;
        int propertyIndex = 0;
        
        if (propertyDescriptors.length == 0) {
            propertyDescriptors = null;
        }
        
        return propertyDescriptors;
    }
    
}
