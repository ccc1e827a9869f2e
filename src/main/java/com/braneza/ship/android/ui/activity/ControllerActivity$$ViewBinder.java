/*
 * Binds the views of a ControllerActivity layout to its fields for ButterKnife, and releases them
 * again. bind looks up each required view by resource id in the source, casts it to the field's
 * type and stores it on the target. The quoted field name is passed along only as a description
 * for error messages. unbind nulls the same seven fields.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

/**
 * The bound T lets one binder serve ControllerActivity and any subclass. The binder writes the
 * target's fields directly, so those fields must not be private.
 */
public class ControllerActivity$$ViewBinder<T extends ControllerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so a layout without one of these ids
        // stops binding at that view.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        // castView casts to the field's declared type; a widget of another type in the layout
        // fails here with the field description.
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");


        view = finder.findRequiredView(source, R.id.followSwitch, "field 'followSwitch'");
        target.followSwitch = finder.castView(view, R.id.followSwitch, "field 'followSwitch'");

        view = finder.findRequiredView(source, R.id.tv_connection_statue, "field 'tvConnectionStatue'");
        target.tvConnectionStatue = finder.castView(view, R.id.tv_connection_statue, "field 'tvConnectionStatue'");


        view = finder.findRequiredView(source, R.id.electric_progress_bar3, "field 'electricProgressBar3'");
        target.electricProgressBar3 = finder.castView(view, R.id.electric_progress_bar3, "field 'electricProgressBar3'");


        view = finder.findRequiredView(source, R.id.bt_electric_controller, "field 'btElectricController'");
        target.btElectricController = finder.castView(view, R.id.bt_electric_controller, "field 'btElectricController'");

        view = finder.findRequiredView(source, R.id.water_progress_bar, "field 'waterProgressBar'");
        target.waterProgressBar = finder.castView(view, R.id.water_progress_bar, "field 'waterProgressBar'");


        view = finder.findRequiredView(source, R.id.bt_water_controller, "field 'btWaterController'");
        target.btWaterController = finder.castView(view, R.id.bt_water_controller, "field 'btWaterController'");


    }

    /**
     * After this call every bound field is null, so code running later must not touch these views.
     */
    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;

        target.followSwitch = null;
        target.tvConnectionStatue = null;

        target.electricProgressBar3 = null;
        target.btElectricController = null;

        target.waterProgressBar = null;
        target.btWaterController = null;
    }
}
