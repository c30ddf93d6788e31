package com.seldania.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the app's patterns. An empty pattern means the app's birthday pattern, yyyyMMdd.
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyyMMdd";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA);
    }

    public static String dateToString(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date strToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The parsed date; the current time when the text does not match the pattern.
     */
    public static Calendar strToCalendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = strToDate(text, pattern);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Rewrites text from one pattern to another, e.g. ("20121107", "yyyyMMdd", "yyyy-MM-dd")
     * gives "2012-11-07"; "" when the text does not match.
     */
    public static String formatDate(String text, String fromPattern, String toPattern) {
        Date date = strToDate(text, fromPattern);
        return date == null ? "" : dateToString(date, toPattern);
    }
}
