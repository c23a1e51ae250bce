// Working replacement for the PropertyMap of the outside utility library that MapContext uses:
// only the members that this project's code calls.
package org.dranotra.trove.util;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map whose keys are paths, split by a separator ("." unless another is given), such as
 * "db.user" and "db.password".
 */
public class PropertyMap extends LinkedHashMap<String, Object> {

    private final String mSeparator;

    public PropertyMap() {
        this(null, ".");
    }

    public PropertyMap(Map<String, ?> map) {
        this(map, ".");
    }

    public PropertyMap(Map<String, ?> map, String separator) {
        mSeparator = separator;
        if (map != null) {
            putAll(map);
        }
    }

    /**
     * The entries whose keys start with name and the separator, with that prefix taken off.
     */
    public PropertyMap subMap(String name) {
        String prefix = name + mSeparator;
        PropertyMap sub = new PropertyMap(null, mSeparator);
        for (Map.Entry<String, Object> entry : entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                sub.put(entry.getKey().substring(prefix.length()), entry.getValue());
            }
        }
        return sub;
    }

    /**
     * The distinct first parts of the keys that have sub-entries.
     */
    public Set<String> subMapKeySet() {
        Set<String> keys = new LinkedHashSet<String>();
        for (String key : keySet()) {
            int index = key.indexOf(mSeparator);
            if (index >= 0) {
                keys.add(key.substring(0, index));
            }
        }
        return keys;
    }
}
