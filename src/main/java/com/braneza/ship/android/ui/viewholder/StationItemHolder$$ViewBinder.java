package com.braneza.ship.android.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class StationItemHolder$$ViewBinder<T extends StationItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_station_num, "field 'tvStationNum'");
        target.tvStationNum = finder.castView(view, R.id.tv_station_num, "field 'tvStationNum'");
        view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
        target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
        view = finder.findRequiredView(source, R.id.bt_item_use, "field 'btItemUse'");
        target.btItemUse = finder.castView(view, R.id.bt_item_use, "field 'btItemUse'");
        view = finder.findRequiredView(source, R.id.bt_item_delete, "field 'btItemDelete'");
        target.btItemDelete = finder.castView(view, R.id.bt_item_delete, "field 'btItemDelete'");
    }

    @Override
    public void unbind(T target) {
        target.tvStationNum = null;
        target.tvStationName = null;
        target.btItemUse = null;
        target.btItemDelete = null;
    }
}
