/*
 * Validates a server certificate chain in two stages: first with the platform's default X509 trust
 * managers, then by matching the leaf certificate's public key against the key configured on
 * CoreApplicationClass. The last chain seen by either check method is kept and returned by
 * getAcceptedIssuers.
 */
package app.security.trust;

import com.obledor.android.core.CoreApplicationClass;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {
    /**
     * Holds whichever chain was seen last, or an empty array after getAcceptedIssuers runs before
     * any check.
     */
    public X509Certificate[] certificateChain;

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
        certificateChain = chain;
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        // The chain is stored before validation, so a chain that is later rejected is still
        // recorded.
        certificateChain = chain;

        // The asserts run only when assertions are enabled, so the explicit checks enforce each
        // rule either way. A null or empty chain raises IllegalArgumentException, not
        // CertificateException.
        assert (chain != null);
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        assert (chain.length > 0);
        if (!(chain.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        // The check is a substring match, so "ECDHE_RSA" passes and "ECDHE_ECDSA" fails.
        assert (authType != null) && authType.contains("RSA");
        if (!(authType != null && authType.contains("RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }

        // Perform customary SSL/TLS checks
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the default trust store. Every returned
            // manager must accept the chain, and any exception is wrapped as a
            // CertificateException.
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }

        // Compare the hex form of the leaf certificate's encoded public key with the configured key.
        RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
        // Signum 1 reads the encoded key bytes as a positive number, and toString(16) drops
        // leading zero digits, so a first byte of 0x05 begins the hex as "5".
        String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);
        final String rsaPublicKey = CoreApplicationClass.getInstance().getRsaPublicKey();

        // toString(16) emits lowercase digits, so the comparison ignores case.
        final boolean expected = rsaPublicKey.equalsIgnoreCase(encoded);
        assert (expected);
        if (!expected) {
            throw new CertificateException("checkServerTrusted: Expected public key: " + rsaPublicKey
                    + ", got public key:" + encoded);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Created lazily, so callers get an empty array rather than null before any chain has been
        // checked.
        if (certificateChain == null) {
            certificateChain = new X509Certificate[]{};
        }
        return certificateChain;
    }

}
