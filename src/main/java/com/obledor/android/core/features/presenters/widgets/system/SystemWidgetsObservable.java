/*
 * Loads either favourite widgets or pre-login widgets for a system widget and notifies observers
 * with a SystemWidgetsResult. Each public entry point first runs a SystemWidgetLoginObservable
 * login. On success, that login's observer starts the matching request through FavoritesModel or
 * WidgetsModel. The response is kept in a field, then the locally stored widget ids are loaded and
 * used to filter or order it before observers are notified. Failures go through
 * handleErrorCallback, which can retry the login once. All these callbacks read isFavouriteCall,
 * componentTag, the saved inputs and loginRetried, so starting a second request before the first
 * ends overwrites state that the first one's callbacks still read.
 */
package com.obledor.android.core.features.presenters.widgets.system;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.widgets.WidgetsModel;
import favourites.FavoritesModel;

import retrofit2.Response;

public class SystemWidgetsObservable extends Observable implements WidgetsModel.PublicWidgetsListener, FavoritesModel.FavoritesCallback {

    /**
     * Decides which observer a retry login uses and which list is empty in an error result.
     */
    private boolean isFavouriteCall = false;
    private int componentTag;
    private ResponsePreLoginWidgets responsePreLoginWidgets;
    private ResponseCustomerFavorites responseCustomerFavorites;
    /**
     * Saved because the login finishes asynchronously, and both the login observer and a retry
     * need the input afterwards.
     */
    private BaseInput favouritesInput;
    private BaseInput preLoginInput;
    /**
     * Reset by each entry point, so every request gets at most one extra login.
     */
    private boolean loginRetried = false;

    /**
     * Calls models
     */
    public void getFavouritesWidgets(BaseInput favouritesInput) {
        // The flags are set before the null check, so an invalid input still produces a
        // favourites-shaped error result.
        isFavouriteCall = true;
        loginRetried = false;

        if (favouritesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            handleErrorCallback(errorObj);
            return;
        }

        this.favouritesInput = favouritesInput;
        componentTag = favouritesInput.getComponentTag();

        // Favourites pass no alias extended properties to the login.
        doLogin(null, getFavouritesObserver());
    }

    public void getPreLoginWidgets(WidgetsInput widgetsInput) {
        isFavouriteCall = false;
        loginRetried = false;

        if (widgetsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            handleErrorCallback(errorObj);
            return;
        }

        componentTag = widgetsInput.getComponentTag();

        // Only the component tag and the extended properties reach the widgets request; the alias
        // properties go to the login instead.
        preLoginInput = new BaseInput(componentTag, widgetsInput.getExtendedProperties());

        doLogin(widgetsInput.getAliasExtendedProperties(), getPreLoginObserver());
    }

    /**
     * Returns a new list that keeps only widgets flagged visible in the system widget. The list is
     * empty when the response, its result or its widget list is missing.
     */
    private ArrayList<PreLoginWidgets> filterWidgetsBySystemVisibility() {
        ArrayList<PreLoginWidgets> preLoginWidgets = new ArrayList<>();

        if (responsePreLoginWidgets != null && responsePreLoginWidgets.getResult() != null && responsePreLoginWidgets.getResult().getWidgets() != null) {
            //Filter based on system widgets visibility
            for (PreLoginWidgets preLoginWidget : responsePreLoginWidgets.getResult().getWidgets()) {
                if (preLoginWidget.getVisibleInSystemWidget())
                    preLoginWidgets.add(preLoginWidget);
            }
        }

        return preLoginWidgets;
    }

    /**
     * Gives each widget the index of its id in the stored list as its order. For example, stored
     * ids ["7","3"] give widget 3 order 1 and widget 7 order 0. Widgets whose id is not stored
     * keep their existing order.
     */
    private void setWidgetsOrder(ArrayList<String> widgetsIdsOrdered, ArrayList<PreLoginWidgets> preLoginWidgets) {
        if (widgetsIdsOrdered != null && !widgetsIdsOrdered.isEmpty() && !preLoginWidgets.isEmpty()) {

            for (int i = 0; i < widgetsIdsOrdered.size(); i++) {
                for (int j = 0; j < preLoginWidgets.size(); j++) {
                    if (widgetsIdsOrdered.get(i).equals(preLoginWidgets.get(j).getId().toString())) {
                        preLoginWidgets.get(j).setOrder(i);
                    }
                }
            }
        }
    }

