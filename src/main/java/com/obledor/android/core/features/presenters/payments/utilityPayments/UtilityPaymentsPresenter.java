/*
 * Presenter that turns utility payment requests from the view into UtilityPaymentModel
 * submissions, each with its own header map, and passes the model's results back to the view
 * state. Each request method first sends null input to the matching failure callback. It then
 * stores the input's component tag, shows loading unless BaseModel reports pending tasks for that
 * tag, and submits. The payment and entity models call back into the four listener methods, which
 * hide loading under the same tag check and forward the result. The shared componentTag is
 * overwritten by each new request, so callbacks test whichever tag was set last.
 */
package com.obledor.android.core.features.presenters.payments.utilityPayments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityPayments.UtilityPaymentsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import app.payments.PaymentEntitiesModel;
import app.payments.utility.UtilityPaymentModel;

import retrofit2.Response;

/**
 * Registers itself as the callback for both the payment model and the entities model, so one
 * instance receives submission results and entity lists; T bounds the view so getViewState()
 * exposes the matching view callbacks.
 */
public class UtilityPaymentsPresenter<T extends UtilityPaymentsView> extends BasePresenter<T>
        implements UtilityPaymentModel.UtilityPaymentCallback, PaymentEntitiesModel.PaymentEntitiesListener {

    public static final int PAYMENT_ID = 1;
    public static final int TRANSACTION_ID = 3;

    /**
     * Component tag of the most recent request, read by every callback to decide whether to hide
     * loading; it stays null until a request method runs with non-null input.
     */
    private Integer componentTag;

    /**
     * Replaced by a fresh UtilityPaymentModel on every payment request, so it only ever holds the
     * model of the latest submission.
     */
    private UtilityPaymentModel utilityPaymentsExecutionModel;

    public UtilityPaymentsPresenter() {
    }


    /**
     * Resubmits a cart payment: sends ITSAPP-CART with value "2" together with ITSAPP-CARTID taken
     * from the input's edit cart id.
     */
    public void editCart(UtilityPaymentInput paymentInput) {
        // Null input never reaches the model: the view gets onUtilityPaymentFailed with an
        // ErrorObj carrying InvalidInputErrorCode and the localized invalid-input text, and
        // componentTag and the loading state stay untouched.
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The tag is stored before the model is created and the request sent, because the
        // callbacks read this field to test for pending tasks.
        componentTag = paymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);
        // The check runs before submission, so a request on a component that already has pending
        // tasks does not call showLoading a second time.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-CART", "2");
        headerHashMap.put("ITSAPP-CARTID", paymentInput.getEditCartId());
        // Every payment submission in this class passes false here, while the entity lookup passes
        // true.
        utilityPaymentsExecutionModel.submitPayment(false, headerHashMap, paymentInput);
    }

    /**
     * Same flow as editCart but without ITSAPP-CARTID, so only ITSAPP-CART with value "2" is sent.
     */
    public void addToCart(UtilityPaymentInput paymentInput) {
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-CART", "2");
        utilityPaymentsExecutionModel.submitPayment(false, headerHashMap, paymentInput);
    }

    /**
     * Store-and-forward submission: always sends ITSAPP-SF "true" and the input's operation id in
     * ITSAPP-OPERID.
     */
    public void addToStoreAndForward(UtilityPaymentInput paymentInput) {
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("ITSAPP-SF", "true");
        headerHashMap.put("ITSAPP-OPERID", paymentInput.getOperationId());
        // ITSAPP-SFDATE is added only when a date is set, formatted by
        // DateUtils.getDateStringToServer; without a date the header is absent rather than empty.
        if (paymentInput.getStoreAndForwardDate() != null) {
            headerHashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(paymentInput.getStoreAndForwardDate()));
        }
        utilityPaymentsExecutionModel.submitPayment(false, headerHashMap, paymentInput);
    }

    /**
     * Credentialed payment: the headers carry the credential type, the processed token and, when
     * present, a favorite id.
     */
    public void makeUtilityPayment(UtilityPaymentInput paymentInput) {
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("OBLEDOR-ACCESSCODETYPE", paymentInput.getCredentialType());

        // The raw token is not placed in the header; it first goes through
        // FetchSecretTask.encryptPasswordInteractionID and the result has surrounding whitespace
        // trimmed.
        headerHashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(paymentInput.getTokenValue()).trim());

        // A null or empty favorite id leaves ITSAPP-FAVID out; for example "" adds nothing, while
        // "7" adds ITSAPP-FAVID=7.
        if (paymentInput.getFavoriteId() != null && !paymentInput.getFavoriteId().isEmpty()) {
            headerHashMap.put("ITSAPP-FAVID", paymentInput.getFavoriteId());
        }

        utilityPaymentsExecutionModel.submitPayment(false, headerHashMap, paymentInput);
    }

    /**
     * Hides loading only when no task remains pending for the last stored tag, then hands the
     * response body to the view as it is.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesSuccess(data.body());
    }


    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(message, errorObj);
    }


    /**
     * Unlike payment submissions, this passes true and a null header map, and it keeps the
     * PaymentEntitiesModel local instead of in a field.
     */
    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {
        // The null guard reports through onGetPaymentEntitiesFailed, not the payment failure
        // callback, so the view hears about it on the entities path.
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesInput.getComponentTag();
        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        paymentEntitiesModel.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    /**
     * Wraps the response body in BaseTransactionOutput, so the view receives the shared
     * transaction output type rather than ResponseEntityPayment.
     */
    @Override
    public void onUtilityPaymentSuccess(Response<ResponseEntityPayment> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUtilityPaymentSuccess(new BaseTransactionOutput(data.body()));
    }

    /**
     * Model failures come through here and hide loading (if the tag check allows it) before
     * forwarding, whereas the null guards call the view directly and never touch loading.
     */
    @Override
    public void onUtilityPaymentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUtilityPaymentFailed(message, errorObj);
    }

    /**
     * Removes the response that NetworkService caches under the payment entities path.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    /**
     * Maps the four arguments to the string keys "16", "2", "3" and "6"; null arguments are stored
     * as null values. The top-up presenter uses different keys for the same parameters.
     */
    public HashMap<String, String> getTransfersHashMap(String reference, String currency, String amount, String entity) {
        HashMap<String, String> paymentAuthenticationHashMap = new HashMap<>();
        paymentAuthenticationHashMap.put("16", reference);
        paymentAuthenticationHashMap.put("2", currency);
        paymentAuthenticationHashMap.put("3", amount);
        paymentAuthenticationHashMap.put("6", entity);
        return paymentAuthenticationHashMap;
    }


    /**
     * Payment without credential headers: the map holds only ITSAPP-FAVID when a non-empty
     * favorite id exists, and is otherwise sent empty.
     */
    public void makeUtilityPaymentWithoutCredentials(UtilityPaymentInput paymentInput) {
        if (paymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentInput.getComponentTag();
        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headerHashMap = new HashMap<>();
        if (paymentInput.getFavoriteId() != null && !paymentInput.getFavoriteId().isEmpty()) {
            headerHashMap.put("ITSAPP-FAVID", paymentInput.getFavoriteId());
        }
        utilityPaymentsExecutionModel.submitPayment(false, headerHashMap, paymentInput);
    }

    /**
     * Collects the input's account number, entity, reference, amount and amount currency under
     * named keys. There is no null guard here, so a null input throws NullPointerException at the
     * first getter.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityPaymentInput utilityPaymentInput) {
        HashMap<String, String> paymentAuthenticationHashMap = new HashMap<>();
        paymentAuthenticationHashMap.put("accountNumber", utilityPaymentInput.getAccountNumber());
        paymentAuthenticationHashMap.put("entity", utilityPaymentInput.getEntity());
        paymentAuthenticationHashMap.put("reference", utilityPaymentInput.getReference());
        paymentAuthenticationHashMap.put("amount", utilityPaymentInput.getAmount());
        paymentAuthenticationHashMap.put("currency", utilityPaymentInput.getAmountCurrency());
        return paymentAuthenticationHashMap;
    }

}
