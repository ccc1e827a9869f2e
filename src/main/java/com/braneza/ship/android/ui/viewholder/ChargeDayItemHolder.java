/*
 * Holds the seven text views of one daily charge list item: time, code, name, the water and
 * electric values, and the money for each. The matching view binder sets them, and they are public
 * so list code can fill them.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

public class ChargeDayItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.item_time)
    public TextView itemTime;
    @Bind(R.id.item_code)
    public TextView itemCode;
    @Bind(R.id.item_name)
    public TextView itemName;
    @Bind(R.id.item_water)
    public TextView itemWater;
    @Bind(R.id.item_electric)
    public TextView itemElectric;
    @Bind(R.id.item_water_money)
    public TextView itemWaterMoney;
    @Bind(R.id.item_electric_money)
    public TextView itemElectricMoney;

    public ChargeDayItemHolder(View itemView) {
        super(itemView);
    }
}
