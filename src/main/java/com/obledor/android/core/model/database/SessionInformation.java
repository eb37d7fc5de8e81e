/*
 * Keeps the app's session and configuration values in one lazily created, process-wide instance.
 * Callers reach it through getSingleton and read or change it through per-value getters and
 * setters. writeToBundle copies the instance's fields into an Android Bundle under the string keys
 * from BundleKey. loadFromBundle reads the same keys back into the singleton and then rebuilds the
 * cache database helper, so the two methods must match key for key and type for type. A few
 * accessors store nothing here and delegate to other classes, and some setters trim or gate their
 * input before storing it.
 */
package com.obledor.android.core.model.database;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixSubscriptionData;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.userEngagementHub.UEHConfiguration;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.cache.CacheDatabaseHelper;

import okhttp3.Interceptor;

import app.login.SelectProfileModel;

/**
 * Only one instance ever holds these values, because the constructor is private and getSingleton
 * creates it once. Only that creation is locked. The getters, setters and the two Bundle methods
 * read and write plain fields and take no lock of their own.
 */
public class SessionInformation {

    private static final String TAG = "SessionInformation";
    private static final String PROFILE_PICTURE_TEMP = "profile_%s_picture_temp.png";

    /**
     * Declared volatile so that a thread which sees a non-null reference in the unlocked first
     * check of getSingleton also sees the fully constructed object. Double-checked creation
     * depends on this.
     */
    private static volatile SessionInformation sessionInformation;

    /**
     * Maps each saved value to the String key used for it in the Bundle. Every key shares the
     * sessionInformation_ prefix, which keeps these entries apart from other keys placed in the
     * same Bundle. The strings, not the constant names, are what get stored. If a string changes,
     * a Bundle written earlier no longer restores that value, and loadFromBundle gets the Bundle
     * default for it instead: null, false or 0.
     */
    public enum BundleKey {
        Menus("sessionInformation_menus"),
        MenusFlatList("sessionInformation_menusFlatList"),
        ConfigsIds("sessionInformation_configsIds"),
        UserProfiles("sessionInformation_userProfiles"),
        IsSingleProfile("sessionInformation_isSingleProfile"),
        TransactionConfigurationItems("sessionInformation_transactionConfigurationItems"),
        CustomerName("sessionInformation_customerName"),
        Username("sessionInformation_username"),
        CustomerId("sessionInformation_customerId"),
        WidgetActionId("sessionInformation_widgetActionId"),
        LanguageRegionDefinition("sessionInformation_languageRegionDefinition"),
        ProjectEndpoint("sessionInformation_projectEndpoint"),
        DefaultLanguageRegionDefinition("sessionInformation_defaultLanguageRegionDefinition"),
        AppName("sessionInformation_appName"),
        RsaPublicKey("sessionInformation_RsaPublicKey"),
        ReadTimeout("sessionInformation_readTimeout"),
        ConnectionTimeout("sessionInformation_connectionTimeout"),
        DatabaseName("sessionInformation_databaseName"),
        DataBaseVersion("sessionInformation_dataBaseVersion"),
        ConsumeOfflineData("sessionInformation_consumeOfflineData"),
        AuthCredentialType("sessionInformation_authCredentialType"),
        RecordCommsForOfflineUse("sessionInformation_recordCommsForOfflineUse"),
        MultiStepLoginEnabled("sessionInformation_multiStepLoginEnabled"),
        QuestionsLoginEnabled("sessionInformation_questionsLoginEnabled"),
        QuestionsPasswordRecoveryEnabled("sessionInformation_questionsPasswordRecoveryEnabled"),
        IsCorporate("sessionInformation_isCorporate"),
        AliasType("sessionInformation_aliasType"),
        MaxLogsSendSimultaneous("sessionInformation_maxLogsSendSimultaneous"),
        GoogleProjectNumber("sessionInformation_googleProjectNumber"),
        OpenFromWidgets("sessionInformation_openFromWidgets"),
        FavouriteFromWidgets("sessionInformation_favouriteFromWidgets"),
        CheckUserSecurityQuestionStatusResult("sessionInformation_checkUserSecurityQuestionStatusResult"),
        UserCertificatePinning("sessionInformation_userCertificatePinning"),
        Server("sessionInformation_server"),
        LoginAccounts("sessionInformation_loginAccounts"),
        AvoidEncryptionUrls("sessionInformation_avoidEncryptionUrls"),
        BypassSelfSignedCA("sessionInformation_bypassSelfSignedCA"),
        ShouldCheckFingerPrintChanges("sessionInformation_shouldCheckFingerPrintChanges"),
        ShouldCheckDebuggable("sessionInformation_shouldCheckDebuggable"),
        ShouldCheckEmulatorDetection("sessionInformation_shouldCheckEmulatorDetection"),
        AliasAvailableCredentialsOutput("sessionInformation_aliasAvailableCredentialsOutput"),
        EncryptKeyText("sessionInformation_encryptKeyText"),
        ShouldDisplayCart("sessionInformation_shouldDisplayCart"),
        DefaultLoginCredentialType("sessionInformation_defaultLoginCredentialType"),
        MainLoyaltyCardCategory("sessionInformation_mainLoyaltyCardCategory"),
        IsFingerprintEnabled("sessionInformation_isFingerprintEnabled"),
        IsFacialRecognitionEnabled("sessionInformation_isFacialRecognitionEnabled"),
        IsVoiceRecognitionEnabled("sessionInformation_isVoiceRecognitionEnabled"),
        IsFirstLogin("sessionInformation_isFirstLogin"),
        ShouldCheckPackageInstaller("sessionInformation_shouldCheckPackageInstaller"),
        AppStorePackageName("sessionInformation_appStorePackageName"),
        ShouldCheckAppSignature("sessionInformation_shouldCheckAppSignature"),
        AppSignatureKey("sessionInformation_appSignatureKey"),
        GarlaNixData("sessionInformation_garlaNixData"),
        KeyGenUserAuthenticationValidityDurationSeconds("sessionInformation_keyGenUserAuthenticationValidityDurationSeconds"),
        WriteLogsToFile("sessionInformation_writeLogsToFile"),
        SendLogsToMonitoring("sessionInformation_sendLogsToMonitoring"),
        CustomInterceptor("sessionInformation_customInterceptor"),
        UserHasProducts("sessionInformation_userHasProducts"),
        HasPassedDashboardOnce("sessionInformation_hasPassedDashboardOnce"),
        CartCounter("sessionInformation_cartCounter"),
        MessagesCounter("sessionInformation_messagesCounter"),
        OAuthEnable("sessionInformation_oauthEnable"),
        OAuthIdentityBaseUrl("sessionInformation_oauthIdentityBaseUrl"),
        IsOtherUserLogin("sessionInformation_isOtherUserLogin"),
        OpenBankRedirectCallbackUrl("sessionInformation_openBankRedirectCallbackUrl"),
        CustomExtraHeaders("sessionInformation_customExtraHeaders"),
        OpenFromPushNotifications("sessionInformation_openFromPushNotifications"),
        PushNotificationInternalLink("sessionInformation_pushNotificationInternalLink"),
        SurveyRequestedInfoList("sessionInformation_surveyRequestedInfoList"),
        DashboardSinglePopUpCalled("sessionInformation_dashboardSinglePopUpCalled"),
        UEHConfiguration("sessionInformation_uehConfiguration"),
        AppLocales("sessionInformation_appLocales");

