// Stand-in for Google Maps (com.google.android.gms.maps), MapView: the real map needs Google Play
// services on a device. A plain view that holds the markers, each drawn as a label that hands its tap
// to the marker listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MapView extends LinearLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The map is ready at once: there is nothing to download. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Runs the callback before returning; the library calls it later, on the main thread.
        callback.onMapReady(map);
    }

    // no tiles to load or save: the lifecycle calls only drop the markers at the end
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }
}
