// Stand-in for MPAndroidChart's chart legend, written for this project (not drawn).
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) { }
}
