/*
 * Builds the app's main screen: a pager with three child pages (map, operation, user) and a radio
 * group that picks the page. bindViewById fills the pager with the three pages and shows the first
 * one. bindEvent then maps each radio button onto a pager position. The listener depends on the
 * pager already holding its pages, and the pages are added in the same order as those positions.
 */
package com.braneza.ship.android.ui.fragment.HomeFragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.widget.CustomViewPager;
import com.braneza.ship.android.R;
import com.braneza.ship.android.ui.adatper.CommonFragmentAdatper;
import com.braneza.ship.android.ui.fragment.MapFragment.MapFragment;
import com.braneza.ship.android.ui.fragment.OperationFragment.OperationFragment;
import com.braneza.ship.android.ui.fragment.UserFragment.UserFragment;

/**
 * 程序主界面
 */

public class HomeFragment extends BaseFragment {

    private TextView tx;
    @Bind(R.id.viewpager)
    CustomViewPager viewpager;

    @Bind(R.id.menu_group)
    RadioGroup mMenuRadioGroup;
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The empty bundle is still set, so getArguments returns it rather than null.
     */
    public static HomeFragment newInstance() {
        HomeFragment mainFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }


    @Override
    protected int bindColorPrimary() {
        return R.color.theme_color_primary;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void bindViewById() {
        //设置viewpager
        if (null != viewpager) {
            setupViewPager(viewpager);
            // A limit of 3 covers every other page when there are only three, so once loaded no
            // page is torn down by paging away from it.
            viewpager.setOffscreenPageLimit(3);
            viewpager.setCurrentItem(0);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Child fragment manager ties the pages to this fragment's lifecycle; adding order fixes
        // positions: map 0, operation 1, user 2.
        CommonFragmentAdatper adapter = new CommonFragmentAdatper(getChildFragmentManager());
        adapter.addFragment(MapFragment.newInstance(), getString(R.string.menu_map));
        adapter.addFragment(OperationFragment.newInstance(), getString(R.string.menu_operation));
        adapter.addFragment(UserFragment.newInstance(), getString(R.string.menu_user));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        mMenuRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each radio ID selects the page added at that position; any other ID leaves the
                // current page as it is.
                switch (checkedId) {
                    case R.id.menu_local:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.menu_bookcity:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.menu_me:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any bus subscriptions registered for this fragment when it is destroyed.
        RxBusManager.getInstance().unSubscribe(this);
    }
}
