/*
 * Each data source created here opens a new HttpURLConnection for the requested URI, sets the user
 * agent, timeouts and redirect following, and then checks the status. It returns the body stream
 * only for a 2xx status and throws otherwise.
 */
package com.obledor.android.ebankitdemo.components.campaigns.modal;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes the data sources that download a campaign video over HTTP(S), sending the given user
 * agent and following redirects.
 */
public class HttpsDataSourceFactory implements DataSource.Factory {

    /**
     * Used separately for connecting and for reading, so each phase may take up to 8 seconds.
     */
    private static final int TIMEOUT_MILLIS = 8000;

    private final String userAgent;

    public HttpsDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(true);
            // Reading the response code sends the request; after redirects are followed, a final
            // 404 or 304 falls outside 200–299, closes the connection and throws an IOException
            // naming the code and URI.
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                connection.disconnect();
                throw new IOException("Video download failed with HTTP " + responseCode + ": " + uri);
            }
            // The caller owns the returned stream and must close it.
            return connection.getInputStream();
        };
    }
}
