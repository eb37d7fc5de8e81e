/*
 * Reads and writes app settings as rows of a key/value "config" table in an SQLCipher database,
 * which it reaches through the session singleton's database helper. Every typed accessor goes
 * through getValueFromKey and setValue, converting integers with String.valueOf and
 * Integer.parseInt, and pattern objects and the scope list with Gson. Getters treat a missing row
 * in different ways: some return null, some return a default, and some also write that default
 * back so later reads find a row. The favourites and products widget lists bypass the config table
 * and go to DataCacheData, under keys prefixed with the current CustomLogin username.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Persistent storage of configuration key/value pairs in the "config" table.
 * <p>
 * Every value is stored as a string. Flags are stored as "true" or "false" and returned as booleans;
 * pattern objects are stored as JSON.
 */

public class ConfigData {

    /**
     * Gets the stored language, {@code null} if none is stored.
     *
     * @return A string representing the language of the app, {@code null} if not stored.
     */
    public static String getLanguage() {
        return ConfigData.getValueFromKey("language");
    }

    public static String getCurrencySymbol() {
        return ConfigData.getValueFromKey("currencySymbol");
    }

    public static int getCurrencySymbolPosition() {
        // Integer.parseInt throws NumberFormatException when the key was never stored, because
        // getValueFromKey then returns null. A stored "1" yields 1.
        return Integer.parseInt(getValueFromKey("currencySymbolPosition"));
    }

    public static int getCurrencyDecimalPlaces() {
        // Reads the single "decimalPlaces" value written by setCurrencyDecimalPlaces. It has the
        // same parse failure on a missing row as the other integer getters.
        return Integer.parseInt(getValueFromKey("decimalPlaces"));
    }

    public static String getCurrencyDecimalSeparator() {
        return ConfigData.getValueFromKey("decimalSeparator");
    }

    public static String getCurrencyThousandSeparator() {
        return ConfigData.getValueFromKey("thousandsSeparator");
    }

    public static int getNegativeSignPosition() {
        // Like the other int getters, this has no default and assumes the value was set earlier.
        return Integer.parseInt(getValueFromKey("negativeSignPosition"));
    }

    public static void setLanguage(String language) {
        setValue("language", language);
    }

    public static void setCurrencySymbol(String currencySymbol) {
        setValue("currencySymbol", currencySymbol);
    }

    public static void setCurrencySymbolPosition(int currencySymbolPosition) {
        setValue("currencySymbolPosition", String.valueOf(currencySymbolPosition));
    }

    public static void setCurrencyDecimalSeparator(String decimalSeparator) {
        setValue("decimalSeparator", decimalSeparator);
    }

    public static void setCurrencyThousandSeparator(String thousandsSeparator) {
        setValue("thousandsSeparator", thousandsSeparator);
    }

    public static void setNegativeSignPosition(int negativeSignPosition) {
        setValue("negativeSignPosition", String.valueOf(negativeSignPosition));
    }

    public static CurrencyPatterns getCurrencyPatterns() {
        String currencyPatternsJSON = getValueFromKey("CurrencyPatterns");
        // A null or empty JSON string falls back to the CurrencyPatterns singleton, so callers
        // always get an object back. Malformed JSON is not caught here.
        if (currencyPatternsJSON != null && !currencyPatternsJSON.isEmpty()) {
            return JSONUtils.gsonConstructor()
                    .fromJson(currencyPatternsJSON, CurrencyPatterns.class);
        }

        return CurrencyPatterns.getSingleton();
    }

    public static void setCurrencyPatterns(CurrencyPatterns currencyPatterns) {
        // The same Gson configuration from JSONUtils serialises the object here and parses it in
        // getCurrencyPatterns, so both directions agree.
        ConfigData.setValue("CurrencyPatterns",
                JSONUtils.gsonConstructor().toJson(currencyPatterns));
    }

    public static boolean getAccessCodeTypeSms() {
        // Tests only whether a row exists, not its content. Any stored string, including "false",
        // makes this return true.
        return ConfigData.getValueFromKey("accessCodeTypesSms") != null;
    }

    public static void setAccessCodeTypeSms(String accessCodeTypeSms) {
        ConfigData.setValue("accessCodeTypesSms", accessCodeTypeSms);
    }

    public static boolean getAccessCodeTypeMatriz() {
        // Presence test, like getAccessCodeTypeSms: the stored text is never compared.
        return ConfigData.getValueFromKey("accessCodeTypesMatriz") != null;
    }

