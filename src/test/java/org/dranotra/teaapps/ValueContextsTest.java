/*
 * Exercises the cast, number-format, random, string and date contexts through Host. Expected dates
 * are built by the date helper in the JVM's default zone, and most checks pair an accepted input
 * with a rejected or fallback one.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;

import org.dranotra.teaapps.contexts.CastContext;
import org.dranotra.teaapps.contexts.DateContext;
import org.dranotra.teaapps.contexts.NumberFormatContext;
import org.dranotra.teaapps.contexts.RandomContext;
import org.dranotra.teaapps.contexts.StringContext;
import org.dranotra.teaservlet.Application;
import org.junit.Test;

/**
 * CastContext, NumberFormatContext, RandomContext, StringContext and DateContext, served by
 * DefaultApplication.
 */
public class ValueContextsTest {

    @Test
    public void valuesAreCast() throws Exception {
        Application casts = Host.serve(CastContext.class);
        assertEquals(42, Host.call(casts, "toInt", " 42 "));
        assertEquals(1.0, Host.call(casts, "toDouble", true));
        assertEquals(false, Host.call(casts, "toBoolean", 0));
        assertEquals(true, Host.call(casts, "toBoolean", "TRUE"));
        // Each element converts on its own; 2.7 becomes 2, not rounded to 3.
        assertArrayEquals(new int[] {1, 2}, (int[]) Host.call(casts, "toIntArray", Arrays.asList("1", 2.7)));
        assertArrayEquals(new String[] {"1", "2"}, (String[]) Host.call(casts, "toStringArray", new long[] {1, 2}));
        assertArrayEquals(new float[] {3f}, (float[]) Host.call(casts, "toFloatArray", "3"), 0);
        assertEquals(date(2026, 2, 3, 0, 0, 0), Host.call(casts, "toDate", "2026-02-03"));
        assertEquals(date(2026, 2, 3, 4, 5, 6), Host.call(casts, "toDateTime", "2026-02-03 04:05:06"));
        // Given a Date, toDate keeps the day and drops the time.
        assertEquals(date(2026, 2, 3, 0, 0, 0), Host.call(casts, "toDate", date(2026, 2, 3, 4, 5, 6)));
        // Each pair must be refused with IllegalArgumentException: February 30 is rejected rather
        // than rolled into March, and null has no long value.
        for (Object[] call : new Object[][] {{"toInt", "x"}, {"toBoolean", "maybe"}, {"toDate", "2026-02-30"}, {"toLong", null}}) {
            try {
                Host.call(casts, (String) call[0], call[1]);
                fail(call[0] + " converted " + call[1]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void numbersAreRecognizedAndConverted() throws Exception {
        Application numbers = Host.serve(NumberFormatContext.class);
        assertEquals(true, Host.call(numbers, "isInteger", "12"));
        assertEquals(false, Host.call(numbers, "isInteger", "1.5"));
        assertEquals(true, Host.call(numbers, "isDouble", "1.5"));
        assertEquals(false, Host.call(numbers, "isFloat", "one"));
        assertEquals(12, Host.call(numbers, "convertStringToInteger", "12"));
        // An unparsable string gives the same value as getIntegerMinValue instead of an exception.
        assertEquals(Host.call(numbers, "getIntegerMinValue"), Host.call(numbers, "convertStringToInteger", "twelve"));
        assertEquals(1.5, Host.call(numbers, "convertStringToDouble", "1.5"));
        // The boxed comparison works for NaN because Float.equals treats NaN as equal to itself,
        // where == would not.
        assertEquals(Float.NaN, Host.call(numbers, "convertStringToFloat", "x"));
    }

    @Test
    public void randomValuesStayInRange() throws Exception {
        Application random = Host.serve(RandomContext.class);
        for (int i = 0; i < 100; i++) {
            int value = (Integer) Host.call(random, "nextInt", 5);
            assertTrue(value >= 0 && value < 5);
        }
        byte[] bytes = new byte[32];
        Host.call(random, "nextBytes", bytes);
        // For uniform bytes, all 32 staying zero has odds of 2^-256, so this only checks that the
        // array was filled.
        assertNotEquals(Arrays.toString(new byte[32]), Arrays.toString(bytes));
    }

    @Test
    public void stringsAreChangedSplitAndTokenized() throws Exception {
        Application strings = Host.serve(StringContext.class);
        assertEquals("Hello Big World", Host.call(strings, "capWords", "hello big world"));
        // The dot is literal, not a regex, or every character would be replaced.
        assertEquals("a-b-c", Host.call(strings, "replace", "a.b.c", ".", "-"));
        assertEquals("x.b.c", Host.call(strings, "replaceFirstRegex", "a.b.c", "[a-z]", "x"));
        assertEquals(15, Host.call(strings, "digit", "f", 16));
        // True even though 1 is not a letter, so not every character has to be a letter.
        assertEquals(true, Host.call(strings, "isLetter", "x1"));
        assertEquals("?", Host.call(strings, "convertToEncoding", "\u00e9", "US-ASCII"));
        // Each character of ",;" is a delimiter, and the empty token between ;; is dropped.
        assertArrayEquals(new String[] {"a", "b", "c"}, (String[]) Host.call(strings, "tokenize", "a,b;;c", ",;"));
        String[] array = (String[]) Host.call(strings, "addToStringArray", new String[] {"a", "b"}, "a");
        // The string overload removes the first a. The array itself is left as it was, since the
        // next line removes index 1 from [a, b, a] to get [a, a].
        assertArrayEquals(new String[] {"b", "a"}, (String[]) Host.call(strings, "removeFromStringArray", array, "a"));
        // An Integer can't convert to a String parameter, and "a" can't convert to an int, so each
        // call fits one overload only.
        assertArrayEquals(new String[] {"a", "a"}, (String[]) Host.call(strings, "removeFromStringArray", array, 1));
        // "hello world" is exactly 11 characters, so the break falls at the space after it.
        assertArrayEquals(new String[] {"hello world", "foo"},
            (String[]) Host.call(strings, "splitString", "hello world foo", 11));
        assertArrayEquals(new String[] {"abcd", "efgh", "ij"}, (String[]) Host.call(strings, "splitString", "abcdefghij", 4));
        // With only the comma given, the space is no break point: "a b,c" is 5 characters, so the
        // break falls at the comma after c, which is dropped.
        assertArrayEquals(new String[] {"a b,c", "d"},
            (String[]) Host.call(strings, "splitString", "a b,c,d", 5, new String[] {","}));
    }

    @Test
    public void datesAreMadeAdjustedAndChecked() throws Exception {
        Application dates = Host.serve(DateContext.class);
        // Arguments run month, day, year, then hour, minute, second and a trailing 0.
        Date start = (Date) Host.call(dates, "createDate", 1, 31, 2026, 10, 20, 30, 0);
        assertEquals(date(2026, 1, 31, 10, 20, 30), start);
        // One unit is added for each type, and H and h both add an hour; Jan 31 plus a month
        // clamps to Feb 28, the last day of February 2026.
        String[][] adjusted = {{"d", "2026-02-01 10:20:30"}, {"M", "2026-02-28 10:20:30"}, {"y", "2027-01-31 10:20:30"},
            {"H", "2026-01-31 11:20:30"}, {"h", "2026-01-31 11:20:30"}, {"m", "2026-01-31 10:21:30"}, {"s", "2026-01-31 10:20:31"}};
        for (String[] type : adjusted) {
            Date date = (Date) Host.call(dates, "adjustDate", start, type[0], 1);
            assertEquals(type[0], type[1], Host.call(dates, "dateToString", date, "yyyy-MM-dd HH:mm:ss"));
        }
        try {
            Host.call(dates, "adjustDate", start, "w", 1);
            fail("adjusted by weeks");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(date(2026, 1, 29, 10, 20, 30), Host.call(dates, "changeDate", start, -2));
        assertEquals(date(2026, 3, 4, 0, 0, 0), Host.call(dates, "createDate", "20260304"));
        // March 4 is day 31 + 28 + 4 = 63.
        assertEquals(63, Host.call(dates, "dayOfYear", Host.call(dates, "createDate", "04.03.2026", "dd.MM.yyyy")));
        assertEquals(true, Host.call(dates, "compareDate", start, date(2026, 1, 31, 23, 0, 0)));
        assertEquals(false, Host.call(dates, "isValidDate", 2, 31, 2026, 0, 0, 0, 0));
        assertEquals(true, Host.call(dates, "isValidDate", "2", "28", "2026", "0", "0", "0", "0"));
        assertEquals(false, Host.call(dates, "isValidDate", "2", "x", "2026", "0", "0", "0", "0"));
        // Today minus 30 years plus one day puts the 30th birthday tomorrow, so the age is still
        // 29.
        Date birthday = Date.from(LocalDate.now().minusYears(30).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertEquals(29, Host.call(dates, "calculateAge", birthday));
    }

    /**
     * Builds the expected Date from local fields in the JVM's default zone.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        return Date.from(LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant());
    }
}
