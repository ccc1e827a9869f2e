/*
 * Attaches DeviceErrorActivity's four view fields to the views in its layout, and later clears
 * them. bind looks up each id through the Finder, which fails with the given field description if
 * the id is missing, then casts the view and assigns it. unbind nulls the same fields so the
 * activity stops holding view references.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class DeviceErrorActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.DeviceErrorActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local is reused for each lookup before the cast.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
        target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
        view = finder.findRequiredView(source, R.id.fl_report, "field 'flReport'");
        target.flReport = finder.castView(view, R.id.fl_report, "field 'flReport'");
        view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
        target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.rgTab = null;
        target.flReport = null;
        target.rvHistory = null;
    }
}
