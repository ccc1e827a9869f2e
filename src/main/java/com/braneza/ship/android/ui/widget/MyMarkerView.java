/*
 * Chart marker that shows the highlighted entry's y value as text, formatted by
 * DeclareUtil.formateNumber.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.braneza.ship.android.R;
import com.braneza.ship.android.utils.DeclareUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 月账单折线图上点中的值（当月费用）
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(DeclareUtil.formateNumber(e.getY()));
        // The text is set before the library's refreshContent runs, so the marker is measured and
        // laid out with the new value.
        super.refreshContent(e, highlight);
    }
}
