// Stand-in for Reprint (com.github.ajalt.reprint): fingerprint checks handed on to the framework's fingerprint manager through androidx.core.
package com.github.ajalt.reprint.core;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public class Reprint {

    /** Tag of the one module here, the framework fingerprint manager. */
    private static final int MODULE_TAG = 1;
    // Framework error codes (FingerprintManager.FINGERPRINT_ERROR_*).
    private static final int ERROR_HW_UNAVAILABLE = 1;
    private static final int ERROR_TIMEOUT = 3;
    private static final int ERROR_LOCKOUT = 7;
    private static final int ERROR_LOCKOUT_PERMANENT = 9;

    private static FingerprintManagerCompat fingerprintManager;
    private static CancellationSignal cancellationSignal;

    private Reprint() {
    }

    public static void initialize(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context.getApplicationContext());
    }

    public static boolean isHardwarePresent() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent() && fingerprintManager.hasEnrolledFingerprints();
    }

    public static synchronized void authenticate(final AuthenticationListener listener) {
        if (!isHardwarePresent()) {
            fail(listener, AuthenticationFailureReason.NO_HARDWARE, true, "No fingerprint hardware");
            return;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            fail(listener, AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, "No fingerprints registered");
            return;
        }
        cancelAuthentication();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // Results that arrive after cancelAuthentication are not passed on.
        fingerprintManager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                if (!signal.isCanceled()) {
                    listener.onSuccess(MODULE_TAG);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (!signal.isCanceled()) {
                    fail(listener, AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Fingerprint not recognized");
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                AuthenticationFailureReason reason;
                if (errMsgId == ERROR_LOCKOUT || errMsgId == ERROR_LOCKOUT_PERMANENT) {
                    reason = AuthenticationFailureReason.LOCKED_OUT;
                } else if (errMsgId == ERROR_HW_UNAVAILABLE) {
                    reason = AuthenticationFailureReason.HARDWARE_UNAVAILABLE;
                } else if (errMsgId == ERROR_TIMEOUT) {
                    reason = AuthenticationFailureReason.TIMEOUT;
                } else {
                    reason = AuthenticationFailureReason.UNKNOWN;
                }
                fail(listener, reason, true, errString != null ? errString : "");
            }
        }, null);
    }

    public static synchronized void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /** The error code is the reason's ordinal, which is how callers compare it. */
    private static void fail(AuthenticationListener listener, AuthenticationFailureReason reason, boolean fatal, CharSequence message) {
        // Passes the reason's ordinal as the error code, unlike Reprint, which passes the code
        // returned by the module's underlying SDK.
        listener.onFailure(reason, fatal, message, MODULE_TAG, reason.ordinal());
    }
}
