/*
 * A focusable popup listing six month labels; tapping one dismisses the popup and reports that
 * label's month offset to the callback. The rows are built in code from LABELS into ll_month of
 * the popup_month layout, and showView places the popup below the given anchor view.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braneza.ship.android.R;

/**
 * 月份选择：本月到前 5 个月，选中后回调月份偏移（0, -1 .. -5）并关闭
 */
public class MonthPopupWindow extends PopupWindow {

    public interface SelectMonthCallback {
        void onSelectMonth(int item);
    }

    private static final int[] LABELS = {R.string.pre_0, R.string.pre_1, R.string.pre_2,
            R.string.pre_3, R.string.pre_4, R.string.pre_5};

    public MonthPopupWindow(Context context, final SelectMonthCallback callback) {
        // The last argument makes the popup focusable, so it takes input while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_month, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);
        LinearLayout llMonth = (LinearLayout) getContentView().findViewById(R.id.ll_month);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < LABELS.length; i++) {
            TextView item = new TextView(context);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setText(LABELS[i]);
            // The offset is the negated index: the third label, index 2, reports -2.
            final int month = -i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is already dismissed when the callback runs.
                    dismiss();
                    callback.onSelectMonth(month);
                }
            });
            llMonth.addView(item);
        }
    }

    public void showView(View anchor) {
        showAsDropDown(anchor);
    }
}
