/*
 * Constants for the phone–watch messaging exchange: opaque string identifiers carried in the
 * request_id field and sent back as reply codes, plus integer codes for product kinds. Incoming
 * request_id values are compared with these strings exactly, so altering one stops that request
 * from being recognized unless senders change too.
 */
package com.obledor.android.ebankitdemo.wearModule;

public class CommunicationModule {

    /**
     * Each request value is a switch case label in PhoneReceiverService, so the values used there
     * must stay distinct or that switch will not compile. REQUEST_SEEK_MASTER_NODE is also the
     * reply code to its own request.
     */
    public final static String REQUEST_SEEK_MASTER_NODE = "fsefgrsd";
    public final static String REQUEST_FAILED = "hjeucnho";
    public final static String REQUEST_VALIDATION_TYPE = "jfuiroti";
    public final static String RESPONSE_VALIDATION_TYPE = "difjturw";
    public final static String REQUEST_BILL_PAYMENT_FAVS_DATA = "fefsefsd";
    public final static String REQUEST_BILL_PAYMENT_TOKEN_POSITIONS = "jiuthgds";
    public final static String REQUEST_BILL_PAYMENT_CONFIRM_TOKEN = "fjirutyf";
    public final static String REQUEST_PAY_SOMEONE_FAVS_DATA = "gucyyhgf";
    public final static String REQUEST_OVERALLPOSITION_DATA = "adnioasg";
    public final static String REQUEST_CARDS_DATA = "dfsggsfg";
    public final static String REQUEST_CARDS_DATA_TRANSACTIONS = "saffsadf";
    public final static String REQUEST_CURRENT_ACCOUNTS_DATA = "dadasdfr";
    public final static String REQUEST_CURRENT_ACCOUNT_TRANSACTIONS = "ghfghfhf";
    public final static String REQUEST_OPERATIONS_HISTORY_DATA = "dasgsggz";
    public final static String REQUEST_OPERATIONS_DETAIL_DATA = "pliytnvd";
    public static final String REQUEST_MESSAGES_DATA = "vsddeagr";
    public static final String REQUEST_OPERATION_EXECUTION = "yorjencs";
    public static final String RESPONSE_OPERATION_EXECUTION = "ieutnbjc";
    public final static String REQUEST_BRANCHES_DATA = "gdbtdfvc";
    public final static String REQUEST_CONTACTS = "guursvjk";
    public final static String REQUEST_LOGGED_IN = "asjwmgbo";
    public final static String REQUEST_PHONE_LOGIN = "fhuwoeif";
    public final static String REQUEST_CURRENT_PRODUCTS = "hgsesdkp";

    //Debit 1645
    //Checking 3523
    //Credit 2534
    //Saving 4575
    public static final int DEBIT_CARD = 1645;
    public static final int CHECKING_ACCOUNT = 3523;
    public static final int SAVING_ACCOUNT = 4575;
    public static final int CREDIT_CARD = 2534;
    /**
     * Status codes sent back instead of data when the phone cannot serve a request; the receiver
     * also accepts them as request ids and echoes them unchanged.
     */
    public static final String REQUEST_USER_STATUS_NOT_LOGGED_IN = "mntjgwws";
    public static final String REQUEST_USER_STATUS_NO_USER = "rwvwbkoo";
    public static final String REQUEST_USER_STATUS_WATCH_NOT_ACTIVE = "pooeubdd";
    public static final String REQUEST_USER_STATUS_UNKNOWN = "hrgjçgsr";

}
