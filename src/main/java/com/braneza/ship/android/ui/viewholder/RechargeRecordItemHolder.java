/*
 * Holds the three text views of one recharge record list item, for pay type, time and money. The
 * matching view binder sets them, and they are public for the list code to fill.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

public class RechargeRecordItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.item_pay_type)
    public TextView itemPayType;
    @Bind(R.id.item_pay_time)
    public TextView itemPayTime;
    @Bind(R.id.item_pay_money)
    public TextView itemPayMoney;

    public RechargeRecordItemHolder(View itemView) {
        super(itemView);
    }
}
