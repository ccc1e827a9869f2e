/*
 * Hosts HomeFragment in main_container and gives the base class the theme primary colour. It uses
 * the raw BaseActivity with no presenter.
 */
package com.braneza.ship.android.ui.activity;

import com.common.android.fui.activity.BaseActivity;
import com.braneza.ship.android.R;
import com.braneza.ship.android.ui.fragment.HomeFragment.HomeFragment;

/**
 * 登录后的主界面，承载 HomeFragment
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.theme_color_primary;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // replace removes whatever is already in the container, so binding again still leaves a
        // single HomeFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, HomeFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