    public static void setAccessCodeTypeMatriz(String accessCodeTypeMatriz) {
        ConfigData.setValue("accessCodeTypesMatriz", accessCodeTypeMatriz);
    }

    public static boolean isDeviceAuthenticationAccessCodeRegistered() {
        String deviceAuthenticationAccessCodeRegistered = getValueFromKey("biometricOptionDeviceAccessCodeRegistered");
        // When the row is absent, this stores false through
        // setFingerPrintAuthenticationAccessCodeRegistered, which writes the
        // "biometricOptionFingerprintAccessCodeRegistered" key, and then treats the value as
        // "false".
        if(deviceAuthenticationAccessCodeRegistered == null) {
            setFingerPrintAuthenticationAccessCodeRegistered(false);
            deviceAuthenticationAccessCodeRegistered = "false";
        }
        // The comparison is case-sensitive, so a stored "TRUE" yields false here. The
        // TextUtils-based getters use equalsIgnoreCase instead.
        return deviceAuthenticationAccessCodeRegistered.equals("true");
    }

    @Deprecated
    public static void setFingerPrintAuthenticationAccessCodeRegistered(boolean fingerPrintAuthenticationAccessCodeRegistered) {
        setValue("biometricOptionFingerprintAccessCodeRegistered", fingerPrintAuthenticationAccessCodeRegistered ? "true" : "false");
    }

    public static void setDeviceAuthenticationAccessCodeRegistered(boolean deviceAuthenticationAccessCodeRegistered) {
        setValue("biometricOptionDeviceAccessCodeRegistered", deviceAuthenticationAccessCodeRegistered ? "true" : "false");
    }

    public static boolean getBiometricIsLocked() {
        String biometricIsLocked = getValueFromKey("BiometricIsLockedLocal");
        // TextUtils.isEmpty covers both a missing row (null) and an empty string. Either one
        // writes "false" back so the key exists afterwards.
        if(TextUtils.isEmpty(biometricIsLocked)) {
            setBiometricIsLocked(false);
            return false;
        } else {
            return biometricIsLocked.equalsIgnoreCase("true");
        }
    }

    public static void setBiometricIsLocked(boolean biometricIsLocked) {
        setValue("BiometricIsLockedLocal", biometricIsLocked ? "true" : "false");
    }

    public static boolean getReceiveRefreshAccountsNotification() {
        String receiveRefreshAccountsNotification = getValueFromKey("ReceiveRefreshAccountsNotification");
        // Same default-and-persist pattern as getBiometricIsLocked: null or "" stores "false" and
        // returns false.
        if(TextUtils.isEmpty(receiveRefreshAccountsNotification)) {
            setReceiveRefreshAccountsNotification(false);
            return false;
        } else {
            return receiveRefreshAccountsNotification.equalsIgnoreCase("true");
        }
    }

    public static void setReceiveRefreshAccountsNotification(boolean receiveRefreshAccountsNotification) {
        setValue("ReceiveRefreshAccountsNotification", receiveRefreshAccountsNotification ? "true" : "false");
    }

    public static String getProjectEndPoint() {
        return getValueFromKey("endpoint");
    }

    public static void setProjectEndpoint(String endpoint) {
        setValue("endpoint", endpoint);
    }

    public static String getProjectIDSEndPoint() {
        return getValueFromKey("idsEndpoint");
    }

    public static void setProjectIDSEndpoint(String idsEndpoint) {
        setValue("idsEndpoint", idsEndpoint);
    }

    public static String getCustomerBackgroundPath() {
        // The customer data id is itself used as the config key for the background path. For
        // example, customerDataId "c42" makes this read the row whose key is "c42". Without an id,
        // it returns null.
        if(getCustomerDataId() == null)
            return null;
        // getCustomerDataId runs a second query here, so the id is looked up twice per call.
        return getValueFromKey(getCustomerDataId());
    }

    public static Integer getMinCharsToMask() {
        String minCharsToMask = getValueFromKey("minCharsToMask");
        // Both null and "" map to null, so after setMinCharsToMask(null) stores "", this getter
        // returns null again. Non-numeric text throws from parseInt.
        if (minCharsToMask != null && !minCharsToMask.isEmpty()) {
            return Integer.parseInt(minCharsToMask);
        }
        return null;
    }

    public static String getStringMenuImagePath() {
        return getValueFromKey("menuImgPath");
    }

    public static String getJalrotraCode() {
        String jalrotraCode = ConfigData.getValueFromKey("jalrotraCode");
        // Returns "" rather than null when no row exists, so callers can use the result without a
        // null check.
        if(jalrotraCode == null)
            return "";
        return jalrotraCode;
    }

