/*
 * Runs the login-related requests (login, password recovery, alias credential lookup and
 * two-factor authentication) by building a request from the input plus device, IP and location
 * data, encrypting any passwords, and handing the call to BaseModel.executeTask with a callback.
 * Login results come back to this class's own onTaskSuccess, which on an "Ok" status fills the
 * SessionInformation singleton, ConfigData and CustomLogin with token, profiles, menus and
 * credential flags before notifying loginListener. The other requests use anonymous callbacks that
 * forward to their listeners. Constructors store the listeners they receive and a LocationService,
 * and refreshLocation copies the latest fix into latitude and longitude before a request is built.
 * The alias lookup caches its credential groups in the session, and hasAccessCodeType reads them
 * while a login succeeds, so without a prior lookup the stored login type falls back to 0.
 */
package app.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import app.biometric.BiometricSettingsModel;
import app.model.SettingsModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.LocationService;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NetworkUtils;

import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own callback for login calls: login passes this to executeTask, so results arrive in
 * onTaskSuccess and onTaskFailed below.
 */
public class LoginModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseLogin> {

    /**
     * The callback fields assigned below hold the anonymous adapter built by the latest request of
     * that kind; a new request replaces the previous one.
     */
    public BaseModelInterface<ResponseListGroupCredential> aliasCredentialsCallback;
    public BaseModelInterface<ResponseGenericConfirmation> genericConfirmationCallback;
    public BaseModelInterface<ResponseGeneric> twoFactorCallback;
    public BaseModelInterface<ResponseSecurityConfigurations> securityConfigurationsCallback;
    public BaseModelInterface<ResponseUserLoginQuestions> userLoginQuestionsCallback;
    public BaseModelInterface<ResponsePasswordRecovery> passwordRecoveryCallback;

    /**
     * Listeners stay null unless a constructor or caller sets them; a request's callback calls its
     * listener when the task completes, so that listener must be set beforehand.
     */
    public LoginListener loginListener;
    public AliasCredentialsListener aliasCredentialsListener;
    public TwoFactorAuthenticationListener twoFactorAuthenticationListener;
    public SecurityQuestionStatusListener securityQuestionStatusListener;
    public ValidateSecurityQuestionListener validateSecurityQuestionListener;
    public SecurityConfigurationsListener securityConfigurationsListener;
    public UserLoginQuestionsListener userLoginQuestionsListener;
    public PasswordRecoveryListener passwordRecoveryListener;

    /**
     * Set by login and requestPasswordRecovery; onTaskSuccess compares it with the stored jalrotra
     * code and saves it, so it has to belong to the login whose response is arriving.
     */
    public String username;
    /**
     * Passed to executeTask by login and requestPasswordRecovery; a value given to the
     * four-argument constructor lasts until one of them overwrites it with the input's tag.
     */
    public Integer componentTag;

    /**
     * The input's credentials, whose passwords are replaced with encrypted values before the
     * request is built.
     */
    public List<AuthCredential> authCredentials;

    /**
     * Every constructor assigns this, and refreshLocation dereferences it.
     */
    public LocationService locationService;

    /**
     * Sent with requests as text; they stay "0" until refreshLocation finds a fix, and keep the
     * previous fix when a later refresh finds none.
     */
    public String latitude = "0";
    public String longitude = "0";

