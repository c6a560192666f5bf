// Stand-in for MPAndroidChart's highlight (the selected point), written for this project.
package com.github.mikephil.charting.highlight;

/** Handed to the selection listener; the app does not read it. */
public class Highlight {
    public Highlight(float x, float y, int dataSetIndex) { }
}
