// Stand-in for MPAndroidChart's LineChart view, written for this project: keeps its data and settings,
// draws them plainly with Canvas calls and reports a tapped point to the selection listener.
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Layout of the stand-in (pixels, view coordinates):
 * <ul>
 * <li>An entry's x pixel is
 * {@code offsetLeft + (entry.getX() - minX) / max(1, maxX - minX) * (getWidth() - offsetLeft - offsetRight)},
 * where minX/maxX are the smallest/largest entry x over all data sets and offsetLeft/offsetRight are
 * exactly the values given to {@link #setExtraLeftOffset}/{@link #setExtraRightOffset} (0 by default,
 * not scaled by density).</li>
 * <li>A touch (ACTION_DOWN then ACTION_UP) selects the entry whose x pixel is nearest the ACTION_UP x
 * and calls {@code onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), dataSetIndex))}
 * (nothing happens without data, without a listener, or when the data's highlighting is off).</li>
 * <li>onDraw: without data (or with no entries) draws only the no-data text. With data it draws the lines
 * and circles, then for every entry of a data set that draws values one
 * {@code canvas.drawText(dataSet.getValueFormatter().getPointLabel(entry), ...)}, and when the x axis is
 * enabled and draws labels one {@code drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), ...)}
 * for x = minX, minX + step, ... up to maxX (step = granularity when enabled, else 1; empty labels are
 * skipped); an enabled left axis that draws labels adds labelCount value labels.</li>
 * </ul>
 */
public class LineChart extends View {

    private static final float LABEL_STEP_MIN = 1e-3f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String noDataText = "No chart data available.";
    private LineData data;
    private OnChartValueSelectedListener listener;
    private float extraLeftOffset;
    private float extraRightOffset;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public String getNoDataText() {
        return noDataText;
    }

    /** True when there is no data or the data has no entries. */
    public boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    /** No animation in the stand-in: the chart is simply redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.listener = l;
    }

    // ---- geometry ----

    private float minX() {
        float min = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
            }
        }
        return min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return max;
    }

    /** The documented x mapping (see the class comment). */
    private float pixelX(float x, float minX, float maxX) {
        float contentWidth = getWidth() - extraLeftOffset - extraRightOffset;
        return extraLeftOffset + (x - minX) / Math.max(1f, maxX - minX) * contentWidth;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = density();
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF7BD33);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        float minX = minX();
        float maxX = maxX();
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                minY = Math.min(minY, set.getEntryForIndex(i).getY());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }

        boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelSpace = drawXLabels ? xAxis.getTextSize() * density * 1.5f : 0f;
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float top = 16f * density + (xOnTop ? xLabelSpace : 0f);
        float bottom = getHeight() - (xOnTop ? 0f : xLabelSpace);
        float left = extraLeftOffset;
        float right = getWidth() - extraRightOffset;
        float span = maxY - minY;

        // axes and grid
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFF888888);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xOnTop ? top : bottom;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        int yLabels = axisLeft.getLabelCount();
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(0xFFDDDDDD);
            for (int i = 0; i < yLabels; i++) {
                float y = bottom - (bottom - top) * i / (yLabels - 1);
                canvas.drawLine(left, y, right, y, paint);
            }
        }

        // lines, circles and point labels
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (set == null) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX(), minX, maxX);
                float py = bottom - (e.getY() - minY) / span * (bottom - top);
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, px, py, paint);
                }
                prevX = px;
                prevY = py;
            }
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(pixelX(e.getX(), minX, maxX),
                            bottom - (e.getY() - minY) / span * (bottom - top),
                            set.getCircleRadius() * density, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = set.getValueFormatter();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    String label = formatter.getPointLabel(e);
                    float py = bottom - (e.getY() - minY) / span * (bottom - top);
                    canvas.drawText(label == null ? "" : label, pixelX(e.getX(), minX, maxX),
                            py - set.getCircleRadius() * density - 4f * density, paint);
                }
            }
        }

        // x axis labels
        if (drawXLabels) {
            ValueFormatter formatter = xAxis.getValueFormatter();
            float step = xAxis.isGranularityEnabled() ? Math.max(LABEL_STEP_MIN, xAxis.getGranularity()) : 1f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xOnTop ? top - xAxis.getTextSize() * density * 0.5f
                    : bottom + xAxis.getTextSize() * density * 1.2f;
            int count = 0;
            for (float x = minX; x <= maxX + step * 1e-3f && count < 1000; x = minX + step * (++count)) {
                String label = formatter.getAxisLabel(x, xAxis);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, pixelX(x, minX, maxX), y, paint);
                }
            }
        }

        // left axis labels
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            ValueFormatter formatter = axisLeft.getValueFormatter();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < yLabels; i++) {
                float value = minY + span * i / (yLabels - 1);
                float y = bottom - (bottom - top) * i / (yLabels - 1);
                String label = formatter.getAxisLabel(value, axisLeft);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, Math.max(0f, left - 2f * density), y, paint);
                }
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                selectNearest(event.getX());
                performClick();
                return true;
            default:
                return true;
        }
    }

    private void selectNearest(float touchX) {
        if (listener == null || isEmpty() || !data.isHighlightEnabled()) {
            return;
        }
        float minX = minX();
        float maxX = maxX();
        Entry best = null;
        int bestSet = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(pixelX(e.getX(), minX, maxX) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best != null) {
            listener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        }
    }
}
