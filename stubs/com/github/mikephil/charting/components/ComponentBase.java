// Stand-in for MPAndroidChart (not served by any registry): a part of the chart (axis, description, legend).
package com.github.mikephil.charting.components;

public class ComponentBase {
    protected boolean enabled = true;
    protected int textColor;
    protected float xOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * The library converts the offset from dp to pixels.
     */
    public void setXOffset(float offset) {
        this.xOffset = offset;
    }
}
