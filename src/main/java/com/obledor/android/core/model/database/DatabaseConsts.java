/*
 * Holds the string names the database layer shares: the database name and version, table and
 * column names, and keys for stored entries. DataCacheData builds its SQL from TABLE_DATA_CACHE
 * and its three column constants and looks rows up by the DATA_CACHE_* and list keys, so these
 * values are stored data rather than labels. Changing a value leaves rows written under the old
 * one out of reach of every lookup that uses the new one.
 */
package com.obledor.android.core.model.database;

public class DatabaseConsts {
    public static final String DATABASE_NAME = "obledor_demo";
    public static final int DATABASE_VERSION = 11;

    /**
     * CONFIG_KEY and CONFIG_VALUE are grouped under TABLE_CONFIG here; that pairing rests only on
     * their place in this class, not on anything the code enforces.
     */
    public static final String TABLE_CONFIG = "config";
    public static final String CONFIG_KEY = "key";
    public static final String CONFIG_VALUE = "value";

    /**
     * The CUSTOM_LOGIN_* column names sit under TABLE_CUSTOM_LOGIN in the same way.
     */
    public static final String TABLE_CUSTOM_LOGIN = "customLogin";
    public static final String CUSTOM_LOGIN_ID = "id";
    public static final String CUSTOM_LOGIN_USERNAME = "username";
    public static final String CUSTOM_LOGIN_CONTRACT_NUMBER = "contractNumber";
    public static final String CUSTOM_LOGIN_IMAGE_PROFILE = "imageProfile";

    public static final String CONFIG_KEY_COUNTRY = "country";
    public static final String CONFIG_KEY_DATE_FORMAT = "dateFormat";
    public static final String CONFIG_KEY_VARIANT = "variant";
    public static final String CONFIG_KEY_LANGUAGE = "language";
    public static final String CONFIG_KEY_ENDPOINT = "endpoint";
    public static final String CONFIG_KEY_IDS_ENDPOINT = "idsEndpoint";
    public static final String CONFIG_KEY_CURRENCY_THOUSANDS_SEPEARTORS = "thousandsSeparator";
    public static final String CONFIG_KEY_CURRENCY_DECIMAL_SEPEARTOR = "decimalSeparator";
    public static final String CONFIG_KEY_CURRENCY_SYMBOL = "currencySymbol";
    public static final String CONFIG_KEY_CURRENCY_DECIMAL_PLACES = "decimalPlaces";
    public static final String CONFIG_KEY_CURRENCY_SYMBOL_POSITION = "currencySymbolPosition";
    public static final String CONFIG_KEY_CURRENCY_DEFAULT = "currencyDefault";
    public static final String CONFIG_KEY_CURRENCY_NEGATIVE_SIGN_POSITION = "negativeSignPosition";
    public static final String CONFIG_KEY_MENU_IMAGE_PATH = "menuImgPath";

    public static final String CONFIG_IS_DEVICE_ID_FROM_PHONE = "isDeviceIdFromPhone";
    public static final String CONFIG_DEVICEID = "accountPublicDeviceID";
    public static final String CONFIG_INTERACTIONID = "accountPublicInteractionID";
    public static final String CONFIG_TENANT_HEADER_VALUE = "tenantHeaderValue";
    public static final String CONFIG_ACCOUNT_TOKEN = "accountPublicDataToken";
    public static final String CONFIG_IS_USER_LOGGED = "isUserLogged";
    public static final String COOKIES_LIST = "cookiesList";

    public static final String CONFIG_PUSH_TOKEN = "pushToken";

    public static final String SHOW_RELEASE_NOTES = "showReleaseNotes";
    public static final String RELEASE_NOTES_APP_VERSION = "releaseNotesAppVersion";
    public static final String CONFIG_CORE_VERSION = "currentCoreVersion";
    public static final String CONFIG_IS_LOCALE_CHANGED_BY_GLOBALIZATION = "isLocaleChangedByGlobalization";
    public static final String CONFIG_ACCESS_CODE_TYPE_SMS = "accessCodeTypesSms";
    public static final String CONFIG_ACCESS_CODE_TYPE_MATRIZ = "accessCodeTypesMatriz";
    public static final String CONFIG_CUSTOMER_DATA_ID = "customerDataId";
    public static final String CONFIG_MIN_CHARS_TO_MASK = "minCharsToMask";
    public static final String CONFIG_USE_LEGACY_KEYSTORE_KEYS = "useLegacyKeystoreKeys";
    public static final String CONFIG_IS_ENCRYPT_BODY_ENABLED = "isEncryptBodyEnabled";
    public static final String CONFIG_IS_ENCRYPT_LOGS_CONTENT_ENABLED = "isEncryptLogsContentEnabled";
    public static final String CONFIG_IS_WATCH_ENABLED = "isWatchEnabled";
    public static final String CONFIG_IS_FAVOURITES_WIDGET_ENABLED = "isFavouritesWidgetEnabled";
    public static final String CONFIG_IS_PRODUCTS_WIDGET_ENABLED = "isProductsWidgetEnabled";

    public static final String CONFIG_JALROTRA_CODE = "jalrotraCode";

