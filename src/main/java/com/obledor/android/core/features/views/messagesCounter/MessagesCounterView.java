/*
 * Callbacks for a messages-counter request: a ResponseMessageNewCount on success, or an error
 * message and ErrorObj on failure, alongside BaseView's loading calls.
 */
package com.obledor.android.core.features.views.messagesCounter;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

public interface MessagesCounterView extends BaseView {

    void onGetMessagesCounterSuccess(ResponseMessageNewCount response);

    void onGetMessagesCounterFailed(String errorMessage, ErrorObj errorObj);

}
