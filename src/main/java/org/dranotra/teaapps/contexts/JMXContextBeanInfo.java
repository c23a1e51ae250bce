/*
 * Describes the JMXContext class to the JavaBeans Introspector. It supplies a bean descriptor,
 * method descriptors for twenty named public methods, property descriptors for ten read-only and
 * four write-only properties, and the bean info of Object as additional info. Each public getter
 * builds its value once through a private create method and keeps the result in a field, so later
 * calls return the same object. The create methods look each method up by reflection by name; a
 * lookup that throws is printed and left out, so the arrays hold only what JMXContext really
 * exposes. The getters do not depend on each other, so they can be called in any order.
 */
package org.dranotra.teaapps.contexts;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.management.MemoryPoolMXBean;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Methods not overridden here, such as the event set and icon methods, keep the null results of
 * SimpleBeanInfo, which tells the Introspector to fall back on its own reflection for those parts.
 */
public class JMXContextBeanInfo extends SimpleBeanInfo {
    // Bean descriptor
    private BeanDescriptor mBeanDescriptor;

    // Additional bean info
    private BeanInfo[] mAdditionalBeanInfo;

    // Method identifiers
    private MethodDescriptor[] mMethodDescriptors;

    // Property identifiers
    private PropertyDescriptor[] mPropertyDescriptors;

    // Default property identifier
    private int mDefaultPropertyIndex = -1;

    /**
     * Gets the bean's <code>BeanDescriptor</code>.
     *
     * @return BeanDescriptor describing this bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // A null field means the descriptor has not been built yet, so it is built on the first
        // call and the same object is returned on every call after that.
        if (mBeanDescriptor == null) {
            mBeanDescriptor = createBeanDescriptor();
        }
        return mBeanDescriptor;
    }

    /**
     * Gets the bean's <code>BeanInfo</code> objects.
     *
     * @return An array of BeanInfo objects describing other beans related to
     * this bean, or null if there are none.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // createAdditionalBeanInfo returns null when introspecting Object fails. In that case the
        // field stays null, so each later call tries again instead of keeping the failure.
        if (mAdditionalBeanInfo == null) {
            mAdditionalBeanInfo = createAdditionalBeanInfo();
        }
        // The caller gets the cached array itself and not a copy, so changing its elements changes
        // what every later call returns; the same holds for the method and property arrays below.
        return mAdditionalBeanInfo;
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     *
     * @return An array of MethodDescriptors describing the methods implemented
     * by the bean.
     */
    @Override
    public MethodDescriptor[] getMethodDescriptors() {
        // createMethodDescriptors always returns an array and never null, even when every lookup
        // fails, so unlike the additional bean info this result is built exactly once.
        if (mMethodDescriptors == null) {
            mMethodDescriptors = createMethodDescriptors();
        }
        return mMethodDescriptors;
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     *
     * @return An array of PropertyDescriptors describing the properties
     * supported by this bean.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // createPropertyDescriptors returns a fourteen-slot array here, so the field is set on the
        // first call and the descriptors are not built again.
        if (mPropertyDescriptors == null) {
            mPropertyDescriptors = createPropertyDescriptors();
        }
        return mPropertyDescriptors;
    }

    /**
     * A bean may have a "default" property that is the property that will
     * mostly commonly be initially chosen for update by human's who are
     * customizing the bean.
     *
     * @return Index of default property in the PropertyDescriptor array
     * returned by getPropertyDescriptors.
     * <p>
     * Returns -1 if there is no default property.
     */
    @Override
    public int getDefaultPropertyIndex() {
        // Nothing in this class assigns the field after its -1 initializer, so the bean always
        // reports that it has no default property.
        return mDefaultPropertyIndex;
    }

    /**
     * Creates <code>BeanDescriptor</code> for this bean.
     *
     * @return BeanDescriptor describing this bean.
     */
    private BeanDescriptor createBeanDescriptor() {
        // This constructor names JMXContext as the bean class and gives no customizer class, so
        // tools get no customizer from this descriptor.
        BeanDescriptor bd = new BeanDescriptor(JMXContext.class);
        bd.setName("JMXContext");
        bd.setDisplayName("JMXContext");
        bd.setShortDescription("");

        // Stores a named attribute under the key BeanDoc, which tools can read back with getValue
        // on the descriptor; nothing in this class reads it.
        bd.setValue("BeanDoc", "4.1.2");
        return bd;
    }

