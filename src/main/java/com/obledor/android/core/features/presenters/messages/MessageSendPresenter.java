/*
 * Sends a new message, which may be related to an earlier one, and reports the result to a
 * MessageSendView. sendNewMessage rejects a null input, stores the component tag, may show
 * loading, builds a RequestMessageSend, and starts the Retrofit call through a new MessagesModel
 * that holds this presenter as its SendMessageListener. The listener methods below receive the
 * outcome, hide loading only when no task is pending for the stored tag, and forward the result or
 * the error to the view state.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import messages.MessagesModel;
import messages.SendMessageCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessageSendPresenter<T extends MessageSendView> extends BasePresenter<T> implements MessagesModel.SendMessageListener {

    private static final String TAG = MessageSendPresenter.class.getSimpleName();
    /**
     * Tag of the most recent sendNewMessage input, shared with both callbacks for the pending-task
     * check. Overlapping sends leave only the last tag here.
     */
    private Integer componentTag;

    public void sendNewMessage(MessageSendInput messageSendInput) {
        // A null input ends here. The view gets the invalid-input message and an ErrorObj with
        // InvalidInputErrorCode, and there is no network call or loading.
        if (messageSendInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendMessageFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messageSendInput.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        // Loading is shown only when nothing is pending for the tag, so overlapping sends under
        // one tag share one loading state.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesModel.sendCallback = new SendMessageCallback(messagesModel);
        // Subject, text, message type and related message id are all copied from the input. None
        // of them is checked here.
        RequestMessageSend requestMessageSend = new RequestMessageSend(messageSendInput.getExtendedProperties(), messageSendInput.getSubject(), messageSendInput.getMessage(), messageSendInput.getMessageType(), messageSendInput.getRelatedMessageId());
        HashMap headers = messagesModel.mergeMaps(null, messageSendInput.getCustomExtraHeaders());
        Call<ResponseMessageSend> call = NetworkService.getInstance().create(headers, false).sendMessage(requestMessageSend);
        messagesModel.executeTask(messageSendInput.getComponentTag(), call, messagesModel.sendCallback);
    }

    @Override
    public void onSendMessageFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendMessageFailed(errorMsg, errorObj);
    }

    @Override
    public void onSendMessageSuccess(Response<ResponseMessageSend> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageActionOutput messageActionOutput = null;
        // Only the body's result goes into MessageActionOutput, and getResult is called without a
        // check on the body. A null response reaches the view as a null output.
        if (response != null) {
            messageActionOutput = new MessageActionOutput(response.body().getResult());
        }
        getViewState().onSendMessageSuccess(messageActionOutput);
    }
}
