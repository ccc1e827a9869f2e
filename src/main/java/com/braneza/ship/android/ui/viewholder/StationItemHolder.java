package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.ship.android.R;

/**
 * 我的桩列表的一行：桩号、泊位、使用和删除按钮
 */
public class StationItemHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.tv_station_num)
    public TextView tvStationNum;
    @Bind(R.id.tv_station_name)
    public TextView tvStationName;
    @Bind(R.id.bt_item_use)
    public Button btItemUse;
    @Bind(R.id.bt_item_delete)
    public Button btItemDelete;

    public StationItemHolder(View itemView) {
        super(itemView);
    }
}
