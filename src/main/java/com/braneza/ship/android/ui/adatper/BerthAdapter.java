/*
 * RecyclerView adapter that fills one BerthItemHolder row per berth. Fee and length go through
 * format strings, and the numeric lease state is mapped to a label from the lease_state array.
 */
package com.braneza.ship.android.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;
import com.braneza.ship.android.module.BerthListData;
import com.braneza.ship.android.ui.viewholder.BerthItemHolder;

import java.util.List;

/**
 * 泊位列表：码头名、泊位号、租金、租赁状态、长度
 */
public class BerthAdapter extends BaseRecyclerAdapter<BerthListData.DataBean> {

    // rentOutState - 1 为下标
    private final String[] leaseStates;

    public BerthAdapter(Context context, List<BerthListData.DataBean> data) {
        super(context, data);
        // The labels are loaded once from lease_state; state n shows element n - 1.
        leaseStates = context.getResources().getStringArray(R.array.lease_state);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BerthItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_berth, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        BerthItemHolder h = (BerthItemHolder) holder;
        BerthListData.DataBean item = mData.get(position);
        int state = item.getRentOutState();
        h.ivBerthName.setText(item.getYachtName());
        h.ivBerthNum.setText(item.getBerthNumber());
        h.ivBerthPrice.setText(mContext.getString(R.string.berth_price, item.getRentOutFee()));
        // States outside 1..length show an empty label instead of throwing. With three labels,
        // state 1 shows the first, state 3 shows the third, and 0 or 4 show nothing.
        h.ivBerthState.setText(state >= 1 && state <= leaseStates.length ? leaseStates[state - 1] : "");
        h.ivBerthSize.setText(mContext.getString(R.string.berth_size, item.getBerthLength()));
    }
}
