/*
 * Extends AppAuth's service configuration with the discovery document's user-info endpoint, and
 * fetches that document over HTTP on a background task. fetchFromUrl checks its arguments and
 * starts ConfigurationRetrievalAsyncTask. The task's doInBackground opens the connection through
 * the given ConnectionBuilder, reads the body with readStream, parses it and builds the
 * configuration. Network, JSON and missing-field failures are each turned into an
 * AuthorizationException, and onPostExecute passes either the configuration or the exception to
 * the callback.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.AuthorizationServiceDiscovery;
import net.openid.appauth.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.internal.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class EbkAuthorizationServiceConfiguration extends AuthorizationServiceConfiguration {

    /**
     * Kept as a string; null when the discovery document has no userinfo_endpoint.
     */
    public final String userInfoEndpoint;


    public EbkAuthorizationServiceConfiguration(AuthorizationServiceDiscovery discoveryDoc) {
        super(discoveryDoc);
        this.userInfoEndpoint = discoveryDoc.getUserinfoEndpoint() != null ?
                discoveryDoc.getUserinfoEndpoint().toString() :
                null;
    }

    /**
     * Receives either a configuration with a null exception, or a null configuration with the
     * exception, never both.
     */
    public interface EbkRetrieveConfigurationCallback {
        void onFetchConfigurationCompleted(EbkAuthorizationServiceConfiguration serviceConfiguration,
                                           AuthorizationException ex);
    }

    /**
     * Retrieves the configuration from the discovery document at the given URI.
     */
    public static void fetchFromUrl(Uri openIDConnectDiscoveryUri,
                                    EbkRetrieveConfigurationCallback callback,
                                    ConnectionBuilder connectionBuilder) {
        // Null arguments throw on the caller's thread before any task starts.
        Preconditions.checkNotNull(openIDConnectDiscoveryUri, "openIDConnectDiscoveryUri cannot be null");
        Preconditions.checkNotNull(callback, "callback cannot be null");
        Preconditions.checkNotNull(connectionBuilder, "connectionBuilder must not be null");

        new ConfigurationRetrievalAsyncTask(
                openIDConnectDiscoveryUri,
                connectionBuilder,
                callback).execute();
    }

    /**
     * Reads the whole stream into a string in 1024-char chunks using the platform default charset.
     * It does not close the stream; the caller does that.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        char[] data = new char[1024];
        StringBuilder sb = new StringBuilder();
        int charsRead;
        // read returns -1 only at end of stream, and each pass appends just charsRead characters.
        // For example, a 1500-char body is read as 1024 and then 476.
        while ((charsRead = reader.read(data)) != -1) {
            sb.append(data, 0, charsRead);
        }
        return sb.toString();
    }

    public static class ConfigurationRetrievalAsyncTask extends
            AsyncTask<Void, Void, EbkAuthorizationServiceConfiguration> {

        public EbkRetrieveConfigurationCallback callback;
        public Uri uri;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs in that order. A
         * non-null value means the fetch failed.
         */
        public AuthorizationException exception;
        public ConnectionBuilder connectionBuilder;

        public ConfigurationRetrievalAsyncTask(Uri uri,
                                               ConnectionBuilder connectionBuilder,
                                               EbkRetrieveConfigurationCallback callback) {
            this.uri = uri;
            this.connectionBuilder = connectionBuilder;
            this.callback = callback;
            this.exception = null;
        }

        @Override
        public EbkAuthorizationServiceConfiguration doInBackground(Void... voids) {
            InputStream is = null;
            HttpURLConnection conn;
            EbkAuthorizationServiceConfiguration config = null;

            try {
                conn = connectionBuilder.openConnection(uri);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);

                conn.connect();

                is = conn.getInputStream();
                String jsonString = readStream(is);

                JSONObject discoveryDoc = new JSONObject(jsonString);

                // Throws MissingArgumentException when required discovery fields are absent; the
                // third catch below handles it.
                AuthorizationServiceDiscovery discovery = new AuthorizationServiceDiscovery(discoveryDoc);
                config = new EbkAuthorizationServiceConfiguration(discovery);
            } catch (IOException ex) {
                Logger.errorWithStack(ex, "Network error when retrieving discovery document");
                exception = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.NETWORK_ERROR,
                        ex);
            } catch (JSONException ex) {
                Logger.errorWithStack(ex, "Error parsing discovery document");
                exception = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                        ex);
            } catch (AuthorizationServiceDiscovery.MissingArgumentException ex) {
                Logger.errorWithStack(ex, "Malformed discovery document");
                exception = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.INVALID_DISCOVERY_DOCUMENT,
                        ex);
            } finally {
                // Runs after success and after each caught failure. is is still null if the
                // failure came before getInputStream.
                closeQuietly(is);
            }
            return config;
        }

        @Override
        public void onPostExecute(EbkAuthorizationServiceConfiguration config) {
            // Runs after doInBackground finishes. When exception is set, config is null and is not
            // passed on.
            if (exception != null) {
                callback.onFetchConfigurationCompleted(null, exception);
            } else {
                callback.onFetchConfigurationCompleted(config, null);
            }
        }
    }

    public String getUserInfoEndpoint() {
        return this.userInfoEndpoint;
    }

    /**
     * Close errors are swallowed so they cannot replace the fetch's own result or exception.
     */
    public static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ex) {
                // ignore
            }
        }
    }
}
