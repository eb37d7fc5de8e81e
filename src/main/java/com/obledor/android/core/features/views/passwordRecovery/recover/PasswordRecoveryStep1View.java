/*
 * Declares the callbacks a presenter uses to report the first recovery step: user validation and
 * identity keys, each with success and failure, plus a permissions failure.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.List;

public interface PasswordRecoveryStep1View extends BaseView {
    /**
     * notGrantedPermissionsResult holds the permissions left ungranted; the state class passes it
     * through as given.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> notGrantedPermissionsResult);

    void onValidateRecoverUserSuccess(ResponseValidateRecoverUser validateRecoverUser);

    void onValidateRecoverUserFailed(String errorMessage, ErrorObj error);

    void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys);

    void onGetIdentityKeysFailed(String errorMessage, ErrorObj error);
}
