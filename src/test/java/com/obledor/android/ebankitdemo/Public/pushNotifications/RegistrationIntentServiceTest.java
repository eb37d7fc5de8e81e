package com.obledor.android.ebankitdemo.Public.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.server.BankServer;

/**
 * The push token: the start registers the phone for push messages (the registration job gets the
 * messaging token and keeps it), and the login sends it to the bank with the device's data, which
 * the bank keeps on the customer's device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationIntentServiceTest {

    @Test
    public void theStartGetsTheTokenAndTheLoginSendsItToTheBank() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "pedro11p", "pedro11p-pass-11");
        // getResult needs a finished task. The login has already run the start's registration,
        // which fetched this token.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The registration job keeps the token it got.
        assertEquals(token, ConfigData.getSyncPushToken());
        // "1148" is the id under which the bank's data holds pedro11p, and the device is matched
        // by the app's own device id.
        assertEquals(token, device("1148", ConfigData.getDeviceId()).get("pushToken").getAsString());
    }

    /** The bank's record of the customer's device. */
    private static JsonObject device(String customerId, String deviceId) {
        for (JsonElement customer : JsonParser.parseString(BankServer.data()).getAsJsonObject().getAsJsonArray("customers")) {
            if (customerId.equals(customer.getAsJsonObject().get("customerId").getAsString())) {
                for (JsonElement device : customer.getAsJsonObject().getAsJsonArray("devices")) {
                    if (deviceId.equals(device.getAsJsonObject().get("deviceId").getAsString())) {
                        return device.getAsJsonObject();
                    }
                }
            }
        }
        // Asserting null as not-null always fails, with the message. The return only satisfies the
        // compiler.
        assertNotNull("the bank keeps no device " + deviceId + " of customer " + customerId, null);
        return null;
    }
}
