package com.briberio.im.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times are epoch milliseconds; values below 10^11 are taken as seconds.
 */
public class ZZDate {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyyMMdd"};

    private static long millis(long time) {
        return time != 0 && Math.abs(time) < 100000000000L ? time * 1000 : time;
    }

    /** Now, in the given pattern. */
    public static String getTime(String pattern) {
        return getTime(pattern, System.currentTimeMillis());
    }

    public static String getTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis(time)));
    }

    /** A time given as text (digits or a date such as "2020-01-02 10:20:30"). */
    public static String getTime(String pattern, String time) {
        return getTime(pattern, getStringToDate(time));
    }

    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Digits are a timestamp; otherwise the first common date pattern that fits. 0 if none. */
    public static long getStringToDate(String date) {
        if (TextUtils.isEmpty(date)) return 0;
        date = date.trim();
        if (date.matches("\\d{9,}")) return millis(Long.parseLong(date));
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
                format.setLenient(false);
                return format.parse(date).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static String getYearMonDay(long time) {
        return getTime("yyyy-MM-dd", time);
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis(time1));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis(time2));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** A file name from the current time. */
    public static String getDateName() {
        return getTime("yyyyMMdd_HHmmssSSS");
    }
}
