/*
 * Manages keys in the Android Keystore for sign-in and fingerprint flows. It creates RSA key pairs
 * for signing or decryption, per-type AES-GCM keys for long data, and an AES key under
 * "CheckKeyValid" whose invalidation reveals a change in biometric enrollment. Call getInstance
 * first: it loads the static keyStore that the key methods read. Operations that need recent user
 * authentication catch UserNotAuthenticatedException, start KeyStoreAuthenticationActivity through
 * requestUserAuthentication, and on success call themselves again. Asynchronous results come back
 * through the nested callback interfaces; queries such as getSignature, encrypt and
 * containsAllAliases return values directly.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;
import android.util.Log;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import logging.LogUploader;

/**
 * This class is a helper for
 * the Android Keystore management
 *
 */
public class NewKeyStoreHelper implements Serializable {
    // Singleton
    public static NewKeyStoreHelper instance = null;
    /**
     * Holds the callback of the most recent decryptLongData, encryptForFingerprintKeyStore or
     * decryptCipherForFingerprintKeyStore call. Results are delivered through the callback each
     * call captured, not through this field.
     */
    public KeyStoreHelperEncryptInterface encryptCallback;

    /**
     * Static and replaced on every getInstance call. It stays null until the first call, which is
     * why validateKeys checks it before use.
     */
    public static KeyStore keyStore;
    /**
     * Only the latest authentication request's callback is kept. A second
     * requestUserAuthentication before the first finishes overwrites the earlier one, so only the
     * newer caller hears the result.
     */
    public static KeyStoreAuthenticationInterface authenticationCallback;


