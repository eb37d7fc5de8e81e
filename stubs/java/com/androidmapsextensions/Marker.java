// Stand-in for Android Maps Extensions (com.androidmapsextensions): a marker on the map; markers are never grouped into clusters here.
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isCluster() {
        return false;
    }

    /** The markers this one stands for: only itself, as it is no cluster. */
    public List<Marker> getMarkers() {
        return Collections.singletonList(this);
    }
}
