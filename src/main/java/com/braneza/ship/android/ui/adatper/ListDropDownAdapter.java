/*
 * RecyclerView adapter for a drop-down list of strings. Each row is the inflated
 * item_list_drop_down view itself, showing the string at its position. Row clicks are left to
 * BaseRecyclerAdapter's OnItemClickListener.
 */
package com.braneza.ship.android.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

import java.util.List;

/**
 * 下拉菜单里的一列文字，点击走 OnItemClickListener
 */
public class ListDropDownAdapter extends BaseRecyclerAdapter<String> {

    public ListDropDownAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder depends on this layout's root view being a TextView.
        return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mData.get(position));
    }
}
