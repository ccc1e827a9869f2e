// Stand-in for MPAndroidChart (not served by any registry): the view shown over a value the user touched.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Inflates its layout into itself; the chart calls refreshContent with the touched value. */
public class MarkerView extends RelativeLayout {
    private LineChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        this.chart = chart;
    }

    /**
     * Empty here; the library's version measures and lays out the marker view.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
