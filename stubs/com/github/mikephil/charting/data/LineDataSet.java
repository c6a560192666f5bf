// Stand-in for MPAndroidChart's line data set, written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Keeps the entries and the point label formatter; the style settings are not drawn. */
public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; }

    public List<Entry> getEntries() { return entries; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { }
    public void setColor(int color) { }
    public void setLineWidth(float width) { }
    public void setDrawCircleHole(boolean enabled) { }
    public void setDrawCircles(boolean enabled) { }
    public void setCircleColor(int color) { }
    public void setCircleRadius(float radius) { }
    public void setMode(Mode mode) { }
    /**
     * This setting is ignored: the stub chart always draws every point's label, whereas
     * MPAndroidChart leaves value labels out when this is false.
     */
    public void setDrawValues(boolean enabled) { }
    public void setValueTextSize(float size) { }
    public void setValueTextColor(int color) { }
}
