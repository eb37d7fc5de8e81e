/*
 * Checks a user's answer to a security question after a permission check and reports the
 * confirmation to the view. checkValidateSecurityQuestion builds a permission listener, creates
 * the LoginModel and shows loading, then starts the check. Only when permissions pass does the
 * listener send the answer, question key and session device information through loginModel. The
 * listener and the result callbacks both depend on the loginModel and componentTag fields set by
 * that call. Denied permissions reach the view as a PermissionsErrorCode error together with the
 * denied list.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.ValidateSecurityQuestionView;
import com.obledor.android.core.model.input.login.ValidateSecurityQuestionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.login.LoginModel;
import app.login.SecurityQuestionCheckCallback;

public class ValidateSecurityQuestionPresenter<T extends ValidateSecurityQuestionView> extends BasePresenter<T> implements LoginModel.ValidateSecurityQuestionListener {

    private static final String TAG = "ValidateSecurityQuestionPresenter";

    /**
     * Replaced on each check; the permission listener reads it when it fires, so it must be
     * assigned before checkPermissions runs.
     */
    private LoginModel loginModel;
    private Integer componentTag;

    public void checkValidateSecurityQuestion(ValidateSecurityQuestionInput validateSecurityQuestionInput){
        // A null input is reported as an invalid-input failure before any permission check or
        // loading.
        if(validateSecurityQuestionInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCheckValidateSecurityQuestionFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = validateSecurityQuestionInput.getComponentTag();

        // Built before loginModel is assigned; its methods read the field only when called, by
        // which time the assignment below has run.
        ValidatePermissions.ValidatePermissionsListener validatePermissionListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // The callback is stored on loginModel and then passed to executeTask for this
                // call.
                loginModel.genericConfirmationCallback = new SecurityQuestionCheckCallback(loginModel);
                RequestValidateSecurityQuestion requestValidateSecurityQuestion = new RequestValidateSecurityQuestion(validateSecurityQuestionInput.getExtendedProperties(), validateSecurityQuestionInput.getAnswer(), validateSecurityQuestionInput.getQuestionKey(), DeviceInfo.createDeviceInfoFromSession());
                // Only the input's custom headers are sent; unlike the questions request, no user
                // header is added.
                HashMap<String, String> userHeaders = loginModel.mergeMaps(null, validateSecurityQuestionInput.getCustomExtraHeaders());
                Call<ResponseGenericConfirmation> call = NetworkService.getInstance().create(userHeaders, false).checkValidateSecurityQuestion(requestValidateSecurityQuestion);
                loginModel.executeTask(validateSecurityQuestionInput.getComponentTag(), call, loginModel.genericConfirmationCallback);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> deniedPermissions) {
                // Both denial paths wrap the message in a PermissionsErrorCode error and pass the
                // denied list on, but to different view methods.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, deniedPermissions);
            }
        };


        loginModel = new LoginModel(this);

        // Loading goes up before the permission check and is hidden in the result callbacks under
        // the same pending-task rule.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        //validate permissions and make the validate security question call if they pass or respond with error
        getValidatePermissions()
                .setListener(validatePermissionListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();

    }

    @Override
    public void onCheckValidateSecurityQuestionFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onCheckValidateSecurityQuestionFailed(error, errorObj);
    }

    @Override
    public void onCheckValidateSecurityQuestionSuccess(Response<ResponseGenericConfirmation> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // A non-null response forwards its body, possibly null; a null response forwards null,
        // both reported as success.
        if(response != null){
            getViewState().onCheckValidateSecurityQuestionSuccess(response.body());
        }else{
            getViewState().onCheckValidateSecurityQuestionSuccess(null);
        }
    }
}
