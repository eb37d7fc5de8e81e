/*
 * Selects a user profile and then loads the transaction configuration, reporting both steps to the
 * view as one select-profile result. doSelectProfile starts with the profile request, or with the
 * configuration request alone when a profile response is cached for the same profile.
 * onSelectProfileSuccess caches the body and chains the configuration request through the
 * transactionConfigurationModel field. The configuration callbacks store the items in
 * SessionInformation, send the cached response to the view and clear the cache. Failures from
 * either step reach the view through onSelectProfileFailed, and doLogout starts a logout whose
 * callbacks do nothing.
 */
package com.obledor.android.core.features.presenters.login;

import app.transaction.configuration.TransactionConfigurationModel;
import app.login.SelectProfileModel;
import logout.LogoutModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class SelectProfilePresenter<T extends SelectProfileView> extends BasePresenter<T> implements SelectProfileModel.SelectProfileListener, TransactionConfigurationModel.TransactionConfigurationListener, LogoutModel.LogoutListener {

    private static final String TAG = "SelectProfilePresenter";

    /**
     * Holds the profile response between the two requests. While it is set, a new doSelectProfile
     * for the same profile skips the profile call and only reloads the configuration.
     */
    private ResponseSelectProfile responseSelectProfile;
    /**
     * Set by doSelectProfile and read by the callbacks, both for the pending-task check and as the
     * tag of the chained configuration request.
     */
    private Integer componentTag;

    /**
     * Replaced on each doSelectProfile and kept so that onSelectProfileSuccess can issue the
     * configuration request from the same model.
     */
    private TransactionConfigurationModel transactionConfigurationModel;
    /**
     * Profile of the last doSelectProfile, compared with the next input to decide whether the
     * cached response still applies.
     */
    private UserProfile userProfile;

    public void doSelectProfile(SelectProfileInput selectProfileInput){
        if(selectProfileInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSelectProfileFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = selectProfileInput.getComponentTag();
        // Objects.equals treats two nulls as equal, so a null profile followed by another null
        // keeps the cache. Example: a call for profile A whose configuration step failed leaves
        // A's response cached; a retry with A goes straight to the configuration request, while a
        // call with B drops it and repeats the profile request.
        if(!Objects.equals(this.userProfile, selectProfileInput.getUserProfile())){
            responseSelectProfile = null;
        }
        this.userProfile = selectProfileInput.getUserProfile();

        SelectProfileModel selectProfileModel = new SelectProfileModel(this);
        transactionConfigurationModel = new TransactionConfigurationModel(this);

        // Both branches show loading under the same pending-task rule; loading stays up across the
        // chained configuration request and is hidden by its callbacks.
        if(responseSelectProfile == null) {
            if(!BaseModel.existPendingTasks(componentTag)){
                getViewState().showLoading();
            }
            selectProfileModel.selectProfile(false, null, selectProfileInput, false);
        }else{
            if(!BaseModel.existPendingTasks(componentTag)){
                getViewState().showLoading();
            }
            // Configuration is requested with the current tag, a null second argument and 0, the
            // same input the chained request in onSelectProfileSuccess builds.
            TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(componentTag, null, 0);
            transactionConfigurationModel.requestTransactionConfiguration(false, null, transactionConfigurationInput);
        }
    }

    @Override
    public void onSelectProfileFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSelectProfileFailed(error, errorObj);
    }

    @Override
    public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
        // The cache is reset first so a null response leaves it empty rather than holding an older
        // body.
        this.responseSelectProfile = null;
        if(response != null){
            responseSelectProfile = response.body();
        }

        // Loading is not hidden before chaining, so the indicator stays up until a configuration
        // callback runs.
        if(response != null && response.body() != null) {
            TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(componentTag, null, 0);
            transactionConfigurationModel.requestTransactionConfiguration(false, null, transactionConfigurationInput);
        }else{
            if(!BaseModel.existPendingTasks(componentTag)){
                getViewState().hideLoading();
            }
            // A response with no body is turned into a generic server error and reported as a
            // profile failure, ending the flow without a configuration request.
            ErrorObj errorObj = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            getViewState().onSelectProfileFailed(errorObj.getMessage(), errorObj);
        }
    }

    public void onTransactionIdAvailable() {

    }

    public void onTransactionIdNotAvailable() {

    }

    @Override
    public void onTransactionConfigurationFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Configuration failure is reported as a select-profile failure; the cached profile
        // response is kept, which lets a retry for the same profile skip the profile request.
        getViewState().onSelectProfileFailed(error, errorObj);
    }

    @Override
    public void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response) {
        if(!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if(response != null && response.body() != null) {
            // The session receives its own ArrayList copy of the items list.
            SessionInformation.getSingleton().setTransactionConfigurationItems(new ArrayList<TransactionConfigurationItem>(response.body().getResult().getItems()));
            // Stops at the first item with allowToCart true; the cart flag is only raised here,
            // never set to false, so an earlier true survives a configuration without such items.
            for(TransactionConfigurationItem item : response.body().getResult().getItems()){
                if(item.getAllowToCart() != null && item.getAllowToCart()){
                    SessionInformation.getSingleton().setShouldDisplayCart(true);
                    break;
                }
            }
            // The view receives the cached profile response, not the configuration, and the cache
            // is cleared so the next call for the same profile repeats the profile request.
            getViewState().onSelectProfileSuccess(responseSelectProfile);
            responseSelectProfile = null;
        }else {
            // Without a configuration body the session is left untouched, yet the flow still ends
            // as success with the cached profile response.
            getViewState().onSelectProfileSuccess(responseSelectProfile);
            responseSelectProfile = null;
        }
    }

    @Override
    public void onTransactionConfigurationSuccess(int transactionId) {

    }

    /**
     * A null input is ignored without notifying the view.
     */
    public void doLogout(BaseInput baseInput){
        if(baseInput == null){
            return;
        }

        // The logout callbacks below are empty, so the view gets no result from this call.
        new LogoutModel(this).logout(null, baseInput);
    }

    @Override
    public void onLogoutFailed(String error, ErrorObj errorObj) {
    }

    @Override
    public void onLogoutSuccess(Response<ResponseLogout> response) {
    }
}
