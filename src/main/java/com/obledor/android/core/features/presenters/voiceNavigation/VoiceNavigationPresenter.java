/*
 * Turns a user's spoken words into a navigation result for the view by matching them against a
 * list of known voice commands. getVoiceNavigationResultObject stores the inputs and starts a
 * chain: fetch current accounts, and on success fetch favorites, and on success run
 * voiceNavigationHandler. The handler therefore runs only after both lists are held in fields. The
 * handler picks the first matching command and builds a VoiceNavigationResult by command type,
 * filling in an amount, matching favourites, the default account balance or a page id. The fields
 * carry state across these asynchronous callbacks, so the handler depends on this call order.
 */
package com.obledor.android.core.features.presenters.voiceNavigation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.voiceNavigation.VoiceNavigationView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.VoiceNavigation.VoiceNavigationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import currentaccounts.CurrentAccountsModel;
import favourites.FavoritesModel;

import retrofit2.Response;

public class VoiceNavigationPresenter<T extends VoiceNavigationView> extends BasePresenter<T> implements FavoritesModel.FavoritesCallback, CurrentAccountsModel.CurrentAccountsCallback {

    /**
     * Log tag for the NumberFormatException messages from the amount parsing in the type 1 branch.
     */
    private static final String TAG = VoiceNavigationPresenter.class.getSimpleName();

    /**
     * Set by getVoiceNavigationResultObject and reused by both fetches and every callback to check
     * pending tasks.
     */
    private Integer componentTag;
    /**
     * Filled by onFavoritesSuccess just before the handler runs.
     */
    private ArrayList<Favourite> favourites;
    /**
     * Filled by onGetCurrentAccountsSuccess before favourites are fetched, and scanned for the
     * default account in the type 3 branch.
     */
    private List<GenericAccount> customerProducts;
    private ArrayList<String> userCommands;
    private ArrayList<VoiceCommand> voiceCommands;

    /**
     * Drops the cached response stored under the current-accounts path.
     */
    public void cleanCacheCurrentAccounts(){
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
    }

