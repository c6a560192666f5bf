// Stand-in for MPAndroidChart's chart description component, written for this project (kept, not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
