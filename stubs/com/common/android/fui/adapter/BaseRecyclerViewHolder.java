// Stand-in for the maker's common library (not served by any registry): a row holder bound by ButterKnife.
package com.common.android.fui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // fills the subclass's @Bind fields through its Xxx$$ViewBinder
        ButterKnife.bind(this, itemView);
    }
}
