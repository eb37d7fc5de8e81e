// Stand-in for Reprint (com.github.ajalt.reprint): why a fingerprint check failed; callers pair UNKNOWN with error code 6, its ordinal.
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE,
    NO_FINGERPRINTS_REGISTERED,
    HARDWARE_UNAVAILABLE,
    LOCKED_OUT,
    TIMEOUT,
    AUTHENTICATION_FAILED,
    UNKNOWN
}
