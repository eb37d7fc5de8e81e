/*
 * Builds TLS trust settings for the app's configured server from certificate files stored in the
 * app assets, according to a configured pinning mode. getSSLSocket picks a trust strategy: the
 * platform store plus a public-key pin check, only the asset certificates, or the platform store
 * with the asset certificates as a fallback. It returns a socket factory and its trust manager
 * together. The pin check hashes each certificate's public key with SHA-256 and compares it
 * against hashes of the asset certificates. buildCertificatePinner turns the same assets into
 * OkHttp pins keyed by each certificate's subject alternative names. All asset reads go through
 * listCertificateAssets, so its name filter decides which files count everywhere.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;

public class SSLSocketUtils {

    /**
     * Pairs one host name with a pin string ("sha256/" plus a Base64 hash of the public key);
     * buildCertificatePinner feeds each pair into a CertificatePinner.Builder.
     */
    public static class CertificateInfo {

        public final String hostname;
        public final String publicKey;

        public CertificateInfo(String hostname, String publicKey) {
            this.hostname = hostname;
            this.publicKey = publicKey;
        }

        public String getHostname() {
            return hostname;
        }

        public String getPublicKey() {
            return publicKey;
        }
    }

    /**
     * Keeps a socket factory and the trust manager its SSLContext was built from, so a client can
     * be given both together.
     */
    public static class SSLSocketInfo {
        public final SSLSocketFactory socketFactory;
        public final X509TrustManager trustManager;

        public SSLSocketInfo(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            this.socketFactory = socketFactory;
            this.trustManager = trustManager;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return socketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }
    }

    /**
     * Opens and connects on a one-thread executor, but the caller still blocks in future.get()
     * until the attempt ends. One-element arrays carry results out of the lambda because captured
     * locals must be effectively final. Returns null if the URL is malformed, the connect fails
     * with an IOException, or the wait itself fails.
     */
    public static HttpsURLConnection openServerConnection(String url) {
        final URL[] urlServer = new URL[1];
        final HttpsURLConnection[] urlConnection = {null};
        ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        Future<HttpsURLConnection[]> future = executor.submit(() -> {
            try {
                urlServer[0] = new URL(url);
                urlConnection[0] = (HttpsURLConnection) urlServer[0].openConnection();
                urlConnection[0].connect();
            } catch (IOException ignored) {
                urlConnection[0] = null;
            }
            return urlConnection;
        });
        // Accepts no more tasks, so the worker thread ends once this single task finishes.
        executor.shutdown();
        try {
            return future.get()[0];
        } catch (ExecutionException | InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /**
     * Connects to the configured endpoint and runs the peer's chain through the default platform
     * trust manager with host-aware checking. Returns the validated chain that
     * X509TrustManagerExtensions builds, running from the server certificate to a trusted root.
     * Returns an empty list when there is no connection, no peer certificates, or validation
     * fails.
     */
    public static List<X509Certificate> getServerTrustedCertificates() {
        HttpsURLConnection connection = openServerConnection(ConfigData.getProjectEndPoint());
        X509TrustManager x509TrustManager = null;
        TrustManagerFactory trustManagerFactory = null;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // nothing should happen.
        }
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        X509TrustManagerExtensions x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        if (connection != null) {
            try {
                Certificate[] certificates = connection.getServerCertificates();
                if (certificates == null) {
                    return new ArrayList<>();
                }
                X509Certificate[] x509Certificates = Arrays.copyOf(certificates, certificates.length, X509Certificate[].class);
                // The host comes from the connection's own URL, so the chain is checked against
                // the name actually contacted.
                return x509TrustManagerExtensions.checkServerTrusted(x509Certificates, "RSA", connection.getURL().getHost());
            } catch (SSLPeerUnverifiedException | CertificateException ignored) {

            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns one SHA-256 hash of the encoded public key (SubjectPublicKeyInfo) per certificate,
     * Base64 with no line breaks, in input order. One digester is reused safely because digest()
     * resets it after each hash. An empty input gives an empty list.
     */
    public static List<String> computePublicKeyHashes(List<X509Certificate> trustedCerts)
            throws NoSuchAlgorithmException {
        List<String> trustedPublicKeyHashes = new ArrayList<>();
        MessageDigest digester = MessageDigest.getInstance("SHA-256");
        for (X509Certificate trustedCert : trustedCerts) {
            byte[] trustedPublicKey = trustedCert.getPublicKey().getEncoded();
            digester.update(trustedPublicKey, 0, trustedPublicKey.length);
            trustedPublicKeyHashes.add(Base64.encodeToString(digester.digest(), Base64.NO_WRAP));
        }
        return trustedPublicKeyHashes;
    }


    /**
     * Fetches the live server chain and then applies the pin check to it.
     */
    public static void checkPinnedKeys() throws CertificateException {
        checkPinnedKeys(getServerTrustedCertificates());
    }

    /**
     * Passes when at least one certificate in the chain has a public-key hash equal to one from an
     * asset certificate, for example an intermediate CA key. It throws CertificateException when
     * none match, including when the chain or the asset list is empty. The hashing here must stay
     * identical to computePublicKeyHashes or no hash can ever match.
     */
    private static void checkPinnedKeys(List<X509Certificate> serverPublicCertificates) throws CertificateException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            List<String> projectTrustedPublicKeyHashes = computePublicKeyHashes(loadAssetCertificates());

            for (X509Certificate serverPublicCertificate : serverPublicCertificates) {
                // Extract public key (the SPKI) in SHA-256 & encode to Base64
                byte[] publicKey = serverPublicCertificate.getPublicKey().getEncoded();
                digest.update(publicKey, 0, publicKey.length);
                String serverPublicCertificateHash = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);

                if (projectTrustedPublicKeyHashes.contains(serverPublicCertificateHash)) {
                    return;
                }
            }

            throw new CertificateException();
        } catch (NoSuchAlgorithmException exc) {
            throw new CertificateException(exc);
        }
    }

    /**
     * Initialising with a null KeyStore makes the factory use the platform's installed CA
     * certificates. Returns the first X509 manager it finds.
     */
    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Wraps a malformed endpoint in CertificateException so checkServerTrusted can throw it
     * without widening its signature.
     */
    private static String projectEndPointHost() throws CertificateException {
        try {
            return new URL(ConfigData.getProjectEndPoint()).getHost();
        } catch (MalformedURLException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * PublicKey mode needs both normal platform validation and a pin match. Certificate mode and
     * any unlisted mode trust only the asset certificates. None mode trusts the platform store and
     * falls back to the asset certificates. In PublicKey and None mode a setup failure is logged
     * and the method returns null, since arrow-style cases do not fall through.
     */
    public static SSLSocketInfo getSSLSocket(CoreConfigurationObject.PinningMode pinningMode) {
        switch (pinningMode) {
            case PublicKey -> {
                try {
                    final X509TrustManager platformTrustManager = platformTrustManager();
                    final X509TrustManagerExtensions trustManagerExtensions = new X509TrustManagerExtensions(platformTrustManager);
                    final X509TrustManager trustManager = new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            platformTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // The platform first validates the chain against the configured
                            // endpoint host and builds it up to a trusted root. The pin check then
                            // runs on that built chain, so a pinned root or intermediate counts
                            // even when the server does not send it.
                            checkPinnedKeys(trustManagerExtensions.checkServerTrusted(chain, authType, projectEndPointHost()));
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return platformTrustManager.getAcceptedIssuers();
                        }
                    };
                    TrustManager[] trustManagers = new TrustManager[]{trustManager};
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, trustManagers, new SecureRandom());
                    return new SSLSocketInfo(sslContext.getSocketFactory(), trustManager);
                } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
                    LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
                }
            }
            case Certificate -> {
                return createAssetSocketInfo();
            }
            case None -> {
                try {
                    final X509TrustManager platformTrustManager = platformTrustManager();
                    SSLSocketUtils.SSLSocketInfo assetSocketInfo = createAssetSocketInfo();
                    final X509TrustManager assetTrustManager = assetSocketInfo != null ? assetSocketInfo.getTrustManager() : null;
                    final X509TrustManager[] trustManager = {new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            platformTrustManager.checkClientTrusted(chain, authType);
                        }

                        // Platform rejection is final only when no asset trust manager could be
                        // built; otherwise the asset certificates get a second chance, and their
                        // exception propagates if they also reject.
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            try {
                                platformTrustManager.checkServerTrusted(chain, authType);
                            } catch (CertificateException e) {
                                if (assetTrustManager == null) {
                                    throw e;
                                }
                                assetTrustManager.checkServerTrusted(chain, authType);
                            }
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return platformTrustManager.getAcceptedIssuers();
                        }
                    }};
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, trustManager, new SecureRandom());
                    return new SSLSocketInfo(sslContext.getSocketFactory(), trustManager[0]);
                } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
                    LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
                }
            }
            default -> {
                return createAssetSocketInfo();
            }
        }
        return null;
    }

    /**
     * Reads one certificate from the stream and makes a single pin string from its public key. It
     * adds one CertificateInfo per subject alternative name, all sharing that pin. Each SAN entry
     * is a list of [type, value], so element 1 is the name. Any failure is logged, and the entries
     * collected so far are returned. The stream is always closed here, so the caller must not
     * reuse it.
     */
    public static List<SSLSocketUtils.CertificateInfo> parseCertificateInfo(InputStream fin) {
        List<SSLSocketUtils.CertificateInfo> certificateInfos = new ArrayList<>();
        try {
            Certificate c = CertificateFactory.getInstance("X509").generateCertificate(fin);
            byte[] encoded = c.getPublicKey().getEncoded();
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(encoded);
            String b64 = "sha256/" + new String(Base64.encode(hash, Base64.DEFAULT));
            Collection<List<?>> subjectAlternativeNames = ((X509Certificate) c).getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                for (List<?> subject : subjectAlternativeNames) {
                    if (subject.size() > 1) {
                        certificateInfos.add(new SSLSocketUtils.CertificateInfo((String) subject.get(1), b64));
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        } finally {
            try {
                if (fin != null) fin.close();
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
        }
        return certificateInfos;
    }

    /**
     * Each certificate is stored under its asset path as the alias, so distinct files never
     * overwrite each other. An unreadable file or a rejected entry is skipped without notice.
     */
    public static void loadAssetCertificate(CertificateFactory certificateFactory, KeyStore keyStore, String assetPath) {
        Context context = CoreApplicationClass.getInstance().getContext();
        Certificate certificate = null;
        try {
            certificate = certificateFactory.generateCertificate(context.getResources().getAssets().open(assetPath));
        } catch (Exception ignored) {

        }
        if (certificate != null) {
            try {
                keyStore.setCertificateEntry(assetPath, certificate);
            } catch (KeyStoreException ignored) {

            }
        }
    }

    /**
     * Builds an in-memory KeyStore holding only the asset certificates and derives a trust manager
     * from it, so only those certificates are accepted as anchors. load(null, null) is required to
     * initialise an empty store before entries can be added. Failures are logged and null is
     * returned.
     */
    public static SSLSocketUtils.SSLSocketInfo createAssetSocketInfo() {
        SSLSocketUtils.SSLSocketInfo sslSocketInfo = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            List<String> certificateAssets = listCertificateAssets();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            for (String certificate : certificateAssets) {
                loadAssetCertificate(certificateFactory, keyStore, certificate);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            sslSocketInfo = new SSLSocketUtils.SSLSocketInfo(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException | IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return sslSocketInfo;
    }

    /**
     * Uses the pinning mode currently stored in configuration.
     */
    public static SSLSocketUtils.SSLSocketInfo getSSLSocket() {
        return getSSLSocket(ConfigData.getPinningMode());
    }

    /**
     * Files that cannot be opened are logged and contribute no pins; the builder still produces a
     * pinner from the rest.
     */
    public static CertificatePinner buildCertificatePinner() {
        List<String> certificateAssets = listCertificateAssets();
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        for (String certificate : certificateAssets) {
            List<SSLSocketUtils.CertificateInfo> certificates = new ArrayList<>();
            try {
                certificates = parseCertificateInfo(CoreApplicationClass.getInstance().getContext().getAssets().open(certificate));
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
            for (SSLSocketUtils.CertificateInfo certificateInfo : certificates) {
                certificatePinnerBuilder.add(certificateInfo.getHostname(), certificateInfo.getPublicKey());
            }
        }
        return certificatePinnerBuilder.build();
    }

    /**
     * Scans only the top level of the assets and keeps names ending in ".cer". In Certificate or
     * PublicKey mode it also skips names starting with the tested prefix, so those files never
     * become trust anchors or pins in the pinned modes. An IOException while listing is logged and
     * yields an empty list.
     */
    public static List<String> listCertificateAssets() {
        Context context = CoreApplicationClass.getInstance().getContext();
        ArrayList<String> result = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            List<String> obj = Arrays.asList(assetManager.list(""));
            for (String item : obj) {
                // The pinning mode is read from configuration again for every asset name.
                if (Arrays.asList(CoreConfigurationObject.PinningMode.Certificate, CoreConfigurationObject.PinningMode.PublicKey).contains(ConfigData.getPinningMode()) && item.startsWith("Fiddler")) {
                    continue;
                }
                if (item.endsWith(".cer")) {
                    result.add(item);
                }
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return result;
    }

    /**
     * Parses every listed asset; files that fail to open or parse are dropped without notice, so
     * the result can be shorter than the asset list.
     */
    public static List<X509Certificate> loadAssetCertificates() {
        List<X509Certificate> result = new ArrayList<>();
        List<String> assetCertficates = listCertificateAssets();
        for(String assetFile : assetCertficates){
            try {
                result.add((X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(CoreApplicationClass.getInstance().getContext().getAssets().open(assetFile)));
            } catch (Exception ignored){

            }
        }
        return result;
    }

}
