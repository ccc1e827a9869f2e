/*
 * Attaches SettingActivity's title bar and its modify password, change map and logout rows to the
 * views in its layout. bind looks up each id through the Finder, which fails with the given field
 * description if the id is missing, then casts and assigns. unbind nulls all four fields.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class SettingActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        // The three clickable rows are bound in layout order after the title bar.
        view = finder.findRequiredView(source, R.id.rll_modify_pwd, "field 'rllModifyPwd'");
        target.rllModifyPwd = finder.castView(view, R.id.rll_modify_pwd, "field 'rllModifyPwd'");
        view = finder.findRequiredView(source, R.id.rll_change_map, "field 'rllChangeMap'");
        target.rllChangeMap = finder.castView(view, R.id.rll_change_map, "field 'rllChangeMap'");
        view = finder.findRequiredView(source, R.id.rll_logout, "field 'rllLogout'");
        target.rllLogout = finder.castView(view, R.id.rll_logout, "field 'rllLogout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field means no view outlives the unbind call through the activity.
        target.commonTitleBar = null;
        target.rllModifyPwd = null;
        target.rllChangeMap = null;
        target.rllLogout = null;
    }
}
