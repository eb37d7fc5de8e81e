// Stand-in for Play Services Wearable (com.google.android.gms.wearable): entry point to the wearable clients. The data layer reaches the watches paired with the phone (a watch is a device, which the host plays).
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public class Wearable {

    /** The paired watches, each with what it does with a message (path, data) that the phone sends it. */
    static final Map<Node, BiConsumer<String, byte[]>> PAIRED = new ConcurrentHashMap<>();

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    /** A watch is paired with the phone: it is connected, and the messages sent to it reach it. */
    public static void pair(Node watch, BiConsumer<String, byte[]> inbox) {
        PAIRED.put(watch, inbox);
    }

    public static void unpair(Node watch) {
        PAIRED.remove(watch);
    }
}
