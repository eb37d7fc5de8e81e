/*
 * Declares the two outcomes of loading message details: a MessageDetailsOutput on success, or an
 * error string with an ErrorObj.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

public interface MessageDetailsView extends BaseView {
    void onMessageDetailsSuccess(MessageDetailsOutput messageDetailsOutput);

    void onMessageDetailsFailed(String message, ErrorObj errorObj);
}
