/*
 * Fetches a 16-byte secret over HTTPS on a background thread and also provides static AES helpers
 * for the app's text. doInBackground opens the connection through a TLS context built on
 * PinnedTrustManager and reads up to 16 numeric tokens into bytes. It returns either those bytes
 * or the caught exception, and onPostExecute on the UI thread tells them apart: an exception whose
 * text mentions checkServerTrusted opens a dialog, and a byte result is zeroed. The static methods
 * derive a 128-bit PBKDF2-HMAC-SHA1 value from app-supplied password text and a salt. They fill
 * both key and IV from it and call encrypt or decrypt, which use AES/CBC/PKCS5 and Base64 text.
 */
package com.obledor.android.core.security;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.security.trust.FetchSecretClickListener;
import app.security.trust.PinnedTrustManager;

/**
 * AsyncTask to obtain a 16-byte secret using a HttpsURLConnection.
 */
public class FetchSecretTask extends AsyncTask<Void, Void, Object> {

    /**
     * URL to fetch
     */
    public final String url;

    /**
     * The background work
     */
    @Override
    public Object doInBackground(Void... params) {
        // Holds either the byte[] secret or the caught Exception; onPostExecute tells the two
        // apart with instanceof, so no other type may be assigned here.
        Object result;
        try {
            final SSLContext context;
            final HttpsURLConnection connection;
            // This local shadows the field. A malformed string throws MalformedURLException here,
            // which the catch below turns into the returned result.
            final URL url = new URL(this.url);

            {
                // Trust decisions for this context come only from this manager. The null key
                // managers and null SecureRandom at init mean no client certificate and the
                // default randomness source.
                TrustManager[] mTrustManagers = new TrustManager[] {new PinnedTrustManager()};

                context = SSLContext.getInstance("TLS");
                assert context != null;

                context.init(null, mTrustManagers, null);
            }

            // A plain http URL yields a connection that is not an HttpsURLConnection, so this cast
            // throws ClassCastException, which is also returned as the result.
            connection = (HttpsURLConnection)url.openConnection();
            assert connection != null;

            // Need to preset SSLSocketFactory before calling connection.getInput/OutputStream()
            connection.setSSLSocketFactory(context.getSocketFactory());

            // getInputStream performs the connect and TLS handshake, so a rejection by the trust
            // manager is thrown from here. The reader decodes with the platform default charset.
            InputStreamReader reader = new InputStreamReader(connection.getInputStream());
            // With default syntax the tokenizer parses numbers, including a leading minus sign, as
            // doubles. Words, quoted strings and other characters come back as other token types,
            // which the loop skips.
            StreamTokenizer stream = new StreamTokenizer(reader);
            final byte[] secret = new byte[16];
            // Only numeric tokens fill a slot of the secret
            for (int i=0; i < secret.length; ) {
                int state = stream.nextToken();
                if (state == StreamTokenizer.TT_NUMBER) {
                    // The double is narrowed through int to byte, so the token 200 becomes byte
                    // -56 (0xC8) and 1.7 becomes 1.
                    secret[i] = (byte)stream.nval;
                    i++;
                }
                else if (state == StreamTokenizer.TT_EOF) {
                    // Ending early leaves the remaining slots zero: the input "1 2 3" yields 1, 2,
                    // 3 followed by 13 zero bytes.
                    break;
                }
            }
            result = secret;

        } catch (final Exception e)
        {
            // Every failure from URL parsing through reading is logged and returned rather than
            // thrown, so the UI-thread callback decides what to show.
            LogUtils.e("doInBackground", e.toString());
            result = e;
        }
        return result;
    }

