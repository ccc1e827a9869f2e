/*
 * Binds a ReportHistoryItemHolder's title, time and state text fields to views found by id under
 * the given source. Binding fails with an error naming the field when a view is missing or not of
 * the field's type. unbind sets all three back to null.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class ReportHistoryItemHolder$$ViewBinder<T extends ReportHistoryItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_state, "field 'itemState'");
        target.itemState = finder.castView(view, R.id.item_state, "field 'itemState'");
    }

    @Override
    public void unbind(T target) {
        target.itemTitle = null;
        target.itemTime = null;
        target.itemState = null;
    }
}
