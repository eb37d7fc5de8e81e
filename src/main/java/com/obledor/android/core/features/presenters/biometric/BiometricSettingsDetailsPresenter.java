/*
 * Turns a biometric credential on or off, or enrolls it, for this device, and checks the
 * permissions that biometrics need, reporting each outcome to a Moxy view. changeBiometricStatus
 * stores the request in fields, shows loading and asks a BiometricSettingsModel for the settings
 * map. The map callback then dispatches on the status type. Activation and enrollment register an
 * encrypted access code through RegisterBiometricAccessModel, and deactivation deletes it through
 * DeleteBiometricAccessModel. Their callbacks update the map's active and default flags, persist
 * the map in DataCacheData and notify the view. The callbacks read fields that
 * changeBiometricStatus sets, so that call must come first.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.authorizationService.EbkAuthState;

import app.biometric.BiometricSettingsModel;
import app.biometric.DeleteBiometricAccessModel;
import app.biometric.RegisterBiometricAccessModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class BiometricSettingsDetailsPresenter<T extends BiometricSettingsDetailsView> extends BasePresenter<T>
        implements
        BiometricSettingsModel.BiometricSettingsListener,
        RegisterBiometricAccessModel.RegisterBiometricAccessListener,
        DeleteBiometricAccessModel.DeleteBiometricAccessListener {

    public static final String TAG = BiometricSettingsDetailsPresenter.class.getSimpleName();
    /**
     * Tag of the latest request. It is sent with the registration and deletion inputs and decides
     * whether loading is shown.
     */
    private Integer componentTag;
    private BiometricSettingsModel biometricSettingsManagerModel;
    private CredentialType credentialType;
    /**
     * Base64 data from the request, which is encrypted and registered when the credential is not a
     * fingerprint.
     */
    private String activateBiometricData = null;
    private ChangeBiometricStatusInput.BiometricStatusType biometricStatusType;
    /**
     * Settings map keyed by credential type. It stays null until onGetBiometricSettingsItemMap
     * delivers a non-null map, and every later step reads and persists it.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap;

    public BiometricSettingsDetailsPresenter() {
    }

    public void changeBiometricStatus(ChangeBiometricStatusInput changeBiometricStatusInput) {
        // A null input gets a failed status change carrying the invalid-input error code and the
        // localized message, and no loading is shown.
        if (changeBiometricStatusInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = changeBiometricStatusInput.getComponentTag();
        credentialType = changeBiometricStatusInput.getBiometricType();
        activateBiometricData = changeBiometricStatusInput.getBase64Data();
        biometricStatusType = changeBiometricStatusInput.getBiometricStatusType();

        // Loading appears only when no other task is pending for this tag, so parallel calls under
        // one tag share one indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The status change continues in onGetBiometricSettingsItemMap once the model delivers the
        // map.
        biometricSettingsManagerModel = new BiometricSettingsModel(this);
        biometricSettingsManagerModel.notifyBiometricSettingsItemMap();
    }

    /**
     * Only the component tag is kept from this input, and the credential type goes straight to the
     * permission check. A null input is reported through the status-change failure callback, the
     * same way changeBiometricStatus reports it.
     */
    public void checkBiometricPermission(CheckBiometricPermissionInput checkBiometricPermissionInput) {
        if (checkBiometricPermissionInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = checkBiometricPermissionInput.getComponentTag();
        checkForPermissions(checkBiometricPermissionInput.getBiometricType());
    }

    private void checkForPermissions(final CredentialType credentialType) {

        // Maps the three validator outcomes to the view. Both denial cases wrap the message in an
        // ErrorObj with the permissions error code and pass the permission list along, while
        // success echoes back the credential type that was checked.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String s, List<String> list) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, s, null, false);
                getViewState().onMandatoryPermissionsFailed(s, errorObj, list);
            }

            @Override
            public void onPermissionsValid() {
                getViewState().onMandatoryPermissionsSuccess(credentialType);
            }

            @Override
            public void userInvalidateMandatoryPermission(String s, List<String> list) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, s, null, false);
                getViewState().userInvalidateMandatoryPermission(s, errorObj, list);
            }
        };
       getValidatePermissions().setListener(validatePermissionsListener).checkPermissions();

    }

    private void activateBiometric() {
        String encryptedBiometricData;

        // A fingerprint registers a value encrypted with a keystore public key. Every other
        // credential registers the request's base64 data encrypted with
        // encryptPasswordInteractionID.
        if (credentialType == CredentialType.FINGERPRINT) {
            KeyStoreType keyStoreType;
            // With OAuth on, the fingerprint is marked active and default, saved and reported as
            // successful before registration starts. The auth state is then encrypted and stored,
            // and the OAuth key type is used for the registered value.
            if (SessionInformation.getSingleton().isOauthEnable()) {
                biometricsMap.get(CredentialType.FINGERPRINT).setActive(true);

                setBiometricAsDefault(credentialType);

                DataCacheData.storeBiometricSettingsItemMap(biometricsMap);
                getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(true, null, credentialType));

                AuthManager.getInstance().getAuthState().encryptAndStoreAuthStateObject();
                keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
            } else {
                // Without OAuth the plain fingerprint key type is used, and its keys are created
                // first if the keystore lacks them.
                keyStoreType = KeyStoreType.FINGERPRINT_KEY;
                checkKeyStoreTypeExistence(keyStoreType);
            }
            encryptedBiometricData = FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType);
        } else {
            encryptedBiometricData = FetchSecretTask.encryptPasswordInteractionID(activateBiometricData);
        }

        // The map is persisted again after the registration call is started, and the registration
        // callback stores it once more on success.
        registerNewBiometricAccessCode(encryptedBiometricData);
        DataCacheData.storeBiometricSettingsItemMap(biometricsMap);
    }

    /**
     * Creates keys for the given type only when they are missing. A creation failure is only
     * logged, and activation goes on to encryption.
     */
    private void checkKeyStoreTypeExistence(KeyStoreType keyStoreType) {
        if (!NewKeyStoreHelper.getInstance().checkKeyExistance(keyStoreType)) {
            try {
                NewKeyStoreHelper.getInstance().createKeys(keyStoreType);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
    }

    private void registerNewBiometricAccessCode(String encryptedBiometricData) {

        // The input carries the stored tag, the device id from ConfigData, the current credential
        // type and the encrypted value, which is empty for enrollment.
        new RegisterBiometricAccessModel(this).registerBiometricAccessCode(false, null,
                new RegisterNewBiometricAccessCodeInput(componentTag, null, encryptedBiometricData, ConfigData.getDeviceId(), credentialType));
    }

    private void deactivateBiometric() {
        // Deletion identifies the credential by its numeric type id, together with the device id
        // and the stored tag.
        new DeleteBiometricAccessModel(this).deleteBiometricAccessCode(false, null, new DeleteBiometricAccessCodeInput(componentTag, null, ConfigData.getDeviceId(), credentialType.getTypeId()));
    }

    @Override
    public void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response) {
        // A response without a body counts as a failed deactivation with the deactivation error
        // code, while a body with any content counts as success.
        if (response.body() != null) {
            // Local fingerprint data is cleared only for a fingerprint request whose map entry
            // exists. Other credential types leave the map as it was, though it is still stored.
            if (credentialType == CredentialType.FINGERPRINT) {
                if (biometricsMap.get(CredentialType.FINGERPRINT) != null) {
                    deactivateFingerPrintLocalData();
                }
            }
            // A deactivated credential cannot stay the login default, so the session falls back
            // to PASSWORD.
            SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
            DataCacheData.storeBiometricSettingsItemMap(biometricsMap);
            // Success is reported with the active flag false and an empty string.
            getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(false, "", credentialType));
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.BiometricDeactivationCodeError, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeBiometricStatusFailed("", errorObj);
        }
    }

    /**
     * Clears the fingerprint's active and default flags, removes stored OAuth auth data when OAuth
     * is on, and deletes the check key held by NewKeyStoreHelper. The caller has already confirmed
     * that the map entry exists.
     */
    private void deactivateFingerPrintLocalData() {
        biometricsMap.get(CredentialType.FINGERPRINT).setActive(false);
        if (biometricsMap.get(CredentialType.FINGERPRINT).isDefault()) {
            biometricsMap.get(CredentialType.FINGERPRINT).setDefault(false);
        }
        if (SessionInformation.getSingleton().isOauthEnable()) {
            EbkAuthState.deleteStoredData();
        }
        NewKeyStoreHelper.getInstance().deleteCheckKey();
    }

    @Override
    public void onDeleteBiometricAccessFailed(String errorDescription, ErrorObj errorObj) {
        // Whatever code the model set is replaced with the deactivation error code, and a null
        // ErrorObj is replaced by a new one. The view therefore always gets an object whose code
        // names the failed step.
        if (errorObj != null) {
            errorObj.setCode(ErrorCodeConstants.BiometricDeactivationCodeError);
        } else {
            errorObj = new ErrorObj(ErrorCodeConstants.BiometricDeactivationCodeError, null, null, null, false);
        }
        getViewState().onChangeBiometricStatusFailed(errorDescription, errorObj);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
        // A successful registration marks the requested credential active; anything else is
        // reported as failure code "19".
        if (registerResponseBodyIsNotNullAndSuccessful(response)) {
            // A credential missing from the map is skipped, but the lock flag, the default flags
            // and storage are still updated.
            if (biometricsMap.get(credentialType) != null) {
                biometricsMap.get(credentialType).setActive(true);
            }

            // A successful registration clears the biometric lock flag in ConfigData.
            ConfigData.setBiometricIsLocked(false);
            setBiometricAsDefault(credentialType);
            DataCacheData.storeBiometricSettingsItemMap(biometricsMap);
            getViewState().onChangeBiometricStatusSuccess(new ChangeBiometricStatusOutput(true, null, credentialType));
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.BiometricActivationCodeError, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeBiometricStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Each check guards the next, so a null response, body or result yields false before the next
     * getter is reached. Only a result whose success flag is true yields true.
     */
    private boolean registerResponseBodyIsNotNullAndSuccessful(Response<ResponseRegisterNewBiometricAccessCode> response) {
        return (response != null
                && response.body() != null
                && response.body().getResult() != null
                && response.body().getResult().getIsSuccess());
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String errorDescription, ErrorObj errorObj) {
        // As in the deletion failure, the code is forced to the activation error code, and an
        // ErrorObj is created when none was given.
        if (errorObj != null) {
            errorObj.setCode(ErrorCodeConstants.BiometricActivationCodeError);
        } else {
            errorObj = new ErrorObj(ErrorCodeConstants.BiometricActivationCodeError, null, null, null, false);
        }
        getViewState().onChangeBiometricStatusFailed(errorDescription, errorObj);
    }

    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        // A null map ends the flow with no view callback.
        if (biometricSettingsItemMap != null) {
            biometricsMap = biometricSettingsItemMap;
            switch (biometricStatusType) {
                case ACTIVATE:
                    activateBiometric();
                    break;
                case DEACTIVATE:
                    deactivateBiometric();
                    break;
                // Enrollment registers an empty access value and skips the encryption and the
                // local flag changes that activation makes.
                case ENROLL:
                    registerNewBiometricAccessCode("");
                    break;
            }
        }
    }

    @Override
    public void onGetDefaultBiometric(CredentialType defaultBiometric) {

    }

    /**
     * Sets the default flag on each item whose credential type id equals the given one and clears
     * it on all others. For example, activating FINGERPRINT leaves the fingerprint item as default
     * and every other item as non-default.
     */
    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem biometricSettingsItem : biometricsMap.values()) {
            biometricSettingsItem.setDefault(biometricSettingsItem.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }

    private AccessCodeResultObject parseResultToObject(String content) {
        AccessCodeResultObject accessCodeResultObject = null;

        try {
            JSONObject transactionResultJson = new JSONObject(content);
            accessCodeResultObject = new AccessCodeResultObject(transactionResultJson.getString("Token"), transactionResultJson.getBoolean("Activate"));

        } catch (Throwable t) {
        }
        return accessCodeResultObject;
    }

    public class AccessCodeResultObject {
        private String token;
        private Boolean activate;

        public AccessCodeResultObject(String token, Boolean activate) {
            this.token = token;
            this.activate = activate;
        }

        public Boolean getActivate() {
            return activate;
        }

        public String getToken() {
            return token;
        }

        public void setActivate(Boolean activate) {
            this.activate = activate;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
