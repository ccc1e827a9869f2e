/*
 * FragmentPagerAdapter whose pages arrive through addAllItems and whose titles come from a fixed
 * array. instantiateItem swaps in whichever fragment the FragmentManager returns, so after
 * recreation getItem gives back the fragment actually on screen. The titles array needs at least
 * as many entries as there are pages, or getPageTitle throws.
 */
package com.braneza.ship.android.ui.adatper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单页的 Fragment 适配器，标题按页序给出（TabPageIndicator 读取）
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles;

    public GuidePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        // The array is stored as passed, not copied.
        mTitles = titles;
    }

    public void addAllItems(List<Fragment> fragments) {
        mFragments.addAll(fragments);
        // Tells the ViewPager that the page count has changed.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * 重建后页面用的是 FragmentManager 恢复的 Fragment，记下它，getItem 才返回显示中的那一个
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
