/*
 * Deletes a biometric access code through DeleteBiometricAccessModel and relays the outcome to the
 * view. deleteBiometricAccessCode rejects null input straight to the failure view method.
 * Otherwise it records the component tag, shows loading when no task for that tag is pending, and
 * starts the model call with this presenter as listener. The model answers through the two
 * callbacks, which hide loading only when no task for the same tag remains and then forward the
 * result. The componentTag field links the request to those callbacks.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import app.biometric.DeleteBiometricAccessModel;

import retrofit2.Response;

public class DeleteBiometricAccessCodePresenter<T extends DeleteBiometricAccessCodeView> extends BasePresenter<T> implements DeleteBiometricAccessModel.DeleteBiometricAccessListener {

    private final static String TAG = "DeleteBiometricAccessCodePresenter";
    /**
     * Written by deleteBiometricAccessCode and read by both callbacks for the pending-task check,
     * so a second request overwrites the tag used by the first one's callback.
     */
    private Integer componentTag;

    @Override
    public void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteBiometricAccessFailed(errorMessage, errorObj);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onDeleteBiometricAccessSuccess(response.body());
        } else {
            getViewState().onDeleteBiometricAccessSuccess(null);
        }
    }

    /**
     * With null input only the failure is reported: no model is created and loading is never
     * shown, so no hideLoading is needed.
     */
    public void deleteBiometricAccessCode(final DeleteBiometricAccessCodeInput input) {
        if (input == null) {
            final ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            final String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onDeleteBiometricAccessFailed(errorMessage, errorObj);
        } else {
            componentTag = input.getComponentTag();

            final DeleteBiometricAccessModel model = new DeleteBiometricAccessModel(this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            model.deleteBiometricAccessCode(false, null, input);
        }
    }
}
