/*
 * A list row holder that keeps all views of the search-result row and adds a delete button, bound
 * by id through ButterKnife.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.braneza.ship.android.R;

/**
 * 我的桩列表的一行：搜索结果的一行再加一个删除按钮
 */
public class StationItemHolder extends SearchStationItemHolder {

    @Bind(R.id.bt_item_delete)
    public Button btItemDelete;

    public StationItemHolder(View itemView) {
        super(itemView);
    }
}
