/*
 * Runs a multi-step login once permissions have been checked, then stores the profile, user type
 * and menu data from a successful response in SessionInformation. doLoginMultiStep saves the view,
 * tag, username and credentials. It creates a LoginModel and starts a permission check whose
 * listener validates the input and calls loginModel.login. The model reports back through
 * onLoginFailed and onLoginSuccess, which talk to the saved view directly rather than through the
 * view state. Validation failures also go through onLoginFailed, so they take the same path as
 * server errors.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.MultiStepLoginView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.login.LoginModel;

public class MultiStepLoginPresenter<T extends MultiStepLoginView> extends BasePresenter<T> implements LoginModel.LoginListener {

    private static final String TAG = MultiStepLoginPresenter.class.getSimpleName();

    /**
     * These constants serve as the message, the code and the description of validation errors, and
     * the error is flagged true.
     */
    public static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    public static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    public static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";
    public static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";

    private Integer componentTag;

    private List<AuthCredential> authCredentials;
    private String username;

    private LoginModel loginModel;
    /**
     * Set on every doLoginMultiStep call. The login callbacks use it, so it must be set before any
     * login result arrives.
     */
    private MultiStepLoginView multiStepLoginView;

    public MultiStepLoginPresenter() {
    }

    /**
     * The input is dereferenced at once, so a null input throws here. This method shows no loading
     * indicator of its own.
     */
    public void doLoginMultiStep(MultiStepLoginView view, LoginPresenterInput input) {

        multiStepLoginView = view;

        componentTag = input.getComponentTag();
        username = input.getUsername();
        authCredentials = input.getAuthCredentials();
        loginModel = new LoginModel(this, null, null, componentTag);

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode,
                        null,
                        message,
                        null,
                        false
                );
                // Sends the permission failure to the view that was passed in, and no login is
                // attempted.
                view.onMandatoryPermissionsFailed(message, errorObj, permissions);
            }

            @Override
            public void onPermissionsValid() {
                // An empty or null username fails before any credential is checked.
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(
                            ERROR_EMPTY_USERNAME,
                            new ErrorObj(ERROR_EMPTY_USERNAME,
                                    null,
                                    ERROR_EMPTY_USERNAME,
                                    INVALID_DATA_ERROR_TYPE,
                                    true
                            )
                    );
                } else if (authCredentials != null &&
                        authCredentials.size() > 0) {

                    // Stops at the first credential that breaks a rule. For example, a
                    // password-type credential with an empty password fails with
                    // ERROR_EMPTY_PASSWORD, and login is never called.
                    for (AuthCredential authCredential : authCredentials) {

                        if (authCredential.getAccessCodeTypeId() == null) {
                            onLoginFailed(
                                    ERROR_EMPTY_CREDENTIAL_TYPE,
                                    new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE,
                                            null,
                                            ERROR_EMPTY_CREDENTIAL_TYPE,
                                            INVALID_DATA_ERROR_TYPE,
                                            true
                                    )
                            );
                            return;

                        } else if (CredentialType.PASSWORD.equals(authCredential.getAccessCodeTypeId().intValue()) &&
                                TextUtils.isEmpty(authCredential.getPassword())) {
                            onLoginFailed(
                                    ERROR_EMPTY_PASSWORD,
                                    new ErrorObj(ERROR_EMPTY_PASSWORD,
                                            null,
                                            ERROR_EMPTY_PASSWORD,
                                            INVALID_DATA_ERROR_TYPE,
                                            true
                                    )
                            );
                            return;
                        }

                    }

                    // Login runs only after every credential has passed. A null or empty
                    // credential list skips the checks and logs in straight away.
                    loginModel.login(null, input);

                } else {
                    loginModel.login(null, input);
                }
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissions) {
                // Unlike the other paths, this error goes through the view state rather than the
                // saved view.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode,
                        null,
                        message,
                        null,
                        false
                );
                ((MultiStepLoginView) getViewState()).userInvalidateMandatoryPermission(message, errorObj, permissions);
            }
        };
        // Location permissions are listed as optional. checkPermissions then calls one of the
        // listener methods above.
        getValidatePermissions()
                .setListener(validatePermissionsListener)
                .setOptionalPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();

    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            multiStepLoginView.hideLoading();
        }
        multiStepLoginView.onLoginFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> responseLogin) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            multiStepLoginView.hideLoading();
        }

        // A missing response or body is turned into a generic server error with
        // ERROR_CODE_GENERIC.
        if (responseLogin != null && responseLogin.body() != null) {

            // The session is updated only when the status is "Ok" and the result is present, but
            // the view still gets onLoginSuccess with the body whatever the status.
            if(responseLogin.body().getStatus() != null &&
               responseLogin.body().getResult() != null &&
               responseLogin.body().getStatus().equals("Ok")){
                if (responseLogin.body().getResult().getUserProfiles() != null) {
                    SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(responseLogin.body().getResult().getUserProfiles()));

                    // More than one profile clears the single-profile flag and exactly one sets
                    // it. An empty list leaves the flag as it was.
                    if (responseLogin.body().getResult().getUserProfiles().size() > 1) {
                        SessionInformation.getSingleton().setSingleProfile(false);
                    } else if (responseLogin.body().getResult().getUserProfiles().size() == 1) {
                        SessionInformation.getSingleton().setSingleProfile(true);
                    }
                }

                if (responseLogin.body().getResult().getUserType() != null) {
                    if (responseLogin.body().getResult().getUserType().getCorporate() != null) {
                        SessionInformation.getSingleton().setIsCorporate(responseLogin.body().getResult().getUserType().getCorporate());
                    }
                    if (responseLogin.body().getResult().getUserType().getAliasType() != null) {
                        SessionInformation.getSingleton().setAliasType(responseLogin.body().getResult().getUserType().getAliasType());
                    }
                }

                // Menus are replaced only when the list is not empty, and the flat list is reset
                // to null so it no longer reflects the old menus.
                if (responseLogin.body().getResult().getMenus() != null && responseLogin.body().getResult().getMenus().size() != 0) {
                    SessionInformation.getSingleton().setMenus(new ArrayList<>(responseLogin.body().getResult().getMenus()));
                    SessionInformation.getSingleton().setMenusFlatList(null);
                }
            }

            multiStepLoginView.onLoginSuccess(responseLogin.body());

        } else {
            ErrorObj errorObj = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            multiStepLoginView.onLoginFailed(errorObj.getMessage(), errorObj);
        }
    }
}