    /**
     * Though grouped with config keys, DataCacheData uses DATA_CACHE_CULTURE_SETTINGS and
     * DATA_CACHE_CURRENCY_SETTINGS as keys into the cache table, for the culture settings list and
     * the currency map.
     */
    public static final String DATA_CACHE_CULTURE_SETTINGS = "CultureSettings";
    public static final String DATA_CACHE_DATE_AND_TIME_PATTERNS = "DateAndTimePatterns";
    public static final String DATA_CACHE_NUMBER_PATTERNS = "NumberPatterns";
    public static final String DATA_CACHE_CURRENCY_SETTINGS = "CurrencySettings";
    public static final String DATA_CACHE_CURRENCY_PATTERNS = "CurrencyPatterns";
    public static final String DATA_CACHE_SYSTEM_PRODUCTS_WIDGET = "SystemProductsWidget";

    public static final String CONFIG_OAUTH_CLIENT_ID = "oauthClientId";
    public static final String CONFIG_OAUTH_CLIENT_SECRET = "oauthClientSecret";
    public static final String CONFIG_OAUTH_CLIENT_AUTHORIZATION_REDIRECT = "oauthClientAuthorizationRedirect";
    public static final String CONFIG_OAUTH_CLIENT_LOGOUT_REDIRECT = "oauthClientLogoutRedirect";
    public static final String CONFIG_OAUTH_RESPONSE_TYPE = "oauthResponseType";
    public static final String CONFIG_OAUTH_SCOPE_LIST = "oauthScopeList";
    public static final String EXTERNAL_PROVIDER_ID = "oauthExternalProviderId";

    public static final String OAUTH_BIOMETRIC_REFRESH_TOKEN = "oAuthBiometricRefreshToken";


    /**
     * DataCacheData queries this table by DATA_CACHE_KEY and reads DATA_CACHE_OBJECT as a blob
     * holding a Java-serialized JSON string.
     */
    public static final String TABLE_DATA_CACHE = "cache";
    /**
     * Holds the same text "key" as CONFIG_KEY; DataCacheData uses it only with TABLE_DATA_CACHE,
     * binding the requested key as a query argument.
     */
    public static final String DATA_CACHE_KEY = "key";
    public static final String DATA_CACHE_OBJECT = "object";
    /**
     * DataCacheData fills this with System.currentTimeMillis() on every store, so it holds the
     * last write time in epoch milliseconds.
     */
    public static final String DATA_CACHE_TIMESTAMP = "timestamp";
    /**
     * Only the value string is stored and matched, not the constant name, and the values differ in
     * style: some carry a dataCache prefix and others do not.
     */
    public static final String DATA_CACHE_BIOMETRIC_SETTINGS_ITEM_MAP = "dataCacheBiometricSettingsItemMap";
    public static final String DATA_CACHE_FAVOURITES_ID_WIDGETS_LIST = "dataCacheFavouritesIdWidgetsList";
    public static final String DATA_CACHE_PRODUCTS_ID_WIDGETS_LIST = "dataCacheProductsIdWidgetsList";
    public static final String DATA_CACHE_FILTERED_FAVOURITES_WIDGETS_LIST = "dataCacheFilteredFavouritesWidgetsList";
    public static final String DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP = "serviceCustomEndpointsHashMap";
    public static final String DATA_CACHE_QUICK_ACTIONS_LIST = "dataCacheQuickActionsList";
    /**
     * These three are not used alone: DataCacheData prefixes each with the current username and an
     * underscore, giving keys such as "user1_loyaltyCardsList".
     */
    public static final String DATA_CACHE_LOYALTY_CARD_CATEGORIES_LIST = "loyaltyCardCategoriesList";
    public static final String DATA_CACHE_LOYALTY_CARDS_LIST = "loyaltyCardsList";
    public static final String DATA_CACHE_RECENT_PHONE_CONTACT_LIST = "recentPhoneContactsList";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String PINNING_MODE = "PinningMode";
    /**
     * Shares the value "username" with CUSTOM_LOGIN_USERNAME, so the two stay distinct only
     * through the table or store each one is used with.
     */
    public static final String CONFIG_USERNAME = "username";

    public static final String CONFIG_IS_CONSUMING_OFFLINE = "isConsumingOffline";

    public static final String CONFIG_IS_FINGERPRINT_AUTHENTICATION_ENABLED = "isFingerPrintAuthenticationEnabled";
    public static final String CONFIG_IS_FINGERPRINT_AUTHENTICATION_ACTIVE = "isFingerPrintAuthenticationActive";
    public static final String BIOMETRIC_IS_LOCKED = "BiometricIsLockedLocal";
    public static final String CONFIG_RECEIVE_REFRESH_ACCOUNTS_NOTIFICATION = "ReceiveRefreshAccountsNotification";
    public static final String BIOMETRIC_OPTION_DEVICE_ACCESS_CODE_REGISTERED = "biometricOptionDeviceAccessCodeRegistered";
    public static final String BIOMETRIC_OPTION_FINGERPRINT_ACCESS_CODE_REGISTERED = "biometricOptionFingerprintAccessCodeRegistered";
    public static final String BIOMETRIC_OPTION_FINGERPRINT_SCENARIO_LIST = "biometricOptionFingerprintScenarioList";
    public static final String CONFIG_CURRENCIES_DECIMAL_PLACES = "currenciesDecimalPlaces";

}
