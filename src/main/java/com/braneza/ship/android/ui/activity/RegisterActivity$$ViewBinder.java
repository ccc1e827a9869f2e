/*
 * Binds RegisterActivity's ten fields (center view, logo, status text, phone, code and password
 * inputs, get-code button, input bar container, register button and login link) to their layout
 * views, and clears them again. bind fetches each required view from source and casts it to its
 * field type; unbind sets every one of those fields back to null.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
        // The field is a plain View, so the found view is assigned without a cast.
        target.centerView = view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
        target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");

        // Every lookup is required; if an id is absent from source, binding fails and the error
        // names the quoted field text.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
        target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
        view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tvGetsms'");
        target.tvGetsms = finder.castView(view, R.id.tv_getsms, "field 'tvGetsms'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.lly_input_bar, "field 'llyInputBar'");
        target.llyInputBar = finder.castView(view, R.id.lly_input_bar, "field 'llyInputBar'");
        view = finder.findRequiredView(source, R.id.register, "field 'register'");
        target.register = finder.castView(view, R.id.register, "field 'register'");
        view = finder.findRequiredView(source, R.id.tv_login_now, "field 'tvLoginNow'");
        target.tvLoginNow = finder.castView(view, R.id.tv_login_now, "field 'tvLoginNow'");

    }

    @Override
    public void unbind(T target) {
        target.centerView = null;
        target.ivLogo = null;
        target.tvStateBar = null;

        // After unbind these fields are null, so any later use of them in the activity would fail.
        target.etPhone = null;
        target.etSms = null;
        target.tvGetsms = null;
        target.etPassword = null;
        target.llyInputBar = null;
        target.register = null;
        target.tvLoginNow = null;
    }
}
