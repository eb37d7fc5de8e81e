/*
 * Connects the Reprint fingerprint library to the view. The presenter itself is the
 * AuthenticationListener passed to Reprint.authenticate, so Reprint's success and failure
 * callbacks arrive here and are forwarded to the view state. The two query methods return nothing;
 * they push the hardware and enrollment checks to the view as booleans.
 */
package com.obledor.android.core.features.presenters.biometric.fingerprint;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

public class FingerprintAuthenticationPresenter<T extends FingerprintAuthenticationView> extends BasePresenter<T> implements AuthenticationListener {

    private static final String TAG = FingerprintAuthenticationPresenter.class.getSimpleName();

    public void authenticateWithFingerprint() {
        Reprint.authenticate(this);
    }

    public void cancelAuthentication() {
        Reprint.cancelAuthentication();
    }

    public void hasFingerprintRegistered() {
        getViewState().hasFingerprintRegistered(Reprint.hasFingerprintRegistered());
    }

    public void isFingerprintSensorAvailable() {
        getViewState().isFingerprintSensorAvailable(Reprint.isHardwarePresent());
    }

    @Override
    public void onSuccess(int i) {
        getViewState().onFingerprintAuthenticationSuccess();
    }

    @Override
    public void onFailure(AuthenticationFailureReason authenticationFailureReason, boolean b, CharSequence charSequence, int i, int i1) {
        getViewState().onFingerprintAuthenticationFailed(charSequence);
    }
}
