/*
 * Draws a drawable divider after each list item, below rows in a vertical list or to the right of
 * items in a horizontal one. getItemOffsets reserves exactly the drawable's intrinsic height or
 * width, and onDraw paints into that reserved gap for each visible child. Both use hasDivider, so
 * the gap and the drawing always agree on whether the last item gets a divider.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：竖直列表画在每行下方，水平列表画在每项右侧
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean drawLast;
    /**
     * Loaded once; its intrinsic size sets both the reserved gap and the drawn thickness.
     */
    private final Drawable divider;

    /**
     * @param orientation LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param drawLast    最后一项后面也画
     * @param drawableRes 分割线图片
     */
    public DividerItemDecoration(Context context, int orientation, boolean drawLast, int drawableRes) {
        this.orientation = orientation;
        this.drawLast = drawLast;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // With drawLast false only the final adapter item is skipped: in a list of 5, positions 0
        // to 3 get a divider and position 4 does not.
        return drawLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // Zero offsets leave no empty gap under an item that draws no divider.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts at the child's bottom edge, inside the gap getItemOffsets
                // reserved, and spans the parent's width minus its padding.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
