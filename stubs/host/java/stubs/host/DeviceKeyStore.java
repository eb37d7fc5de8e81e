package stubs.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the phone's Android keystore (the "AndroidKeyStore" security provider), which the
 * JVM under Robolectric lacks: a key store of the device that keeps its entries in memory for the
 * life of the process, so that the app's code can open it, look keys up and delete them. It makes
 * no keys (no key generators are offered).
 */
public final class DeviceKeyStore extends KeyStoreSpi {

    private static final Map<String, Object[]> ENTRIES = new LinkedHashMap<>(); // alias -> key, chain, certificate, date

    /** Makes the device's key store known to the JVM's security providers, once. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Provider provider = new Provider("AndroidKeyStore", "1.0", "The device's key store (in memory)") {
            };
            provider.put("KeyStore.AndroidKeyStore", DeviceKeyStore.class.getName());
            Security.addProvider(provider);
        }
    }

    private static Object[] entry(String alias) {
        synchronized (ENTRIES) {
            return ENTRIES.get(alias);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        Object[] e = entry(alias);
        return e == null ? null : (Key) e[0];
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Object[] e = entry(alias);
        return e == null ? null : (Certificate[]) e[1];
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Object[] e = entry(alias);
        if (e == null || e[2] != null) {
            return e == null ? null : (Certificate) e[2];
        }
        Certificate[] chain = (Certificate[]) e[1];
        return chain != null && chain.length > 0 ? chain[0] : null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Object[] e = entry(alias);
        return e == null ? null : (Date) e[3];
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        synchronized (ENTRIES) {
            ENTRIES.put(alias, new Object[]{key, chain, null, new Date()});
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        throw new UnsupportedOperationException("The device's key store takes keys, not encoded bytes");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
        synchronized (ENTRIES) {
            ENTRIES.put(alias, new Object[]{null, null, cert, new Date()});
        }
    }

    @Override
    public void engineDeleteEntry(String alias) {
        synchronized (ENTRIES) {
            ENTRIES.remove(alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        synchronized (ENTRIES) {
            return Collections.enumeration(new ArrayList<>(ENTRIES.keySet()));
        }
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return entry(alias) != null;
    }

    @Override
    public int engineSize() {
        synchronized (ENTRIES) {
            return ENTRIES.size();
        }
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        Object[] e = entry(alias);
        return e != null && e[0] != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        Object[] e = entry(alias);
        return e != null && e[0] == null && e[2] != null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        synchronized (ENTRIES) {
            for (Map.Entry<String, Object[]> e : ENTRIES.entrySet()) {
                if (cert.equals(e.getValue()[2])) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        // The device keeps its keys itself; there is nothing to write out.
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        // Opening the device's key store: its entries are already there.
    }
}
