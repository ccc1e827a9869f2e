/*
 * Shows the berths of one yacht club, passed in as a serialized YachtListData.DataBean, in a
 * pull-to-refresh list under a three-tab drop-down filter for lease state, size and price.
 * Choosing a filter item stores its value, updates the tab label, closes the menu and starts a
 * pull-down refresh. The refresh listener then sends the club id plus all three stored filters
 * through the presenter. Results arrive in showSuccess, which replaces the shared dataList in
 * place for the adapter. The title bar's search button opens SearchBerthStationActivity, and the
 * list it returns replaces the same data.
 */
package com.braneza.ship.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.TimeUtils;
import com.common.android.futils.ToastUtil;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.adatper.BerthAdapter;
import com.braneza.ship.android.ui.adatper.ListDropDownAdapter;
import com.braneza.ship.android.ui.widget.DividerItemDecoration;
import com.braneza.ship.android.ui.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BerthListActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View
{

    /**
     * Tab titles from R.array.title_head, filled in bindViewById before initView hands them to the
     * drop-down menu.
     */
    private String[] headers; //上方的一排

    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private ListDropDownAdapter leaseAdapter;
    private ListDropDownAdapter priceAdapter;
    private ListDropDownAdapter sizeAdapter;

    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;

    View contentView; //下拉内容

    /**
     * Shared with mBerthAdapter: every update clears and refills this same list, then notifies the
     * adapter, so the reference must not be reassigned.
     */
    private ArrayList<BerthListData.DataBean> dataList = new ArrayList<>();
    private BerthAdapter mBerthAdapter;
    PullToRefreshRecyclerView mPullToRefreshRecycle;
    private RecyclerView recyclerview;
    private String[] lease;
    /**
     * Size and price choices are sent to the server as these literal range strings; for example,
     * picking the second size sends "500-1000".
     */
    private String[] size = {"0-500","500-1000","1000-10000"};
    private String[] price = {"0-500","500-1000","1000-10000"};

    private List<View> popupViews = new ArrayList<>();

    /**
     * Current filter values. They start empty and are sent as empty strings until the user picks
     * an item, and no path resets them.
     */
    private String selectLease = "";
    private String selectSize = "";
    private String selectPrice = "";

    private YachtListData.DataBean mYachtData;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the yacht data is in place before the base class's setup
        // runs; the title and the search intent both dereference it.
        mYachtData = (YachtListData.DataBean) getIntent().getExtras().getSerializable("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_station_detail;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();

        // The title bar grows by the status bar height and is padded down by the same amount, so
        // its content sits below the status bar; for example, a 48 px bar with a 24 px status bar
        // becomes 72 px tall with 24 px of top padding.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height = lp.height+statubar;
        commonTitleBar.setPadding(0, statubar,0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle(mYachtData.getName());
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setRighImageMenu(R.drawable.ic_search_white_24dp);

        // Both arrays must be loaded before initView, which builds the lease adapter and the menu
        // tabs from them.
        headers = getResources().getStringArray(R.array.title_head);
        lease = getResources().getStringArray(R.array.lease_state);
        initView();
        // The first load goes through a programmatic pull-down refresh, the same route a filter
        // change takes, rather than a direct presenter call.
        mPullToRefreshRecycle.doPullRefreshing(true, 200);

    }

    @Override
    protected void bindEvent()
    {
        super.bindEvent();

        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commonTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is scoped to this club by its id; the result for request code 100 comes
                // back in onActivityResult.
                Intent intent = new Intent(getActivity(), SearchBerthStationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("DATA",mYachtData.getYachtClubId());
                intent.putExtras(bundle);
                startActivityForResult(intent,100);
            }
        });

        leaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Lease state is sent as the 1-based item position, not its text: the first item
                // sends "1" and the third sends "3".
                selectLease = String.valueOf(position + 1);
                mDropDownMenu.setTabText(lease[position]);
                mDropDownMenu.closeMenu();
                mPullToRefreshRecycle.doPullRefreshing(true, 200);
            }
        });
        sizeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectSize = size[position];
                mDropDownMenu.setTabText(size[position]);
                mDropDownMenu.closeMenu();
                mPullToRefreshRecycle.doPullRefreshing(true, 200);
            }
        });

        priceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectPrice = price[position];
                mDropDownMenu.setTabText(price[position]);
                mDropDownMenu.closeMenu();
                mPullToRefreshRecycle.doPullRefreshing(true, 200);
            }
        });

        mPullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            // The arguments go in the order club id, berth number, lease, price, size, matching
            // rentOutState, rentOutFee and berthLength of getBerthLists. This differs from the tab
            // order of lease, size, price.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // berthNumber is always empty. Each pull sends all three current filters, so
                // changing one keeps the others.
                mPresenter.getBerthLists(mYachtData.getYachtClubId(), "",
                        selectLease, selectPrice
                        ,selectSize);
            }

            // Left empty; the mode set in initView allows pulling from the start only.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });

    }

    /**
     * Builds three identically configured vertical lists for the filter popups, plus the berth
     * list inside contentView, then installs them all in the drop-down menu. The three adapters
     * must exist before bindEvent sets click listeners on them.
     */
    private void initView() {

        //init leaseView
        final RecyclerView rvLeaseView = new RecyclerView(this);
        rvLeaseView.setBackgroundColor(Color.WHITE);
        leaseAdapter = new ListDropDownAdapter(this, Arrays.asList(lease));
        LinearLayoutManager lmleaseManager = new LinearLayoutManager(getActivity());
        lmleaseManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖直布局
        rvLeaseView.setLayoutManager(lmleaseManager);  // 设置recyclerview 布局方式
        rvLeaseView.setHasFixedSize(true);
        rvLeaseView.setAdapter(leaseAdapter);
        rvLeaseView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        rvLeaseView.scrollToPosition(0);

        //init sizeView
        final RecyclerView rvSizeView = new RecyclerView(this);
        rvSizeView.setBackgroundColor(Color.WHITE);
        sizeAdapter = new ListDropDownAdapter(this, Arrays.asList(size));
        LinearLayoutManager lmSizeManager = new LinearLayoutManager(getActivity());
        lmSizeManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖直布局
        rvSizeView.setLayoutManager(lmSizeManager);  // 设置recyclerview 布局方式
        rvSizeView.setHasFixedSize(true);
        rvSizeView.setAdapter(sizeAdapter);
        rvSizeView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        rvSizeView.scrollToPosition(0);

        //init priceView
        final RecyclerView rvPriceView = new RecyclerView(this);
        rvPriceView.setBackgroundColor(Color.WHITE);
        priceAdapter = new ListDropDownAdapter(this, Arrays.asList(price));
        LinearLayoutManager lmPriceManager = new LinearLayoutManager(getActivity());
        lmPriceManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖直布局
        rvPriceView.setLayoutManager(lmPriceManager);  // 设置recyclerview 布局方式
        rvPriceView.setHasFixedSize(true);
        rvPriceView.setAdapter(priceAdapter);
        rvPriceView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        rvPriceView.scrollToPosition(0);

        // The order lease, size, price is the order handed to setDropDownMenu along with headers,
        // so it must match the tab titles in R.array.title_head.
        popupViews.add(rvLeaseView);
        popupViews.add(rvSizeView);
        popupViews.add(rvPriceView);

        // Inflated without a parent; the drop-down menu takes it as its content view.
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_content, null);
        mPullToRefreshRecycle = contentView.findViewById(R.id.pull_to_refresh_recycle);

        //设置最后更新时间文本
        mPullToRefreshRecycle.setLastUpdatedLabel(TimeUtils.formateTime( System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        // 仅支持下拉刷新
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshRecycle.onRefreshComplete();
        recyclerview = mPullToRefreshRecycle.getRefreshableView();
        LinearLayoutManager lmManager = new LinearLayoutManager(getActivity());
        lmManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖直布局
        recyclerview.setLayoutManager(lmManager);  // 设置recyclerview 布局方式
        recyclerview.setHasFixedSize(true);
        mBerthAdapter = new BerthAdapter(getActivity(), dataList);
        recyclerview.setAdapter(mBerthAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        recyclerview.scrollToPosition(0);


        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }


    @Override
    protected void bindData() {
        super.bindData();
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void showSuccess(Object data) {
        // Refresh is ended first so the spinner stops whatever the response type. Only
        // BerthListData replaces the list and anything else is ignored; the list is replaced
        // rather than appended because there is no paging.
        mPullToRefreshRecycle.onRefreshComplete();
        if (data instanceof BerthListData) {
            BerthListData berthListData = (BerthListData) data;
            dataList.clear();
            dataList.addAll(berthListData.getData());
            mBerthAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(int code) {
        // ConstantsKeys.getError maps the numeric code to a message, which is shown as a toast;
        // the current list stays as it was.
        mPullToRefreshRecycle.onRefreshComplete();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(code));
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops any RxBus subscriptions registered for this activity, so the bus no longer
        // references it after destruction.
        RxBusManager.getInstance().unSubscribe(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with extras must carry a BerthListData
        // under "DATA".
        if (resultCode == RESULT_OK && data.getExtras() != null) {
            BerthListData berthListData = (BerthListData) data.getExtras().getSerializable("DATA");
            // Search results replace the list just as showSuccess does, but the stored filters and
            // tab labels are untouched, so the next pull-down refresh reloads the filtered list
            // over them.
            dataList.clear();
            dataList.addAll(berthListData.getData());
            mBerthAdapter.notifyDataSetChanged();
        }
    }
}
