/*
 * ButterKnife binder for AboutActivity. bind looks up the title bar, app name and version views by
 * id and casts them into the activity's Bind fields. unbind clears those fields again.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class AboutActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.AboutActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted field name goes
        // into that error message.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
        target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the activity fields no longer point at the views.
        target.commonTitleBar = null;
        target.tvAppName = null;
        target.tvVersion = null;
    }
}
