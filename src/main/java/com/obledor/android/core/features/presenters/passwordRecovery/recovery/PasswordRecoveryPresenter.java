/*
 * Drives the password recovery screens: fetching identity keys, sending a recovery OTP token,
 * validating security answers, validating the recovering user, and requesting the password
 * recovery itself. Each public entry point checks its input, records the caller's component tag,
 * and shows loading only if no task is pending for that tag. It then either builds a Retrofit call
 * run through a shared, lazily created PasswordRecoveryModel, or first checks permissions and then
 * calls LoginModel or the network. The model and LoginModel report back through the callback
 * methods, which hide loading once no tasks for the last recorded tag remain and forward results
 * or errors to the view state.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import passwordrecovery.IdentityKeysAdapter;
import passwordrecovery.PasswordRecoveryModel;
import passwordrecovery.SendTokenAdapter;
import passwordrecovery.ValidateQuestionsAdapter;
import passwordrecovery.ValidateRecoverUserAdapter;

import app.login.LoginModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for all four PasswordRecoveryModel callback interfaces and for LoginModel's
 * password recovery listener, so every asynchronous result for this flow comes back to this one
 * object.
 */
public class PasswordRecoveryPresenter<T extends PasswordRecoveryView> extends BasePresenter<T> implements PasswordRecoveryModel.IdentityKeysCallback, PasswordRecoveryModel.ValidateRecoverUserCallback, PasswordRecoveryModel.ValidateRecoverQuestionsCallback, PasswordRecoveryModel.SendRecoverTokenCallback, LoginModel.PasswordRecoveryListener {

    private static final String TAG = "PasswordRecoveryPresenter";
    /**
     * Created on first use by getPasswordRecoveryModel and then reused, so every request from this
     * presenter goes through the same model instance.
     */
    private PasswordRecoveryModel passwordRecoveryModel;
    /**
     * Overwritten by every entry point, so the callbacks check pending tasks for the most recently
     * started request's tag, not necessarily the tag of the request that is answering.
     */
    private Integer componentTag;
    /**
     * Assigned anew on every doLoginRecoverPassword call and read later in the permission
     * listener, which is why it is a field rather than a local.
     */
    private LoginModel loginModel;