    public static void setJalrotraCode(String jalrotraCode) {
        ConfigData.setValue("jalrotraCode", jalrotraCode);
    }

    public static String getConfigUsername() {
        return ConfigData.getValueFromKey("username");
    }

    public static void setConfigUsername(String username) {
        ConfigData.setValue("username", username);
    }
    
    public static void setCustomerBackgroundPath(String path){
        // With no customer data id stored, the path is silently dropped. Otherwise it is stored
        // under the id, which matches what getCustomerBackgroundPath reads.
        if(getCustomerDataId() != null)
            setValue(getCustomerDataId(), path);
    }

    public static void setMinCharsToMask(Integer minCharsToMask) {
        // A null Integer is stored as "", which getMinCharsToMask reads back as null.
        setValue("minCharsToMask", minCharsToMask == null ? "" : minCharsToMask.toString());
    }

    public static String getInteractionId() {
        return getValueFromKey("accountPublicInteractionID");
    }

    public static void setInteractionId(String interactionId) {
        setValue("accountPublicInteractionID", interactionId);
    }

    /**
     * Gets the stored country, {@code null} if none is stored.
     *
     * @return A string representing the country of the app, {@code null} if not stored.
     */
    public static String getCountry() {
        return ConfigData.getValueFromKey("country");
    }

    public static void setCountry(String country) {
        ConfigData.setValue("country", country);
    }

    public static String getDeviceId() {
        return getValueFromKey("accountPublicDeviceID");
    }

    public static void setDeviceId(String deviceId) {
        setValue("accountPublicDeviceID", deviceId);
    }

    public static String getExternalProviderId() {
        return getValueFromKey("oauthExternalProviderId");
    }

    public static void setExternalProviderId(String externalProviderId) {
        setValue("oauthExternalProviderId", externalProviderId);
    }

    public static String getAccountToken() {
        return getValueFromKey("accountPublicDataToken");
    }

    public static void setAccountToken(String accountToken) {
        setValue("accountPublicDataToken", accountToken);
    }

    public static boolean getUseDefaultCurrency() {
        // This has no null guard: if "currencyDefault" was never set, getValueFromKey returns null
        // and equals throws NullPointerException.
        return getValueFromKey("currencyDefault").equals("true");
    }

    public static void setUseDefaultCurrency(boolean value) {
        setValue("currencyDefault", value ? "true" : "false");
    }

    public static String getCoreVersion() {
        return getValueFromKey("currentCoreVersion");
    }

    public static void setCoreVersion(String coreVersion) {
        setValue("currentCoreVersion", coreVersion);
    }

    /**
     * Writes the same "decimalPlaces" key that getCurrencyDecimalPlaces parses.
     */
    public static void setCurrencyDecimalPlaces(int result) {
        setValue("decimalPlaces", String.valueOf(result));
    }

    public static String getOAuthClientId() {
        return getValueFromKey("oauthClientId");
    }

    public static void setOAuthClientId(String clientId) {
        setValue("oauthClientId", clientId);
    }

    public static String getOAuthClientSecret() {
        return getValueFromKey("oauthClientSecret");
    }

    public static void setOAuthClientSecret(String clientSecret) {
        setValue("oauthClientSecret", clientSecret);
    }

    public static String getOauthResponseType() {
        return getValueFromKey("oauthResponseType");
    }

    public static void setOauthResponseType(String responseType) {
        setValue("oauthResponseType", responseType);
    }

    public static ArrayList<String> getOAuthScopeList() {
        String json = getValueFromKey("oauthScopeList");
        // The TypeToken keeps the generic element type, so Gson builds an ArrayList of String
        // rather than a raw list.
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Gson's fromJson returns null for a null input string, so an unset scope list yields
        // null, not an empty list.
        return new Gson().fromJson(json, type);
    }

    public static void setOAuthScopeList(List<String> list) {
        // A null list is stored as the JSON "[]", so a later getOAuthScopeList returns an empty
        // list instead of null.
        if(list != null) {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            setValue("oauthScopeList", json);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(new ArrayList<String>());
            setValue("oauthScopeList", json);
        }
    }

    public static String getOauthClientRedirectUri() {
        return getValueFromKey("oauthClientAuthorizationRedirect");
    }

    public static void setOauthClientRedirectUri(String redirectUri) {
        setValue("oauthClientAuthorizationRedirect", redirectUri);
    }

