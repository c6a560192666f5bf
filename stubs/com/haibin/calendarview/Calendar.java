// Stand-in for the CalendarView library's day model, written for this project.
package com.haibin.calendarview;

import java.io.Serializable;

/** One day (month 1-12) with an optional scheme text. */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    String scheme;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }

    /** Equal when the day is the same (the scheme does not count). */
    @Override
    public boolean equals(Object o) { return o instanceof Calendar && o.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    /** The key "yyyyMMdd" (two-digit month and day). */
    @Override
    public String toString() { return String.valueOf(year * 10000 + month * 100 + day); }
}
