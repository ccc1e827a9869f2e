/*
 * Binds DayBillFragment's rvDayBill field to the rv_day_bill view found in source, failing with
 * the field description if it is missing, and sets it back to null on unbind.
 */
package com.braneza.ship.android.ui.fragment.DayBillFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class DayBillFragment$$ViewBinder<T extends com.braneza.ship.android.ui.fragment.DayBillFragment.DayBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_day_bill, "field 'rvDayBill'");
    target.rvDayBill = finder.castView(view, R.id.rv_day_bill, "field 'rvDayBill'");
  }

  @Override
  public void unbind(T target) {
    target.rvDayBill = null;
  }
}
