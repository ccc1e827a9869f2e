// Stand-in for MPAndroidChart (not served by any registry): a line chart, here a plain View that holds
// its data and settings without drawing them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Keeps the LineData it was given (read back with getData) and its axes; a tap picks the nearest
 * point of the first data set and hands it to the marker.
 */
public class LineChart extends View {
    private LineData data;
    private MarkerView marker;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private boolean drawGridBackground;
    private int gridBackgroundColor;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Only redraws; the library also recomputes the axis ranges from the data here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Nothing is drawn, so there is nothing to animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) {
            return false;
        }
        ILineDataSet set = data.getDataSetByIndex(0);
        if (event.getAction() == MotionEvent.ACTION_UP && set.getEntryCount() > 0 && marker != null) {
            // points are spread evenly over the width
            int i = Math.round(event.getX() / Math.max(1, getWidth()) * (set.getEntryCount() - 1));
            Entry e = set.getEntryForIndex(Math.max(0, Math.min(i, set.getEntryCount() - 1)));
            marker.refreshContent(e, new Highlight(e.getX(), e.getY()));
        }
        return true;
    }
}
