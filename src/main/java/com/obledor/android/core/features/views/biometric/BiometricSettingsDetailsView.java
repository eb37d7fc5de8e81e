/*
 * Callbacks for the biometric settings details screen: success or failure of a biometric status
 * change, and the result of mandatory permission checks, with the denied permissions passed on
 * failure; loading indicators come through BaseView.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;

import java.util.List;

public interface BiometricSettingsDetailsView extends BaseView {

    void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput output);

    void onChangeBiometricStatusFailed(String message, ErrorObj error);

    void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> missingDeniedPermissions);

    void onMandatoryPermissionsSuccess(CredentialType enrolledCredentialType);

    void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> missingDeniedPermissions);
}
