/*
 * Connects three views in the inflated layout to OperationFragment's package-visible fields and
 * clears them again. bind looks up each id as a required view, so a missing id fails at bind time,
 * then casts it to the field's type. unbind nulls the same three fields so the fragment keeps no
 * view references after teardown.
 */
package com.braneza.ship.android.ui.fragment.OperationFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class OperationFragment$$ViewBinder<T extends OperationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
    target.mPullToRefreshRecycle = finder.castView(view, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
    view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.rll_empty_view, "field 'rllEmptyView'");
    target.rllEmptyView = finder.castView(view, R.id.rll_empty_view, "field 'rllEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshRecycle = null;
    target.commonTitleBar = null;
    target.rllEmptyView = null;
  }
}
