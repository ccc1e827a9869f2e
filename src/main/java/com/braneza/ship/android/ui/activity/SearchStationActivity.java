/*
 * Searches stations by text within the club id from the launching intent, and lets the user pick
 * one to store locally. Each non-empty edit calls the presenter's searchStation, and showSuccess
 * refills the shared list and toggles the empty label. A row click and the adapter's select
 * callback follow the same rule. If StationLoader already holds that berth id, a toast is shown
 * and the screen stays open. Otherwise the item is saved, RESULT_OK is set without data, and the
 * screen finishes. The right button only closes the screen.
 */
package com.braneza.ship.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.dataloader.StationLoader;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.adatper.SearchStationAdapter;
import com.braneza.ship.android.ui.widget.DividerItemDecoration;

import java.util.ArrayList;

public class SearchStationActivity extends BaseActivity<MVPPresenter, MVPModel> implements
        MVPContract.View, SearchStationAdapter.UserCallback {

    @Bind(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    Button ivRight;
    @Bind(R.id.pull_to_refresh_recycle)
    PullToRefreshRecyclerView mPullToRefreshRecycle;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_empty)
    TextView tvEmtpy;
    /**
     * This list is the adapter's backing list and is cleared and refilled in place. Click
     * positions index into it directly.
     */
    private ArrayList<StationListData.DataBean> dataList = new ArrayList<StationListData.DataBean>();

    private RecyclerView recyclerview;
    private SearchStationAdapter mStationAdapter;
    private String yachtCulbId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate. An intent without extras makes getExtras() return null and
        // throws here, so the "DATA" key must be supplied.
        yachtCulbId = getIntent().getExtras().getString("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_station;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Registers this activity as the presenter's view along with the base model, which must
        // happen before the search box issues requests.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // Extend the title bar below the status bar
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        // Example: a 56 px bar under a 25 px status bar becomes 81 px tall, with 25 px of top
        // padding that keeps its content below the status bar.
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();

        // This button is labelled cancel and, in bindEvent, finishes without calling setResult.
        ivRight.setText(R.string.title_cancel);
        mPullToRefreshRecycle.setLastUpdatedLabel(com.common.android.futils.TimeUtils.formateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        // Pull gestures are switched off, so the list changes only through searching.
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshRecycle.onRefreshComplete();

        recyclerview = mPullToRefreshRecycle.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        mStationAdapter = new SearchStationAdapter(getActivity(), dataList);
        recyclerview.setAdapter(mStationAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        recyclerview.scrollToPosition(0);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mStationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A non-null result means this berth id is already stored, so it is not saved
                // twice. The position is valid only because the adapter is built on this same
                // dataList.
                StationListData.DataBean stationData = StationLoader.find(dataList.get(position).getBerthId(), getActivity());
                if(stationData != null ){
                    ToastUtil.show(getActivity(),R.string.state_pileid_isadd);
                } else{
                    StationLoader.save(dataList.get(position), getActivity());
                    // No intent is attached to the result, so the caller has to read the new
                    // station back from StationLoader.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The argument order matters: the club id comes first, then four empty strings,
                // then the search text last. Empty text sends no request and keeps the old
                // results.
                if (!TextUtils.isEmpty(etSearch.getText().toString()))
                mPresenter.searchStation(yachtCulbId, "", "","","",etSearch.getText().toString());
            }
        });
    }

    @Override
    public void select(StationListData.DataBean item) {
        StationListData.DataBean stationData = StationLoader.find(item.getBerthId(), getActivity());
        if(stationData != null ){
            ToastUtil.show(getActivity(),R.string.state_pileid_isadd);
        } else{
            StationLoader.save(item, getActivity());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSuccess(Object object) {
        // Responses of other types leave the list untouched.
        if (object instanceof StationListData) {
            StationListData data = (StationListData) object;
            dataList.clear();
            dataList.addAll(data.getData());
            mStationAdapter.notifyDataSetChanged();
        }
        // The empty label is updated on every call, whatever the object type, and reflects
        // whatever dataList currently holds.
        if (dataList.size() > 0) {
            tvEmtpy.setVisibility(View.GONE);
        } else {
            tvEmtpy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int msg) {
        // Dismisses any loading dialog before showing the message mapped from the error code.
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity's event-bus subscriptions once the base teardown has run.
        RxBusManager.getInstance().unSubscribe(this);
    }

}
