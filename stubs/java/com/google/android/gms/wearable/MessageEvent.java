// Stand-in for Play Services Wearable (com.google.android.gms.wearable): a message received from a wearable.
package com.google.android.gms.wearable;

public interface MessageEvent {

    String getPath();

    byte[] getData();
}
