// Stand-in for Play Services Wearable (com.google.android.gms.wearable): sends messages to wearables; a message reaches a paired watch, and a send to any other node fails.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

public class MessageClient {

    private static final AtomicInteger SENT = new AtomicInteger();

    MessageClient() {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        for (Map.Entry<Node, BiConsumer<String, byte[]>> watch : Wearable.PAIRED.entrySet()) {
            if (watch.getKey().getId().equals(nodeId)) {
                watch.getValue().accept(path, data);
                return Tasks.forResult(SENT.incrementAndGet());
            }
        }
        return Tasks.forException(new IllegalStateException("Wearable node " + nodeId + " is not connected"));
    }
}
