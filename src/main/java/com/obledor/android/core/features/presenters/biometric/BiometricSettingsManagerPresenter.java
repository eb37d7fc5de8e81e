/*
 * Loads the cached map of biometric settings items, adds a fingerprint entry where the device and
 * session allow it, and can switch the default login credential. Each of the three public entry
 * points follows the same steps. It rejects null input, creates a new BiometricSettingsModel with
 * this presenter as listener, records the component tag, shows loading when no task for that tag
 * is pending, and then asks the model to notify. The model answers through
 * onGetBiometricSettingsItemMap or onGetDefaultBiometric. The request flag and requested
 * credential type decide in the map callback whether the map is only shown or also gets a new
 * default that is persisted and written to the session.
 */
package com.obledor.android.core.features.presenters.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.NewDefaultBiometricInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;
import com.github.ajalt.reprint.core.Reprint;

import app.biometric.BiometricSettingsModel;
import app.model.SettingsModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The presenter is its own model listener, so every BiometricSettingsModel it creates reports back
 * into the callbacks below.
 */
public class BiometricSettingsManagerPresenter<T extends BiometricSettingsManagerView> extends BasePresenter<T> implements BiometricSettingsModel.BiometricSettingsListener {

    private BiometricSettingsModel biometricSettingsManagerModel;
    private HashMap<CredentialType, BiometricSettingsItem> biometricsMap = new HashMap<>();
    /**
     * Read by the map callback to choose between only showing the map and also applying a new
     * default. getBiometricSettingsItemMap sets it false, setNewDefaultBiometric sets it true, and
     * getDefaultBiometric leaves it as it was.
     */
    private boolean isSetDefaultBiometricRequest = false;
    /**
     * Read from the session once, when the presenter is constructed; later session changes are not
     * seen by createBiometricSettingsItemMap or updateBiometricSettingsItemMap.
     */
    private boolean isFingerprintAllowed = SessionInformation.getSingleton().isFingerprintEnabled();
    private boolean isFacialRecognitionAllowed = SessionInformation.getSingleton().isFacialRecognitionEnabled();
    private boolean isVoiceRecognitionAllowed = SessionInformation.getSingleton().isVoiceRecognitionEnabled();
    private Integer componentTag;
    /**
     * Assigned only by the public setNewDefaultBiometric and read by the private one when the map
     * callback arrives.
     */
    private CredentialType credentialType;

    /**
     * Requires biometricsMap to be assigned first. A FINGERPRINT request marks the fingerprint
     * item as default, and any other requested type marks the PASSWORD item. For example, a FACIAL
     * request flags only a PASSWORD item, if the map has one, while the session default becomes
     * FACIAL.
     */
    private void setNewDefaultBiometric() {
        if(credentialType == CredentialType.FINGERPRINT) {
            setBiometricAsDefault(CredentialType.FINGERPRINT);
        } else {
            setBiometricAsDefault(CredentialType.PASSWORD);
        }

        DataCacheData.storeBiometricSettingsItemMap(biometricsMap);

        SessionInformation.getSingleton().setDefaultLoginCredentialType(credentialType);
        getViewState().onSetNewDefaultBiometricSuccess();
    }

