// Stand-in for the CalendarView library's month view, written for this project: the selected month's days
// as rows of tappable TextView cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Children: one horizontal LinearLayout per week (Sunday first), each with 7 cells. A day cell is a
 * TextView whose text is the day number ("1".."31") and whose tag is its {@link Calendar}; the places
 * before the 1st and after the last day are plain empty Views. Marked days (see {@link #setSchemeDate})
 * get a coloured background; the selected day a blue one. Clicking a day cell selects it and calls
 * {@code onCalendarSelect(day, true)}.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String DEFAULT_SCHEME = "记";
    private static final int COLOR_SCHEME = 0xFFFFCC80;
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_SELECTED_SCHEME = 0xFF1565C0;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selectedYear = today.get(java.util.Calendar.YEAR);
        selectedMonth = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        rebuild();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        this.listener = l;
    }

    /** The selected day, with its scheme text when it is marked. */
    public Calendar getSelectedCalendar() {
        return dayCalendar(selectedYear, selectedMonth, selectedDay);
    }

    /** Selects the 1st of the previous month (today when that is the current month). */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    /** Selects the 1st of the next month (today when that is the current month). */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Marks the days whose {@link Calendar#toString()} key is in the map. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        rebuild();
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar today = java.util.Calendar.getInstance();
        selectedYear = year;
        selectedMonth = month;
        if (today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month) {
            selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        } else {
            selectedDay = 1;
        }
        rebuild();
    }

    private Calendar dayCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemes.get(calendar.toString());
        if (marked != null) {
            String scheme = marked.getScheme();
            calendar.setScheme(scheme == null || scheme.isEmpty() ? DEFAULT_SCHEME : scheme);
        }
        return calendar;
    }

    private void rebuild() {
        removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);

        LinearLayout row = null;
        int cells = leading + days;
        int total = ((cells + 6) / 7) * 7;
        for (int i = 0; i < total; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = i - leading + 1;
            View cell;
            if (day < 1 || day > days) {
                cell = new View(getContext());
            } else {
                cell = dayCell(day);
            }
            row.addView(cell, new LayoutParams(0, cellHeight, 1f));
        }
    }

    private TextView dayCell(final int day) {
        TextView cell = new TextView(getContext());
        cell.setText(String.valueOf(day));
        cell.setGravity(Gravity.CENTER);
        cell.setClickable(true);
        Calendar calendar = dayCalendar(selectedYear, selectedMonth, day);
        cell.setTag(calendar);
        style(cell, calendar);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = day;
                restyle();
                if (listener != null) {
                    listener.onCalendarSelect(dayCalendar(selectedYear, selectedMonth, day), true);
                }
            }
        });
        return cell;
    }

    private void style(TextView cell, Calendar calendar) {
        boolean selected = calendar.getDay() == selectedDay;
        boolean marked = calendar.getScheme() != null;
        if (selected) {
            cell.setBackgroundColor(marked ? COLOR_SELECTED_SCHEME : COLOR_SELECTED);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackgroundColor(marked ? COLOR_SCHEME : Color.TRANSPARENT);
            cell.setTextColor(Color.BLACK);
        }
    }

    /** Updates the cells' colours in place after a selection (the views stay the same). */
    private void restyle() {
        for (int r = 0; r < getChildCount(); r++) {
            View row = getChildAt(r);
            if (!(row instanceof LinearLayout)) {
                continue;
            }
            LinearLayout rowLayout = (LinearLayout) row;
            for (int i = 0; i < rowLayout.getChildCount(); i++) {
                View cell = rowLayout.getChildAt(i);
                if (cell instanceof TextView && cell.getTag() instanceof Calendar) {
                    style((TextView) cell, (Calendar) cell.getTag());
                }
            }
        }
    }
}
