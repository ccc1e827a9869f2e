/*
 * Attaches MonthBillFragment's line chart and five figure text views (total, water and electric
 * charges, water and electric usage) to the views with matching IDs in the source, and clears all
 * six fields on unbind.
 */
package com.braneza.ship.android.ui.fragment.MonthBillFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class MonthBillFragment$$ViewBinder<T extends com.braneza.ship.android.ui.fragment.MonthBillFragment.MonthBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted field description if its ID is missing, so a
    // layout lacking any of these six views stops binding at the first absent one, leaving the
    // later fields unset.
    view = finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.value_charge_total, "field 'valueChargeTotal'");
    target.valueChargeTotal = finder.castView(view, R.id.value_charge_total, "field 'valueChargeTotal'");
    view = finder.findRequiredView(source, R.id.value_charge_water, "field 'valueChargeWater'");
    target.valueChargeWater = finder.castView(view, R.id.value_charge_water, "field 'valueChargeWater'");
    view = finder.findRequiredView(source, R.id.value_charge_electric, "field 'valueChargeElectric'");
    target.valueChargeElectric = finder.castView(view, R.id.value_charge_electric, "field 'valueChargeElectric'");
    view = finder.findRequiredView(source, R.id.value_dosage_water, "field 'valueDosageWater'");
    target.valueDosageWater = finder.castView(view, R.id.value_dosage_water, "field 'valueDosageWater'");
    view = finder.findRequiredView(source, R.id.value_dosage_electric, "field 'valueDosageElectric'");
    target.valueDosageElectric = finder.castView(view, R.id.value_dosage_electric, "field 'valueDosageElectric'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the fragment's chart setup and updateData would reach null fields, so they may
    // run only while the fragment is bound.
    target.mChart = null;
    target.valueChargeTotal = null;
    target.valueChargeWater = null;
    target.valueChargeElectric = null;
    target.valueDosageWater = null;
    target.valueDosageElectric = null;
  }
}
