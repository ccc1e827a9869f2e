/*
 * Connects the seven text fields of a ChargeDayItemHolder to views found by id under the given
 * source: time, code, name, the water and electric values, and the money for each. bind finds each
 * required view, casts it to its field type and stores it, and fails with an error naming the
 * field if the view is missing or of another type. unbind sets all seven fields to null.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class ChargeDayItemHolder$$ViewBinder<T extends ChargeDayItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_code, "field 'itemCode'");
        target.itemCode = finder.castView(view, R.id.item_code, "field 'itemCode'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.item_water, "field 'itemWater'");
        target.itemWater = finder.castView(view, R.id.item_water, "field 'itemWater'");
        view = finder.findRequiredView(source, R.id.item_electric, "field 'itemElectric'");
        target.itemElectric = finder.castView(view, R.id.item_electric, "field 'itemElectric'");
        view = finder.findRequiredView(source, R.id.item_water_money, "field 'itemWaterMoney'");
        target.itemWaterMoney = finder.castView(view, R.id.item_water_money, "field 'itemWaterMoney'");
        view = finder.findRequiredView(source, R.id.item_electric_money, "field 'itemElectricMoney'");
        target.itemElectricMoney = finder.castView(view, R.id.item_electric_money, "field 'itemElectricMoney'");
    }

    @Override
    public void unbind(T target) {
        target.itemTime = null;
        target.itemCode = null;
        target.itemName = null;
        target.itemWater = null;
        target.itemElectric = null;
        target.itemWaterMoney = null;
        target.itemElectricMoney = null;
    }
}
