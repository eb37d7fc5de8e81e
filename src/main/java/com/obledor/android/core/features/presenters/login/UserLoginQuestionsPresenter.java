/*
 * Fetches the security questions for a user alias and passes the result to the Moxy view and, when
 * one is set, to a UserLoginQuestionsInterface listener. getUserLoginQuestions shows loading and
 * checks mandatory permissions synchronously. When they pass, it sends a request keyed by the
 * alias through a new LoginModel, which calls back into onGetUserLoginQuestionsFailed or
 * onGetUserLoginQuestionsSuccess. Those callbacks notify the interface before the view; the
 * null-input error reaches both, view first, and the permission error reaches only the view.
 * componentTag, set per request, decides in every callback whether loading is hidden.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.UserLoginQuestionsView;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.login.LoginModel;
import app.login.UserLoginQuestionsCallback;

public class UserLoginQuestionsPresenter<T extends UserLoginQuestionsView> extends BasePresenter<T> implements LoginModel.UserLoginQuestionsListener {

    private static final String TAG = "UserLoginQuestionsPresenter";

    private Integer componentTag;
    /**
     * Optional second listener; when null, results reach only the view.
     */
    private UserLoginQuestionsInterface userLoginQuestionsInterface;

    public void getUserLoginQuestions(final UserLoginQuestionsInput userLoginQuestionsInput) {
        if (userLoginQuestionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserLoginQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            }
            return;
        }

        this.componentTag = userLoginQuestionsInput.getComponentTag();
        LoginModel loginModel = new LoginModel(this);

        // Shown only when no task is pending under this tag, the same rule the callbacks use to
        // hide it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The permission check here returns its result directly, unlike
        // ValidateSecurityQuestionPresenter, which waits for a listener.
        if(getValidatePermissions().validateMandatoryPermissions()){

            // The alias travels both as the ITSAPP-USER header and inside the request body. The
            // double-brace form creates an anonymous HashMap subclass that reads the input
            // parameter, which is why it is declared final.
            HashMap<String, String> headers = new HashMap<String, String>() {{
                put("ITSAPP-USER", userLoginQuestionsInput.getUserAlias());
            }};
            loginModel.userLoginQuestionsCallback = new UserLoginQuestionsCallback(loginModel);
            RequestUserLoginQuestions requestUserLoginQuestions = new RequestUserLoginQuestions(userLoginQuestionsInput.getExtendedProperties(), userLoginQuestionsInput.getUserAlias());
            HashMap<String, String> mergeHeaders = loginModel.mergeMaps(headers, userLoginQuestionsInput.getCustomExtraHeaders());
            Call<ResponseUserLoginQuestions> call = NetworkService.getInstance().create(mergeHeaders, false).getUserLoginQuestions(requestUserLoginQuestions);
            loginModel.executeTask(userLoginQuestionsInput.getComponentTag(), call, loginModel.userLoginQuestionsCallback);
        }else{
            String message = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
            // Loading shown above is hidden on this path.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The permission failure carries an empty denied-permissions list, since this boolean
            // check does not say which permissions are missing.
            getViewState().onMandatoryPermissionsFailed(message, errorObj, new ArrayList<>());
        }

    }

    @Override
    public void onGetUserLoginQuestionsFailed(String error, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (userLoginQuestionsInterface != null) {
            userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(error, errorObj);
        }

        getViewState().onGetUserLoginQuestionsFailed(error, errorObj);

    }

    @Override
    public void onGetUserLoginQuestionsSuccess(Response<ResponseUserLoginQuestions> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A non-null response forwards its body, which may itself be null; a null response
        // forwards null. Either way the outcome is reported as success.
        if (response != null) {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(response.body());
            }
            getViewState().onGetUserLoginQuestionsSuccess(response.body());
        } else {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(null);

            }
            getViewState().onGetUserLoginQuestionsSuccess(null);
        }

    }

    /**
     * The field is read when each result arrives, so the listener can be set or replaced at any
     * time, and passing null stops its notifications.
     */
    public void setUserLoginQuestionsInterface(UserLoginQuestionsInterface userLoginQuestionsInterface) {
        this.userLoginQuestionsInterface = userLoginQuestionsInterface;
    }

    /**
     * Mirrors the view's failure and success callbacks for callers other than the Moxy view;
     * success receives the response body, possibly null.
     */
    public interface UserLoginQuestionsInterface {
        void onGetUserLoginQuestionsInterfaceFailed(String message, ErrorObj errorObj);

        void onGetUserLoginQuestionsInterfaceSuccess(ResponseUserLoginQuestions response);
    }
}
