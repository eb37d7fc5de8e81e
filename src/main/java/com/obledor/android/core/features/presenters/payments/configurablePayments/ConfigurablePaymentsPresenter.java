/*
 * Sends requests for payment entities, their options and products, and for configurable payment
 * submissions, to model objects that report back to this presenter through the listener callbacks
 * it implements. Each callback forwards its result or error to the view state. Every request
 * method first stores the input's component tag in the shared componentTag field, and every
 * callback reads that field. That field decides whether the loader is shown or hidden, based on
 * pending tasks for the tag. A null input never reaches a model: the view is sent an invalid-input
 * error at once. The submission variants differ only in which headers they put in the map given to
 * the model.
 */
package com.obledor.android.core.features.presenters.payments.configurablePayments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.PaymentTypesIdConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import app.payments.PaymentEntitiesModel;
import app.payments2.ConfigurablePaymentModel;

import org.joda.time.DateTime;

import retrofit2.Response;

public class ConfigurablePaymentsPresenter<T extends ConfigurablePaymentsView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesListener, PaymentEntitiesModel.PaymentEntitiesOptionsListener, PaymentEntitiesModel.PaymentEntitiesProductsListener, ConfigurablePaymentModel.ConfigurablePaymentListener {

    public static final int TRANSACTION_ID = 163;
    /**
     * Passed as the payment id when building the PaymentEntitiesInput in getPaymentEntities; the
     * options and products requests use PaymentTypesIdConstants.PARAMETERIZED instead.
     */
    public static final int PAYMENT_ID = 4;

    /**
     * Overwritten by every request method and read by every callback, so with overlapping requests
     * the callbacks check pending tasks for the most recent request's tag.
     */
    private Integer componentTag;

    /**
     * A new instance is created on each entities, options or products request, with this presenter
     * passed as all three listeners.
     */
    private PaymentEntitiesModel paymentsModel;
    /**
     * Replaced on every submission call, with this presenter as its listener.
     */
    private ConfigurablePaymentModel configurablePaymentsExecutionModel;
    private static final String TAG = "ConfigurablePaymentsPresenter";

    /**
     * Takes the component tag and extended properties from the generic input and wraps them, with
     * PAYMENT_ID, into a PaymentEntitiesInput for the model.
     */
    public void getPaymentEntities(BaseInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            paymentsModel = new PaymentEntitiesModel(this, this, this);
            // Checked before the request is issued: when tasks for this tag are already pending,
            // showLoading is not called again.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            PaymentEntitiesInput paymentEntitiesInput = new PaymentEntitiesInput(componentTag, input.getExtendedProperties(), PAYMENT_ID);
            // The header map argument is null here, whereas the submission methods below pass a
            // built map and false as the first argument.
            paymentsModel.requestPaymentEntities(true, null, paymentEntitiesInput);
        } else {
            // The same localized invalid-input text is used both inside the ErrorObj and as the
            // message argument. No loader was shown on this path, so none needs hiding.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {
        // The loader is hidden only once no task remains pending for componentTag, so the last of
        // several tasks on one tag is the one that hides it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the response body reaches the view; the response itself is dereferenced, so this
        // callback expects a non-null response.
        getViewState().onGetPaymentEntitiesSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesFailed(String exceptionMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(exceptionMessage, error);
    }

    /**
     * Removes the cached response stored under this endpoint path. Each cleaning method targets
     * only its own path.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }


    // Payment Entities Options

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            paymentsModel = new PaymentEntitiesModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // The input is passed through as given, with the PARAMETERIZED payment type id.
            paymentsModel.requestPaymentEntitiesOptions(true, null, PaymentTypesIdConstants.PARAMETERIZED, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // As with the entities callback, only the body is forwarded and response must be non-null.
        getViewState().onGetPaymentEntitiesOptionsSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String exceptionMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(exceptionMessage, error);
    }

    // Payment Entities Products

    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            paymentsModel = new PaymentEntitiesModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // Same flow as the options request, for the products endpoint.
            paymentsModel.requestPaymentEntitiesProducts(true, null, PaymentTypesIdConstants.PARAMETERIZED, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String exceptionMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsFailed(exceptionMessage, error);
    }

    /**
     * Clears only the products path, leaving the entities and options caches intact.
     */
    public void cleanCachePaymentEntitiesProducts() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    // ConfigurablePayment

    public void makeConfigurablePayment(ConfigurablePaymentInput input) {
        // Builds the credential headers for a full payment: access code type, the encrypted token,
        // and optionally a favorite id.
        if (input != null) {
            componentTag = input.getComponentTag();
            configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            HashMap<String, String> headerParams = new HashMap<>();
            headerParams.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());

            // The token value is encrypted through FetchSecretTask, and trim removes surrounding
            // whitespace from the result before it is stored as a header value.
            headerParams.put("ITSAPP-TOKEN", (FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue())).trim());
            // A null or empty favorite id adds no header. For example, getFavoriteId() returning
            // "" leaves the map with only the two credential entries.
            if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
                headerParams.put("ITSAPP-FAVID", input.getFavoriteId());
            }

