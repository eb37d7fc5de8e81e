/*
 * Holds the string constants used as request and status names for the watch module; each
 * constant's value is the same text as its identifier.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule;

public class SamsungRequestMapping {

    /**
     * All values are compile-time constants, so the compiler copies them into the classes that use
     * them, and a changed value takes effect there only after those classes are recompiled.
     * Renaming an identifier alone leaves the text unchanged.
     */
    public static final String REQUEST_USER_STATUS_LOGGED_IN = "REQUEST_USER_STATUS_LOGGED_IN";
    public static final String REQUEST_USER_STATUS_NOT_LOGGED_IN = "REQUEST_USER_STATUS_NOT_LOGGED_IN";
    public static final String REQUEST_USER_STATUS_HAS_USER = "REQUEST_USER_STATUS_HAS_USER";
    public static final String REQUEST_USER_STATUS_NO_USER = "REQUEST_USER_STATUS_NO_USER";
    public static final String REQUEST_USER_STATUS_UNKNOWN = "REQUEST_USER_STATUS_UNKNOWN";
    public static final String REQUEST_USER_STATUS_WATCH_NOT_ACTIVE = "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE";
    public static final String REQUEST_FAILED = "REQUEST_FAILED";
    public static final String REQUEST_LOGGED_IN = "REQUEST_LOGGED_IN";
    public static final String REQUEST_LOGOUT = "REQUEST_LOGOUT";
    public static final String REQUEST_OVERALL_POSITION = "REQUEST_OVERALL_POSITION";

    public static final String REQUEST_OPERATION_DETAIL = "REQUEST_OPERATION_DETAIL";

    public static final String REQUEST_ACCOUNTS_LIST = "REQUEST_ACCOUNTS_LIST";
    public static final String REQUEST_CARDS = "REQUEST_CARDS";

    public static final String REQUEST_ACCOUNT_TRANSACTION = "REQUEST_ACCOUNT_TRANSACTION";

    public static final String REQUEST_CARD_TRANSACTION = "REQUEST_CARD_TRANSACTION";

    public static final String REQUEST_PRODUCTS = "REQUEST_PRODUCTS";

    public static final String REQUEST_CONTACTS = "REQUEST_CONTACTS";

    public static final String REQUEST_NEAR_ME = "REQUEST_NEAR_ME";

    public static final String REQUEST_LAST_OPERATIONS = "REQUEST_LAST_OPERATIONS";

}
