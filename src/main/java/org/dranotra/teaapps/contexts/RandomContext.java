/*
 * Serves templates random values from one java.util.Random that this context creates and keeps, so
 * each call advances the same sequence.
 */
package org.dranotra.teaapps.contexts;

import java.util.Random;

/**
 * The java.util.Random operations for templates, on one generator that the context holds.
 */
public class RandomContext {

    private final Random mRandom = new Random();

    public boolean nextBoolean() {
        return mRandom.nextBoolean();
    }

    /**
     * Fills the caller's array in place.
     */
    public void nextBytes(byte[] bytes) {
        mRandom.nextBytes(bytes);
    }

    public double nextDouble() {
        return mRandom.nextDouble();
    }

    public float nextFloat() {
        return mRandom.nextFloat();
    }

    public double nextGaussian() {
        return mRandom.nextGaussian();
    }

    public int nextInt() {
        return mRandom.nextInt();
    }

    /**
     * Gives 0 up to n - 1; an n of zero or less throws IllegalArgumentException.
     */
    public int nextInt(int n) {
        return mRandom.nextInt(n);
    }

    public long nextLong() {
        return mRandom.nextLong();
    }
}