            // Every submission variant calls the same model method with false as the first
            // argument; only the header map differs.
            configurablePaymentsExecutionModel.sendConfigurablePayment(false, headerParams, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * Same as makeConfigurablePayment but without the access code type and token headers. With no
     * favorite id, the model receives an empty map.
     */
    public void makeConfigurablePaymentWithoutCredentials(ConfigurablePaymentInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            HashMap<String, String> headerParams = new HashMap<>();

            if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
                headerParams.put("ITSAPP-FAVID", input.getFavoriteId());
            }

            configurablePaymentsExecutionModel.sendConfigurablePayment(false, headerParams, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * Sends the payment input with the cart header set to "2"; unlike the direct payment methods,
     * no favorite id header is added.
     */
    public void addToCart(ConfigurablePaymentInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            HashMap<String, String> headerParams = new HashMap<>();

            headerParams.put("ITSAPP-CART", "2");
            configurablePaymentsExecutionModel.sendConfigurablePayment(false, headerParams, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * Identical to addToCart, plus the cart id taken from getEditCartId(). A null id is still
     * stored, since HashMap accepts null values.
     */
    public void editCart(ConfigurablePaymentInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            HashMap<String, String> headerParams = new HashMap<>();
            headerParams.put("ITSAPP-CART", "2");
            headerParams.put("ITSAPP-CARTID", input.getEditCartId());
            configurablePaymentsExecutionModel.sendConfigurablePayment(false, headerParams, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * Marks the submission as store-and-forward, attaches the operation id, and attaches the
     * scheduled date when one is set.
     */
    public void addToStoreAndForward(ConfigurablePaymentInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            HashMap<String, String> headerParams = new HashMap<>();

            headerParams.put("ITSAPP-SF", "true");
            headerParams.put("ITSAPP-OPERID", input.getOperationId());
            if (input.getStoreAndForwardDate() != null) {
                // getTime() yields epoch milliseconds, which are wrapped in a Joda DateTime before
                // being formatted by DateUtils.getDateStringToServer; with a null date the date
                // header is omitted entirely.
                headerParams.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(input.getStoreAndForwardDate().getTime())));
            }

            configurablePaymentsExecutionModel.sendConfigurablePayment(false, headerParams, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * Unlike the other success callbacks, this one tolerates a null response and then passes null
     * to the view instead of an output object.
     */
    @Override
    public void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The response body is wrapped in a BaseTransactionOutput, so the view receives a
            // transaction output rather than the raw network response.
            getViewState().onConfigurablePaymentSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onConfigurablePaymentSuccess(null);
        }
    }

    @Override
    public void onConfigurablePaymentFailed(String exceptionMessage, ErrorObj error) {
        // Shares the loader rule of the other callbacks: hide only when nothing is pending for
        // componentTag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onConfigurablePaymentFailed(exceptionMessage, error);
    }


    /**
     * Collects the transaction details into a map keyed by field name, without touching presenter
     * state or the network. input, its entity, amount, product and product reference must be
     * non-null, or a NullPointerException is thrown. Account number, reference and currency may be
     * null and are stored as given.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ConfigurablePaymentInput input) {
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("accountNumber", input.getAccountNumber());
        headerParams.put("entity", input.getEntity().getAbbreviation());
        headerParams.put("amount", input.getAmount().getBaseValue());
        // The product reference is converted with toString(), so its string form is what gets
        // stored.
        headerParams.put("product", input.getProduct().getReference().toString());
        headerParams.put("reference", input.getReference());
        headerParams.put("currency", input.getCurrency());
        return headerParams;
    }

    /**
     * Puts the four arguments under the literal keys "12", "7", "9" and "10" and returns the new
     * map. Null arguments are stored as null values, and no network call is made.
     */
    public HashMap<String, String> getConfigurablePaymentsHashMap(String entityType, String paymentId, String beneficiaryAlias, String supplyType) {
        HashMap<String, String> headerParamsMap = new HashMap<>();
        headerParamsMap.put("12", entityType);
        headerParamsMap.put("7", paymentId);
        headerParamsMap.put("9", beneficiaryAlias);
        headerParamsMap.put("10", supplyType);
        return headerParamsMap;
    }

}
