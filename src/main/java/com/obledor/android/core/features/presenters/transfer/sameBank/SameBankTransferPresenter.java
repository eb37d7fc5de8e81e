/*
 * Sends same-bank transfer requests and passes their outcome back to the view. Each of the five
 * request methods records the input's component tag and creates a fresh SameBankTransferModel with
 * this presenter as listener. It then shows loading only when no task is pending under that tag,
 * builds a header map for its flow, and calls transfer with false. The model reports back through
 * onSameBankTransferSuccess or onSameBankTransferFailed. These hide loading when the tag has no
 * pending tasks and forward the result to the view state. The two map builders are public helpers
 * that send no request.
 */
package com.obledor.android.core.features.presenters.transfer.sameBank;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.sameBank.SameBankTransferView;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import transfers2.SameBankTransferModel;

import java.util.HashMap;

import retrofit2.Response;

public class SameBankTransferPresenter<T extends SameBankTransferView> extends BasePresenter<T> implements SameBankTransferModel.SameBankTransferListener {

    public final static int TRANSACTION_ID = 5;

    /**
     * Replaced by every request method, so it always refers to the model of the most recent
     * request.
     */
    private SameBankTransferModel sameBankTransferExecutionModel;
    /**
     * Set from the input by every request method and read by both callbacks to decide whether to
     * hide loading.
     */
    private Integer componentTag;


    /**
     * Returns a new map on each call; HashMap accepts null, so a null argument is stored as a null
     * value rather than rejected.
     */
    public HashMap<String, String> getTransfersHashMap(String accountNumber, String source, String portalIdentification) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", accountNumber);
        hashMap.put("5", source);
        hashMap.put("6", portalIdentification);
        return hashMap;
    }

    /**
     * Keys follow the input's field names; getOwnAccount must be non-null, because calling
     * toString on null throws NullPointerException before the map is returned.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SameBankTransferInput body) {
        HashMap<String, String> params = new HashMap<>();
        params.put("AccountNumber", body.getAccountNumber());
        params.put("BranchId", body.getBranchId());
        params.put("DestinationAccountNumber", body.getDestinationAccountNumber());
        params.put("Amount", body.getAmount());
        params.put("Currency", body.getCurrency());
        params.put("RecipientEmail", body.getRecipientEmail());
        params.put("IsOwnAccount", body.getOwnAccount().toString());
        return params;
    }

    /**
     * Credential flow: adds the access-code type and a token header on top of the optional
     * favorite header.
     */
    public void makeSameBankTransfer(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();
        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        // Checking pending tasks under the same tag keeps loading from being shown again while
        // another task for that component is still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", sameBankTransferInput.getCredentialType());
        // The token goes through FetchSecretTask.encryptPasswordInteractionID and is then trimmed,
        // so that helper must return non-null.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(sameBankTransferInput.getTokenValue()).trim());

        // The favorite header is added only for a non-null, non-empty id, so an empty string adds
        // nothing.
        if (sameBankTransferInput.getFavoriteId() != null && !sameBankTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", sameBankTransferInput.getFavoriteId());
        }

        sameBankTransferExecutionModel.transfer(false, headers, sameBankTransferInput);
    }

    /**
     * Same as makeSameBankTransfer without the access-code and token headers, so with no favorite
     * id the header map is empty.
     */
    public void makeSameBankTransferWithoutCredentials(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();
        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();

        if (sameBankTransferInput.getFavoriteId() != null && !sameBankTransferInput.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", sameBankTransferInput.getFavoriteId());
        }

        sameBankTransferExecutionModel.transfer(false, headers, sameBankTransferInput);
    }


    /**
     * Sends only the cart header; no favorite or credential headers are added here.
     */
    public void addToCart(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();
        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");

        sameBankTransferExecutionModel.transfer(false, headers, sameBankTransferInput);
    }

    public void editCart(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();
        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        // A null edit cart id is stored as a null header value.
        headers.put("ITSAPP-CARTID", sameBankTransferInput.getEditCartId());

        sameBankTransferExecutionModel.transfer(false, headers, sameBankTransferInput);
    }

    /**
     * Store-and-forward flow: the operation id is always sent, and the date header only when a
     * date is set, formatted by DateUtils for the server.
     */
    public void addToStoreAndForward(SameBankTransferInput sameBankTransferInput) {
        componentTag = sameBankTransferInput.getComponentTag();
        sameBankTransferExecutionModel = new SameBankTransferModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", sameBankTransferInput.getOperationId());
        if (sameBankTransferInput.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(sameBankTransferInput.getStoreAndForwardDate()));
        }
        sameBankTransferExecutionModel.transfer(false, headers, sameBankTransferInput);
    }

    /**
     * Hides loading only when no task remains pending under the stored tag, then wraps the
     * response body in a BaseTransactionOutput for the view.
     */
    @Override
    public void onSameBankTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSameBankTransferSuccess(new BaseTransactionOutput(response.body()));
    }

    /**
     * Follows the success path: the same loading check, then the message and error object are
     * passed to the view unchanged.
     */
    @Override
    public void onSameBankTransferFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSameBankTransferFailed(errorMessage, error);
    }

}
