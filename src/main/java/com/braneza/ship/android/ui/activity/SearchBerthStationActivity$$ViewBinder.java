/*
 * Connects the six view fields of SearchBerthStationActivity to views in its inflated layout, and
 * later releases them. bind looks up each id with findRequiredView and casts the result to the
 * field's declared type. unbind sets the same six fields back to null.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class SearchBerthStationActivity$$ViewBinder<T extends SearchBerthStationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails at bind time. The
        // quoted field name tells the maintainer which field it was.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
        target.mPullToRefreshRecycle = finder.castView(view, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmtpy'");
        target.tvEmtpy = finder.castView(view, R.id.tv_empty, "field 'tvEmtpy'");
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields bind assigned, so the activity stops holding views
        // from a destroyed layout.
        target.commonTitleBar = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.etSearch = null;
        target.mPullToRefreshRecycle = null;
        target.tvEmtpy = null;
    }
}
