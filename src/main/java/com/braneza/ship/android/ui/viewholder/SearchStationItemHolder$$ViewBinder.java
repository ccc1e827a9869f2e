/*
 * Binds a SearchStationItemHolder's station number and name text fields and its use button to
 * views found by id under the given source. Each view is cast to its field type, and binding fails
 * with an error naming the field when a view is missing or mistyped. unbind sets all three to
 * null.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class SearchStationItemHolder$$ViewBinder<T extends SearchStationItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_station_num, "field 'tvStationNum'");
        target.tvStationNum = finder.castView(view, R.id.tv_station_num, "field 'tvStationNum'");
        view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName'");
        target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
        view = finder.findRequiredView(source, R.id.bt_item_use, "field 'btItemUse'");
        target.btItemUse = finder.castView(view, R.id.bt_item_use, "field 'btItemUse'");
    }

    @Override
    public void unbind(T target) {
        target.tvStationNum = null;
        target.tvStationName = null;
        target.btItemUse = null;
    }
}
