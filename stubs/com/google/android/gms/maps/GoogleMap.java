// Stand-in for Google Maps (com.google.android.gms.maps), GoogleMap: the map of a MapView (see MapView).
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private OnMarkerClickListener listener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Draws the marker as a label on the map view; tapping the label calls the marker listener. */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker();
        // options.position is ignored; the library draws the marker at that LatLng.
        TextView label = new TextView(mapView.getContext());
        label.setText(options.title);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarkerClick(marker);
                }
            }
        });
        mapView.addView(label);
        return marker;
    }

    public void clear() {
        mapView.removeAllViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }
}
