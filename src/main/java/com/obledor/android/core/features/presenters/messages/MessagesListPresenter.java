/*
 * Loads one of three message lists (deleted, inbox or outbox) and reports each to a
 * MessagesListView through its own success and failure methods. All three request methods follow
 * the same steps: reject a null input, store the component tag, replace the model with a new
 * MessagesModel that holds this presenter as its MessageListsListener, maybe show loading, set the
 * matching callback, and start the Retrofit call. They differ only in the endpoint method, the
 * callback class and the view methods used. Each listener method hides loading only when no task
 * is pending for the stored tag, then wraps the whole response body in a MessageListOutput.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import messages.InboxMessagesCallback;
import messages.OutboxMessagesCallback;
import messages.DeletedMessagesCallback;
import messages.MessagesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesListPresenter<T extends MessagesListView> extends BasePresenter<T> implements MessagesModel.MessageListsListener {

    private static final String TAG = MessagesListPresenter.class.getSimpleName();
    /**
     * One tag is shared by all three list kinds, so it holds whichever request came last. For
     * example, getInboxMessages with tag 1 then getOutboxMessages with tag 2 means the inbox
     * callback checks pending tasks for tag 2.
     */
    private Integer componentTag;
    /**
     * Kept as a field, unlike the other message presenters, but each request overwrites it with a
     * new model. It therefore refers only to the model of the latest request.
     */
    private MessagesModel messagesModel;

    /**
     * Requests the deleted-messages list. Its outcome arrives in onGetDeletedMessagesSuccess or
     * onGetDeletedMessagesFailed.
     */
    public void getDeletedMessages(MessagesListInput messagesListInput) {
        // A null input is reported as a deleted-list failure with the invalid-input text and an
        // ErrorObj carrying InvalidInputErrorCode. The method returns before any model or call is
        // made.
        if (messagesListInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDeletedMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messagesListInput.getComponentTag();
        messagesModel = new MessagesModel(this);
        // Loading is shown only if no task is already pending under this tag, which pairs with the
        // hide check in each callback.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesModel.deletedCallback = new DeletedMessagesCallback(messagesModel);
        // The request holds message type, start and end date, current page and number of pages,
        // all taken unchecked from the input. The inbox and outbox methods build the same object.
        RequestMessages requestMessages = new RequestMessages(messagesListInput.getExtendedProperties(), messagesListInput.getMessageType(), messagesListInput.getRequestStartDate(), messagesListInput.getRequestEndDate(), messagesListInput.getCurrentPage(), messagesListInput.getNumberOfPages());
        HashMap headers = messagesModel.mergeMaps(null, messagesListInput.getCustomExtraHeaders());
        // False is passed as create's second argument for all three lists.
        Call<ResponseMessages> deletedMessagesResponseCall = NetworkService.getInstance().create(headers, false).getDeletedMessages(requestMessages);
        messagesModel.executeTask(messagesListInput.getComponentTag(), deletedMessagesResponseCall, messagesModel.deletedCallback);
    }

    /**
     * Requests the inbox list. The steps are the same as for deleted messages, but with the inbox
     * endpoint and InboxMessagesCallback, and its results go to the inbox view methods.
     */
    public void getInboxMessages(MessagesListInput messagesListInput) {
        // On a null input the inbox failure method gets the invalid-input message and matching
        // ErrorObj, and nothing is sent.
        if (messagesListInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInboxMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messagesListInput.getComponentTag();
        messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Each list kind has its own callback field on the model. This one is set before
        // executeTask receives it.
        messagesModel.inboxCallback = new InboxMessagesCallback(messagesModel);
        RequestMessages requestMessages = new RequestMessages(messagesListInput.getExtendedProperties(), messagesListInput.getMessageType(), messagesListInput.getRequestStartDate(), messagesListInput.getRequestEndDate(), messagesListInput.getCurrentPage(), messagesListInput.getNumberOfPages());
        HashMap headers = messagesModel.mergeMaps(null, messagesListInput.getCustomExtraHeaders());
        Call<ResponseMessages> inboxMessagesResponseCall = NetworkService.getInstance().create(headers, false).getInboxMessages(requestMessages);
        messagesModel.executeTask(messagesListInput.getComponentTag(), inboxMessagesResponseCall, messagesModel.inboxCallback);
    }

    /**
     * Requests the outbox list, the same way as the other two but through the outbox endpoint and
     * OutboxMessagesCallback.
     */
    public void getOutboxMessages(MessagesListInput messagesListInput) {
        if (messagesListInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // A null input is reported only through the outbox failure method, with
            // InvalidInputErrorCode.
            getViewState().onGetOutboxMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messagesListInput.getComponentTag();
        messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The outbox callback is set on the new model first, then handed to executeTask below.
        messagesModel.outboxCallback = new OutboxMessagesCallback(messagesModel);
        RequestMessages requestMessages = new RequestMessages(messagesListInput.getExtendedProperties(), messagesListInput.getMessageType(), messagesListInput.getRequestStartDate(), messagesListInput.getRequestEndDate(), messagesListInput.getCurrentPage(), messagesListInput.getNumberOfPages());
        HashMap headers = messagesModel.mergeMaps(null, messagesListInput.getCustomExtraHeaders());
        Call<ResponseMessages> outboxMessagesResponseCall = NetworkService.getInstance().create(headers, false).getOutboxMessages(requestMessages);
        messagesModel.executeTask(messagesListInput.getComponentTag(), outboxMessagesResponseCall, messagesModel.outboxCallback);
    }

    @Override
    public void onGetDeletedMessagesFailed(String errorMsg, ErrorObj errorObject) {
        // Loading stays visible while any task under the stored tag is still pending, for example
        // another list request under the same tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDeletedMessagesFailed(errorMsg, errorObject);
    }

    @Override
    public void onGetDeletedMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageListOutput messageListOutput = null;
        // A null response yields a null output. Otherwise the whole body is wrapped, so a non-null
        // response is expected to carry a body.
        if (response != null) {
            messageListOutput = new MessageListOutput(response.body());
        }
        getViewState().onGetDeletedMessagesSuccess(messageListOutput);
    }

    @Override
    public void onGetInboxMessagesFailed(String errorMsg, ErrorObj errorObject) {
        // Same pending-task check as the other callbacks. Only the last hide, when nothing under
        // the tag is pending, takes loading away.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInboxMessagesFailed(errorMsg, errorObject);
    }

    @Override
    public void onGetInboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageListOutput messageListOutput = null;
        // The inbox success is handled like the deleted list: null response gives null, and
        // otherwise the body is wrapped.
        if (response != null) {
            messageListOutput = new MessageListOutput(response.body());
        }
        getViewState().onGetInboxMessagesSuccess(messageListOutput);
    }

    @Override
    public void onGetOutboxMessagesFailed(String errorMsg, ErrorObj errorObject) {
        // Loading is hidden only once no task remains pending for the tag last stored by any of
        // the three request methods.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOutboxMessagesFailed(errorMsg, errorObject);
    }

    @Override
    public void onGetOutboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessageListOutput messageListOutput = null;
        // Outbox results are wrapped the same way as the other two lists before reaching the view.
        if (response != null) {
            messageListOutput = new MessageListOutput(response.body());
        }
        getViewState().onGetOutboxMessagesSuccess(messageListOutput);
    }
}
