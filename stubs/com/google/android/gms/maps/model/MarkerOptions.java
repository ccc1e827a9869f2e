// Stand-in for Google Maps (com.google.android.gms.maps.model), MarkerOptions: what GoogleMap.addMarker
// draws (see ../MapView).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
