/*
 * Drives the blood glucose screen for a signed-in doctor. The line chart is drawn onto a recording
 * canvas so its texts can be read back, the calendar tab is stepped month by month, and a marked
 * day is opened into its day list. Expected dates come from DAYS_AGO and the current clock, so
 * they follow today wherever the test runs. A Toast shadow installed through @Config gives text
 * toasts a view the test can inspect.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldetec.goldbirdmanager.AppTest;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.utils.DateUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SugarTest.TextToastShadow.class)
public class SugarTest extends AppTest {

    /** A device targeting SDK 29 gives a text toast its LinearLayout view; Robolectric gives none. */
    @Implements(Toast.class)
    public static class TextToastShadow extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Delegating to ShadowToast keeps the toast recorded for getTextOfLatestToast. The
            // chart test then reaches the added TextView through getView() to check the text size
            // the screen gives it.
            Toast toast = ShadowToast.makeText(context, text, duration);
            LinearLayout layout = new LinearLayout(context);
            TextView textView = new TextView(context);
            textView.setText(text);
            layout.addView(textView);
            toast.setView(layout);
            return toast;
        }
    }

    /** Days ago of member 101's seeded readings, newest first. */
    private static final int[] DAYS_AGO = {0, 1, 1, 2, 3, 5, 8, 11, 13, 25};

    private static SugarActivity open(int userId) {
        // Only userId is set on the member; every other field keeps Gson's default, and the bean
        // travels under the obj extra.
        UserInfoBean member = new Gson().fromJson("{\"userId\":" + userId + "}", UserInfoBean.class);
        return Robolectric.buildActivity(SugarActivity.class, new Intent().putExtra("obj", member)).setup().get();
    }

    private static List<String> drawn(LineChart chart) {
        // Layout gives the chart bounds to draw into. ShadowCanvas records each drawText call, so
        // the list holds every text in drawing order, value labels and axis dates alike.
        chart.layout(0, 0, 1000, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static long daysAgo(int days) {
        // 24L makes the product long. 25 days is 2,160,000,000 ms, which is past Integer.MAX_VALUE
        // (2,147,483,647), so int arithmetic would wrap for the oldest reading.
        return System.currentTimeMillis() - days * 24L * 3600 * 1000;
    }

    private static List<TextView> markedDays(ViewGroup calendar, boolean marked) {
        List<TextView> days = new ArrayList<>();
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                // A day cell counts as marked when it has a background, so passing false yields
                // the TextView cells without one.
                if (cell instanceof TextView && (cell.getBackground() != null) == marked) {
                    days.add((TextView) cell);
                }
            }
        }
        return days;
    }

    /** The marked cells are the days of that month with readings. */
    private static void assertMarked(ViewGroup calendar, Date monthOf) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // Collects the day of month of each reading in monthOf's month; the TreeSet merges the two
        // readings one day ago. Example: on the 3rd, days ago 0, 1, 1 and 2 give {1, 2, 3}, and
        // the rest fall in the previous month.
        TreeSet<String> expected = new TreeSet<>();
        for (int d : DAYS_AGO) {
            if (month.format(new Date(daysAgo(d))).equals(month.format(monthOf))) {
                expected.add(new SimpleDateFormat("d", Locale.CHINA).format(new Date(daysAgo(d))));
            }
        }
        // Waits on the count because marks appear only after loading. Equal size plus containment
        // then makes the marked days exactly the expected ones.
        waitUntil(() -> markedDays(calendar, true).size() == expected.size());
        for (TextView marked : markedDays(calendar, true)) {
            assertTrue(expected.contains(marked.getText().toString()));
        }
    }

    @Test
    public void chartShowsSevenNewestReadingsAndTappedPointToasts() {
        signIn("doctor", "13800000001");
        SugarActivity activity = open(101);
        assertEquals("血糖", ((TextView) activity.findViewById(R.id.textView_title)).getText().toString());
        LineChart chart = activity.findViewById(R.id.lineChart);
        // Drawing before data arrives would record only the empty-chart text.
        waitUntil(() -> !chart.isEmpty());

        List<String> texts = drawn(chart);
        // Fourteen texts are seven value labels and seven axis dates, interleaved label then date.
        // Only the seven newest of the ten readings are plotted, oldest on the left.
        assertEquals(14, texts.size());
        String[] labels = {"餐后7.9", "餐前6.3", "餐后7.4", "餐前5.6", "餐前6.1", "餐后8.2", "餐前5.8"};
        for (int i = 0; i < 7; i++) {
            assertEquals(labels[i], texts.get(2 * i));
            // Position i pairs with DAYS_AGO[6 - i]: i = 0 is the reading 8 days ago, 餐后7.9, and i
            // = 6 is today's, 餐前5.8.
            assertEquals(DateUtil.getDateStringForChartX(daysAgo(DAYS_AGO[6 - i])), texts.get(2 * i + 1));
        }

        // the newest point is at the right end: 1000 - extra right offset 25
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot form a tap; the chart highlights the nearest point,
        // and the toast carries today's date and its value.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 975, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 975, 300, 0));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith(new SimpleDateFormat("yyyy年MM月dd日\n", Locale.CHINA).format(new Date())));
        assertTrue(toast, toast.endsWith("\n餐前5.8"));
        TextView toastText = (TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(0);
        // getTextSize is in pixels, so 18sp is compared as 18 times scaledDensity.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity, toastText.getTextSize(), 0.01);
    }

    @Test
    public void noReadingsSaysSo() {
        signIn("doctor", "13800000001");
        LineChart chart = open(106).findViewById(R.id.lineChart);
        // Member 106 has no readings, so the chart shows its no-data text. drawn() renders again
        // on every check because that text exists only as a draw call.
        waitUntil(() -> drawn(chart).contains("暂无记录..."));
    }

    @Test
    public void calendarMarksReadingDaysMovesByMonthAndOpensADay() {
        signIn("doctor", "13800000001");
        SugarActivity activity = open(101);
        click(activity.findViewById(R.id.linearLayout_calendar));
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_data_chart).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout_data_calendar).getVisibility());
        assertEquals(R.drawable.ic_calendar_selected,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.imageView_calendar)).getDrawable()).getCreatedFromResId());

        ViewGroup calendar = activity.findViewById(R.id.calendarView);
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat day = new SimpleDateFormat("d", Locale.CHINA);
        assertEquals(month.format(new Date()), ((TextView) activity.findViewById(R.id.textView_month)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView_next).getVisibility());
        assertMarked(calendar, new Date());

        // an unmarked day does nothing, a marked one opens that day's list
        click(markedDays(calendar, false).get(0));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Today's cell is marked by the 0-days-ago reading; clicking it starts the day list with
        // member 101 under obj_other.
        click(findText(calendar, day.format(new Date())));
        Intent list = nextStarted(activity);
        assertEquals(SugarDetailListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(101, ((UserInfoBean) list.getSerializableExtra("obj_other")).getUserId());

        // Replaying the captured intent makes the day list read exactly the extras the calendar
        // sent.
        SugarDetailListActivity dayList = Robolectric.buildActivity(SugarDetailListActivity.class, list).setup().get();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()),
                ((TextView) dayList.findViewById(R.id.textView_title)).getText().toString());
        ListView rows = dayList.findViewById(R.id.listView);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        // Only today's reading falls on this day. The time part is matched by pattern because the
        // test does not fix it.
        assertTrue(row(rows, 0), row(rows, 0).matches("\\d\\d:\\d\\d\\|餐前\\|5.8"));

        click(activity.findViewById(R.id.imageView_pre));
        // This is java.util.Calendar, named in full because the calendar library's Calendar is
        // imported.
        java.util.Calendar previous = java.util.Calendar.getInstance();
        previous.add(java.util.Calendar.MONTH, -1);
        assertEquals(month.format(previous.getTime()), ((TextView) activity.findViewById(R.id.textView_month)).getText().toString());
        assertMarked(calendar, previous.getTime());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView_next).getVisibility());
        click(activity.findViewById(R.id.imageView_next));
        assertEquals(month.format(new Date()), ((TextView) activity.findViewById(R.id.textView_month)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView_next).getVisibility());
    }

    @Test
    public void dayWithoutReadingsShowsEmptyView() {
        signIn("doctor", "13800000001");
        // The day list is built by hand with the library Calendar under obj and the member under
        // obj_other. No reading of member 101 is anywhere near year 2000, so the empty view must
        // show once the adapter is set.
        Calendar day = new Calendar();
        day.setYear(2000);
        day.setMonth(1);
        day.setDay(1);
        UserInfoBean member = new Gson().fromJson("{\"userId\":101}", UserInfoBean.class);
        SugarDetailListActivity dayList = Robolectric.buildActivity(SugarDetailListActivity.class,
                new Intent().putExtra("obj", day).putExtra("obj_other", member)).setup().get();
        ListView rows = dayList.findViewById(R.id.listView);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(View.VISIBLE, dayList.findViewById(R.id.linearLayout_empty).getVisibility());
    }
}
