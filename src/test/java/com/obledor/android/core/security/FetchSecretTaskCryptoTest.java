/*
 * Encrypts text with FetchSecretTask and decrypts it back, then checks the output against the
 * JDK's own AES/CBC/PKCS5Padding cipher and java.util.Base64, which fixes the format.
 */
package com.obledor.android.core.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES round trip the network layer uses for encrypted bodies. Needs Robolectric because the
 * code encodes with android.util.Base64.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchSecretTaskCryptoTest {

    /**
     * Sixteen bytes each: an AES-128 key, and the one-block IV that CBC needs.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);

    @Test
    public void encryptedTextDecryptsToTheOriginal() {
        String body = "{\"AccountNumber\":\"PT50000201231234567890154\",\"Amount\":\"12.50\"}";

        String encrypted = FetchSecretTask.encrypt(KEY, IV, body);

        // This only shows the text was changed; the exact output is checked by the next test.
        assertNotEquals(body, encrypted);
        assertEquals(body, FetchSecretTask.decrypt(KEY, IV, encrypted));
    }

    @Test
    public void encryptionIsAesCbcWithPkcs5PaddingInBase64() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // The expected value is built without FetchSecretTask; "hello" pads to one 16-byte block.
        String expected = Base64.getEncoder().encodeToString(cipher.doFinal("hello".getBytes(StandardCharsets.UTF_8)));

        assertEquals(expected, FetchSecretTask.encrypt(KEY, IV, "hello"));
    }
}
