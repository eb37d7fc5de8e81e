/*
 * Loads the widgets shown before login: product widgets from the public widgets call and
 * favourites from the favourites call, each ordered by an id list kept in the local cache. A load
 * first checks permissions and encrypts a device-authentication access code. It then asks for the
 * alias's available credentials, logs in and selects the session's profile. Only after that do
 * getWidgetsWithLogin or getFavouritesWithLogin request the network list and the cached id list
 * side by side. Paired static flags let whichever of the two results arrives second run the
 * organize step, which reorders, writes the ids back and notifies the view and an optional
 * SystemWidgetsListener. The flags and cached responses are static, so all presenter instances
 * share them.
 */
package com.obledor.android.core.features.presenters.widgets;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsEnabledInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.widgets.StoredFavouritesIdsConsumer;
import app.widgets.WidgetsModel;

import favourites.FavoritesModel;

import app.login.LoginModel;
import app.login.SelectProfileModel;

import retrofit2.Response;

public class PreLoginWidgetsPresenter<View extends PreLoginWidgetsView> extends BasePresenter<View> implements WidgetsModel.PublicWidgetsListener, FavoritesModel.FavoritesCallback, LoginModel.LoginListener, SelectProfileModel.SelectProfileListener, LoginModel.AliasCredentialsListener {
    private static final String TAG = "PreLoginWidgetsPresenter";

    /**
     * Tag of the calling component; each showLoading and hideLoading here is skipped while
     * BaseModel reports pending tasks under it, and every entry point that takes an input
     * overwrites it.
     */
    private Integer componentTag;

    /**
     * Optional second receiver of the results the view gets; every call on it is null-checked, so
     * leaving it unset is allowed.
     */
    private SystemWidgetsListener systemWidgetsListener;

    /**
     * Set when the network list of product widgets arrived; paired with
     * getProductsWidgetsFromDbSuccess so the later of the two results triggers
     * organizeProductsWidgets.
     */
    private static boolean getProductsWidgetsSuccess;

    /**
     * Set when the cached product id order has been read; cleared at the start of each products
     * load.
     */
    private static boolean getProductsWidgetsFromDbSuccess;

    /**
     * Favourites counterpart of getProductsWidgetsSuccess, set by onFavoritesSuccess.
     */
    private static boolean getFavouritesWidgetsSuccess;

    /**
     * Set when the cached favourite id order has been read; with getFavouritesWidgetsSuccess it
     * decides which callback calls organizeFavouritesWidgets.
     */
    private static boolean getFavouritesWidgetsFromDbSuccess;

    /**
     * When true, the next cached favourite ids go straight to the view as the result of
     * getFavouritesFromDB; the callback then resets it.
     */
    private Boolean onlyFavouritesDB;
    /**
     * Set before the organize steps write the reordered ids back, so the store callback hides
     * loading without reporting a store result to the view, then clears it.
     */
    private Boolean onlyStore;

    /**
     * Key chosen by checkAndSetKeyStoreType and used to encrypt the access code; it has to be set
     * before the encryption in getWidgets and getFavourites.
     */
    private KeyStoreType keyStoreTypeToUse;

    /**
     * Holds the single device-authentication credential built for the pending login; when
     * non-empty it also makes the alias check require a group made of that credential alone.
     */
    private ArrayList<AuthCredential> authCredentials;

    /**
     * Login request built before the alias check and sent only after
     * onGetAliasAvailableCredentialsSuccess accepts the credentials.
     */
    private LoginPresenterInput loginPresenterInput;

    /**
     * Extended properties from the last WidgetsInput, reused in the BaseInput built after profile
     * selection.
     */
    private List<ExtendedPropertie> extendedProperties;

    /**
     * Cached product widget id order from the last database read; a widget's index here becomes
     * its order value.
     */
    private static ArrayList<String> productsIdWidgetsListDB;
    /**
     * Cached favourite id order; favourites are kept and ordered by their position here.
     */
    private static ArrayList<String> favouritesIdWidgetsListDB;

    /**
     * Asks for a product widget load once profile selection succeeds; cleared when the network
     * result or failure arrives.
     */
    private static boolean getWidgets;

    /**
     * Same as getWidgets for favourites, cleared by onFavoritesSuccess and onFavoritesFailed.
     */
    private static boolean getFavourites;

