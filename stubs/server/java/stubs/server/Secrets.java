/*
 * Stand-in for the bank's server: reads the credentials that the app encrypts. The app encrypts a
 * password with AES/CBC under a key made by PBKDF2-HMAC-SHA1 (one round, 128 bits) from its app
 * text (Base64) and a salt: the device type and the alias at login, the session id (interaction
 * id) for transaction credentials. This class makes the same key from the same app text, given
 * by the system property server.appText (else keys.getObledorTextKey, as the tests set it).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class Secrets {

    private static final String[] DEVICE_TYPES = {"ANDROIDPHONE", "ANDROIDTABLET"};

    private Secrets() {
    }

    static String appText() {
        return System.getProperty("server.appText", System.getProperty("keys.getObledorTextKey"));
    }

    /** True when the sent password, encrypted for this alias, or given as is, is the expected one. */
    static boolean loginPasswordMatches(String sent, String alias, String expected) {
        if (sent == null || expected == null) return false;
        if (sent.equals(expected)) return true;
        for (String deviceType : DEVICE_TYPES) {
            if (expected.equals(decrypt(sent, deviceType + alias))) return true;
        }
        return false;
    }

    /** The clear text of a password that the app encrypted for this alias (as at login), or null. */
    static String loginPassword(String sent, String alias) {
        for (String deviceType : DEVICE_TYPES) {
            String clear = sent == null ? null : decrypt(sent, deviceType + alias);
            if (clear != null) return clear;
        }
        return null;
    }

    /** True when the transaction credential, encrypted with the session id, or as is, matches. */
    static boolean transactionPasswordMatches(String sent, String sessionId, String expected) {
        if (sent == null || expected == null) return false;
        return sent.trim().equals(expected) || expected.equals(decrypt(sent.trim(), sessionId));
    }

    /** The clear text, or null when the text is not one encrypted with this salt. */
    static String decrypt(String base64, String salt) {
        String appText = appText();
        if (appText == null) return null;
        try {
            char[] secret = Base64.getEncoder().encodeToString(appText.getBytes(StandardCharsets.UTF_8)).toCharArray();
            PBEKeySpec spec = new PBEKeySpec(secret, salt.getBytes(StandardCharsets.UTF_8), 1, 128);
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derived, 0, 16, "AES"), new IvParameterSpec(derived, 0, 16));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
