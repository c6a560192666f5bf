// Stand-in for MPAndroidChart's legend component, written for this project (kept, not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
