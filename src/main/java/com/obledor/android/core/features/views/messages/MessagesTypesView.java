/*
 * Declares the two outcomes of fetching message types: a MessagesTypesOutput on success, or a
 * message string with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

public interface MessagesTypesView extends BaseView {
    void onGetMessagesTypesSuccess(MessagesTypesOutput messagesTypesOutput);

    void onGetMessagesTypesFailed(String message, ErrorObj errorObj);
}
