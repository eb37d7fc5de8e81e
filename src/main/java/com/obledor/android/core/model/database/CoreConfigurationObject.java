/*
 * Holds the core library settings as a mutable bean: each field is written through its setter and
 * read back through its getter, with no validation and no derived values. Most fields start at
 * Java defaults (false, 0 or null). Three have explicit starting values: an empty service endpoint
 * map, OAuth turned off, and a key validity duration of 2. Maps, lists and the interceptor are
 * stored and returned by reference, so a caller who changes a passed-in or returned collection
 * changes the configuration itself. The nested PinningMode enum maps its constants to and from
 * their uppercase text values.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

public class CoreConfigurationObject {

    private String defaultEndpoint;
    private int connectionTimeout;
    private int readTimeout;
    /**
     * Read through encryptBody(), the only accessor here without a get or is prefix.
     */
    private boolean encryptBody;
    /**
     * Null until setPinningMode() is called, so getPinningMode() returns null, not
     * PinningMode.None, when nothing was set.
     */
    private PinningMode pinningMode;
    private boolean sendLogsToMonitoring;
    private boolean recordCommsForOffline;
    private boolean encryptLogsContent;
    /**
     * Null until set. No empty list is created, so readers must handle null.
     */
    private ArrayList<String> avoidEncryptionUrls;
    /**
     * Boxed, so getMinCharsToMask() returns null until a value is set.
     */
    private Integer minCharsToMask;
    /**
     * Starts as an empty map, so getServiceCustomEndpoints() is non-null by default. Passing null
     * to setServiceCustomEndpoints() removes that guarantee.
     */
    private HashMap<String, String> serviceCustomEndpoints = new HashMap<>();
    private boolean oauthEnable = false;
    private String oauthIdentityBaseUrl;
    private String oauthClientId;
    private String oauthResponseType;
    private String oauthClientRedirectUri;
    private String oauthClientPostLogoutUri;
    private List<String> oauthScope;
    private String openBankRedirectCallbackUrl;
    /**
     * Boxed, but it starts at 2 and can only be set through an int setter, so the int getter never
     * unboxes null.
     */
    private Integer keyGenUserAuthenticationValidityDurationSeconds = 2;
    private String appName;
    /**
     * Unlike serviceCustomEndpoints, this map has no initializer and stays null until set.
     */
    private HashMap<String, String> customExtraHeaders;
    private String tenantHeaderValue;
    /**
     * Kept alongside pinningMode. Nothing in this class ties the two values together.
     */
    @Deprecated
    private boolean userCertificatePinning;
    private boolean shouldCheckFingerPrintChanges;
    /**
     * Held by reference, so the same Interceptor instance is returned to every caller of the
     * getter.
     */
    private Interceptor customInterceptor;
    private LanguageRegionDefinition defaultLocation;
    private boolean writeLogsToFile;
    private boolean isVoiceRecognitionEnabled;
    private boolean isFacialRecognitionEnabled;
    private boolean isFingerprintEnabled;
    private boolean shouldCheckEmulatorDetection;
    private boolean shouldCheckDebuggable;
    private boolean shouldCheckAppSignature;
    private boolean shouldCheckPackageInstaller;
    private boolean receiveRefreshAccountsNotification;
    private boolean bypassSelfSignedCertificates;
    /**
     * Boxed and null until set, so callers must not unbox it blindly.
     */
    private Integer authCredentialType;
    /**
     * Stays 0 until setMaxLogsSendSimultaneous() is called.
     */
    private int maxLogsSendSimultaneous;

    /**
     * All state is supplied afterwards through setters. Beyond the field initializers, the
     * constructor sets nothing.
     */
    public CoreConfigurationObject() {

    }

    public boolean encryptBody() {
        return encryptBody;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set.
     */
    public ArrayList<String> getAvoidEncryptionUrls() {
        return avoidEncryptionUrls;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * Returns the stored map itself, or null if setCustomExtraHeaders() was never called.
     */
    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public Interceptor getCustomInterceptor() {
        return customInterceptor;
    }

    public String getDefaultEndpoint() {
        return defaultEndpoint;
    }

    public LanguageRegionDefinition getDefaultLocation() {
        return defaultLocation;
    }

    /**
     * Unboxes the Integer field. This is safe only because the field starts at 2 and is written
     * solely from an int.
     */
    public int getKeyGenUserAuthenticationValidityDurationSeconds() {
        return keyGenUserAuthenticationValidityDurationSeconds;
    }

    public int getMaxLogsSendSimultaneous() {
        return maxLogsSendSimultaneous;
    }

    public Integer getMinCharsToMask() {
        return minCharsToMask;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }

    public String getOauthClientPostLogoutUri() {
        return oauthClientPostLogoutUri;
    }

    public String getOauthClientRedirectUri() {
        return oauthClientRedirectUri;
    }

    public String getOauthIdentityBaseUrl() {
        return oauthIdentityBaseUrl;
    }

    public String getOauthResponseType() {
        return oauthResponseType;
    }

    /**
     * Returns the stored list reference, so edits by the caller change the configuration.
     */
    public List<String> getOauthScope() {
        return oauthScope;
    }

    public String getOpenBankRedirectCallbackUrl() {
        return openBankRedirectCallbackUrl;
    }

    public PinningMode getPinningMode() {
        return pinningMode;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Returns the live map, so entries a caller adds here become part of the configuration without
     * a setter call.
     */
    public HashMap<String, String> getServiceCustomEndpoints() {
        return serviceCustomEndpoints;
    }

    public String getTenantHeaderValue() {
        return tenantHeaderValue;
    }

    public boolean isBypassSelfSignedCertificates() {
        return bypassSelfSignedCertificates;
    }

    public boolean isEncryptLogsContent() {
        return encryptLogsContent;
    }

    public boolean isFacialRecognitionEnabled() {
        return isFacialRecognitionEnabled;
    }

    public boolean isFingerprintEnabled() {
        return isFingerprintEnabled;
    }

    public boolean isOauthEnable() {
        return oauthEnable;
    }

    public boolean isReceiveRefreshAccountsNotification() {
        return receiveRefreshAccountsNotification;
    }

    public boolean isRecordCommsForOffline() {
        return recordCommsForOffline;
    }

    public boolean isSendLogsToMonitoring() {
        return sendLogsToMonitoring;
    }

    public boolean isShouldCheckAppSignature() {
        return shouldCheckAppSignature;
    }

    public boolean isShouldCheckDebuggable() {
        return shouldCheckDebuggable;
    }

    public boolean isShouldCheckEmulatorDetection() {
        return shouldCheckEmulatorDetection;
    }

    public boolean isShouldCheckFingerPrintChanges() {
        return shouldCheckFingerPrintChanges;
    }

    public boolean isShouldCheckPackageInstaller() {
        return shouldCheckPackageInstaller;
    }

    @Deprecated
    public boolean isUserCertificatePinning() {
        return userCertificatePinning;
    }

    public boolean isVoiceRecognitionEnabled() {
        return isVoiceRecognitionEnabled;
    }

    public boolean isWriteLogsToFile() {
        return writeLogsToFile;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    /**
     * The list is stored as given, without copying, and may be null.
     */
    public void setAvoidEncryptionUrls(ArrayList<String> avoidEncryptionUrls) {
        this.avoidEncryptionUrls = avoidEncryptionUrls;
    }

    public void setBypassSelfSignedCertificates(boolean bypassSelfSignedCertificates) {
        this.bypassSelfSignedCertificates = bypassSelfSignedCertificates;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * The caller's map is kept by reference, and later edits to it remain visible here.
     */
    public void setCustomExtraHeaders(HashMap<String, String> customExtraHeaders) {
        this.customExtraHeaders = customExtraHeaders;
    }

    public void setCustomInterceptor(Interceptor customInterceptor) {
        this.customInterceptor = customInterceptor;
    }

    public void setDefaultEndpoint(String defaultEndpoint) {
        this.defaultEndpoint = defaultEndpoint;
    }

    public void setDefaultLocation(LanguageRegionDefinition defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public void setEncryptBody(boolean encryptBody) {
        this.encryptBody = encryptBody;
    }

    public void setEncryptLogsContent(boolean encryptLogsContent) {
        this.encryptLogsContent = encryptLogsContent;
    }

    public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
        isFacialRecognitionEnabled = facialRecognitionEnabled;
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        isFingerprintEnabled = fingerprintEnabled;
    }

    /**
     * The int parameter means null can never be stored here, which keeps the unboxing getter safe.
     */
    public void setKeyGenUserAuthenticationValidityDurationSeconds(int keyGenUserAuthenticationValidityDurationSeconds) {
        this.keyGenUserAuthenticationValidityDurationSeconds = keyGenUserAuthenticationValidityDurationSeconds;
    }

    public void setMaxLogsSendSimultaneous(int maxLogsSendSimultaneous) {
        this.maxLogsSendSimultaneous = maxLogsSendSimultaneous;
    }

    public void setMinCharsToMask(Integer minCharsToMask) {
        this.minCharsToMask = minCharsToMask;
    }

    public void setOauthClientId(String oauthClientId) {
        this.oauthClientId = oauthClientId;
    }

    public void setOauthClientPostLogoutUri(String oauthClientPostLogoutUri) {
        this.oauthClientPostLogoutUri = oauthClientPostLogoutUri;
    }

    public void setOauthClientRedirectUri(String oauthClientRedirectUri) {
        this.oauthClientRedirectUri = oauthClientRedirectUri;
    }

    public void setOauthEnable(boolean oauthEnable) {
        this.oauthEnable = oauthEnable;
    }

    public void setOauthIdentityBaseUrl(String oauthIdentityBaseUrl) {
        this.oauthIdentityBaseUrl = oauthIdentityBaseUrl;
    }

    public void setOauthResponseType(String oauthResponseType) {
        this.oauthResponseType = oauthResponseType;
    }

    /**
     * Stores the caller's list reference as is.
     */
    public void setOauthScope(List<String> oauthScope) {
        this.oauthScope = oauthScope;
    }

    public void setOpenBankRedirectCallbackUrl(String openBankRedirectCallbackUrl) {
        this.openBankRedirectCallbackUrl = openBankRedirectCallbackUrl;
    }

    public void setPinningMode(PinningMode pinningMode) {
        this.pinningMode = pinningMode;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setReceiveRefreshAccountsNotification(boolean receiveRefreshAccountsNotification) {
        this.receiveRefreshAccountsNotification = receiveRefreshAccountsNotification;
    }

    public void setRecordCommsForOffline(boolean recordCommsForOffline) {
        this.recordCommsForOffline = recordCommsForOffline;
    }

    public void setSendLogsToMonitoring(boolean sendLogsToMonitoring) {
        this.sendLogsToMonitoring = sendLogsToMonitoring;
    }

    /**
     * Replaces the whole map by reference. Passing null makes getServiceCustomEndpoints() return
     * null.
     */
    public void setServiceCustomEndpoints(HashMap<String, String> serviceCustomEndpoints) {
        this.serviceCustomEndpoints = serviceCustomEndpoints;
    }

    public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
        this.shouldCheckAppSignature = shouldCheckAppSignature;
    }

    public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) {
        this.shouldCheckDebuggable = shouldCheckDebuggable;
    }

    public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) {
        this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection;
    }

    public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) {
        this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges;
    }

    public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
        this.shouldCheckPackageInstaller = shouldCheckPackageInstaller;
    }

    public void setTenantHeaderValue(String tenantHeaderValue) {
        this.tenantHeaderValue = tenantHeaderValue;
    }

    @Deprecated
    public void setUserCertificatePinning(boolean userCertificatePinning) {
        this.userCertificatePinning = userCertificatePinning;
    }

    public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
        isVoiceRecognitionEnabled = voiceRecognitionEnabled;
    }

    public void setWriteLogsToFile(boolean writeLogsToFile) {
        this.writeLogsToFile = writeLogsToFile;
    }

    /**
     * Each constant carries an uppercase text value, which stringValueOf() matches when turning
     * text back into a constant.
     */
    public enum PinningMode {
        Certificate("CERTIFICATE"),
        PublicKey("PUBLICKEY"),
        None("NONE");

        /**
         * Text form of the constant, as returned by getValue() and matched by stringValueOf().
         */
        private final String value;

        PinningMode(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and compares with case-sensitive equals. For
         * example, "PUBLICKEY" gives PublicKey, while "publickey", an unknown string or null gives
         * None, because equals(null) is false.
         */
        public static PinningMode stringValueOf(String value) {
            for (PinningMode enumValue : PinningMode.values()) {
                if (enumValue.getValue().equals(value)) {
                    return enumValue;
                }
            }

            // Any text that does not match a constant falls back to None rather than throwing.
            return PinningMode.None;
        }

        public String getValue() {
            return value;
        }
    }
}
