/*
 * Declares the callbacks for two email sends, plain and with attachment: success delivers a
 * response, failure a message plus ErrorObj; loading show and hide come from BaseView.
 */
package com.obledor.android.core.features.views.email;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface EmailDocumentsView extends BaseView {
    void onSendEmailOperationSuccess(ResponseGeneric response);

    void onSendEmailOperationFailed(String errorMessage, ErrorObj errorObj);

    void onSendEmailWithAttachmentSuccess(ResponseGeneric response);

    void onSendEmailWithAttachmentFailed(String errorMessage, ErrorObj errorObj);
}
