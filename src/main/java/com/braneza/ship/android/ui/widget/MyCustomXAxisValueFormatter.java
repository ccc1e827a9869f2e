/*
 * Turns chart x-axis positions into localized labels by using each axis value as an index into six
 * string resources, read through the supplied context.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.braneza.ship.android.R;

import java.text.DecimalFormat;

public class MyCustomXAxisValueFormatter implements IAxisValueFormatter {

    private ViewPortHandler mViewPortHandler;
    private DecimalFormat mFormat;
    private Context ctx;
    /**
     * Six entries, so only values 0 to 5 map to a label; the cast truncates, e.g. 2.7 reads index
     * 2, and values outside that range throw ArrayIndexOutOfBoundsException.
     */
    int[] xtitle = {R.string.pre_0, R.string.pre_1, R.string.pre_2, R.string.pre_3, R.string.pre_4, R.string.pre_5};

    public MyCustomXAxisValueFormatter(Context context) {
        this.ctx = context;
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // the axis value is used as an index into the title resources
        return ctx.getResources().getString(xtitle[(int) value]);
    }


}
