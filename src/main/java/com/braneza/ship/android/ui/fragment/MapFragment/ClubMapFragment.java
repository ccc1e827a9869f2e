/*
 * Shared base for the map pages: it gives the presenter this view and the model, requests the club
 * list when data is bound, stores a successful list in CacheManager and asks the subclass to
 * redraw its markers. Errors become a toast with the mapped message. A tapped club is posted on
 * the Rx bus and the parent's sliding panel is expanded, so this fragment must be a child of a
 * MapFragment or the cast fails.
 */
package com.braneza.ship.android.ui.fragment.MapFragment;

import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * 高德、谷歌地图页共用：加载游艇会列表存入 CacheManager，标记由子类画；
 * 点击标记把游艇会发给 StationInfoFragment 并展开 MapFragment 的滑动面板
 */
public abstract class ClubMapFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {

    /**
     * 按 CacheManager 里的游艇会重画标记；地图未就绪时不做
     */
    public abstract void updateMapMarket();

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter.getYachtLists();
    }

    @Override
    public void showSuccess(Object object) {
        // Results of any other type are ignored; only a club list replaces the cache and triggers
        // a redraw.
        if (object instanceof YachtListData) {
            CacheManager.getInstance().setYachtlist(((YachtListData) object).getData());
            updateMapMarket();
        }
    }

    @Override
    public void showError(int code) {
        ToastUtil.show(getActivity(), ConstantsKeys.getError(code));
    }

    /**
     * 点击标记：发出游艇会，展开详情面板
     */
    protected void showClub(YachtListData.DataBean club) {
        RxBusManager.getInstance().post(club);
        ((MapFragment) getParentFragment()).slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
