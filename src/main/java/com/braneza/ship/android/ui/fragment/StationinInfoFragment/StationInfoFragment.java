/*
 * Shows the details of one station item that arrives as a YachtListData.DataBean event on
 * RxBusManager, not through fragment arguments. bindEvent subscribes to the bus, and each event
 * replaces item and refills the text views on the main thread. The detail button opens
 * BerthListActivity with the current item and does nothing until an event has arrived. The
 * subscription is registered under this fragment and removed in onDestroy. Presenter results are
 * not used, since showSuccess and showError are empty.
 */
package com.braneza.ship.android.ui.fragment.StationinInfoFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.rxanroid.schedulers.AndroidSchedulers;
import com.braneza.ship.android.R;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.activity.BerthListActivity;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StationInfoFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {

    /**
     * Null until the first bus event. Each later event replaces it.
     */
    public YachtListData.DataBean item;
    @Bind(R.id.tv_station_name)
    TextView tvStationName;
    @Bind(R.id.tv_station_address)
    TextView tvStationAddress;
    @Bind(R.id.view_divider)
    View viewDivider;
    @Bind(R.id.tv_station_num)
    TextView tvStationNum;
    @Bind(R.id.tv_station_max)
    TextView tvStationMax;
    @Bind(R.id.tv_station_lon)
    TextView tvStationLon;
    @Bind(R.id.tv_station_lat)
    TextView tvStationLat;
    @Bind(R.id.tv_station_call)
    TextView tvStationCall;
    @Bind(R.id.tv_station_device)
    TextView tvStationDevice;
    @Bind(R.id.bt_show_detail)
    Button btShowDetail;

    /**
     * The arguments bundle stays empty; the station data comes from bus events instead.
     */
    public static StationInfoFragment newInstance(){
        StationInfoFragment mainFragment=new StationInfoFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stationinfo;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Subscribes before the button listener is set, each time bindEvent runs.
        subscribeYachtEvent();
        btShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the first event are ignored because item is still null.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", item);
                    startActivity(BerthListActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    public void updateInfo() {
        if (item != null) {
            tvStationName.setText(item.getName());
            // The address gets a string-resource prefix. Count and length get fixed text suffixes,
            // so a berth amount of 12 shows as "12个".
            tvStationAddress.setText(getString(R.string.address) + item.getArea());
            tvStationCall.setText(item.getPhone());
            tvStationNum.setText(item.getBerthAmount() + "个");
            tvStationMax.setText(item.getMaxBerthLength() + "英尺");
            // Appending "" turns the value into a String, so setText shows it as text.
            tvStationLon.setText(item.getLogitube() + "");
            tvStationLat.setText(item.getLatitude() + "");
            tvStationDevice.setText(item.getSupportingService());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reruns bindData on every resume; here bindData only calls the base implementation.
        bindData();
    }

    @Override
    public void showSuccess(Object object) {

    }

    @Override
    public void showError(int msg) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription that subscribeYachtEvent added under this fragment.
        RxBusManager.getInstance().unSubscribe(this);
    }

    private void subscribeYachtEvent() {
        // Events are delivered on the Android main thread because updateInfo writes to views.
        Subscription subscription = RxBusManager.getInstance().toObservable(YachtListData.DataBean.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<YachtListData.DataBean>() {
                    @Override
                    public void call(YachtListData.DataBean event) {
                        item = event;
                        updateInfo();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed. In RxJava an error ends the subscription, so no
                        // later events reach this fragment.
                        throwable.printStackTrace();
                    }
                });
        // Keyed by this fragment so onDestroy can remove it.
        RxBusManager.getInstance().addSubscription(this, subscription);
    }
}
