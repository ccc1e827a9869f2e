/*
 * Binds GaodeMapFragment's mapView field to the gaode_map_view view, failing with the field
 * description if it is missing, and clears it on unbind.
 */
package com.braneza.ship.android.ui.fragment.GaodeMapFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class GaodeMapFragment$$ViewBinder<T extends GaodeMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gaode_map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.gaode_map_view, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
  }
}
