// Stand-in for MPAndroidChart's LineChart view, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.*;
import com.github.mikephil.charting.data.*;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** Draws each point's label and the x axis labels; a tap selects the nearest point. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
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
    /**
     * The offset is kept and used as pixels exactly as given, whereas MPAndroidChart takes it in
     * dp and converts it.
     */
    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    /**
     * Pinch zoom does not exist here, so both scale settings are ignored; in MPAndroidChart they
     * switch zooming along that axis on or off.
     */
    public void setScaleXEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public boolean isEmpty() { return entries().isEmpty(); }

    /** No animation here: the chart is just redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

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

    // x pixel = extraLeftOffset + (entry.x - minX) / max(1, maxX - minX) * (getWidth() - extraLeftOffset - extraRightOffset)
    private float pixelX(Entry e, float[] rangeX) {
        float width = getWidth() - extraLeftOffset - extraRightOffset;
        return extraLeftOffset + (e.getX() - rangeX[0]) / Math.max(1, rangeX[1] - rangeX[0]) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] rangeX = range(false);
        float[] rangeY = range(true);
        float scaleY = (getHeight() - 60 * dp) / Math.max(1, rangeY[1] - rangeY[0]);
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float x = pixelX(e, rangeX);
                float y = getHeight() - 30 * dp - (e.getY() - rangeY[0]) * scaleY;
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y, paint);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), x, getHeight() - 8 * dp, paint);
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
                if (nearest == null || Math.abs(pixelX(e, rangeX) - event.getX())
                        < Math.abs(pixelX(nearest, rangeX) - event.getX())) {
                    nearest = e;
                }
            }
            // The highlight always gets data set index 0, and no tap ever calls onNothingSelected,
            // unlike MPAndroidChart, which reports the touched set's index and clears a selection.
            listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
        }
        return true;
    }
}
