/*
 * Holds the title, time and state text views of one report history list item; the matching view
 * binder sets them, and they are public for list code.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

public class ReportHistoryItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.item_title)
    public TextView itemTitle;
    @Bind(R.id.item_time)
    public TextView itemTime;
    @Bind(R.id.item_state)
    public TextView itemState;

    public ReportHistoryItemHolder(View itemView) {
        super(itemView);
    }
}
