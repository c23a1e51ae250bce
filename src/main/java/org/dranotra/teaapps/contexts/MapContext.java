/*
 * Exposes java.util.Map and SortedMap operations to templates, each taking the map as its first
 * argument, and creates hash, tree and PropertyMaps. Nothing is stored in the context. Key sets,
 * entry sets, values and the sorted sub-maps come back as views of the map passed in, while
 * getKeys and the string-array methods copy the keys into new arrays.
 */
package org.dranotra.teaapps.contexts;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.dranotra.trove.util.PropertyMap;

/**
 * The java.util.Map operations for templates, each on the map passed first, and PropertyMaps.
 */
public class MapContext {

    public void clear(Map map) {
        map.clear();
    }

    public boolean containsKey(Map map, Object key) {
        return map.containsKey(key);
    }

    public boolean containsValue(Map map, Object value) {
        return map.containsValue(value);
    }

    public Map createHashMap() {
        return new HashMap();
    }

    public PropertyMap createPropertyMap() {
        return new PropertyMap();
    }

    public PropertyMap createPropertyMap(Map map) {
        return new PropertyMap(map);
    }

    public PropertyMap createPropertyMap(Map map, String seperator) {
        return new PropertyMap(map, seperator);
    }

    /**
     * A TreeMap in natural key order, so its keys must be mutually Comparable and a null key is
     * rejected.
     */
    public SortedMap createSortedMap() {
        return new TreeMap();
    }

    public Set entrySet(Map map) {
        return map.entrySet();
    }

    /**
     * Throws NoSuchElementException when the map is empty, as lastKey does.
     */
    public Object firstKey(SortedMap map) {
        return map.firstKey();
    }

    public Object[] getKeys(Map map) {
        return map.keySet().toArray();
    }

    public String[] getKeysAsStrings(Map map) {
        return toStrings(map.keySet());
    }

    /**
     * Holds the keys strictly below toKey; subMap includes fromKey and excludes toKey, and tailMap
     * includes fromKey.
     */
    public SortedMap headMap(SortedMap map, Object toKey) {
        return map.headMap(toKey);
    }

    public Set keySet(Map map) {
        return map.keySet();
    }

    public Object lastKey(SortedMap map) {
        return map.lastKey();
    }

    public Object put(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public void putAll(Map mapToAddTo, Map mapToAdd) {
        mapToAddTo.putAll(mapToAdd);
    }

    public Object remove(Map map, Object key) {
        return map.remove(key);
    }

    public int size(Map map) {
        return map.size();
    }

    /** The entries under name and the map's separator, with that prefix taken off. */
    public PropertyMap subMap(PropertyMap map, String name) {
        return map.subMap(name);
    }

    public SortedMap subMap(SortedMap map, Object fromKey, Object toKey) {
        return map.subMap(fromKey, toKey);
    }

    public String[] subMapKeysAsStrings(PropertyMap map) {
        return toStrings(map.subMapKeySet());
    }

    /** The distinct first parts of the keys that have sub-entries. */
    public Set subMapKeySet(PropertyMap map) {
        return map.subMapKeySet();
    }

    public SortedMap tailMap(SortedMap map, Object fromKey) {
        return map.tailMap(fromKey);
    }

    public Collection values(Map map) {
        return map.values();
    }

    /**
     * Sizes the array from the collection first, then fills it in iteration order; String.valueOf
     * turns a null key into the text "null" instead of failing.
     */
    private static String[] toStrings(Collection values) {
        String[] strings = new String[values.size()];
        int i = 0;
        for (Object value : values) {
            strings[i++] = String.valueOf(value);
        }
        return strings;
    }
}
