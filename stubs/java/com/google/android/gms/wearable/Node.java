// Stand-in for Play Services Wearable (com.google.android.gms.wearable): a connected wearable device.
package com.google.android.gms.wearable;

public interface Node {

    String getId();

    String getDisplayName();
}
