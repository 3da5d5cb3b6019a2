/*
 * Formats epoch times as text for the flash list, holdings, coin details, shares and chart axes,
 * using the pattern constants declared here. Every path funnels into format, which builds a fresh
 * formatter per call, so these helpers hold no shared state and can be called from any thread.
 * formatSeconds compares a time with getCurrentSeconds to give relative text, switching to a plain
 * date once the time is a day or more old.
 */
package com.taldatec.mars24.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date patterns and formatting. Times passed with a pattern are in milliseconds; formatSeconds and
 * formatTime(long) take seconds.
 */
public class DateUtils {

    /** Time of a flash row. */
    public static final String TIME_PATTERN = "HH:mm";
    /** Time shown after the date in the flash list header. */
    public static final String TIME_FORMAT = "HH:mm";
    /** A date: flash list header, buy date of a holding. */
    public static final String DATE_FORMAT = "yyyy年MM月dd日";
    /** The day of a flash item; rows whose day differs from the row above start a new header. */
    public static final String DATE_FORMAT_DAY = "yyyy年MM月dd日";
    /** Time shown after the day in a flash date header. */
    public static final String DATE_FORMAT_HEADER = "HH:mm";
    /** Date and time printed on a shared flash image. */
    public static final String DATE_FORMAT_SHARE = "yyyy年MM月dd日 HH:mm";
    /** Chart axis labels for the 24 hour, 24 day and longer ranges. */
    public static final String PATTERN_HOUR = "HH:mm";
    /**
     * Patterns for the day and month ranges of the chart axis, as described above.
     */
    public static final String PATTERN_DAY = "MM-dd";
    public static final String PATTERN_MONTH = "yyyy-MM";
    /** Release date of a coin. */
    public static final String RELEASE_TIME_PATTERN = "yyyy-MM-dd";
    /** Time of the point under the chart marker. */
    public static final String CHART_TIME_PATTERN = "MM-dd HH:mm";

    /**
     * A new SimpleDateFormat on every call, because that class is not thread-safe and must not be
     * shared. Text uses Locale.CHINA and the device's default time zone.
     */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(pattern, millis);
    }

    public static String formatTime(String pattern, long millis) {
        return format(pattern, millis);
    }

    /**
     * Date and time of an epoch time in seconds, e.g. "2018-04-12 18:30".
     */
    public static String formatTime(long seconds) {
        // Seconds are scaled to milliseconds first, so 1523529000 becomes 1523529000000.
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    public static String formatNow(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /**
     * How long ago an epoch time in seconds was: "刚刚" under a minute (or in the future), then
     * minutes, then hours, and the date from one day on.
     */
    public static String formatSeconds(long seconds) {
        // A time in the future gives a negative diff and so falls into the first branch.
        long diff = getCurrentSeconds() - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            // Integer division truncates: a diff of 150 gives "2分钟前", and 3599 gives 59.
            return diff / 60 + "分钟前";
        } else if (diff < 60 * 60 * 24) {
            // A diff of 3725 passes the minute branch and gives 3725 / 3600 = 1 hour.
            return diff / (60 * 60) + "小时前";
        }
        // Reached from a diff of 86400 (one day) upward.
        return format("yyyy-MM-dd", seconds * 1000);
    }

    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
