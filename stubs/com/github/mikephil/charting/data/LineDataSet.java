// Stand-in for MPAndroidChart (not served by any registry): a line's points, its label and its drawing style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Keeps what is set; nothing is drawn, the style is only held. */
public class LineDataSet implements ILineDataSet {

    /**
     * The library also offers STEPPED, CUBIC_BEZIER and HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR
    }

    private List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private int color;
    private int circleColor;
    private int valueTextColor;
    private float lineWidth;
    private float circleRadius;
    private float valueTextSize;
    private float formSize;
    private boolean drawIcons;
    private boolean drawCircleHole;
    private boolean drawValues;
    private boolean drawFilled;
    private boolean dashedLine;

    public LineDataSet(List<Entry> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    /**
     * The library keeps the given list and recomputes the set's minimum and maximum.
     */
    public void setValues(List<Entry> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /**
     * The library converts the radius from dp to pixels and ignores values below 1.
     */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    public void disableDashedLine() {
        this.dashedLine = false;
    }
}
