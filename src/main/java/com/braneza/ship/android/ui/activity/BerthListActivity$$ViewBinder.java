/*
 * Binds BerthListActivity's title bar and drop-down menu fields from the inflated layout by
 * resource id, failing with the field name if a view is absent. On unbind it clears both fields so
 * the activity stops holding the views.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.ship.android.R;

public class BerthListActivity$$ViewBinder<T extends BerthListActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target)
    {
        target.commonTitleBar = null;
        target.mDropDownMenu = null;
    }
}
