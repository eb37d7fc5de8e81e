// Stand-in for Android Maps Extensions (com.androidmapsextensions): told when the map of a SupportMapFragment is ready.
package com.androidmapsextensions;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
