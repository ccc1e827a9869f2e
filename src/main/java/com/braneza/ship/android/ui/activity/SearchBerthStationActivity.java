/*
 * Searches berths by typed text within a club id passed in the launching intent, and shows matches
 * in a vertical list with an empty-state label. Each non-empty edit of the search box asks the
 * presenter for berth lists. showSuccess keeps the latest response and refills the list the
 * adapter is built on. The confirm button returns that whole latest response to the caller under
 * the "DATA" extra, or cancels if no response has arrived yet. The back button just closes the
 * screen.
 */
package com.braneza.ship.android.ui.activity;

import android.content.Intent;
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
import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.adatper.BerthAdapter;
import com.braneza.ship.android.ui.widget.DividerItemDecoration;

import java.util.ArrayList;

public class SearchBerthStationActivity extends BaseActivity<MVPPresenter, MVPModel> implements
        MVPContract.View {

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
     * This list is shared with the adapter and is cleared and refilled in place, never replaced,
     * so the adapter always shows its current contents.
     */
    private ArrayList<BerthListData.DataBean> dataList = new ArrayList<BerthListData.DataBean>();

    private RecyclerView recyclerview;
    private BerthAdapter mBerthAdapter;
    private String yachtCulbId;
    /**
     * Holds the most recent berth response and stays null until the first successful search. The
     * confirm button uses it to choose between RESULT_OK and RESULT_CANCELED.
     */
    private BerthListData mBerthListData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set for anything that runs inside it.
        // getExtras() returns null when the intent has no extras, which would throw here. The
        // "DATA" key is therefore a precondition for starting this screen.
        yachtCulbId = getIntent().getExtras().getString("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_berth_search_station;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Gives the presenter this activity as its view and the base class's model. The search
        // calls in bindEvent depend on this being done first.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // Extend the title bar below the status bar
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        // The bar grows by the status bar height and takes that height as top padding, so its
        // content keeps its original space. Example: a 48 px bar with a 24 px status bar becomes
        // 72 px tall with 24 px of top padding.
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        ivRight.setText(R.string.title_sure);
        mPullToRefreshRecycle.setLastUpdatedLabel(com.common.android.futils.TimeUtils
                .formateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        // In DISABLED mode pulling does nothing, so the list changes only through the search box.
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshRecycle.onRefreshComplete();

        recyclerview = mPullToRefreshRecycle.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        // The adapter receives the same dataList instance that showSuccess mutates before it calls
        // notifyDataSetChanged.
        mBerthAdapter = new BerthAdapter(getActivity(), dataList);
        recyclerview.setAdapter(mBerthAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        recyclerview.scrollToPosition(0);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole response is returned, not a single row, because tapping a row selects
                // nothing.
                if (mBerthListData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", mBerthListData);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Row taps are deliberately ignored here.
        mBerthAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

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
                // Empty text sends no request, so clearing the box leaves the previous results on
                // screen. Any other edit, even a single character, fires a new request with the
                // last three arguments empty.
                if (!TextUtils.isEmpty(etSearch.getText().toString()))
                mPresenter.getBerthLists(yachtCulbId, etSearch.getText().toString(), "", "", "");
            }
        });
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
        // Objects of other types are ignored and leave both the list and the empty label
        // unchanged.
        if (object instanceof BerthListData) {
            mBerthListData = (BerthListData) object;
            dataList.clear();
            // getData() must not be null, because addAll on null throws.
            dataList.addAll(mBerthListData.getData());
            mBerthAdapter.notifyDataSetChanged();
            if(dataList.size()>0){
                tvEmtpy.setVisibility(View.GONE);
            }else {
                tvEmtpy.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void showError(int msg) {
        // Closes any loading dialog first, then shows the message looked up from the error code.
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this activity's event-bus subscriptions after the base teardown so the bus no
        // longer refers to it.
        RxBusManager.getInstance().unSubscribe(this);
    }
}
