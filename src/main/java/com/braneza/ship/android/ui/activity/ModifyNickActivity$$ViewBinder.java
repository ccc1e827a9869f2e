/*
 * Finds the title bar, the text field and the clear icon of ModifyNickActivity by id, casts each
 * to its field's type and assigns it. unbind sets those same three fields back to null.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import com.braneza.ship.android.R;

public class ModifyNickActivity$$ViewBinder<T extends com.braneza.ship.android.ui.activity.ModifyNickActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.etContent = null;
        target.ivClear = null;
    }
}
