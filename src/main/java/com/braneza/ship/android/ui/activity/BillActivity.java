/*
 * Shows a bill screen with two pages, a monthly and a daily bill fragment, in a swipeable pager
 * with tab and underline indicators. It also lets the user pick a month offset from a popup, which
 * is pushed into whichever page is visible. The chosen offset lives in currentMonth and is sent to
 * the current page again on each page selection and each popup choice. bindViewById fills the
 * adapter that bindEvent's listeners cast items from, so that setup must come first.
 */
package com.braneza.ship.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.fui.widget.CustomViewPager;
import com.common.android.futils.ScreenInfo;
import com.braneza.ship.android.R;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.adatper.GuidePagerAdapter;
import com.braneza.ship.android.ui.fragment.DayBillFragment.DayBillFragment;
import com.braneza.ship.android.ui.fragment.MonthBillFragment.MonthBillFragment;
import com.braneza.ship.android.ui.widget.MonthPopupWindow;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class BillActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {

    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.iv_date_range)
    ImageView ivDateRange;
    @Bind(R.id.vite_pager)
    CustomViewPager vitePager;
    @Bind(R.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @Bind(R.id.linepageIndicator)
    UnderlinePageIndicator linepageIndicator;

    private String[] titles;
    private GuidePagerAdapter mGuidePagerAdapter;
    /**
     * Page order is a rule: index 0 must be MonthBillFragment and index 1 DayBillFragment, because
     * the listeners cast getItem results by position.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Month offset last chosen in the popup, 0 until the user picks one.
     */
    private int currentMonth = 0;

    // Month offset (0 = current month, negative = earlier months) to its label resource
    static HashMap<Integer, Integer> monthKv = new HashMap<>();

    static {
        // changeMonth looks its label up here, so only offsets 0 to -5 have one.
        monthKv.put(0, R.string.pre_0);
        monthKv.put(-1, R.string.pre_1);
        monthKv.put(-2, R.string.pre_2);
        monthKv.put(-3, R.string.pre_3);
        monthKv.put(-4, R.string.pre_4);
        monthKv.put(-5, R.string.pre_5);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Hands this view and the model to the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar is made taller by the status-bar height and padded down by the same
        // amount, so its content sits below the status bar. For example, a 48 px bar with a 24 px
        // status bar becomes 72 px tall with 24 px top padding.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle(R.string.title_user_bill);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);

        // Tab titles follow the order of the fragments added below, month first, then daily.
        titles = new String[]{
                getString(R.string.month_bill),
                getString(R.string.daily_bill)};
        mGuidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), titles);

        fragmentArrayList.add(MonthBillFragment.newInstance());
        fragmentArrayList.add(DayBillFragment.newInstance());
        mGuidePagerAdapter.addAllItems(fragmentArrayList);
        // A limit of 3 is above the two pages, so both fragments stay alive while switching tabs.
        vitePager.setOffscreenPageLimit(3);
        vitePager.setAdapter(mGuidePagerAdapter);
        linepageIndicator.setViewPager(vitePager);
        linepageIndicator.setFades(false);
        tabPageIndicator.setViewPager(vitePager);
        // The tab indicator is now the pager's listener and forwards page changes to the underline
        // indicator, keeping the underline in step with the tabs.
        tabPageIndicator.setOnPageChangeListener(linepageIndicator);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This listener is chained after the underline indicator, so it receives each page change
        // the tab indicator forwards.
        linepageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly selected page gets the stored offset, so a page switched to after a
                // popup choice shows the same month.
                if (vitePager.getCurrentItem() == 0) {
                    ((MonthBillFragment) mGuidePagerAdapter.getItem(0)).setMonth(currentMonth);
                }
                if (vitePager.getCurrentItem() == 1) {
                    ((DayBillFragment) mGuidePagerAdapter.getItem(1)).setMonth(currentMonth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ivDateRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, and its callback passes the chosen offset to
                // changeMonth.
                MonthPopupWindow mMonthPopupWindow = new MonthPopupWindow(getActivity(), new MonthPopupWindow.SelectMonthCallback() {
                    @Override
                    public void onSelectMonth(int item) {
                        changeMonth(item);
                    }
                });
                mMonthPopupWindow.showView(ivDateRange);
            }
        });
    }

    /**
     * Stores the offset, updates the month label and pushes the offset only to the visible page;
     * the other page receives it when next selected. For example, choosing -2 on the daily tab
     * sets the pre_2 label and calls DayBillFragment.setMonth(-2).
     */
    public void changeMonth(int value) {
        currentMonth = value;
        tvMonth.setText(monthKv.get(currentMonth));
        if (vitePager.getCurrentItem() == 0) {
            ((MonthBillFragment) mGuidePagerAdapter.getItem(0)).setMonth(currentMonth);
        }
        if (vitePager.getCurrentItem() == 1) {
            ((DayBillFragment) mGuidePagerAdapter.getItem(1)).setMonth(currentMonth);
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bindData runs on every resume, and here it only defers to BaseActivity.
        bindData();
    }

    /**
     * Presenter results are not acted on in this screen.
     */
    @Override
    public void showSuccess(Object object) {

    }

    @Override
    public void showError(int msg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes RxBus subscriptions registered for this activity, so the bus no longer refers to
        // it once it is destroyed.
        RxBusManager.getInstance().unSubscribe(this);
    }


}
