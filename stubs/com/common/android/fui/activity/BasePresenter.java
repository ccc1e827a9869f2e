// Stand-in for the maker's common library (not served by any registry): MVP presenter base.
package com.common.android.fui.activity;

import com.common.android.fui.rxanroid.RxManage;

public abstract class BasePresenter<M, V> {
    protected M mModel;
    protected V mView;
    protected RxManage mRxManage = new RxManage();

    /** Links view and model, then starts the presenter. */
    public void setVM(V v, M m) {
        mView = v;
        mModel = m;
        onStart();
    }

    public abstract void onStart();

    /** Drops every request still running for this presenter. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
