// Stand-in for the CalendarView library's month view, written for this project.
package com.haibin.calendarview;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The selected month as rows of 7 cells, Sunday first: a day is a clickable TextView showing its number,
 * places before the 1st and after the last day are plain Views. Marked days have a coloured background.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final GregorianCalendar selected = new GregorianCalendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { listener = l; }
    public Calendar getSelectedCalendar() { return day(selected.get(DAY_OF_MONTH)); }
    public void scrollToPre(boolean smoothScroll) { moveMonth(-1); }
    public void scrollToNext(boolean smoothScroll) { moveMonth(1); }

    /** Marks the days whose toString() key is in the map. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        build();
    }

    /** Selects the 1st of the month delta months away, or today when that is the current month. */
    private void moveMonth(int delta) {
        selected.set(DAY_OF_MONTH, 1);
        selected.add(MONTH, delta);
        GregorianCalendar today = new GregorianCalendar();
        if (today.get(YEAR) == selected.get(YEAR) && today.get(MONTH) == selected.get(MONTH)) {
            selected.setTime(today.getTime());
        }
        build();
    }

    /** That day of the selected month; a marked day gets the map's scheme, or "记". */
    private Calendar day(int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(selected.get(YEAR));
        c.setMonth(selected.get(MONTH) + 1);
        c.setDay(dayOfMonth);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.scheme = marked.getScheme() == null || marked.getScheme().isEmpty() ? "记" : marked.getScheme();
        }
        return c;
    }

    private void build() {
        removeAllViews();
        GregorianCalendar first = new GregorianCalendar(selected.get(YEAR), selected.get(MONTH), 1);
        int blanks = first.get(DAY_OF_WEEK) - GregorianCalendar.SUNDAY;
        int days = first.getActualMaximum(DAY_OF_MONTH);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            int dayOfMonth = i - blanks + 1;
            View cell = new View(getContext());
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                TextView text = new TextView(getContext());
                text.setText(String.valueOf(dayOfMonth));
                text.setGravity(Gravity.CENTER);
                if (day(dayOfMonth).getScheme() != null) {
                    text.setBackgroundColor(0xFFFFCC80);
                }
                text.setOnClickListener(v -> {
                    selected.set(DAY_OF_MONTH, dayOfMonth);
                    if (listener != null) {
                        listener.onCalendarSelect(day(dayOfMonth), true);
                    }
                });
                cell = text;
            }
            row.addView(cell, new LayoutParams(0, height, 1));
        }
    }
}
