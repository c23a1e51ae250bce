/*
 * Exposes java.util.List operations to templates as methods that take the list first and return
 * what the list's own method returns; every change lands on the list passed in.
 */
package org.dranotra.teaapps.contexts;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The java.util.List operations for templates, each on the list passed first.
 */
public class ListContext {

    /**
     * The index may run from 0 to the size inclusive; outside that range the list throws
     * IndexOutOfBoundsException.
     */
    public void add(List list, int index, Object value) {
        list.add(index, value);
    }

    public boolean add(List list, Object value) {
        return list.add(value);
    }

    public boolean addAll(List listToAddTo, Collection collectionToAdd) {
        return listToAddTo.addAll(collectionToAdd);
    }

    public boolean addAll(List listToAddTo, int index, Collection collectionToAdd) {
        return listToAddTo.addAll(index, collectionToAdd);
    }

    public void clear(List list) {
        list.clear();
    }

    public boolean contains(List list, Object obj) {
        return list.contains(obj);
    }

    public boolean containsAll(List list, Collection collection) {
        return list.containsAll(collection);
    }

    public List createArrayList() {
        return new ArrayList();
    }

    public int indexOf(List list, Object obj) {
        return list.indexOf(obj);
    }

    public int lastIndexOf(List list, Object obj) {
        return list.lastIndexOf(obj);
    }

    /**
     * An int second argument picks this overload and removes by position, where the Object
     * overload below removes the first equal element.
     */
    public Object remove(List list, int index) {
        return list.remove(index);
    }

    public boolean remove(List list, Object obj) {
        return list.remove(obj);
    }

    public boolean removeAll(List list, Collection collection) {
        return list.removeAll(collection);
    }

    public Object set(List list, int index, Object obj) {
        return list.set(index, obj);
    }

    public int size(List list) {
        return list.size();
    }

    /**
     * Gives a view, not a copy: writes through it change the list.
     */
    public List subList(List list, int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    /** The list's elements in an array of that component type. */
    public Object[] toArray(List list, Class arrayType) {
        // Builds an array of arrayType sized to the list, which the list then fills; for a list of
        // two Strings and String.class the result is a String[2].
        return list.toArray((Object[]) Array.newInstance(arrayType, list.size()));
    }
}
