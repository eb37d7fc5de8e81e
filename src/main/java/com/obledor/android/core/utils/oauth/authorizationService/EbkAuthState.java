/*
 * Extends AppAuth's AuthState so that it carries an EbkAuthorizationServiceConfiguration, which
 * supplies the user-info endpoint for user-info requests and the configuration for end-session
 * requests. A stored state is restored by parsing it with the stock AuthState and copying its last
 * authorization and token responses into a fresh instance. The state is saved by serializing it to
 * JSON and encrypting it through NewKeyStoreHelper into ConfigData, but only when the fingerprint
 * biometric setting is active. Both encryption and decryption pick FINGERPRINT_OAUTH_KEY when
 * Reprint reports a registered fingerprint, and DEFAULT_KEY otherwise.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.oauth.authorizationService.login.objects.LogoutExtraParameters;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;
import com.github.ajalt.reprint.core.Reprint;

import java.util.HashMap;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EbkAuthState extends AuthState {

    /**
     * The cast throws ClassCastException for any configuration that is not the Ebk subtype.
     * Flagging the state this way makes AppAuth report a token refresh as needed.
     */
    public EbkAuthState(AuthorizationServiceConfiguration authorizationServiceConfiguration) {
        super(authorizationServiceConfiguration);
        this.serviceConfiguration = (EbkAuthorizationServiceConfiguration) authorizationServiceConfiguration;

        setNeedsTokenRefresh(true);
    }

    /**
     * Fallback that getAuthorizationServiceConfiguration returns when the superclass has no Ebk
     * configuration. setServiceConfiguration changes only this field, not the superclass copy.
     */
    public EbkAuthorizationServiceConfiguration serviceConfiguration;

    /**
     * Uses the superclass value only when it is already the Ebk subtype. If the superclass holds
     * null or a plain AuthorizationServiceConfiguration, this returns the field instead, so
     * callers that cast the result get the Ebk type or null.
     */
    @Override
    public AuthorizationServiceConfiguration getAuthorizationServiceConfiguration() {
        AuthorizationServiceConfiguration configuration = super.getAuthorizationServiceConfiguration();
        if (!(configuration instanceof EbkAuthorizationServiceConfiguration)) {
            return this.serviceConfiguration;
        }
        return configuration;
    }

    public void setServiceConfiguration(EbkAuthorizationServiceConfiguration serviceConfiguration) {
        this.serviceConfiguration = serviceConfiguration;
    }

    /**
     * On a JSON parse failure this falls back to an empty state bound to the given configuration,
     * so a parse error never reaches the caller.
     */
    public static EbkAuthState getNewState(String jsonString, EbkAuthorizationServiceConfiguration serviceConfiguration) {
        try {
            return jsonDeserialize(jsonString, serviceConfiguration);
        } catch (JSONException jsonException) {
            return new EbkAuthState(serviceConfiguration);
        }
    }

    public static EbkAuthState jsonDeserialize(String jsonString, EbkAuthorizationServiceConfiguration serviceConfiguration) throws JSONException {
        JSONObject json = jsonString != null ? new JSONObject(jsonString) : new JSONObject().put("jsonStr", jsonString);
        // Only the last authorization and token responses are carried over from the parsed state.
        // Other stored parts, such as the saved configuration or registration response, are
        // dropped, and the passed configuration is used instead.
        AuthState oridinaryAutState = AuthState.jsonDeserialize(json);
        EbkAuthState ebkAuthState = new EbkAuthState(serviceConfiguration);
        AuthorizationResponse authorizationResponse = oridinaryAutState.getLastAuthorizationResponse();
        TokenResponse tokenResponse = oridinaryAutState.getLastTokenResponse();
        // The order matters: in AppAuth, updating with an authorization response resets the token
        // state. Applying the token response second keeps it.
        if (authorizationResponse != null)
            ebkAuthState.update(authorizationResponse, null);
        if (tokenResponse != null)
            ebkAuthState.update(tokenResponse, null);

        ebkAuthState.setServiceConfiguration(serviceConfiguration);
        return ebkAuthState;
    }

    public GetUserInfoRequest createUserInfoRequest() {
        // Uses whatever access token the state holds now; no refresh is attempted before the
        // request is built.
        String authorizationHeader = String.format("%s %s", "Bearer", getAccessToken());
        EbkAuthorizationServiceConfiguration serviceConfiguration = (EbkAuthorizationServiceConfiguration) this.getAuthorizationServiceConfiguration();
        // Null when neither the superclass nor the field holds a configuration.
        if (serviceConfiguration != null) {
            return new GetUserInfoRequest(serviceConfiguration.getUserInfoEndpoint(), authorizationHeader);
        }
        return null;
    }

    /**
     * Reads back the value that encryptAndStoreAuthStateObject saved in ConfigData; the result is
     * delivered through the passed interface, not returned. The key type is chosen with the same
     * fingerprint check used when encrypting.
     */
    public static void getNewAuthState(NewKeyStoreHelper.KeyStoreHelperEncryptInterface keyStoreHelperDecryptInterface) {
        KeyStoreType keyStoreType = KeyStoreType.DEFAULT_KEY;
        if (Reprint.hasFingerprintRegistered())
            keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
        NewKeyStoreHelper.getInstance().decryptLongData(ConfigData.getOAuthBiometricRefreshToken(), keyStoreHelperDecryptInterface, keyStoreType);
    }

    /**
     * Sends the ID token as a hint. Returns null when no configuration is available. redirectUrl
     * must be non-null, because Uri.parse throws on null.
     */
    public EndSessionRequest createLogoutRequest(String redirectUrl, Map<String, String> extraParameters) {
        EbkAuthorizationServiceConfiguration serviceConfiguration = (EbkAuthorizationServiceConfiguration) this.getAuthorizationServiceConfiguration();
        if (serviceConfiguration != null) {
            return new EndSessionRequest.Builder(serviceConfiguration)
                    .setIdTokenHint(getIdToken())
                    .setPostLogoutRedirectUri(Uri.parse(redirectUrl))
                    .setAdditionalParameters(LogoutExtraParameters.getParams(extraParameters))
                    .build();
        }
        return null;
    }

    /**
     * Deletes only the fingerprint OAuth key, and only if it exists. The encrypted value in
     * ConfigData and any DEFAULT_KEY are left as they are.
     */
    public static void deleteStoredData() {
        NewKeyStoreHelper newKeyStoreHelper = NewKeyStoreHelper.getInstance();
        KeyStoreType fingerprintKeyTye = KeyStoreType.FINGERPRINT_OAUTH_KEY;
        if (newKeyStoreHelper.checkKeyExistance(fingerprintKeyTye)) {
            newKeyStoreHelper.deleteKey(fingerprintKeyTye);
        }
    }

    /**
     * Does nothing unless the cached biometric settings contain an active FINGERPRINT item. A null
     * map or a missing item counts as inactive.
     */
    public void encryptAndStoreAuthStateObject() {
        CredentialType credentialType = CredentialType.FINGERPRINT;
        Boolean isUseBiometricActive = false;
        HashMap<CredentialType, BiometricSettingsItem> biometricMap = DataCacheData.getBiometricSettingsItemMap();
        if (biometricMap != null) {
            BiometricSettingsItem fingerprintBiometricItem = biometricMap.get(credentialType);
            isUseBiometricActive = fingerprintBiometricItem != null && fingerprintBiometricItem.active;
        }

        if (isUseBiometricActive) {
            final NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
            final String serializedState = this.jsonSerializeString();
            KeyStoreType keyStoreType = KeyStoreType.DEFAULT_KEY;
            if (Reprint.hasFingerprintRegistered()) {
                keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
            }
            // Moving to the fingerprint key deletes the default key; when DEFAULT_KEY is chosen,
            // nothing is deleted.
            if (keyStoreType == KeyStoreType.FINGERPRINT_OAUTH_KEY) {
                keyStoreHelper.deleteKey(KeyStoreType.DEFAULT_KEY);
            }

            // Copied into a final local so the anonymous callback below can capture it.
            final KeyStoreType finalKeyStoreType = keyStoreType;
            keyStoreHelper.encryptLongData(serializedState, new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                @Override
                public void onAuthenticateRequiredWithSuccess() {
                    keyStoreHelper.encryptForFingerprintKeyStore(serializedState, this, finalKeyStoreType);
                }

                @Override
                public void onEncryptSuccessResult(final String encryptedValue) {
                    // What is stored here is the encrypted JSON of the whole state, not just a
                    // refresh token.
                    ConfigData.setOAuthBiometricRefreshToken(encryptedValue);
                }
            }, keyStoreType);
        }
    }


}
