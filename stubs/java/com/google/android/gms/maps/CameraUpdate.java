// Stand-in for Play Services Maps (com.google.android.gms.maps): a change of the camera, made by CameraUpdateFactory.
package com.google.android.gms.maps;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this change. */
    public abstract Projection applyTo(Projection camera);
}
