/*
 * Formats epoch milliseconds as text for charts and lists, and turns a day chosen in the calendar
 * view into millisecond bounds of its month or day in the device's default time zone. The calendar
 * view counts months from 1 and java.util.Calendar counts from 0, so the begin methods subtract
 * one. Each call builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.beldetec.goldbirdmanager.utils;

import com.haibin.calendarview.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式与时间范围
 */
public class DateUtil {
    /**
     * @return 图表横轴的日期，例如 12-07
     */
    public static String getDateStringForChartX(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * @return 完整时间，例如 2026-12-07 08:30:00
     */
    public static String getDateStringFull(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * @return 时刻，例如 08:30
     */
    public static String getTimeString(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * @return 所在月第一天 00:00:00.000 的毫秒数
     */
    public static long getMonthBegin(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so set() yields midnight rather
        // than the current time of day.
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, 1);
        return c.getTimeInMillis();
    }

    /**
     * @return 所在月最后一毫秒
     */
    public static long getMonthEnd(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // The 1-based month passed unchanged as a 0-based index selects the next month, and its
        // first millisecond minus one is this month's last. For month 12 the index 12 rolls over
        // to January of the following year, because Calendar is lenient by default.
        c.set(calendar.getYear(), calendar.getMonth(), 1);
        return c.getTimeInMillis() - 1;
    }

    /**
     * @return 当天 00:00:00.000 的毫秒数
     */
    public static long getDayBegin(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.getTimeInMillis();
    }

    /**
     * @return 当天最后一毫秒
     */
    public static long getDayEnd(Calendar calendar) {
        // Adds 86,400,000 ms minus one, which gives 23:59:59.999 of a 24-hour day.
        return getDayBegin(calendar) + 24L * 60 * 60 * 1000 - 1;
    }
}
