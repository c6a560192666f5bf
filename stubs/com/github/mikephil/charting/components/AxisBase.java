// Stand-in for MPAndroidChart's axis base class, written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Keeps the label text style and formatter; the other settings are accepted and not drawn. */
public abstract class AxisBase {
    private ValueFormatter valueFormatter = new ValueFormatter() { };
    private float textSize = 10f;
    private int textColor = 0xFF000000;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }

    public void setEnabled(boolean enabled) { }
    public void setDrawGridLines(boolean enabled) { }
    public void setDrawAxisLine(boolean enabled) { }
    public void setDrawLabels(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setGranularityEnabled(boolean enabled) { }
    public void setAxisMinimum(float min) { }
    public void setLabelCount(int count) { }
}
