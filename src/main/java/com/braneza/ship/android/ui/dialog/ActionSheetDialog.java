/*
 * Bottom sheet built on a plain Dialog: a title hidden until set, a column of text options added
 * one at a time, and a cancel row. builder must be called first, because every other method uses
 * the dialog, title and content fields it assigns. Each option closes the dialog and then calls
 * its listener with its 1-based position, which comes from the order in which it was added.
 */
package com.braneza.ship.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneza.ship.android.R;

/**
 * 底部弹出的选项列表：标题、若干选项和取消
 */
public class ActionSheetDialog {

    /**
     * Each colour's hex string is parsed when an item using it is added.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    /**
     * which 为选项序号，从 1 开始
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private LinearLayout llyContent;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = View.inflate(context, R.layout.dialog_action_sheet, null);
        tvTitle = view.findViewById(R.id.tv_title);
        llyContent = view.findViewById(R.id.lly_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned a few lines below. This listener can only run after show, by
                // which time the field is set.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // Bottom gravity plus a full-width, wrap-height window places the sheet along the bottom
        // edge across the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position comes from the current child count, so the first item added is 1 and the
        // second is 2. Each item captures its own value when it is added.
        final int which = llyContent.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(android.graphics.Color.parseColor(color.color));
        item.setGravity(Gravity.CENTER);
        // Converts 48 dp to pixels; at density 2.0 that is 96 px.
        item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so a listener that opens another
                // dialog is not covered by this one.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        llyContent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
