/*
 * Gives templates reflective access to arrays of any element type, primitive ones included,
 * through java.lang.reflect.Array, plus helpers that unbox Double and Integer arrays into
 * primitive arrays; the methods share no state.
 */
package org.dranotra.teaapps.contexts;

import java.lang.reflect.Array;

/**
 * Makes and works on arrays of any type, through java.lang.reflect.Array.
 */
public class ArrayContext {

    /**
     * createArray(int.class, 3) gives an int[3] of zeros; createArray(String.class, 3) gives a
     * String[3] of nulls.
     */
    public Object createArray(Class type, int length) {
        return Array.newInstance(type, length);
    }

    /**
     * Each entry is the length of one level: int.class with {2, 3} gives an int[2][3].
     */
    public Object createArray(Class type, int[] dimensions) {
        return Array.newInstance(type, dimensions);
    }

    public double[] createDoubleArray(Double[] doubles) {
        double[] array = new double[doubles.length];
        for (int i = 0; i < doubles.length; i++) {
            // Auto-unboxing, so a null element throws NullPointerException.
            array[i] = doubles[i];
        }
        return array;
    }

    public double[] createDoubleArray(int length) {
        return new double[length];
    }

    public int[] createIntArray(int length) {
        return new int[length];
    }

    public int[] createIntArray(Integer[] integers) {
        int[] array = new int[integers.length];
        for (int i = 0; i < integers.length; i++) {
            array[i] = integers[i];
        }
        return array;
    }

    public Object getArrayElement(Object array, int index) {
        // Primitive elements come back wrapped: an element of an int[] is returned as an Integer.
        return Array.get(array, index);
    }

    public int getArrayLength(Object array) {
        return Array.getLength(array);
    }

    public Class getComponentType(Object array) {
        return array.getClass().getComponentType();
    }

    /** How many dimensions the array has: 2 for an int[][], 0 for what is no array. */
    public int getDimensions(Object array) {
        int dimensions = 0;
        // Each pass peels one array level: int[][] becomes int[], then int, counting 2.
        for (Class type = array.getClass(); type.isArray(); type = type.getComponentType()) {
            dimensions++;
        }
        return dimensions;
    }

    /** The innermost component type: int for an int[][]. */
    public Class getRootComponentType(Object array) {
        Class type = array.getClass();
        while (type.isArray()) {
            type = type.getComponentType();
        }
        return type;
    }

    public boolean isArray(Object array) {
        // A null counts as no array rather than throwing.
        return array != null && array.getClass().isArray();
    }

    public void setArrayElement(Object array, int index, Object value) {
        // For a primitive array the value is unwrapped: an Integer goes into an int[], while a
        // String there throws IllegalArgumentException.
        Array.set(array, index, value);
    }

    public void setDoubleInArray(double[] doubleArray, double value, int index) {
        // The value comes before the index in the arguments.
        doubleArray[index] = value;
    }

    public void setIntInArray(int[] intArray, int value, int index) {
        intArray[index] = value;
    }
}
