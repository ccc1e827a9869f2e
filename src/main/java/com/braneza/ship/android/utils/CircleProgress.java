/*
 * Draws a ring gauge: a grey full circle, a coloured arc starting at the top for value / maxValue,
 * and the value printed in the middle with two decimals. Each setter stores its value and redraws;
 * setState(true) animates mFraction from 0 to 1 over 600 ms so the arc grows to its full length.
 */
package com.braneza.ship.android.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：value / maxValue 画成弧，中间写出 value；setState(true) 时弧从 0 长到 value
 */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMaxValue = 100;
    private float mValue;
    private int mValueColor = Color.GRAY;
    /**
     * Scales the drawn sweep; it starts at 1 so the full arc shows when no animation has run.
     */
    private float mFraction = 1;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public void setValueColor(int color) {
        mValueColor = color;
        invalidate();
    }

    public void setState(boolean animate) {
        if (!animate) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                mFraction = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and the arc rectangle is inset by it, so the ring
        // stays inside the view.
        float stroke = getWidth() / 12f;
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        // The ratio is clamped to 0..1 and a max of zero or less gives no arc: value 25 of 100
        // sweeps 90 degrees, value 150 of 100 sweeps 360.
        float sweep = mMaxValue > 0 ? 360 * Math.max(0, Math.min(1, mValue / mMaxValue)) : 0;
        mPaint.setColor(mValueColor);
        // Starting at -90 puts the arc's start at the top, and a positive sweep runs clockwise.
        canvas.drawArc(mRect, -90, sweep * mFraction, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(getHeight() / 5f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline down by a fifteenth of the height brings the text near the vertical
        // centre.
        canvas.drawText(String.format("%.2f", mValue), getWidth() / 2f, getHeight() / 2f + getHeight() / 15f, mPaint);
    }
}
