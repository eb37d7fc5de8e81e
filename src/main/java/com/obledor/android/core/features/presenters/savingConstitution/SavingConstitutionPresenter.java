/*
 * Drives the saving-constitution flow. It fetches saving products and interest rates, creates a
 * term deposit either directly or as a store-and-forward request, and forwards each outcome to the
 * Moxy view state. Every request method stores its input's component tag in one shared field and
 * shows loading unless BaseModel reports tasks pending for that tag. Each listener callback hides
 * loading under the same check before handing the result or error to the view. Saving products are
 * fetched by building the Retrofit call here, while interest rates and term deposits are handed to
 * their models. Two helpers return string maps built only from their arguments, and two methods
 * drop cached responses.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.SavingConstitutionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import moxy.InjectViewState;
import retrofit2.Call;
import retrofit2.Response;

import savings.InterestRatesModel;
import savings.SavingProductsCallbackAdapter;
import savings.SavingProductsModel;
import savings.TermDepositModel;

@InjectViewState
public class SavingConstitutionPresenter<T extends SavingConstitutionView> extends BasePresenter<T> implements SavingProductsModel.SavingProductsListener,
        InterestRatesModel.InterestRatesListener,
        TermDepositModel.CreateSavingListener {

    public static final int TRANSACTION_ID = 248;

    /**
     * Tag of the latest request started by any method here; all six listener callbacks check
     * pending tasks against it, whichever request they answer.
     */
    private Integer componentTag;
    /**
     * Product chosen by the view; the presenter only stores and returns it, and no request here
     * reads it.
     */
    private SavingProduct selectedSavingProduct;

    public SavingProduct getSelectedSavingProduct() {
        return selectedSavingProduct;
    }

    public void setSelectedSavingProduct(SavingProduct selectedSavingProduct) {
        this.selectedSavingProduct = selectedSavingProduct;
    }

    /**
     * Call to get saving products
     **/
    public void getSavingProducts(BaseInput input){

        // Null input fails at once with the invalid-input error code, before the tag is stored or
        // loading is shown; getInterestRates and makeNewSaving open with the same guard, each
        // reporting through its own failure callback.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSavingProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        SavingProductsModel model = new SavingProductsModel(this);

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        // The callback is created around this model and set on it before executeTask receives it.
        model.callback = new SavingProductsCallbackAdapter(model);

        // The request body is built from the input's extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        // The input's custom extra headers are merged with no base map, and the result configures
        // the service that creates the call.
        HashMap map = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseSavingProductsImage> call = NetworkService.getInstance().create(map, true).getSavingProductsImage(requestEmpty);

        // The component tag is unboxed here, so the input must carry a non-null tag.
        model.executeTask(input.getComponentTag().intValue(), call, model.callback);
    }

    /**
     * Call to get interest rates
     * **/
    public void getInterestRates(InterestRatesInput input){

        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        InterestRatesModel model = new InterestRatesModel(this);


        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        // The model answers through onGetInterestRatesSuccess or onGetInterestRatesFailed below,
        // as it is built with this presenter as its listener.
        model.getInterestRates(true, null, input);

    }

    /**
     * Call to make a new saving
     * **/
    public void makeNewSaving(NewTermDepositInput input){

        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreateSavingFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        TermDepositModel model = new TermDepositModel(this);

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }


        // Headers start empty; each optional group below is added only when its input value is
        // non-null and non-empty.
        HashMap<String, String> customHeaders = new HashMap<>();

        /** Add the access code type and the encrypted token to the headers when a credential type is given **/
        if (input.getCredentialType() != null && !input.getCredentialType().isEmpty()) {
            customHeaders.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());

            // Add secure token information to verify transaction.
            customHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }

        /** Add favorite for transactions that can be marked as favorite **/
        String favId = input.getFavoriteId();
        if (favId != null && !favId.isEmpty()) {
            customHeaders.put("ITSAPP-FAVID", favId);
        }


        // The built headers go to the model with false as the first argument, unlike the true
        // passed by the interest-rates fetch; the model answers through the create-saving
        // callbacks.
        model.createTermDeposit(false,customHeaders, input);

    }

    
    /**
     * Collects the term-deposit fields into a new map under fixed names, reading no presenter
     * state. Lenght, AutoRenewal and CapitalizeInterest are converted with toString, so those
     * three must be non-null; the other fields may be null, as HashMap stores null values.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(NewTermDepositInput newTermDepositInput) {
        HashMap<String, String> randomTokenValues = new HashMap<>();

        randomTokenValues.put("TermDepositProductId", newTermDepositInput.getTermDepositProductId());
        randomTokenValues.put("TermDepositProductDescription", newTermDepositInput.getTermDepositProductDescription());
        randomTokenValues.put("CurrentAccountNumber", newTermDepositInput.getCurrentAccountNumber());
        randomTokenValues.put("Amount", newTermDepositInput.getAmount());
        randomTokenValues.put("Currency", newTermDepositInput.getCurrency());
        randomTokenValues.put("Lenght", newTermDepositInput.getLenght().toString());
        randomTokenValues.put("LenghtTypeId", newTermDepositInput.getLenghtTypeId());
        randomTokenValues.put("MaturityTypeId", newTermDepositInput.getMaturityTypeId());
        randomTokenValues.put("AutoRenewal", newTermDepositInput.getAutoRenewal().toString());
        randomTokenValues.put("BeginDate", newTermDepositInput.getBeginDate());
        randomTokenValues.put("CapitalizeInterest", newTermDepositInput.getCapitalizeInterest().toString());
        randomTokenValues.put("InterestRate", newTermDepositInput.getInterestRate());
        randomTokenValues.put("MonthlyReinforcementValue", newTermDepositInput.getMonthlyReinforcementValue());
        return randomTokenValues;
    }

    /**
     * Returns a new map holding the five arguments under fixed numeric-string keys, using no
     * presenter state; null arguments are stored as null values. For example, an amount of "100"
     * ends up under key "4".
     */
    public HashMap<String, String> getHashMapForSmsToken(String creditContractNumber, String debitRegistrationNumber, String amount, String creditRegistrationNumber, String debitContractNumber){
        HashMap<String, String> tokenValues = new HashMap<>();
        tokenValues.put("2", creditContractNumber);
        tokenValues.put("3", debitRegistrationNumber);
        tokenValues.put("4", amount);
        tokenValues.put("6", creditRegistrationNumber);
        tokenValues.put("9", debitContractNumber);
        return tokenValues;
    }


    /** Sends a new saving as a store-and-forward request, identified by the given operation id
     * and, when set, scheduled for the store-and-forward date.
     * **/
    public void addToStoreAndForward(NewTermDepositInput newTermDepositInput){

        // The input must be non-null, since its component tag is read at once; the tag then drives
        // the same loading check as the other requests.
        componentTag = newTermDepositInput.getComponentTag();

        TermDepositModel model = new TermDepositModel(this);

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        HashMap<String, String> customHeaders = new HashMap<>();

        // Marks the request as store-and-forward and identifies it by the operation id. The date
        // header is added only when a date is set, formatted by DateUtils for the server. No
        // credential or favorite headers are added on this path.
        customHeaders.put("ITSAPP-SF", "true");
        customHeaders.put("ITSAPP-OPERID", newTermDepositInput.getOperationId());
        if(newTermDepositInput.getStoreAndForwardDate() != null) {
            customHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(newTermDepositInput.getStoreAndForwardDate()));
        }

        // Results come back through the same create-saving callbacks that makeNewSaving uses.
        model.createTermDeposit(false, customHeaders, newTermDepositInput);



    }

    /**
     * Cache clean - removes the cached response of the interest rates call,
     * so the next call fetches fresh information.
     */
    public void cleanCacheCustomerInterestRates(){
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }

    /**
     * Cache clean - removes the cached response of the saving products call,
     * so the next call fetches fresh information.
     */
    public void cleanCacheSavingProductsImage(){
        NetworkService.cleanResponseFromCache("private/savings/savingProductsImage");
    }

    @Override
    public void onGetSavingProductsFailed(String message, ErrorObj error) {
        // Each callback first hides loading, but only when no tasks remain pending for the stored
        // tag, then forwards to the view; failures pass the message and error on unchanged.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetSavingProductsFailed(message,error);
    }

    @Override
    public void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> data) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // A null response reaches the view as null; otherwise the raw body is passed on, which
        // Retrofit leaves null for unsuccessful responses.
        if(data!=null){
            getViewState().onGetSavingProductsSuccess(data.body());
        }else{
            getViewState().onGetSavingProductsSuccess(null);
        }
    }

    @Override
    public void onCreateSavingFailed(String message, ErrorObj error) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onCreateSavingFailed(message,error);
    }

    @Override
    public void onCreateSavingSuccess(Response<ResponseNewTermDeposit> data) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        if(data!=null){
            // The create result is wrapped in a NewTermDepositOutput, while both fetch results
            // pass their body through unchanged.
            getViewState().onCreateSavingSuccess(new NewTermDepositOutput(data.body()));
        }else{
            getViewState().onCreateSavingSuccess(null);
        }
    }

    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj error) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetInterestRatesFailed(message,error);
    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> data) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // Interest rates follow the same null handling as saving products, passing the raw body or
        // null.
        if(data!=null){
            getViewState().onGetInterestRatesSuccess(data.body());
        }else{
            getViewState().onGetInterestRatesSuccess(null);
        }
    }
}
