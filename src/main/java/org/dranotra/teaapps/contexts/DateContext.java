package org.dranotra.teaapps.contexts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * Makes, changes, compares and formats dates. Months count from 1 (January) to 12.
 */
public class DateContext {

    /**
     * Moves the date by delta units of the type: d for days, M for months, y for years, H or h
     * for hours, m for minutes, s for seconds.
     */
    public Date adjustDate(Date date, String type, int delta) {
        int field = "dMyHhms".indexOf(type);
        if (type.length() != 1 || field < 0) {
            throw new IllegalArgumentException("Unknown type of change: " + type);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(new int[] {Calendar.DATE, Calendar.MONTH, Calendar.YEAR, Calendar.HOUR_OF_DAY,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND}[field], delta);
        return calendar.getTime();
    }

    /** The whole years from the birthday to today. */
    public int calculateAge(Date birthday) {
        return Period.between(localDate(birthday), LocalDate.now()).getYears();
    }

    public Date changeDate(Date date, int delta) {
        return adjustDate(date, "d", delta);
    }

    /** Whether the two dates fall on the same year, month and day. */
    public boolean compareDate(Date date1, Date date2) {
        return localDate(date1).equals(localDate(date2));
    }

    public Date createDate(int month, int day, int year, int hour, int minute, int second, int millisecond) {
        return calendar(month, day, year, hour, minute, second, millisecond, true).getTime();
    }

    public Date createDate(long date) {
        return new Date(date);
    }

    /** The date of a String in the form yyyyMMdd. */
    public Date createDate(String dateString) throws ParseException {
        return createDate(dateString, "yyyyMMdd");
    }

    /** The date of a String in the form given, as SimpleDateFormat reads it. */
    public Date createDate(String dateString, String inputFormat) throws ParseException {
        return new SimpleDateFormat(inputFormat).parse(dateString);
    }

    public Date createDate(String month, String day, String year, String hour, String minute, String second,
            String millisecond) {
        return createDate(Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(year),
            Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second), Integer.parseInt(millisecond));
    }

    public String dateToString(Date date, String inputFormat) {
        return new SimpleDateFormat(inputFormat).format(date);
    }

    public int dayOfYear(Date date) {
        return localDate(date).getDayOfYear();
    }

    /** Whether the fields make a real date: 31 February doesn't. */
    public boolean isValidDate(int month, int day, int year, int hour, int minute, int second, int millisecond) {
        try {
            calendar(month, day, year, hour, minute, second, millisecond, false).getTime();
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public boolean isValidDate(String month, String day, String year, String hour, String minute, String second,
            String millisecond) {
        try {
            return isValidDate(Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(year),
                Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second), Integer.parseInt(millisecond));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Calendar calendar(int month, int day, int year, int hour, int minute, int second,
            int millisecond, boolean lenient) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setLenient(lenient);
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar;
    }

    private static LocalDate localDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
