// Stand-in for Play Services Wearable (com.google.android.gms.wearable): sends messages to wearables; no node is connected here, so every send fails.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {

    MessageClient() {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Tasks.forException(new IllegalStateException("Wearable node " + nodeId + " is not connected"));
    }
}