    /**
     * Guard against a second login while one is in flight; set before the alias request and
     * cleared by login outcomes, alias failure and refusals. Example: getWidgets then
     * getFavourites before the login ends starts one login, and onSelectProfileSuccess then runs
     * both loads because both request flags are set.
     */
    private static boolean loginRequested;

    /**
     * Favourites response kept until the cached id order is also read, since either can arrive
     * first.
     */
    private static Response<ResponseCustomerFavorites> responseFavourites;

    /**
     * Product widgets response kept for organizeProductsWidgets when the database read completes
     * later.
     */
    private static Response<ResponsePreLoginWidgets> responseProductWidgets;

    /**
     * Passed as the message of the not-authorized error, so the view receives this key rather than
     * a resource string.
     */
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";

    /**
     * Mirrors the view's success and failure callbacks for a receiver registered through
     * setSystemWidgetsInterface.
     */
    public interface SystemWidgetsListener {

        void onGetPreLoginWidgetsFailedInterface(String message, ErrorObj error);

        void onGetPreLoginFavouritesWidgetsFailedInterface(String message, ErrorObj error);

        void onGetPreLoginWidgetsSuccessInterface(ArrayList<PreLoginWidgets> widgetsArrayList);

        void onGetPreLoginFavouritesWidgetsSuccessInterface(ArrayList<Favourite> favouritesArrayList);

        void onGetFavouritesIdWidgetsSuccessInterface(ArrayList<String> favouritesIdWidgetsArrayList);

    }

    /**
     * Starts the Boolean flags at false because the callbacks unbox them in if tests, which would
     * throw on null.
     */
    public PreLoginWidgetsPresenter() {
        extendedProperties = new ArrayList<>();
        onlyFavouritesDB = false;
        onlyStore = false;
        authCredentials = new ArrayList<>();
    }

    public void setSystemWidgetsInterface(SystemWidgetsListener systemWidgetsListener) {
        this.systemWidgetsListener = systemWidgetsListener;
    }

