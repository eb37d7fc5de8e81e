/*
 * Declares the result callbacks for deleting a message: one takes a MessageActionOutput, the other
 * an error string with an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

public interface MessageDeleteView extends BaseView {
    void onDeleteMessageSuccess(MessageActionOutput messageActionOutput);

    void onDeleteMessageFailed(String message, ErrorObj errorObj);
}
