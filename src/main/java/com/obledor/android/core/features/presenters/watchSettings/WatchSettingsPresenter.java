/*
 * Turns a stored watch-enabled flag on or off, and for some changes first registers or deletes a
 * device-authentication biometric access code on the server. setWatchEnabled picks the keystore
 * key type, then either starts a register request, starts a delete request, or writes the flag and
 * reports success at once. The register and delete models get this presenter as their listener,
 * and its four callbacks handle the outcome. On success they write the flag in ConfigData and tell
 * the view; on failure they pass the message and error object to the view.
 */
package com.obledor.android.core.features.presenters.watchSettings;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.watchSettings.WatchSettingsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.watchSettings.WatchEnabledInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import app.biometric.DeleteBiometricAccessModel;
import app.biometric.RegisterBiometricAccessModel;

import retrofit2.Response;

public class WatchSettingsPresenter<T extends WatchSettingsView> extends BasePresenter<T> implements RegisterBiometricAccessModel.RegisterBiometricAccessListener, DeleteBiometricAccessModel.DeleteBiometricAccessListener{

    /**
     * Reads ConfigData on every call, so the result reflects any change the callbacks below have
     * written.
     */
    public boolean getWatchEnabledState() {
        return ConfigData.isWatchEnabled();
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
        // The flag and the view change only when the body reports success. A null body or a false
        // result is reported to the view as a failure.
        if (response.body() != null && response.body().getResult().getIsSuccess()) {
            ConfigData.setWatchEnabled(true);
            getViewState().onSetWatchEnabledSuccess();
        } else {
            getViewState().onSetWatchEnabledFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null);
        }
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String s, ErrorObj errorObj) {
        getViewState().onSetWatchEnabledFailed(s, errorObj);
    }

    /**
     * Unlike registration, the response body is not checked here, so any call to this callback
     * clears the flag.
     */
    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {
        ConfigData.setWatchEnabled(false);
        getViewState().onSetWatchEnabledSuccess();
    }

    @Override
    public void onDeleteBiometricAccessFailed(String s, ErrorObj errorObj) {
        getViewState().onSetWatchEnabledFailed(s, errorObj);
    }

    /**
     * A null input returns without any view callback, so neither a loading indicator nor an error
     * appears.
     */
    public void setWatchEnabled(WatchEnabledInput watchEnabledInput) {
        if (watchEnabledInput == null) {
            return;
        }

        // The authentication key is used only if it exists and the device authentication access
        // code is recorded as registered. Otherwise device-authentication keys are created and
        // that type is used. The chosen type affects only the public key sent with a registration.
        KeyStoreType keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        if (!NewKeyStoreHelper.getInstance().checkKeyExistance(keyStoreType) || !ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(keyStoreType);
        }

        if (watchEnabledInput.isState()) {
            // Registration runs only when neither widget feature is enabled and the watch flag is
            // still off. For example, enabling while favourites widgets are on skips the request
            // and falls through to the direct write below.
            if (!(ConfigData.isFavouritesWidgetsEnabled() || ConfigData.isProductsWidgetsEnabled() || ConfigData.isWatchEnabled())) {
                RegisterBiometricAccessModel registerBiometricAccessModel = new RegisterBiometricAccessModel(this);

                if (!BaseModel.existPendingTasks(watchEnabledInput.getComponentTag())) {
                    getViewState().showLoading();
                }

                registerBiometricAccessModel.registerBiometricAccessCode(false, null, new RegisterNewBiometricAccessCodeInput(watchEnabledInput.getComponentTag(), watchEnabledInput
                        .getExtendedProperties(), FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType), ConfigData.getDeviceId()
                        , CredentialType.DEVICE_AUTHENTICATION));
                // The register callbacks write the flag, so returning here keeps the direct write
                // below from running before the server answers.
                return;
            }
        } else {
            // Deletion runs only when neither widget feature is enabled and the watch flag is
            // currently on. Disabling while a widget feature is on, or while the flag is already
            // off, just writes false below.
            if (!(ConfigData.isFavouritesWidgetsEnabled() || ConfigData.isProductsWidgetsEnabled()) && ConfigData.isWatchEnabled()) {
                DeleteBiometricAccessModel deleteBiometricAccessModel = new DeleteBiometricAccessModel(this);

                if (!BaseModel.existPendingTasks(watchEnabledInput.getComponentTag())) {
                    getViewState().showLoading();
                }

                deleteBiometricAccessModel.deleteBiometricAccessCode(false, null,new DeleteBiometricAccessCodeInput(watchEnabledInput
                        .getComponentTag(), watchEnabledInput.getExtendedProperties(), ConfigData.getDeviceId()
                        , CredentialType.DEVICE_AUTHENTICATION.getTypeId()));
                return;
            }
        }

        // Reached when no server call is needed: the requested state is stored and reported as
        // success immediately.
        ConfigData.setWatchEnabled(watchEnabledInput.isState());
        getViewState().onSetWatchEnabledSuccess();
    }
}
