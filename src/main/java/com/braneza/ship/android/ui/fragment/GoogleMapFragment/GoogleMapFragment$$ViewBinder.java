/*
 * Binds and releases the fragment's map view for ButterKnife: bind looks up google_map_view and
 * assigns it to mapView, and unbind sets the field back to null.
 */
package com.braneza.ship.android.ui.fragment.GoogleMapFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class GoogleMapFragment$$ViewBinder<T extends GoogleMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the inflated layout has no
    // google_map_view.
    view = finder.findRequiredView(source, R.id.google_map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.google_map_view, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
  }
}
