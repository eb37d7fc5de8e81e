/*
 * Runs one JSON POST on an AsyncTask worker thread and delivers the result on the main thread.
 * doInBackground opens the connection, writes the body as UTF-8, reads either the normal or the
 * error stream depending on the status, and returns the text or null. onPostExecute then passes
 * that value to the handler, if one was given. As with any AsyncTask, an instance can be executed
 * only once.
 */
package com.obledor.android.core.model.network;

import android.os.AsyncTask;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON body to a URL outside the app's services (for instance the crash report endpoint)
 * and hands the response text, or null when the call failed, to the given handler.
 */
public class CustomConnectionPOSTCall extends AsyncTask<Void, Void, String> {

    public interface ResponseInterface {
        void onResponse(String response);
    }

    private final String url;
    private final String body;
    private final ResponseInterface responseInterface;

    public CustomConnectionPOSTCall(String url, String body, ResponseInterface responseInterface) {
        this.url = url;
        this.body = body;
        this.responseInterface = responseInterface;
    }

    @Override
    public String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Try-with-resources closes the body stream before the status is requested.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // A status below 400 reads the normal body, while 4xx and 5xx read the error body, so
            // a 500 reply still yields its text. getErrorStream may return null when there is no
            // error body, which gives the null result below.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                response.write(buffer, 0, read);
            }
            in.close();
            // The text is decoded only after every chunk has been collected, so a multi-byte UTF-8
            // character split across two reads stays intact.
            return response.toString("UTF-8");
        } catch (Exception e) {
            // Any failure is logged and turned into a null result instead of being thrown. This
            // covers a malformed URL, an I/O error or a null body.
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return null;
        } finally {
            // Runs on every path, including the early null return and the exception path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onPostExecute(String response) {
        // The handler is optional; when it is null the response is simply dropped.
        if (responseInterface != null) {
            responseInterface.onResponse(response);
        }
    }
}
