package org.dranotra.teaapps.contexts;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Converts the values that templates hold: Numbers, Strings, Booleans, Dates, arrays and
 * Collections. A value that doesn't convert throws an IllegalArgumentException.
 */
public class CastContext {

    /** A Boolean as it is, a number as whether it is not zero, "true" or "false" in any case. */
    public boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.parseBoolean((String) value);
        }
        throw cannotConvert(value, "boolean");
    }

    /**
     * The calendar day of the value, at midnight: a Date or millis since 1970 with the time of
     * day dropped, or a String in the form yyyy-MM-dd.
     */
    public Date toDate(Object value) {
        if (value instanceof String) {
            return parse((String) value, "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDateTime(value));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The instant of the value, time of day kept: a Date, millis since 1970, or a String in the
     * form yyyy-MM-dd HH:mm:ss.
     */
    public Date toDateTime(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof String) {
            return parse((String) value, "yyyy-MM-dd HH:mm:ss");
        }
        throw cannotConvert(value, "date");
    }

    public double toDouble(Object value) {
        return toNumber(value).doubleValue();
    }

    public double[] toDoubleArray(Object value) {
        return elements(value).stream().mapToDouble(this::toDouble).toArray();
    }

    public float toFloat(Object value) {
        return toNumber(value).floatValue();
    }

    public float[] toFloatArray(Object value) {
        List<Object> elements = elements(value);
        float[] array = new float[elements.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = toFloat(elements.get(i));
        }
        return array;
    }

    public int toInt(Object value) {
        return toNumber(value).intValue();
    }

    public int[] toIntArray(Object value) {
        return elements(value).stream().mapToInt(this::toInt).toArray();
    }

    public long toLong(Object value) {
        return toNumber(value).longValue();
    }

    public long[] toLongArray(Object value) {
        return elements(value).stream().mapToLong(this::toLong).toArray();
    }

    public String toString(Object value) {
        return value == null ? null : value.toString();
    }

    public String[] toStringArray(Object value) {
        return elements(value).stream().map(this::toString).toArray(String[]::new);
    }

    /** A Number as it is, a Date as its millis, a Boolean as 1 or 0, a String parsed. */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return new BigDecimal(((String) value).trim());
        } catch (RuntimeException e) {
            throw cannotConvert(value, "number");
        }
    }

    /** The elements of an array or a Collection; any other value is the one element. */
    private static List<Object> elements(Object value) {
        List<Object> elements = new ArrayList<Object>();
        if (value instanceof Collection) {
            elements.addAll((Collection) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                elements.add(Array.get(value, i));
            }
        } else {
            elements.add(value);
        }
        return elements;
    }

    private static Date parse(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            throw cannotConvert(value, "date in the form " + pattern);
        }
    }

    private static IllegalArgumentException cannotConvert(Object value, String type) {
        return new IllegalArgumentException("Cannot convert " + value + " to a " + type);
    }
}
