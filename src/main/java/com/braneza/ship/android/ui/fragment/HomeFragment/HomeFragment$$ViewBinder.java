/*
 * Connects HomeFragment's pager and radio-group fields to the views with the matching IDs in the
 * given source, and clears both fields again on unbind.
 */
package com.braneza.ship.android.ui.fragment.HomeFragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.common.android.fui.widget.CustomViewPager;
import com.braneza.ship.android.R;

public class HomeFragment$$ViewBinder<T extends com.braneza.ship.android.ui.fragment.HomeFragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is absent, so both views
    // must exist in the layout; castView then converts each view to its field's declared type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.menu_group, "field 'mMenuRadioGroup'");
    target.mMenuRadioGroup = finder.castView(view, R.id.menu_group, "field 'mMenuRadioGroup'");
  }

  @Override
  public void unbind(T target) {
    // After this, both fields are null until bind runs again.
    target.viewpager = null;
    target.mMenuRadioGroup = null;
  }
}