    /**
     * Mutates the caller's map in place, so an added fingerprint entry also reaches the view
     * output built from that same map afterwards. A map that already has three entries returns
     * early and is not re-stored.
     */
    private void updateBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> settingsMap) {

        if (settingsMap.size() == 3) {
            return;
        }

        if (Reprint.isHardwarePresent() && isFingerprintAllowed && !settingsMap.containsKey(CredentialType.FINGERPRINT)) {
            settingsMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }

        DataCacheData.storeBiometricSettingsItemMap(settingsMap);
    }

    /**
     * When the map is null or empty, a fresh map is built, cached, and the fingerprint status is
     * refreshed before the view gets it. Otherwise the existing map is completed by
     * updateBiometricSettingsItemMap first. In both branches the view receives the map before any
     * new default is applied, so onGetBiometricSettingsItemMapSuccess always precedes
     * onSetNewDefaultBiometricSuccess.
     */
    @Override
    public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {

        boolean isBiometricMapEmpty = false;
        if(biometricSettingsItemMap == null || biometricSettingsItemMap.isEmpty()) {
            isBiometricMapEmpty = true;
        } else {
            updateBiometricSettingsItemMap(biometricSettingsItemMap);
        }

        if (isBiometricMapEmpty) {
            HashMap<CredentialType, BiometricSettingsItem> newBiometricSettingsItemMap = createBiometricSettingsItemMap();
            DataCacheData.storeBiometricSettingsItemMap(newBiometricSettingsItemMap);
            // The empty lambda is passed because only the side effect of refreshFingerprintStatus
            // is wanted here.
            new SettingsModel(() -> {}).refreshFingerprintStatus();
            getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(newBiometricSettingsItemMap));
            if (isSetDefaultBiometricRequest) {
                this.biometricsMap = newBiometricSettingsItemMap;
                setNewDefaultBiometric();
            }
        } else {
            if(isSetDefaultBiometricRequest) {
                // The lock check runs before the map is sent to the view and later stored, so a
                // locked fingerprint appears inactive in both places.
                checkIfBiometricIsLocallyLocked(biometricSettingsItemMap);
                getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(biometricSettingsItemMap));
                this.biometricsMap = biometricSettingsItemMap;
                setNewDefaultBiometric();
            } else {
                getViewState().onGetBiometricSettingsItemMapSuccess(new BiometricSettingsItemMapOutput(biometricSettingsItemMap));
            }
        }
    }

    /**
     * Only the FINGERPRINT entry is touched, and only when ConfigData reports the biometric as
     * locked; every other entry keeps its active state. The change is made on the item objects
     * inside the given map.
     */
    private void checkIfBiometricIsLocallyLocked(HashMap<CredentialType, BiometricSettingsItem> items) {
        Iterator entryIterator = items.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if(entry.getKey() == CredentialType.FINGERPRINT) {
                if (ConfigData.getBiometricIsLocked()) {
                    ((BiometricSettingsItem)entry.getValue()).setActive(false);
                }
            }
        }
    }

    /**
     * The only entry this can add is FINGERPRINT, so the result is empty when the hardware is
     * absent or fingerprint is not allowed; the caller still caches and shows that empty map.
     */
    private HashMap<CredentialType, BiometricSettingsItem> createBiometricSettingsItemMap() {
        HashMap<CredentialType, BiometricSettingsItem> newBiometricSettingsItemMap = new HashMap<>();
        if (Reprint.isHardwarePresent() && isFingerprintAllowed) {
            newBiometricSettingsItemMap.put(CredentialType.FINGERPRINT, new BiometricSettingsItem(CredentialType.FINGERPRINT, false, false, false));
        }
        return newBiometricSettingsItemMap;
    }

    /**
     * Compares type ids rather than enum identity. Items whose id matches get default true and all
     * others false, so if no item matches, none is left as default.
     */
    private void setBiometricAsDefault(CredentialType credentialType) {
        for (BiometricSettingsItem item : biometricsMap.values()) {
            item.setDefault(item.getBiometricType().getTypeId() == credentialType.getTypeId());
        }
    }

    /**
     * A null input only reports the failure to the view: no model is created and loading is not
     * shown.
     */
    public void getBiometricSettingsItemMap(BaseInput input) {

        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetBiometricSettingsItemMapFailed(errorMessage, errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricSettingsModel(this);

        componentTag = input.getComponentTag();

        // Loading is shown only when no other task for this component tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Cleared so the map callback only shows the map and does not reapply a default left over
        // from an earlier set request.
        isSetDefaultBiometricRequest = false;

        biometricSettingsManagerModel.notifyBiometricSettingsItemMap();
    }

    /**
     * Same validation and loading steps as getBiometricSettingsItemMap, but the model answers
     * through onGetDefaultBiometric and the request flag is not changed.
     */
    public void getDefaultBiometric(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetDefaultBiometricFailed(errorMessage, errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricSettingsModel(this);

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        biometricSettingsManagerModel.notifyDefaultBiometric();
    }

    /**
     * Wraps the type the model reports without looking at the settings map or the session.
     */
    @Override
    public void onGetDefaultBiometric(CredentialType credentialType) {
        getViewState().onGetDefaultBiometricSuccess(new DefaultBiometricLoginOutput(credentialType));
    }

    /**
     * Both credentialType and the request flag are set before the model is asked, because the map
     * callback reads them to apply and persist the new default.
     */
    public void setNewDefaultBiometric(NewDefaultBiometricInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onSetNewDefaultBiometricFailed(errorMessage, errorObj);
            return;
        }

        biometricSettingsManagerModel = new BiometricSettingsModel(this);

        componentTag = input.getComponentTag();
        credentialType = input.getBiometricType();

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        isSetDefaultBiometricRequest = true;

        biometricSettingsManagerModel.notifyBiometricSettingsItemMap();
    }
}
