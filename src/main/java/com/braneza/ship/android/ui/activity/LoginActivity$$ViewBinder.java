/*
 * Binds the seven widget fields of LoginActivity to views looked up by id in the given source, and
 * clears them again. bind finds each id with findRequiredView, which fails when the id is absent,
 * and casts the view to the field's type with castView. The quoted text names the field in those
 * failure messages. unbind must null the same fields that bind assigns.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class LoginActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view in turn. Every pair of lines finds a view, then casts it
        // and assigns it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
        target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin'");
        target.tvSmsLogin = finder.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'");
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view = finder.findRequiredView(source, R.id.tv_register_now, "field 'tvRegisterNow'");
        target.tvRegisterNow = finder.castView(view, R.id.tv_register_now, "field 'tvRegisterNow'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the activity no longer keeps its views after unbinding.
        target.tvStateBar = null;
        target.etPhone = null;
        target.etPassword = null;
        target.tvSmsLogin = null;
        target.tvForgetPwd = null;
        target.login = null;
        target.tvRegisterNow = null;
    }
}
