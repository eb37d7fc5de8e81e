/*
 * Receives the outcome of loading pending transaction types; the generated state class forwards
 * each call to attached views as a one-shot command.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;

public interface PendingOperationsFilterView extends BaseView {

    void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput);

    /**
     * When queued, the title argument is stored as errorMessage.
     */
    void onGetPendingTransactionTypesFailed(String title, ErrorObj errorObj);
}
