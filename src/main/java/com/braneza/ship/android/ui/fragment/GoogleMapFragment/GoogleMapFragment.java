/*
 * Shows the cached yacht club list on a Google map, one marker per club, and opens a club's
 * details when its marker is tapped. The inherited base requests the list and calls
 * updateMapMarket when the list arrives, while the map itself arrives asynchronously through
 * onMapReady, which draws whatever is cached at that moment. Either may come first, so
 * updateMapMarket does nothing until googleMap is set, and both paths end in a full redraw.
 * Lifecycle calls are forwarded to the MapView, and its onCreate must run before getMapAsync.
 */
package com.braneza.ship.android.ui.fragment.GoogleMapFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.braneza.ship.android.R;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.YachtListData;
import com.braneza.ship.android.ui.fragment.MapFragment.ClubMapFragment;

/**
 * 谷歌地图：每个游艇会一个标记
 */
public class GoogleMapFragment extends ClubMapFragment implements OnMapReadyCallback {

    @Bind(R.id.google_map_view)
    MapView mapView;
    /**
     * Null until onMapReady and again after onDestroyView; updateMapMarket uses it as the
     * readiness check.
     */
    private GoogleMap googleMap;

    public static GoogleMapFragment newInstance() {
        GoogleMapFragment fragment = new GoogleMapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_google_map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mapView is used right after this call, so the binding must already have run by the time
        // super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tag is the club attached in updateMapMarket; returning true consumes the
                // click, so the map's default marker handling does not also run.
                showClub((YachtListData.DataBean) marker.getTag());
                return true;
            }
        });
        // 先画缓存里的，列表回来后再重画
        updateMapMarket();
    }

    @Override
    public void updateMapMarket() {
        if (googleMap == null) {
            return;
        }
        // Removing all old markers first means a redraw after a list refresh leaves no duplicates.
        googleMap.clear();
        for (YachtListData.DataBean club : CacheManager.getInstance().getYachtlist()) {
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(club.getLatitude(), club.getLogitube()))
                    .title(club.getName()));
            marker.setTag(club);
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
        // mapView is null whenever the binder's unbind has run, so it is checked here.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Clearing the map reference makes a list response that arrives later skip drawing on the
        // destroyed map.
        googleMap = null;
        super.onDestroyView();
    }
}
