/*
 * Drives transfers to accounts at another bank and the loading of transfer categories for a view.
 * Every request method reports an invalid-input error to the view when its input is null.
 * Otherwise it stores the input's component tag, shows loading unless tasks are already pending
 * for that tag, and hands a per-mode header map to a new model. The modes are credentialed, cart
 * add, cart edit, store-and-forward and no credentials. The model answers through the listener
 * callbacks, which hide loading only when no tasks remain pending for the stored tag and then
 * forward the result to the view. The two map builders read the input stored through
 * setOtherBankTransferInput, so that setter must be called before them.
 */
package com.obledor.android.core.features.presenters.transfer.otherBank;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import app.transfers.OtherBankTransferModel;
import transfers.TransferParametersModel;

import java.util.HashMap;

import retrofit2.Response;

public class OtherBankTransferPresenter<T extends OtherBankTransferView> extends BasePresenter<T>
        implements OtherBankTransferModel.OtherBankTransferListener, TransferParametersModel.CategoriesListener {

    public static final int TRANSACTION_ID = 6;

    /**
     * Tag of the most recent request, written by each request method and read by every callback to
     * decide whether loading may be hidden. A later request overwrites it before an earlier one
     * completes, so callbacks check pending tasks against the latest tag.
     */
    private Integer componentTag;

    private OtherBankTransferInput otherBankTransferInput;
    /**
     * A new model replaces this field on every submission, so it only ever refers to the model of
     * the latest request.
     */
    private OtherBankTransferModel otherBankTransferExecutionModel;

    public void setOtherBankTransferInput(OtherBankTransferInput otherBankTransferInput) {
        this.otherBankTransferInput = otherBankTransferInput;
    }

    public OtherBankTransferInput getOtherBankTransferInput() {
        return otherBankTransferInput;
    }

    /**
     * Key "2" gets the IBAN when it is non-empty, and the destination account number when the IBAN
     * is null or empty, because TextUtils.isEmpty treats null as empty. A NullPointerException
     * follows if no input was set.
     */
    public HashMap<String, String> buildOtherBankTransferSMSHashMap() {

        HashMap<String, String> smsMap = new HashMap<>();
        smsMap.put("2", TextUtils.isEmpty(otherBankTransferInput.getDestinationIban()) ? otherBankTransferInput.getDestinationAccountNumber() : otherBankTransferInput.getDestinationIban());
        smsMap.put("5", otherBankTransferInput.getAmount());
        smsMap.put("6", otherBankTransferInput.getCurrency());
        return smsMap;
    }

    /**
     * Unlike the SMS map, this map always sends the destination account number and never the IBAN.
     * It reads the stored input, not a request argument.
     */
    public HashMap<String, String> buildOtherBankTransferTransactionAuthenticationHashMap() {

        HashMap<String, String> transactionAuthenticationHashMap = new HashMap<>();
        transactionAuthenticationHashMap.put("AccountNumber", otherBankTransferInput.getAccountNumber());
        transactionAuthenticationHashMap.put("DestinationAccountNumber", otherBankTransferInput.getDestinationAccountNumber());
        transactionAuthenticationHashMap.put("Amount", otherBankTransferInput.getAmount());
        transactionAuthenticationHashMap.put("Currency", otherBankTransferInput.getCurrency());
        return transactionAuthenticationHashMap;
    }

    /**
     * Builds a new parameters model with this presenter as its listener. The result comes back
     * through onGetTransferCategoriesSuccess or onGetTransferCategoriesFailed.
     */
    public void getTransfersCategories(BaseInput input) {
        if (input == null) {
            // On a null input the error is built from the invalid-input string and
            // InvalidInputErrorCode, and componentTag and the loading state are left untouched.
            getViewState().onGetTransferCategoriesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for the tag, and the
        // callbacks make the same check before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        transferParametersModel.loadTransferCategories(true, null, input);

    }

    /**
     * Removes the cached response stored under the categories path, for callers that need
     * categories fetched again.
     */
    public void cleanCacheTransferCategories() {
        NetworkService.cleanResponseFromCache("private/transfers/categories");
    }

    /**
     * Credentialed submission that sends the credential type, the token passed through
     * FetchSecretTask.encryptPasswordInteractionID, and the favourite id when one is present.
     */
    public void makeOtherBankTransfer(OtherBankTransferInput input) {
        if (input == null) {
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        // The encrypted token is trimmed before it goes into the header, so surrounding whitespace
        // from the encryption call is never sent.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        // A null or empty favourite id is left out entirely rather than sent as an empty header.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        // Every submission mode in this class passes false here, and only the header map differs
        // between the modes.
        otherBankTransferExecutionModel.submitOtherBankTransfer(false, headers, input);
    }

    /**
     * Sends only the cart header with value "2" and no credential or token headers.
     */
    public void addToCart(OtherBankTransferInput input) {
        if (input == null) {
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        otherBankTransferExecutionModel.submitOtherBankTransfer(false, headers, input);
    }

    /**
     * Same as addToCart plus the id of the cart entry to edit. getEditCartId is put even when it
     * is null, because HashMap accepts null values.
     */
    public void editCart(OtherBankTransferInput input) {
        if (input == null) {
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }

        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());
        otherBankTransferExecutionModel.submitOtherBankTransfer(false, headers, input);


    }

    /**
     * Flags the request with ITSAPP-SF set to "true" (String.valueOf(true)) and the operation id.
     */
    public void addToStoreAndForward(OtherBankTransferInput input) {
        if (input == null) {
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-SF", String.valueOf(true));
        headers.put("ITSAPP-OPERID", input.getOperationId());

        // The date header is added only when a store-and-forward date is set, formatted by
        // DateUtils.getDateStringToServer.
        if (input.getStoreAndForwardDate() != null)
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));

        otherBankTransferExecutionModel.submitOtherBankTransfer(false, headers, input);
    }

    /**
     * Like makeOtherBankTransfer but without credential or token headers, so the map is empty when
     * there is no favourite id.
     */
    public void makeOtherBankTransferWithoutCredentials(OtherBankTransferInput input) {
        if (input == null) {
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        otherBankTransferExecutionModel = new OtherBankTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        otherBankTransferExecutionModel.submitOtherBankTransfer(false, headers, input);
    }

    /**
     * A success response with no body passes null straight to the view, so the view must handle a
     * null output. The own-account presenter wraps null in a BaseTransactionOutput instead.
     */
    @Override
    public void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        //if there is no error but the body is empty
        if (response.body() != null) {
            getViewState().onOtherBankTransferSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onOtherBankTransferSuccess(null);
        }
    }

    /**
     * Forwards the model's message and error unchanged after the pending-task check on loading.
     */
    @Override
    public void onOtherBankTransferFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onOtherBankTransferFailed(message, error);
    }

    /**
     * Passes the raw response body to the view, which may be null.
     */
    @Override
    public void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferCategoriesSuccess(response.body());
    }

    /**
     * Same loading check as the other callbacks, then forwards the failure to the view as
     * received.
     */
    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferCategoriesFailed(message, errorObj);
    }
}
