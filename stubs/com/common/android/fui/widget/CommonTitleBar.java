// Stand-in for the maker's common library (not served by any registry): a title bar with a title and menus.
package com.common.android.fui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Left icon, centred title, right icon or right button; built in code, each menu hidden until set.
 * The layout gives it a fixed height; callers add the status bar height as top padding.
 */
public class CommonTitleBar extends RelativeLayout {

    public ImageView ivLeft;
    public ImageView ivRight;
    public Button btRight;
    public TextView tvTitle;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        ivLeft = new ImageView(context);
        ivLeft.setPadding(pad, 0, pad, 0);
        addView(ivLeft, rule(RelativeLayout.ALIGN_PARENT_LEFT));
        ivRight = new ImageView(context);
        ivRight.setPadding(pad, 0, pad, 0);
        addView(ivRight, rule(RelativeLayout.ALIGN_PARENT_RIGHT));
        btRight = new Button(context);
        btRight.setBackgroundColor(Color.TRANSPARENT);
        btRight.setTextColor(Color.WHITE);
        addView(btRight, rule(RelativeLayout.ALIGN_PARENT_RIGHT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, rule(RelativeLayout.CENTER_HORIZONTAL));
        ivLeft.setVisibility(GONE);
        ivRight.setVisibility(GONE);
        btRight.setVisibility(GONE);
    }

    private static LayoutParams rule(int horizontal) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(horizontal);
        return lp;
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setLeftImageMenu(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
    }

    public void setRighImageMenu(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
        btRight.setVisibility(GONE);
    }

    public void setRighButtonTitle(int resId) {
        btRight.setText(resId);
        btRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }
}
