/*
 * Copies a startup configuration object into the app's shared runtime settings, then signals
 * completion to the view. setConfigurations reads the options from the CoreConfigurationObject and
 * writes each one to either the SessionInformation singleton or ConfigData. It also caches custom
 * service endpoints in DataCacheData, applies locale definitions and picks a default login
 * credential from cached biometric settings. A project endpoint or identity-server URL already
 * stored in ConfigData takes precedence over the object's value. After all writes it fires the
 * model's configurations callback, which this presenter implements by forwarding to its view
 * state.
 */
package com.obledor.android.core.features.presenters.configurations;

import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.SettingsModel;

import okhttp3.Interceptor;

public class ConfigurationsPresenter<T extends ConfigurationsView> extends BasePresenter<T> implements
        SettingsModel.ConfigurationsCallback {
    public static String TAG = "ConfigurationsPresenter";

    /**
     * Both initDatabaseHelper and setConfigurations build this model with this presenter passed
     * in.
     */
    private SettingsModel configurationsModel;

    public ConfigurationsPresenter() {
    }

    /**
     * Creates the model and prepares the session singleton's database helper; unlike
     * setConfigurations it stores no configuration values.
     */
    public void initDatabaseHelper() {
        configurationsModel = new SettingsModel(this);
        SessionInformation.getSingleton().initDatabaseHelper();
    }

    public void setConfigurations(CoreConfigurationObject coreConfigurationObject) {
        // A fresh model is built here as well, so setConfigurations does not depend on
        // initDatabaseHelper having run first.
        configurationsModel = new SettingsModel(this);

        String appName = coreConfigurationObject.getAppName();
        String defaultEndPoint = coreConfigurationObject.getDefaultEndpoint();
        LanguageRegionDefinition defaultLanguageAndRegionDefinition = coreConfigurationObject.getDefaultLocation();

        int readTimeout = coreConfigurationObject.getReadTimeout();
        int connectionTimeout = coreConfigurationObject.getConnectionTimeout();
        Integer authCredential = coreConfigurationObject.getAuthCredentialType();
        boolean runOfflineMode = coreConfigurationObject.isRecordCommsForOffline();

        int maxLogsToSend = coreConfigurationObject.getMaxLogsSendSimultaneous();

        boolean userCertificatePinning = coreConfigurationObject.isUserCertificatePinning();
        boolean encryptBody = coreConfigurationObject.encryptBody();
        ArrayList<String> avoidEncryptionUrls = coreConfigurationObject.getAvoidEncryptionUrls();
        boolean bypassSelfSignedCertificates = coreConfigurationObject.isBypassSelfSignedCertificates();

        boolean shouldCheckFingerprintChanges = coreConfigurationObject.isShouldCheckFingerPrintChanges();
        boolean shouldCheckDebuggable = coreConfigurationObject.isShouldCheckDebuggable();
        boolean shouldCheckEmulatorDetection = coreConfigurationObject.isShouldCheckEmulatorDetection();
        boolean shouldCheckPackageInstaller = coreConfigurationObject.isShouldCheckPackageInstaller();

        HashMap<String, String> customEndPoints = coreConfigurationObject.getServiceCustomEndpoints();

        boolean fingerprintEnabled = coreConfigurationObject.isFingerprintEnabled();
        boolean facialRecognitionEnabled = coreConfigurationObject.isFacialRecognitionEnabled();
        boolean voiceRecognitionEnabled = coreConfigurationObject.isVoiceRecognitionEnabled();

        boolean shouldCheckAppSignature = coreConfigurationObject.isShouldCheckAppSignature();

        int keyGenUserAuthenticationValidityDurationSeconds = coreConfigurationObject.getKeyGenUserAuthenticationValidityDurationSeconds();

        boolean writeLogsToFile = coreConfigurationObject.isWriteLogsToFile();
        boolean sendLogsToMonitoring = coreConfigurationObject.isSendLogsToMonitoring();

        Interceptor customInterceptor = coreConfigurationObject.getCustomInterceptor();

        boolean encryptLogsContent = coreConfigurationObject.isEncryptLogsContent();

        // Oauth configuration
        boolean oauthEnable = coreConfigurationObject.isOauthEnable();
        String oauthClientId = coreConfigurationObject.getOauthClientId();
        List<String> oauthScope = coreConfigurationObject.getOauthScope();
        String oauthIdentityBaseUrl = coreConfigurationObject.getOauthIdentityBaseUrl();
        String oauthClientRedirectUri = coreConfigurationObject.getOauthClientRedirectUri();
        String oauthClientPostLogoutUri = coreConfigurationObject.getOauthClientPostLogoutUri();
        String oauthResponseType = coreConfigurationObject.getOauthResponseType();
        String openBankRedirectCallbackUrl = coreConfigurationObject.getOpenBankRedirectCallbackUrl();

        HashMap<String, String> customExtraHeaders = coreConfigurationObject.getCustomExtraHeaders();

        boolean receiveRefreshAccountsNotification = coreConfigurationObject.isReceiveRefreshAccountsNotification();

        CoreConfigurationObject.PinningMode pinningMode = coreConfigurationObject.getPinningMode();

        String tenantHeaderValue = coreConfigurationObject.getTenantHeaderValue();

        Integer minCharsToMask = coreConfigurationObject.getMinCharsToMask();

        // Most settings go to the session singleton; the rest (pinning mode, body and log
        // encryption, OAuth client data, tenant header, masking threshold, stored endpoints) go to
        // ConfigData.
        SessionInformation sessionInformation = SessionInformation.getSingleton();
        sessionInformation.setAppName(appName);
        sessionInformation.setDefaultLanguageRegionDefinition(defaultLanguageAndRegionDefinition);
        sessionInformation.setReadTimeout(readTimeout);
        sessionInformation.setConnectionTimeout(connectionTimeout);
        sessionInformation.setAuthCredentialType(authCredential);
        sessionInformation.setRecordCommsForOfflineUse(runOfflineMode);

        // A stored project endpoint wins over the configured default. TextUtils.isEmpty treats
        // null and "" alike, so with nothing stored the default is saved to ConfigData and set on
        // the session; with a stored value the default is ignored.
        if (TextUtils.isEmpty(ConfigData.getProjectEndPoint())) {
            ConfigData.setProjectEndpoint(defaultEndPoint);
            sessionInformation.setProjectEndpoint(defaultEndPoint);
        } else {
            sessionInformation.setProjectEndpoint(ConfigData.getProjectEndPoint());
        }
        // Offline consumption comes from ConfigData, not from the configuration object, whose
        // recordCommsForOffline flag only set the recording option above.
        sessionInformation.setConsumeOfflineData(ConfigData.getOfflineMode());

        sessionInformation.setMaxLogsSendSimultaneous(maxLogsToSend);

        sessionInformation.setUserCertificatePinning(userCertificatePinning);
        ConfigData.setPinningMode(pinningMode);

        ConfigData.setEncryptBodyEnabled(encryptBody);
        sessionInformation.setAvoidEncryptionUrls(avoidEncryptionUrls);

        sessionInformation.setBypassSelfSignedCA(bypassSelfSignedCertificates);

        sessionInformation.setShouldCheckFingerPrintChanges(shouldCheckFingerprintChanges);
        sessionInformation.setShouldCheckDebuggable(shouldCheckDebuggable);
        sessionInformation.setShouldCheckEmulatorDetection(shouldCheckEmulatorDetection);
        sessionInformation.setShouldCheckPackageInstaller(shouldCheckPackageInstaller);

        // A null map from the configuration becomes an empty HashMap, so this call never stores
        // null under the cache key.
        DataCacheData.storeObject("serviceCustomEndpointsHashMap", customEndPoints == null ?
                new HashMap<>() : customEndPoints);

        // Runs after the default language-region definition has been set on the session above.
        LocaleUtils.applyLocaleDefinitionsContext();
        // PASSWORD remains the result when the cached biometric map is null, empty, or has no item
        // that is both active and default.
        CredentialType credentialType = CredentialType.PASSWORD;
        HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap = DataCacheData.getBiometricSettingsItemMap();
        if (biometricSettingsItemMap != null && !biometricSettingsItemMap.isEmpty()) {

            // The loop stops at the first active-and-default item; HashMap iteration order is
            // unspecified, so if several items qualify, which one is chosen is not fixed.
            for (BiometricSettingsItem biometricSettingsItem : biometricSettingsItemMap.values()) {

                if (biometricSettingsItem.isActive() && biometricSettingsItem.isDefault()) {
                    credentialType = biometricSettingsItem.getBiometricType();
                    break;
                }
            }
        }
        sessionInformation.setDefaultLoginCredentialType(credentialType);

        sessionInformation.setFingerprintEnabled(fingerprintEnabled);
        sessionInformation.setFacialRecognitionEnabled(facialRecognitionEnabled);
        sessionInformation.setVoiceRecognitionEnabled(voiceRecognitionEnabled);

        sessionInformation.setShouldCheckAppSignature(shouldCheckAppSignature);

        sessionInformation.setKeyGenUserAuthenticationValidityDurationSeconds(keyGenUserAuthenticationValidityDurationSeconds);

        sessionInformation.setWriteLogsToFile(writeLogsToFile);
        sessionInformation.setSendLogsToMonitoring(sendLogsToMonitoring);

        sessionInformation.setCustomInterceptor(customInterceptor);

        ConfigData.setEncryptLogsContentEnabled(encryptLogsContent);

        // OAUTH configuration
        sessionInformation.setOauthEnable(oauthEnable);
        // Same precedence as the project endpoint: a stored identity-server URL replaces the
        // configured one, and the configured one is saved only when nothing is stored. Only the
        // session receives the final value; the else branch leaves ConfigData unchanged.
        if (TextUtils.isEmpty(ConfigData.getProjectIDSEndPoint())) {
            ConfigData.setProjectIDSEndpoint(oauthIdentityBaseUrl);
        } else {
            oauthIdentityBaseUrl = ConfigData.getProjectIDSEndPoint();
        }
        sessionInformation.setOauthIdentityBaseUrl(oauthIdentityBaseUrl);
        ConfigData.setOAuthClientId(oauthClientId);
        ConfigData.setOAuthScopeList(oauthScope);
        ConfigData.setOauthClientRedirectUri(oauthClientRedirectUri);
        ConfigData.setOauthClientPostLogoutUri(oauthClientPostLogoutUri);
        ConfigData.setOauthResponseType(oauthResponseType);

        sessionInformation.setOpenBankRedirectCallbackUrl(openBankRedirectCallbackUrl);

        sessionInformation.setCustomExtraHeaders(customExtraHeaders);

        ConfigData.setReceiveRefreshAccountsNotification(receiveRefreshAccountsNotification);

        ConfigData.setTenantHeaderValue(tenantHeaderValue);

        ConfigData.setMinCharsToMask(minCharsToMask);

        // Completion is signalled only after every write above, through the callback field of the
        // model built at the start of this method.
        configurationsModel.configurationsCallback.setConfigurationsResult();
    }

    /**
     * Callback entry point reached through the model; it only forwards the completion to the view
     * state.
     */
    @Override
    public void setConfigurationsResult() {
        getViewState().setConfigurationsResult();
    }
}
