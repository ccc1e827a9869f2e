/*
 * Binds OauthPhoneActivity's title bar, back icon, right button, title text, phone field and
 * get-code button to their layout views, and clears them again. bind looks up each required view
 * in source, then casts it to the field's type; unbind nulls the same six fields so the activity
 * stops pointing at those views.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class OauthPhoneActivity$$ViewBinder<T extends OauthPhoneActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, and the quoted field text is what the binder names in its error
        // when the id is absent from source.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
        target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.bt_getsms, "field 'btGetsms'");
        target.btGetsms = finder.castView(view, R.id.bt_getsms, "field 'btGetsms'");

    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.ivLeft = null;
        target.btRight = null;
        target.tvTitle = null;

        target.etPhone = null;
        target.btGetsms = null;
    }
}
