/*
 * Calls each collection context through Host, which matches a function by name and argument count
 * in the context's BeanInfo and converts the arguments on the way. Most checks then read the plain
 * Java object the test holds, so they show that the contexts change the objects passed in. A
 * failing call surfaces the exception that the context method itself throws.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.dranotra.teaapps.contexts.ArrayContext;
import org.dranotra.teaapps.contexts.ListContext;
import org.dranotra.teaapps.contexts.MapContext;
import org.dranotra.teaapps.contexts.SetContext;
import org.dranotra.teaapps.contexts.SortContext;
import org.dranotra.teaservlet.Application;
import org.dranotra.trove.util.PropertyMap;
import org.junit.Test;

/**
 * ArrayContext, ListContext, SetContext, MapContext and SortContext, served by DefaultApplication.
 */
public class CollectionContextsTest {

    @Test
    public void arraysAreMadeReadAndWritten() throws Exception {
        Application arrays = Host.serve(ArrayContext.class);
        Object grid = Host.call(arrays, "createArray", String.class, new int[] {2, 3});
        assertEquals(2, Host.call(arrays, "getDimensions", grid));
        assertEquals(String.class, Host.call(arrays, "getRootComponentType", grid));
        assertEquals(String[].class, Host.call(arrays, "getComponentType", grid));
        // The row is the array inside the grid, not a copy: the write to row[2] on the next line
        // shows up in grid[1][2].
        Object row = Host.call(arrays, "getArrayElement", grid, 1);
        Host.call(arrays, "setArrayElement", row, 2, "x");
        assertEquals("x", ((String[][]) grid)[1][2]);
        assertEquals(3, Host.call(arrays, "getArrayLength", row));
        // The cast to Object makes varargs pass the Integer[] as one argument instead of spreading
        // its two elements into two arguments.
        int[] ints = (int[]) Host.call(arrays, "createIntArray", (Object) new Integer[] {4, 5});
        Host.call(arrays, "setIntInArray", ints, 9, 0);
        assertArrayEquals(new int[] {9, 5}, ints);
        double[] doubles = (double[]) Host.call(arrays, "createDoubleArray", 2);
        Host.call(arrays, "setDoubleInArray", doubles, 1.5, 1);
        assertArrayEquals(new double[] {0, 1.5}, doubles, 0);
        assertEquals(false, Host.call(arrays, "isArray", "text"));
        try {
            // Index 2 is one past the end of the two-element array; ApplicationHost.invoke
            // rethrows the cause of the reflective failure, so the bare exception reaches the
            // catch.
            Host.call(arrays, "getArrayElement", ints, 2);
            fail("read past the end");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void aListIsChangedAndRead() throws Exception {
        Application lists = Host.serve(ListContext.class);
        List list = (List) Host.call(lists, "createArrayList");
        Host.call(lists, "add", list, "a");
        Host.call(lists, "addAll", list, Arrays.asList("b", "c"));
        Host.call(lists, "add", list, 0, "z");
        assertEquals(true, Host.call(lists, "remove", list, "b"));
        // The list is now [z, a, c]. Both remove overloads take the Integer without conversion;
        // the test expects the one by index, which returns the removed element.
        assertEquals("z", Host.call(lists, "remove", list, 0));
        assertEquals(Arrays.asList("a", "c"), list);
        assertEquals(1, Host.call(lists, "indexOf", list, "c"));
        String[] array = (String[]) Host.call(lists, "toArray", list, String.class);
        assertArrayEquals(new String[] {"a", "c"}, array);
    }

    @Test
    public void aSetIsChangedAndRead() throws Exception {
        Application sets = Host.serve(SetContext.class);
        Set set = new HashSet();
        assertEquals(true, Host.call(sets, "add", set, "a"));
        // A duplicate add answers false and changes nothing.
        assertEquals(false, Host.call(sets, "add", set, "a"));
        assertEquals(true, Host.call(sets, "equals", set, new HashSet(Arrays.asList("a"))));
        assertArrayEquals(new Object[] {"a"}, (Object[]) Host.call(sets, "toArray", set));
        Host.call(sets, "remove", set, "a");
        assertEquals(true, Host.call(sets, "isEmpty", set));
    }

    @Test
    public void mapsAndPropertyMapsWithTheirSubMaps() throws Exception {
        Application maps = Host.serve(MapContext.class);
        SortedMap sorted = (SortedMap) Host.call(maps, "createSortedMap");
        // Keys go in as b, a, c; the sorted map still starts at a.
        Host.call(maps, "put", sorted, "b", 2);
        Host.call(maps, "put", sorted, "a", 1);
        Host.call(maps, "put", sorted, "c", 3);
        assertEquals("a", Host.call(maps, "firstKey", sorted));
        // The upper key is excluded, so c drops out and only b=2 remains.
        assertEquals(Map.of("b", 2), Host.call(maps, "subMap", sorted, "b", "c"));
        assertArrayEquals(new String[] {"a", "b", "c"}, (String[]) Host.call(maps, "getKeysAsStrings", sorted));

        Map values = Map.of("db.user", "sa", "db.pool.size", "4", "name", "app");
        PropertyMap properties = (PropertyMap) Host.call(maps, "createPropertyMap", values);
        // Keeps the keys that start with db and a dot, with that prefix stripped: name is dropped,
        // and pool.size keeps its inner dot.
        PropertyMap db = (PropertyMap) Host.call(maps, "subMap", properties, "db");
        assertEquals(Map.of("user", "sa", "pool.size", "4"), db);
        // Only db has keys nested under it; name holds no dot.
        assertEquals(Set.of("db"), Host.call(maps, "subMapKeySet", properties));
        assertArrayEquals(new String[] {"pool"}, (String[]) Host.call(maps, "subMapKeysAsStrings", db));
        // With / as the separator, a/b lands under a while a.c stays outside it.
        PropertyMap slashed = (PropertyMap) Host.call(maps, "createPropertyMap", Map.of("a/b", 1, "a.c", 2), "/");
        assertEquals(Map.of("b", 1), slashed.subMap("a"));
    }

    @Test
    public void beansAreSortedOnTwoColumnsOneReversed() throws Exception {
        Application sorts = Host.serve(SortContext.class);
        Person[] people = {new Person("Lee", 30), new Person("Kim", 25), new Person("Lee", 41), new Person("Ash", 25)};
        // Sorts in place by name, then by age for equal names; the true flag reverses only age, so
        // Lee 41 comes before Lee 30 while names still run A to Z.
        Host.call(sorts, "sort", people, new String[] {"name", "age"}, new boolean[] {false, true});
        assertEquals("Ash 25, Kim 25, Lee 41, Lee 30", Arrays.toString(people).replaceAll("[\\[\\]]", ""));
        Host.call(sorts, "sort", people, "age", true);
        assertEquals(41, people[0].getAge());
        String[] words = {"b", "C", "a"};
        // The two flags give a descending order that ignores case. A case-sensitive descending
        // sort would give b, a, C, since uppercase letters sort before lowercase.
        Host.call(sorts, "sort", words, true, true);
        assertArrayEquals(new String[] {"C", "b", "a"}, words);
        try {
            Host.call(sorts, "sort", people, "height", false);
            fail("sorted on a property that doesn't exist");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("height"));
        }
    }

    /** A bean to sort. */
    public static class Person {
        private final String mName;
        private final int mAge;

        public Person(String name, int age) {
            mName = name;
            mAge = age;
        }

        public String getName() {
            return mName;
        }

        public int getAge() {
            return mAge;
        }

        /**
         * Name and age, the form that the expected string above is built from.
         */
        public String toString() {
            return mName + " " + mAge;
        }
    }
}
