/*
 * Declares the result callbacks for fetching three message lists (inbox, outbox and deleted), each
 * with a MessageListOutput success and an error-string failure.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageListOutput;

public interface MessagesListView extends BaseView {

    void onGetInboxMessagesSuccess(MessageListOutput messageListOutput);

    void onGetInboxMessagesFailed(String message, ErrorObj errorObj);

    void onGetOutboxMessagesSuccess(MessageListOutput messageListOutput);

    void onGetOutboxMessagesFailed(String message, ErrorObj errorObj);

    /**
     * The deleted-list pair mirrors inbox and outbox and shares MessageListOutput as its result
     * type.
     */
    void onGetDeletedMessagesSuccess(MessageListOutput messageListOutput);

    void onGetDeletedMessagesFailed(String message, ErrorObj errorObj);
}
