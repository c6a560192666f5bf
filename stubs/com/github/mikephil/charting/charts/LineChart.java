// Stand-in for MPAndroidChart's LineChart view, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** Draws each data set as a line with a label per point and x axis labels below; a tap selects the nearest point. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private LineData data;
    private OnChartValueSelectedListener listener;
    private float extraLeftOffset;
    private float extraRightOffset;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNoDataText(String text) { noDataText = text; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public void setScaleXEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** No animation here: the chart is just redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    public boolean isEmpty() { return entries().isEmpty(); }

    private List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        return all;
    }

    /** {min, max} of the entries' x values, or of their y values. */
    private float[] range(boolean ofY) {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Entry e : entries()) {
            r[0] = Math.min(r[0], ofY ? e.getY() : e.getX());
            r[1] = Math.max(r[1], ofY ? e.getY() : e.getX());
        }
        return r;
    }

    /**
     * The x pixel of an entry: extraLeftOffset + (entry.x - minX) / max(1, maxX - minX)
     * * (getWidth() - extraLeftOffset - extraRightOffset), with minX/maxX over all entries.
     */
    private float pixelX(float x, float[] rangeX) {
        float width = getWidth() - extraLeftOffset - extraRightOffset;
        return extraLeftOffset + (x - rangeX[0]) / Math.max(1f, rangeX[1] - rangeX[0]) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            paint.setTextSize(12 * dp);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] rangeX = range(false);
        float[] rangeY = range(true);
        // y pixels run from 24dp under the top to twice the x label size above the bottom
        float bottom = getHeight() - 2 * xAxis.getTextSize() * dp;
        float scaleY = (bottom - 24 * dp) / Math.max(1f, rangeY[1] - rangeY[0]);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = pixelX(e.getX(), rangeX);
                float py = bottom - (e.getY() - rangeY[0]) * scaleY;
                if (i > 0) {
                    Entry prev = entries.get(i - 1);
                    paint.setColor(set.getColor());
                    canvas.drawLine(pixelX(prev.getX(), rangeX), bottom - (prev.getY() - rangeY[0]) * scaleY,
                            px, py, paint);
                }
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(set.getValueFormatter().getPointLabel(e), px, py - 6 * dp, paint);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize() * dp);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), px,
                        getHeight() - xAxis.getTextSize() * dp / 2, paint);
            }
        }
    }

    /** ACTION_UP selects the entry nearest in x and reports it to the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !isEmpty()) {
            float[] rangeX = range(false);
            Entry nearest = null;
            for (Entry e : entries()) {
                if (nearest == null || Math.abs(pixelX(e.getX(), rangeX) - event.getX())
                        < Math.abs(pixelX(nearest.getX(), rangeX) - event.getX())) {
                    nearest = e;
                }
            }
            listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
        }
        return true;
    }
}
