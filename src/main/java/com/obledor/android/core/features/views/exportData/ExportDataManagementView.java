/*
 * Contract for a screen that shows audit data types, the list of audit data files, a single audit
 * data file, and the result of sending data to a workflow, with a success and a failure callback
 * for each request.
 */
package com.obledor.android.core.features.views.exportData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface ExportDataManagementView extends BaseView {
    void onGetAuditTypesSuccess(AuditDataTypesOutput auditDataTypesOutput);

    void onGetAuditTypesFailed(String message, ErrorObj errorObj);

    /**
     * Receives the result of a successful workflow send as a BaseTransactionOutput, while the
     * failure callbacks carry only a message and an error object.
     */
    void onSendDataToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);

    void onSendDataToWorkflowFailed(String message, ErrorObj errorObj);

    void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput auditDataFilesOutput);

    void onGetAllAuditDataFilesFailed(String message, ErrorObj errorObj);

    void onGetAuditDataFileSuccess(AuditDataFile auditDataFile);

    void onGetAuditDataFileFailed(String message, ErrorObj errorObj);


}
