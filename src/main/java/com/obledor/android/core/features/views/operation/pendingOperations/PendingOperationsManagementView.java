/*
 * Declares the callbacks a pending-operations screen receives, adding them to those of BaseView,
 * which include the showLoading and hideLoading that the state class forwards. Each operation has
 * a Failed callback that takes a description string and an ErrorObj, and a Success callback that
 * takes that operation's result.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;

public interface PendingOperationsManagementView extends BaseView {

    /**
     * PendingOperationsManagementView$$State implements this interface with one command class per
     * method, so any method added or changed here needs a matching change there.
     */
    void onCancelOperationFailed(String errorDescription, ErrorObj errorObj);

    /**
     * This success callback takes a ResponseGeneric rather than a dedicated output type like the
     * others.
     */
    void onCancelOperationSuccess(ResponseGeneric response);

    void onGetOperationAuthorizeDetailFailed(String errorDescription, ErrorObj errorObj);

    void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput);

    void onGetPendingOperationsFailed(String errorDescription, ErrorObj errorObj);

    void onGetPendingOperationsSuccess(GetPendingOperationsOutput pendingOperationsOutput);

    void onExecuteAuthorizationFailed(String errorDescription, ErrorObj errorObj);

    void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput);

    void onGetPendingOperationsCountFailed(String errorDescription, ErrorObj errorObj);

    void onGetPendingOperationsCountSuccess(CountOutput pendingOperationsCountOutput);

    void onCancelOperationsBulkFailed(String errorDescription, ErrorObj errorObj);

    /**
     * The bulk cancel and bulk approve success callbacks both receive GenericTransactionOutput.
     */
    void onCancelOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput);

    void onApproveOperationsBulkFailed(String errorDescription, ErrorObj errorObj);

    void onApproveOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput);

    void onGetPendingTransactionTypesFailed(String errorDescription, ErrorObj errorObj);

    void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput);
}
