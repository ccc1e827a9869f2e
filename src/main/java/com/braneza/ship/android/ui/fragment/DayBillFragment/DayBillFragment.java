/*
 * Fragment listing the day-by-day bill for one month. bindViewById builds an inline adapter over
 * dayList and requests offset 0. setMonth sends any later request through the presenter, and
 * showSuccess replaces the contents of dayList with the returned rows. Because the adapter holds
 * dayList itself, clearing and refilling the list and then calling notifyDataSetChanged is how the
 * rows refresh.
 */
package com.braneza.ship.android.ui.fragment.DayBillFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.DayBillData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.viewholder.ChargeDayItemHolder;
import com.braneza.ship.android.utils.DeclareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日账单：所选月份（偏移 0 到 -5）的用电用水记录，一行一条
 */
public class DayBillFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.rv_day_bill)
    RecyclerView rvDayBill;

    /**
     * Shared by reference with the adapter. Change its contents, never the field, or the adapter
     * keeps showing the old list.
     */
    private final List<DayBillData.DataBean.OrderDayListBean> dayList = new ArrayList<>();
    private BaseRecyclerAdapter<DayBillData.DataBean.OrderDayListBean> adapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public DayBillFragment() {

    }

    public static DayBillFragment newInstance() {
        return new DayBillFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_day_bill;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Gives the presenter this view and the model, so getDayBill results return through
        // showSuccess and showError.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        adapter = new BaseRecyclerAdapter<DayBillData.DataBean.OrderDayListBean>(getActivity(), dayList) {
            @Override
            public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChargeDayItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_charge_day, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
                ChargeDayItemHolder holder = (ChargeDayItemHolder) viewHolder;
                DayBillData.DataBean.OrderDayListBean item = mData.get(position);
                holder.itemTime.setText(item.getCreateTime());
                holder.itemCode.setText(item.getPileCode());
                holder.itemName.setText(item.getYachtName());
                // Amounts and fees all go through DeclareUtil.formateNumber before display.
                holder.itemWater.setText(DeclareUtil.formateNumber(item.getWaterAmount()));
                holder.itemElectric.setText(DeclareUtil.formateNumber(item.getElectrtcAmount()));
                holder.itemWaterMoney.setText(DeclareUtil.formateNumber(item.getWaterRent()));
                holder.itemElectricMoney.setText(DeclareUtil.formateNumber(item.getElectrtcRent()));
            }
        };
        rvDayBill.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDayBill.setAdapter(adapter);

        //请求数据
        setMonth(0);
    }

    public void setMonth(int month) {
        // The offset is sent as a string; for example, setMonth(-2) requests "-2".
        mPresenter.getDayBill(String.valueOf(month));
    }

    @Override
    public void showSuccess(Object object) {
        if (object instanceof DayBillData) {
            DayBillData data = (DayBillData) object;
            // The list is cleared even when the response has no data, so an empty month shows no
            // rows instead of the previous month's.
            dayList.clear();
            if (data.getData() != null) {
                dayList.addAll(data.getData().getOrderDayList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int msg) {
        dismissLoadDialog();
        // Failures only toast, and the list keeps whatever it showed before.
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }

    @Override
    public void onDestroy() {
        // Removes this fragment from RxBusManager before the base teardown runs.
        RxBusManager.getInstance().unSubscribe(this);
        super.onDestroy();
    }
}
