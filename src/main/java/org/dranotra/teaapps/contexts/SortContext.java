/*
 * Sorts arrays in place for templates: primitives ascending, and objects by natural order, by
 * named bean properties, or as strings with optional case folding. The object sorts share NATURAL.
 */
package org.dranotra.teaapps.contexts;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts the arrays that templates pass in, in place.
 */
public class SortContext {

    /**
     * Puts nulls first and compares other elements with compareTo, so elements must be Comparable
     * with each other or ClassCastException follows.
     */
    private static final Comparator<Object> NATURAL = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));

    public void sort(Object[] array, boolean sortAscending) {
        Arrays.sort(array, sortAscending ? NATURAL : NATURAL.reversed());
    }

    /**
     * Orders beans by the named bean properties, the first column first, each reversed where its
     * flag says.
     */
    public void sort(Object[] array, String[] onColumns, boolean[] reverse) {
        // Starts from a comparator that calls everything equal so that each column can be chained
        // on; with no columns, the stable sort leaves the order as it was.
        Comparator<Object> order = (a, b) -> 0;
        for (int i = 0; i < onColumns.length; i++) {
            String column = onColumns[i];
            // Columns {"name", "age"} with flags {false, true} order by name, then by age
            // descending among equal names; reverse must be at least as long as onColumns.
            Comparator<Object> byColumn = Comparator.comparing(bean -> BeanContext.getProperty(bean, column), NATURAL);
            order = order.thenComparing(reverse[i] ? byColumn.reversed() : byColumn);
        }
        Arrays.sort(array, order);
    }

    public void sort(Object[] array, String onColumn, boolean reverse) {
        sort(array, new String[] {onColumn}, new boolean[] {reverse});
    }

    public void sort(String[] array, boolean reverse, boolean ignoreCase) {
        Comparator<String> order = ignoreCase ? String.CASE_INSENSITIVE_ORDER : Comparator.naturalOrder();
        Arrays.sort(array, reverse ? order.reversed() : order);
    }

    public void sortAscending(byte[] array) {
        Arrays.sort(array);
    }

    public void sortAscending(double[] array) {
        Arrays.sort(array);
    }

    public void sortAscending(float[] array) {
        Arrays.sort(array);
    }

    public void sortAscending(int[] array) {
        Arrays.sort(array);
    }

    public void sortAscending(long[] array) {
        Arrays.sort(array);
    }

    /**
     * Unlike sort(array, true), this throws NullPointerException on nulls.
     */
    public void sortAscending(Object[] array) {
        Arrays.sort(array);
    }

    public void sortAscending(short[] array) {
        Arrays.sort(array);
    }
}
