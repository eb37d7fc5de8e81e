/*
 * Encrypts and decrypts byte buffers with AES-GCM under a key hashed from a string seed, and makes
 * random seeds; a buffer from encrypt must go to decrypt with the same seed.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    private static final String AES  = "AES";
    private static final String AES_GCM = "AES/GCM/NoPadding";
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_BITS = 128;

    /**
     * Hashes the seed's UTF-8 bytes with SHA-256 and keeps the first 16 bytes, so any seed gives a
     * 128-bit AES key.
     */
    private static byte[] deriveKey(String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        return Arrays.copyOf(digest, 16);
    }

    /**
     * Builds a 32-character string from SecureRandom values.
     */
    public static String generateSeedForCache(){
        StringBuilder builder = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; ++i)
            builder.append((char) (random.nextInt() % 256 ));
        return builder.toString();
    }

    public static byte[] encrypt( String cleartextBuffer, String seed) throws Exception {
        return encrypt( cleartextBuffer.getBytes(), seed);
    }

    /**
     * A fresh random IV is made on every call, so equal inputs give different outputs.
     */
    public static byte[] encrypt( byte[] cleartext, String seed) throws Exception {
        byte[] raw = deriveKey(seed);

        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(AES_GCM);
        byte[] iv = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(GCM_TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal( cleartext);
        // Output is the 12-byte IV, then ciphertext with its 16-byte tag appended; 5 input bytes
        // give 12 + 5 + 16 = 33.
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    public static byte[] decrypt( byte[] cleartext, String seed) throws Exception {
        byte[] raw = deriveKey(seed);

        SecretKeySpec skeySpec = new SecretKeySpec( raw, AES);
        Cipher cipher = Cipher.getInstance(AES_GCM);
        // Reads the IV back from the first 12 bytes of the input.
        cipher.init( Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(GCM_TAG_BITS, cleartext, 0, GCM_IV_LENGTH));
        // doFinal checks the tag and throws if the seed or the data does not match.
        return cipher.doFinal( cleartext, GCM_IV_LENGTH, cleartext.length - GCM_IV_LENGTH);
    }

}