        /**
         * The key text handed to the Bundle. The constructor below sets it once, and it is read
         * only through getKey.
         */
        private String value;

        BundleKey(String value) {
            this.value = value;
        }

        /**
         * Static lookup used by writeToBundle and loadFromBundle. For example,
         * getKey(BundleKey.Menus) gives sessionInformation_menus.
         */
        public static String getKey(BundleKey key) {
            return key.value;
        }
    }

    /**
     * The nested menu list and the flat menu list are stored independently. Setting one does not
     * update the other, so a change to one is not reflected in the other.
     */
    private ArrayList<MobileMenu> menus;
    private ArrayList<MobileMenu> menusFlatList;
    /**
     * Saved with putIntegerArrayList, so it holds Integer elements. It is restored as an
     * ArrayList<Integer>, or as null when the key is absent.
     */
    private ArrayList<Integer> configsIds;

    /**
     * Starts as true on a fresh instance. loadFromBundle uses getBoolean without a default, so a
     * Bundle lacking this key restores it as false.
     */
    private boolean isSingleProfile = true;

    /**
     * setUserProfiles stores a copy of the list it is given. loadFromBundle instead assigns the
     * list taken from the Bundle directly.
     */
    private ArrayList<UserProfile> userProfiles;

    private ArrayList<TransactionConfigurationItem> transactionConfigurationItems;

    private String customerName;
    private String username;
    private String customerId;

    /**
     * Read and written through getActivityToOpenFromWidget and setActivityToOpenFromWidget, and
     * saved under the WidgetActionId key. The empty-string start value lasts only until a restore:
     * getString returns null for a missing key, so after loadFromBundle this field can be null.
     */
    private String widgetActionId = "";
    private LanguageRegionDefinition languageRegionDefinition;
    /**
     * Held without a trailing slash when set through setProjectEndpoint. loadFromBundle restores
     * the saved text as it is, which is already trimmed if it first came through that setter.
     */
    private String projectEndpoint;
    private LanguageRegionDefinition defaultLanguageRegionDefinition;
    private String appName;

    /**
     * Both timeouts are 0 on a fresh instance, and they are restored as 0 when the Bundle lacks
     * their keys.
     */
    private int readTimeout;
    private int connectionTimeout;
    private String databaseName;
    private int dataBaseVersion;

    /**
     * Not saved to the Bundle. getDatabaseHelper creates it on first use. initDatabaseHelper
     * replaces it with a new CacheDatabaseHelper, and loadFromBundle calls initDatabaseHelper at
     * its end.
     */
    private CacheDatabaseHelper databaseHelper = null;
    private boolean consumeOfflineData;
    /**
     * Nullable. writeToBundle stores null as -1 because a Bundle int cannot hold null.
     */
    private Integer authCredentialType;

    private boolean recordCommsForOfflineUse;
    private boolean multiStepLoginEnabled = false;
    private boolean questionsLoginEnabled = false;
    private boolean questionsPasswordRecoveryEnabled = false;
    private boolean isCorporate = false;
    /**
     * Nullable alias type. As with authCredentialType, a null value is written to the Bundle as
     * -1.
     */
    private Integer aliasType;
    private int maxLogsSendSimultaneous;
    private String googleProjectNumber;
    /**
     * Boxed Boolean starting as false. writeToBundle passes it to putBoolean, which unboxes it, so
     * it has to be non-null when the state is saved.
     */
    private Boolean openFromWidgets = false;
    /**
     * Same rule as openFromWidgets: it starts as false and must be non-null when writeToBundle
     * unboxes it.
     */
    private Boolean openFromPushNotifications = false;
    /**
     * Saved with putSerializable and cast back to Favourite on restore, so Favourite has to be
     * Serializable for the round trip.
     */
    private Favourite favouriteFromWidgets;
    /**
     * Starts as true. A restore from a Bundle without this key yields false, the getBoolean
     * default.
     */
    private boolean checkUserSecurityQuestionStatusResult = true;

    /**
     * Deprecated, yet both Bundle methods still write and read it under the UserCertificatePinning
     * key.
     */
    @Deprecated
    private boolean userCertificatePinning;
    private String server;
    private LoginAccounts loginAccounts;
    /**
     * Saved with putStringArrayList. Null is accepted and comes back as null.
     */
    private ArrayList<String> avoidEncryptionUrls;
    private AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput;

    private boolean shouldDisplayCart = false;
    /**
     * Starts as PASSWORD. In the Bundle it is held as the enum ordinal, with -1 for null. The
     * order of the CredentialType constants therefore decides which constant a saved number maps
     * back to.
     */
    private CredentialType defaultLoginCredentialType = CredentialType.PASSWORD;

    /**
     * No BundleKey exists for this flag, so neither Bundle method touches it. loadFromBundle
     * leaves the current in-memory value alone, and a newly created instance starts with false.
     */
    private boolean isUserLogged;
    private boolean bypassSelfSignedCA;
    private boolean shouldCheckFingerPrintChanges;
    private boolean shouldCheckDebuggable;
    private boolean shouldCheckEmulatorDetection;
    private LoyaltyCardCategory mainLoyaltyCardCategory;
    private boolean writeLogsToFile = false;
    private boolean sendLogsToMonitoring = false;
    /**
     * Saved only when the interceptor object also implements Serializable. Any other interceptor
     * is written as null and so comes back as null after a restore.
     */
    private Interceptor customInterceptor;

    /// BIOMETRICS
    private boolean isFingerprintEnabled;
    @Deprecated
    private boolean isFacialRecognitionEnabled;
    @Deprecated
    private boolean isVoiceRecognitionEnabled;

    private boolean isFirstLogin;

    private boolean shouldCheckPackageInstaller;
    /**
     * Set this before calling setShouldCheckPackageInstaller, because that setter's result depends
     * on whether this field is null at call time.
     */
    private String appStorePackageName;

    private boolean shouldCheckAppSignature;

    /**
     * Not in BundleKey, so it is neither saved nor restored. In a newly created instance it stays
     * null until setLoginResult is called.
     */
    private ResponseLogin.ResponseLoginResult loginResult;

    /**
     * Saved with putSerializable and cast back to GarlaNixSubscriptionData on restore.
     */
    private GarlaNixSubscriptionData garlaNixData;
    /**
     * Stored as a whole number of seconds. It is restored as 0 when the Bundle lacks the key.
     */
    private int keyGenUserAuthenticationValidityDurationSeconds;

