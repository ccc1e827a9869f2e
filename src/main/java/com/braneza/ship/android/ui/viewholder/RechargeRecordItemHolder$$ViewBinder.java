/*
 * Binds a RechargeRecordItemHolder's three text fields, pay type, pay time and pay money, to views
 * found by id under the given source. Each view is cast to its field type, and binding fails with
 * an error naming the field when a view is missing or of another type. unbind sets the three
 * fields back to null.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class RechargeRecordItemHolder$$ViewBinder<T extends RechargeRecordItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_pay_type, "field 'itemPayType'");
        target.itemPayType = finder.castView(view, R.id.item_pay_type, "field 'itemPayType'");
        view = finder.findRequiredView(source, R.id.item_pay_time, "field 'itemPayTime'");
        target.itemPayTime = finder.castView(view, R.id.item_pay_time, "field 'itemPayTime'");
        view = finder.findRequiredView(source, R.id.item_pay_money, "field 'itemPayMoney'");
        target.itemPayMoney = finder.castView(view, R.id.item_pay_money, "field 'itemPayMoney'");
    }

    @Override
    public void unbind(T target) {
        target.itemPayType = null;
        target.itemPayTime = null;
        target.itemPayMoney = null;
    }
}
