/*
 * Error codes are held as strings rather than ints, so callers must compare them with equals and
 * exact text. A leading zero or a space makes a different code. No two constants share a text, so
 * a code value maps back to at most one constant.
 */
package com.obledor.android.core.features.constants;

public class ErrorCodeConstants {
    /**
     * Matches the HTTP 502 status written as text.
     */
    public final static String WebServerDownHttpErrorCode = "502";
    /**
     * The codes 1001 and 1009 are four-digit values set apart from the small sequence below.
     */
    public final static String NetworkTimeoutErrorCode = "1001";
    public final static String NetworkNotAvailableErrorCode = "1009";
    /**
     * The small codes are declared out of numeric order: 2, 1 and 0 come first, and 3 is skipped
     * before 4.
     */
    public final static String NetworkFailErrorCode = "2";
    public final static String ServiceNotFoundErrorCode = "1";
    public final static String ServiceFailErrorCode = "0";
    public final static String NetworkInvalidCertificateErrorCode = "4";
    public final static String InvalidInputErrorCode = "5";
    public final static String RequestCanceledErrorCode = "6";
    public final static String TransactionAuthorizationErrorCode = "7";
    /**
     * This is the code "8" itself, not a null value.
     */
    public final static String ServiceResultNull = "8";
    public final static String ServiceSessionTimeout = "9";
    public final static String AssimetricKeyFailErrorCode = "10";
    public final static String GenericErrorCode = "11";
    public final static String SegmentErrorCode = "12";
    public final static String PermissionsErrorCode = "13";
    public final static String InvalidBiometricsCode = "14";
    public final static String AccessCodeTypeIDNotAuthorizedCode = "15";
    public final static String ResponseBodyNotInstanceOfResponseObject = "16";
    public final static String NotificationsNotAuthorized = "17";
    public final static String FingerprintNotRegistered = "18";
    public final static String BiometricActivationCodeError = "19";
    public final static String BiometricDeactivationCodeError = "20";
    public final static String BiometricOutdatedKeyError = "21";
    public final static String AddContactToDeviceError = "22";
    public final static String NoLogsOnLogFolderError = "23";
    public final static String FlagSendLogsToMonitoringIsFalseError = "24";
    public final static String OtpSendError = "25";
    public final static String SelectProfileError = "26";
    public final static String NecessaryConfigsMissing = "27";
    public final static String OAuthTokenInvalid = "28";
    public final static String OAuthCanceled = "29";
    public final static String OpenBankConsentInvalid = "30";
    public final static String BiometricLocked = "31";
    public final static String OTPRequired = "32";
    public final static String HasConsents = "33";
}
