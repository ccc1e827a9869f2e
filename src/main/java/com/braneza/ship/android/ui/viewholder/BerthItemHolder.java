/*
 * Holds the views of one berth list item: one image and five text fields. The matching view binder
 * sets the fields, and they are public so code that fills the list can write to them directly.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

public class BerthItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.iv_head)
    public ImageView ivHead;
    @Bind(R.id.iv_berth_name)
    public TextView ivBerthName;
    @Bind(R.id.iv_berth_num)
    public TextView ivBerthNum;
    @Bind(R.id.iv_berth_price)
    public TextView ivBerthPrice;
    @Bind(R.id.iv_berth_state)
    public TextView ivBerthState;
    @Bind(R.id.iv_berth_size)
    public TextView ivBerthSize;

    public BerthItemHolder(View itemView) {
        super(itemView);
    }
}
