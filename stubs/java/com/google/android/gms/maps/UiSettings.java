// Stand-in for Play Services Maps (com.google.android.gms.maps): the map's user-interface switches, kept as set.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        // Only stored; nothing here shows a toolbar.
        mapToolbarEnabled = enabled;
    }
}
