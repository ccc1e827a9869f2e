/*
 * Extends the search-row binder so the delete button is bound as well: bind runs the parent's
 * binding first and then looks up bt_item_delete, while unbind releases the parent's fields before
 * clearing btItemDelete.
 */
package com.braneza.ship.android.ui.viewholder;

import android.view.View;

import com.braneza.ship.android.R;

public class StationItemHolder$$ViewBinder<T extends com.braneza.ship.android.ui.viewholder.StationItemHolder> extends com.braneza.ship.android.ui.viewholder.SearchStationItemHolder$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.bt_item_delete, "field 'btItemDelete'");
        target.btItemDelete = finder.castView(view, R.id.bt_item_delete, "field 'btItemDelete'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.btItemDelete = null;
    }
}
