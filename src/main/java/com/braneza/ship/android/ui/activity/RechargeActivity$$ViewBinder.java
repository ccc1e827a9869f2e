/*
 * Attaches RechargeActivity's title bar, balance text, amount input, pay type group and recharge
 * button to the views in its layout. bind looks up each id through the Finder, which fails with
 * the field description if the id is missing, then casts and assigns. unbind nulls all five fields
 * so the activity drops its view references.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class RechargeActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.RechargeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.rg_pay_type, "field 'rgPayType'");
        target.rgPayType = finder.castView(view, R.id.rg_pay_type, "field 'rgPayType'");
        // The button is bound last, so every field it reads on click is already set.
        view = finder.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge'");
        target.btRecharge = finder.castView(view, R.id.bt_recharge, "field 'btRecharge'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.tvBalance = null;
        target.etMoney = null;
        target.rgPayType = null;
        target.btRecharge = null;
    }
}