    /**
     * Starts the identity keys request; the result arrives through onGetIdentityKeysSuccess or
     * onGetIdentityKeysFailed.
     */
    public void getIdentityKeys(BaseInput passwordRecoveryPresenterInput) {
        // A null input is reported at once as an invalid-input failure, with no loading shown and
        // no request sent.
        if (passwordRecoveryPresenterInput == null) {
            ErrorObj customErrorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((PasswordRecoveryView) getViewState()).onGetIdentityKeysFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), customErrorObj);
            return;
        }

        // Stored before the pending-task check so that the callbacks later test the same tag.
        componentTag = passwordRecoveryPresenterInput.getComponentTag();

        // Loading is shown only for the first outstanding task on this tag, so overlapping
        // requests with one tag do not stack loading indicators.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).showLoading();
        }
        PasswordRecoveryModel model = getPasswordRecoveryModel();
        IdentityKeysAdapter identityKeysAdapter = new IdentityKeysAdapter(model);
        RequestEmpty requestEmpty = new RequestEmpty(passwordRecoveryPresenterInput.getExtendedProperties());
        // No user header is given as the first map here, so only the caller's custom extra headers
        // are passed into the merge.
        HashMap headers = model.mergeMaps(null, passwordRecoveryPresenterInput.getCustomExtraHeaders());
        Call<ResponseIdentityKeys> call = NetworkService.getInstance().create(headers, false).getIdentityKeys(requestEmpty);
        // The task is registered under the component tag, which is what
        // BaseModel.existPendingTasks later checks when deciding to show or hide loading.
        model.executeTask(passwordRecoveryPresenterInput.getComponentTag().intValue(), call, identityKeysAdapter);
    }

    /**
     * Same sequence as getIdentityKeys, but it calls the send-recover-token endpoint, and results
     * come back through the onGetSendRecoverToken callbacks.
     */
    public void sendRecoverOtpToken(BaseInput passwordRecoveryPresenterInput) {
        if (passwordRecoveryPresenterInput == null) {
            ErrorObj customErrorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((PasswordRecoveryView) getViewState()).onGetSendRecoverTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), customErrorObj);
            return;
        }

        componentTag = passwordRecoveryPresenterInput.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).showLoading();
        }
        PasswordRecoveryModel model = getPasswordRecoveryModel();
        SendTokenAdapter sendTokenAdapter = new SendTokenAdapter(model);
        RequestEmpty requestEmpty = new RequestEmpty(passwordRecoveryPresenterInput.getExtendedProperties());
        HashMap headers = model.mergeMaps(null, passwordRecoveryPresenterInput.getCustomExtraHeaders());
        Call<ResponseOtpTokenPasswordRecovery> call = NetworkService.getInstance().create(headers, false).sendRecoverToken(requestEmpty);
        model.executeTask(passwordRecoveryPresenterInput.getComponentTag().intValue(), call, sendTokenAdapter);
    }

    /**
     * Validates security answers for a user; the user name goes in a header and the answers go in
     * the request body.
     */
    public void validateRecoverQuestions(final PasswordRecoveryValidateRecoverQuestionsInput passwordRecoveryValidateRecoverQuestionsInput) {
        if (passwordRecoveryValidateRecoverQuestionsInput == null) {
            invalidPresenterInputErrorOnValidateRecoverQuestions();
            return;
        }
        // Missing answers are rejected before any loading is shown, through the same error path as
        // a null input.
        if (passwordRecoveryValidateRecoverQuestionsInput.getSecurityAnswers() == null) {
            invalidPresenterInputErrorOnValidateRecoverQuestions();
            return;
        }

        componentTag = passwordRecoveryValidateRecoverQuestionsInput.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).showLoading();
        }
        // Extra header identifying the user whose answers are validated
        HashMap userHeaders = new HashMap<String, String>() {
            {
                // The instance initializer of an anonymous HashMap subclass fills the map as it is
                // created.
                put("ITSAPP-USER", passwordRecoveryValidateRecoverQuestionsInput.getUsername());
            }
        };
        PasswordRecoveryModel model = getPasswordRecoveryModel();
        ValidateQuestionsAdapter validateQuestionsAdapter = new ValidateQuestionsAdapter(model);
        RequestValidateRecoverQuestions requestValidateRecoverQuestions = new RequestValidateRecoverQuestions(passwordRecoveryValidateRecoverQuestionsInput.getExtendedProperties(), passwordRecoveryValidateRecoverQuestionsInput.getSecurityAnswers());
        // The user header map is the first argument here, so the merged headers hold ITSAPP-USER
        // together with any custom extra headers.
        HashMap headers = model.mergeMaps(userHeaders, passwordRecoveryValidateRecoverQuestionsInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).validateRecoverQuestions(requestValidateRecoverQuestions);
        model.executeTask(passwordRecoveryValidateRecoverQuestionsInput.getComponentTag().intValue(), call, validateQuestionsAdapter);
    }

    /**
     * Passes this presenter as all four model callbacks, so a single model serves identity keys,
     * recover user, recover questions and send token results.
     */
    private PasswordRecoveryModel getPasswordRecoveryModel() {
        if (passwordRecoveryModel == null) {
            passwordRecoveryModel = new PasswordRecoveryModel(this, this, this, this);
        }
        return passwordRecoveryModel;
    }

    /**
     * The view gets the generic server error text as its message, while the ErrorObj carries the
     * invalid-input text under the invalid-input code.
     */
    private void invalidPresenterInputErrorOnValidateRecoverQuestions() {
        ErrorObj customErrorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((PasswordRecoveryView) getViewState()).onValidateRecoverQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), customErrorObj);
    }

    /**
     * Same split as the questions variant: generic server text for the view message and
     * invalid-input text inside the ErrorObj, reported through onValidateRecoverUserFailed.
     */
    private void invalidPresenterInputErrorOnValidateRecoverUser() {
        ErrorObj customErrorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((PasswordRecoveryView) getViewState()).onValidateRecoverUserFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), customErrorObj);
    }

    /**
     * Unlike the two helpers above, this one uses the invalid-input text both as the message and
     * inside the ErrorObj.
     */
    private void invalidPresenterInputErrorOnDoLoginRecoverPassword() {
        ErrorObj customErrorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((PasswordRecoveryView) getViewState()).onRecoverPasswordFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), customErrorObj);
    }


    /**
     * Requests recover password through {@link PasswordRecoveryPresenterInput} param with data to be sent to the
     * server
     *
     * @param passwordRecoveryPresenterInput model containing data to be sent, such as username and authCredentials
     */
    public void doLoginRecoverPassword(final PasswordRecoveryPresenterInput passwordRecoveryPresenterInput) {
        // The input itself, the user name and the auth credentials must all be non-null; any one
        // missing triggers the same invalid-input failure.
        if (passwordRecoveryPresenterInput == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }
        if (passwordRecoveryPresenterInput.getUsername() == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }
        if (passwordRecoveryPresenterInput.getAuthCredentials() == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }

        componentTag = passwordRecoveryPresenterInput.getComponentTag();

        // A new LoginModel is created per call with this presenter as its listener, so the
        // recovery result comes back through onRequestPasswordRecoverySuccess or
        // onRequestPasswordRecoveryFailed.
        loginModel = new LoginModel(this);

        // The listener decides what happens after the permission check: on valid permissions the
        // recovery request is sent, otherwise a permission error goes to the view.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissions) {
                // Error code "13" marks a permission failure, and the listener's message naming the
                // mandatory permissions is used as its message.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                ((PasswordRecoveryView) getViewState()).onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissions);
            }

            @Override
            public void onPermissionsValid() {
                // Runs only after the permission check succeeds, so no recovery request is sent
                // while mandatory permissions are denied.
                loginModel.requestPasswordRecovery(null, passwordRecoveryPresenterInput);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                ((PasswordRecoveryView) getViewState()).userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissions);

            }
        };

        // Loading is shown before the permission check starts, so it stays visible while
        // permissions are being resolved.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).showLoading();
        }
        // The listener must be attached before checkPermissions runs, since the result is
        // delivered only through it; the two location permissions are passed as optional.
        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    @Override
    public void onGetIdentityKeysFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task for the stored tag is pending, so one finishing
        // request does not hide loading for another still in flight.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        getViewState().onGetIdentityKeysFailed(message, errorObj);
    }

    @Override
    public void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> responseIdentityKeysResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        // The response body is forwarded as is, so the view may receive null if the response has
        // no body.
        getViewState().onGetIdentityKeysSuccess(responseIdentityKeysResponse.body());
    }

    @Override
    public void onGetSendRecoverTokenFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        getViewState().onGetSendRecoverTokenFailed(message, errorObj);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> responseOtpTokenPasswordRecoveryResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        getViewState().onGetSendRecoverTokenSuccess(responseOtpTokenPasswordRecoveryResponse.body());
    }

    /**
     * The LoginModel failure is relayed to the view's onRecoverPasswordFailed, so LoginModel
     * callback names map onto the view's recover-password callbacks.
     */
    @Override
    public void onRequestPasswordRecoveryFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        ((PasswordRecoveryView) getViewState()).onRecoverPasswordFailed(message, errorObj);
    }

    /**
     * A non-null response is wrapped in PasswordRecoveryOutput built from its body, and a null
     * response is passed on to the view as null.
     */
    @Override
    public void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> presentationObjectResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }

        if (presentationObjectResponse != null)
            ((PasswordRecoveryView) getViewState()).onRecoverPasswordSuccess(new PasswordRecoveryOutput(presentationObjectResponse.body()));
        else
            ((PasswordRecoveryView) getViewState()).onRecoverPasswordSuccess(null);
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        getViewState().onValidateRecoverQuestionsFailed(message, errorObj);
    }

    /**
     * An HTTP success alone is not enough here; the body's result flag decides between reporting
     * success and reporting failure to the view.
     */
    @Override
    public void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> responseGenericResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        // Built up front, with the generic error code and generic server message, and used only
        // when the result is not a positive success.
        ErrorObj errorObjTemp = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);

        // A null body or a false result both end in onValidateRecoverQuestionsFailed; only a body
        // with result true reaches the success callback, which then always receives true.
        if (responseGenericResponse.body() != null && responseGenericResponse.body().getResult()) {
            ((PasswordRecoveryView) getViewState()).onValidateRecoverQuestionsSuccess(responseGenericResponse.body().getResult());
        } else {
            ((PasswordRecoveryView) getViewState()).onValidateRecoverQuestionsFailed(errorObjTemp.getMessage(), errorObjTemp);
        }

    }

    /**
     * Hides loading under the same pending-task rule, then forwards the model's message and error
     * unchanged.
     */
    @Override
    public void onValidateRecoverUserFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        getViewState().onValidateRecoverUserFailed(message, errorObj);
    }

    @Override
    public void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> responseValidateRecoverUserResponseModelResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).hideLoading();
        }
        // As with identity keys, the body is passed on without a null check.
        getViewState().onValidateRecoverUserSuccess(responseValidateRecoverUserResponseModelResponse.body());
    }

    /**
     * Validates the recovering user against one piece of recovery data; permissions are checked
     * first, and the network call is made only once they are valid.
     */
    public void validateRecoverUser(final PasswordRecoveryValidateRecoverUserInput passwordRecoveryValidateRecoverUserInput) {
        if (passwordRecoveryValidateRecoverUserInput == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }
        // User name and recovery data item are both required, since the first fills the
        // ITSAPP-USER header and both go into the request body.
        if (passwordRecoveryValidateRecoverUserInput.getUsername() == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }
        if (passwordRecoveryValidateRecoverUserInput.getRecoverDataItem() == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }

        // Recorded before the permission check, so the success and failure callbacks test this
        // request's tag.
        componentTag = passwordRecoveryValidateRecoverUserInput.getComponentTag();

        // The two denial branches mirror doLoginRecoverPassword's listener: both wrap the
        // mandatory message in a permissions ErrorObj for the view.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                ((PasswordRecoveryView) getViewState()).onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissions);
            }

            @Override
            public void onPermissionsValid() {
                // Extra header identifying the user being validated
                HashMap userHeaders = new HashMap<String, String>() {
                    {
                        put("ITSAPP-USER", passwordRecoveryValidateRecoverUserInput.getUsername());
                    }
                };
                PasswordRecoveryModel model = getPasswordRecoveryModel();
                PasswordRecoveryValidateRecoverUserInput input = passwordRecoveryValidateRecoverUserInput;
                ValidateRecoverUserAdapter validateRecoverUserAdapter = new ValidateRecoverUserAdapter(model);
                // RecoverData starts with the user name and an empty list, and the single recovery
                // item is appended next, so the request always carries exactly one item.
                RecoverData recoverData = new RecoverData(input.getUsername(), new ArrayList<>());
                recoverData.getItems().add(input.getRecoverDataItem());
                RequestValidateRecoverUser requestValidateRecoverUser = new RequestValidateRecoverUser(input.getExtendedProperties(), recoverData);
                // Merges the ITSAPP-USER header with the caller's custom headers, in the same way
                // as validateRecoverQuestions.
                HashMap headers = model.mergeMaps(userHeaders, input.getCustomExtraHeaders());
                Call<ResponseValidateRecoverUser> call = NetworkService.getInstance().create(headers, false).validateRecoverUser(requestValidateRecoverUser);
                model.executeTask(input.getComponentTag().intValue(), call, validateRecoverUserAdapter);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                ((PasswordRecoveryView) getViewState()).userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissions);

            }
        };

        // Loading is shown before permissions are checked, matching the order in
        // doLoginRecoverPassword.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((PasswordRecoveryView) getViewState()).showLoading();
        }

        // Starts the asynchronous permission check; the request is built and run inside
        // onPermissionsValid above.
        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

}
