/*
 * Adapter for the user's own stations, one row per entry with pile code, yacht name and berth
 * number. Its use and delete buttons report the row's position, not the item, to a StationCallback
 * passed in by the caller. Handling the action is left entirely to that callback.
 */
package com.braneza.ship.android.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;
import com.braneza.ship.android.helper.StationCallback;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.ui.viewholder.StationItemHolder;

import java.util.List;

/**
 * 我的桩：每行的使用、删除按钮交给 StationCallback
 */
public class StationAdapter extends BaseRecyclerAdapter<StationListData.DataBean> {

    private final StationCallback mCallback;

    public StationAdapter(Context context, List<StationListData.DataBean> data, StationCallback callback) {
        super(context, data);
        mCallback = callback;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_station, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, int position) {
        StationItemHolder h = (StationItemHolder) holder;
        StationListData.DataBean item = mData.get(position);
        h.tvStationNum.setText(item.getPileCode());
        h.tvStationName.setText(item.getYachtName() + " " + item.getBerthNumber());
        // Listeners are set again on every bind, so a recycled holder is always wired to this
        // adapter's callback.
        h.btItemUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so after a delete shifts the rows a
                // later click still points at the right row. The callback receives NO_POSITION
                // (-1) if the row is already gone.
                mCallback.onWork(holder.getAdapterPosition());
            }
        });
        h.btItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onDelete(holder.getAdapterPosition());
            }
        });
    }
}
