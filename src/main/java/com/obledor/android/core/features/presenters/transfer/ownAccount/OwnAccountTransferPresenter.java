/*
 * Submits transfers between the user's own accounts and relays the results to a view. Every
 * request method reports an invalid-input error to the view on a null input. Otherwise it records
 * the input's component tag, shows loading unless tasks are already pending for that tag, and
 * passes a mode-specific header map to a new model. The modes are credentialed, cart add, cart
 * edit, store-and-forward and no credentials. The model answers through the two listener
 * callbacks, which hide loading only when no tasks remain pending for the stored tag and then
 * notify the view. The SMS and authentication map builders read the input set through
 * setOwnAccountTransferInput, which must come first.
 */
package com.obledor.android.core.features.presenters.transfer.ownAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.ownAccount.OwnAccountTransferView;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import transfers.ownaccount.OwnAccountTransferModel;

import java.util.HashMap;

import retrofit2.Response;

public class OwnAccountTransferPresenter<T extends OwnAccountTransferView> extends BasePresenter<T> implements OwnAccountTransferModel.OwnAccountTransferListener {

    public static final int TRANSACTION_ID = 4;

    /**
     * Tag of the latest request, shared by every request method and read by both callbacks. An
     * overlapping request with another tag overwrites it, so pending tasks are checked against the
     * newest tag.
     */
    private Integer componentTag;

    private OwnAccountTransferInput ownAccountTransferInput;
    /**
     * Replaced by a new model on each submission, so it refers only to the model of the latest
     * request.
     */
    private OwnAccountTransferModel ownAccountTransferExecutionModel;

    public OwnAccountTransferInput getOwnAccountTransferInput() {
        return ownAccountTransferInput;
    }

    public void setOwnAccountTransferInput(OwnAccountTransferInput ownAccountTransferInput) {
        this.ownAccountTransferInput = ownAccountTransferInput;
    }

    /**
     * Unlike the other-bank presenter, key "2" always takes the destination account number, with
     * no IBAN fallback. A NullPointerException follows if no input was set.
     */
    public HashMap<String, String> buildOwnAccountTransferSMSHashMap() {

        HashMap<String, String> smsMap = new HashMap<>();
        smsMap.put("2", ownAccountTransferInput.getDestinationAccountNumber());
        smsMap.put("5", ownAccountTransferInput.getAmount());
        smsMap.put("6", ownAccountTransferInput.getCurrency());
        return smsMap;
    }

    /**
     * Adds the branch id, recipient email and own-account flag to the account, destination, amount
     * and currency.
     */
    public HashMap<String, String> buildOwnAccountTransferTransactionAuthenticationHashMap() {

        HashMap<String, String> transactionAuthenticationHashMap = new HashMap<>();
        transactionAuthenticationHashMap.put("AccountNumber", ownAccountTransferInput.getAccountNumber());
        transactionAuthenticationHashMap.put("BranchId", ownAccountTransferInput.getBranchId());
        transactionAuthenticationHashMap.put("DestinationAccountNumber", ownAccountTransferInput.getDestinationAccountNumber());
        transactionAuthenticationHashMap.put("Amount", ownAccountTransferInput.getAmount());
        transactionAuthenticationHashMap.put("Currency", ownAccountTransferInput.getCurrency());
        transactionAuthenticationHashMap.put("RecipientEmail", ownAccountTransferInput.getRecipientEmail());
        // toString is called on getOwnAccount(), so this line needs that value to be non-null.
        transactionAuthenticationHashMap.put("IsOwnAccount", ownAccountTransferInput.getOwnAccount().toString());


        return transactionAuthenticationHashMap;
    }

    /**
     * Credentialed submission that sends the credential type, the trimmed output of
     * FetchSecretTask.encryptPasswordInteractionID for the token, and the favourite id only when
     * it is non-null and non-empty.
     */
    public void makeOwnAccountTransfer(OwnAccountTransferInput input) {
        if (input == null) {
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        // All submission modes here pass false, and only the headers distinguish them.
        ownAccountTransferExecutionModel.transferOwnAccount(false, headers, input);
    }

    /**
     * Adds the transfer to the cart by sending only the cart header "2", with no credential or
     * token headers.
     */
    public void addToCart(OwnAccountTransferInput input) {
        if (input == null) {
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        ownAccountTransferExecutionModel.transferOwnAccount(false, headers, input);
    }

    /**
     * Cart edit sends the same cart header as addToCart plus the cart id. A null getEditCartId
     * still goes into the map, because HashMap allows null values.
     */
    public void editCart(OwnAccountTransferInput input) {
        if (input == null) {
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());
        ownAccountTransferExecutionModel.transferOwnAccount(false, headers, input);
    }

    /**
     * Store-and-forward sends ITSAPP-SF "true" and the operation id, and adds ITSAPP-SFDATE only
     * when a date is set, formatted by DateUtils.getDateStringToServer.
     */
    public void addToStoreAndForward(OwnAccountTransferInput input) {
        if (input == null) {
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-SF", String.valueOf(true));
        headers.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null)
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        ownAccountTransferExecutionModel.transferOwnAccount(false, headers, input);
    }

    /**
     * Submits without credential or token headers, so the header map is empty unless a non-empty
     * favourite id is present.
     */
    public void makeOwnAccountTransferWithoutCredentials(OwnAccountTransferInput input) {
        if (input == null) {
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        ownAccountTransferExecutionModel.transferOwnAccount(false, headers, input);
    }

    /**
     * An empty body still produces a BaseTransactionOutput, wrapping null, so the view never
     * receives a null output here, unlike the other-bank presenter.
     */
    @Override
    public void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        //if there is no error but the body is empty
        if (response.body() != null) {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(null));
        }
    }

    /**
     * After the pending-task check on loading, forwards the model's message and error to the view
     * unchanged.
     */
    @Override
    public void onOwnAccountTransferFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onOwnAccountTransferFailed(message, error);
    }


}
