/*
 * ButterKnife binder for AccountActivity. bind resolves the title bar and, for the head, name,
 * nick, gender and user type entries, both the row view and the view that shows its value. It
 * stores each in the matching activity field, and unbind sets all eleven back to null.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class AccountActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.AccountActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout has no view with this id; the field name is
        // quoted in the error message.
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        // castView casts to the field's declared type, so the layout view must be of that type.
        view = finder.findRequiredView(source, R.id.rll_head, "field 'rllHead'");
        target.rllHead = finder.castView(view, R.id.rll_head, "field 'rllHead'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.rll_name, "field 'rllName'");
        target.rllName = finder.castView(view, R.id.rll_name, "field 'rllName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rll_nick, "field 'rllNick'");
        target.rllNick = finder.castView(view, R.id.rll_nick, "field 'rllNick'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
        target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.rll_gender, "field 'rllGender'");
        target.rllGender = finder.castView(view, R.id.rll_gender, "field 'rllGender'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view = finder.findRequiredView(source, R.id.rll_user_type, "field 'rllUserType'");
        target.rllUserType = finder.castView(view, R.id.rll_user_type, "field 'rllUserType'");
        view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
        target.tvUserType = finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here; a view added to bind needs a matching line here
        // too.
        target.commonTitleBar = null;
        target.rllHead = null;
        target.ivHead = null;
        target.rllName = null;
        target.tvName = null;
        target.rllNick = null;
        target.tvNick = null;
        target.rllGender = null;
        target.tvGender = null;
        target.rllUserType = null;
        target.tvUserType = null;
    }
}