    /**
     * Requests a last known fix before locationService is assigned; the success listener checks
     * locationService when it fires, so a fix delivered after the assignment is still stored.
     */
    public LoginModel(LoginListener listener) {
        loginListener = listener;
        initGoogleApiClient();
        // Nothing earlier in construction assigns locationService, so this lookup runs on every
        // path.
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    /**
     * Same setup as the single-listener constructor, also storing the alias lookup listener.
     */
    public LoginModel(LoginListener listener, AliasCredentialsListener aliasListener) {
        loginListener = listener;
        aliasCredentialsListener = aliasListener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    /**
     * The componentTag given here is used until login or requestPasswordRecovery overwrites it;
     * getAliasAvailableCredentials and twoFactorAuthentication take the tag from their input
     * instead.
     */
    public LoginModel(LoginListener listener, AliasCredentialsListener aliasListener,
            TwoFactorAuthenticationListener twoFactorListener, Integer componentTag) {
        loginListener = listener;
        aliasCredentialsListener = aliasListener;
        twoFactorAuthenticationListener = twoFactorListener;
        this.componentTag = componentTag;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    /**
     * Stores only the two-factor listener, leaving loginListener null, so login results from this
     * instance have no listener to reach.
     */
    public LoginModel(TwoFactorAuthenticationListener listener) {
        twoFactorAuthenticationListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    public LoginModel(AliasCredentialsListener listener) {
        aliasCredentialsListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    public LoginModel(SecurityQuestionStatusListener listener) {
        securityQuestionStatusListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    public LoginModel(ValidateSecurityQuestionListener listener) {
        validateSecurityQuestionListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }


    /**
     * Built for SecurityConfigurationsAdapter, which reads securityConfigurationsListener from
     * this model when its task completes.
     */
    public LoginModel(SecurityConfigurationsListener listener) {
        securityConfigurationsListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    public LoginModel(UserLoginQuestionsListener listener) {
        userLoginQuestionsListener = listener;
        initGoogleApiClient();
        if (locationService == null) {
            locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
        }
    }

    /**
     * Unlike the other constructors, this one does not call initGoogleApiClient, so no last known
     * fix is requested and refreshLocation depends on whatever location locationService already
     * holds.
     */
    public LoginModel(PasswordRecoveryListener listener) {
        passwordRecoveryListener = listener;
        locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());
    }

    /**
     * Stores username, tag and credentials for onTaskSuccess, records the username in ConfigData,
     * takes the current location, encrypts passwords and sends the login call with the input's
     * extra headers; the result returns to this object.
     */
    public void login(HashMap<String, String> mergedMaps, LoginPresenterInput input) {
        this.username = input.getUsername();
        this.componentTag = input.getComponentTag();
        this.authCredentials = input.getAuthCredentials();

        // Saved before the request is sent, so ConfigData holds the attempted username even when
        // the call fails.
        ConfigData.setConfigUsername(input.getUsername());

        // Has to run before RequestLogin is built, because the request receives latitude and
        // longitude as values at construction.
        refreshLocation();

        // Encryption takes the username as input, so the username field is set first; null
        // passwords are left untouched, and a null or empty list skips the loop and is sent as it
        // is.
        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(), username));
                }
            }
        }

        RequestLogin request = new RequestLogin(input.getExtendedProperties(),
                DeviceInfo.createDeviceInfoFromSession(),
                username,
                NetworkUtils.getCurrentIp(),
                latitude,
                longitude,
                authCredentials);

        HashMap customExtraHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        // Passes false as the create flag, whereas the alias and two-factor calls pass the
        // caller's forceCache.
        Call<ResponseLogin> call = NetworkService.getInstance().create(customExtraHeaders, false).login(request);

        executeTask(componentTag, call, this);
    }

    /**
     * Follows login's steps but sends RequestPasswordRecovery without extended properties and
     * routes the result through its own callback to passwordRecoveryListener, so none of
     * onTaskSuccess's session updates run.
     */
    public void requestPasswordRecovery(HashMap<String, String> mergedMaps, PasswordRecoveryPresenterInput input) {
        this.username = input.getUsername();
        this.componentTag = input.getComponentTag();
        this.authCredentials = input.getAuthCredentials();

        // A fresh callback replaces the field on each call; it reads passwordRecoveryListener when
        // the task completes, which the PasswordRecoveryListener constructor sets.
        passwordRecoveryCallback = new BaseModelInterface<ResponsePasswordRecovery>() {
            @Override
            public void onTaskSuccess(Call<ResponsePasswordRecovery> call, Response<ResponsePasswordRecovery> response) {
                passwordRecoveryListener.onRequestPasswordRecoverySuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
                passwordRecoveryListener.onRequestPasswordRecoveryFailed(errorMessage, errorCode);
            }
        };

        ConfigData.setConfigUsername(username);

        refreshLocation();

        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPassword(authCredential.getPassword(), username));
                }
            }
        }

        RequestPasswordRecovery request = new RequestPasswordRecovery(DeviceInfo.createDeviceInfoFromSession(),
                username,
                NetworkUtils.getCurrentIp(),
                latitude,
                longitude,
                authCredentials);

        HashMap customExtraHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponsePasswordRecovery> call = NetworkService.getInstance().create(customExtraHeaders, false).requestPasswordRecovery(request);

        executeTask(componentTag, call, passwordRecoveryCallback);
    }

    /**
     * Runs for any successful transport response; the session is marked logged in only when the
     * body has a result and the status is "Ok".
     */
    @Override
    public void onTaskSuccess(Call<ResponseLogin> call, Response<ResponseLogin> response) {
        // A different username than the stored jalrotra code means another user is logging in,
        // so stored user data is cleared first.
        if (username != null) {

            //VALIDATE USER CHANGE
            if (ConfigData.getJalrotraCode() != null && !username.equals(ConfigData.getJalrotraCode())
                    && response.body() != null && response.body().getResult() != null && "Ok".equals(response.body().getStatus())) {
                // Clearing happens before setUsername and before the profile and CustomLogin
                // updates below, so the new user's data is written onto a reset state. Example:
                // stored code "userA", successful login as "userB" leads to a reset; a non-Ok
                // status keeps userA's data.
                resetSessionData();
            }
            // Runs whatever the status, so the session username becomes the attempted one even
            // when the login is rejected.
            SessionInformation.getSingleton().setUsername(username);
        }

        // Everything in this block needs a result and the exact status "Ok"; any other status
        // still reaches the listener below without these session updates.
        if (response.body() != null && response.body().getResult() != null && response.body().getStatus().equals("Ok")) {
            // A null or empty token keeps the account token already stored.
            if (!TextUtils.isEmpty(response.body().getResult().getToken())) {
                ConfigData.setAccountToken(response.body().getResult().getToken());
            }
            SessionInformation.getSingleton().setCustomerId(response.body().getResult().getCustomerId());
            SessionInformation.getSingleton().setCustomerName(response.body().getResult().getName());
            SessionInformation.getSingleton().setLoginResult(response.body().getResult());
            // The profile chosen on an earlier login is searched for in the new list so its photo
            // can be reused; if it is missing, the saved choice is cleared.
            UserProfile lastProfile = SelectProfileModel.loadLastProfile();
            Bitmap userPhotoBitmap = null;
            if (lastProfile != null && response.body().getResult().getUserProfiles() != null) {
                boolean hasFoundProfile = false;
                // getUserProfiles is null-checked above, as in the later check.
                for (UserProfile profile : response.body().getResult().getUserProfiles()) {
                    // Profiles are matched by customer data id, and the first match ends the loop.
                    if (profile.getCustomerDataId().equals(lastProfile.getCustomerDataId())) {
                        hasFoundProfile = true;
                        if (profile.getImage() != null) {
                            // The image arrives as Base64 text; BitmapFactory returns null for
                            // bytes it cannot decode, so the user may be stored without a photo.
                            byte[] imageBytes = Base64.decode(profile.getImage(), Base64.DEFAULT);
                            if (imageBytes != null) {
                                userPhotoBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            }
                        }
                        break;
                    }
                }
                if (!hasFoundProfile) {
                    SelectProfileModel.saveLastProfile((UserProfile) null);
                }
            }
            ResponseLogin.ResponseLoginResult result = response.body().getResult();
            if (result.getUserProfiles() != null) {
                // A new ArrayList is stored, so later changes to the session list leave the
                // response object as it was.
                SessionInformation.getSingleton().setUserProfiles(new ArrayList<UserProfile>(result.getUserProfiles()));
                // Example: two profiles set single profile to false and one sets it to true, while
                // an empty list leaves the previous flag unchanged.
                if (result.getUserProfiles().size() > 1) {
                    SessionInformation.getSingleton().setSingleProfile(false);
                } else if (result.getUserProfiles().size() == 1) {
                    SessionInformation.getSingleton().setSingleProfile(true);
                }
            }
            ResponseLogin.ResponseLoginResult result2 = response.body().getResult();
            // Corporate and alias type flags are overwritten only when the response carries them,
            // otherwise earlier values remain.
            if (result2.getUserType() != null) {
                if (result2.getUserType().getCorporate() != null) {
                    SessionInformation.getSingleton().setIsCorporate(result2.getUserType().getCorporate());
                }
                if (result2.getUserType().getAliasType() != null) {
                    SessionInformation.getSingleton().setAliasType(result2.getUserType().getAliasType());
                }
            }
            ResponseLogin.ResponseLoginResult result3 = response.body().getResult();
            // Menus are replaced only when the list is non-empty, and the flat list is set to null
            // at the same time so it does not keep describing the old menus.
            if (result3.getMenus() != null && result3.getMenus().size() != 0) {
                SessionInformation.getSingleton().setMenus(new ArrayList<>(result3.getMenus()));
                SessionInformation.getSingleton().setMenusFlatList(null);
            }
            // This local username shadows the field for the rest of the block and holds the
            // session value set above, which is why the jalrotra code below reads this.username.
            String username = SessionInformation.getSingleton().getUsername();
            String customerName = SessionInformation.getSingleton().getCustomerName();
            // Checked before CustomLogin.addNewUser below, so it reflects whether a user was
            // stored before this login.
            if (CustomLogin.getValue() == null) {
                SessionInformation.getSingleton().setFirstLogin(true);
            } else {
                SessionInformation.getSingleton().setFirstLogin(false);
            }
            // PIN takes precedence over PASSWORD, and if neither appears in the cached alias
            // credentials the type stays 0. Example: alias groups listing only the password type
            // give typeLogin the PASSWORD id.
            int typeLogin = 0;
            if (hasAccessCodeType(CredentialType.PIN.getTypeId())) {
                typeLogin = CredentialType.PIN.getTypeId();
            } else if (hasAccessCodeType(CredentialType.PASSWORD.getTypeId())) {
                typeLogin = CredentialType.PASSWORD.getTypeId();
            }
            CustomLogin.addNewUser(username, customerName, userPhotoBitmap, typeLogin);

            boolean isMatriz = false;
            boolean isSMSCode = false;
            ResponseLogin loginResponse = response.body();
            // OTP in the list sets the SMS flag and MATRIX_CARD sets the matrix flag; both are
            // stored as "true" or "false" text. Example: types OTP and PASSWORD store sms "true"
            // and matrix "false".
            for (int i = 0; i < loginResponse.getResult().getAccessCodeTypes().size(); i++) {
                AccessCodeTypes accessCodeTypes = loginResponse.getResult().getAccessCodeTypes().get(i);
                if (accessCodeTypes.getAccessCodeTypeId() == CredentialType.OTP.getTypeId()) {
                    isSMSCode = true;
                }
                if (accessCodeTypes.getAccessCodeTypeId() == CredentialType.MATRIX_CARD.getTypeId()) {
                    isMatriz = true;
                }
            }
            ConfigData.setAccessCodeTypeMatriz(String.valueOf(isMatriz));
            ConfigData.setAccessCodeTypeSms(String.valueOf(isSMSCode));
            // Stored after the user-change check above, so the next login compares its username
            // against this one.
            ConfigData.setJalrotraCode(this.username);
            // A SettingsModel with an empty callback is built to refresh the stored fingerprint
            // status for the user now logged in.
            SettingsModel securitySettingsModel = new SettingsModel(() -> { });
            securitySettingsModel.refreshFingerprintStatus();
            // Set after all session and config updates in this block.
            SessionInformation.getSingleton().setIsUserLogged(true);
        }


        // Runs for every response that reaches this method, including non-Ok ones.
        SessionInformation.getSingleton().setOtherUserLogin(false);

        // The listener receives the raw response and has to check its status itself, since non-Ok
        // bodies arrive here too.
        loginListener.onLoginSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
        // Failed tasks skip all session updates and go straight to the listener.
        loginListener.onLoginFailed(errorMessage, errorCode);
    }

    /**
     * Asks the fused location provider of Google Play services for the last known fix and hands it
     * to locationService, so refreshLocation can read it; needs a location permission.
     */
    private void initGoogleApiClient() {
        Context context = CoreApplicationClass.getInstance().getContext();
        // Either fine or coarse permission is enough; with neither, no fix is requested and
        // latitude and longitude keep their current values.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(location -> {
                // The constructors assign locationService after this request is made, so it is
                // checked when the listener fires.
                if (location != null && locationService != null) {
                    locationService.setLocation(location);
                    locationService.setLatitude(String.valueOf(location.getLatitude()));
                    locationService.setLongitude(String.valueOf(location.getLongitude()));
                }
            });
        } catch (Exception e) {
            // The exception is logged and not rethrown, so construction continues without a fused
            // fix.
            LogUtils.e("LoginModel", "Google Play services location unavailable", e);
        }
    }

    /**
     * Copies the service's latitude and longitude only when it holds a location, then stops its
     * listener; callers run it just before building a request.
     */
    public final void refreshLocation() {
        if (locationService.getLocation() != null) {
            longitude = locationService.getLongitude();
            latitude = locationService.getLatitude();
        }
        // The listener is stopped whether or not a fix was copied.
        locationService.stopLocationListener();
    }


    /**
     * Looks up the credential groups available for an alias, caches them in SessionInformation for
     * hasAccessCodeType, and reports the raw response to aliasCredentialsListener.
     */
    public void getAliasAvailableCredentials(boolean forceCache, HashMap<String, String> mergedMaps, AliasAvailableCredentialsInput input) {

        aliasCredentialsCallback = new BaseModelInterface<ResponseListGroupCredential>() {
            @Override
            public void onTaskSuccess(Call<ResponseListGroupCredential> call, Response<ResponseListGroupCredential> response) {
                // With a body, the output is cached before the listener runs; a null body still
                // notifies the listener but leaves any earlier cached output in place.
                if (response.body() != null) {
                    AliasAvailableCredentialsOutput output =
                            new AliasAvailableCredentialsOutput(response.body().getError(),
                                    response.body().getStatus(),
                                    response.body().getResult().getExtendedProperties(),
                                    response.body().getHeaders(),
                                    response.body().getResult().getGroupCredentials());
                    SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(output);
                }
                aliasCredentialsListener.onGetAliasAvailableCredentialsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
                aliasCredentialsListener.onGetAliasAvailableCredentialsFailed(errorMessage, errorCode);
            }
        };

        // Updates latitude and longitude so the request carries the latest coordinates.
        refreshLocation();

        RequestAliasAvailableCredentials request = new RequestAliasAvailableCredentials(input.getAliasValue(),
                null,
                NetworkUtils.getCurrentIp(),
                latitude,
                longitude,
                null,
                DeviceInfo.createDeviceInfoFromSession(),
                input.getAliasExtendedProperties());

        HashMap customExtraHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        // forceCache is passed to NetworkService.create, whereas login passes false.
        Call<ResponseListGroupCredential> call = NetworkService.getInstance().create(customExtraHeaders, forceCache).getAliasAvailableCredentials(request);

        // The tag comes from the input, not from the componentTag field.
        executeTask(input.getComponentTag(), call, aliasCredentialsCallback);
    }

    /**
     * Sends second-factor credentials with the input's extended properties; unlike login, it adds
     * no username, device or location data and encrypts with encryptPasswordInteractionID.
     */
    public void twoFactorAuthentication(boolean forceCache, HashMap<String, String> mergedMaps, TwoFactorAuthenticationInput input) {

        // A fresh callback replaces the field on each call and reports to
        // twoFactorAuthenticationListener, which the constructors that accept one set.
        twoFactorCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {

                twoFactorAuthenticationListener.onTwoFactorAuthenticationSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
                twoFactorAuthenticationListener.onTwoFactorAuthenticationFailed(errorMessage, errorCode);
            }
        };

        // Passwords are replaced with the interaction-ID encryption, trimmed of surrounding
        // whitespace; null passwords and an empty list are sent unchanged.
        if (input.getAuthCredentials() != null && input.getAuthCredentials().size() > 0) {
            for (AuthCredential authCredential : input.getAuthCredentials()) {
                if (authCredential.getPassword() != null) {
                    authCredential.setPassword(FetchSecretTask.encryptPasswordInteractionID(authCredential.getPassword()).trim());
                }
            }
        }

        RequestTwoFactorAuthentication request = new RequestTwoFactorAuthentication(input.getExtendedProperties(),
                input.getAuthCredentials());

        HashMap customExtraHeaders = mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGeneric> call = NetworkService.getInstance().create(customExtraHeaders, forceCache).twoFactorAuthentication(request);

        executeTask(input.getComponentTag(), call, twoFactorCallback);
    }

    /**
     * Returns true at the first credential description in the cached alias output whose type id
     * equals the argument, and false when no output is cached or nothing matches. Example: groups
     * listing ids 2 and 5 with argument 5 return true.
     */
    public boolean hasAccessCodeType(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasOutput != null) {
            for (GroupCredential credential : aliasOutput.getGroupCredentials()) {
                for (CredentialDescription description : credential.getListCredentials()) {
                    if (description.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears the previous user's state: the stored CustomLogin user, fingerprint biometrics, the
     * default credential type (back to PASSWORD), both widget lists, and the widget, watch and
     * device-authentication flags.
     */
    public void resetSessionData() {
        CustomLogin.deleteUser();
        BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
        // The list holds just FINGERPRINT; adding types to it would disable them as well.
        for (CredentialType credentialType : Collections.singletonList(CredentialType.FINGERPRINT)) {
            biometricSettingsModel.disableBiometric(credentialType);
        }
        SessionInformation.getSingleton().setDefaultLoginCredentialType(CredentialType.PASSWORD);
        DataCacheData.storeFavouritesIdWidgetsList((ArrayList) null);
        DataCacheData.storeProductsIdWidgetsList(null);
        ConfigData.setProductsWidgetsEnabled(false);
        ConfigData.setFavouritesWidgetsEnabled(false);
        ConfigData.setWatchEnabled(false);
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
    }

    /**
     * Receives login results; success gets every response passed to onTaskSuccess, whatever its
     * status.
     */
    public interface LoginListener {
        void onLoginSuccess(Response<ResponseLogin> response);

        void onLoginFailed(String errorMessage, ErrorObj errorCode);
    }

    /**
     * By the time success is called, a non-null body has already been cached in the session.
     */
    public interface AliasCredentialsListener {
        void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response);

        void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorCode);
    }

    public interface TwoFactorAuthenticationListener {
        void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response);

        void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorCode);
    }

    public interface SecurityQuestionStatusListener {

        void onCheckUserSecurityQuestionStatusSuccess(Response<ResponseGenericConfirmation> response);

        void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj errorCode);
    }

    public interface ValidateSecurityQuestionListener {

        void onCheckValidateSecurityQuestionSuccess(Response<ResponseGenericConfirmation> response);

        void onCheckValidateSecurityQuestionFailed(String errorMessage, ErrorObj errorCode);
    }

    /**
     * Notified through SecurityConfigurationsAdapter.
     */
    public interface SecurityConfigurationsListener {
        void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> response);

        void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj errorCode);
    }

    public interface UserLoginQuestionsListener {
        void onGetUserLoginQuestionsSuccess(Response<ResponseUserLoginQuestions> response);

        void onGetUserLoginQuestionsFailed(String errorMessage, ErrorObj errorCode);
    }

    /**
     * Notified through the anonymous callback built in requestPasswordRecovery.
     */
    public interface PasswordRecoveryListener {
        void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> response);

        void onRequestPasswordRecoveryFailed(String errorMessage, ErrorObj errorCode);
    }
}
