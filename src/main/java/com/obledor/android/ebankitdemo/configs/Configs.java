/*
 * Holds the app's build-time settings as static fields of one class with no methods: locale and
 * currency, feature and device-check switches, network timeouts and thread count, lists of
 * candidate server addresses, empty maps for custom endpoints and headers, and default loyalty
 * card categories. Other code reads the fields directly. Most are literal constants. The
 * date-offset field, the locale, the lists, the maps and the loyalty categories are objects or
 * method results built when the class is first initialized.
 */
package com.obledor.android.ebankitdemo.configs;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.Private.bulkOperation.tabs.NotExecutedFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Static final fields of primitive or String type with literal initializers are compile-time
 * constants, so javac copies their values into any class that reads them, and changing one here
 * needs those classes recompiled. The first field instead calls getMonth() on a
 * NotExecutedFragment enum value, so it is computed during Configs initialization, is not inlined,
 * and loads that enum when Configs is first touched.
 */
public class Configs {

    //App Properties
    public static final int pendingOperationsNotExecutedBeginDateMinusMonths = NotExecutedFragment.FilterBeginDateBackMonth.ONE_MONTH.getMonth();
    /**
     * One shared LanguageRegionDefinition instance, built once at class initialization from the
     * language "en" and the region "GB" passed as separate strings.
     */
    public static final LanguageRegionDefinition INITIAL_APP_LOCALE = new LanguageRegionDefinition("en", "GB");
    public static final String APP_CURRENCY = "EUR";
    public static final String APP_NAME = "bankingCore";
    public static final boolean RECEIVE_REFRESH_ACCOUNTS_NOTIFICATION = false;
    public static final String SMS_ORIGIN = "900000000";
    public static final boolean VALIDATE_SMS_ORIGIN = false;
    public static final boolean SLOW_COMMUNICATIONS = false;
    public static final String TENANT_HEADER_VALUE = "YOUR_TENANT_ID";
    public static final boolean ENCRYPT_CACHE = false;
    public static final boolean SHOULD_CHECK_PACKAGE_INSTALLER = false;
    public static final boolean SHOULD_BLOCK_SCREENSHOTS = false;
    public static final long DEFAULT_CACHE_DURATION = 50000;
    /**
     * The name gives the unit as seconds, so this is a two-second validity window.
     */
    public static final int KEY_GEN_USER_AUTHENTICATION_VALIDITY_DURATION_SECONDS = 2;
    /**
     * Holds the integer resource ID from the generated R class, not a loaded font, so it must be
     * resolved against resources before use.
     */
    public static final int APP_FONTS = R.font.open_sans_regular;
    public static final boolean SHOULD_BLOCK_ROOTED = false;
    public static final boolean SHOULD_DETECT_ROOTED = true;
    public static final boolean WRITE_LOGS_TO_FILE = true;
    public static final boolean SEND_LOGS_TO_MONITORING = false;
    public static final boolean ENCRYPT_LOGS_CONTENT = true;
    public static final boolean ENCRYPT_BODY = false;
    public static final boolean SHOULD_CHECK_EMULATOR_DETECTION = true;
    public static final boolean SHOULD_CHECK_DEBUGGABLE = true;
    public static final boolean SHOULD_CHECK_APP_SIGNATURE = true;
    public static final boolean SHOULD_CHECK_FINGERPRINT_CHANGE = true;
    public static final CredentialType AUTH_CREDENTIAL_TYPE = CredentialType.PASSWORD;
    public static final boolean IS_FINGERPRINT_ENABLED = true;
    public static final boolean IS_VOICE_RECOGNITION_ENABLED = true;
    public static final boolean IS_VOICE_ENABLED = true;
    public static final boolean IS_FACIAL_RECOGNITION_ENABLED = true;
    public static final boolean IS_MESSAGES_ENABLED = true;
    /**
     * Width and height are both 300, so the target size is square.
     */
    public static final int SEND_TO_SERVER_BITMAP_WIDTH = 300;
    public static final int SEND_TO_SERVER_BITMAP_HEIGHT = 300;
    public static final boolean SHOULD_RECORD_COMMS_FOR_OFFLINE_USE = true;
    public static final int NUMBER_OF_DECIMAL_PLACES_EXCHANGE_RATES = 4;
    public static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";
    public static final String CLIENT_REDIRECT_URI = "demobank:/idsCallback";
    public static final String CLIENT_POST_LOGOUT_REDIRECT_URI = "demobank:/idsHome";
    public static final String OPEN_BANKING_CALLBACK_URI = "demobankpsd2:/PSD2Callback";
    public static final boolean OAUTH_ENABLE = true;
    public static final int DATE_DEFAULT_MINUS_MONTHS = 6;

    //Filter configs
    public static final boolean FILTER_PRODUCTS_BY_EXTENDED_PROPERTIES = false;

    public static final int RECYCLER_VIEW_MORE_TRIGGER = 10;
    public static final int SESSION_TIMEOUT = 600000;

