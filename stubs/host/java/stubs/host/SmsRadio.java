package stubs.host;

import android.content.Intent;
import android.provider.Telephony;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obledor.android.ebankitdemo.utils.SmsTokenReceiver;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The phone's SMS radio (a device, not rebuilt): the text messages that the server stand-in has
 * sent to the phone of the user who signs in (GET device/sms) reach the app's SMS receiver, SmsTokenReceiver, as the
 * system's SMS_RECEIVED broadcast with each message as a GSM deliver PDU, the way Android hands it
 * to a receiver that the manifest declares (the manifest can't declare it under Robolectric, which
 * creates manifest receivers before the application that this one's class needs; README).
 */
class SmsRadio {

    /** Asks for the new messages to the phone of this user and delivers them. */
    void receive(String user) {
        if (user == null) {
            return;
        }
        JsonArray texts;
        try {
            URL url = new URL("http://127.0.0.1:" + System.getProperty("server.port", "18080") + "/device/sms?user=" + java.net.URLEncoder.encode(user, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                texts = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            }
        } catch (IOException | RuntimeException e) {
            return; // no server, or one without an SMS gateway: no messages
        }
        for (JsonElement text : texts) {
            JsonObject sms = text.getAsJsonObject();
            Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            intent.putExtra("pdus", new Object[]{pdu(sms.get("from").getAsString(), sms.get("text").getAsString())});
            intent.putExtra("format", "3gpp");
            // Delivered straight to one receiver, not broadcast to all.
            new SmsTokenReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        }
    }

    /** An SMS-DELIVER PDU: no service centre, the sender's number, UCS-2 text. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no service centre address
        out.write(0x04); // SMS-DELIVER, no more messages
        String digits = from.replaceAll("\\D", "");
        out.write(digits.length());
        out.write(0x91);
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        out.write(0x00); // protocol identifier
        out.write(0x08); // UCS-2
        // A fixed timestamp, not the time of arrival.
        byte[] stamp = {0x62, 0x21, 0x01, 0x21, 0x00, 0x00, 0x00}; // 26-12-10 12:00:00 +0
        out.write(stamp, 0, stamp.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // No 140-byte limit is checked, unlike a real SMS.
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