    public static String getOauthClientPostLogoutUri() {
        return getValueFromKey("oauthClientLogoutRedirect");
    }

    public static void setOauthClientPostLogoutUri(String postLogoutUri) {
        setValue("oauthClientLogoutRedirect", postLogoutUri);
    }

    public static String getOAuthBiometricRefreshToken() {
        return getValueFromKey("oAuthBiometricRefreshToken");
    }

    public static void setOAuthBiometricRefreshToken(String refreshToken) {
        setValue("oAuthBiometricRefreshToken", refreshToken);
    }

    public static boolean getOfflineMode() {
        String configOfflineMode = getValueFromKey("isConsumingOffline");
        // A missing or empty value means offline mode is off. Unlike the getters above, nothing is
        // written back.
        if(TextUtils.isEmpty(configOfflineMode)) return false;
        return configOfflineMode.equalsIgnoreCase("true");
    }

    public static void setOfflineMode(boolean parseBoolean) {
        setValue("isConsumingOffline", parseBoolean ? "true" : "false");
    }

    @Deprecated
    public static boolean getFingerprintAuthenticationEnabled(){
        String configFingerprintAuthentication = ConfigData.getValueFromKey("isFingerPrintAuthenticationEnabled");
        // A missing or empty value reads as disabled and is not persisted.
        if(TextUtils.isEmpty(configFingerprintAuthentication)) return false;
        return configFingerprintAuthentication.equalsIgnoreCase("true");
    }

    @Deprecated
    public static void setFingerprintAuthenticationEnabled(boolean fingerprintAuthenticationEnabled){
        setValue("isFingerPrintAuthenticationEnabled", fingerprintAuthenticationEnabled ? "true" : "false");
    }

    /**
     * Retrieves the currency decimal places if previously saved.
     *
     * @return A string representing all the currencies and decimal places info, {@code null} if not stored.
     */
    @Deprecated
    public static String getCurrenciesDecimalPlaces() {
        return getValueFromKey("currenciesDecimalPlaces");
    }

    @Deprecated
    public static void setCurrenciesDecimalPlaces(String currenciesDecimalPlaces) {
        setValue("currenciesDecimalPlaces", currenciesDecimalPlaces);
    }

    public static String getTenantHeaderValue() {
        return getValueFromKey("tenantHeaderValue");
    }

    public static void setTenantHeaderValue(String tenantHeaderValue) {
        setValue("tenantHeaderValue", tenantHeaderValue);
    }

    /**
     * Gets the stored push token, {@code null} if none is stored.
     */
    public static String getSyncPushToken() {
        return ConfigData.getValueFromKey("pushToken");
    }

    public static void setSyncPushToken(String token) {
        ConfigData.setValue("pushToken", token);
    }

    public static String getVariant() {
        return getValueFromKey("variant");
    }

    public static void setVariant(String variant) {
        setValue("variant", variant);
    }

    public static String getDateFormat() { return getValueFromKey("dateFormat"); }

    public static void setDateFormat(String dateFormat) {
        setValue("dateFormat", dateFormat);
    }

    public static DateAndTimePatterns getDatePatterns() {
        String datePatternsJSON = getValueFromKey("DateAndTimePatterns");
        if (datePatternsJSON != null && !datePatternsJSON.isEmpty()) {
            // The same fallback rule as getCurrencyPatterns applies: no stored JSON returns the
            // DateAndTimePatterns singleton.
            return JSONUtils.gsonConstructor()
                    .fromJson(datePatternsJSON, DateAndTimePatterns.class);
        }
        return DateAndTimePatterns.getSingleton();
    }

    @Deprecated
    public static boolean isFingerPrintAuthenticationAccessCodeRegistered() {
        String fingerPrintAuthenticationAccessCodeRegistered = getValueFromKey("biometricOptionFingerprintAccessCodeRegistered");
        // Absent means false, and that default is saved so the row exists on later reads. The
        // check is case-sensitive.
        if(fingerPrintAuthenticationAccessCodeRegistered == null) {
            setFingerPrintAuthenticationAccessCodeRegistered(false);
            fingerPrintAuthenticationAccessCodeRegistered = "false";
        }
        return fingerPrintAuthenticationAccessCodeRegistered.equals("true");
    }

    public static void setDatePatterns(DateAndTimePatterns datePatterns) {
        setValue("DateAndTimePatterns",
                JSONUtils.gsonConstructor().toJson(datePatterns));
    }


    public static String getCustomerDataId() {
        return getValueFromKey("customerDataId");
    }

