/*
 * Shows a user's blood glucose readings in two switchable panels: a line chart of recent readings
 * and a month calendar that marks the days having readings. initView takes the user from the
 * intent. initData requests up to seven readings for the chart, then calls checkMonth, which
 * labels the shown month, toggles the next arrow and requests that month's readings to mark the
 * calendar. Tapping a marked day opens a per-day list, and tapping a chart point shows a toast
 * with time, meal type and value. Both requests read userInfoBean, so initView must run before
 * initData.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbirdmanager.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class SugarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.imageView_chart)
    ImageView imageViewChart;
    @BindView(R.id.view_chart)
    View viewChart;
    @BindView(R.id.imageView_calendar)
    ImageView imageViewCalender;
    @BindView(R.id.view_calender)
    View viewCalender;
    @BindView(R.id.linearLayout_data_chart)
    LinearLayout linearLayoutDataChart;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.linearLayout_data_calendar)
    LinearLayout linearLayoutDataCalendar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.imageView_pre)
    ImageView imageViewPre;
    @BindView(R.id.textView_month)
    TextView textViewMonth;
    @BindView(R.id.imageView_next)
    ImageView imageViewNext;

    /**
     * Set only from the "obj" intent extra in initView; every request reads its user id, so a
     * missing extra makes those requests throw a NullPointerException.
     */
    private UserInfoBean userInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("血糖");
        // This placeholder stays until initData's request returns; an empty result replaces it
        // with a no-records text.
        lineChart.setNoDataText("加载中...");
        calendarView.setOnCalendarSelectListener(this);

        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps count, and only days that carry a scheme (set through setSchemeDate in
        // initCalendarData) open the detail list, together with the tapped day and the same user.
        if(isClick){
            String scheme = calendar.getScheme();
            if(!TextUtils.isEmpty(scheme)){
                goActivity(SugarDetailListActivity.class,calendar,userInfoBean);
            }
        }
    }

    /**
     * Refreshes the month header, the next arrow and the calendar marks for the calendar's
     * selected month. It runs on first load and after each previous or next step.
     */
    private void checkMonth(){
        java.util.Calendar todayCalendar = java.util.Calendar.getInstance();
        int todayYear = todayCalendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar counts months from zero, while the calendar view's getMonth is
        // compared as one-based, hence the +1.
        int todayMonth = todayCalendar.get(java.util.Calendar.MONTH)+1;

        Calendar currentCalendar = calendarView.getSelectedCalendar();
        int currentYear = currentCalendar.getYear();
        int currentMonth = currentCalendar.getMonth();
        // Pads single-digit months, so month 7 shows as "07" and month 11 stays "11".
        textViewMonth.setText(currentYear+"-"+(currentMonth<10?"0"+currentMonth:String.valueOf(currentMonth)));

        // Hiding the arrow in the current real month stops the user from paging into future
        // months; INVISIBLE keeps its space, so the header does not shift.
        if(todayYear == currentYear && todayMonth == currentMonth)
            imageViewNext.setVisibility(View.INVISIBLE);
        else
            imageViewNext.setVisibility(View.VISIBLE);

        initCalendarData();
    }

    private void initCalendarData(){
        GetBloodGlucoseRecordRequestBean request = new GetBloodGlucoseRecordRequestBean();
        // An unbounded page size asks for all of the month's readings in one response, since each
        // of them may mark a different day.
        request.setPageSize(Integer.MAX_VALUE);
        request.setStartDate(DateUtil.getMonthBegin(calendarView.getSelectedCalendar()));
        request.setEndDate(DateUtil.getMonthEnd(calendarView.getSelectedCalendar()));
        request.setUserId(userInfoBean.getUserId());

        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(request), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response) {
                List<GetBloodGlucoseRecordBean> bloodGlucoseRecordBeans = response.getData();
                if(bloodGlucoseRecordBeans!=null && !bloodGlucoseRecordBeans.isEmpty()){
                    Map<String, Calendar> map = new HashMap<>();
                    for(GetBloodGlucoseRecordBean bean:bloodGlucoseRecordBeans){
                        java.util.Calendar c = java.util.Calendar.getInstance();
                        // operateDate is taken as epoch milliseconds and converted to a local
                        // date.
                        c.setTime(new Date(bean.getOperateDate()));

                        Calendar calendar = new Calendar();
                        calendar.setYear(c.get(java.util.Calendar.YEAR));
                        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
                        calendar.setDay(c.get(java.util.Calendar.DATE));
                        // The key is the day's string form, so several readings on the same day
                        // collapse into one mark. For example, two readings on day 5 and one on
                        // day 9 give two map entries.
                        map.put(calendar.toString(), calendar);
                    }
                    // When the month has no readings this call is skipped, and the view keeps
                    // whatever marks it already has.
                    calendarView.setSchemeDate(map);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response, Throwable throwable) {
                return false;
            }
        });
    }

    /**
     * Handles the chart and calendar tabs and the month arrows. Each tab shows its own panel,
     * hides the other, and swaps the icon and underline colour of both tabs.
     */
    @OnClick({R.id.linearLayout_chart, R.id.linearLayout_calendar,R.id.imageView_pre,R.id.imageView_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_chart:
                linearLayoutDataChart.setVisibility(View.VISIBLE);
                linearLayoutDataCalendar.setVisibility(View.GONE);

                imageViewChart.setImageResource(R.drawable.ic_chart_selected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.blue_light));

                imageViewCalender.setImageResource(R.drawable.ic_calendar_unselected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.white));
                // The entry animation is replayed only once the chart holds data; before the first
                // response, or with no readings, the chart is left alone.
                if(!lineChart.isEmpty()){
                    lineChart.animateXY(0, 1500);
                }
                break;
            case R.id.linearLayout_calendar:
                linearLayoutDataChart.setVisibility(View.GONE);
                linearLayoutDataCalendar.setVisibility(View.VISIBLE);

                imageViewChart.setImageResource(R.drawable.ic_chart_unselected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.white));

                imageViewCalender.setImageResource(R.drawable.ic_calendar_selected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.blue_light));
                break;
            case R.id.imageView_pre:
                // The calendar is moved first so that checkMonth reads the new month when it
                // builds the header and the request.
                calendarView.scrollToPre(true);
                checkMonth();
                break;
            case R.id.imageView_next:
                calendarView.scrollToNext(true);
                checkMonth();
                break;
        }
    }

    @Override
    public void initData() {
        GetBloodGlucoseRecordRequestBean request = new GetBloodGlucoseRecordRequestBean();
        // Asks for at most seven readings between epoch zero and now for the chart.
        request.setPageSize(7);
        request.setStartDate(0L);
        request.setEndDate(java.util.Calendar.getInstance().getTimeInMillis());
        request.setUserId(userInfoBean.getUserId());

        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(request), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response) {
                List<GetBloodGlucoseRecordBean> bloodGlucoseRecordBeans = response.getData();
                if(bloodGlucoseRecordBeans!=null && !bloodGlucoseRecordBeans.isEmpty()){
                    // Sorting uses the bean's natural order, which sets the left-to-right order of
                    // the points because each point's x value is its list index.
                    Collections.sort(bloodGlucoseRecordBeans);
                    initLineChart(bloodGlucoseRecordBeans);
                }else{
                    lineChart.setNoDataText("暂无记录...");
                    // invalidate makes the chart redraw so the new no-data text replaces the
                    // loading text.
                    lineChart.invalidate();
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response, Throwable throwable) {
                return false;
            }
        });

        // This call is not tied to the chart request, so the month request is sent without waiting
        // for the chart response.
        checkMonth();
    }

    /**
     * Configures the chart axes and draws one line whose points sit at x = 0, 1, 2, … in list
     * order. Each point carries its reading as entry data for the labels and the tap toast.
     */
    private void initLineChart(List<GetBloodGlucoseRecordBean> datas){
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);

        lineChart.setExtraLeftOffset(10f);
        lineChart.setExtraRightOffset(25f);

        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        List<String> values = new ArrayList<>();
        for(GetBloodGlucoseRecordBean bean:datas){
            String dateString = DateUtil.getDateStringForChartX(bean.getOperateDate());
            values.add(dateString);
        }
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // The formatter maps each integer x back to its reading's date label. With three readings,
        // x 0, 1 and 2 show values[0], values[1] and values[2].
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setDrawLabels(true);
        // Granularity 1 keeps the x labels on whole indexes, where a date label exists, instead of
        // fractions between points.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextSize(12f);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setGranularity(1f);
        yAxis.setGranularityEnabled(true);
        // The y axis always starts at zero rather than at the lowest reading, with six labels up
        // the scale.
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(6);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        ArrayList<Entry> yValues = new ArrayList<>();
        for(int i = 0;i<datas.size();i++){
            GetBloodGlucoseRecordBean bean = datas.get(i);
            // The bean is attached as the entry's data; the formatter and the selection listener
            // read its type and date from it.
            Entry entry = new Entry(i,(float) bean.getValue(),bean);
            yValues.add(entry);
        }

        LineDataSet lineDataSet = new LineDataSet(yValues,"血糖");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.blue_light));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue_light));
        lineDataSet.setCircleRadius(2.5f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueFormatter(new SugarValueFormatter());

        LineData lineData = new LineData(lineDataSet);
        lineData.setHighlightEnabled(true);

        lineChart.setData(lineData);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                GetBloodGlucoseRecordBean bean = (GetBloodGlucoseRecordBean)entry.getData();
                String value = "";
                if(bean!=null){
                    // type 1: before meal, type 2: after meal
                    switch (bean.getType()){
                        case 1:
                            // The text has three lines: the date, the time and the meal label
                            // followed by the value. A type other than 1 or 2 leaves the toast
                            // text empty.
                            value = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss", Locale.CHINA).format(new Date(bean.getOperateDate()))+"\n餐前"+entry.getY();
                            break;
                        case 2:
                            value = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss", Locale.CHINA).format(new Date(bean.getOperateDate()))+"\n餐后"+entry.getY();
                            break;
                            default:
                                break;
                    }
                }
                Toast toast = Toast.makeText(context,value,Toast.LENGTH_SHORT);
                // Assumes the toast's default view is a LinearLayout whose first child is its
                // TextView, then enlarges and centres that text.
                LinearLayout linearLayout = (LinearLayout)toast.getView();
                TextView textView = (TextView)linearLayout.getChildAt(0);
                textView.setTextSize(18f);
                textView.setGravity(Gravity.CENTER);

                toast.show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        lineChart.animateXY(0,1500);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Point labels show the meal label before the value for types 1 and 2. Any other type, or a
     * point without a bean, falls back to the library's default label.
     */
    private class SugarValueFormatter extends ValueFormatter{

        @Override
        public String getPointLabel(Entry entry) {
            GetBloodGlucoseRecordBean bean = (GetBloodGlucoseRecordBean)entry.getData();
            if(bean!=null){
                switch (bean.getType()){
                    case 1:
                        return "餐前"+entry.getY();
                    case 2:
                        return "餐后"+entry.getY();
                }
            }
            return super.getPointLabel(entry);
        }
    }

}