    /**
     * Once instance is set, any further direct construction throws. A direct construction made
     * before getInstance succeeds but does not set instance.
     */
    public NewKeyStoreHelper() {
        if (instance != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * Only the lazy creation of the instance is guarded by the lock. The keystore is fetched and
     * loaded outside it on every call, replacing the static keyStore each time. load(null) is
     * required before AndroidKeyStore entries can be queried; a failure is logged and rethrown as
     * RuntimeException.
     */
    public static NewKeyStoreHelper getInstance() {
        synchronized (NewKeyStoreHelper.class) {
            if (instance == null) {
                instance = new NewKeyStoreHelper();
            }
        }
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            throw new RuntimeException("Failed to get Keystore instance", e);
        }
        return instance;
    }

    /**
     * Creates an RSA key pair for encryption and decryption with PKCS#1 padding under the alias
     * keyType.getName(), only when hasKeysForType is false. Example: in check mode with the type
     * alias present but "CheckKeyValid" missing, hasKeysForType is false and
     * containsAllAliases(name) is true. The pair is then kept, and only createCheckKey runs.
     */
    public final void createAuthKeys(KeyStoreType keyType) {
        if (!hasKeysForType(keyType)) {
            KeyPairGenerator keyGen;
            try {
                keyGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get KeyGenerator instance", e);
            }

            try {
                // Only the two fingerprint types require user authentication. Their keys are
                // usable for the session-configured number of seconds after the user
                // authenticates.
                boolean setInvalidatedForFingerPrint = keyType.equals(KeyStoreType.FINGERPRINT_KEY) || keyType.equals(KeyStoreType.FINGERPRINT_OAUTH_KEY);
                boolean containsAllAliases = containsAllAliases(keyType.getName());

                if (!containsAllAliases) {
                    // Randomized encryption is switched off so the pair accepts the deterministic
                    // PKCS#1 padding used by initDecryptCipher and decryptLongData.
                    keyGen.initialize(new KeyGenParameterSpec.Builder(keyType.getName(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setUserAuthenticationRequired(setInvalidatedForFingerPrint)
                            .setUserAuthenticationValidityDurationSeconds(SessionInformation.getSingleton().getKeyGenUserAuthenticationValidityDurationSeconds())
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setRandomizedEncryptionRequired(false)
                            .build());
                    keyGen.generateKeyPair();
                }

                // The check key exists only for the fingerprint types, and only while
                // fingerprint-change checking is on.
                if (SessionInformation.getSingleton().isShouldCheckFingerPrintChanges() && (keyType == KeyStoreType.FINGERPRINT_KEY || keyType == KeyStoreType.FINGERPRINT_OAUTH_KEY)) {
                    createCheckKey();
                }
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates nothing when the device has no fingerprint service or no enrolled fingerprints. In
     * that case hasKeysForType stays false in check mode, so later create calls try again.
     */
    public final void createCheckKey() {
        FingerprintManager fingerprintManager = (FingerprintManager) CoreApplicationClass.getInstance().getContext().getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) {
            boolean containsAllAliases = containsAllAliases("CheckKeyValid");

            if (!containsAllAliases) {
                KeyGenerator keyGen;
                try {
                    keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                    throw new RuntimeException("Failed to get KeyGenerator instance", e);
                }

                try {
                    // This AES-CBC key is never used on data. validateKeys only initialises a
                    // cipher with it, to learn whether the key is still valid.
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("CheckKeyValid", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
                    // When checking is on, enrolling a new biometric permanently invalidates this
                    // key. validateKeys then sees KeyPermanentlyInvalidatedException and wipes the
                    // authentication keys.
                    builder = builder.setInvalidatedByBiometricEnrollment(SessionInformation.getSingleton().isShouldCheckFingerPrintChanges());
                    keyGen.init(builder.build());
                    keyGen.generateKey();
                } catch (InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Creates a 2048-bit RSA signing pair with public exponent F4 (65537), PKCS#1 signature
     * padding, and SHA-256 or SHA-512 digests. Unlike createAuthKeys, only FINGERPRINT_KEY
     * requires authentication here, not FINGERPRINT_OAUTH_KEY.
     */
    public void createKeys(KeyStoreType keyType) {
        if (!hasKeysForType(keyType)) {
            KeyPairGenerator keyGen;
            try {
                keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get KeyGenerator instance", e);
            }

            try {
                boolean setInvalidatedForFingerPrint = keyType.equals(KeyStoreType.FINGERPRINT_KEY);
                boolean containsAllAliases = containsAllAliases(keyType.getName());

                if (!containsAllAliases) {
                    keyGen.initialize(new KeyGenParameterSpec.Builder(keyType.getName(), KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                            .setUserAuthenticationRequired(setInvalidatedForFingerPrint)
                            .setUserAuthenticationValidityDurationSeconds(SessionInformation.getSingleton().getKeyGenUserAuthenticationValidityDurationSeconds())
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                            .build());
                    keyGen.generateKeyPair();
                }

                if (SessionInformation.getSingleton().isShouldCheckFingerPrintChanges() && keyType == KeyStoreType.FINGERPRINT_KEY) {
                    createCheckKey();
                }
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Hands the callback an RSA/ECB/PKCS1 cipher initialised for decryption with the type's
     * private key. When authentication is required, it asks for it and calls itself again on
     * success; a refusal arrives as onEncryptSuccessResult(null) and becomes onCipherFailed. A
     * missing key makes cipher.init throw, which also ends in onCipherFailed. Every caught
     * exception is logged, including the authentication case.
     */
    public final void initDecryptCipher(KeyStoreHelperCipherInterface callback, KeyStoreType keyStoreType) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyStoreType.getName(), null);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            callback.onSuccessResult(cipher);
        } catch (Exception e) {
            if (e instanceof UserNotAuthenticatedException) {
                requestUserAuthentication(new KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encrypt) {
                        callback.onCipherFailed();
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        initDecryptCipher(callback, keyStoreType);
                    }
                });
            } else {
                callback.onCipherFailed();
            }
            LogUploader.writeDailyLog("KEYSTORE|GET SIGNATURE FINGERPRINT KEY|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
    }

    /**
     * Gives the callback a SHA256withRSA Signature already initialised for signing. If the entry
     * is missing (getEntry returns null) or holds no private key, it fails at once without
     * logging. The authentication retry works as in initDecryptCipher.
     */
    public final void initSignature(KeyStoreHelperSignatureInterface callback, KeyStoreType keyStoreType) {
        try {
            KeyStore.Entry key = keyStore.getEntry(keyStoreType.getName(), null);

            if (!(key instanceof KeyStore.PrivateKeyEntry)) {
                callback.onSignatureFailed();
                return;
            }

            PrivateKey pk = ((KeyStore.PrivateKeyEntry) key).getPrivateKey();
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(pk);
            callback.onEncryptSuccessResult(signature);
        } catch (Exception e) {
            if (e instanceof UserNotAuthenticatedException) {
                requestUserAuthentication(new KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encrypt) {
                        callback.onSignatureFailed();
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        initSignature(callback, keyStoreType);
                    }
                });
            } else {
                callback.onSignatureFailed();
            }
            LogUploader.writeDailyLog("KEYSTORE|GET SIGNATURE FINGERPRINT KEY|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);

        }
    }

    /**
     * Returns true for an empty alias list and false at the first missing alias. A keystore error
     * is logged and counts as missing.
     */
    public final boolean containsAllAliases(String... aliases) {
        try {
            for (String alias : aliases) {
                if (!keyStore.containsAlias(alias)) {
                    return false;
                }
            }
            return true;
        } catch (KeyStoreException e) {
            LogUploader.writeDailyLog("KEYSTORE|EXIST ALL KEYS|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
            return false;
        }
    }

    /**
     * Returns null for a missing key, any error, or an authentication requirement. In the last
     * case it starts authentication with a callback that ignores the result.
     */
    public final Signature getSignature(KeyStoreType keyStoreType) {
        try {
            // A missing alias gives a null entry, which fails the instanceof check below.
            KeyStore.Entry key = keyStore.getEntry(keyStoreType.getName(), null);

            if (!(key instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }

            PrivateKey pk = ((KeyStore.PrivateKeyEntry) key).getPrivateKey();
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(pk);
            return s;
        } catch (Exception e) {
            if (e instanceof UserNotAuthenticatedException) {
                // Success is ignored here, so after authenticating, the caller must call
                // getSignature again to get a Signature.
                requestUserAuthentication(new KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encrypt) {
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                    }
                });
            }
            LogUploader.writeDailyLog("KEYSTORE|GET SIGNATURE|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
            return null;
        }
    }

    /**
     * In check mode a type counts as present only together with the check key. Example:
     * FINGERPRINT_KEY present but "CheckKeyValid" deleted gives false, so createKeys or
     * createAuthKeys run again.
     */
    public final boolean hasKeysForType(KeyStoreType keyType) {
        if (SessionInformation.getSingleton().isShouldCheckFingerPrintChanges()) {
            return containsAllAliases(keyType.getName(), "CheckKeyValid");
        }
        return containsAllAliases(keyType.getName());
    }

    /**
     * Looks only at the type's own alias and ignores the check key, unlike hasKeysForType.
     */
    public boolean checkKeyExistance(KeyStoreType keyStoreType) {
        try {
            return keyStore.containsAlias(keyStoreType.getName());
        } catch (KeyStoreException e) {
            LogUploader.writeDailyLog("KEYSTORE|CHECK KEY EXISTENCE|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
        return false;
    }

    /**
     * Does nothing unless checking is on. It then deletes the check key and any authentication or
     * fingerprint keys, so the next create calls build a fresh set tied to the current enrollment.
     */
    public void deleteCheckKey() {
        try {
            if (SessionInformation.getSingleton().isShouldCheckFingerPrintChanges()) {
                keyStore.deleteEntry("CheckKeyValid");

                if (keyStore.containsAlias(KeyStoreType.AUTHENTICATION_KEY.getName())) {
                    keyStore.deleteEntry(KeyStoreType.AUTHENTICATION_KEY.getName());
                }

                if (keyStore.containsAlias(KeyStoreType.FINGERPRINT_KEY.getName())) {
                    keyStore.deleteEntry(KeyStoreType.FINGERPRINT_KEY.getName());
                }

                if (keyStore.containsAlias(KeyStoreType.FINGERPRINT_OAUTH_KEY.getName())) {
                    keyStore.deleteEntry(KeyStoreType.FINGERPRINT_OAUTH_KEY.getName());
                }
            }
        } catch (KeyStoreException e) {
            LogUploader.writeDailyLog("KEYSTORE|DELETE CHECK KEY|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
    }

    /**
     * Deletes the type's key and the check key whatever the check mode is. Because the check key
     * is shared, hasKeysForType then reports false for every type while checking is on.
     */
    public void deleteKey(KeyStoreType keyStoreType) {
        try {
            keyStore.deleteEntry(keyStoreType.getName());

            keyStore.deleteEntry("CheckKeyValid");
        } catch (KeyStoreException e) {
            LogUploader.writeDailyLog("KEYSTORE|DELETE KEY|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
    }

    /**
     * Signs the UTF-8 bytes of text with the type's private key and returns the signature in
     * Base64 with default flags, which add line breaks. It returns null when getSignature yields
     * nothing, including while authentication is pending.
     */
    public String encrypt(KeyStoreType keyStoreType, String text) {
        try {
            Signature signature = getSignature(keyStoreType);

            if (signature != null) {
                signature.update(text.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(signature.sign(), Base64.DEFAULT);
            }

        } catch (SignatureException e) {
            LogUploader.writeDailyLog("ENCRYPTION|ENCRYPT WITH PRIVATE KEY AND ENCODE DATA|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
        return null;
    }

    public void encryptLongData(String text, KeyStoreHelperEncryptInterface callback, KeyStoreType keyStoreType) {
        try {

            // Generating under an alias that already exists replaces that key. Each call therefore
            // leaves only this call's output decryptable for the type.
            KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGen.init(new KeyGenParameterSpec.Builder(keyStoreType.getName() + "oauthSuffix",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            SecretKey secretKey = keyGen.generateKey();

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // The keystore chooses the IV. It is stored in front of the ciphertext because
            // decryptLongData needs it to build the GCMParameterSpec.
            byte[] iv = cipher.getIV();
            byte[] encryptedValue = cipher.doFinal(text.getBytes());

            // Output is "<Base64 IV> <Base64 ciphertext>". Default Base64 flags end each part with
            // a newline, which Base64.decode ignores on the way back.
            String ivAndEncryptedValueString = String.format("%s %s", Base64.encodeToString(iv, Base64.DEFAULT), Base64.encodeToString(encryptedValue, Base64.DEFAULT));

            // Makes sure the RSA pair exists, since decryptLongData initialises it to check that
            // the user is authenticated before opening this data.
            createAuthKeys(keyStoreType);

            callback.onEncryptSuccessResult(ivAndEncryptedValueString);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from key generation through encryption, is reported as a null result.
            callback.onEncryptSuccessResult(null);
        }

    }

    /**
     * Expects the format produced by encryptLongData. Input without a space throws
     * ArrayIndexOutOfBoundsException, which is not caught here. Each call's result goes to its own
     * callback, also when another call starts while this one waits for user authentication.
     */
    public void decryptLongData(String encryptedText, final KeyStoreHelperEncryptInterface callback, KeyStoreType keyStoreType) {

        encryptCallback = callback;
        // Splits at the single space written by encryptLongData: element 0 is the IV and element 1
        // is the ciphertext.
        String[] ivAndValue = encryptedText.split(" ");
        String iv = ivAndValue[0];
        String value = ivAndValue[1];


        final KeyStoreHelperCipherInterface cipherCallback = new KeyStoreHelperCipherInterface() {
            @Override
            public void onSuccessResult(Cipher cipher) {
                // A null cipher produces no callback at all.
                if (cipher != null) {
                    try {
                        byte[] decryptedBytes = cipher.doFinal(Base64.decode(value.getBytes(), Base64.DEFAULT));
                        String decryptedResult = new String(decryptedBytes);
                        callback.onEncryptSuccessResult(decryptedResult);
                    } catch (BadPaddingException | IllegalBlockSizeException e) {
                        callback.onEncryptSuccessResult(null);
                        LogUtils.e(NewKeyStoreHelper.class.getSimpleName(), e.getMessage());
                    }
                }
            }

            @Override
            public void onCipherFailed() {
                callback.onEncryptSuccessResult(null);
            }
        };

        try {
            // Initialising the RSA cipher only checks that the user is still authenticated
            try {
                // Get the Private Key created in createAuthKeys()
                final PrivateKey key = (PrivateKey) keyStore.getKey(keyStoreType.getName(), null);
                final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
            } catch (UserNotAuthenticatedException e) {
                // Retries the whole decryption after successful authentication. A refusal arrives
                // as onEncryptSuccessResult and is reported as failure.
                NewKeyStoreHelper.KeyStoreHelperEncryptInterface newKeyStoreHelperEncryptCallback = new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        decryptLongData(encryptedText, callback, keyStoreType);
                    }

                    @Override
                    public void onEncryptSuccessResult(String encryptedText) {
                        cipherCallback.onCipherFailed();
                    }
                };
                requestUserAuthentication(newKeyStoreHelperEncryptCallback);
                return;
            }


            // Reads the AES key that encryptLongData stored under the type name plus
            // "oauthSuffix".
            final KeyStore.SecretKeyEntry secret = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyStoreType.getName() + "oauthSuffix", null);
            Cipher cipherLong = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey secretKey = secret.getSecretKey();
            // Uses a 128-bit GCM tag. The flag 0 for decoding the IV equals Base64.DEFAULT.
            cipherLong.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, Base64.decode(iv, 0)));

            cipherCallback.onSuccessResult(cipherLong);

        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                InvalidKeyException | KeyStoreException | NoSuchPaddingException e) {
            e.printStackTrace();
            cipherCallback.onCipherFailed();
        }

    }

    /**
     * Signs text through initSignature and returns the Base64 signature to the caller. If sign
     * throws SignatureException, the caller's own callback is sent to authentication. On success
     * the caller only gets onAuthenticateRequiredWithSuccess and has to call again to get a
     * signature.
     */
    public void encryptForFingerprintKeyStore(final String text, final KeyStoreHelperEncryptInterface callback, KeyStoreType keyStoreType) {
        try {
            encryptCallback = callback;

            final KeyStoreHelperSignatureInterface signatureCallback = new KeyStoreHelperSignatureInterface() {
                @Override
                public void onEncryptSuccessResult(Signature signature) {

                    if (signature != null) {
                        try {
                            signature.update(text.getBytes("UTF-8"));
                            byte[] signatureBytes = signature.sign();
                            callback.onEncryptSuccessResult(Base64.encodeToString(signatureBytes, Base64.DEFAULT));
                        } catch (SignatureException e) {
                            requestUserAuthentication(callback);
                            LogUploader.writeDailyLog("KEYSTORE|ENCRYPT|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
                        } catch (UnsupportedEncodingException e) {
                            callback.onEncryptSuccessResult(null);
                            LogUploader.writeDailyLog("KEYSTORE|ENCRYPT|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
                        }
                    } else {
                        callback.onEncryptSuccessResult(null);
                    }
                }

                @Override
                public void onSignatureFailed() {
                    callback.onEncryptSuccessResult(null);
                }
            };

            initSignature(signatureCallback, keyStoreType);

        } catch (Exception e) {
            callback.onEncryptSuccessResult(null);
            LogUploader.writeDailyLog("ENCRYPTION|ENCRYPT WITH PRIVATE KEY AND ENCODE DATA, ONLY FOR FINGERPRINT|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
    }

    /**
     * Wraps the caller's callback: true leads to onAuthenticateRequiredWithSuccess and false to
     * onEncryptSuccessResult(null). A null Boolean would throw on unboxing. It then starts the
     * authentication activity from the application context.
     */
    public final void requestUserAuthentication(final KeyStoreHelperEncryptInterface callback) {

        authenticationCallback = new KeyStoreAuthenticationInterface() {
            @Override
            public void onAuthenticationResult(Boolean authenticated) {
                if (authenticated) {
                    callback.onAuthenticateRequiredWithSuccess();
                } else {
                    callback.onEncryptSuccessResult(null);
                }
            }
        };

        Intent intent = KeyStoreAuthenticationActivity.newIntentToCallActivity();
        CoreApplicationClass.getInstance().getContext().startActivity(intent);
    }

    /**
     * Expects Base64 RSA/PKCS#1 ciphertext made with the public half of a createAuthKeys pair. It
     * decodes and decrypts the text with the cipher from initDecryptCipher, including its
     * authentication retry, and builds the string in the platform default charset.
     */
    public void decryptCipherForFingerprintKeyStore(String encryptedText, KeyStoreHelperEncryptInterface callback, KeyStoreType keyStoreType) {
        try {
            this.encryptCallback = callback;

            KeyStoreHelperCipherInterface cipherCallback = new KeyStoreHelperCipherInterface() {
                @Override
                public void onSuccessResult(Cipher decryptCipher) {
                    if (decryptCipher != null) {
                        try {
                            byte[] decryptedBytes = decryptCipher.doFinal(Base64.decode(encryptedText.getBytes(), Base64.DEFAULT));
                            String decryptedResult = new String(decryptedBytes);
                            callback.onEncryptSuccessResult(decryptedResult);
                        } catch (BadPaddingException | javax.crypto.IllegalBlockSizeException e) {
                            callback.onEncryptSuccessResult(null);
                            LogUtils.e(NewKeyStoreHelper.class.getSimpleName(), e.getMessage());
                        }
                    }
                }

                @Override
                public void onCipherFailed() {
                    callback.onEncryptSuccessResult(null);
                }
            };

            initDecryptCipher(cipherCallback, keyStoreType);

        } catch (Exception e) {
            callback.onEncryptSuccessResult(null);
            LogUploader.writeDailyLog("ENCRYPTION|ENCRYPT WITH PRIVATE KEY AND ENCODE DATA, ONLY FOR FINGERPRINT|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
        }
    }

    /**
     * Returns the certificate's public key in its standard encoded form as single-line Base64
     * (NO_WRAP). It returns null if the keystore throws.
     */
    public String getPublicKeyBase64(KeyStoreType keyStoreType) {
        String pubKey = null;
        try {
            Certificate publicKeyCertificate = keyStore.getCertificate(keyStoreType.getName());
            PublicKey pk = publicKeyCertificate.getPublicKey();
            pubKey = Base64.encodeToString(pk.getEncoded(), Base64.NO_WRAP);
        } catch (KeyStoreException e) {
            LogUploader.writeDailyLog("ENCRYPTION|GET PUBLIC KEY BASE64|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
            LogUtils.e(NewKeyStoreHelper.class.getSimpleName(), e.getMessage());
        }
        return pubKey;
    }

    /**
     * Always returns true when checking is off. Otherwise it initialises an AES/CBC/PKCS7 cipher
     * with the check key. A KeyPermanentlyInvalidatedException means enrollment changed, so
     * deleteCheckKey wipes the keys and the result is false. Every other failure also gives false,
     * including a missing check key.
     */
    public Boolean validateKeys() {
        if (!SessionInformation.getSingleton().isShouldCheckFingerPrintChanges()) {
            return true;
        }

        Cipher cipher;
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            LogUploader.writeDailyLog("KEYSTORE|VALIDATE KEYS|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
            return false;
        }

        if (keyStore == null) {
            return false;
        }

        try {
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey("CheckKeyValid", null));
        } catch (final Exception e) {
            if (e instanceof KeyPermanentlyInvalidatedException) {
                deleteCheckKey();
            }
            LogUploader.writeDailyLog("KEYSTORE|VALIDATE KEYS|" + Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.ERROR);
            return false;
        }
        return true;
    }

    /**
     * Carries a result string, or null on failure or refusal, through onEncryptSuccessResult.
     * onAuthenticateRequiredWithSuccess signals that authentication succeeded and the operation
     * may be tried again.
     */
    public interface KeyStoreHelperEncryptInterface {
        void onEncryptSuccessResult(String encrypt);

        void onAuthenticateRequiredWithSuccess();

    }


    /**
     * onSuccessResult receives an initialised cipher; onCipherFailed reports any failure to obtain
     * one.
     */
    public interface KeyStoreHelperCipherInterface {
        void onSuccessResult(Cipher decryptCipher);

        void onCipherFailed();
    }

    /**
     * onEncryptSuccessResult receives a Signature already initialised for signing, not signed
     * data.
     */
    public interface KeyStoreHelperSignatureInterface {
        void onEncryptSuccessResult(Signature signature);

        void onSignatureFailed();
    }

    /**
     * The Boolean result is unboxed in requestUserAuthentication, so it must not be null.
     */
    public interface KeyStoreAuthenticationInterface {
        void onAuthenticationResult(Boolean authenticated);
    }

    public interface SecurityConstants {
    }


}
