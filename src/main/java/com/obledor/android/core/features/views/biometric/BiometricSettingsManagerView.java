/*
 * Callbacks reporting three biometric settings operations, loading the settings item map, reading
 * the default biometric login and setting a new default, each with a success callback and a
 * failure taking a message and an error object.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

public interface BiometricSettingsManagerView extends BaseView {

    void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput output);

    void onGetBiometricSettingsItemMapFailed(String message, ErrorObj error);

    void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput output);

    void onGetDefaultBiometricFailed(String message, ErrorObj error);

    void onSetNewDefaultBiometricSuccess();

    void onSetNewDefaultBiometricFailed(String message, ErrorObj error);
}
