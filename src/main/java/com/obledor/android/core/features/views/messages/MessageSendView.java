/*
 * Declares how a send attempt is reported back: onSendMessageSuccess with a MessageActionOutput,
 * or onSendMessageFailed with text and an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

public interface MessageSendView extends BaseView {
    void onSendMessageSuccess(MessageActionOutput messageActionOutput);

    void onSendMessageFailed(String message, ErrorObj errorObj);
}
