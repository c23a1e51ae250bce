/*
 * Reads and writes JavaBean properties by name through java.beans introspection. getBeanMap wraps
 * a bean in a read-only map view whose get walks a dotted path with getProperty on each part, and
 * whose entrySet snapshots every readable property. getProperty and set find the
 * PropertyDescriptor by name through property, then hand its read or write method to invoke, which
 * turns a missing accessor into an IllegalArgumentException and reflective failures into a
 * BeanContextException.
 */
package org.dranotra.teaapps.contexts;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Looks up and sets bean properties by name, as templates can't do directly.
 */
public class BeanContext {

    public Map<String, Object> getBeanMap(Object bean) {
        return getBeanMap(bean, false);
    }

    /**
     * A map over the bean whose get("name") reads that bean property and get("venue.city.name")
     * walks the dotted path. Where a part of the path is null, the result is null, or with
     * failOnNulls a BeanContextException is thrown.
     */
    public Map<String, Object> getBeanMap(final Object bean, final boolean failOnNulls) {
        return new AbstractMap<String, Object>() {
            public Object get(Object key) {
                Object value = bean;
                // "venue.city.name" splits into three names; each pass reads one property of the
                // value the pass before returned.
                for (String name : String.valueOf(key).split("\\.")) {
                    // The check comes before each read, so a null from the last part is returned
                    // as the value, and a null bean yields null at once.
                    if (value == null) {
                        if (failOnNulls) {
                            // For key "venue.city" with a null venue, the message names city as
                            // the part after the null.
                            throw new BeanContextException("The part of " + key + " before " + name + " is null");
                        }
                        return null;
                    }
                    value = getProperty(value, name);
                }
                return value;
            }

            public Set<Map.Entry<String, Object>> entrySet() {
                Map<String, Object> values = new LinkedHashMap<String, Object>();
                // The properties come from getBeanInfo with no stop class, so the property class
                // from getClass is included.
                for (PropertyDescriptor property : properties(bean.getClass())) {
                    if (property.getReadMethod() != null) {
                        values.put(property.getName(), getProperty(bean, property.getName()));
                    }
                }
                return values.entrySet();
            }
        };
    }

    /** Writes the bean property through its setter. */
    public void set(Object object, String attributeName, Object attributeValue) {
        // A read-only property has no write method, so invoke throws IllegalArgumentException
        // saying it can't be written.
        invoke(property(object, attributeName).getWriteMethod(), object, attributeName, attributeValue);
    }

    /** Reads the bean property through its getter. */
    static Object getProperty(Object bean, String name) {
        return invoke(property(bean, name).getReadMethod(), bean, name);
    }

    private static PropertyDescriptor property(Object bean, String name) {
        for (PropertyDescriptor property : properties(bean.getClass())) {
            // Exact, case-sensitive match, found by a linear scan on each call.
            if (property.getName().equals(name)) {
                return property;
            }
        }
        throw new IllegalArgumentException("No property " + name + " in " + bean.getClass().getName());
    }

    private static PropertyDescriptor[] properties(Class type) {
        try {
            return Introspector.getBeanInfo(type).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new BeanContextException("Cannot introspect " + type.getName(), e);
        }
    }

    private static Object invoke(Method accessor, Object bean, String name, Object... args) {
        if (accessor == null) {
            throw new IllegalArgumentException("The property " + name + " of " + bean.getClass().getName()
                + " can't be " + (args.length == 0 ? "read" : "written"));
        }
        try {
            // An exception thrown inside the accessor arrives wrapped in
            // InvocationTargetException, so it too becomes a BeanContextException, with the
            // original as its cause.
            return accessor.invoke(bean, args);
        } catch (ReflectiveOperationException e) {
            throw new BeanContextException("Cannot access the property " + name + ": " + e, e);
        }
    }
}