    /**
     * Perform action on Post Execute of the task
     */
    @Override
    public void onPostExecute(Object rv) {
        // When assertions are disabled the assert lines do nothing, and the explicit checks below
        // do the guarding.
        assert rv != null;
        if (rv == null)
            return;
        assert rv instanceof Exception || rv instanceof byte[];
        // Any other result type is ignored without action.
        if (rv instanceof Exception || rv instanceof byte[]) {
            if (rv instanceof Exception) {
                Exception result = (Exception) rv;
                assert result != null;

                String exception = result.toString();
                // Only exceptions whose text contains "checkServerTrusted" reach the user. Network
                // or parsing failures are only logged in doInBackground.
                if (exception.contains("checkServerTrusted")) {
                    // The dialog is built on the context held by CoreApplicationClass, and the OK
                    // listener receives this task instance.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CoreApplicationClass.getInstance().getContext());
                    builder.setMessage(result.toString()).setPositiveButton("OK", new FetchSecretClickListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else {
                // This is the same array filled in doInBackground, so zeroing it below clears the
                // only copy this task holds.
                byte[] secret = (byte[]) rv;
                assert secret != null;
                StringBuilder hex = new StringBuilder(secret.length * 3 + 1);
                for (int i=0; i < secret.length; i++) {
                    String.format("%02X ", secret[i]);

                    // Zeroize the secret...
                    secret[i] = 0;
                }
            }
        }
    }


    /**
     * Create new task to fetch data from given URL
     * @param url URL to request data from
     */
            public FetchSecretTask(String url) {
        // The string is stored unchecked; it is first validated when doInBackground builds a URL
        // from it.
        this.url = url;
    }

    /**
     * Decodes Base64 without line wrapping and decrypts with AES/CBC/PKCS5. The key must be 16, 24
     * or 32 bytes and the IV 16 bytes, or init throws. Returns null on any failure, such as bad
     * Base64 or padding that does not verify under the given key.
     */
    public static String decrypt(byte[] key, byte[] iv, String encrypted) {
        String results = null;
        try {
            byte[] encodedBytes = Base64.decode(encrypted, Base64.NO_WRAP);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] decodedBytes = cipher.doFinal(encodedBytes);
            // The plaintext bytes are turned into text with the platform default charset, matching
            // how encrypt turns text into bytes.
            results = "";
            try {
                results = new String(decodedBytes);
            } catch (Exception ex) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            }

        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            // Null on failure, as distinct from an empty string, which a successfully decrypted
            // empty plaintext would give.
            results = null;
        }
        return results;
    }

    /**
     * Mirrors encryptBody step for step. Text encrypted there with the same device id and the same
     * key text decrypts here.
     */
    public static String decryptBody(String encryptedText) {
        String deviceId = ConfigData.getDeviceId();

        // UTF-8 is a required charset on every Java platform, so the salt is in practice the
        // device id bytes. A null device id throws NullPointerException outside the catch.
        byte[] salt = new byte[]{};
        try {
            salt = deviceId.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] pwdBytes;
        pwdBytes = CoreApplicationClass.getInstance().getAppEncryptKeyText().toCharArray();

        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        // Asks for a 128-bit result with an iteration count of 1. PBEKeySpec throws
        // IllegalArgumentException for an empty salt, so an empty device id fails here uncaught.
        final PBEKeySpec spec = new PBEKeySpec(pwdBytes, salt, 1, 128);
        Key tmp = null;
        try {
            // If the factory lookup or this call fails, tmp stays null and the arraycopy below
            // throws NullPointerException to the caller.
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        // Key and IV are filled from the same 16 derived bytes. For fixed password, salt and text
        // the output is therefore always identical, and stored ciphertext depends on this
        // derivation staying unchanged.
        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return decrypt(key, iv, encryptedText);
    }


    /**
     * Uses as password the Base64 form of the UTF-8 bytes of getAppText, not the text itself.
     * Encryption must go through encryptCustomSalt with the same salt.
     */
    public static String decryptCustomSalt(String encryptedText, String customSalt) {
        byte[] salt = new byte[]{};

        try {
            salt = customSalt.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        byte[] pwdBytes = new byte[]{};
        try {
            pwdBytes = CoreApplicationClass.getInstance().getAppText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        // For example, app text "ab" gives bytes 0x61 0x62 and the password characters "YWI=".
        char[] pwd = Base64.encodeToString(pwdBytes, Base64.NO_WRAP).toCharArray();

        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        final PBEKeySpec spec = new PBEKeySpec(pwd, salt, 1, 128);
        Key tmp = null;
        try {
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return decrypt(key, iv, encryptedText);
    }

    /**
     * Encodes the text with the platform default charset, encrypts it and returns Base64 without
     * line breaks, or null on any failure, including a null cleartext.
     */
    public static String encrypt(byte[] key, byte[] iv, String cleartext) {
        String results = null;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            // PKCS5 padding rounds up to the next multiple of 16 bytes. A 5-byte text gives 16
            // bytes, or 24 Base64 characters; a 16-byte text gives 32 bytes, or 44 characters.
            byte[] encodedBytes = cipher.doFinal(cleartext.getBytes());
            results = "";
            try {
                results = Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
            } catch (Exception ex) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            }

        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            results = null;
        }
        return results;
    }

    /**
     * Counterpart of decryptBody: the device id is the salt and the app encrypt key text is the
     * password.
     */
    public static String encryptBody(String cleartext) {
        String deviceId = ConfigData.getDeviceId();

        byte[] salt = new byte[]{};
        try {
            salt = deviceId.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] pwdBytes;
        pwdBytes = CoreApplicationClass.getInstance().getAppEncryptKeyText().toCharArray();

        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        final PBEKeySpec spec = new PBEKeySpec(pwdBytes, salt, 1, 128);
        Key tmp = null;
        try {
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return encrypt(key, iv, cleartext);
    }

    /**
     * Counterpart of decryptCustomSalt, with the same salt handling and Base64-derived password.
     */
    public static String encryptCustomSalt(String cleartext, String customSalt) {
        byte[] salt = new byte[]{};

        try {
            salt = customSalt.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        byte[] pwdBytes = new byte[]{};
        try {
            pwdBytes = CoreApplicationClass.getInstance().getAppText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] pwd = Base64.encodeToString(pwdBytes, Base64.NO_WRAP).toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        final PBEKeySpec spec = new PBEKeySpec(pwd, salt, 1, 128);
        Key tmp = null;
        try {
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return encrypt(key, iv, cleartext);
    }

    public static String encryptPassword(String cleartext, String customSalt) {
        // The salt depends on the device type. Customer salt "x" gives "ANDROIDPHONEx" on a phone
        // and "ANDROIDTABLETx" on a tablet, so the results differ. A null customSalt is appended
        // as the text "null".
        String s1 = getPhoneModel() + customSalt;

        byte[] salt = new byte[]{};
        try {
            salt = s1.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        byte[] pwdBytes = new byte[]{};
        try {
            pwdBytes = CoreApplicationClass.getInstance().getAppText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] pwd = Base64.encodeToString(pwdBytes, Base64.NO_WRAP).toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        final PBEKeySpec spec = new PBEKeySpec(pwd, salt, 1, 128);
        Key tmp = null;
        try {
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return encrypt(key, iv, cleartext);
    }

    /**
     * Same derivation as encryptCustomSalt, with the interaction id from ConfigData as the salt.
     * An empty id makes PBEKeySpec throw IllegalArgumentException.
     */
    public static String encryptPasswordInteractionID(String cleartext) {
        String interactionId = ConfigData.getInteractionId();

        byte[] salt = new byte[]{};
        try {
            salt = interactionId.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        byte[] pwdBytes = new byte[]{};
        try {
            pwdBytes = CoreApplicationClass.getInstance().getAppText().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        char[] pwd = Base64.encodeToString(pwdBytes, Base64.NO_WRAP).toCharArray();
        SecretKeyFactory factory = null;
        try {
            factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        final PBEKeySpec spec = new PBEKeySpec(pwd, salt, 1, 128);
        Key tmp = null;
        try {
            tmp = factory.generateSecret(spec);
        } catch (Exception ex) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
        }

        byte[] key = new byte[16];
        byte[] iv = new byte[16];

        System.arraycopy(tmp.getEncoded(), 0, key, 0, 16);
        System.arraycopy(tmp.getEncoded(), 0, iv, 0, 16);

        return encrypt(key, iv, cleartext);
    }

    public static String encryptPasswordInteractionIDPublicKey(KeyStoreType keyStoreType) {
        String cleartext = NewKeyStoreHelper.getInstance().getPublicKeyBase64(keyStoreType);
        // There are three outcomes callers must tell apart. A null public key returns "", an empty
        // key returns null, and any other key returns its encryption, which is itself null if
        // encryption fails.
        if (cleartext != null) {
            if (!cleartext.isEmpty()) {
                return encryptPasswordInteractionID(cleartext);
            } else {
                return null;
            }
        } else {
            return "";
        }
    }


    /**
     * These labels feed the salt in encryptPassword, so changing either string changes every value
     * derived from it.
     */
    public static String getPhoneModel() {
        if (CoreApplicationClass.isDeviceTypePhone())
            return "ANDROIDPHONE";
        else
            return "ANDROIDTABLET";
    }
}