    public static void setCustomerDataId(String customerDataId) {
        setValue("customerDataId", customerDataId);
    }

    public static NumberPatterns getNumberPatterns() {
        String numberPatternsJSON = getValueFromKey("NumberPatterns");
        // Stored JSON wins. Otherwise the NumberPatterns singleton is returned unchanged.
        if (numberPatternsJSON != null && !numberPatternsJSON.isEmpty()) {
            return JSONUtils.gsonConstructor()
                    .fromJson(numberPatternsJSON, NumberPatterns.class);
        }
        return NumberPatterns.getSingleton();
    }

    public static void setNumberPatterns(NumberPatterns numberPatterns) {
        setValue("NumberPatterns",
                JSONUtils.gsonConstructor().toJson(numberPatterns));
    }

    public static ArrayList<Favourite> getWidgetsFilteredFavourites() {
        ArrayList<Favourite> result = null;
        try {
            // The cache key is "<username>_dataCacheFilteredFavouritesWidgetsList". For user "u1"
            // that is "u1_dataCacheFilteredFavouritesWidgetsList", so each user has a separate
            // list. The cast is unchecked, and it relies on the TypeToken passed in.
            result = (ArrayList<Favourite>) DataCacheData.getObjectFromKey(
                    String.format("%s_%s", CustomLogin.getUsername(), "dataCacheFilteredFavouritesWidgetsList"),
                    new TypeToken<ArrayList<Favourite>>(){}.getType());

            // A missing entry becomes a fresh empty list, so callers never receive null.
            if(result == null) {
                return new ArrayList<>();
            }
        } catch(Exception e) {
            // Any exception from the cache lookup or the cast is swallowed and reported as an
            // empty list, which makes it look the same as "nothing stored".
            return new ArrayList<>();
        }
        return result;
    }

    public static ArrayList<PreLoginWidgets> getWidgetsFilteredProducts() {
        ArrayList<PreLoginWidgets> result = null;
        try {
            result = (ArrayList<PreLoginWidgets>) DataCacheData.getObjectFromKey(
                    String.format("%s_%s", CustomLogin.getUsername(), "SystemProductsWidget"),
                    new TypeToken<ArrayList<PreLoginWidgets>>(){}.getType());

            if(result == null) {
                return new ArrayList<>();
            }
        } catch(Exception e) {
            // As with favourites, failures and missing entries both come back as an empty list.
            return new ArrayList<>();
        }
        return result;
    }

