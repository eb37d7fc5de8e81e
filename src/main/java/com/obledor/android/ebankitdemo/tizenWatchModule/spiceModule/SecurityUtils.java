package com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers whose key is derived from a seed string rather than stored.
 */
public class SecurityUtils {

    private static final String AES  = "AES";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String Crypto  = "Crypto";

    /**
     * Builds a 32-character string from random values, for use as the seed passed to encrypt and
     * decrypt.
     */
    public static String generateSeedForCache(){
        StringBuilder builder = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; ++i)
            builder.append((char) (random.nextInt() % 256 ));
        return builder.toString();
    }

    public static byte[] encrypt( String cleartextBuffer, String seed) throws Exception {
        // getBytes uses the platform default charset.
        return encrypt( cleartextBuffer.getBytes(), seed);
    }

    /**
     * The key is rebuilt from the seed on every call, so decrypt must receive the same seed string
     * to get the same 128-bit key. getInstance throws if no "Crypto" provider is installed.
     */
    public static byte[] encrypt( byte[] cleartext, String seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance(AES);
        SecureRandom sr = SecureRandom.getInstance(SHA1PRNG, Crypto);
        sr.setSeed( seed.getBytes());
        kgen.init( 128, sr);

        byte[] raw = kgen.generateKey().getEncoded();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal( cleartext);
    }

    /**
     * Mirrors encrypt: despite its name, the parameter holds ciphertext. The same seed gives the
     * same key.
     */
    public static byte[] decrypt( byte[] cleartext, String seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance(AES);
        SecureRandom sr = SecureRandom.getInstance(SHA1PRNG, Crypto);
        sr.setSeed( seed.getBytes());
        kgen.init( 128, sr);

        byte[] raw = kgen.generateKey().getEncoded();

        SecretKeySpec skeySpec = new SecretKeySpec( raw, AES);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init( Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal( cleartext);
    }

}
