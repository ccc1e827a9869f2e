/*
 * Binds the ten widget fields of OauthFrogetActivity by id and clears them again. The fields are
 * the title bar, its back icon, right button and title, the sent-code text, the status text, the
 * code and password fields, the submit button and the get-code button. Each view is found with
 * findRequiredView and cast to its field's type with castView. The activity calls ButterKnife.bind
 * itself in onCreate.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class OauthFrogetActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.OauthFrogetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        // The back icon, right button and title are found directly by id in the same source, not
        // through the title bar object.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
        target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_state_sms, "field 'tvStateSms'");
        target.tvStateSms = finder.castView(view, R.id.tv_state_sms, "field 'tvStateSms'");
        view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar'");
        target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
        view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
        target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tvGetsms'");
        target.tvGetsms = finder.castView(view, R.id.tv_getsms, "field 'tvGetsms'");
    }

    @Override
    public void unbind(T target) {
        // Clears all ten fields that bind assigned, in the same order.
        target.commonTitleBar = null;
        target.ivLeft = null;
        target.btRight = null;
        target.tvTitle = null;
        target.tvStateSms = null;
        target.tvStateBar = null;
        target.etSms = null;
        target.etPassword = null;
        target.login = null;
        target.tvGetsms = null;
    }
}
