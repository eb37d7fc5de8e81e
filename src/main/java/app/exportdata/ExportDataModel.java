/*
 * Sends export-data requests through the network layer and routes each outcome back to a listener.
 * Each constructor sets only one of the three listener fields, so an instance serves one kind of
 * request. getAuditDataFiles and sendDataToWorkflow wrap their listener in an anonymous callback,
 * while audit-type results go through AuditTypesFetchListener, which reads auditTypesListener.
 * Each request method builds a body from its input, prepares headers, creates the call from
 * NetworkService and passes it to executeTask with the input's component tag.
 */
package app.exportdata;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ExportDataModel extends BaseModel {

    /**
     * Receives audit-type results; AuditTypesFetchListener is what calls it.
     */
    public interface AuditTypesListener {
        void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response);

        void onGetAuditTypesFailed(String message, ErrorObj error);
    }

    /**
     * Set only by the AuditTypesListener constructor and null on instances built with the other
     * listeners.
     */
    public AuditTypesListener auditTypesListener;

    public ExportDataModel(AuditTypesListener auditTypesListener) {
        this.auditTypesListener = auditTypesListener;
    }

    public interface AuditDataFilesListener {
        void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response);

        void onGetAuditDataFilesFailed(String message, ErrorObj error);
    }

    /**
     * Set only by the AuditDataFilesListener constructor; getAuditDataFiles depends on it.
     */
    public AuditDataFilesListener auditDataFilesListener;

    public ExportDataModel(AuditDataFilesListener auditDataFilesListener) {
        this.auditDataFilesListener = auditDataFilesListener;
    }

    public interface WorkflowListener {
        void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response);

        void onSendDataToWorkflowFailed(String message, ErrorObj error);
    }

    /**
     * Set only by the WorkflowListener constructor; sendDataToWorkflow depends on it.
     */
    public WorkflowListener workflowListener;

    public ExportDataModel(WorkflowListener workflowListener) {
        this.workflowListener = workflowListener;
    }

    /**
     * Needs an instance built with an AuditDataFilesListener, because both callbacks below call
     * that field.
     */
    public void getAuditDataFiles(boolean bypassCache, HashMap<String, String> cachedHeaders, GetAuditDataFilesInput getAuditDataFilesInput) {

        BaseModelInterface<ResponseGetAuditDataFiles> baseModelInterface = new BaseModelInterface<ResponseGetAuditDataFiles>() {
            @Override
            public void onTaskFailed(String message, ErrorObj err) {
                auditDataFilesListener.onGetAuditDataFilesFailed(message, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGetAuditDataFiles> call, Response<ResponseGetAuditDataFiles> response) {
                auditDataFilesListener.onGetAuditDataFilesSuccess(response);
            }
        };

        RequestGetAuditDataFiles requestGetAuditDataFiles = new RequestGetAuditDataFiles(getAuditDataFilesInput.getExtendedProperties(),
                getAuditDataFilesInput.getIdExportDataFile());

        HashMap<String, String> headers = mergeMaps(null, getAuditDataFilesInput.getCustomExtraHeaders());
        // The file id is also passed as the token argument: a null id gives "", and an id of 42
        // gives "42".
        String token = getAuditDataFilesInput.getIdExportDataFile() == null ? "" : String.valueOf(getAuditDataFilesInput.getIdExportDataFile());

        Call<ResponseGetAuditDataFiles> call;

        call = NetworkService.getInstance()
                .create(headers, bypassCache)
                .getAuditDataFiles(token, requestGetAuditDataFiles);

        // The callback above reaches the listener only through this executeTask call, tagged with
        // the input's component tag.
        executeTask(getAuditDataFilesInput.getComponentTag(), call, baseModelInterface);

    }

    /**
     * Requires workflowListener, which only the WorkflowListener constructor sets; both callbacks
     * call it.
     */
    public void sendDataToWorkflow(boolean bypassCache, HashMap<String, String> cachedHeaders, SendDataToWorkflowInput sendDataToWorkflowInput) {

        BaseModelInterface<ResponseGenericTransfer> baseModelInterface = new BaseModelInterface<ResponseGenericTransfer>() {
            @Override
            public void onTaskFailed(String message, ErrorObj err) {
                workflowListener.onSendDataToWorkflowFailed(message, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
                workflowListener.onSendDataToWorkflowSuccess(response);
            }
        };

        // The body carries the input's extended properties, the chosen audit data types and the
        // all-types total.
        RequestSendExportDataToWorkflow requestSendExportDataToWorkflow =
                new RequestSendExportDataToWorkflow(sendDataToWorkflowInput.getExtendedProperties(),
                        sendDataToWorkflowInput.getAuditDataTypeList(), sendDataToWorkflowInput.getAllDataTypesTotal());

        // The caller's cached headers and the input's extra headers are combined by mergeMaps
        // before the service is created with them.
        HashMap<String, String> headers = mergeMaps(cachedHeaders, sendDataToWorkflowInput.getCustomExtraHeaders());

        Call<ResponseGenericTransfer> call;

        call = NetworkService.getInstance()
                .create(headers, bypassCache)
                .sendExportDataToWorkflow(requestSendExportDataToWorkflow);

        executeTask(sendDataToWorkflowInput.getComponentTag(), call, baseModelInterface);
    }
}
