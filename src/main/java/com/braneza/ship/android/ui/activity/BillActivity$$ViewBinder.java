/*
 * Looks up each of the six views that BillActivity binds by resource id through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. unbind clears those same
 * fields. bind must run before the activity touches any of these fields, and after unbind they are
 * null again.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class BillActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.BillActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.iv_date_range, "field 'ivDateRange'");
    target.ivDateRange = finder.castView(view, R.id.iv_date_range, "field 'ivDateRange'");
    view = finder.findRequiredView(source, R.id.vite_pager, "field 'vitePager'");
    target.vitePager = finder.castView(view, R.id.vite_pager, "field 'vitePager'");
    view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.linepageIndicator, "field 'linepageIndicator'");
    target.linepageIndicator = finder.castView(view, R.id.linepageIndicator, "field 'linepageIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Setting each bound field to null drops the target's references to its views, so any use of
    // them after this call sees null.
    target.commonTitleBar = null;
    target.tvMonth = null;
    target.ivDateRange = null;
    target.vitePager = null;
    target.tabPageIndicator = null;
    target.linepageIndicator = null;
  }
}
