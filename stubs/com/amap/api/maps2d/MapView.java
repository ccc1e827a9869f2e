// Stand-in for AMap's 2D map SDK (com.amap.api:map2d), MapView: the real one starts threads that call
// AMap's servers as it is created, and no run here may send traffic off this machine. A plain view
// that holds the markers, each drawn as a label that hands its tap to the marker listener.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MapView extends LinearLayout {
    private final AMap map = new AMap(this);

    /**
     * Only this constructor exists, while the real MapView also takes a single Context for views
     * built in code.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AMap getMap() {
        return map;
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
