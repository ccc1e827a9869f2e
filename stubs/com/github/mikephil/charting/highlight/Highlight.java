// Stand-in for MPAndroidChart (not served by any registry): the value a touch on the chart picked.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
