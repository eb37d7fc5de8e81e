/*
 * Encrypts and decrypts strings in JNCryptor's AES-256 format, with a password derived from the
 * application's app text, and passes ciphertext around as Base64 without line breaks. Both methods
 * log a CryptorException and return an empty string instead of throwing, so an empty result can
 * mean a failure as well as an empty plaintext.
 */
package com.obledor.android.core.security;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.utils.LogUtils;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

public class CryptoSecurity {

    public static String decryptString(String stringInB64ToDecrypt) {

        byte[] dec = null;

        try {

            AES256JNCryptor aes256JNCryptor = new AES256JNCryptor();
            // The derivation matches encryptString, so a round trip only works while both methods
            // use the same app text.
            String pwd = Base64.encodeToString(CoreApplicationClass.getInstance().getAppText().getBytes(), Base64.NO_WRAP);

            dec = aes256JNCryptor.decryptData(Base64.decode(stringInB64ToDecrypt, Base64.NO_WRAP), pwd.toCharArray());

        } catch (CryptorException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        if (dec != null) {
            return new String(dec);
        }

        return "";
    }

    public static String encryptString(String stringToEncrypt) {

        String encrypt = "";
        AES256JNCryptor aes256JNCryptor = new AES256JNCryptor();
        String pwd = Base64.encodeToString(CoreApplicationClass.getInstance().getAppText().getBytes(), Base64.NO_WRAP);

        // The string's bytes use the platform default charset, as does new String in
        // decryptString, so a round trip returns the original text.
        byte[] data = stringToEncrypt.getBytes();
        byte[] ciphertext = null;

        try {
            ciphertext = aes256JNCryptor.encryptData(data, pwd.toCharArray());
            encrypt = Base64.encodeToString(ciphertext, Base64.NO_WRAP);

        } catch (CryptorException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        return encrypt;
    }

}
