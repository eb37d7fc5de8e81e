/*
 * Fetches the details of one message by id and sends them to a MessageDetailsView.
 * getMessageDetails rejects a null input, remembers the component tag, may show loading, and
 * starts the Retrofit call through a new MessagesModel that holds this presenter as its
 * MessageDetailsListener. The success and failure methods receive the outcome, hide loading once
 * no task is pending for the tag, and forward it. cleanCacheMessageDetail is separate from this
 * flow: it drops a cached response kept by NetworkService under the message-detail path.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

import messages.MessageDetailsCallback;
import messages.MessagesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessageDetailsPresenter<T extends MessageDetailsView> extends BasePresenter<T> implements MessagesModel.MessageDetailsListener {

    private static final String TAG = MessageDetailsPresenter.class.getSimpleName();
    /**
     * Tag of the latest getMessageDetails input. The callbacks use it to decide whether loading
     * can be hidden, and a later request replaces it.
     */
    private Integer componentTag;

    public void getMessageDetails(MessageDetailsInput messageDetailsInput) {
        // On a null input the view receives the invalid-input string and an ErrorObj carrying
        // InvalidInputErrorCode. No request is made and no loading is shown.
        if (messageDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMessageDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messageDetailsInput.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        // Loading is shown only if nothing is pending under this tag, matching the pending-task
        // check the callbacks make before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesModel.detailsCallback = new MessageDetailsCallback(messagesModel);
        // The request carries only the input's extended properties and the message id.
        RequestMessage requestMessage = new RequestMessage(messageDetailsInput.getExtendedProperties(), messageDetailsInput.getMessageId());
        HashMap headers = messagesModel.mergeMaps(null, messageDetailsInput.getCustomExtraHeaders());
        Call<ResponseMessage> messageDetailResponseCall = NetworkService.getInstance().create(headers, false).getMessageDetails(requestMessage);
        messagesModel.executeTask(messageDetailsInput.getComponentTag(), messageDetailResponseCall, messagesModel.detailsCallback);
    }

    public void cleanCacheMessageDetail() {
        // The path string must match the key NetworkService stored the detail response under, or
        // nothing is removed.
        NetworkService.cleanResponseFromCache("private/messaging/messageDetail");
    }

    @Override
    public void onMessageDetailsFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onMessageDetailsFailed(errorMsg, errorObj);
    }

    @Override
    public void onMessageDetailsSuccess(Response<ResponseMessage> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageDetailsOutput messageDetailsOutput = null;
        // The whole response body is wrapped, not only a result field. A null response gives the
        // view a null output, and a non-null one is expected to have a body.
        if (response != null) {
            messageDetailsOutput = new MessageDetailsOutput(response.body());
        }
        getViewState().onMessageDetailsSuccess(messageDetailsOutput);
    }
}
