/*
 * Lists the results the operation-history presenter reports back: for last operations, operation
 * details, incoming status and the filtered operations list, a success callback taking the
 * response and a failure callback taking a message and an ErrorObj. Loading display comes through
 * BaseView.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

public interface OperationHistoricView extends BaseView {
    void onGetLastOperationsSuccess(ResponseLastOperations res);

    /**
     * Every failure callback has the same shape, message first and ErrorObj second, and
     * OperationHistoricView$$State stores and replays them in that order.
     */
    void onGetLastOperationsFailed(String message, ErrorObj errorObj);

    void onGetOperationDetailsSuccess(ResponseOperationDetail res);

    void onGetOperationDetailsFailed(String message, ErrorObj errorObj);

    void onGetOperationStatusInSuccess(ResponseOperationStatusIn res);

    void onGetOperationStatusInFailed(String message, ErrorObj errorObj);

    void onGetOperationsFilterSuccess(ResponseOperationsList res);

    void onGetOperationsFilterFailed(String message, ErrorObj errorObj);

}