    /**
     * The final modifier fixes only the reference: the ArrayList itself stays mutable, so entries
     * added or removed at runtime are seen by every reader. Order follows the literal order given
     * to Arrays.asList, which is copied into the new list.
     */
    public static final ArrayList<String> SERVER_URLS = new ArrayList<>(Arrays.asList(
            "https://ci-mobile.bank-internal.example",
            "https://ci1-mobile.bank-internal.example",
            "https://ci2-mobile.bank-internal.example",
            "https://ci3-mobile.bank-internal.example",
            "https://ci4-mobile.bank-internal.example",
            "https://ci5-mobile.bank-internal.example",
            "https://ci6-mobile.bank-internal.example",
            "https://ci7-mobile.bank-internal.example",
            "https://ci8-mobile.bank-internal.example",
            "https://ci10-mobile.bank-internal.example",
            "https://qa-mobile.bank-internal.example",
            "https://qa2-mobile.bank-internal.example",
            "https://qa3-mobile.bank-internal.example",
            "https://qa62-mobile.bank-internal.example",
            "https://qa63-mobile.bank-internal.example",
            "https://qa70-mobile.bank-internal.example",
            "https://master-mobile.bank-internal.example",
            "https://rel45-mobile.bank-internal.example",
            "https://rel46-mobile.bank-internal.example",
            "https://rel47-mobile.bank.example",
            "https://rel50-mobile.bank.example",
            "https://rel51-mobile.bank.example",
            "https://rel52-mobile.bank.example",
            "https://rel53-mobile.bank.example",
            "https://rel60-mobile.bank.example",
            "https://rel61-mobile.bank.example",
            "https://rel62-mobile.bank.example",
            "https://rel63-mobile.bank.example",
            "https://auto-mobile.bank-internal.example",
            "http://dev-mobile.bank-internal.example",
            "https://demo4-mobile.bank.example",
            "https://demo5-mobile.bank.example",
            "https://demo6-mobile.bank.example"
    ));
    /**
     * A separate mutable list with its own entries, not index-aligned with SERVER_URLS, so an
     * index into one list does not pick the matching host in the other.
     */
    public static final ArrayList<String> IDS_SERVER_URLS = new ArrayList<>(Arrays.asList(
            "https://ci8-ids.bank-internal.example",
            "https://ci10-ids.bank-internal.example",
            "https://qa-ids.bank-internal.example",
            "https://qa70-core-ids.bank-internal.example",
            "https://qa70-demobank-ids.bank-internal.example",
            "https://rel51-ids.bank.example",
            "https://rel52-ids.bank.example",
            "https://rel53-ids.bank.example",
            "https://demo5-ids.bank.example/",
            "https://demo6-ids.bank.example/"
    ));
    public static final boolean VALIDATE_TRANSACTION_COUNT_LIMIT = true;
    /**
     * The double-brace form creates an anonymous HashMap subclass whose instance initializer is
     * empty, so the map starts with no entries. Like the lists, its contents can still change at
     * runtime.
     */
    public static final HashMap<String, String> SERVICE_CUSTOM_ENDPOINTS = new HashMap<String, String>() {{
    }};
    /**
     * Starts empty by the same double-brace pattern. Any header entries must be added inside the
     * braces or put into the map at runtime.
     */
    public static final HashMap<String, String> CUSTOM_HEADERS = new HashMap<String, String>() {{

    }};
    /**
     * Selects the PublicKey constant of the PinningMode enum nested in CoreConfigurationObject.
     */
    public static final CoreConfigurationObject.PinningMode PINNING_MODE = CoreConfigurationObject.PinningMode.PublicKey;
    public static final boolean BYPASS_SELF_SIGNED_CA = true;
    /**
     * Not final, so both the list reference and its contents can be replaced or changed at
     * runtime. It starts empty.
     */
    public static ArrayList<String> AVOID_ENCRYPTION_URLS = new ArrayList<>();
    /**
     * 200 * 1000 evaluates in int arithmetic to 200000, well inside int range. The read timeout
     * below uses the same value.
     */
    public static final int TIMEOUT_CONNECTION = 200 * 1000;
    public static final int TIMEOUT_READ = 200 * 1000;
    public static final int NBR_OF_THREADS_TO_PROCESS_REQUESTS = 8;
    //******************** existing Loyalty Cards Categories config***********************************
    public static LoyaltyCardCategory LOYALTY_CARDS_MAIN_CATEGORY = new LoyaltyCardCategory(R.string.loyaltyCards_uncategorised, R.drawable.lc_uncategorised, 1, false);
    /**
     * Neither this list nor the uncategorised main category above is final. The main category uses
     * the four-argument constructor with 1 and false, while these entries use the three-argument
     * form and carry the distinct numbers 2 through 6, continuing after the main category's 1. An
     * added entry following the same pattern would take 7.
     */
    public static ArrayList<LoyaltyCardCategory> LOYALTY_CARDS_DEFAULTS_CATEGORIES = new ArrayList<>(Arrays.asList(
            new LoyaltyCardCategory(R.string.loyaltyCards_health, R.drawable.lc_category_health, 2),
            new LoyaltyCardCategory(R.string.loyaltyCards_food, R.drawable.lc_category_food, 3),
            new LoyaltyCardCategory(R.string.loyaltyCards_sports, R.drawable.lc_category_sports, 4),
            new LoyaltyCardCategory(R.string.loyaltyCards_entertainment, R.drawable.lc_category_entertainment, 5),
            new LoyaltyCardCategory(R.string.loyaltyCards_clothing, R.drawable.lc_category_clothing, 6)
    ));
}
