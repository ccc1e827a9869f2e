/*
 * Fault screen with two tabs under one title bar: a report form hosted as DeviceReportFragment in
 * fl_report, and a history list in rv_history. The radio group decides which of the two containers
 * is visible. Each time history is chosen, faultlist is requested again, and its result replaces
 * the contents of the list that the adapter reads. The report fragment is placed once in
 * bindViewById and is not reloaded when switching back.
 */
package com.braneza.ship.android.ui.activity;

import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.TimeUtils;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.ReporyHistoryListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.fragment.DeviceReportFragment.DeviceReportFragment;
import com.braneza.ship.android.ui.viewholder.ReportHistoryItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障：两个页签，上报（DeviceReportFragment）和历史（faultlist，每次切到历史时重新加载）
 */
public class DeviceErrorActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    @Bind(R.id.fl_report)
    FrameLayout flReport;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * The adapter reads this list by reference. It is final and only cleared and refilled, so the
     * adapter always sees current data.
     */
    private final List<ReporyHistoryListData.DataBean> history = new ArrayList<>();
    private BaseRecyclerAdapter<ReporyHistoryListData.DataBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_error;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar grows by the status bar height and is padded by the same amount, as on the
        // other screens.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setTitle(R.string.title_device_error);

        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of it not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_report, DeviceReportFragment.newInstance())
                .commitAllowingStateLoss();

        // Fault state labels are read once. A bean's state indexes them, so state 0 shows the
        // first entry.
        final String[] states = getResources().getStringArray(R.array.fault_state);
        adapter = new BaseRecyclerAdapter<ReporyHistoryListData.DataBean>(this, history) {
            @Override
            public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ReportHistoryItemHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_report_history, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
                ReportHistoryItemHolder holder = (ReportHistoryItemHolder) viewHolder;
                ReporyHistoryListData.DataBean bean = history.get(position);
                // Pile id and description are joined by two spaces.
                holder.itemTitle.setText(bean.getPileId() + "  " + bean.getDescription());
                // createTime is multiplied by 1000, so it is treated as seconds. For example,
                // 1500000000 becomes 1500000000000 ms before formatting.
                holder.itemTime.setText(TimeUtils.formateTime(bean.getCreateTime() * 1000, "yyyy-MM-dd HH:mm"));
                holder.itemState.setText(states[bean.getState()]);
            }
        };
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than rb_history shows the report form.
                boolean showHistory = checkedId == R.id.rb_history;
                flReport.setVisibility(showHistory ? View.GONE : View.VISIBLE);
                rvHistory.setVisibility(showHistory ? View.VISIBLE : View.GONE);
                if (showHistory) {
                    // The history title doubles as the loading text; showSuccess or showError
                    // dismisses it.
                    showLoadDialog(getString(R.string.title_fault_history));
                    mPresenter.faultlist();
                }
            }
        });
    }

    @Override
    public void showSuccess(Object o) {
        dismissLoadDialog();
        if (o instanceof ReporyHistoryListData) {
            // The list is cleared first so a reload replaces the old rows instead of appending to
            // them. Null data leaves the list empty.
            history.clear();
            if (((ReporyHistoryListData) o).getData() != null) {
                history.addAll(((ReporyHistoryListData) o).getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int error) {
        dismissLoadDialog();
        // Failures keep whatever rows were shown before.
        ToastUtil.show(getActivity(), ConstantsKeys.getError(error));
    }
}
