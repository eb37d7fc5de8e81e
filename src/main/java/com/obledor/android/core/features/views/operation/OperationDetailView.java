/*
 * Declares what a presenter reports to the operation detail screen: the operation details response
 * or a failure, and separately the related operations output or a failure. Each failure comes as a
 * message plus an ErrorObj.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

public interface OperationDetailView extends BaseView {

    void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail);
    void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj);
    void onGetRelatedOperationsSuccess(RelatedOperationsOutput relatedOperationsOutput);
    void onGetRelatedOperationsFailed(String errorMessage, ErrorObj errorObj);

}
