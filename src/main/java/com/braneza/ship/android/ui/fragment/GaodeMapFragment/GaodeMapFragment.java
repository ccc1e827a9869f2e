/*
 * Map fragment on the AMap 2D SDK that places one marker per club from CacheManager's yacht list.
 * The MapView needs the fragment's lifecycle calls, which the overrides pass on to it. aMap is set
 * in onCreateView and cleared in onDestroyView, and updateMapMarket does nothing while aMap is
 * null. Tapping a marker passes the club stored on it to showClub.
 */
package com.braneza.ship.android.ui.fragment.GaodeMapFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.braneza.ship.android.R;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.ui.fragment.MapFragment.ClubMapFragment;

/**
 * 高德地图：每个游艇会一个标记
 */
public class GaodeMapFragment extends ClubMapFragment {

    @Bind(R.id.gaode_map_view)
    MapView mapView;
    private AMap aMap;

    public static GaodeMapFragment newInstance() {
        GaodeMapFragment fragment = new GaodeMapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gaode_map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has inflated the layout and bound mapView. The saved state
        // is handed on so the map can restore itself.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showClub((YachtListData.DataBean) marker.getObject());
                // Returning true consumes the tap, so the SDK's default marker handling does not
                // also run.
                return true;
            }
        });
        // 先画缓存里的，列表回来后再重画
        updateMapMarket();
        return view;
    }

    @Override
    public void updateMapMarket() {
        if (aMap == null) {
            return;
        }
        // Every existing marker is removed first, so calling this again after the list refreshes
        // redraws the markers instead of duplicating them.
        aMap.clear();
        for (YachtListData.DataBean club : CacheManager.getInstance().getYachtlist()) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(club.getLatitude(), club.getLogitube()))
                    .title(club.getName()));
            // The club travels with its marker, so the click listener gets it back without a
            // lookup.
            marker.setObject(club);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This callback can arrive after the view is destroyed and mapView is null, hence the
        // check.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // aMap is nulled after the map is destroyed, so a later updateMapMarket returns early
        // instead of using a dead map.
        mapView.onDestroy();
        aMap = null;
        super.onDestroyView();
    }
}