    public static Boolean setWidgetsFilteredFavourites(ArrayList<Favourite> items) {
        // A null list is stored as an empty list, so the getter then finds an entry instead of a
        // missing one. The Boolean result comes straight from DataCacheData.storeObject.
        if(items == null) {
            return DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), "dataCacheFilteredFavouritesWidgetsList"), new ArrayList<>());
        }
        return DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), "dataCacheFilteredFavouritesWidgetsList"), items);
    }

    public static Boolean setWidgetsFilteredProducts(ArrayList<PreLoginWidgets> items) {
        if(items == null) {
            // This mirrors setWidgetsFilteredFavourites. The key must match the one built in
            // getWidgetsFilteredProducts, or stored products will not be found.
            return DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), "SystemProductsWidget"), new ArrayList<>());
        }
        return DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), "SystemProductsWidget"), items);
    }

    public static CoreConfigurationObject.PinningMode getPinningMode() {
        // The raw string, which may be null, is handed to PinningMode.stringValueOf to turn it
        // into an enum value.
        return CoreConfigurationObject.PinningMode.stringValueOf(getValueFromKey("PinningMode"));
    }

    public static void setPinningMode(CoreConfigurationObject.PinningMode pinningMode) {
        // A null mode is ignored, so the previously stored mode remains in place.
        if(pinningMode != null) {
            setValue("PinningMode", pinningMode.getValue());
        }
    }



    public static boolean isProductsWidgetsEnabled() {
        String isProductsWidgetsEnabled = getValueFromKey("isProductsWidgetEnabled");
        // First access with no row stores "false", so the widget defaults to disabled. The
        // comparison is case-sensitive.
        if(isProductsWidgetsEnabled == null) {
            setProductsWidgetsEnabled(false);
            isProductsWidgetsEnabled = "false";
        }
        return isProductsWidgetsEnabled.equals("true");
    }

    public static void setProductsWidgetsEnabled(boolean isEnabled) {
        setValue("isProductsWidgetEnabled", isEnabled ? "true" : "false");
    }

    public static boolean isFavouritesWidgetsEnabled() {
        String favouritesWidgetsEnabled = getValueFromKey("isFavouritesWidgetEnabled");
        // Same default-and-persist rule as isProductsWidgetsEnabled, applied to the favourites
        // widget flag.
        if(favouritesWidgetsEnabled == null) {
            setFavouritesWidgetsEnabled(false);
            favouritesWidgetsEnabled = "false";
        }
        return favouritesWidgetsEnabled.equals("true");
    }

    public static void setFavouritesWidgetsEnabled(boolean isEnabled) {
        setValue("isFavouritesWidgetEnabled", isEnabled ? "true" : "false");
    }

    public static void setCookiesList(String cookies) {
        setValue("cookiesList", cookies);
    }

    public static String getCookiesList() {
        return getValueFromKey("cookiesList");
    }

    public static void setEncryptBodyEnabled(boolean isEnabled) {
        setValue("isEncryptBodyEnabled", isEnabled ? "true" : "false");
    }

    public static boolean isEncryptBodyEnabled() {
        String isEncryptBodyEnabled = getValueFromKey("isEncryptBodyEnabled");
        // The default here is the reverse of the other flags: a missing or empty value means body
        // encryption is on. Only an explicit non-"true" value turns it off.
        if(TextUtils.isEmpty(isEncryptBodyEnabled)) return true;
        return isEncryptBodyEnabled.equalsIgnoreCase("true");
    }

    public static void setEncryptLogsContentEnabled(boolean isEnabled) {
        setValue("isEncryptLogsContentEnabled", isEnabled ? "true" : "false");
    }

    public static boolean isEncryptLogsContentEnabled() {
        String isEncryptLogsContentEnabled = getValueFromKey("isEncryptLogsContentEnabled");
        // Log content encryption defaults to off when unset, and no default is written back.
        if(TextUtils.isEmpty(isEncryptLogsContentEnabled)) return false;
        return isEncryptLogsContentEnabled.equalsIgnoreCase("true");
    }


    public static boolean isWatchEnabled() {
        String isEnabled = getValueFromKey("isWatchEnabled");
        // No row stores "false" and reports disabled. Later reads then find an explicit row.
        if(isEnabled == null) {
            setWatchEnabled(false);
            isEnabled = "false";
        }
        return isEnabled.equals("true");
    }

    public static void setWatchEnabled(boolean isEnabled) {
        setValue("isWatchEnabled", isEnabled ? "true" : "false");
    }


    public static boolean isLocaleChangedByGlobalization() {
        String localeChangedByGlobalization = getValueFromKey("isLocaleChangedByGlobalization");
        // Null or empty writes "false" back and returns false. Stored text is compared ignoring
        // case.
        if(TextUtils.isEmpty(localeChangedByGlobalization)) {
            setLocaleChangedByGlobalization(false);
            return false;
        } else {
            return localeChangedByGlobalization.equalsIgnoreCase("true");
        }
    }

    public static void setLocaleChangedByGlobalization(boolean localeChangedByGlobalization) {
        setValue("isLocaleChangedByGlobalization", localeChangedByGlobalization ? "true" : "false");
    }

    public static String getReleaseNotesAppVersion() {
        String releaseNotesVersion = getValueFromKey("releaseNotesAppVersion");
        // Never returns null: an unset version comes back as "".
        if (releaseNotesVersion == null) {
            releaseNotesVersion = "";
        }
        return releaseNotesVersion;
    }

    public static void setReleaseNotesAppVersion(String releaseNotesVersion) {
        setValue("releaseNotesAppVersion", releaseNotesVersion);
    }

    public static String getValueFromKey(String key) {
        // Obtains the database through getDatabaseSafe, while setValue uses getDatabase. Both come
        // from the session singleton's helper.
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();
        // The key is bound as a selection argument rather than concatenated into the SQL.
        // String.valueOf turns a null key into the literal "null".
        Cursor cursor = db.query("config", new String[]{"value"}, "key = ?", new String[]{String.valueOf(key)}, null, null, null);
        // An empty result closes the cursor before returning null. Every getter here relies on
        // null meaning "not stored".
        if(!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Only the first matching row is read, from column 0, which is "value", the sole column
        // requested.
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    public static void setValue(String key, String value) {
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // With CONFLICT_REPLACE, a row that conflicts with the new one is removed and replaced
        // instead of the insert failing. A null value is stored as SQL NULL, which getValueFromKey
        // then returns as null.
        db.insertWithOnConflict("config", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

}
