/*
 * Contract through which the deletion flow reports its outcome, alongside the loading calls it
 * inherits from BaseView.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface DeleteBiometricAccessCodeView extends BaseView {

    void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation successResponse);

    void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj error);
}
