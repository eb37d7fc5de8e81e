/*
 * Contract for reporting the outcome of registering a new biometric access code: either the
 * response, or an error message together with its error object.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

public interface RegisterNewBiometricAccessCodeView extends BaseView {

    void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response);

    void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj error);
}
