/*
 * Declares the callbacks a startup screen gets from its presenter: core initialization success or
 * failure, two mandatory-permission outcomes carrying the denied permissions, and four boolean
 * check results, in addition to what BaseView provides.
 */
package com.obledor.android.core.features.views.core;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface CoreView extends BaseView {
    void initCoreSuccess();

    void initCoreFailed(String message, ErrorObj errorObj);

    void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> userDeniedPermissions);

    void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> userDeniedPermissions);

    void appSignatureState(boolean isSignedByActualDeveloper);

    void debuggableState(boolean debuggableState);

    void appPackageInstallerState(boolean isFromValidStore);

    void emulatorDetectionState(boolean isEmulator);
}
