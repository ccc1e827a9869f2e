/*
 * Lists the user's recharge records. bindData requests them with getRechareRecordList, showSuccess
 * replaces the contents of records, and the adapter draws each row with pay type, time and amount.
 * No loading dialog is used, so an error only shows a toast.
 */
package com.braneza.ship.android.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.braneza.ship.android.module.RechareRecordListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.viewholder.RechargeRecordItemHolder;
import com.braneza.ship.android.utils.DeclareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录：支付方式、时间、金额，最新的在前
 */
public class RechargeRecordActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.rv_record)
    RecyclerView rvRecord;

    /**
     * The adapter receives this list at construction. It is final and refilled in place, never
     * replaced.
     */
    private final List<RechareRecordListData.DataBean> records = new ArrayList<>();
    private BaseRecyclerAdapter<RechareRecordListData.DataBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar grows by the status bar height and is padded by the same amount.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setTitle(R.string.title_recharge_record);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);

        final String[] payTypes = getResources().getStringArray(R.array.pay_type);
        adapter = new BaseRecyclerAdapter<RechareRecordListData.DataBean>(this, records) {
            @Override
            public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with the base adapter's mContext rather than the parent's context.
                return new RechargeRecordItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge_record, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
                RechargeRecordItemHolder holder = (RechargeRecordItemHolder) viewHolder;
                // Reads rows through the base adapter's mData, not through records directly.
                RechareRecordListData.DataBean bean = mData.get(position);
                // "2".equals also covers a null pay type. "2" shows the second pay_type label;
                // anything else shows the first.
                holder.itemPayType.setText(payTypes["2".equals(bean.getPayType()) ? 1 : 0]);
                // createTime is treated as seconds, multiplied by 1000 before formatting.
                holder.itemPayTime.setText(TimeUtils.formateTime(bean.getCreateTime() * 1000, "yyyy-MM-dd HH:mm"));
                // The amount uses the same DeclareUtil formatting as the recharge screen's
                // balance.
                holder.itemPayMoney.setText(DeclareUtil.formateNumber(bean.getMoney()));
            }
        };
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter);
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
    }

    @Override
    protected void bindData() {
        super.bindData();
        // 0：全部记录
        mPresenter.getRechareRecordList(0);
    }

    @Override
    public void showSuccess(Object object) {
        if (object instanceof RechareRecordListData) {
            records.clear();
            // Null data leaves the list empty after the clear.
            if (((RechareRecordListData) object).getData() != null) {
                records.addAll(((RechareRecordListData) object).getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int msg) {
        // There is no dialog to dismiss here; the current rows stay as they are.
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }
}
