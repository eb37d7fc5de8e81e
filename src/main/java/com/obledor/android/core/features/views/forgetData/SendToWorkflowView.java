/*
 * Declares the result callbacks for sending to the workflow: one receives a BaseTransactionOutput
 * and the other a message with an ErrorObj, alongside BaseView's loading methods.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface SendToWorkflowView  extends BaseView {

    void onSendToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);

    void onSendToWorkflowFailed(String message, ErrorObj errorObj);

}
