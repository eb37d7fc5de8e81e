// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): a connection to a peer agent; what is sent on it reaches the peer, and without a peer it is not connected.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SASocket {

    private final String name;
    SAPeerAgent peer;

    protected SASocket(String name) {
        this.name = name;
    }

    public void send(int channelId, byte[] data) throws IOException {
        if (peer == null) {
            throw new IOException(name + ": not connected to an accessory");
        }
        peer.onReceive(channelId, data);
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}
