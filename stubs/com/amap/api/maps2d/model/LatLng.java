// Stand-in for AMap's 2D map SDK (com.amap.api:map2d), LatLng: a point on the map (see ../MapView).
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Both values are kept as given, while AMap's LatLng limits the latitude and wraps the
        // longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
