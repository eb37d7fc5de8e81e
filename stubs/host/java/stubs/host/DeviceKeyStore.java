package stubs.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Stand-in for the phone's Android keystore (the "AndroidKeyStore" security provider), which the
 * JVM under Robolectric lacks: a key store of the device that keeps its entries in memory for the
 * life of the process, so that the app's code can open it, look keys up and delete them. Its key
 * generators (RSA pairs, AES keys) make software keys and keep them under the alias of the key spec
 * that the app hands them; a pair's public key is held in a plain certificate of the device.
 */
public final class DeviceKeyStore extends KeyStoreSpi {

    private static final Map<String, Object[]> ENTRIES = new LinkedHashMap<>(); // alias -> key, chain, certificate, date

    /**
     * Makes the device's key store known to the JVM's security providers, once for each of
     * Robolectric's sandboxes: a provider that an earlier sandbox's classes made is replaced, as its
     * generators know that sandbox's key specs only.
     */
    public static synchronized void install() {
        Provider installed = Security.getProvider("AndroidKeyStore");
        if (installed != null && installed.getClass().getClassLoader() != DeviceKeyStore.class.getClassLoader()) {
            Security.removeProvider("AndroidKeyStore");
        }
        if (Security.getProvider("AndroidKeyStore") == null) {
            Provider provider = new Provider("AndroidKeyStore", "1.0", "The device's key store (in memory)") {
            };
            provider.put("KeyStore.AndroidKeyStore", DeviceKeyStore.class.getName());
            provider.put("KeyPairGenerator.RSA", PairGenerator.class.getName());
            provider.put("KeyGenerator.AES", SecretGenerator.class.getName());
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

    /** The device's entries are opened without a password, as Android's key store opens them. */
    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
        Object[] e = entry(alias);
        if (e == null) {
            return null;
        }
        if (e[0] instanceof SecretKey) {
            return new KeyStore.SecretKeyEntry((SecretKey) e[0]);
        }
        if (e[0] instanceof PrivateKey) {
            return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], (Certificate[]) e[1]);
        }
        return new KeyStore.TrustedCertificateEntry(engineGetCertificate(alias));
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

    /**
     * Android's key store throws UnsupportedOperationException here; this one ignores the call.
     */
    @Override
    public void engineStore(OutputStream stream, char[] password) {
        // The device keeps its keys itself; there is nothing to write out.
    }

    /**
     * Android's key store refuses a non-null stream; this one ignores both arguments.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) {
        // Opening the device's key store: its entries are already there.
    }

    /** The alias of the key spec that the app hands a generator. */
    private static String alias(AlgorithmParameterSpec params) {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new IllegalArgumentException("The device's key store makes keys for a KeyGenParameterSpec");
        }
        return ((KeyGenParameterSpec) params).getKeystoreAlias();
    }

    /** Holds the public key of a pair that the device made. */
    static final class DeviceCertificate extends Certificate {
        private final PublicKey key;

        DeviceCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        /**
         * Accepts every key, where a real certificate checks its signature against it.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "Device certificate of " + key.getAlgorithm() + " key";
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }

    /** RSA pairs (2048 bits) kept under the spec's alias. */
    public static final class PairGenerator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("The device's key store needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            alias = alias(params);
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // Always 2048 bits, whatever the spec asks; the private key's getEncoded gives its
                // bytes, where Android's gives null.
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                synchronized (ENTRIES) {
                    ENTRIES.put(alias, new Object[]{pair.getPrivate(), new Certificate[]{new DeviceCertificate(pair.getPublic())}, null, new Date()});
                }
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** AES keys (256 bits) kept under the spec's alias. */
    public static final class SecretGenerator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("The device's key store needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = alias(params);
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("The device's key store needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                // Always 256 bits, whatever the spec asks; getEncoded gives the key's bytes, where
                // Android's gives null.
                generator.init(256);
                SecretKey key = generator.generateKey();
                synchronized (ENTRIES) {
                    ENTRIES.put(alias, new Object[]{key, null, null, new Date()});
                }
                return key;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