    /**
     * Starts a product widget load: it prepares and encrypts the device access code and, when no
     * login is pending, begins the alias-check, login and profile-selection chain that ends in
     * getWidgetsWithLogin.
     */
    public void getWidgets(WidgetsInput widgetsInput) {
        if (widgetsInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // Picks the key before the encryption below; it may create device-authentication keys as a
        // side effect.
        checkAndSetKeyStoreType();

        // Resets both halves so results from an earlier load can't complete this one early.
        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        componentTag = widgetsInput.getComponentTag();
        extendedProperties = widgetsInput.getExtendedProperties();

        // Set before the early return on a missing username and read later by
        // onSelectProfileSuccess, which also serves a login already in flight.
        getWidgets = true;
        LoginModel loginModel = new LoginModel(this, this);

        // Without a configured username nothing is requested and the view is not notified.
        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        String deviceAuthenticationAccessCode = "";
        String deviceAuthenticationCredential = String.valueOf(CredentialType.DEVICE_AUTHENTICATION.getTypeId());
        String username = ConfigData.getConfigUsername();
        // The access code is the credential type id followed by the trimmed jalrotra code and
        // device id; if either is empty the code stays empty.
        if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            // Example: a type id of 5, jalrotra code " AB " and device id "D1" give "5ABD1" before
            // encryption.
            deviceAuthenticationAccessCode = deviceAuthenticationCredential + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim();
        }
        // Encryption and login run only when the mandatory permissions pass; otherwise the view
        // gets onMandatoryPermissionsFailed with an empty list.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            // An empty result from encryption means no login is attempted, and the view is told the
            // widgets failed.
            deviceAuthenticationAccessCode = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, deviceAuthenticationAccessCode);
            if (!TextUtils.isEmpty(deviceAuthenticationAccessCode)) {
                // When a login is already pending, this call only leaves getWidgets set and relies
                // on that chain.
                if (!loginRequested) {
                    loginRequested = true;
                    AuthCredential authCredential = new AuthCredential(deviceAuthenticationAccessCode, null, false, CredentialType.DEVICE_AUTHENTICATION.getTypeId());
                    authCredentials = new ArrayList<>();
                    authCredentials.add(authCredential);
                    loginPresenterInput = new LoginPresenterInput(componentTag, null, username, authCredentials);

                    // The alias's available credentials are checked first; the login itself is
                    // sent from onGetAliasAvailableCredentialsSuccess with the loginPresenterInput
                    // built above.
                    AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, username, widgetsInput.getAliasExtendedProperties());
                    loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
                }
            } else {
                String message = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message);
                // Reported through the products failure callback, so loading is hidden and the
                // listener is told too.
                onGetPublicWidgetsFailed(message, new ErrorObj(ErrorCodeConstants.AssimetricKeyFailErrorCode, null, message, null, false));
            }
        } else {
            String permissionMessages = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, permissionMessages, null, false);
            getViewState().onMandatoryPermissionsFailed(permissionMessages, error, new ArrayList<>());
        }
    }

    /**
     * Favourites counterpart of getWidgets; it resets the product and favourite flags alike and,
     * after login and profile selection, ends in getFavouritesWithLogin.
     */
    public void getFavourites(WidgetsInput widgetsInput) {
        if (widgetsInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginFavouritesWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        checkAndSetKeyStoreType();

        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;
        componentTag = widgetsInput.getComponentTag();
        extendedProperties = widgetsInput.getExtendedProperties();

        getFavourites = true;
        LoginModel loginModel = new LoginModel(this, this);
        FavoritesModel favoritesModel = new FavoritesModel(this);

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Unlike getWidgets, the starting value is non-empty, so encryption runs even without
        // jalrotra code or device id.
        String deviceAuthenticationAccessCode = "dummyText";
        String deviceAuthenticationCredential = String.valueOf(CredentialType.DEVICE_AUTHENTICATION.getTypeId());
        String username = ConfigData.getConfigUsername();

        if (!TextUtils.isEmpty(ConfigData.getJalrotraCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            deviceAuthenticationAccessCode = deviceAuthenticationCredential + ConfigData.getJalrotraCode().trim() + ConfigData.getDeviceId().trim();
        }

        // An empty encryption result is reported through onFavoritesFailed, which also clears
        // getFavourites.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            deviceAuthenticationAccessCode = NewKeyStoreHelper.getInstance().encrypt(keyStoreTypeToUse, deviceAuthenticationAccessCode);
            if (!TextUtils.isEmpty(deviceAuthenticationAccessCode)) {
                // Shares the static guard with getWidgets, so while one chain is pending another
                // call only sets its request flag.
                if (!loginRequested) {
                    loginRequested = true;
                    AuthCredential authCredential = new AuthCredential(deviceAuthenticationAccessCode, null, false, CredentialType.DEVICE_AUTHENTICATION.getTypeId());
                    authCredentials = new ArrayList<>();
                    authCredentials.add(authCredential);
                    loginPresenterInput = new LoginPresenterInput(componentTag, null, username, authCredentials);

                    AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, username, widgetsInput.getAliasExtendedProperties());
                    loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
                }
            } else {
                String message = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message);
                onFavoritesFailed(message, new ErrorObj(ErrorCodeConstants.AssimetricKeyFailErrorCode, null, message, null, false));
            }
        } else {
            String permissionMessages = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, permissionMessages, null, false);
            getViewState().onMandatoryPermissionsFailed(permissionMessages, error, new ArrayList<>());
        }
    }

    /**
     * Loads product widgets once a session exists; reached from onSelectProfileSuccess when
     * getWidgets is set. The cached id order and the network list are requested together, and
     * whichever callback comes second orders them.
     */
    public void getWidgetsWithLogin(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        getProductsWidgetsSuccess = false;
        getProductsWidgetsFromDbSuccess = false;

        WidgetsModel widgetsModel = new WidgetsModel(this);
        componentTag = baseInput.getComponentTag();

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        // Anonymous HashMap subclass whose initializer adds the configured username as the
        // ITSAPP-USER header for the public widgets call.
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("ITSAPP-USER", ConfigData.getConfigUsername());
        }};

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Both requests start without waiting for each other; the success flags reset above make
        // their results meet in organizeProductsWidgets.
        widgetsModel.loadProductWidgetIds();
        widgetsModel.getPublicWidgets(false, headers, baseInput);
    }

    /**
     * Loads favourites after login, pairing the cached favourite id order with the favourites
     * response; unlike getWidgetsWithLogin it sends no headers and has no username check.
     */
    public void getFavouritesWithLogin(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPreLoginWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = baseInput.getComponentTag();
        getFavouritesWidgetsSuccess = false;
        getFavouritesWidgetsFromDbSuccess = false;

        FavoritesModel favoritesModel = new FavoritesModel(this);
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        widgetsModel.loadFavouriteWidgetIds();
        favoritesModel.fetchFavorites(false, null, baseInput);
    }

    /**
     * Reads only the cached favourite id order; with onlyFavouritesDB set, the read result goes
     * straight to the view through onGetFavouritesIdWidgetsSuccess. Null input returns without
     * notifying anyone.
     */
    public void getFavouritesFromDB(BaseInput baseInput) {
        if (baseInput == null) {
            return;
        }

        componentTag = baseInput.getComponentTag();
        onlyFavouritesDB = true;

        getFavouritesWidgetsFromDbSuccess = false;

        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.loadFavouriteWidgetIds();
    }

    /**
     * Writes the product id order through WidgetsModel; organizeProductsWidgets also calls it with
     * onlyStore set, which silences the view report in the store callback.
     */
    public void storeProductsIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.storeProductsWidgetIds(storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList());
    }

    /**
     * Writes the favourite id order through DataCacheData and observes the result on the Android
     * main thread, where StoredFavouritesIdsConsumer receives it along with the WidgetsModel it
     * wraps.
     */
    public void storeFavouritesIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput) {
        if (storeIdWidgetsInDatabaseInput == null) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(false);
            return;
        }

        componentTag = storeIdWidgetsInDatabaseInput.getComponentTag();
        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DataCacheData.storeFavouritesIdWidgetsList(storeIdWidgetsInDatabaseInput.getIdWidgetsArrayList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoredFavouritesIdsConsumer(widgetsModel));
    }

    /**
     * Network half of the product load. If the cached order is already read it organizes now;
     * otherwise it shows the list as received, and when the cached order arrives later
     * organizeProductsWidgets runs, so the view can receive a second, ordered list.
     */
    @Override
    public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> responsePreLoginWidgets) {
        responseProductWidgets = responsePreLoginWidgets;
        getProductsWidgetsSuccess = true;
        getWidgets = false;
        if (getProductsWidgetsFromDbSuccess) {
            organizeProductsWidgets();
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // Any missing level of the response gives a null list to the view and the listener
            // instead of a failure.
            if (responsePreLoginWidgets != null && responsePreLoginWidgets.body() != null && responsePreLoginWidgets.body().getResult() != null && responsePreLoginWidgets.body().getResult().getWidgets() != null) {
                ArrayList<PreLoginWidgets> widgets = (ArrayList<PreLoginWidgets>) responsePreLoginWidgets.body().getResult().getWidgets();

                getViewState().onGetPreLoginWidgetsSuccess(widgets);
                if (systemWidgetsListener != null) {
                    systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(widgets);
                }
            } else {
                getViewState().onGetPreLoginWidgetsSuccess(null);
                if (systemWidgetsListener != null) {
                    systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(null);
                }
            }
        }
    }

    @Override
    public void onGetPublicWidgetsFailed(String message, ErrorObj error) {
        getProductsWidgetsSuccess = false;
        getWidgets = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginWidgetsFailed(message, error);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(message, error);
        }
    }

    /**
     * Database half of the product load; it organizes only if the network list already arrived,
     * otherwise onGetPublicWidgetsSuccess does.
     */
    @Override
    public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> productsIdWidgets) {
        productsIdWidgetsListDB = productsIdWidgets;
        getProductsWidgetsFromDbSuccess = true;
        if (getProductsWidgetsSuccess) {
            organizeProductsWidgets();
        }
    }

    @Override
    public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean value) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (!onlyStore) {
            getViewState().onStoredProductsIdWidgetsInDatabaseResult(value);
        }
        onlyStore = false;
    }

    /**
     * Database half of the favourites load and also the end of getFavouritesFromDB. Both branches
     * can run for one result: it organizes if favourites already arrived, and when
     * onlyFavouritesDB is set it also hands the raw ids to the view and listener.
     */
    @Override
    public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> favouritesIdWidgets) {
        favouritesIdWidgetsListDB = favouritesIdWidgets;
        getFavouritesWidgetsFromDbSuccess = true;
        if (getFavouritesWidgetsSuccess) {
            organizeFavouritesWidgets();
        }

        if (onlyFavouritesDB) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onGetFavouritesIdWidgetsSuccess(favouritesIdWidgets);
            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetFavouritesIdWidgetsSuccessInterface(favouritesIdWidgets);
            }
            onlyFavouritesDB = false;
        }
    }

    /**
     * Same handling as the product store result, with the same shared onlyStore flag.
     */
    @Override
    public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean value) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (!onlyStore) {
            getViewState().onStoredFavouritesIdWidgetsInDatabaseResult(value);
        }
        onlyStore = false;
    }

    public void onGetPublicWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> widgetsArrayList) {
    }

    /**
     * Passes the write result straight to the view's product callback, without the onlyStore check
     * the id callbacks use.
     */
    public void onStoredPublicWidgetsInDatabaseResult(Boolean value) {
        getViewState().onStoredProductsIdWidgetsInDatabaseResult(value);
    }

    /**
     * Clears the guard and selects the profile already held in SessionInformation; loading is
     * shown again because the alias callback hid it.
     */
    @Override
    public void onLoginSuccess(Response<ResponseLogin> responseLoginResponse) {
        loginRequested = false;
        SelectProfileModel selectProfileModel = new SelectProfileModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        UserProfile userProfile = SessionInformation.getSingleton().getUserProfileSelected();
        selectProfileModel.selectProfile(false, null, new SelectProfileInput(componentTag, null, userProfile), true);
    }

    /**
     * Failures in the login step go to the product widgets failure callbacks, whichever load
     * started the chain, and both network success flags are reset.
     */
    @Override
    public void onLoginFailed(String message, ErrorObj error) {
        loginRequested = false;
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginWidgetsFailed(message, error);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(message, error);
        }
    }

    /**
     * End of the login chain: runs each load requested while the chain was pending, using the tag
     * and extended properties of the latest input.
     */
    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> responseSelectProfileResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        BaseInput input = new BaseInput(componentTag, extendedProperties);
        if (getWidgets)
            getWidgetsWithLogin(input);
        if (getFavourites)
            getFavouritesWithLogin(input);
    }

    /**
     * Does not clear loginRequested, since onLoginSuccess already did before profile selection
     * started.
     */
    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginWidgetsFailed(message, error);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(message, error);
        }
    }

    /**
     * Checks the alias's credentials and, if the device-authentication credential is usable, sends
     * the stored login request; a refusal reports the not-authorized error to the view only, not
     * to the listener.
     */
    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> responseListGroupCredential) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(responseListGroupCredential.body().getError(), responseListGroupCredential.body().getStatus(), responseListGroupCredential.body().getResult().getExtendedProperties(), responseListGroupCredential.body().getHeaders(), responseListGroupCredential.body().getResult().getGroupCredentials());
        // Has to come before the check below, which reads the stored output through
        // hasCredentialOnSingleGroup rather than the local variable.
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);

        // The user shouldn't be able to get into the widget
        if (authCredentials != null &&
                authCredentials.size() > 0 && !hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode, null, ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);
            getViewState().onGetPreLoginWidgetsFailed(errorObj.getMessage(), errorObj);
            // On these refusals loginRequested is cleared, so later getWidgets or getFavourites
            // calls can start a login.
            loginRequested = false;
            return;
        } else {
            // Example: a group listing the device credential with status Locked or NotActive wipes
            // both cached id lists, disables both widget kinds, marks the access code unregistered
            // and stops before login.
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                        if (credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId() ||
                                credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.NotActive.getTypeId()) {
                            DataCacheData.storeFavouritesIdWidgetsList((ArrayList<String>) null);
                            DataCacheData.storeProductsIdWidgetsList(null);
                            ConfigData.setFavouritesWidgetsEnabled(false);
                            ConfigData.setProductsWidgetsEnabled(false);
                            ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
                            loginRequested = false;

                            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode, null, ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);
                            getViewState().onGetPreLoginWidgetsFailed(errorObj.getMessage(), errorObj);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when neither refusal returned; it sends the loginPresenterInput built by
        // getWidgets or getFavourites.
        new LoginModel(this, this).login(null, loginPresenterInput);
    }

    /**
     * Clears the guard so a later getWidgets or getFavourites can start the chain again.
     */
    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj error) {
        loginRequested = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getProductsWidgetsSuccess = false;
        getFavouritesWidgetsSuccess = false;
        getViewState().onGetPreLoginWidgetsFailed(message, error);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsFailedInterface(message, error);
        }
    }

    /**
     * Merges the network widget list with the cached order: each widget whose id appears in
     * productsIdWidgetsListDB gets that index as its order, the list is sorted by order, and the
     * resulting ids are written back before the view and listener get the list.
     */
    private void organizeProductsWidgets() {
        ArrayList<PreLoginWidgets> widgetsArrayList = new ArrayList<>();
        if (responseProductWidgets != null && responseProductWidgets.body() != null && responseProductWidgets.body().getResult() != null && responseProductWidgets.body().getResult().getWidgets() != null) {
            widgetsArrayList = (ArrayList<PreLoginWidgets>) responseProductWidgets.body().getResult().getWidgets();
        }

        // With no cached order or an empty network list, nothing is rewritten and only the sort
        // below applies.
        if (productsIdWidgetsListDB != null && productsIdWidgetsListDB.size() > 0 && widgetsArrayList != null) {
            if (widgetsArrayList.size() > 0) {
                /*
                This organizes the list accordingly to the list stored in db
                 */
                for (int i = 0; i < productsIdWidgetsListDB.size(); i++) {
                    for (int j = 0; j < widgetsArrayList.size(); j++) {
                        if (productsIdWidgetsListDB.get(i).equals(widgetsArrayList.get(j).getId().toString())) {
                            PreLoginWidgets widget = widgetsArrayList.get(j);
                            widget.setOrder(i);
                        }
                    }
                }
                // Widgets not in the cached list sort by their response order values, which can
                // place them before or between the cached ones.
                Collections.sort(widgetsArrayList, new Comparator<PreLoginWidgets>() {
                    @Override
                    public int compare(PreLoginWidgets o1, PreLoginWidgets o2) {
                        return o1.getOrder().compareTo(o2.getOrder());
                    }
                });

                // Writes the full sorted id list, so widgets new to the cache are added at their
                // sorted position.
                ArrayList<String> widgetIdsList = new ArrayList<>();
                for (int i = 0; i < widgetsArrayList.size(); i++) {
                    widgetIdsList.add(widgetsArrayList.get(i).getId().toString());
                }
                // Marks this write as internal so the store callback won't report it to the view.
                onlyStore = true;
                storeProductsIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(componentTag, null, widgetIdsList));
            }
        }

        // Runs in every branch, so the list is sorted by order even without a cached order.
        Collections.sort(widgetsArrayList, new Comparator<PreLoginWidgets>() {
            @Override
            public int compare(PreLoginWidgets o1, PreLoginWidgets o2) {
                return o1.getOrder().compareTo(o2.getOrder());
            }
        });

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginWidgetsSuccess(widgetsArrayList);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginWidgetsSuccessInterface(widgetsArrayList);
        }
    }

    /**
     * Builds the favourites shown to the view from the cached id order: only favourites whose id
     * is in favouritesIdWidgetsListDB are kept, in that list's order, and their ids are written
     * back.
     */
    private void organizeFavouritesWidgets() {
        ArrayList<Favourite> favouritesArray = new ArrayList<>();
        ArrayList<Favourite> favouriteOrdered = new ArrayList<>();
        if (responseFavourites != null && responseFavourites.body() != null && responseFavourites.body().getResult() != null && responseFavourites.body().getResult().getItems() != null) {
            favouritesArray = responseFavourites.body().getResult().getItems();
        }

        // Without a cached order or without favourites, favouriteOrdered stays empty and no write
        // happens.
        if (favouritesIdWidgetsListDB != null && favouritesIdWidgetsListDB.size() > 0 && favouritesArray.size() > 0) {
            /*
            This organizes the list accordingly to the list stored in db
             */
            for (int i = 0; i < favouritesIdWidgetsListDB.size(); i++) {
                for (int j = 0; j < favouritesArray.size(); j++) {
                    if (favouritesIdWidgetsListDB.get(i).equals(favouritesArray.get(j).getiD())) {
                        favouriteOrdered.add(favouritesArray.get(j));
                    }
                }
            }

            ArrayList<String> favouritesIdList = new ArrayList<>();
            for (int i = 0; i < favouriteOrdered.size(); i++) {
                favouritesIdList.add(favouriteOrdered.get(i).getiD());
            }
            // Internal write, silenced in the store callback as in organizeProductsWidgets.
            onlyStore = true;
            storeFavouritesIdWidgetsInDatabase(new StoreIdWidgetsInDatabaseInput(componentTag, null, favouritesIdList));
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view gets the ordered subset, while the listener is given the full favourites list
        // from the response.
        if (favouritesArray != null) {
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(favouriteOrdered);
            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(favouritesArray);
            }
        } else {
            getViewState().onGetPreLoginFavouritesWidgetsSuccess(null);
            if (systemWidgetsListener != null) {
                systemWidgetsListener.onGetPreLoginFavouritesWidgetsSuccessInterface(null);
            }
        }
    }

    /**
     * Only writes the setting; loading is shown and hidden again here.
     */
    public void setFavouritesWidgetsEnabled(WidgetsEnabledInput favouritesWidgetsEnabledInput) {
        if (favouritesWidgetsEnabledInput == null) {
            return;
        }
        componentTag = favouritesWidgetsEnabledInput.getComponentTag();

        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ConfigData.setFavouritesWidgetsEnabled(favouritesWidgetsEnabledInput.isState());
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    /**
     * Writes the products setting into ConfigData the same way setFavouritesWidgetsEnabled writes
     * the favourites one; onGetAliasAvailableCredentialsSuccess also turns both off when the
     * device credential is locked or inactive.
     */
    public void setProductsWidgetsEnabled(WidgetsEnabledInput productsWidgetsEnabledInput) {
        if (productsWidgetsEnabledInput == null) {
            return;
        }
        componentTag = productsWidgetsEnabledInput.getComponentTag();

        WidgetsModel widgetsModel = new WidgetsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ConfigData.setProductsWidgetsEnabled(productsWidgetsEnabledInput.isState());
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    /**
     * Uses the authentication key only when it already exists and the device access code is
     * registered; otherwise it switches to the device-authentication key and calls createKeys for
     * it on every such run.
     */
    private void checkAndSetKeyStoreType() {
        if (NewKeyStoreHelper.getInstance().checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY) && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            keyStoreTypeToUse = KeyStoreType.AUTHENTICATION_KEY;
        } else {
            keyStoreTypeToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            NewKeyStoreHelper.getInstance().createKeys(keyStoreTypeToUse);
        }
    }

    /**
     * Reads the credentials stored by the last alias check; true only if a device-authentication
     * credential there has status Locked, and false when nothing is stored. NotActive does not
     * count here, unlike in onGetAliasAvailableCredentialsSuccess.
     */
    public boolean hasWidgetCredentialLocked() {
        final int typeId = CredentialType.DEVICE_AUTHENTICATION.getTypeId();
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential group : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : group.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(typeId)) {
                        if (credentialDescription.getAccessCodeStatusId() == AccessCodeTypes.AccessCodeStatusIdType.Locked.getTypeId()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when some group contains the given credential type and has exactly one credential.
     * Example: a group holding only the device credential passes; a group holding it and one other
     * credential does not.
     */
    private boolean hasCredentialOnSingleGroup(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId) && groupCredential.getListCredentials().size() == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Network half of the favourites load; unlike the product side it shows nothing until the
     * cached id order is read, then organizes.
     */
    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> favoritesResponse) {
        responseFavourites = favoritesResponse;
        getFavouritesWidgetsSuccess = true;
        getFavourites = false;
        if (getFavouritesWidgetsFromDbSuccess) {
            organizeFavouritesWidgets();
        }
    }

    /**
     * Clears the request and network flags and reports through the favourites callbacks, unlike
     * the login-chain failures.
     */
    @Override
    public void onFavoritesFailed(String errorText, ErrorObj errorObj) {
        getFavouritesWidgetsSuccess = false;
        getFavourites = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPreLoginFavouritesWidgetsFailed(errorText, errorObj);
        if (systemWidgetsListener != null) {
            systemWidgetsListener.onGetPreLoginFavouritesWidgetsFailedInterface(errorText, errorObj);
        }
    }
}