    /**
     * Filters first, then sorts ascending by order. Collections.sort is stable, so widgets with
     * equal orders keep their response order.
     */
    private ArrayList<PreLoginWidgets> organizePreLoginWidgets(ArrayList<String> widgetsIdsOrdered) {
        ArrayList<PreLoginWidgets> preLoginWidgets = filterWidgetsBySystemVisibility();

        setWidgetsOrder(widgetsIdsOrdered, preLoginWidgets);

        //Order the list from local database
        Collections.sort(preLoginWidgets, (o1, o2) -> o1.getOrder().compareTo(o2.getOrder()));

        return preLoginWidgets;
    }

    /**
     * The output follows the stored id order, not the response order, and drops favourites whose
     * id is not stored. For example, stored ["b","a"] with favourites a, b and c gives b then a. A
     * stored id listed twice adds its favourite twice.
     */
    private ArrayList<Favourite> filterFavouritesWidgets(ArrayList<String> widgetsIdsOrdered) {
        ArrayList<Favourite> favouritesWidgets = new ArrayList<>();

        ArrayList<Favourite> favorites = new ArrayList<>();

        if (responseCustomerFavorites != null && responseCustomerFavorites.getResult() != null && responseCustomerFavorites.getResult().getItems() != null) {
            favorites = responseCustomerFavorites.getResult().getItems();
        }

        if (widgetsIdsOrdered != null && !widgetsIdsOrdered.isEmpty() && !favorites.isEmpty()) {
            //Filter based on widgets ids saved on local database
            for (int i = 0; i < widgetsIdsOrdered.size(); i++) {
                for (int j = 0; j < favorites.size(); j++) {
                    if (widgetsIdsOrdered.get(i).equals(favorites.get(j).getiD())) {
                        favouritesWidgets.add(favorites.get(j));
                    }
                }
            }
        }

        return favouritesWidgets;
    }

    /**
     * LOGIN
     */
    private void doLogin(List<ExtendedProperty> aliasExtendedProperties, Observer observer) {
        // Each call creates a fresh login observable, so each login notifies only the observer
        // passed in here.
        SystemWidgetLoginObservable systemWidgetLoginObservable = new SystemWidgetLoginObservable();
        systemWidgetLoginObservable.addObserver(observer);
        systemWidgetLoginObservable.doLogin(componentTag, aliasExtendedProperties);
    }

    private Observer getFavouritesObserver() {
        return (o, arg) -> {
            // Anything other than a successful LoginResult becomes a generic server error and goes
            // through handleErrorCallback.
            if (arg instanceof SystemWidgetLoginObservable.LoginResult && ((SystemWidgetLoginObservable.LoginResult) arg).isWithSuccess()) {
                getFavouritesWithLogin(favouritesInput);
            } else {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                handleErrorCallback(errorObj);
            }
        };
    }

    private Observer getPreLoginObserver() {
        return (o, arg) -> {
            if (arg instanceof SystemWidgetLoginObservable.LoginResult && ((SystemWidgetLoginObservable.LoginResult) arg).isWithSuccess()) {
                getWidgetsWithLogin(preLoginInput);
            } else {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                handleErrorCallback(errorObj);
            }
        };
    }


    private void getWidgetsWithLogin(BaseInput baseInput) {
        WidgetsModel model = new WidgetsModel(this);
        componentTag = baseInput.getComponentTag();

        if (ConfigData.getConfigUsername() == null) {
            return;
        }

        // Sends the config username in the ITSAPP-USER header. The reply arrives in
        // onGetPublicWidgetsSuccess or onGetPublicWidgetsFailed.
        model.getPublicWidgets(false, new HashMap<String, String>() {{
            put("ITSAPP-USER", ConfigData.getConfigUsername());
        }}, baseInput);
    }

    private void getFavouritesWithLogin(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            handleErrorCallback(errorObj);
            return;
        }

