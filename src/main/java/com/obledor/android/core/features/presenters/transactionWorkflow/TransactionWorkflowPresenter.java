/*
 * Drives the server-backed steps of a transaction flow for a Moxy view: matrix-card challenge
 * positions, transaction authentication credentials, transaction id verification, OTP sending,
 * operation details and transfer periodicities, plus a configuration lookup that uses only session
 * data. Most request methods report a null input to the view as an invalid-input error. Otherwise
 * they record the component tag, build a model with this presenter as listener, show loading only
 * if that tag has no pending tasks, and start the call. The listener methods hide loading once no
 * task remains for the tag and pass results to the view state. Setters and getters keep flow data
 * that other steps read.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import transaction.workflow.BiometricChallengeCallback;
import transaction.workflow.TransactionAuthCallback;
import transaction.workflow.TransactionConfigurationCallback;
import transaction.workflow.TransactionWorkflow;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import transfers.TransferParametersModel;

import operations.OperationsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements six listener interfaces, so one instance can be handed to TransactionWorkflow,
 * OperationsModel and TransferParametersModel. T bounds the view whose state getViewState returns.
 */
public class TransactionWorkflowPresenter<T extends TransactionWorkflowView> extends BasePresenter<T> implements
        TransferParametersModel.PeriodicitiesListener,
        TransactionWorkflow.TransactionConfigListener,
        TransactionWorkflow.TransactionAuthListener,
        TransactionWorkflow.ChallengeListener,
        TransactionWorkflow.OtpTokenListener,
        OperationsModel.OperationDetailsListener {

    private Operation operation;
    private TransactionConfigurationItem transactionConfiguration;
    private FavouriteInput favourite;
    private BaseTransactionInput transactionInput;
    private BaseTransactionOutput transactionOutput;
    /**
     * Replaced by a new TransactionWorkflow on every matrix, authentication, verification or OTP
     * request, so only the latest instance is referenced here.
     */
    private TransactionWorkflow transactionModel;
    /**
     * Created on the first operation-details request and reused afterwards, unlike the workflow
     * and transfer-parameter models, which are rebuilt each time.
     */
    private OperationsModel operationModel;
    /**
     * Filled by a successful authentication-service answer that carries a result, or by the
     * setter; it stays null until then.
     */
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    /**
     * Starts empty rather than null, so getCartId returns a non-null value before setCartId is
     * called.
     */
    private String cartId = "";
    private CartTransactionItem cartTransactionItem;

    /**
     * Tag of the most recent request, which every callback checks for pending tasks. If a request
     * with another tag starts before the first answers, the first request's callback consults the
     * newer tag.
     */
    private Integer componentTag;

    /**
     * Method responsible to verify if input is valid and then instantiate TransactionWorkflow, create Task and execute it.
     *
     * @param input Input data.
     */
    public void getMatrixTokenRequiredPositions(BaseInput input) {
        // A null input fails at once, with the invalid-input resource text used as the message and
        // inside the ErrorObj; no loading is shown and no task starts.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMatrixTokenRequiredPositionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // The presenter is passed as both constructor listeners. The field keeps the instance
            // and a local copy is used for the steps below.
            this.transactionModel = new TransactionWorkflow(this, this);
            // Loading is shown only when no task is pending for this tag, so a second request
            // under the same tag does not show it again. The callbacks hide it only when none
            // remain pending.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            TransactionWorkflow transactionModel = this.transactionModel;
            // The challenge callback is built around the same workflow instance that executes the
            // task below.
            BiometricChallengeCallback challengeCallback = new BiometricChallengeCallback(transactionModel);
            // Requests a challenge for the matrix-card credential type; the second request
            // argument and the other AuthenticationData fields are null.
            RequestChallenge request = new RequestChallenge(input.getExtendedProperties(), null,
                    new AuthenticationData(null, null, CredentialType.MATRIX_CARD.getTypeId(), null, null, null));
            HashMap headers = transactionModel.mergeMaps(null, input.getCustomExtraHeaders());
            // The second create argument is false here, as in every request of this class except
            // the configuration fetch.
            Call<ResponseChallenge> call = NetworkService.getInstance().create(headers, false).getChallenge(request);
            transactionModel.executeTask(input.getComponentTag(), call, challengeCallback);
        }
    }

    /**
     * Method responsible to verify if input is valid and then instantiate TransactionWorkflow, create Task and execute it.
     *
     * @param input Input data.
     */
    public void getTransactionAuthenticationService(TransactionAuthenticationServiceInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // The cast selects the constructor overload that takes a TransactionAuthListener.
            this.transactionModel = new TransactionWorkflow((TransactionWorkflow.TransactionAuthListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            TransactionWorkflow transactionModel = this.transactionModel;
            // The callback is stored on the model before executeTask and then handed to it, so the
            // instance that runs the task also holds its callback.
            transactionModel.transactionAuthCallback = new TransactionAuthCallback(transactionModel);
            // The numeric transaction id is sent as text, e.g. 42 becomes "42". The
            // transaction-level flag and the input's authentication map are sent with it.
            RequestTransactionAuthenticationService request = new RequestTransactionAuthenticationService(input.getExtendedProperties(),
                    input.isTransactionLevel(), String.valueOf(input.getTransactionId()),
                    input.getHashMapForTransactionAuthentication());
            HashMap headers = transactionModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseTransactionAuthenticationService> call = NetworkService.getInstance().create(headers, false).getTransactionAuthenticationService(request);
            transactionModel.executeTask(input.getComponentTag(), call, transactionModel.transactionAuthCallback);
        }
    }

    /**
     * Looks up the configuration of the input's transaction among the transaction configurations kept in the session.
     */
    public void getTransactionConfiguration(TransactionConfigurationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            // Nothing is fetched here: the lookup uses only configurations already held in the
            // session, and the loading indicator is neither shown nor hidden.
            List<TransactionConfigurationItem> transactionConfigItems = SessionInformation.getSingleton().getTransactionConfigurationItems();

            if (transactionConfigItems != null) {
                TransactionConfigurationItem item = null;
                int transactionId = input.getTransactionId();
                int configurationState = TransactionWorkflow.configurationState;
                // Linear search on the contact transaction id. The first match wins, so if several
                // items share an id, only the earliest in the list is used.
                for (TransactionConfigurationItem transactionItem : transactionConfigItems) {
                    if (transactionId == transactionItem.getContactTransactionID()) {
                        item = transactionItem;
                        break;
                    }
                }
                // When no item matches, neither success nor failure is reported to the view.
                if (item != null) {//check if the transaction has configuration
                    // The success handler runs synchronously in this call, storing the item before
                    // the view is notified.
                    onTransactionConfigurationSuccess(item);
                }
            } else {
                // A missing session list yields a generic server error, and that error's own
                // message is passed as the failure text.
                ErrorObj errorObj = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                onTransactionConfigurationFailed(errorObj.getMessage(), errorObj);
            }
        }
    }

    /**
     * Method responsible to verify if input is valid and then call the transaction workflow method responsible to execute the task of verify transaction id operation.
     *
     * @param input Input data.
     */
    public void verifyTransactionIdOperation(TransactionConfigurationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // The cast selects the constructor overload that takes a TransactionConfigListener.
            this.transactionModel = new TransactionWorkflow((TransactionWorkflow.TransactionConfigListener) this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            TransactionWorkflow transactionModel = this.transactionModel;
            // The id to verify is set on the workflow instance before the task runs, because the
            // empty request below carries only the extended properties.
            transactionModel.transactionId = input.getTransactionId();
            transactionModel.transactionConfigurationCallback = new TransactionConfigurationCallback(transactionModel);
            RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
            HashMap headers = transactionModel.mergeMaps(null, input.getCustomExtraHeaders());
            // This is the only create call in this class with true as the second argument.
            // cleanCacheAllTransactionConfiguration removes the entry under the matching path.
            Call<ResponseAllTransactionConfiguration> call = NetworkService.getInstance().create(headers, true).getAllTransactionConfiguration(request);
            transactionModel.executeTask(input.getComponentTag(), call, transactionModel.transactionConfigurationCallback);
        }
    }

    /**
     * Method responsible to clean the cache of of all transaction configuration list.
     */
    public void cleanCacheAllTransactionConfiguration() {
        // Removes the NetworkService entry for the all-transaction-configuration path that
        // verifyTransactionIdOperation requests.
        NetworkService.cleanResponseFromCache("private/allTransactionConfiguration");
    }


    /**
     * Method responsible to clean the cache of the operations details.
     */
    public void cleanCacheOperationDetails() {
        // Removes the NetworkService entry for the operation-detail path used by
        // getOperationDetails.
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }


    /**
     * Method responsible to clean the cache of the transfer periodicities.
     */
    public void cleanCachePeriodicityList() {
        // Removes the NetworkService entry for the transfer-periodicities path used by
        // getTransferPeriodicities.
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    public String getCartId() {
        return cartId;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    /**
     * Method responsible for return Transaction Configuration.
     */
    public TransactionConfigurationItem getConfiguration() {
        return transactionConfiguration;
    }

    public FavouriteInput getFavourite() {
        return favourite;
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * Method responsible to verify if input is valid and then call the operations model method responsible for fetching operation details.
     *
     * @param input Input data.
     */
    public void getOperationDetails(OperationDetailsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // Built once and reused, so later calls go through the same instance with this
            // presenter as listener.
            if (operationModel == null) {
                operationModel = new OperationsModel(this);
            }
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // The model builds and runs the request itself, and its answer returns through
            // onGetOperationDetailsSuccess or onGetOperationDetailsFailed.
            operationModel.getOperationDetails(false, null, input);
        }
    }

    /**
     * Returns the list from the last authentication-service answer that had a result, or whatever
     * the setter stored, or null.
     */
    public List<TransactionCredential> getTransactionAuthenticationServiceCredentials() {
        return transactionAuthenticationServiceCredentials;
    }

    public BaseTransactionInput getTransactionInput() {
        return transactionInput;
    }

    public BaseTransactionOutput getTransactionOutput() {
        return transactionOutput;
    }

    /**
     * Method responsible to verify if input is valid and then call the transfer parameters model method responsible for fetching transfer periodicities.
     *
     * @param input Input data.
     */
    public void getTransferPeriodicities(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetTransferPeriodicitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // A fresh model is created on each call and not kept, so the presenter holds no
            // reference to it after the request starts.
            TransferParametersModel model = new TransferParametersModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            model.loadTransferPeriodicities(true, null, input);
        }
    }

    /**
     * Function that is called by OperationsModel when get operation details fails.
     *
     * @param errorMessage Error message.
     * @param errorObj     Error object.
     */
    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        // Loading is hidden only when no task remains for the latest tag, matching the check made
        // when it was shown. The error is forwarded either way.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by OperationsModel when get operation details success.
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null body rather than being dropped.
        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    /**
     * Function that is called by TransferParametersModel when get transfer periodicities fails.
     *
     * @param errorMessage Error message.
     * @param errorObj     Error object.
     */
    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by TransferParametersModel when get transfer periodicities succeeds.
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferPeriodicitiesSuccess(response.body());
    }

    /**
     * Function that is called by TransactionWorkflow when the matrix token required positions fails.
     *
     * @param errorMessage Error message.
     * @param errorObj     Error object.
     */
    @Override
    public void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onMatrixTokenRequiredPositionsFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by TransactionWorkflow when the matrix token required positions success.
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // A response without a body ends here: loading may already be hidden, but the view
            // receives neither success nor failure.
            if (response.body() == null) {
                return;
            }
            // The nested result string holds positions separated by hyphens, e.g. "3-7-12" gives
            // [3, 7, 12]. String.split drops trailing empty pieces, so "3-7-" gives two items.
            ArrayList<String> requiredPosition = new ArrayList<>(
                    Arrays.asList(response.body().getResult().getResult().split("-")));

            getViewState().onMatrixTokenRequiredPositionsSuccess(requiredPosition);
        } else {
            // A null response reaches the view as a null position list.
            getViewState().onMatrixTokenRequiredPositionsSuccess(null);
        }
    }

    /**
     * Function that is called by TransactionWorkflow when send Otp Token fails
     *
     * @param errorMessage Error message.
     * @param errorObj     Error object.
     */
    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendOtpTokenFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by TransactionWorkflow when send Otp Token succeeds
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is forwarded as a null body.
        if (response != null) {
            getViewState().onSendOtpTokenSuccess(response.body());
        } else {
            getViewState().onSendOtpTokenSuccess(null);
        }
    }

    /**
     * Function that is called by TransactionWorkflow when transaction authentication service fails
     *
     * @param errorMessage Error message.
     * @param errorObj     Error object.
     */
    @Override
    public void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionAuthenticationServiceFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by TransactionWorkflow when transaction authentication service succeeds
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Credentials are replaced only when both the body and its result are present; otherwise
        // the earlier list stays.
        if (response.body() != null && response.body().getResult() != null) {
            transactionAuthenticationServiceCredentials = response.body().getResult().getRequestedCredentials();
        }
        // The output is built from the body even when the body is null.
        getViewState().onTransactionAuthenticationServiceSuccess(new TransactionAuthenticationServiceOutput(response.body()));
    }

    /**
     * Notifies the view that the transaction configuration could not be obtained.
     */
    @Override
    public void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj) {
        // Unlike the other failure callbacks, this one does not touch the loading indicator.
        getViewState().onTransactionConfigurationFailed(errorMessage, errorObj);
    }

    /**
     * Stores the found transaction configuration and notifies the view.
     */
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationItem) {
        // Stored first, so the view can already read it through getConfiguration when it is
        // notified.
        setConfiguration(transactionConfigurationItem);
        getViewState().onTransactionConfigurationSuccess(transactionConfigurationItem);
    }

    /**
     * Function that is called by TransactionWorkflow when the verified transaction id is available.
     */
    @Override
    public void onTransactionIdAvailable() {
        // Same rule as the other callbacks: loading is hidden only when no task remains for the
        // latest tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionIdAvailable();
    }

    /**
     * Function that is called by TransactionWorkflow when the verified transaction id is not available.
     */
    @Override
    public void onTransactionIdNotAvailable() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTransactionIdNotAvailable();
    }

    /**
     * Method responsible to verify if input is valid and then call the transaction workflow method responsible for fetching Otp Token.
     *
     * @param input Input data.
     */
    public void sendOtpToken(SendOtpTokenInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            // Unlike the challenge and authentication paths, the OTP request is built and executed
            // inside the workflow, with this presenter as both listeners.
            transactionModel = new TransactionWorkflow(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            transactionModel.sendOtpToken(false, null, input);
        }
    }

    /**
     * Plain storage read back by getCartId; the value is not checked and null is accepted.
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    /**
     * Method responsible for register Transaction Configuration.
     *
     * @param transactionConfiguration transaction configuration
     */
    public void setConfiguration(TransactionConfigurationItem transactionConfiguration) {
        // Also called by onTransactionConfigurationSuccess, so a configuration that is found later
        // overwrites a value set here.
        this.transactionConfiguration = transactionConfiguration;
    }

    public void setFavourite(FavouriteInput favouriteInput) {
        this.favourite = favouriteInput;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setTransactionAuthenticationServiceCredentials(List<TransactionCredential> transactionAuthenticationServiceCredentials) {
        this.transactionAuthenticationServiceCredentials = transactionAuthenticationServiceCredentials;
    }

    /**
     * These setters store flow data for later steps without validation; each overwrites the
     * previous value and accepts null.
     */
    public void setTransactionInput(BaseTransactionInput transactionInput) {
        this.transactionInput = transactionInput;
    }

    public void setTransactionOutput(BaseTransactionOutput transactionOutput) {
        this.transactionOutput = transactionOutput;
    }
}
