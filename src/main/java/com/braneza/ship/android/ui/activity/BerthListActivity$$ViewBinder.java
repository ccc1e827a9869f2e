package com.braneza.ship.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.common.android.fui.widget.CommonTitleBar;
import com.braneza.ship.android.R;
import com.braneza.ship.android.ui.widget.DropDownMenu;

public class BerthListActivity$$ViewBinder<T extends BerthListActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_title_bar, "field \'commonTitleBar\'");
        target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.common_title_bar, "field \'commonTitleBar\'");
        view = (View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target)
    {
        target.commonTitleBar = null;
        target.mDropDownMenu = null;
    }
}
