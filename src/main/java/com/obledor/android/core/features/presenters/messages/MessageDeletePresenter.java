/*
 * Deletes one message over the network and reports the outcome to a MessageDeleteView.
 * deleteMessage checks the input, stores its component tag, may show loading, builds the request
 * and headers, and starts the Retrofit call through a new MessagesModel that holds this presenter
 * as its DeleteMessageListener. The two listener methods below take the outcome, hide loading only
 * when no task is still pending for the stored tag, and pass the result on to the view state.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageDeleteView;
import com.obledor.android.core.model.input.messages.MessageDeleteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import messages.DeleteMessageCallback;
import messages.MessagesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessageDeletePresenter<T extends MessageDeleteView> extends BasePresenter<T> implements MessagesModel.DeleteMessageListener {

    private static final String TAG = MessageDeletePresenter.class.getSimpleName();
    /**
     * Tag of the latest deleteMessage input, read by both callbacks. A second call before the
     * first finishes overwrites it, so the callbacks then check the newer tag.
     */
    private Integer componentTag;

    public void deleteMessage(MessageDeleteInput messageDeleteInput) {
        // A null input never reaches the network. The view gets the invalid-input text twice: once
        // as the message and once inside an ErrorObj with InvalidInputErrorCode. Loading is not
        // shown in this case.
        if (messageDeleteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteMessageFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messageDeleteInput.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        // Loading is shown only when no task is pending for this tag yet, and the callbacks hide
        // it only when none remain. This way one show and one hide cover several overlapping
        // requests under the same tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The callback must be set on the model before it is passed to executeTask at the end of
        // this method.
        messagesModel.deleteCallback = new DeleteMessageCallback(messagesModel);
        RequestMessage requestMessage = new RequestMessage(messageDeleteInput.getExtendedProperties(), messageDeleteInput.getMessageId());
        HashMap headers = messagesModel.mergeMaps(null, messageDeleteInput.getCustomExtraHeaders());
        // False is passed as create's second argument here. MessagesTypesPresenter passes true.
        Call<ResponseMessageDelete> messageDeleteCall = NetworkService.getInstance().create(headers, false).deleteMessage(requestMessage);
        messagesModel.executeTask(messageDeleteInput.getComponentTag(), messageDeleteCall, messagesModel.deleteCallback);
    }

    @Override
    public void onDeleteMessageFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteMessageFailed(errorMsg, errorObj);
    }

    @Override
    public void onDeleteMessageSuccess(Response<ResponseMessageDelete> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageActionOutput messageActionOutput = null;
        // A null response still reaches the view, as a null output. A non-null response needs a
        // body, because getResult is called on it without a check.
        if (response != null) {
            messageActionOutput = new MessageActionOutput(response.body().getResult());
        }
        getViewState().onDeleteMessageSuccess(messageActionOutput);
    }
}