    /**
     * Drops the cached response stored under the customer-favorites path.
     */
    public void cleanCacheCustomerFavorites(){
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    // returns the first voice command matching a user command, or null if its type is unsupported
    private VoiceCommand selectedVoiceCommand(){
        // The search stops at the first voice command containing any user command, even when that
        // command has an unsupported type. For example, with user commands "pay" then "balance",
        // if "pay" matches a type 7 command the result is null even though "balance" might match
        // type 3.
        for (String userCommand : userCommands){
            for (int i = 0; i < voiceCommands.size(); i++){
                if(voiceCommands.get(i).getVoiceCommands().contains(userCommand)){
                    int type = voiceCommands.get(i).getType();
                    if (type == 0 ||
                            type == 1 ||
                            type == 2 ||
                            type == 3 ||
                            type == 4)
                        return voiceCommands.get(i);
                    return null;
                }
            }
        }

        return null;
    }

    private void voiceNavigationHandler(){
        VoiceNavigationResult voiceNavigationResult = null;

        // A null command, from no match or an unsupported type, reports an invalid command.
        VoiceCommand voiceCommand  = selectedVoiceCommand();

        if (voiceCommand != null){
            int type = voiceCommand.getType();
            // Type 0 needs no data and returns a bare result with type 0.
            if (type == 0){
                String amount = null;
                String currency = null;
                Integer favouriteId = null;

                voiceNavigationResult = new VoiceNavigationResult(null, amount, currency, 0, null);
                getViewState().onVoiceNavigationSuccess(voiceNavigationResult);
            }else if (type == 1){
                String amount = null;
                String currency = null;
                Integer favouriteId = null;
                int amountInt = 0;

                voiceNavigationResult = new VoiceNavigationResult(null, amount, currency, 1, null);
                ArrayList<Favourite> matchingFavourites = new ArrayList<>();

                // Each spoken word is tried as an integer and the last one that parses wins; other
                // words only log. The same word is also matched as a substring of each lowercased
                // favourite name. For example, "send", "50", "ana" gives amount 50 and matches a
                // favourite named "Ana Lopez". A favourite matched by two words is added twice.
                for (String userCommand : userCommands){
                    try{
                        int value = Integer.parseInt(userCommand);
                        amountInt = value;
                    }catch (NumberFormatException nfe){
                        LogUtils.e(TAG, nfe.getMessage());
                    }

                    for (Favourite favourite : favourites){
                        if (favourite.getName().toLowerCase().contains(userCommand))
                            matchingFavourites.add(favourite);
                    }
                }
                // The amount is set only when positive, so a spoken "0" or a negative number
                // leaves it null.
                if (amountInt > 0)
                    voiceNavigationResult.setAmount(String.valueOf(amountInt));
                // The check is on all favourites, so the matching list is attached whenever the
                // customer has any favourites, even if that list is empty.
                if (!favourites.isEmpty())
                    voiceNavigationResult.setFavourites(matchingFavourites);

                getViewState().onVoiceNavigationSuccess(voiceNavigationResult);
            }else if (type == 2){
                String amount = null;
                String currency = null;
                Integer favouriteId = null;

                voiceNavigationResult = new VoiceNavigationResult(null, amount, currency, 2, null);
                ArrayList<Favourite> matchingFavourites = new ArrayList<>();

                for (String userCommand : userCommands) {
                    for (Favourite favourite : favourites) {
                        if (favourite.getName().toLowerCase().contains(userCommand))
                            matchingFavourites.add(favourite);
                    }
                }
                // Type 2 requires at least one matching favourite; otherwise the view is told the
                // favourite is invalid.
                if (!matchingFavourites.isEmpty()) {
                    voiceNavigationResult.setFavourites(matchingFavourites);
                    getViewState().onVoiceNavigationSuccess(voiceNavigationResult);
                } else {
                    getViewState().onVoiceNavigationInvalidFavourite();
                }
            }else if (type == 3){
                String amount = null;
                String currency = null;
                Integer favouriteId = null;

                voiceNavigationResult = new VoiceNavigationResult(null, amount, currency, 3, null);

                // Every default account overwrites amount and currency, so with several defaults
                // the last one wins.
                for(GenericAccount ca : customerProducts){
                    if (ca.getDefault()){
                        voiceNavigationResult.setAmount(ca.getBalance());
                        voiceNavigationResult.setCurrency(ca.getCurrency());
                    }
                }

                // The main-account check relies only on the amount, so a default account with a
                // null balance is also treated as having no main account.
                if (voiceNavigationResult.getAmount() == null)
                    getViewState().onVoiceNavigationNoMainAccount();
                else
                    getViewState().onVoiceNavigationSuccess(voiceNavigationResult);

            }else if (type == 4){
                String amount = null;
                String currency = null;
                Integer favouriteId = null;

                voiceNavigationResult = new VoiceNavigationResult(null, amount, currency, 4, null);
                // Type 4 only carries the page id taken from the matched voice command.
                voiceNavigationResult.setPageId(voiceCommand.getPageID());
                getViewState().onVoiceNavigationSuccess(voiceNavigationResult);
            }else{
                getViewState().onVoiceNavigationInvalidCommand();
            }
        }else{
            getViewState().onVoiceNavigationInvalidCommand();
        }
    }

    private void getCurrentAccounts(){
        CurrentAccountsModel model = new CurrentAccountsModel(this);
        // Shows loading only when nothing is pending under componentTag, matching the hide checks
        // in the callbacks.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The accounts fetch reports back to this presenter through onGetCurrentAccountsSuccess or
        // onGetCurrentAccountsFailed.
        model.fetchCurrentAccounts(true,null,new BaseInput(componentTag,null));
    }

    private void getFavorites(){
        FavoritesModel model = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The favorites fetch reports back through onFavoritesSuccess or onFavoritesFailed;
        // success runs the handler.
        model.fetchFavorites(true,null,new BaseInput(componentTag,null));
    }

    /**
     * Entry point of the chain. A null input is reported as a service failure whose text and
     * ErrorObj both use the invalid-input message.
     */
    public void getVoiceNavigationResultObject(VoiceNavigationInput input){
        if (input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onVoiceNavigationServiceFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }


        componentTag = input.getComponentTag();
        // Commands are stored and the account fetch starts only when both lists are non-empty;
        // otherwise the view gets an invalid command and no network call is made.
        if (!input.getUserCommands().isEmpty() && !input.getVoiceCommands().isEmpty()){
            userCommands = input.getUserCommands();
            voiceCommands = input.getVoiceCommands();
            getCurrentAccounts();
        }else{
            getViewState().onVoiceNavigationInvalidCommand();
        }
    }

    @Override
    public void onFavoritesFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onVoiceNavigationServiceFailed(errorMsg, error);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // When the result or its items are null, nothing further happens and the view gets no
        // result callback.
        if (response != null && response.body().getResult() != null && response.body().getResult().getItems() != null) {
            favourites = response.body().getResult().getItems();
            voiceNavigationHandler();
        }
    }

    @Override
    public void onGetCurrentAccountsFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onVoiceNavigationServiceFailed(errorMsg, error);
    }

    @Override
    public void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A successful accounts fetch with a usable list only stores it and starts the favorites
        // fetch. A null result or account list ends the flow without any view callback.
        if (response != null && response.body().getResult() !=null && response.body().getResult().getGenericAccount() != null) {
            customerProducts = response.body().getResult().getGenericAccount();
            getFavorites();
        }
    }
}
