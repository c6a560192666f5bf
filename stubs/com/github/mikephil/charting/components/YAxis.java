// Stand-in for MPAndroidChart's y axis, written for this project.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
