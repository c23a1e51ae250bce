/*
 * Gives templates the functions of java.lang.Math as instance methods, with overloads for int,
 * long, float and double so that a template's argument types choose the version. Each method
 * passes straight to Math, and the class holds no state.
 */
package org.dranotra.teaapps.contexts;

/**
 * The functions of java.lang.Math for templates.
 */
public class MathContext {

    public double abs(double a) {
        return Math.abs(a);
    }

    public float abs(float a) {
        return Math.abs(a);
    }

    /**
     * Math.abs of Integer.MIN_VALUE is still Integer.MIN_VALUE, as no positive int is that large;
     * the long overload does the same for Long.MIN_VALUE.
     */
    public int abs(int a) {
        return Math.abs(a);
    }

    public long abs(long a) {
        return Math.abs(a);
    }

    public double acos(double a) {
        return Math.acos(a);
    }

    public double asin(double a) {
        return Math.asin(a);
    }

    public double atan(double a) {
        return Math.atan(a);
    }

    /**
     * a is the y coordinate and b the x, so atan2(1, 0) gives PI / 2.
     */
    public double atan2(double a, double b) {
        return Math.atan2(a, b);
    }

    public double ceil(double a) {
        return Math.ceil(a);
    }

    public double cos(double a) {
        return Math.cos(a);
    }

    public double exp(double a) {
        return Math.exp(a);
    }

    public double floor(double a) {
        return Math.floor(a);
    }

    public double getE() {
        return Math.E;
    }

    public double getPI() {
        return Math.PI;
    }

    /**
     * Rounds the quotient to the nearest integer, so IEEEremainder(5, 3) is 5 - 3 * 2 = -1, where
     * 5 % 3 is 2.
     */
    public double IEEEremainder(double f1, double f2) {
        return Math.IEEEremainder(f1, f2);
    }

    public double log(double a) {
        return Math.log(a);
    }

    public double max(double a, double b) {
        return Math.max(a, b);
    }

    public float max(float a, float b) {
        return Math.max(a, b);
    }

    public int max(int a, int b) {
        return Math.max(a, b);
    }

    public long max(long a, long b) {
        return Math.max(a, b);
    }

    public double min(double a, double b) {
        return Math.min(a, b);
    }

    public float min(float a, float b) {
        return Math.min(a, b);
    }

    public int min(int a, int b) {
        return Math.min(a, b);
    }

    public long min(long a, long b) {
        return Math.min(a, b);
    }

    public double pow(double a, double b) {
        return Math.pow(a, b);
    }

    public double random() {
        return Math.random();
    }

    /**
     * Halves go to the even neighbour: rint(2.5) is 2.0.
     */
    public double rint(double a) {
        return Math.rint(a);
    }

    /**
     * Halves round up, so round(-2.5) is -2 and round(2.5) is 3.
     */
    public long round(double a) {
        return Math.round(a);
    }

    public int round(float a) {
        return Math.round(a);
    }

    public double sin(double a) {
        return Math.sin(a);
    }

    public double sqrt(double a) {
        return Math.sqrt(a);
    }

    public double tan(double a) {
        return Math.tan(a);
    }

    public double toDegrees(double angrad) {
        return Math.toDegrees(angrad);
    }

    public double toRadians(double angdeg) {
        return Math.toRadians(angdeg);
    }
}