    private boolean userHasProducts = false;

    /**
     * These two ids start at 1 and 2 and have no BundleKey. A restore into a new instance
     * therefore starts from these defaults again, not from values set later through their setters.
     */
    private int productSubscriptionOnBoardingId = 1;
    private int productSubscriptionAccountOpeningId = 2;
    private boolean hasPassedDashboardOnce = false;
    /**
     * Both counters are boxed and start at 0. writeToBundle stores null as -1 and any other value
     * as the number itself.
     */
    private Integer cartCounter = 0;
    private Integer messagesCounter = 0;

    private boolean oauthEnable = false;
    private String oauthIdentityBaseUrl;
    private boolean isOtherUserLogin = false;

    private String openBankRedirectCallbackUrl;

    private String pushNotificationInternalLink;

    /**
     * May be null until canRequestSurvey or saveRequestedSurvey creates it. loadFromBundle can
     * also set it back to null when the Bundle holds no list, and both survey methods then create
     * an empty list on their next call.
     */
    private ArrayList<SurveyRequestedInfo> surveyRequestedInfoList;
    private boolean dashboardSinglePopUpCalled = false;

    private UEHConfiguration uehConfiguration;
    /**
     * LanguageRegionDefinition is written as a Parcelable list here and as single Serializable
     * values in the two locale fields above. The type therefore has to support both forms for the
     * Bundle round trip.
     */
    private ArrayList<LanguageRegionDefinition> appLocales;

    /**
     * The HashMap type lets writeToBundle pass it straight to putSerializable. loadFromBundle
     * casts it back to HashMap<String, String>.
     */
    private HashMap<String, String> customExtraHeaders;

    /**
     * Throws once an instance exists, so any construction after the first fails. getSingleton
     * calls it only while the field is still null.
     */
    private SessionInformation() {
        if (sessionInformation != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * The null check runs outside the lock and is repeated inside it, so threads that both see
     * null still end up sharing a single instance.
     */
    public static SessionInformation getSingleton() {
        if (sessionInformation == null) {
            synchronized (SessionInformation.class) {
                if (sessionInformation == null) {
                    sessionInformation = new SessionInformation();
                }
            }
        }
        return sessionInformation;
    }

    public AliasAvailableCredentialsOutput getAliasAvailableCredentialsOutput() {
        return aliasAvailableCredentialsOutput;
    }

    public void setAliasAvailableCredentialsOutput(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
        this.aliasAvailableCredentialsOutput = aliasAvailableCredentialsOutput;
    }

    public boolean isOtherUserLogin() {
        return isOtherUserLogin;
    }

    public void setOtherUserLogin(boolean otherUserLogin) {
        isOtherUserLogin = otherUserLogin;
    }

    public ArrayList<Integer> getConfigsIds() {
        return configsIds;
    }

    public void setConfigsIds(ArrayList<Integer> configsIds) {
        this.configsIds = configsIds;
    }

    public ArrayList<MobileMenu> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<MobileMenu> menus) {
        this.menus = menus;
    }

    public ArrayList<MobileMenu> getMenusFlatList() {
        return menusFlatList;
    }

    public void setMenusFlatList(ArrayList<MobileMenu> menusFlatList) {
        this.menusFlatList = menusFlatList;
    }

    public ArrayList<TransactionConfigurationItem> getTransactionConfigurationItems() {
        return transactionConfigurationItems;
    }

    public void setTransactionConfigurationItems(ArrayList<TransactionConfigurationItem> transactionConfigurationItems) {
        this.transactionConfigurationItems = transactionConfigurationItems;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns widgetActionId. The accessor names differ from both the field name and the
     * WidgetActionId Bundle key.
     */
    public String getActivityToOpenFromWidget() {
        return widgetActionId;
    }

    public void setActivityToOpenFromWidget(String widgetActionId) {
        this.widgetActionId = widgetActionId;
    }

    public LanguageRegionDefinition getLanguageRegionDefinition() {
        return languageRegionDefinition;
    }

    public void setLanguageRegionDefinition(LanguageRegionDefinition languageRegionDefinition) {
        this.languageRegionDefinition = languageRegionDefinition;
    }

    public String getProjectEndpoint() {
        return projectEndpoint;
    }

    /**
     * Stores the value with one trailing slash removed. For example, "base/" is stored as "base"
     * and "base//" as "base/", since only a single slash is cut. Null and the empty string are
     * stored unchanged.
     */
    public void setProjectEndpoint(String projectEndpoint) {
        this.projectEndpoint = projectEndpoint;
        if (this.projectEndpoint != null) {
            if (this.projectEndpoint.length() > 0) {
                if (this.projectEndpoint.endsWith("/")) {
                    this.projectEndpoint = this.projectEndpoint.substring(0, this.projectEndpoint.length() - 1);
                }
            }
        }
    }

    public LanguageRegionDefinition getDefaultLanguageRegionDefinition() {
        return defaultLanguageRegionDefinition;
    }

    public void setDefaultLanguageRegionDefinition(LanguageRegionDefinition defaultLanguageRegionDefinition) {
        this.defaultLanguageRegionDefinition = defaultLanguageRegionDefinition;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public int getDataBaseVersion() {
        return dataBaseVersion;
    }

    public void setDataBaseVersion(int dataBaseVersion) {
        this.dataBaseVersion = dataBaseVersion;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    public boolean isConsumeOfflineData() {
        return consumeOfflineData;
    }

    public void setConsumeOfflineData(boolean consumeOfflineData) {
        this.consumeOfflineData = consumeOfflineData;
    }

    public boolean getMultiStepLoginEnabled() {
        return multiStepLoginEnabled;
    }

    public void setMultiStepLoginEnabled(boolean multiStepLoginEnabled) {
        this.multiStepLoginEnabled = multiStepLoginEnabled;
    }

    public boolean isRecordCommsForOfflineUse() {
        return recordCommsForOfflineUse;
    }

    public void setRecordCommsForOfflineUse(boolean recordCommsForOfflineUse) {
        this.recordCommsForOfflineUse = recordCommsForOfflineUse;
    }

    public boolean getIsCorporate() {
        return isCorporate;
    }

    public void setIsCorporate(boolean isCorporate) {
        this.isCorporate = isCorporate;
    }

    /**
     * Always replaces any existing helper with a new one. loadFromBundle relies on this to rebuild
     * the helper after a restore.
     */
    public void initDatabaseHelper() {
        this.databaseHelper = new CacheDatabaseHelper();
    }

    /**
     * Creates the helper on the first request when none exists yet, so callers get an instance
     * even if initDatabaseHelper was never called.
     */
    public CacheDatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null)
            this.initDatabaseHelper();

        return databaseHelper;
    }

    public int getMaxLogsSendSimultaneous() {
        return maxLogsSendSimultaneous;
    }

    public void setMaxLogsSendSimultaneous(int maxLogsSendSimultaneous) {
        this.maxLogsSendSimultaneous = maxLogsSendSimultaneous;
    }

    public String getGoogleProjectNumber() {
        return googleProjectNumber;
    }

    public void setGoogleProjectNumber(String googleProjectNumber) {
        this.googleProjectNumber = googleProjectNumber;
    }

    public Boolean getOpenFromWidgets() {
        return this.openFromWidgets;
    }

    public void setOpenFromWidgets(Boolean openFromWidgets) {
        this.openFromWidgets = openFromWidgets;
    }

    public Favourite getFavouriteFromWidgets() {
        return this.favouriteFromWidgets;
    }

    public void setFavouriteFromWidgets(Favourite favouriteFromWidgets) {
        this.favouriteFromWidgets = favouriteFromWidgets;
    }

    public boolean isCheckUserSecurityQuestionStatusResult() {
        return checkUserSecurityQuestionStatusResult;
    }

    public void setCheckUserSecurityQuestionStatusResult(boolean checkUserSecurityQuestionStatusResult) {
        this.checkUserSecurityQuestionStatusResult = checkUserSecurityQuestionStatusResult;
    }

    public boolean getQuestionsLoginEnabled() {
        return questionsLoginEnabled;
    }

    public void setQuestionsLoginEnabled(boolean questionsLoginEnabled) {
        this.questionsLoginEnabled = questionsLoginEnabled;
    }

    public boolean getQuestionsPasswordRecoveryEnabled() {
        return questionsPasswordRecoveryEnabled;
    }

    public void setQuestionsPasswordRecoveryEnabled(boolean questionsPasswordRecoveryEnabled) {
        this.questionsPasswordRecoveryEnabled = questionsPasswordRecoveryEnabled;
    }

    @Deprecated
    public boolean isUserCertificatePinning() {
        return userCertificatePinning;
    }

    @Deprecated
    public void setUserCertificatePinning(boolean userCertificatePinning) {
        this.userCertificatePinning = userCertificatePinning;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public LoginAccounts getLoginAccounts() {
        return loginAccounts;
    }

    public void setLoginAccounts(LoginAccounts loginAccounts) {
        this.loginAccounts = loginAccounts;
    }

    public ArrayList<String> getAvoidEncryptionUrls() {
        return avoidEncryptionUrls;
    }

    public void setAvoidEncryptionUrls(ArrayList<String> avoidEncryptionUrls) {
        this.avoidEncryptionUrls = avoidEncryptionUrls;
    }

    /**
     * Nothing is stored in this object for the selected profile. Each call asks
     * SelectProfileModel.loadLastProfile, so the result follows whatever that class has saved.
     */
    public UserProfile getUserProfileSelected() {
        return SelectProfileModel.loadLastProfile();
    }

    public ArrayList<UserProfile> getUserProfiles() {
        return userProfiles;
    }

    /**
     * Copies the elements into a new list, so later changes to the caller's list do not show up
     * here. A null argument makes addAll throw a NullPointerException.
     */
    public void setUserProfiles(ArrayList<UserProfile> userProfile) {
        userProfiles = new ArrayList<>();
        userProfiles.addAll(userProfile);
    }

    public boolean isSingleProfile() {
        return isSingleProfile;
    }

    public void setSingleProfile(boolean singleProfile) {
        isSingleProfile = singleProfile;
    }

    public boolean isFingerprintEnabled() {
        return isFingerprintEnabled;
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        isFingerprintEnabled = fingerprintEnabled;
    }

    @Deprecated
    public boolean isFacialRecognitionEnabled() {
        return isFacialRecognitionEnabled;
    }

    @Deprecated
    public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
        isFacialRecognitionEnabled = facialRecognitionEnabled;
    }

    @Deprecated
    public boolean isVoiceRecognitionEnabled() {
        return isVoiceRecognitionEnabled;
    }

    @Deprecated
    public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
        isVoiceRecognitionEnabled = voiceRecognitionEnabled;
    }

    public boolean isUserLogged() {
        return isUserLogged;
    }

    public void setIsUserLogged(boolean isUserLogged) {
        this.isUserLogged = isUserLogged;
    }

    /**
     * These four security check flags are restored from the Bundle like the rest. Each is false on
     * a fresh instance and when its key is missing.
     */
    public boolean isToBypassSelfSignedCA() { return bypassSelfSignedCA; }
    public void setBypassSelfSignedCA(boolean bypassSelfSignedCA) { this.bypassSelfSignedCA = bypassSelfSignedCA; }

    public boolean isShouldCheckFingerPrintChanges() { return shouldCheckFingerPrintChanges; }
    public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) { this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges; }

