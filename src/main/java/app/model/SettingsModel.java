/*
 * Holds the listeners for settings screens, reports the project endpoint and brings the cached
 * biometric settings in line with the account's access-code statuses. The endpoint comes from
 * ConfigData first and from the session second, and it is delivered at once through
 * endpointCallback. Fingerprint state comes from the login result in SessionInformation. Changes
 * are written back to DataCacheData, and some are handed to BiometricSettingsModel.
 */
package app.model;

import android.text.TextUtils;

import app.biometric.BiometricSettingsModel;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.github.ajalt.reprint.core.Reprint;

import java.util.HashMap;
import java.util.List;

public class SettingsModel extends BaseModel {


    /**
     * Each constructor fills a different set of callbacks and leaves the rest null. A method that
     * uses a callback therefore needs the constructor that set it.
     */
    public LanguageRegionCallback languageRegionCallback;
    public EndpointCallback endpointCallback;
    public OfflineModeCallback offlineModeCallback;
    public EncryptedBodyCallback encryptedBodyCallback;
    public OAuthCallback oauthCallback;
    public ConfigurationsCallback configurationsCallback;


    public SettingsModel(LanguageRegionCallback languageCallback, EndpointCallback endpointCallback, OfflineModeCallback offlineCallback, EncryptedBodyCallback encryptedBodyCallback, OAuthCallback oauthCallback) {
        this.languageRegionCallback = languageCallback;
        this.endpointCallback = endpointCallback;
        this.offlineModeCallback = offlineCallback;
        this.encryptedBodyCallback = encryptedBodyCallback;
        this.oauthCallback = oauthCallback;
    }

    public SettingsModel(ConfigurationsCallback configurationsCallback) {
        this.configurationsCallback = configurationsCallback;
    }

    /**
     * Needs the five-callback constructor. TextUtils.isEmpty treats both null and "" as empty, so
     * either value falls back to the session's project endpoint.
     */
    public void loadEndpoint() {
        String obledorEndpoint = ConfigData.getProjectEndPoint();
        if (TextUtils.isEmpty(obledorEndpoint)) {
            endpointCallback.onGetEndpointSuccess(SessionInformation.getSingleton().getProjectEndpoint());
        } else {
            endpointCallback.onGetEndpointSuccess(obledorEndpoint);
        }
    }


    /**
     * Does nothing when the session has no login result.
     */
    public void refreshFingerprintStatus() {

        ResponseLogin.ResponseLoginResult loginResult = SessionInformation.getSingleton().getLoginResult();
        if (loginResult != null) {
            // Seeds the cache only once. It stores an empty map when there is no hardware or
            // fingerprint is disabled, so later calls skip this block. Otherwise the map holds a
            // fingerprint item that is not default, not active and not locked.
            if (DataCacheData.getBiometricSettingsItemMap() == null) {
                HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap = new HashMap<>();
                if (Reprint.isHardwarePresent() && SessionInformation.getSingleton().isFingerprintEnabled()) {
                    biometricSettingsItemMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
                }

                DataCacheData.storeBiometricSettingsItemMap(biometricSettingsItemMap);
            }


            List<AccessCodeTypes> accessCodeTypes = loginResult.getAccessCodeTypes();
            // An empty access-code list leaves all cached settings as they are.
            if (!accessCodeTypes.isEmpty()) {
                // currentType is never reassigned, so the FINGERPRINT check further down always
                // holds.
                CredentialType currentType = CredentialType.FINGERPRINT;
                boolean found = false;
                for (AccessCodeTypes accessCodeType : accessCodeTypes) {
                    // Every entry whose type id matches is handled in list order, so a later
                    // duplicate can act again on the same cached item.
                    if (accessCodeType.getAccessCodeTypeId().intValue() == currentType.getTypeId()) {
                        int AccessCodeStatusId = accessCodeType.getAccessCodeStatusId();

                        BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
                        // With status Locked, a fingerprint default login moves to PASSWORD. The
                        // cached item becomes not default, inactive and locked, and the map is
                        // stored again. Any status other than Locked or Active disables the
                        // credential, and Active leaves it as it is.
                        if (AccessCodeStatusId == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) {
                            HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap = DataCacheData.getBiometricSettingsItemMap();
                            if (biometricSettingsItemMap != null && biometricSettingsItemMap.containsKey(currentType)) {
                                BiometricSettingsItem biometricSettingsItem = biometricSettingsItemMap.get(currentType);
                                if (biometricSettingsItem != null) {
                                    if (biometricSettingsItem.isDefault()) {
                                        CredentialType defaultType = CredentialType.PASSWORD;
                                        SessionInformation.getSingleton().setDefaultLoginCredentialType(defaultType);
                                    }
                                    if (currentType == CredentialType.FINGERPRINT) {
                                        biometricSettingsItem.setDefault(false);
                                        biometricSettingsItem.setActive(false);
                                        biometricSettingsItem.setLocked(true);
                                        DataCacheData.storeBiometricSettingsItemMap(biometricSettingsItemMap);
                                    }
                                }
                            }
                        } else if (AccessCodeStatusId != AccessCodeTypes.AccessCodeStatusIdType.Active.getTypeId()) {
                            biometricSettingsModel.disableBiometric(currentType);
                        }

                        found = true;
                    }
                }

                // If no entry carries the fingerprint type id, fingerprint is disabled, just as
                // for an unknown status.
                if (!found) {
                    BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
                    biometricSettingsModel.disableBiometric(currentType);
                }
            }

        }

    }

    /**
     * These listener interfaces are filled by the constructors; of them, only onGetEndpointSuccess
     * is invoked in this class.
     */
    public interface LanguageRegionCallback {
        void onSetLanguageRegionDefinitionSuccess(Boolean response);

        void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition response);
    }


    public interface EndpointCallback {
        void onSetEndpointSuccess(Boolean response);

        void onGetEndpointSuccess(String response);
    }

    public interface OfflineModeCallback {
        void onSetOfflineModeSuccess(Boolean response);

        void onGetOfflineModeSuccess(boolean response);
    }

    public interface EncryptedBodyCallback {
        void onSetEncryptedBodySuccess(Boolean response);

        void onGetEncryptedBodySuccess(boolean response);
    }

    public interface OAuthCallback {
        void onSetOAuthSuccess(Boolean response);

        void onGetOAuthSuccess(boolean response);
    }

    public interface ConfigurationsCallback {
        void setConfigurationsResult();
    }
}
