/*
 * Declares, on top of BaseView, the two outcomes of validating transaction limits: success brings
 * the limits output, and failure brings a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;

public interface TransactionLimitsValidationView extends BaseView {

    void onValidateLimitsSuccess(UserTransactionLimitsOutput operationLimitOutput);

    void onValidateLimitsFailed(String message, ErrorObj error);
}
