/*
 * Contract for reporting fingerprint authentication results, and whether a sensor exists and a
 * fingerprint is enrolled.
 */
package com.obledor.android.core.features.views.biometric.fingerprint;

import com.obledor.android.core.features.views.BaseView;

public interface FingerprintAuthenticationView extends BaseView {

    void onFingerprintAuthenticationSuccess();

    void onFingerprintAuthenticationFailed(CharSequence errString);

    void isFingerprintSensorAvailable(boolean isFingerprintSensorAvailable);

    void hasFingerprintRegistered(boolean hasFingerprintRegistered);
}
