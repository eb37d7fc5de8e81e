package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;

import retrofit2.Response;

/**
 * Each constructor sets exactly one listener and leaves the other four null, so a model instance
 * serves only the operations of that listener type.
 */
public class MessagesModel extends BaseModel {

    /**
     * Public and mutable, and read by the callback classes when a result arrives, so reassigning a
     * listener here redirects results that are still pending.
     */
    public MessagesTypesListener typesListener;
    public MessageListsListener listsListener;
    public SendMessageListener sendListener;
    public MessageDetailsListener detailsListener;
    public DeleteMessageListener deleteListener;

    /**
     * None of these callback fields is set here; they stay null until assigned from outside.
     */
    public BaseModelInterface<ResponseMessagesTypes> messagesTypesCallback;
    /**
     * Inbox, outbox and deleted share the response type but need separate fields, because each
     * must reach a different listener method.
     */
    public BaseModelInterface<ResponseMessages> inboxCallback;
    public BaseModelInterface<ResponseMessages> outboxCallback;
    public BaseModelInterface<ResponseMessages> deletedCallback;
    public BaseModelInterface<ResponseMessageSend> sendCallback;
    public BaseModelInterface<ResponseMessage> detailsCallback;
    public BaseModelInterface<ResponseMessageDelete> deleteCallback;

    /**
     * Calls from any other operation on a model built this way reach a null listener and throw.
     */
    public MessagesModel(DeleteMessageListener listener) {
        this.deleteListener = listener;
    }

    public MessagesModel(MessageDetailsListener listener) {
        this.detailsListener = listener;
    }

    public MessagesModel(SendMessageListener listener) {
        this.sendListener = listener;
    }

    public MessagesModel(MessagesTypesListener listener) {
        this.typesListener = listener;
    }

    /**
     * One listener receives all three message lists, with success and failure methods for each.
     */
    public MessagesModel(MessageListsListener listener) {
        this.listsListener = listener;
    }

    /**
     * This listener is used to observe the async operations related toward the message type
     */
    public interface MessagesTypesListener {
        void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response);
        void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * This listener is used to observe the async operations related toward the messages list
     */
    public interface MessageListsListener {
        void onGetInboxMessagesSuccess(Response<ResponseMessages> response);
        void onGetInboxMessagesFailed(String errorMessage, ErrorObj errorObj);
        void onGetOutboxMessagesSuccess(Response<ResponseMessages> response);
        void onGetOutboxMessagesFailed(String errorMessage, ErrorObj errorObj);
        void onGetDeletedMessagesSuccess(Response<ResponseMessages> response);
        void onGetDeletedMessagesFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * This listener is used to observe the async operations related toward the sending a new message
     */
    public interface SendMessageListener {
        void onSendMessageSuccess(Response<ResponseMessageSend> response);
        void onSendMessageFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * This listener is used to observe the async operations related toward the message details
     */
    public interface MessageDetailsListener {
        void onMessageDetailsSuccess(Response<ResponseMessage> response);
        void onMessageDetailsFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * This listener is used to observe the async operations related toward the message delete operation
     */
    public interface DeleteMessageListener {
        void onDeleteMessageSuccess(Response<ResponseMessageDelete> response);
        void onDeleteMessageFailed(String errorMessage, ErrorObj errorObj);
    }
}
