// Stand-in for Google Maps (com.google.android.gms.maps.model), Marker: one marker on the map,
// carrying the caller's tag (see ../MapView).
package com.google.android.gms.maps.model;

public class Marker {
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
