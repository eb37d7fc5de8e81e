/*
 * Performs a device-authentication login and reports the outcome to observers as a LoginResult.
 * doLogin reports success at once when the session already holds a username. Otherwise it encrypts
 * a device credential built from config data and asks LoginModel for the alias's available
 * credentials. If the device type sits alone in a group, it logs in and then selects the stored
 * user profile through SelectProfileModel. Each step's callback starts the next one, and every
 * failure callback sends LoginResult(false). doLogin stores componentTag and authCredentials, and
 * the later callbacks read them, so doLogin must run first on an instance.
 */
package com.obledor.android.core.features.presenters.widgets.system;

import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import retrofit2.Response;

import app.login.LoginModel;
import app.login.SelectProfileModel;

/**
 * Passes itself as the callback target to every model it creates, so all results come back here
 * and end in a single notification.
 */
public class SystemWidgetLoginObservable extends Observable implements LoginModel.LoginListener, LoginModel.AliasCredentialsListener, SelectProfileModel.SelectProfileListener {
    /**
     * Set only on the path that performs a network login, so the later login and profile-selection
     * inputs carry the caller's tag.
     */
    private int componentTag;
    /**
     * Holds the single encrypted device credential that callLoginPresenter sends. It stays null
     * until doLogin produces a non-empty ciphertext.
     */
    private List<AuthCredential> authCredentials;

    /**
     * A non-empty session username counts as already logged in, so success is notified
     * synchronously with no network call.
     */
    public void doLogin(int componentTag, List<ExtendedProperty> aliasExtendedProperties) {
        String username = SessionInformation.getSingleton().getUsername();

        if (username == null || username.isEmpty()){
            this.componentTag = componentTag;
            LoginModel model = new LoginModel(this, this);

            // No configured username means no request, so observers are told the login failed.
            if (ConfigData.getConfigUsername() == null) {
                handleErrorCallback();
                return;
            }

            String userName = ConfigData.getConfigUsername();
            String credential = "";

            // Without both jalrotra code and device id the credential stays empty and is still
            // passed to encrypt.
            if(!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())){
                // The type id, the trimmed code and the trimmed device id are joined with no
                // separator. For example, code " ab " and device id "cd" give the type id followed
                // by "abcd".
                credential = String.format("%s%s%s", CredentialType.DEVICE_AUTHENTICATION.getTypeId(), ConfigData.getJalrotraCode().trim(), ConfigData.getDeviceId().trim());
            }

            // Choosing the key store type may create device-authentication keys as a side effect,
            // before any encryption happens.
            String encryptedCredential = NewKeyStoreHelper.getInstance().encrypt(getKeyStoreTypeToUse(), credential);

            // Only a non-empty ciphertext starts the request. An empty result ends doLogin without
            // sending anything.
            if(!TextUtils.isEmpty(encryptedCredential)){
                AuthCredential authCredential = new AuthCredential(encryptedCredential, null, false, CredentialType.DEVICE_AUTHENTICATION.getTypeId());
                authCredentials = new ArrayList<>();
                authCredentials.add(authCredential);
                AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, userName, aliasExtendedProperties);
                // The answer arrives in onGetAliasAvailableCredentialsSuccess or
                // onGetAliasAvailableCredentialsFailed, which continue the chain.
                model.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
            }
        }else {
            handleSuccessCallback();
        }
    }

    /**
     * setChanged must come before notifyObservers, because java.util.Observable delivers nothing
     * unless the changed flag is set.
     */
    private void handleErrorCallback() {
        setChanged();
        notifyObservers(new LoginResult(false));
    }

    private void handleSuccessCallback() {
        setChanged();
        notifyObservers(new LoginResult(true));
    }


    /**
     * Uses the authentication key only when the key exists and the config records a registered
     * access code. In every other case it creates the device-authentication keys and uses those.
     */
    private KeyStoreType getKeyStoreTypeToUse() {
        if (NewKeyStoreHelper.getInstance().checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            return KeyStoreType.AUTHENTICATION_KEY;
        } else {
            NewKeyStoreHelper.getInstance().createKeys(KeyStoreType.DEVICE_AUTHENTICATION_KEY);
            return KeyStoreType.DEVICE_AUTHENTICATION_KEY;
        }
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj e) {
        handleErrorCallback();
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> operationOutputResponse) {
        // Stores the response data session-wide, because hasCredentialOnSingleGroup reads it back
        // from the session rather than from this response.
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(operationOutputResponse.body().getError(), operationOutputResponse.body().getStatus(), operationOutputResponse.body().getResult().getExtendedProperties(), operationOutputResponse.body().getHeaders(), operationOutputResponse.body().getResult().getGroupCredentials());
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);

        // When a device credential was built, login goes ahead only if the server lists that type
        // as the sole credential of some group. With no credential list, login is tried anyway.
        if (authCredentials != null && !authCredentials.isEmpty()) {
            if (hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId()))
                callLoginPresenter();
            else {
                handleErrorCallback();
            }
        } else {
            callLoginPresenter();
        }
    }

    private void callLoginPresenter() {
        // Logs in with the config username, not the session one, together with the credentials
        // gathered in doLogin.
        LoginPresenterInput loginInformation = new LoginPresenterInput(componentTag, null, ConfigData.getConfigUsername(), authCredentials);
        LoginModel model = new LoginModel(this, this);
        model.login(null, loginInformation);
    }

    /**
     * Returns true once some group holds exactly one credential and that credential has the given
     * type id. For example, a group containing only the device type matches, but a group with the
     * device type plus one other type does not.
     */
    private boolean hasCredentialOnSingleGroup(int typeId) {
        boolean exists = false;
        AliasAvailableCredentialsOutput availableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (availableCredentialsOutput != null) {
            List<GroupCredential> groupCredentials = availableCredentialsOutput.getGroupCredentials();
            for (GroupCredential credential : groupCredentials) {
                List<CredentialDescription> listCredentials = credential.getListCredentials();
                for (CredentialDescription description : listCredentials) {
                    if (description.getAccessCodeTypeId().equals(typeId) && credential.getListCredentials().size() == 1) {
                        exists = true;
                        break;
                    }
                }
            }
        }
        return exists;
    }

    /**
     * LoginListener implementation method
     */
    @Override
    public void onLoginSuccess(Response<ResponseLogin> operationOutputResponse) {
        // Login success does not yet report success: the profile already stored in the session is
        // selected first, and only that selection's success sends LoginResult(true).
        SelectProfileModel selectProfileModel = new SelectProfileModel(this);
        UserProfile userProfileSelected = SessionInformation.getSingleton().getUserProfileSelected();
        SelectProfileInput selectProfileInput = new SelectProfileInput(componentTag, null, userProfileSelected);
        selectProfileModel.selectProfile(false, null, selectProfileInput, true);
    }

    /**
     * LoginListener implementation method
     */
    @Override
    public void onLoginFailed(String message, ErrorObj e) {
        handleErrorCallback();
    }

    /**
     * SelectProfileListener implementation method
     */
    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> operationOutputResponse) {
        handleSuccessCallback();
    }

    /**
     * SelectProfileListener implementation method
     */
    @Override
    public void onSelectProfileFailed(String message, ErrorObj e) {
        handleErrorCallback();
    }

    /**
     * The object sent to observers. It is true only after profile selection succeeds, or when a
     * session username already exists.
     */
    public static class LoginResult {

        private boolean withSuccess;

        public LoginResult(boolean withSuccess) {
            this.withSuccess = withSuccess;
        }

        public boolean isWithSuccess() {
            return withSuccess;
        }
    }
}
