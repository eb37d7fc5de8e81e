/*
 * Sends a profile selection request and, on success, updates the session and stored configuration.
 * It stores the returned accounts, clears the profile picture and saves the chosen profile
 * encrypted in default shared preferences. It re-registers biometric keys when the stored core
 * version is below 4.4.0 and records the current core version. For online sessions it also saves
 * the customer data id, config ids and subscription data. selectProfile must run before the
 * success callback, because it sets the userProfile and offline fields that onTaskSuccess reads.
 */
package app.login;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.SubscriptionsUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.biometric2.BiometricAccessModel;
import retrofit2.Call;
import retrofit2.Response;

public class SelectProfileModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseSelectProfile> {

    /**
     * Preference key under which the last selected profile is kept as an encrypted JSON string.
     */
    private static final String PREF_LAST_PROFILE = "PREF_LAST_PROFILE";
    public SelectProfileListener listener;
    public boolean offline;
    /**
     * Profile from the most recent selectProfile call; onTaskSuccess saves it and reads its
     * customer data id.
     */
    public UserProfile userProfile;

    public SelectProfileModel(SelectProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the encrypted JSON written by saveLastProfile, decrypts it and parses it with Gson; if
     * nothing was saved, an empty string goes to decryptBody.
     */
    public static UserProfile loadLastProfile() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoreApplicationClass.getInstance().getContext());
        String encryptedBody = prefs.getString(PREF_LAST_PROFILE, "");
        String body = FetchSecretTask.decryptBody(encryptedBody);
        return new Gson().fromJson(body, UserProfile.class);
    }

    /**
     * Serializes the profile with Gson and encrypts it; apply updates the preferences in memory at
     * once and writes them to disk in the background.
     */
    public static void saveLastProfile(UserProfile userProfile) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CoreApplicationClass.getInstance().getContext());
        String encryptedBody = FetchSecretTask.encryptBody(new Gson().toJson(userProfile));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_LAST_PROFILE, encryptedBody);
        editor.apply();
    }

    public void selectProfile(boolean isForOTP, HashMap<String, String> customHeaders, SelectProfileInput selectProfileInput, boolean offline) {
        NetworkService.cleanCache();
        this.offline = offline;
        userProfile = selectProfileInput.getUserProfile();
        RequestSelectProfile body = new RequestSelectProfile(selectProfileInput.getUserProfile().getContractNumber(), selectProfileInput.getSelectProfileExtendedProperties());
        // Combines the caller's headers with those carried by the input; how duplicate keys
        // resolve is up to mergeMaps.
        HashMap<String, String> mergeHeaders = mergeMaps(customHeaders, selectProfileInput.getCustomExtraHeaders());
        Call<ResponseSelectProfile> call = NetworkService.getInstance().create(mergeHeaders, isForOTP).selectProfile(body);
        // This model is passed as its own callback, so the results arrive at onTaskSuccess and
        // onTaskFailed below.
        executeTask(selectProfileInput.getComponentTag(), call, this);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSelectProfile> call, Response<ResponseSelectProfile> response) {
        // The listener is notified before any of the session or configuration updates below are
        // made.
        listener.onSelectProfileSuccess(response);

        // Each link is checked for null, so a missing body, result or account list leaves the
        // stored login accounts as they were.
        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getAccounts() != null) {
            SessionInformation.getSingleton().setLoginAccounts(response.body().getResult().getAccounts());
        }
        SessionInformation.getSingleton().setProfilePicture(null);
        // Saves the profile set by selectProfile, not one read from the response.
        saveLastProfile(userProfile);

        BiometricAccessModel model = new BiometricAccessModel();

        // A null version skips the migration block; this is read before ConfigData.setCoreVersion
        // below is called.
        String lastVersion = model.coreVersion;

        // The migration runs only for a known version that compares below 4.4.0: 4.3.9 gives a
        // negative result and enters the block, while 4.4.0 or later skips it.
        if (lastVersion != null && StringUtils.versionCompare(lastVersion, "4.4.0") < 0) {
            NewKeyStoreHelper.getInstance().deleteKey(KeyStoreType.AUTHENTICATION_KEY);

            // Fingerprint access is re-registered under FINGERPRINT_KEY only if it was enabled,
            // and the flag is cleared either way.
            if (ConfigData.getFingerprintAuthenticationEnabled()) {
                //Register fingerprint access
                model.registerBiometricAccess(CredentialType.FINGERPRINT, KeyStoreType.FINGERPRINT_KEY);
            }
            ConfigData.setFingerprintAuthenticationEnabled(false);

            // Device authentication access is re-registered when an access code is registered or a
            // watch is enabled.
            if (ConfigData.isDeviceAuthenticationAccessCodeRegistered() || ConfigData.isWatchEnabled()) {
                //Register device auth access
                model.registerBiometricAccess(CredentialType.DEVICE_AUTHENTICATION, KeyStoreType.DEVICE_AUTHENTICATION_KEY);
            }
        }

        // Written on every success, whether or not the migration ran.
        ConfigData.setCoreVersion(StringUtils.getCoreVersion());

        // Offline selections skip storing the customer data id, config ids and subscription data.
        if (response != null && response.body() != null && !offline) {
            ConfigData.setCustomerDataId(userProfile.getCustomerDataId());

            if (response.body().getResult() != null) {
                if (response.body().getResult().getConfigIds() != null) {
                    // The config ids are copied into a new ArrayList before they are stored.
                    SessionInformation.getSingleton().setConfigsIds(new ArrayList<>(response.body().getResult().getConfigIds()));
                }

                // A null or empty subscription list leaves the stored subscription data untouched.
                if (response.body().getResult().getSubscriptionObjects() != null && !response.body().getResult().getSubscriptionObjects().isEmpty()) {
                    SessionInformation.getSingleton().setGarlaNixData(SubscriptionsUtils.getGarlaNixSubscriptionData(response.body().getResult().getSubscriptionObjects()));
                }
            }
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Only forwards the failure; no session, preference or configuration state is changed.
        listener.onSelectProfileFailed(message, error);
    }

    /**
     * Receives the select-profile outcome: success gets the raw Response, failure gets a message
     * and an ErrorObj.
     */
    public interface SelectProfileListener {
        void onSelectProfileSuccess(Response<ResponseSelectProfile> response);

        void onSelectProfileFailed(String message, ErrorObj error);

    }
}
