// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): a peer agent on a connected accessory (a watch, which the host plays): it asks an agent of the phone for a connection, sends on it, and gets what the agent sends.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {

    SASocket socket;

    /** The peer asks the phone's agent for a service connection. */
    public void requestServiceConnection(SAAgent agent) {
        agent.onServiceConnectionRequested(this);
    }

    /** The peer sends data on its connection to the phone's agent. */
    public void send(int channelId, byte[] data) {
        if (socket == null) {
            throw new IllegalStateException("The peer agent is not connected");
        }
        socket.onReceive(channelId, data);
    }

    /** What the phone's agent sent to the peer. */
    public void onReceive(int channelId, byte[] data) {
    }
}
