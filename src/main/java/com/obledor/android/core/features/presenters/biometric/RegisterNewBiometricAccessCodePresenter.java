/*
 * Registers a new biometric access code through RegisterBiometricAccessModel and reports the
 * outcome to the view. registerNewBiometricAccessCode sends null input straight to the failure
 * view method. Otherwise it saves the component tag, shows loading when no task for that tag is
 * pending, and starts the model request with this presenter as listener. The model answers through
 * the two callbacks, which hide loading only when no task for the same tag is still pending and
 * then pass on the error or the response body. The componentTag field is the state shared between
 * the request and those callbacks.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import app.biometric.RegisterBiometricAccessModel;

import retrofit2.Response;

public class RegisterNewBiometricAccessCodePresenter<T extends RegisterNewBiometricAccessCodeView> extends BasePresenter<T> implements RegisterBiometricAccessModel.RegisterBiometricAccessListener {

    private final static String TAG = "RegisterNewBiometricAccessCodePresenter";
    /**
     * Set by registerNewBiometricAccessCode and read by both callbacks for the pending-task check;
     * a newer request replaces the tag used by an older one's callback.
     */
    private Integer componentTag;

    @Override
    public void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRegisterNewBiometricAccessFailed(errorMessage, errorObj);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onRegisterNewBiometricAccessSuccess(response.body());
        } else {
            getViewState().onRegisterNewBiometricAccessSuccess(null);
        }
    }

    /**
     * Null input reports a failure without creating a model or showing loading, so no hideLoading
     * call is needed.
     */
    public void registerNewBiometricAccessCode(final RegisterNewBiometricAccessCodeInput input) {
        if (input == null) {
            final ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onRegisterNewBiometricAccessFailed(errorMessage, errorObj);
        } else {
            componentTag = input.getComponentTag();

            final RegisterBiometricAccessModel model = new RegisterBiometricAccessModel(this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            model.registerBiometricAccessCode(false, null, input);
        }
    }
}
