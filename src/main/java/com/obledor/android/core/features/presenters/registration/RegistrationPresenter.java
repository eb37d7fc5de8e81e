/*
 * Sends the registration request that confirms the SMS token and sets a new access code, and
 * reports the outcome to the view. doRegistration rejects null input, stores the component tag,
 * shows loading and encrypts the new code. It then runs the call through a RegistrationModel whose
 * callback returns to onRegistrationSuccess or onRegistrationFailed. Both end loading only when no
 * task is pending for the tag.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.registration.RegistrationView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.RegistrationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.registration.RegistrationCallback;
import app.registration.RegistrationModel;

/**
 * Presenter for the registration step of the login workflow: the user confirms the SMS token and
 * replaces the access code received from the bank with a new one.
 */
public class RegistrationPresenter<T extends RegistrationView> extends BasePresenter<T> implements RegistrationModel.RegistrationListener {

    /**
     * Written by doRegistration and read by both callbacks to decide whether loading ends.
     */
    private Integer componentTag;

    public void doRegistration(RegistrationInput registrationInput) {
        // Null input is reported as a failure with the invalid-input code before any encryption or
        // request.
        if (registrationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onRegistrationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = registrationInput.getComponentTag();
        RegistrationModel registrationModel = new RegistrationModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // As for the other access code requests, the new code typed by the user travels encrypted.
        String encryptedNewAccessCode = FetchSecretTask.encryptPasswordInteractionID(registrationInput.getNewAccessCode()).trim();

        // The callback is stored on the model before executeTask, and that same object is passed
        // in, so the model holds the callback it is running.
        registrationModel.registrationCallback = new RegistrationCallback(registrationModel);

        // Username comes from ConfigData and credential type from the session, not from the input.
        // The old access code goes as given, while only the new one is encrypted.
        RequestRegistration request = new RequestRegistration(registrationInput.getExtendedProperties(), ConfigData.getConfigUsername(),
                registrationInput.getSmsToken(), registrationInput.getOldAccessCode(), encryptedNewAccessCode,
                SessionInformation.getSingleton().getAuthCredentialType());

        // Headers are just the caller's extra headers.
        HashMap headers = registrationModel.mergeMaps(null, registrationInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).registration(request);
        registrationModel.executeTask(registrationInput.getComponentTag(), call, registrationModel.registrationCallback);
    }

    @Override
    public void onRegistrationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null body, so the view must handle both.
        if (response != null) {
            getViewState().onRegistrationSuccess(response.body());
        } else {
            getViewState().onRegistrationSuccess(null);
        }
    }

    @Override
    public void onRegistrationFailed(String error, ErrorObj errorObj) {
        // The failure message and error object are passed on unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRegistrationFailed(error, errorObj);
    }
}
