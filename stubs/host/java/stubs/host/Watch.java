package stubs.host;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Wear OS watch paired with the phone (a device): it sends its requests on the data layer's
 * message path, where the data layer hands them to the app's listener service of the manifest, and
 * keeps the answers that the app sends back to it.
 */
public class Watch implements Node {

    static final String PATH = "/message_path";
    private static Watch paired;
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());

    /** Pairs a new watch with the phone, in place of an earlier one. */
    public static Watch pair() {
        if (paired != null) {
            Wearable.unpair(paired);
        }
        paired = new Watch();
        Wearable.pair(paired, (path, data) -> paired.answers.add(new String(data, StandardCharsets.UTF_8)));
        return paired;
    }

    @Override
    public String getId() {
        return "watch";
    }

    @Override
    public String getDisplayName() {
        return "Watch";
    }

    /** The watch sends a request (its request_id, and request_data when it has one) to the phone. */
    public void send(String requestId, String requestData) {
        JSONObject message = new JSONObject();
        try {
            message.put("request_id", requestId);
            if (requestData != null) {
                message.put("request_data", requestData);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://" + getId() + PATH))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo listener = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (listener == null) {
            throw new AssertionError("The app declares no service that listens to the watch's messages");
        }
        try {
            Class<? extends WearableListenerService> type = Class.forName(listener.serviceInfo.name).asSubclass(WearableListenerService.class);
            byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
            Robolectric.buildService(type, intent).create().get().onMessageReceived(new MessageEvent() {
                @Override
                public String getPath() {
                    return PATH;
                }

                @Override
                public byte[] getData() {
                    return data;
                }
            });
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answers that the watch has received, oldest first. */
    public List<String> answers() {
        synchronized (answers) {
            return new ArrayList<>(answers);
        }
    }
}