    public boolean isShouldCheckDebuggable() { return shouldCheckDebuggable; }
    public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) { this.shouldCheckDebuggable = shouldCheckDebuggable; }

    public boolean isShouldCheckEmulatorDetection() { return shouldCheckEmulatorDetection; }
    public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) { this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection; }


    /**
     * Not a stored flag. It asks ConfigData for the current pinning mode on every call and returns
     * true only for the Certificate and PublicKey modes. Any other mode, including null, gives
     * false, since the list holds just those two values.
     */
    public boolean isUsingCertificateValidation() {
        return Arrays.asList(CoreConfigurationObject.PinningMode.Certificate, CoreConfigurationObject.PinningMode.PublicKey)
                .contains(ConfigData.getPinningMode());
    }

    /********** Register Alias **********/
    public Integer getAliasType() {
        return aliasType;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }


    public boolean isShouldDisplayCart() {
        return shouldDisplayCart;
    }

    public void setShouldDisplayCart(boolean shouldDisplayCart) {
        this.shouldDisplayCart = shouldDisplayCart;
    }

    public CredentialType getDefaultLoginCredentialType() {
        return defaultLoginCredentialType;
    }

    public void setDefaultLoginCredentialType(CredentialType defaultLoginCredentialType) {
        this.defaultLoginCredentialType = defaultLoginCredentialType;
    }

    public LoyaltyCardCategory getMainLoyaltyCardCategory() { return mainLoyaltyCardCategory; }
    public void setMainLoyaltyCardCategory(LoyaltyCardCategory mainLoyaltyCardCategory) { this.mainLoyaltyCardCategory = mainLoyaltyCardCategory; }


    /**
     * The profile picture is not stored here or in the Bundle. This reads the picture held by
     * CustomLogin, and setProfilePicture below writes it there.
     */
    public Bitmap getProfilePicture() {
        return CustomLogin.getPicture();
    }

    public void setProfilePicture(Bitmap profilePicture) {
        CustomLogin.setPicture(profilePicture);
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public ArrayList<LanguageRegionDefinition> getAppLocales() {
        return appLocales;
    }

    public void setAppLocales(ArrayList<LanguageRegionDefinition> appLocales) {
        this.appLocales = appLocales;
    }

    public boolean isShouldCheckPackageInstaller() {
        return shouldCheckPackageInstaller;
    }

    /**
     * The result is computed once, at call time. Calling setAppStorePackageName afterwards does
     * not turn an earlier false into true, so set the package name first. A value restored by
     * loadFromBundle is assigned directly and skips this check.
     */
    public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
        // Only enabled when an app store package name is configured
        this.shouldCheckPackageInstaller = appStorePackageName != null && shouldCheckPackageInstaller;
    }

    public String getAppStorePackageName() {
        return appStorePackageName;
    }

    /**
     * Does not re-evaluate shouldCheckPackageInstaller. Only the next call to
     * setShouldCheckPackageInstaller takes the new name into account.
     */
    public void setAppStorePackageName(String appStorePackageNames) {
        this.appStorePackageName = appStorePackageNames;
    }

    public boolean isShouldCheckAppSignature() {
        return shouldCheckAppSignature;
    }

    /**
     * Forces the flag to false whenever the application instance reports no signature key, and
     * otherwise stores the argument. For example, passing true with a null key still stores false.
     * loadFromBundle restores the flag directly without this check.
     */
    public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
        this.shouldCheckAppSignature = CoreApplicationClass.getInstance().getSignatureKey() == null ? false : shouldCheckAppSignature;
    }

    public ResponseLogin.ResponseLoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(ResponseLogin.ResponseLoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public GarlaNixSubscriptionData getGarlaNixData() {
        return garlaNixData;
    }

    public void setGarlaNixData(GarlaNixSubscriptionData garlaNixData) {
        this.garlaNixData = garlaNixData;
    }

    public int getKeyGenUserAuthenticationValidityDurationSeconds() {
        return keyGenUserAuthenticationValidityDurationSeconds;
    }

    public void setKeyGenUserAuthenticationValidityDurationSeconds(int keyGenUserAuthenticationValidityDurationSeconds) {
        this.keyGenUserAuthenticationValidityDurationSeconds = keyGenUserAuthenticationValidityDurationSeconds;
    }

    public boolean isWriteLogsToFile() {
        return writeLogsToFile;
    }

    public void setWriteLogsToFile(boolean writeLogsToFile) {
        this.writeLogsToFile = writeLogsToFile;
    }

    public boolean isSendLogsToMonitoring() {
        return sendLogsToMonitoring;
    }

    public void setSendLogsToMonitoring(boolean sendLogsToMonitoring) {
        this.sendLogsToMonitoring = sendLogsToMonitoring;
    }

    public Interceptor getCustomInterceptor() {
        return customInterceptor;
    }

    public void setCustomInterceptor(Interceptor customInterceptor) {
        this.customInterceptor = customInterceptor;
    }

    public boolean isUserHasProducts() {
        return userHasProducts;
    }

    public void setUserHasProducts(boolean userHasProducts) {
        this.userHasProducts = userHasProducts;
    }

    public int getProductSubscriptionOnBoardingId() {
        return productSubscriptionOnBoardingId;
    }

    public void setProductSubscriptionOnBoardingId(int productSubscriptionOnBoardingId) {
        this.productSubscriptionOnBoardingId = productSubscriptionOnBoardingId;
    }

    public int getProductSubscriptionAccountOpeningId() {
        return productSubscriptionAccountOpeningId;
    }

    public void setProductSubscriptionAccountOpeningId(int productSubscriptionAccountOpeningId) {
        this.productSubscriptionAccountOpeningId = productSubscriptionAccountOpeningId;
    }

    public boolean isHasPassedDashboardOnce() {
        return hasPassedDashboardOnce;
    }

    public void setHasPassedDashboardOnce(boolean hasPassedDashboardOnce) {
        this.hasPassedDashboardOnce = hasPassedDashboardOnce;
    }

    public Integer getCartCounter() {
        return cartCounter;
    }

    public void setCartCounter(Integer cartCounter) {
        this.cartCounter = cartCounter;
    }

    public Integer getMessagesCounter() {
        return messagesCounter;
    }

    public void setMessagesCounter(Integer messagesCounter) {
        this.messagesCounter = messagesCounter;
    }

    public boolean isOauthEnable() {
        return oauthEnable;
    }

    public void setOauthEnable(boolean oauthEnable) {
        this.oauthEnable = oauthEnable;
    }

    public String getOauthIdentityBaseUrl() {
        return oauthIdentityBaseUrl;
    }

    public void setOauthIdentityBaseUrl(String oauthIdentityBaseUrl) {
        this.oauthIdentityBaseUrl = oauthIdentityBaseUrl;
    }

    public String getOpenBankRedirectCallbackUrl() {
        return openBankRedirectCallbackUrl;
    }

    public void setOpenBankRedirectCallbackUrl(String openBankRedirectCallbackUrl) {
        this.openBankRedirectCallbackUrl = openBankRedirectCallbackUrl;
    }

    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public void setCustomExtraHeaders(HashMap<String, String> customExtraHeaders) {
        this.customExtraHeaders = customExtraHeaders;
    }

    public Boolean getOpenFromPushNotifications() {
        return openFromPushNotifications;
    }

    public void setOpenFromPushNotifications(Boolean openFromPushNotifications) {
        this.openFromPushNotifications = openFromPushNotifications;
    }

    public String getPushNotificationInternalLink() {
        return pushNotificationInternalLink;
    }

    public void setPushNotificationInternalLink(String pushNotificationInternalLink) {
        this.pushNotificationInternalLink = pushNotificationInternalLink;
    }

    /**
     * Reports whether this survey has not yet been recorded in this session. The lookup uses
     * contains, so two SurveyRequestedInfo objects count as the same survey only if their equals
     * says so. The method creates the list when it is null, so the first call returns true.
     */
    public boolean canRequestSurvey(SurveyRequestedInfo surveyRequestedInfo) {
        if (surveyRequestedInfoList == null) {
            surveyRequestedInfoList = new ArrayList<>();
        }
        return !surveyRequestedInfoList.contains(surveyRequestedInfo);
    }

    /**
     * Appends without checking for duplicates, so calling this twice records the same survey
     * twice. Callers that want each survey once check canRequestSurvey first.
     */
    public void saveRequestedSurvey(SurveyRequestedInfo surveyRequestedInfo) {
        if (surveyRequestedInfoList == null) {
            surveyRequestedInfoList = new ArrayList<>();
        }
        surveyRequestedInfoList.add(surveyRequestedInfo);
    }

    public boolean isDashboardSinglePopUpCalled() {
        return dashboardSinglePopUpCalled;
    }

    public void setDashboardSinglePopUpCalled(boolean dashboardSinglePopUpCalled) {
        this.dashboardSinglePopUpCalled = dashboardSinglePopUpCalled;
    }

    /**
     * Starts a fresh, empty list and clears the single pop-up flag. Afterwards canRequestSurvey
     * returns true again for every survey.
     */
    public void resetDashboardPopUpInfo() {
        this.surveyRequestedInfoList = new ArrayList<>();
        this.dashboardSinglePopUpCalled = false;
    }

    public UEHConfiguration getUehConfiguration() {
        return uehConfiguration;
    }

    public void setUehConfiguration(UEHConfiguration uehConfiguration) {
        this.uehConfiguration = uehConfiguration;
    }

    /**
     * Copies every listed value from the Bundle into the singleton, overwriting the current fields
     * whether or not each key is present. Missing keys give the Bundle defaults: null for objects
     * and lists, false for booleans and 0 for ints. Values go straight into the fields, so setter
     * logic such as slash trimming, profile-list copying or the package-installer and
     * app-signature gates is not applied again.
     */
    public static void loadFromBundle(Bundle bundle) {
        SessionInformation sessionInformation = SessionInformation.getSingleton();
        sessionInformation.menus = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.Menus));
        sessionInformation.menusFlatList = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.MenusFlatList));
        sessionInformation.configsIds = bundle.getIntegerArrayList(BundleKey.getKey(BundleKey.ConfigsIds));
        sessionInformation.userProfiles = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.UserProfiles));
        // A missing key gives false here, not the true the field starts with.
        sessionInformation.isSingleProfile = bundle.getBoolean(BundleKey.getKey(BundleKey.IsSingleProfile));
        sessionInformation.transactionConfigurationItems = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.TransactionConfigurationItems));
        sessionInformation.customerName = bundle.getString(BundleKey.getKey(BundleKey.CustomerName));
        sessionInformation.username = bundle.getString(BundleKey.getKey(BundleKey.Username));
        sessionInformation.customerId = bundle.getString(BundleKey.getKey(BundleKey.CustomerId));
        // getString yields null when the key is missing, which replaces the empty-string default.
        sessionInformation.widgetActionId = bundle.getString(BundleKey.getKey(BundleKey.WidgetActionId));
        sessionInformation.languageRegionDefinition = (LanguageRegionDefinition) bundle.getSerializable(BundleKey.getKey(BundleKey.LanguageRegionDefinition));
        sessionInformation.projectEndpoint = bundle.getString(BundleKey.getKey(BundleKey.ProjectEndpoint));
        sessionInformation.defaultLanguageRegionDefinition = (LanguageRegionDefinition) bundle.getSerializable(BundleKey.getKey(BundleKey.DefaultLanguageRegionDefinition));
        sessionInformation.appName = bundle.getString(BundleKey.getKey(BundleKey.AppName));
        sessionInformation.readTimeout = bundle.getInt(BundleKey.getKey(BundleKey.ReadTimeout));
        sessionInformation.connectionTimeout = bundle.getInt(BundleKey.getKey(BundleKey.ConnectionTimeout));
        sessionInformation.databaseName = bundle.getString(BundleKey.getKey(BundleKey.DatabaseName));
        sessionInformation.dataBaseVersion = bundle.getInt(BundleKey.getKey(BundleKey.DataBaseVersion));
        sessionInformation.consumeOfflineData = bundle.getBoolean(BundleKey.getKey(BundleKey.ConsumeOfflineData));
        sessionInformation.authCredentialType = bundle.getInt(BundleKey.getKey(BundleKey.AuthCredentialType));
        sessionInformation.recordCommsForOfflineUse = bundle.getBoolean(BundleKey.getKey(BundleKey.RecordCommsForOfflineUse));
        sessionInformation.multiStepLoginEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.MultiStepLoginEnabled));
        sessionInformation.questionsLoginEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.QuestionsLoginEnabled));
        sessionInformation.questionsPasswordRecoveryEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.QuestionsPasswordRecoveryEnabled));
        sessionInformation.isCorporate = bundle.getBoolean(BundleKey.getKey(BundleKey.IsCorporate));
        sessionInformation.aliasType = bundle.getInt(BundleKey.getKey(BundleKey.AliasType));
        sessionInformation.maxLogsSendSimultaneous = bundle.getInt(BundleKey.getKey(BundleKey.MaxLogsSendSimultaneous));
        sessionInformation.googleProjectNumber = bundle.getString(BundleKey.getKey(BundleKey.GoogleProjectNumber));
        // getBoolean returns a primitive that is boxed into the Boolean field, so after a restore
        // this field is never null.
        sessionInformation.openFromWidgets = bundle.getBoolean(BundleKey.getKey(BundleKey.OpenFromWidgets));
        sessionInformation.favouriteFromWidgets = (Favourite) bundle.getSerializable(BundleKey.getKey(BundleKey.FavouriteFromWidgets));
        sessionInformation.checkUserSecurityQuestionStatusResult = bundle.getBoolean(BundleKey.getKey(BundleKey.CheckUserSecurityQuestionStatusResult));
        sessionInformation.userCertificatePinning = bundle.getBoolean(BundleKey.getKey(BundleKey.UserCertificatePinning));
        sessionInformation.server = bundle.getString(BundleKey.getKey(BundleKey.Server));
        sessionInformation.loginAccounts = (LoginAccounts) bundle.getSerializable(BundleKey.getKey(BundleKey.LoginAccounts));
        sessionInformation.avoidEncryptionUrls = bundle.getStringArrayList(BundleKey.getKey(BundleKey.AvoidEncryptionUrls));
        sessionInformation.bypassSelfSignedCA = bundle.getBoolean(BundleKey.getKey(BundleKey.BypassSelfSignedCA));
        sessionInformation.shouldCheckFingerPrintChanges = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldCheckFingerPrintChanges));
        sessionInformation.shouldCheckDebuggable = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldCheckDebuggable));
        sessionInformation.shouldCheckEmulatorDetection = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldCheckEmulatorDetection));
        sessionInformation.aliasAvailableCredentialsOutput = (AliasAvailableCredentialsOutput) bundle.getSerializable(BundleKey.getKey(BundleKey.AliasAvailableCredentialsOutput));
        sessionInformation.shouldDisplayCart = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldDisplayCart));
        // The int holds the ordinal written by writeToBundle, so 1 maps back to
        // CredentialType.values()[1] and -1 means null. A Bundle without this key yields 0 and so
        // the first constant, not null.
        int defaultLoginCredentialTypeIndex = bundle.getInt(BundleKey.getKey(BundleKey.DefaultLoginCredentialType));
        sessionInformation.defaultLoginCredentialType = (defaultLoginCredentialTypeIndex == -1)
                ? null
                : CredentialType.values()[defaultLoginCredentialTypeIndex];
        sessionInformation.mainLoyaltyCardCategory = (LoyaltyCardCategory) bundle.getSerializable(BundleKey.getKey(BundleKey.MainLoyaltyCardCategory));
        sessionInformation.isFingerprintEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.IsFingerprintEnabled));
        sessionInformation.isFacialRecognitionEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.IsFacialRecognitionEnabled));
        sessionInformation.isVoiceRecognitionEnabled = bundle.getBoolean(BundleKey.getKey(BundleKey.IsVoiceRecognitionEnabled));
        sessionInformation.isFirstLogin = bundle.getBoolean(BundleKey.getKey(BundleKey.IsFirstLogin));
        sessionInformation.shouldCheckPackageInstaller = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldCheckPackageInstaller));
        sessionInformation.appStorePackageName = bundle.getString(BundleKey.getKey(BundleKey.AppStorePackageName));
        sessionInformation.shouldCheckAppSignature = bundle.getBoolean(BundleKey.getKey(BundleKey.ShouldCheckAppSignature));
        sessionInformation.garlaNixData = (GarlaNixSubscriptionData) bundle.getSerializable(BundleKey.getKey(BundleKey.GarlaNixData));
        sessionInformation.keyGenUserAuthenticationValidityDurationSeconds = bundle.getInt(BundleKey.getKey(BundleKey.KeyGenUserAuthenticationValidityDurationSeconds));
        sessionInformation.writeLogsToFile = bundle.getBoolean(BundleKey.getKey(BundleKey.WriteLogsToFile));
        sessionInformation.sendLogsToMonitoring = bundle.getBoolean(BundleKey.getKey(BundleKey.SendLogsToMonitoring));
        // Comes back null when writeToBundle found an interceptor that was not Serializable.
        sessionInformation.customInterceptor = (Interceptor) bundle.getSerializable(BundleKey.getKey(BundleKey.CustomInterceptor));
        sessionInformation.userHasProducts = bundle.getBoolean(BundleKey.getKey(BundleKey.UserHasProducts));
        sessionInformation.hasPassedDashboardOnce = bundle.getBoolean(BundleKey.getKey(BundleKey.HasPassedDashboardOnce));
        // The getInt result is boxed into the Integer counter, and a missing key gives 0.
        sessionInformation.cartCounter = bundle.getInt(BundleKey.getKey(BundleKey.CartCounter));
        sessionInformation.messagesCounter = bundle.getInt(BundleKey.getKey(BundleKey.MessagesCounter));
        sessionInformation.dashboardSinglePopUpCalled = bundle.getBoolean(BundleKey.getKey(BundleKey.DashboardSinglePopUpCalled));
        sessionInformation.customExtraHeaders = (HashMap<String, String>) bundle.getSerializable(BundleKey.getKey(BundleKey.CustomExtraHeaders));
        sessionInformation.oauthEnable = bundle.getBoolean(BundleKey.getKey(BundleKey.OAuthEnable));
        sessionInformation.oauthIdentityBaseUrl = bundle.getString(BundleKey.getKey(BundleKey.OAuthIdentityBaseUrl));
        sessionInformation.isOtherUserLogin = bundle.getBoolean(BundleKey.getKey(BundleKey.IsOtherUserLogin));
        sessionInformation.openBankRedirectCallbackUrl = bundle.getString(BundleKey.getKey(BundleKey.OpenBankRedirectCallbackUrl));
        sessionInformation.openFromPushNotifications = bundle.getBoolean(BundleKey.getKey(BundleKey.OpenFromPushNotifications));
        sessionInformation.pushNotificationInternalLink = bundle.getString(BundleKey.getKey(BundleKey.PushNotificationInternalLink));
        // Null when the Bundle holds no list. The survey methods recreate the list on demand.
        sessionInformation.surveyRequestedInfoList = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.SurveyRequestedInfoList));
        sessionInformation.uehConfiguration = (UEHConfiguration) bundle.getSerializable(BundleKey.getKey(BundleKey.UEHConfiguration));
        sessionInformation.appLocales = bundle.getParcelableArrayList(BundleKey.getKey(BundleKey.AppLocales));

        // Always builds a new cache helper once the fields are set, discarding any helper from
        // before the restore.
        sessionInformation.initDatabaseHelper();

    }

    /**
     * Saves the singleton's fields into the given Bundle under the BundleKey strings.
     * loadFromBundle reads the same keys back with matching getter types. Nullable Integer fields
     * are written as -1 when null, the credential-type enum as its ordinal, and the interceptor
     * only if it is Serializable. Fields without a BundleKey are not written, among them
     * isUserLogged, loginResult, the database helper and the product subscription ids.
     */
    public static void writeToBundle(Bundle bundle) {
        SessionInformation sessionInformation = SessionInformation.getSingleton();
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.Menus), sessionInformation.menus);
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.MenusFlatList), sessionInformation.menusFlatList);
        bundle.putIntegerArrayList(BundleKey.getKey(BundleKey.ConfigsIds), sessionInformation.configsIds);
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.UserProfiles), sessionInformation.userProfiles);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsSingleProfile), sessionInformation.isSingleProfile);
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.TransactionConfigurationItems), sessionInformation.transactionConfigurationItems);
        bundle.putString(BundleKey.getKey(BundleKey.CustomerName), sessionInformation.customerName);
        bundle.putString(BundleKey.getKey(BundleKey.Username), sessionInformation.username);
        bundle.putString(BundleKey.getKey(BundleKey.CustomerId), sessionInformation.customerId);
        bundle.putString(BundleKey.getKey(BundleKey.WidgetActionId), sessionInformation.widgetActionId);
        bundle.putSerializable(BundleKey.getKey(BundleKey.LanguageRegionDefinition), sessionInformation.languageRegionDefinition);
        bundle.putString(BundleKey.getKey(BundleKey.ProjectEndpoint), sessionInformation.projectEndpoint);
        bundle.putSerializable(BundleKey.getKey(BundleKey.DefaultLanguageRegionDefinition), sessionInformation.defaultLanguageRegionDefinition);
        bundle.putString(BundleKey.getKey(BundleKey.AppName), sessionInformation.appName);
        bundle.putInt(BundleKey.getKey(BundleKey.ReadTimeout), sessionInformation.readTimeout);
        bundle.putInt(BundleKey.getKey(BundleKey.ConnectionTimeout), sessionInformation.connectionTimeout);
        bundle.putString(BundleKey.getKey(BundleKey.DatabaseName), sessionInformation.databaseName);
        bundle.putInt(BundleKey.getKey(BundleKey.DataBaseVersion), sessionInformation.dataBaseVersion);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ConsumeOfflineData), sessionInformation.consumeOfflineData);
        // A Bundle int cannot be null, so -1 marks an absent credential type: null is stored as
        // -1, and 3 as 3.
        bundle.putInt(BundleKey.getKey(BundleKey.AuthCredentialType), sessionInformation.authCredentialType == null ? -1 : sessionInformation.authCredentialType);
        bundle.putBoolean(BundleKey.getKey(BundleKey.RecordCommsForOfflineUse), sessionInformation.recordCommsForOfflineUse);
        bundle.putBoolean(BundleKey.getKey(BundleKey.MultiStepLoginEnabled), sessionInformation.multiStepLoginEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.QuestionsLoginEnabled), sessionInformation.questionsLoginEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.QuestionsPasswordRecoveryEnabled), sessionInformation.questionsPasswordRecoveryEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsCorporate), sessionInformation.isCorporate);
        // Uses the same -1 marker for a null alias type.
        bundle.putInt(BundleKey.getKey(BundleKey.AliasType), sessionInformation.aliasType == null ? -1 : sessionInformation.aliasType);
        bundle.putInt(BundleKey.getKey(BundleKey.MaxLogsSendSimultaneous), sessionInformation.maxLogsSendSimultaneous);
        bundle.putString(BundleKey.getKey(BundleKey.GoogleProjectNumber), sessionInformation.googleProjectNumber);
        // putBoolean unboxes openFromWidgets here, which throws a NullPointerException if the
        // field was set to null.
        bundle.putBoolean(BundleKey.getKey(BundleKey.OpenFromWidgets), sessionInformation.openFromWidgets);
        bundle.putSerializable(BundleKey.getKey(BundleKey.FavouriteFromWidgets), sessionInformation.favouriteFromWidgets);
        bundle.putBoolean(BundleKey.getKey(BundleKey.CheckUserSecurityQuestionStatusResult), sessionInformation.checkUserSecurityQuestionStatusResult);
        bundle.putBoolean(BundleKey.getKey(BundleKey.UserCertificatePinning), sessionInformation.userCertificatePinning);
        bundle.putString(BundleKey.getKey(BundleKey.Server), sessionInformation.server);
        bundle.putSerializable(BundleKey.getKey(BundleKey.LoginAccounts), sessionInformation.loginAccounts);
        bundle.putStringArrayList(BundleKey.getKey(BundleKey.AvoidEncryptionUrls), sessionInformation.avoidEncryptionUrls);
        bundle.putBoolean(BundleKey.getKey(BundleKey.BypassSelfSignedCA), sessionInformation.bypassSelfSignedCA);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldCheckFingerPrintChanges), sessionInformation.shouldCheckFingerPrintChanges);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldCheckDebuggable), sessionInformation.shouldCheckDebuggable);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldCheckEmulatorDetection), sessionInformation.shouldCheckEmulatorDetection);
        bundle.putSerializable(BundleKey.getKey(BundleKey.AliasAvailableCredentialsOutput), sessionInformation.aliasAvailableCredentialsOutput);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldDisplayCart), sessionInformation.shouldDisplayCart);
        // Stores the enum's position rather than the constant itself, and null as -1.
        // loadFromBundle maps -1 back to null and any other number to values()[n].
        bundle.putInt(BundleKey.getKey(BundleKey.DefaultLoginCredentialType), sessionInformation.defaultLoginCredentialType == null
                ? -1
                : sessionInformation.defaultLoginCredentialType.ordinal());
        bundle.putSerializable(BundleKey.getKey(BundleKey.MainLoyaltyCardCategory), sessionInformation.mainLoyaltyCardCategory);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsFingerprintEnabled), sessionInformation.isFingerprintEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsFacialRecognitionEnabled), sessionInformation.isFacialRecognitionEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsVoiceRecognitionEnabled), sessionInformation.isVoiceRecognitionEnabled);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsFirstLogin), sessionInformation.isFirstLogin);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldCheckPackageInstaller), sessionInformation.shouldCheckPackageInstaller);
        bundle.putString(BundleKey.getKey(BundleKey.AppStorePackageName), sessionInformation.appStorePackageName);
        bundle.putBoolean(BundleKey.getKey(BundleKey.ShouldCheckAppSignature), sessionInformation.shouldCheckAppSignature);
        bundle.putSerializable(BundleKey.getKey(BundleKey.GarlaNixData), sessionInformation.garlaNixData);
        bundle.putInt(BundleKey.getKey(BundleKey.KeyGenUserAuthenticationValidityDurationSeconds), sessionInformation.keyGenUserAuthenticationValidityDurationSeconds);
        bundle.putBoolean(BundleKey.getKey(BundleKey.WriteLogsToFile), sessionInformation.writeLogsToFile);
        bundle.putBoolean(BundleKey.getKey(BundleKey.SendLogsToMonitoring), sessionInformation.sendLogsToMonitoring);
        // putSerializable needs a Serializable value, so a non-Serializable interceptor is written
        // as null instead of the object.
        bundle.putSerializable(BundleKey.getKey(BundleKey.CustomInterceptor), sessionInformation.customInterceptor instanceof java.io.Serializable ? (java.io.Serializable) sessionInformation.customInterceptor : null);
        bundle.putBoolean(BundleKey.getKey(BundleKey.UserHasProducts), sessionInformation.userHasProducts);
        bundle.putBoolean(BundleKey.getKey(BundleKey.HasPassedDashboardOnce), sessionInformation.hasPassedDashboardOnce);
        // Null counters are written as -1, as with the Integer fields above, and any other count
        // as itself.
        bundle.putInt(BundleKey.getKey(BundleKey.CartCounter), sessionInformation.cartCounter == null ? -1 : sessionInformation.cartCounter);
        bundle.putInt(BundleKey.getKey(BundleKey.MessagesCounter), sessionInformation.messagesCounter == null ? -1 : sessionInformation.messagesCounter);
        bundle.putBoolean(BundleKey.getKey(BundleKey.DashboardSinglePopUpCalled), sessionInformation.dashboardSinglePopUpCalled);
        bundle.putSerializable(BundleKey.getKey(BundleKey.CustomExtraHeaders), sessionInformation.customExtraHeaders);
        bundle.putBoolean(BundleKey.getKey(BundleKey.OAuthEnable), sessionInformation.oauthEnable);
        bundle.putString(BundleKey.getKey(BundleKey.OAuthIdentityBaseUrl), sessionInformation.oauthIdentityBaseUrl);
        bundle.putBoolean(BundleKey.getKey(BundleKey.IsOtherUserLogin), sessionInformation.isOtherUserLogin);
        bundle.putString(BundleKey.getKey(BundleKey.OpenBankRedirectCallbackUrl), sessionInformation.openBankRedirectCallbackUrl);
        // Unboxed like openFromWidgets, so this field must be non-null when saving.
        bundle.putBoolean(BundleKey.getKey(BundleKey.OpenFromPushNotifications), sessionInformation.openFromPushNotifications);
        bundle.putString(BundleKey.getKey(BundleKey.PushNotificationInternalLink), sessionInformation.pushNotificationInternalLink);
        // A null list is accepted here and is read back as null, which the survey methods handle
        // by creating a new list.
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.SurveyRequestedInfoList), sessionInformation.surveyRequestedInfoList);
        bundle.putSerializable(BundleKey.getKey(BundleKey.UEHConfiguration), sessionInformation.uehConfiguration);
        bundle.putParcelableArrayList(BundleKey.getKey(BundleKey.AppLocales), sessionInformation.appLocales);
    }
}
