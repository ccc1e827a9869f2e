// Stand-in for the maker's common library (not served by any registry): a ViewPager turned by code only.
package com.common.android.fui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pages change only through setCurrentItem (tabs, radio buttons); swipes go to the pages
 * themselves (e.g. a map), so the tabs stay in step.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
