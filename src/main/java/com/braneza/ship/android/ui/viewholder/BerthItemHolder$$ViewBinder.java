/*
 * Connects the six view fields of a BerthItemHolder to views found by id under the given source,
 * and clears them again. bind casts each found view to its field's type and fails with an error
 * naming the field if a view is missing or of another type. unbind sets all six fields back to
 * null.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class BerthItemHolder$$ViewBinder<T extends com.braneza.ship.android.ui.viewholder.BerthItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.iv_berth_name, "field 'ivBerthName'");
        target.ivBerthName = finder.castView(view, R.id.iv_berth_name, "field 'ivBerthName'");
        view = finder.findRequiredView(source, R.id.iv_berth_num, "field 'ivBerthNum'");
        target.ivBerthNum = finder.castView(view, R.id.iv_berth_num, "field 'ivBerthNum'");
        view = finder.findRequiredView(source, R.id.iv_berth_price, "field 'ivBerthPrice'");
        target.ivBerthPrice = finder.castView(view, R.id.iv_berth_price, "field 'ivBerthPrice'");
        view = finder.findRequiredView(source, R.id.iv_berth_state, "field 'ivBerthState'");
        target.ivBerthState = finder.castView(view, R.id.iv_berth_state, "field 'ivBerthState'");
        view = finder.findRequiredView(source, R.id.iv_berth_size, "field 'ivBerthSize'");
        target.ivBerthSize = finder.castView(view, R.id.iv_berth_size, "field 'ivBerthSize'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.ivBerthName = null;
        target.ivBerthNum = null;
        target.ivBerthPrice = null;
        target.ivBerthState = null;
        target.ivBerthSize = null;
    }
}
