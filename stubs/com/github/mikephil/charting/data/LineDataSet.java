// Stand-in for MPAndroidChart's line data set, written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Keeps the entries, the line colour and the point label style; other settings are not drawn. */
public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private int color = 0xFF8CEAFF;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() { return entries; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { }
    public void setLineWidth(float width) { }
    public void setDrawCircleHole(boolean enabled) { }
    public void setDrawCircles(boolean enabled) { }
    public void setCircleColor(int color) { }
    public void setCircleRadius(float radius) { }
    public void setMode(Mode mode) { }
    public void setDrawValues(boolean enabled) { }
}
