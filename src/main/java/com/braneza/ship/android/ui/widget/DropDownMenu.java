/*
 * A vertical layout with a row of equal-width tab labels above a container that stacks the
 * content, a tinted mask and the popup views. setDropDownMenu must run once before any tab is
 * clicked or closeMenu is called, because it creates the mask and the popup holder. Clicking a tab
 * shows only that tab's popup plus the mask; clicking the same tab again or the mask closes
 * everything. currentTab is what setTabText and switchMenu rely on to know which label to change
 * and whether a click closes or switches.
 */
package com.braneza.ship.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单：上方一排标签，下方是内容；点标签在内容上方展开它的弹出视图，再点或点遮罩收起
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    // 当前展开的标签，-1 为都收起
    private int currentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 makes the container take all the height left below the tab row.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * @param tabTexts   标签文字，与 popupViews 一一对应
     * @param popupViews 每个标签的弹出视图
     * @param contentView 内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Children go in as content, mask, popups; a FrameLayout draws later children on top, so
        // the popup shows above the mask and the mask above the content.
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View view : popupViews) {
            // Popups are matched to tabs only by index, so popupViews must be in the same order as
            // tabTexts.
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 改当前展开的标签的文字
     */
    public void setTabText(String text) {
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        currentTab = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private void switchMenu(int position) {
        if (currentTab == position) {
            closeMenu();
            return;
        }
        // Closing first resets everything before the new tab opens: going from tab 0 to tab 2
        // hides tab 0's popup and then shows only tab 2's.
        closeMenu();
        currentTab = position;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }
}
