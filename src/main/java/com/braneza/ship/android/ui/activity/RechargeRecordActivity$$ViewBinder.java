/*
 * Attaches RechargeRecordActivity's title bar and record list to the views in its layout. bind
 * fails with the field description if either id is missing, and unbind nulls both fields.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class RechargeRecordActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.RechargeRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
        target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.rvRecord = null;
    }
}
