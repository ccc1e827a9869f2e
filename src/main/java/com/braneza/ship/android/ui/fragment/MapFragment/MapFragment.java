/*
 * Shows a map inside a sliding panel, with a station info child in a second container, and picks
 * one of two map fragments from the stored MAP_TYPE preference (2 or 4, default 2). On first run,
 * bindData shows a map-choice dialog. When the dialog is dismissed it marks MAP_INIT and rebuilds
 * the views if the stored type differs from the one last applied; later runs call changeMap
 * directly. changeMap swaps the map child only when the type changes and otherwise asks the
 * current map to refresh its markers. The fields fragment, mapType and selectedMapType carry this
 * state between calls.
 */
package com.braneza.ship.android.ui.fragment.MapFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.fragment.BaseFragment;
import com.braneza.ship.android.R;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.fragment.GaodeMapFragment.GaodeMapFragment;
import com.braneza.ship.android.ui.fragment.GoogleMapFragment.GoogleMapFragment;
import com.braneza.ship.android.ui.fragment.StationinInfoFragment.StationInfoFragment;
import com.braneza.ship.android.utils.DialogUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MapFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {


    /**
     * Current map child; kept so that a repeat call for the same type reuses it instead of
     * creating a new one.
     */
    private Fragment fragment;
    /**
     * Type last committed to map_container; -1 means nothing is committed yet, so the first
     * changeMap with type 2 or 4 performs a replace.
     */
    private int mapType = -1;

    @Bind(R.id.sliding_layout)
    public SlidingUpPanelLayout slidingLayout;
    private SlidingUpPanelLayout.PanelSlideListener mPanelSlideListener;

    public MapFragment() {

    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 新建presenter,绑定view和model
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void bindViewById() {
        super.bindViewById();
        FragmentTransaction childFragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of the change being lost if the fragment is later restored.
        childFragmentTransaction.replace(R.id.quickcontrols_container, StationInfoFragment.newInstance());
        childFragmentTransaction.commitAllowingStateLoss();
        // This method is also rerun from the dialog dismiss path, which first shows a load dialog;
        // the dismiss call that follows closes it once the map child is in place.
        changeMap();
        dismissLoadDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    public void showSuccess(Object object) {
    }


    //选中的地图类型
    int selectedMapType = -1;

    /**
     * 绑定地图
     */
    @Override
    protected void bindData() {
        super.bindData();
        // MAP_INIT false means no map type has been chosen yet, so the choice dialog is shown.
        boolean isLoad = SharedPreferencesUtil.getInstance().getBoolean("MAP_INIT", false);
        if (!isLoad) {
            //如果第一次进行，提示选择地图
            Dialog dialog = DialogUtils.showSelectMapDialog(getActivity());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //关闭弹出框，更新本地数据
                    SharedPreferencesUtil.getInstance().putBoolean("MAP_INIT", true);
                    int savedMapType = SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2);

                    // selectedMapType holds the type applied by the last changeMap (-1 if none
                    // ran), so the views are rebuilt only when the dialog left a different stored
                    // type; otherwise nothing is redone.
                    if (selectedMapType != savedMapType) {

                        SharedPreferencesUtil.getInstance().putBoolean("MAP_INIT", true);
                        showLoadDialog(getString(R.string.change_map));
                        // Rerunning bindViewById replaces the station info child and calls
                        // changeMap, which reads the new type.
                        bindViewById();
                    }
                }
            });
            dialog.show();
        } else {
            changeMap();
        }

    }

    @Override
    public void showError(int msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder; slidingLayout is usable only
        // between here and onDestroyView.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they no longer point at the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * 更改地图
     */
    public void changeMap() {

        // Example: stored 4 while a GaodeMapFragment is held creates a new GoogleMapFragment;
        // stored 2 while a GaodeMapFragment is held only calls updateMapMarket on it.
        selectedMapType = SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2);

        switch (selectedMapType) {
            case 2:

                if (fragment != null && fragment instanceof GaodeMapFragment) {
                    ((GaodeMapFragment) fragment).updateMapMarket();
                } else {
                    fragment = GaodeMapFragment.newInstance();
                }
                break;
            case 4:
                if (fragment != null && fragment instanceof GoogleMapFragment) {
                    ((GoogleMapFragment) fragment).updateMapMarket();
                } else {
                    fragment = GoogleMapFragment.newInstance();
                }

                break;
        }

        // Trace: a first call with type 2 finds mapType -1, commits the new map and sets mapType
        // to 2; a second call with 2 skips the transaction and only refreshes markers.
        if (mapType != selectedMapType) {
            FragmentTransaction childFragmentTransaction = getChildFragmentManager()
                    .beginTransaction();
            childFragmentTransaction.replace(R.id.map_container, fragment);
            childFragmentTransaction.commitAllowingStateLoss();
            mapType = selectedMapType;
        }
    }

}
