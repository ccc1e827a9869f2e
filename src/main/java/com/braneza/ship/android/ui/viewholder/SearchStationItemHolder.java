/*
 * Holds the station number and name text views and the use button of one station search list item.
 * The matching view binder sets them, and they are public so list code can fill the texts and
 * reach the button.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

public class SearchStationItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.tv_station_num)
    public TextView tvStationNum;
    @Bind(R.id.tv_station_name)
    public TextView tvStationName;
    @Bind(R.id.bt_item_use)
    public Button btItemUse;

    public SearchStationItemHolder(View itemView) {
        super(itemView);
    }
}
