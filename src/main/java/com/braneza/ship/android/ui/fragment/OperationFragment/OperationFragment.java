/*
 * Shows a pull-to-refresh list of stations read from local storage through StationLoader, with an
 * empty-state view when there are none. The title bar's right icon opens SearchStationActivity,
 * and any activity result reloads the list. A row's work action (onWork) records the row index and
 * asks the presenter to apply for that row's pile. showSuccess then opens ControllerActivity,
 * shows an in-use toast, or offers to unbind the held pile, depending on the error code. dataList
 * is shared with StationAdapter, so it is always refilled in place and never replaced.
 */
package com.braneza.ship.android.ui.fragment.OperationFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.TimeUtils;
import com.common.android.futils.ToastUtil;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.dataloader.StationLoader;
import com.braneza.ship.android.helper.StationCallback;
import com.braneza.ship.android.helper.UnBindCallback;
import com.braneza.ship.android.module.ApplyPileData;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.module.UnsePileData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.activity.ControllerActivity;
import com.braneza.ship.android.ui.activity.SearchStationActivity;
import com.braneza.ship.android.ui.adatper.StationAdapter;
import com.braneza.ship.android.ui.widget.DividerItemDecoration;
import com.braneza.ship.android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View, StationCallback {
    private RecyclerView recyclerview;

    /**
     * The adapter holds this same list, so loadata clears and refills it rather than assigning a
     * new list; a new list would leave the adapter showing the old rows.
     */
    private List<StationListData.DataBean> dataList = new ArrayList<>();
    private StationAdapter mStationAdapter;

    @Bind(R.id.pull_to_refresh_recycle)
    PullToRefreshRecyclerView mPullToRefreshRecycle;
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.rll_empty_view)
    RelativeLayout rllEmptyView;
    /**
     * Index of the row whose pile request is pending. onWork sets it before each request, and
     * showSuccess reads it to pick the row to open or to show in the dialog.
     */
    private int workPostion = 1;
    /**
     * Kept in a field because the unbind callback reads it later, when the user confirms the
     * dialog. A newer apply response would replace it before then.
     */
    private ApplyPileData mApplyPileData;

    public static OperationFragment newInstance() {
        OperationFragment mainFragment = new OperationFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Sends presenter results back to this fragment's showSuccess and showError.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The bar grows by the status bar height and is padded at the top by the same amount. For
        // example, a 120 px bar and a 60 px status bar give 180 px of height with 60 px padding,
        // so 120 px stay below the status bar.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle(R.string.menu_operation_list);
        commonTitleBar.setRighImageMenu(R.drawable.ic_add_circle_outline_white_24dp);

        mPullToRefreshRecycle.setLastUpdatedLabel(TimeUtils.formateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshRecycle.onRefreshComplete();
        recyclerview = mPullToRefreshRecycle.getRefreshableView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Row changes don't resize the RecyclerView itself, so it can skip remeasuring when the
        // adapter changes.
        recyclerview.setHasFixedSize(true);

        // Passing this as the StationCallback routes row actions back to onWork and onDelete.
        mStationAdapter = new StationAdapter(getActivity(), dataList, this);
        recyclerview.setAdapter(mStationAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, true, R.drawable.item_divider_black));
        recyclerview.scrollToPosition(0);
        // Has to run after the adapter is created, because loadata calls notifyDataSetChanged on
        // mStationAdapter.
        loadata();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Same empty-state rule as loadata: the empty view is shown only when dataList has no
        // rows.
        if (dataList.size() > 0) {
            rllEmptyView.setVisibility(View.GONE);
        } else {
            rllEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchStationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("DATA", "");
                intent.putExtras(bundle);
                // The request code is not checked on return; onActivityResult reloads for every
                // result.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void showSuccess(Object object) {
        dismissLoadDialog();
        if (object instanceof ApplyPileData) {
            mApplyPileData = (ApplyPileData) object;
            // The three error-code checks are independent. Any other code only dismisses the
            // loading dialog. The row is looked up in dataList as it stands when the response
            // arrives.
            if (mApplyPileData.getErrcode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", dataList.get(workPostion));
                startActivity(ControllerActivity.class, bundle);
            }
            if (mApplyPileData.getErrcode() == ConstantsKeys.ERROR_PILE_IN_USE) {
                ToastUtil.show(getContext(), ConstantsKeys.getError(mApplyPileData.getErrcode()));
            }
            if (mApplyPileData.getErrcode() == ConstantsKeys.ERROR_PILE_HELD) {
                // The dialog shows the selected row's pile code next to the one the response
                // returns. Confirming it unbinds the pile code from the response, not the selected
                // row's.
                Dialog dialog = DialogUtils.showUnbindOtherPileDialog(getContext(), dataList.get(workPostion).getPileCode(), mApplyPileData.getData().getPileCode(), new UnBindCallback() {
                    @Override
                    public void onUnbind() {
                        showLoadDialog(getString(R.string.title_unbinding));
                        // Unbinds using the pile code of the response stored in mApplyPileData at
                        // the moment the user confirms.
                        mPresenter.unusepile(mApplyPileData.getData().getPileCode());
                    }
                });
                dialog.show();
            }
        }
        // A successful unbind only shows a toast. It does not reload the list or retry the apply
        // request.
        if (object instanceof UnsePileData) {
            ToastUtil.show(getContext(), R.string.state_unbind_success);
        }
    }

    @Override
    public void showError(int msg) {
        dismissLoadDialog();
        // The numeric error code is turned into a message through ConstantsKeys.getError.
        ToastUtil.show(getContext(), ConstantsKeys.getError(msg));
    }

    @Override
    public void onWork(int postion) {
        // Stored before the request is sent, so showSuccess can find which row it answers.
        workPostion = postion;
        showLoadDialog(getString(R.string.title_appling_ing));
        mPresenter.applypile(dataList.get(postion).getPileId(), dataList.get(postion).getYachtClubId());
    }

    @Override
    public void onDelete(int postion) {
        // Deletes the stored station by berth id, then rereads every station from storage instead
        // of removing the single row from the adapter.
        StationLoader.delete(dataList.get(postion).getBerthId(), getContext());
        loadata();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code, cancellation included.
        loadata();
    }

    /**
     * Clears and refills dataList in place from StationLoader, tells the adapter, then shows the
     * empty view only if no rows came back.
     */
    public void loadata() {
        dataList.clear();
        dataList.addAll(StationLoader.findAll(getContext()));
        mStationAdapter.notifyDataSetChanged();
        if (dataList.size() > 0) {
            rllEmptyView.setVisibility(View.GONE);
        } else {
            rllEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
