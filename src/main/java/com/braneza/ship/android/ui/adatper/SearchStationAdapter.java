/*
 * Adapter for station search results, showing the pile code plus yacht name and berth number. The
 * row's use button reports the item to a UserCallback. That callback is the context itself: the
 * constructor casts it, so the context must implement UserCallback or construction throws
 * ClassCastException.
 */
package com.braneza.ship.android.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.ui.viewholder.SearchStationItemHolder;

import java.util.List;

/**
 * 搜索到的桩：行内的使用按钮交给 context 实现的 UserCallback，整行点击走 OnItemClickListener
 */
public class SearchStationAdapter extends BaseRecyclerAdapter<StationListData.DataBean> {

    public interface UserCallback {
        void select(StationListData.DataBean item);
    }

    private final UserCallback mCallback;

    public SearchStationAdapter(Context context, List<StationListData.DataBean> data) {
        super(context, data);
        // The cast happens once here, so the callback is fixed for the adapter's lifetime.
        mCallback = (UserCallback) context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchStationItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_station, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, int position) {
        SearchStationItemHolder h = (SearchStationItemHolder) holder;
        StationListData.DataBean item = mData.get(position);
        h.tvStationNum.setText(item.getPileCode());
        // Name and berth number are joined by one space; for example, "A" and "12" show as "A 12".
        h.tvStationName.setText(item.getYachtName() + " " + item.getBerthNumber());
        h.btItemUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than captured at bind,
                // so it stays correct after rows move. It is NO_POSITION (-1) if the row was
                // removed before the click.
                mCallback.select(mData.get(holder.getAdapterPosition()));
            }
        });
    }
}
