// Stand-in for AMap's 2D map SDK (com.amap.api:map2d), Marker: one marker on the map, carrying the
// caller's object (see ../MapView).
package com.amap.api.maps2d.model;

public class Marker {
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
