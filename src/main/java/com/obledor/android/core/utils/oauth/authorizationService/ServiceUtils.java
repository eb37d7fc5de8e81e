/*
 * Helpers for the OAuth flow: one makes a random state string, and one opens HTTP connections
 * whose HTTPS socket factory comes from SSLSocketUtils, chosen by a session setting.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;
import android.util.Base64;

import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.SSLSocketUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

public class ServiceUtils {

    /**
     * 16 random bytes encode to 22 URL-safe Base64 characters with no padding or line breaks, so
     * the value can go into a query string unescaped.
     */
    public static String generateRandomState() {
        SecureRandom random = new SecureRandom();
        byte[] seed = new byte[16];
        random.nextBytes(seed);
        return Base64.encodeToString(seed, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static HttpURLConnection getOpenConnection(Uri url) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        if (connection instanceof HttpsURLConnection) {
            // When the session is set to bypass self-signed CA checks, the socket comes from
            // PinningMode.None; otherwise the default SSLSocketUtils socket is used. Plain HTTP
            // connections get no SSL setup.
            SSLSocketUtils.SSLSocketInfo sslSocketInfo = SessionInformation.getSingleton().isToBypassSelfSignedCA() ? SSLSocketUtils.getSSLSocket(CoreConfigurationObject.PinningMode.None) : SSLSocketUtils.getSSLSocket();
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketInfo.getSslSocketFactory());
        }
        return connection;
    }
}
