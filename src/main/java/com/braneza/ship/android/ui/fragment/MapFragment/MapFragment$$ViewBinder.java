/*
 * Binds MapFragment's sliding panel field to the sliding_layout view in the given source, failing
 * if that view is missing, and sets the field back to null on unbind.
 */
package com.braneza.ship.android.ui.fragment.MapFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class MapFragment$$ViewBinder<T extends com.braneza.ship.android.ui.fragment.MapFragment.MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
  }

  @Override
  public void unbind(T target) {
    target.slidingLayout = null;
  }
}
