/*
 * Reads and updates cached biometric settings and the session's default login credential, and
 * reports results to a listener instead of returning them. The notify methods push the cached item
 * map or the default credential type to the listener, so a listener must have come in through the
 * one-argument constructor. disableBiometric resets the default to PASSWORD when the disabled item
 * was the default. For fingerprint it also clears the item's flags, removes a keystore key and
 * writes the map back to the cache.
 */
package app.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.HashMap;

public class BiometricSettingsModel extends BaseModel {

    public BiometricSettingsListener listener;

    public BiometricSettingsModel(BiometricSettingsListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Leaves listener null, so only disableBiometric and deleteBiometricKey can be used unless the
     * field is set later.
     */
    public BiometricSettingsModel() {
        super();
    }

    public void notifyBiometricSettingsItemMap() {
        listener.onGetBiometricSettingsItemMap(DataCacheData.getBiometricSettingsItemMap());
    }

    public void notifyDefaultBiometric() {
        listener.onGetDefaultBiometric(SessionInformation.getSingleton().getDefaultLoginCredentialType());
    }

    public void disableBiometric(CredentialType credentialType) {
        HashMap<CredentialType, BiometricSettingsItem> itemsMap = DataCacheData.getBiometricSettingsItemMap();
        if (itemsMap != null && itemsMap.containsKey(credentialType)) {
            BiometricSettingsItem item = itemsMap.get(credentialType);
            if (item != null) {
                if (item.isDefault()) {
                    // This reset happens for any credential type marked default, although only
                    // FINGERPRINT gets its flags cleared below.
                    SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
                }

                if (credentialType == CredentialType.FINGERPRINT) {
                    item.setDefault(false);
                    item.setActive(false);
                    item.setLocked(false);
                    deleteBiometricKey();
                    // The item was changed in place, so storing the same map saves the cleared
                    // flags.
                    DataCacheData.storeBiometricSettingsItemMap(itemsMap);
                }
            }
        }

    }

    public final void deleteBiometricKey() {
        NewKeyStoreHelper newKeyStoreHelper = NewKeyStoreHelper.getInstance();
        // At most one key is deleted: if the authentication key exists, the fingerprint key is
        // left alone.
        if (newKeyStoreHelper.checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY)) {
            newKeyStoreHelper.deleteKey(KeyStoreType.AUTHENTICATION_KEY);
        } else if (newKeyStoreHelper.checkKeyExistance(KeyStoreType.FINGERPRINT_KEY)) {
            newKeyStoreHelper.deleteKey(KeyStoreType.FINGERPRINT_KEY);
        }
    }

    // INTERFACE
    public interface BiometricSettingsListener {
        void onGetDefaultBiometric(CredentialType credentialType);

        void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> itemsMap);
    }
}