        componentTag = baseInput.getComponentTag();
        // Set again here because this method also runs from the retry login's observer.
        isFavouriteCall = true;

        FavoritesModel favoritesModel = new FavoritesModel(this);
        favoritesModel.fetchFavorites(false, null, baseInput);
    }

    private void handleErrorCallback(ErrorObj errorObj) {
        // Codes 502 and 1001 start a fresh login and retry once instead of reporting; a repeated
        // error is reported to observers.
        if (!loginRetried && (errorObj.getCode().equals(ErrorCodeConstants.WebServerDownHttpErrorCode) ||
                errorObj.getCode().equals(BaseModel.ERROR_CODE_CANNOT_CONNECT))) {
            loginRetried = true;
            // The retry reuses the saved input fields through the observer chosen by
            // isFavouriteCall, so it repeats the same request after a fresh login.
            doLogin(null, isFavouriteCall ? getFavouritesObserver() : getPreLoginObserver());
        } else {
            setChanged();

            // The list for the active request type is empty and the other list is null, so the
            // result's shape still shows which request failed.
            SystemWidgetsResult systemWidgetsResult = isFavouriteCall ? new SystemWidgetsResult(new ArrayList<>(), null, errorObj) : new SystemWidgetsResult(null, new ArrayList<>(), errorObj);

            notifyObservers(systemWidgetsResult);
        }
    }

    /**
     * PublicWidgetsListener implementation methods
     */

    @Override
    public void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean aBoolean) {

    }

    /**
     * Has no body; in this flow, only the id-loading callbacks produce a result.
     */
    @Override
    public void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean aBoolean) {

    }

    public void onStoredPublicWidgetsInDatabaseResult(Boolean aBoolean) {

    }

    /**
     * The final step of the widgets path: the stored product ids from loadProductWidgetIds order
     * the response that onGetPublicWidgetsSuccess saved.
     */
    @Override
    public void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> widgetsIdsOrdered) {
        setChanged();
        notifyObservers(new SystemWidgetsResult(null, organizePreLoginWidgets(widgetsIdsOrdered), null));
    }

    public void onGetPublicWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> preLoginWidgets) {

    }

    /**
     * The final step of the favourites path: the stored favourite ids filter and order the
     * response that onFavoritesSuccess saved.
     */
    @Override
    public void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> favouritesWidgets) {
        setChanged();
        notifyObservers(new SystemWidgetsResult(filterFavouritesWidgets(favouritesWidgets), null, null));
    }

    @Override
    public void onGetPublicWidgetsFailed(String message, ErrorObj errorObj) {
        handleErrorCallback(errorObj);
    }

    @Override
    public void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> response) {
        // The body must be stored before the ids are loaded, because the database callback reads
        // this field to build the result.
        responsePreLoginWidgets = response.body();
        new WidgetsModel(this).loadProductWidgetIds();
    }


    /**
     * FavoritesCallback implementation methods
     */
    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        handleErrorCallback(errorObj);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        // Stored before loadFavouriteWidgetIds, because
        // onGetPublicFavouritesIdWidgetsFromDatabaseResult filters this response.
        responseCustomerFavorites = response.body();
        new WidgetsModel(this).loadFavouriteWidgetIds();
    }


    /**
     * On success it carries one list and a null error. On failure it carries the error together
     * with an empty list of the active type.
     */
    public static class SystemWidgetsResult {

        private List<Favourite> favouriteList;
        private List<PreLoginWidgets> preLoginWidgets;
        private ErrorObj errorObj;

        public SystemWidgetsResult(List<Favourite> favouriteList, List<PreLoginWidgets> preLoginWidgets, ErrorObj errorObj) {
            this.favouriteList = favouriteList;
            this.preLoginWidgets = preLoginWidgets;
            this.errorObj = errorObj;
        }

        public ErrorObj getErrorObj() {
            return errorObj;
        }

        public List<Favourite> getFavouriteList() {
            return favouriteList;
        }

        public List<PreLoginWidgets> getPreLoginWidgets() {
            return preLoginWidgets;
        }
    }
}
