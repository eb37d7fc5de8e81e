/*
 * Submits a SendToWorkflowInput to the server workflow in several modes and reports the outcome to
 * a SendToWorkflowView. Each public entry point follows the same order: reject null input, store
 * the component tag, create a SendToWorkflowModel with this presenter as its callback, show
 * loading if nothing is pending for the tag, build a mode-specific header map and call
 * sendToWorkflow. The modes differ only in their headers: cart, store-and-forward, cart edit,
 * credentialed and credential-free submissions. Results return through onSendToWorkflowSuccess or
 * onSendToWorkflowFailed, which use the stored tag to decide whether to hide loading.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.SendToWorkflowView;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import app.forgetdata.SendToWorkflowModel;

import retrofit2.Response;

public class SendToWorkflowPresenter<T extends SendToWorkflowView> extends BasePresenter<T> implements SendToWorkflowModel.SendToWorkflowCallback {

    private static final String TAG = SendToWorkflowPresenter.class.getSimpleName();

    /**
     * Tag of the latest request, set by every entry point and read by both callbacks.
     */
    private Integer componentTag;

    /**
     * Replaced by a new model on every request; only the most recent one stays referenced.
     */
    private SendToWorkflowModel forgetDataModel;

    public static final int TRANSACTION_ID = 3004;

    /**
     * This path never touches loading, because it runs before any indicator is shown; both the
     * message and the error carry the invalid-input text.
     */
    private void invalidPresenterInputErrorOnSendToWorkflow() {
        ErrorObj invalidInputError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                        .getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSendToWorkflowFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                        .getString(R.string.error_invalid_presenter_input), invalidInputError);
    }

    public void addToCart(SendToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();

        forgetDataModel = new SendToWorkflowModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Cart submission marks the request with the cart header alone; no credentials or favorite
        // id are sent.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("ITSAPP-CART", "2");

        forgetDataModel.sendToWorkflow(false, headerMap, input);
    }

    public void addToStoreAndForward(SendToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();

        forgetDataModel = new SendToWorkflowModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("ITSAPP-SF", "true");
        headerMap.put("ITSAPP-OPERID", input.getOperationId());
        // The date header is optional: with a null date only the flag and operation id are sent,
        // otherwise the date is formatted by DateUtils for the server.
        if(input.getStoreAndForwardDate() != null){
            headerMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }

        forgetDataModel.sendToWorkflow(false, headerMap, input);
    }

    public void editCart(SendToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();

        forgetDataModel = new SendToWorkflowModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("ITSAPP-CART", "2");
        // Same cart header as addToCart, plus the id of the cart entry being edited.
        headerMap.put("ITSAPP-CARTID", input.getEditCartId());

        forgetDataModel.sendToWorkflow(false, headerMap, input);
    }

    public void sendToWorkflow(SendToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();

        forgetDataModel = new SendToWorkflowModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        // The token is passed through FetchSecretTask before sending and trimmed, so leading or
        // trailing whitespace in the returned string is dropped from the header.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favorite id header is added only for a non-null, non-empty id; an empty string is
        // treated like absence.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        forgetDataModel.sendToWorkflow(false, headers, input);
    }

    public void sendToWorkflowWithoutCredentials(SendToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = input.getComponentTag();

        forgetDataModel = new SendToWorkflowModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Without credentials the map may stay empty, in which case the model receives no extra
        // headers from this presenter.
        HashMap<String, String> headers = new HashMap<>();

        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        forgetDataModel.sendToWorkflow(false, headers, input);
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendToWorkflowInput input) {
        return new HashMap<>();
    }

    public HashMap<String, String> buildSendToWorkflowSMSHashMap(SendToWorkflowInput input) {
        return new HashMap<>();
    }

    //region implements
    @Override
    public void onSendToWorkflowFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendToWorkflowFailed(errorMessage, error);
    }

    @Override
    public void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        // Loading is hidden only when no other task for the stored tag is pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The whole response body is wrapped in a BaseTransactionOutput; a null body reaches the
        // view as a null output on the success path.
        if (response.body() != null) {
            getViewState().onSendToWorkflowSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onSendToWorkflowSuccess(null);
        }
    }
    //endregion
}
