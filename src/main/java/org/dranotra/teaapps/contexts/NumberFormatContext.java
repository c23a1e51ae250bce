package org.dranotra.teaapps.contexts;

/**
 * Tells whether strings are numbers and converts them.
 */
public class NumberFormatContext {

    /** The integer, or Integer.MIN_VALUE (see getIntegerMinValue) where the string is no integer. */
    public int convertStringToInteger(String value) {
        return isInteger(value) ? Integer.parseInt(value) : Integer.MIN_VALUE;
    }

    /** The number, or NaN where the string is no number. */
    public float convertStringToFloat(String value) {
        return isFloat(value) ? Float.parseFloat(value) : Float.NaN;
    }

    /** The number, or NaN where the string is no number. */
    public double convertStringToDouble(String value) {
        return isDouble(value) ? Double.parseDouble(value) : Double.NaN;
    }

    /** What convertStringToInteger gives for a string that is no integer, to compare with. */
    public int getIntegerMinValue() {
        return Integer.MIN_VALUE;
    }

    public boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isFloat(String value) {
        try {
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public boolean isDouble(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
