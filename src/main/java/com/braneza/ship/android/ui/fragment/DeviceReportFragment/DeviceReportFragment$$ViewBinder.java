/*
 * Binds the fragment's twelve view fields (eight digit text views, the photo, the description box,
 * the submit button and the code row) to views found by id in a layout, and clears them again.
 * bind looks up each id in the source through the ButterKnife finder and casts it to the field's
 * type. unbind sets the same twelve fields to null. bind has to run before the fragment touches
 * any of these fields, and unbind drops the view references once the view is gone.
 */
package com.braneza.ship.android.ui.fragment.DeviceReportFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class DeviceReportFragment$$ViewBinder<T extends DeviceReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.tv_pass7, "field 'tvPass7'");
    target.tvPass7 = finder.castView(view, R.id.tv_pass7, "field 'tvPass7'");
    view = finder.findRequiredView(source, R.id.tv_pass8, "field 'tvPass8'");
    target.tvPass8 = finder.castView(view, R.id.tv_pass8, "field 'tvPass8'");
    view = finder.findRequiredView(source, R.id.iv_error_photo, "field 'ivErrorPhoto'");
    target.ivErrorPhoto = finder.castView(view, R.id.iv_error_photo, "field 'ivErrorPhoto'");
    view = finder.findRequiredView(source, R.id.et_error_des, "field 'etErrorDes'");
    target.etErrorDes = finder.castView(view, R.id.et_error_des, "field 'etErrorDes'");
    view = finder.findRequiredView(source, R.id.bt_sumbit, "field 'btSumbit'");
    target.btSumbit = finder.castView(view, R.id.bt_sumbit, "field 'btSumbit'");
    view = finder.findRequiredView(source, R.id.lly_code, "field 'llyCode'");
    target.llyCode = finder.castView(view, R.id.lly_code, "field 'llyCode'");
  }

  @Override
  public void unbind(T target) {
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.tvPass7 = null;
    target.tvPass8 = null;
    target.ivErrorPhoto = null;
    target.etErrorDes = null;
    target.btSumbit = null;
    target.llyCode = null;
  }
}
