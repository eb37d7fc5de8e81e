/*
 * Checks a user's security question status over the network and reports the result. The result
 * goes both to the Moxy view state and to an optional callback interface set by the caller.
 * checkUserSecurityQuestionStatus builds a LoginModel that has this presenter as its listener,
 * wires in a SecurityQuestionStatusCallback, and runs the Retrofit call under the input's
 * component tag. LoginModel then calls one of the two listener methods here. Each of them hides
 * the loading indicator only when no tasks remain pending for the stored tag.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView;
import com.obledor.android.core.model.input.login.CheckUserSecurityQuestionStatusInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.login.LoginModel;
import app.login.SecurityQuestionStatusCallback;

public class CheckUserSecurityQuestionStatusPresenter<T extends CheckUserSecurityQuestionStatusView> extends BasePresenter<T> implements LoginModel.SecurityQuestionStatusListener {

    private static final String TAG = CheckUserSecurityQuestionStatusPresenter.class.getSimpleName();

    /**
     * An optional second receiver for results. It may be null, and every use checks for that.
     */
    private CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface;
    private Integer componentTag;

    public CheckUserSecurityQuestionStatusPresenter() {
    }

    /**
     * A null input sends the same invalid-input error to the view and to the interface, and
     * returns before any loading indicator is shown.
     */
    public void checkUserSecurityQuestionStatus(CheckUserSecurityQuestionStatusInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCheckUserSecurityQuestionStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

            if (checkUserSecurityQuestionStatusInterface != null) {
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            }

            return;
        }

        componentTag = input.getComponentTag();

        LoginModel loginModel = new LoginModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The callback is stored on the model's field before the call is built, and that same
        // field is then passed to executeTask.
        loginModel.genericConfirmationCallback = new SecurityQuestionStatusCallback(loginModel);

        RequestUserSecurityQuestionStatus requestUserSecurityQuestionStatus = new RequestUserSecurityQuestionStatus(input.getExtendedProperties(),
                input.getUserAlias());

        // Merges the caller's extra headers over a null base map, and the service is created with
        // those headers.
        HashMap<String, String> customHeaders = loginModel.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGenericConfirmation> call = NetworkService.getInstance().create(customHeaders, false)
                .checkUserSecurityQuestionStatus(
                        requestUserSecurityQuestionStatus
                );

        // Runs the call under the input's tag, which also decides whether tasks count as pending
        // in the callbacks.
        loginModel.executeTask(input.getComponentTag(), call, loginModel.genericConfirmationCallback);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (checkUserSecurityQuestionStatusInterface != null) {
            checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(errorMessage, errorObj);
        }

        getViewState().onCheckUserSecurityQuestionStatusFailed(errorMessage, errorObj);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // With a response, the body goes to the interface first and then to the view. With a null
        // response, null goes to the view first and then to the interface.
        if (response != null) {

            if (checkUserSecurityQuestionStatusInterface != null) {
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(response.body());
            }

            getViewState().onCheckUserSecurityQuestionStatusSuccess(response.body());
        } else {
            getViewState().onCheckUserSecurityQuestionStatusSuccess(null);

            if (checkUserSecurityQuestionStatusInterface != null) {
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(null);
            }
        }
    }


    /**
     * Can be set or cleared at any time. Only calls made after it is set will reach the interface.
     */
    public void setCheckUserSecurityQuestionStatusInterface(CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface) {
        this.checkUserSecurityQuestionStatusInterface = checkUserSecurityQuestionStatusInterface;
    }

    public interface CheckUserSecurityQuestionStatusInterface {
        void onCheckUserSecurityQuestionStatusInterfaceFailed(String errorMessage, ErrorObj errorObj);

        void onCheckUserSecurityQuestionStatusInterfaceSuccess(ResponseGenericConfirmation responseGenericConfirmation);
    }
}
