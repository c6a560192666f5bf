// Stand-in for MPAndroidChart's value formatter, written for this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Text drawn next to a data point. */
    public String getPointLabel(Entry e) {
        return getFormattedValue(e.getY());
    }

    /** Text drawn for an axis label at the given axis value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
