// Stand-in for MPAndroidChart's highlight (the selected point), written for this project.
package com.github.mikephil.charting.highlight;

/** The app does not read it, so nothing is kept. */
public class Highlight {
    public Highlight(float x, float y, int dataSetIndex) { }
}
