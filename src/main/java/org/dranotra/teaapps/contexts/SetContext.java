/*
 * Exposes java.util.Set operations to templates, each on the set passed first, with no state of
 * its own.
 */
package org.dranotra.teaapps.contexts;

import java.util.Set;

/**
 * The java.util.Set operations for templates, each on the set passed first.
 */
public class SetContext {

    public boolean add(Set set, Object object) {
        return set.add(object);
    }

    public void clear(Set set) {
        set.clear();
    }

    public boolean contains(Set set, Object object) {
        return set.contains(object);
    }

    /**
     * True when both sets hold equal elements, whatever their classes, as the Set contract defines
     * equality.
     */
    public boolean equals(Set set1, Set set2) {
        return set1.equals(set2);
    }

    public boolean isEmpty(Set set) {
        return set.isEmpty();
    }

    public boolean remove(Set set, Object object) {
        return set.remove(object);
    }

    public int size(Set set) {
        return set.size();
    }

    public Object[] toArray(Set set) {
        return set.toArray();
    }
}
