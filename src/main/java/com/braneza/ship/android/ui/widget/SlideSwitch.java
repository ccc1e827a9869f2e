/*
 * A drawn on/off switch: a rounded track whose colour and knob side follow isOpen. A click flips
 * the state through setState, which redraws and then calls the listener's open or close. setState
 * called from code notifies the listener the same way, even when the state does not change.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换；setState 改变状态并通知 SlideListener（open / close）
 */
public class SlideSwitch extends View {

    public interface SlideListener {
        void open();

        void close();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isOpen;
    private SlideListener mListener;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(!isOpen);
            }
        });
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    public void setState(boolean open) {
        isOpen = open;
        invalidate();
        if (mListener != null) {
            if (open) {
                mListener.open();
            } else {
                mListener.close();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, giving fully round ends; the knob centre sits r
        // from the left when off and r from the right when on.
        float h = getHeight(), w = getWidth(), r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isOpen ? 0xFF2E7D32 : Color.LTGRAY);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // A knob radius of r - 4 pixels leaves a 4-pixel band of track around it.
        canvas.drawCircle(isOpen ? w - r : r, r, r - 4, mPaint);
    }
}
