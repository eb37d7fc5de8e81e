/*
 * Declares the two outcomes a presenter reports for the login workflow: success with a
 * LoginWorkflowOutput, or failure with a message and error object.
 */
package com.obledor.android.core.features.views.loginWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

public interface LoginWorkflowView extends BaseView {
    void onExecuteSuccess(LoginWorkflowOutput workflowOutput);
    void onExecuteFailed(String messageToShow, ErrorObj errorObj);
}
