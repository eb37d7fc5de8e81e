/*
 * Presenter for utility top-ups: it turns view requests into UtilityTopupModel submissions with
 * request-specific headers, and loads payment entities and their options through
 * PaymentEntitiesModel. Every request method sends null input to the matching view failure
 * callback. Otherwise it stores the input's component tag, shows loading unless BaseModel reports
 * pending tasks for that tag, and submits. The six listener overrides hide loading under the same
 * tag check and forward bodies or errors to the view state. Because componentTag is a single
 * shared field, a newer request replaces the tag that callbacks of earlier requests will test.
 */
package com.obledor.android.core.features.presenters.payments.utilityTopup;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.PaymentTypesIdConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityTopup.UtilityTopupView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import app.payments.PaymentEntitiesModel;
import app.payments.topup.UtilityTopupModel;

import retrofit2.Response;

/**
 * Implements three listener interfaces, so one instance receives top-up results, entity lists and
 * entity options.
 */
public class UtilityTopupPresenter<T extends UtilityTopupView> extends BasePresenter<T> implements UtilityTopupModel.UtilityTopupCallback,
        PaymentEntitiesModel.PaymentEntitiesListener,PaymentEntitiesModel.PaymentEntitiesOptionsListener {

    public static final int PAYMENT_ID = 2;
    public static final int TRANSACTION_ID = 168;

    /**
     * Tag of the latest request of any kind (top-up, entities or options); every callback tests it
     * before hiding loading. It is null until a request method accepts non-null input.
     */
    private Integer componentTag;

    /**
     * Recreated on every top-up request, so it holds only the model of the most recent submission;
     * entity lookups never use it.
     */
    private UtilityTopupModel utilityTopupExecutionModel;

    public UtilityTopupPresenter(){}


    /**
     * Resubmits a cart top-up: sends ITSAPP-CART with value "2" plus ITSAPP-CARTID taken from the
     * input's edit cart id.
     */
    public void editCart(UtilityTopupInput paymentInput){
        // Null input is reported through onUtilityTopupFailed with an InvalidInputErrorCode
        // ErrorObj and the localized invalid-input text, and the method returns before the tag,
        // model or loading state change.
        if(paymentInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The tag has to be set before submitting, because the callbacks read this field to decide
        // whether loading may be hidden.
        componentTag = paymentInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag, so a busy
        // component does not get showLoading again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-CART", "2");
        headerHashMap.put("ITSAPP-CARTID", paymentInput.getEditCartId());
        // All top-up submissions here pass false as the first argument, while both entity lookups
        // pass true.
        utilityTopupExecutionModel.submitTopup(false, headerHashMap, paymentInput);
    }

    /**
     * Same as editCart except that ITSAPP-CARTID is not sent; only ITSAPP-CART with value "2" goes
     * out.
     */
    public void addToCart(UtilityTopupInput paymentInput){
        if(paymentInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-CART", "2");
        utilityTopupExecutionModel.submitTopup(false, headerHashMap, paymentInput);
    }

    /**
     * Store-and-forward top-up: always sends ITSAPP-SF "true" and the operation id in
     * ITSAPP-OPERID.
     */
    public void addToStoreAndForward(UtilityTopupInput paymentInput) {
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-SF", "true");
        headerHashMap.put("ITSAPP-OPERID", paymentInput.getOperationId());
        // The date header appears only when a store-and-forward date is set;
        // DateUtils.getDateStringToServer turns it into the string the request carries.
        if (paymentInput.getStoreAndForwardDate() != null) {
            headerHashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(paymentInput.getStoreAndForwardDate()));
        }
        utilityTopupExecutionModel.submitTopup(false, headerHashMap, paymentInput);
    }

    /**
     * Credentialed top-up: the headers carry the credential type, the processed token and an
     * optional favorite id.
     */
    public void makeUtilityTopup(UtilityTopupInput paymentInput){
        if(paymentInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("OBLEDOR-ACCESSCODETYPE", paymentInput.getCredentialType());

        // The token value is passed through FetchSecretTask.encryptPasswordInteractionID, and the
        // trimmed result is what goes into ITSAPP-TOKEN.
        headerHashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(paymentInput.getTokenValue()).trim());
        // Both null and empty favorite ids are skipped, so ITSAPP-FAVID is either a non-empty
        // value or missing.
        if (paymentInput.getFavoriteId() != null && !paymentInput.getFavoriteId().isEmpty()) {
            headerHashMap.put("ITSAPP-FAVID", paymentInput.getFavoriteId());
        }
        utilityTopupExecutionModel.submitTopup(false, headerHashMap, paymentInput);
    }

    /**
     * Entity list callback: hides loading when the last stored tag has no pending tasks, then
     * passes the response body to the view.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> data){
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesSuccess(data.body());
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj){
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(message,errorObj);
    }


    /**
     * Options results follow the same hide-then-forward order; the tag tested is that of the last
     * request of any kind, not necessarily this options request.
     */
    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj){
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(message,errorObj);
    }


    /**
     * Requests the entity options for the recharge payment type; null input goes to
     * onGetPaymentEntitiesOptionsFailed rather than the top-up failure callback.
     */
    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput) {
        if (paymentEntitiesOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesOptionsInput.getComponentTag();
        // Passing the presenter twice registers it as both the entities listener and the options
        // listener, so either callback family can arrive here.
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Options are requested for PaymentTypesIdConstants.RECHARGE, boxed to Integer; like the
        // entity lookup, the call passes true and a null header map.
        paymentEntitiesModel.requestPaymentEntitiesOptions(true, null, Integer.valueOf(PaymentTypesIdConstants.RECHARGE), paymentEntitiesOptionsInput);
    }

    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesInput.getComponentTag();
        // Uses the same two-listener constructor as the options lookup, so this presenter is
        // registered for options callbacks even when it only asks for entities.
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentEntitiesModel.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    /**
     * Wraps the response body in BaseTransactionOutput, so the view receives the shared
     * transaction output type rather than ResponseUtilityTopup.
     */
    @Override
    public void onUtilityTopupSuccess(Response<ResponseUtilityTopup> data){
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onUtilityTopupSuccess(new BaseTransactionOutput(data.body()));
    }

    /**
     * Model failures arrive here and may hide loading, unlike the null guards, which call the
     * view's failure method directly and leave loading as it is.
     */
    @Override
    public void onUtilityTopupFailed(String message, ErrorObj errorObj){
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onUtilityTopupFailed(message, errorObj);
    }

    /**
     * Clears the cached response that NetworkService holds for the payment entities path.
     */
    public void cleanCachePaymentEntities(){
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    /**
     * Targets the payment entities options path, which has its own cache key, separate from the
     * entities one.
     */
    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    /**
     * Maps the four arguments to the string keys "12", "16", "9" and "10", which differ from the
     * keys the payment presenter uses; null arguments become null values.
     */
    public HashMap<String, String> getTransfersHashMap(String reference, String currency, String amount, String entity) {
        HashMap<String, String> paymentAuthenticationHashMap = new HashMap<>();
        paymentAuthenticationHashMap.put("12", reference);
        paymentAuthenticationHashMap.put("16", currency);
        paymentAuthenticationHashMap.put("9", amount);
        paymentAuthenticationHashMap.put("10", entity);
        return paymentAuthenticationHashMap;
    }

    /**
     * Top-up without credential headers: the map carries only ITSAPP-FAVID when a non-empty
     * favorite id exists, and is otherwise submitted empty.
     */
    public void makeUtilityTopupWithoutCredentials(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = utilityTopupInput.getComponentTag();
        utilityTopupExecutionModel = new UtilityTopupModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        if (utilityTopupInput.getFavoriteId() != null && !utilityTopupInput.getFavoriteId().isEmpty()) {
            headerHashMap.put("ITSAPP-FAVID", utilityTopupInput.getFavoriteId());
        }
        utilityTopupExecutionModel.submitTopup(false, headerHashMap, utilityTopupInput);
    }

    /**
     * Unlike the payment version, the entity and amount here are objects: the map stores the
     * entity abbreviation and the amount's base value, adds customAmount, uses the account
     * currency and has no reference key. The input, its entity and its amount must be non-null, or
     * the getter chain throws NullPointerException.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityTopupInput utilityTopupInput) {
        HashMap<String, String> paymentAuthenticationHashMap = new HashMap<>();
        paymentAuthenticationHashMap.put("accountNumber", utilityTopupInput.getAccountNumber());
        paymentAuthenticationHashMap.put("entity", utilityTopupInput.getEntity().getAbbreviation());
        paymentAuthenticationHashMap.put("amount", utilityTopupInput.getAmount().getBaseValue());
        paymentAuthenticationHashMap.put("customAmount", utilityTopupInput.getCustomAmount());
        paymentAuthenticationHashMap.put("currency", utilityTopupInput.getAccountCurrency());
        return paymentAuthenticationHashMap;
    }
}
