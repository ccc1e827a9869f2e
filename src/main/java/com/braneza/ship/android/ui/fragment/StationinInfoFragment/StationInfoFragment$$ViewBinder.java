/*
 * Connects ten station-detail views in the inflated layout to StationInfoFragment's fields and
 * clears them again. bind looks up each id as a required view, so a missing id fails during
 * binding. Each view is then cast to its field's type, apart from the divider, which is stored as
 * a plain View. unbind nulls all ten fields so the fragment keeps no view references after
 * teardown.
 */
package com.braneza.ship.android.ui.fragment.StationinInfoFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class StationInfoFragment$$ViewBinder<T extends StationInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
    target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
    view = finder.findRequiredView(source, R.id.tv_station_address, "field 'tvStationAddress'");
    target.tvStationAddress = finder.castView(view, R.id.tv_station_address, "field 'tvStationAddress'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // No cast is needed here because viewDivider is declared as View.
    target.viewDivider = view;
    view = finder.findRequiredView(source, R.id.tv_station_num, "field 'tvStationNum'");
    target.tvStationNum = finder.castView(view, R.id.tv_station_num, "field 'tvStationNum'");
    view = finder.findRequiredView(source, R.id.tv_station_max, "field 'tvStationMax'");
    target.tvStationMax = finder.castView(view, R.id.tv_station_max, "field 'tvStationMax'");
    view = finder.findRequiredView(source, R.id.tv_station_lon, "field 'tvStationLon'");
    target.tvStationLon = finder.castView(view, R.id.tv_station_lon, "field 'tvStationLon'");
    view = finder.findRequiredView(source, R.id.tv_station_lat, "field 'tvStationLat'");
    target.tvStationLat = finder.castView(view, R.id.tv_station_lat, "field 'tvStationLat'");
    view = finder.findRequiredView(source, R.id.tv_station_call, "field 'tvStationCall'");
    target.tvStationCall = finder.castView(view, R.id.tv_station_call, "field 'tvStationCall'");
    view = finder.findRequiredView(source, R.id.tv_station_device, "field 'tvStationDevice'");
    target.tvStationDevice = finder.castView(view, R.id.tv_station_device, "field 'tvStationDevice'");
    view = finder.findRequiredView(source, R.id.bt_show_detail, "field 'btShowDetail'");
    // Cast to Button, the type of the btShowDetail field.
    target.btShowDetail = finder.castView(view, R.id.bt_show_detail, "field 'btShowDetail'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same ten fields that bind set.
    target.tvStationName = null;
    target.tvStationAddress = null;
    target.viewDivider = null;
    target.tvStationNum = null;
    target.tvStationMax = null;
    target.tvStationLon = null;
    target.tvStationLat = null;
    target.tvStationCall = null;
    target.tvStationDevice = null;
    target.btShowDetail = null;
  }
}