    /**
     * Returns the bean info for Object as a one-element array when introspection succeeds, and
     * null when it throws, so the Introspector can combine Object's features with the explicit
     * descriptors here.
     */
    private BeanInfo[] createAdditionalBeanInfo() {
        // A raw Vector collects only the results that succeed; since just one lookup feeds it, its
        // size is either 0 or 1.
        Vector bis = new Vector();
        BeanInfo bi = null;

        bi = null;
        try {
            // Any Throwable, errors included, is caught and printed to standard error, so a failed
            // lookup never stops descriptor creation.
            bi = Introspector.getBeanInfo(Object.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (bi != null) {
            bis.addElement(bi);
        }

        BeanInfo[] additionalBeanInfo = null;
        // An empty Vector gives null rather than a zero-length array, which is the value
        // SimpleBeanInfo itself uses to mean there is no additional info.
        if (bis.size() > 0) {
            additionalBeanInfo = new BeanInfo[bis.size()];
            bis.copyInto(additionalBeanInfo);
        }
        return additionalBeanInfo;
    }

    /**
     * This method creates and returns an array of MethodDescriptors that
     * describes the methods implemented by the bean. If a method has no
     * parameters, then params is defined but with 0 size.
     *
     * @return An array of MethodDescriptors describing the methods implemented
     * by the bean.
     */
    private MethodDescriptor[] createMethodDescriptors() {
        // Contents of params array depend on the method's parameters
        Class[] paramTypes = null;
        // paramTypes and paramDescriptors are parallel arrays rebuilt for each method: entry i of
        // paramTypes is the type used in the getMethod lookup, and entry i of paramDescriptors
        // describes that same parameter. paramIndex fills both in declared parameter order.
        int paramIndex = 0;
        ParameterDescriptor[] paramDescriptors = null;
        ParameterDescriptor pd = null;

        // Descriptors are appended in the order of the blocks below, and that becomes their order
        // in the returned array.
        Vector mds = new Vector();

        Method m = null;
        MethodDescriptor md = null;

        // dumpAllThreads takes two boolean parameters, so both arrays get two slots before the
        // lookup.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        // getMethod matches parameter types exactly, so the primitive boolean.class is needed
        // here; Boolean.class would not match a method declared with a boolean parameter.
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("lockedMonitors");
        // Each parameter's display name is set to its type name, while setName holds the
        // parameter's own name.
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("lockedSynchronizers");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            // getMethod sees only public methods, inherited ones included. If none has this name
            // and these exact types it throws NoSuchMethodException, which the catch prints,
            // leaving m null.
            m = JMXContext.class.getMethod("dumpAllThreads",
                    paramTypes);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        // A failed lookup leaves m null, so only this method is dropped from the result and the
        // remaining blocks still run.
        if (m != null) {
            md = null;
            if (paramDescriptors != null) {
                // This constructor attaches the parameter descriptors built above to the reflected
                // method.
                md = new MethodDescriptor(m, paramDescriptors);
            } else {
                md = new MethodDescriptor(m);
            }
            // Both the name and the display name are set to the Java method name.
            md.setName("dumpAllThreads");
            md.setDisplayName("dumpAllThreads");
            mds.addElement(md);
        }
        // findDeadlockedThreads takes no arguments, so zero-length arrays make getMethod look for
        // the overload with no parameters.
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            // For example, if this lookup fails, the result holds 19 descriptors and
            // findMonitorDeadlockedThreads moves from index 2 to index 1.
            m = JMXContext.class.getMethod("findDeadlockedThreads",
                    paramTypes);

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
            md.setName("findDeadlockedThreads");
            md.setDisplayName("findDeadlockedThreads");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("findMonitorDeadlockedThreads",
                    paramTypes);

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
            md.setName("findMonitorDeadlockedThreads");
            md.setDisplayName("findMonitorDeadlockedThreads");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            // This getter and the nine that follow are also named as read methods in
            // createPropertyDescriptors, so each appears both as a method and as a read-only
            // property.
            m = JMXContext.class.getMethod("getClassLoadingMXBean",
                    paramTypes);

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
            md.setName("getClassLoadingMXBean");
            md.setDisplayName("getClassLoadingMXBean");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getCompilationMXBean",
                    paramTypes);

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
            md.setName("getCompilationMXBean");
            md.setDisplayName("getCompilationMXBean");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getGarbageCollectorMXBeans",
                    paramTypes);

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
            md.setName("getGarbageCollectorMXBeans");
            md.setDisplayName("getGarbageCollectorMXBeans");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getMemoryManagerMXBeans",
                    paramTypes);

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
            md.setName("getMemoryManagerMXBeans");
            md.setDisplayName("getMemoryManagerMXBeans");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getMemoryMXBean",
                    paramTypes);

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
            md.setName("getMemoryMXBean");
            md.setDisplayName("getMemoryMXBean");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getMemoryPoolMXBeans",
                    paramTypes);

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
            md.setName("getMemoryPoolMXBeans");
            md.setDisplayName("getMemoryPoolMXBeans");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getOperatingSystemMXBean",
                    paramTypes);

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
            md.setName("getOperatingSystemMXBean");
            md.setDisplayName("getOperatingSystemMXBean");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            // The lookup uses only the name and parameter types, so the return type of this getter
            // has no part in whether it is found.
            m = JMXContext.class.getMethod("getPlatformMBeanServer",
                    paramTypes);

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
            md.setName("getPlatformMBeanServer");
            md.setDisplayName("getPlatformMBeanServer");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getRuntimeMXBean",
                    paramTypes);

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
            md.setName("getRuntimeMXBean");
            md.setDisplayName("getRuntimeMXBean");
            mds.addElement(md);
        }
        paramTypes = new Class[0];
        paramDescriptors = new ParameterDescriptor[0];
        paramIndex = 0;

        m = null;
        try {
            m = JMXContext.class.getMethod("getThreadMXBean",
                    paramTypes);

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
            md.setName("getThreadMXBean");
            md.setDisplayName("getThreadMXBean");
            mds.addElement(md);
        }
        // resetPeakUsage takes one MemoryPoolMXBean parameter; the lookup needs that exact
        // declared interface type, not a class that implements it.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        paramTypes[paramIndex] = MemoryPoolMXBean.class;
        pd = new ParameterDescriptor();
        pd.setName("bean");
        pd.setDisplayName("java.lang.management.MemoryPoolMXBean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("resetPeakUsage",
                    paramTypes);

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
            md.setName("resetPeakUsage");
            md.setDisplayName("resetPeakUsage");
            mds.addElement(md);
        }
        // This setter, together with setMemoryMXBeanVerbose, setThreadContentionMonitoringEnabled
        // and setThreadCpuTimeEnabled, is also the write method of one of the four write-only
        // properties in createPropertyDescriptors.
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        // The type for this setter method
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setClassLoadingMXBeanVerbose",
                    paramTypes);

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
            md.setName("setClassLoadingMXBeanVerbose");
            md.setDisplayName("setClassLoadingMXBeanVerbose");
            mds.addElement(md);
        }
        // setCollectionUsageThreshold takes a pool bean and then a long threshold. The slots must
        // follow the declared parameter order, because getMethod compares the types position by
        // position.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        paramTypes[paramIndex] = MemoryPoolMXBean.class;
        pd = new ParameterDescriptor();
        pd.setName("bean");
        pd.setDisplayName("java.lang.management.MemoryPoolMXBean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        // long.class must be the primitive type here to match a declared long parameter.
        paramTypes[paramIndex] = long.class;
        pd = new ParameterDescriptor();
        pd.setName("threshold");
        pd.setDisplayName("long");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setCollectionUsageThreshold",
                    paramTypes);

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
            md.setName("setCollectionUsageThreshold");
            md.setDisplayName("setCollectionUsageThreshold");
            mds.addElement(md);
        }
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        // The type for this setter method
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("value");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setMemoryMXBeanVerbose",
                    paramTypes);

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
            md.setName("setMemoryMXBeanVerbose");
            md.setDisplayName("setMemoryMXBeanVerbose");
            mds.addElement(md);
        }
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        // The type for this setter method
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        // This parameter is named enable rather than value; the name is only a label in the
        // descriptor and plays no part in the lookup.
        pd.setName("enable");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setThreadContentionMonitoringEnabled",
                    paramTypes);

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
            md.setName("setThreadContentionMonitoringEnabled");
            md.setDisplayName("setThreadContentionMonitoringEnabled");
            mds.addElement(md);
        }
        paramTypes = new Class[1];
        paramDescriptors = new ParameterDescriptor[1];
        paramIndex = 0;

        // The type for this setter method
        paramTypes[paramIndex] = boolean.class;
        pd = new ParameterDescriptor();
        pd.setName("enable");
        pd.setDisplayName("boolean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setThreadCpuTimeEnabled",
                    paramTypes);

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
            md.setName("setThreadCpuTimeEnabled");
            md.setDisplayName("setThreadCpuTimeEnabled");
            mds.addElement(md);
        }
        // setUsageThreshold has the same pool-bean-then-long signature as
        // setCollectionUsageThreshold, so its arrays are filled the same way, but as new objects.
        paramTypes = new Class[2];
        paramDescriptors = new ParameterDescriptor[2];
        paramIndex = 0;

        paramTypes[paramIndex] = MemoryPoolMXBean.class;
        pd = new ParameterDescriptor();
        pd.setName("bean");
        pd.setDisplayName("java.lang.management.MemoryPoolMXBean");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        paramTypes[paramIndex] = long.class;
        pd = new ParameterDescriptor();
        pd.setName("threshold");
        pd.setDisplayName("long");
        paramDescriptors[paramIndex] = pd;
        paramIndex++;

        m = null;
        try {
            m = JMXContext.class.getMethod("setUsageThreshold",
                    paramTypes);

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
            md.setName("setUsageThreshold");
            md.setDisplayName("setUsageThreshold");
            mds.addElement(md);
        }

        // The array holds only the methods that were found, in the order of the blocks above. Its
        // length can be anywhere from zero to the twenty methods listed.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[mds.size()];
        // copyInto fills the typed array in append order; when the Vector is empty the result is
        // an empty array rather than null.
        mds.copyInto(methodDescriptors);
        return methodDescriptors;
    }

    /**
     * This method creates and returns an array of PropertyDescriptors for the
     * properties exposed by this bean. In each call to the PropertyDescriptor
     * constructor, the third argument is the name of the get method and the
     * fourth argument is the name of the set method.
     *
     * @return An array of PropertyDescriptors describing the properties
     * supported by this bean, or null if there are none.
     */
    private PropertyDescriptor[] createPropertyDescriptors() {
        // The array is sized for all fourteen properties. A descriptor whose constructor throws is
        // skipped without advancing propertyIndex, so later descriptors move up one slot and the
        // unfilled slots at the end stay null. For example, if memoryPoolMXBeans failed, indices 0
        // to 12 would hold descriptors and index 13 would be null.
        PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[14];
        PropertyDescriptor pd = null;
        // propertyIndex counts the descriptors stored so far, which is also the next free slot.
        int propertyIndex = 0;

        pd = null;
        try {
            // A getter name with a null setter name makes a read-only property. The constructor
            // throws IntrospectionException when no matching getter exists, and the catch prints
            // it.
            pd = new PropertyDescriptor("classLoadingMXBean",
                    JMXContext.class, "getClassLoadingMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Only a descriptor that was built is given display text and stored; the others leave no
        // gap in the array.
        if (pd != null) {
            pd.setDisplayName("classLoadingMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("compilationMXBean",
                    JMXContext.class, "getCompilationMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("compilationMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("garbageCollectorMXBeans",
                    JMXContext.class, "getGarbageCollectorMXBeans", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("garbageCollectorMXBeans");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("memoryManagerMXBeans",
                    JMXContext.class, "getMemoryManagerMXBeans", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("memoryManagerMXBeans");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("memoryMXBean",
                    JMXContext.class, "getMemoryMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("memoryMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("memoryPoolMXBeans",
                    JMXContext.class, "getMemoryPoolMXBeans", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("memoryPoolMXBeans");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("operatingSystemMXBean",
                    JMXContext.class, "getOperatingSystemMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("operatingSystemMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            // The property name is passed in explicitly, so it is not derived from the getter
            // name.
            pd = new PropertyDescriptor("platformMBeanServer",
                    JMXContext.class, "getPlatformMBeanServer", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("platformMBeanServer");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("runtimeMXBean",
                    JMXContext.class, "getRuntimeMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("runtimeMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            // threadMXBean is the last read-only property; the four descriptors after it are
            // write-only.
            pd = new PropertyDescriptor("threadMXBean",
                    JMXContext.class, "getThreadMXBean", null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("threadMXBean");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            // Here the getter name is null and the setter name is given, which makes a write-only
            // property. Its type comes from the setter's single boolean parameter, the same method
            // that createMethodDescriptors lists.
            pd = new PropertyDescriptor("classLoadingMXBeanVerbose",
                    JMXContext.class, null, "setClassLoadingMXBeanVerbose");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("classLoadingMXBeanVerbose");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("memoryMXBeanVerbose",
                    JMXContext.class, null, "setMemoryMXBeanVerbose");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("memoryMXBeanVerbose");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            // As with the other write-only properties, the setter is looked up by the name given
            // here, and a missing method throws into the catch below.
            pd = new PropertyDescriptor("threadContentionMonitoringEnabled",
                    JMXContext.class, null, "setThreadContentionMonitoringEnabled");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("threadContentionMonitoringEnabled");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        pd = null;
        try {
            pd = new PropertyDescriptor("threadCpuTimeEnabled",
                    JMXContext.class, null, "setThreadCpuTimeEnabled");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (pd != null) {
            pd.setDisplayName("threadCpuTimeEnabled");
            pd.setShortDescription("");
            propertyDescriptors[propertyIndex] = pd;
            propertyIndex++;
        }

        if (propertyDescriptors.length == 0) {
            // No properties
            propertyDescriptors = null;
        }
        return propertyDescriptors;
    }

}
