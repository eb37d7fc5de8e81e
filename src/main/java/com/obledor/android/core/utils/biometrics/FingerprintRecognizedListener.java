/*
 * Callbacks through which BiometricManager.authenticate reports success, an unrecognised or failed
 * attempt, or a cancel or lockout with its message and codes.
 */
package com.obledor.android.core.utils.biometrics;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;

public interface FingerprintRecognizedListener {
    void onSuccess();

    void onFailure();

    void onCancel(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode);
}
