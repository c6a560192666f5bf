// Stand-in for MPAndroidChart's axis base class, written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Keeps the label formatter; the other settings are not drawn. */
public abstract class AxisBase {
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setEnabled(boolean enabled) { }
    public void setTextSize(float size) { }
    public void setTextColor(int color) { }
    public void setDrawGridLines(boolean enabled) { }
    public void setDrawAxisLine(boolean enabled) { }
    public void setDrawLabels(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setGranularityEnabled(boolean enabled) { }
    public void setAxisMinimum(float min) { }
    public void setLabelCount(int count) { }
}
