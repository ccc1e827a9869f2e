/*
 * Binds SmsLoginActivity's five view fields by resource id and clears them again. bind looks each
 * view up in source with findRequiredView, which fails with the quoted field description if the id
 * is missing. castView then casts the view to the field's type. unbind sets every field to null so
 * the activity no longer holds its views.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class SmsLoginActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.SmsLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
        target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
        target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
        view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tvGetsms'");
        target.tvGetsms = finder.castView(view, R.id.tv_getsms, "field 'tvGetsms'");
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields that bind sets; a field left out here would keep its view
        // referenced.
        target.tvStateBar = null;
        target.etPhone = null;
        target.etSms = null;
        target.tvGetsms = null;
        target.login = null;
    }
}
