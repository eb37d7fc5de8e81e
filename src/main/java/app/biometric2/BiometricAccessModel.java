/*
 * Registers a fingerprint or device-authentication credential with the server. It first creates a
 * key-store key of the given type, then sends a registration built from that key type and the
 * device id. If the server call fails, it turns the matching local settings off and deletes the
 * key. Success is only logged.
 */
package app.biometric2;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import app.biometric.BiometricSettingsModel;
import app.biometric.RegisterBiometricAccessModel;

import retrofit2.Response;

public class BiometricAccessModel extends BaseModel {
	/**
	 * Read from ConfigData once, when each instance is constructed.
	 */
	public String coreVersion = ConfigData.getCoreVersion();

	public final void registerBiometricAccess(CredentialType credentialType, KeyStoreType keyStoreType) {
		RegisterBiometricAccessModel registerBiometricAccessModel = new RegisterBiometricAccessModel(new RegisterBiometricAccessModel.RegisterBiometricAccessListener() {
			@Override
			public void onRegisterNewBiometricAccessFailed(String message, ErrorObj errorObj) {
				// Roll back the local biometric state and drop the key created for this registration
				if (credentialType == CredentialType.FINGERPRINT) {
					new BiometricSettingsModel().disableBiometric(CredentialType.FINGERPRINT);
				} else if (credentialType == CredentialType.DEVICE_AUTHENTICATION) {
					ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
					ConfigData.setProductsWidgetsEnabled(false);
					ConfigData.setFavouritesWidgetsEnabled(false);
					ConfigData.setWatchEnabled(false);
				} else {
					// For any other credential type nothing is rolled back, and the key created
					// below is not deleted.
					return;
				}
				// Deletes the same keyStoreType that registerBiometricAccess created, so a failed
				// registration leaves no key for that type.
				NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
				keyStoreHelper.deleteKey(keyStoreType);
			}

			@Override
			public void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response) {
				LogUtils.d("LegacyUpdatesModel", "onRegisterNewBiometricAccessSuccess");
			}
		});
		// Keys are created before the input is built, because the input's third argument is
		// derived from this same keyStoreType.
		NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
		keyStoreHelper.createKeys(keyStoreType);
		registerBiometricAccessModel.registerBiometricAccessCode(false, null,
				new RegisterNewBiometricAccessCodeInput(
						-1, null,
						FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreType),
						ConfigData.getDeviceId(),
						credentialType));
	}
}
