/*
 * Drives the export-data screen. It fetches audit data types, fetches audit data files (all of
 * them or a single one), and sends export data to a workflow as a cart add, a cart edit, a
 * store-and-forward or a direct send, with or without credentials. Each request method reports
 * null input through a view failure callback, records the component tag and shows loading unless
 * that tag already has pending tasks. It then passes the work to a new ExportDataModel bound to
 * one listener role. The model calls the listener methods here, which hide loading once the tag
 * has no pending tasks and forward results. Because componentTag and wasCalledGetAll are shared,
 * each callback reads the values left by the latest request.
 */
package com.obledor.android.core.features.presenters.exportData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exportData.ExportDataManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

import app.exportdata.AuditTypesFetchListener;
import app.exportdata.ExportDataModel;

import retrofit2.Call;
import retrofit2.Response;

public class ExportDataManagementPresenter<T extends ExportDataManagementView> extends BasePresenter<T> implements ExportDataModel.AuditTypesListener, ExportDataModel.WorkflowListener, ExportDataModel.AuditDataFilesListener {

    private static final String TAG = ExportDataManagementPresenter.class.getSimpleName();
    public static final int TRANSACTION_ID = 2096;

    /**
     * Overwritten by every request method and read by every callback to decide whether loading can
     * be hidden.
     */
    private Integer componentTag;

    /**
     * Chooses which view callbacks the audit-file responses use. getAllAuditDataFiles sets it to
     * true and getAuditDataFile sets it to false, and a response reads whatever value was set last
     * when it arrives.
     */
    private Boolean wasCalledGetAll = false;

    public void getAuditDataTypes(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAuditDataTypes();
            return;
        }
        componentTag = input.getComponentTag();
        // This presenter implements three listener interfaces; the cast passes it in its
        // audit-types role, so only the audit-types callbacks apply to this model.
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditTypesListener) this);

        // Loading is shown only when no task is pending for the tag, which pairs with the
        // hideLoading checks in the callbacks.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        AuditTypesFetchListener fetchListener = new AuditTypesFetchListener(model);
        RequestEmpty requestObj = new RequestEmpty(input.getExtendedProperties());
        // A null base map means only the input's custom extra headers are sent.
        HashMap<String, String> map = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseAuditDataTypes> call = NetworkService.getInstance().create(map, false).getAuditDataTypes(requestObj);
        model.executeTask(input.getComponentTag(), call, fetchListener);
    }

    /**
     * getAuditDataFile also calls this helper, so a null single-file input is reported through the
     * all-files failure callback.
     */
    private void invalidPresenterInputErrorOnGetAllAuditDataFiles() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAllAuditDataFilesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnGetAuditDataTypes() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAuditTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnSendExportDataToWorkflow() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSendDataToWorkflowFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    // CALLBACK METHODS

    @Override
    public void onGetAuditDataFilesFailed(String error, ErrorObj errorObj) {
        // Loading is hidden only when every pending task for the tag has finished.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The branch follows the latest getAll or single-file request, so the failure reaches the
        // view method that matches it.
        if (wasCalledGetAll) {
            getViewState().onGetAllAuditDataFilesFailed(error, errorObj);
        } else {
            getViewState().onGetAuditDataFileFailed(error, errorObj);
        }
    }

    @Override
    public void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The response itself is dereferenced without a check. Only the body and the fields under
        // it are checked for null.
        ResponseGetAuditDataFiles auditDataFiles = response.body();

        // A null body, a null result and a null file list all give a null success.
        if (auditDataFiles != null && auditDataFiles.getResult() != null && auditDataFiles.getResult().getAuditDataFileList() != null) {
            // In all-files mode the whole response is wrapped in AuditDataFilesOutput. In
            // single-file mode only the list's first element is used.
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(new AuditDataFilesOutput(auditDataFiles));
            } else {
                List<AuditDataFile> responseAuditDataFiles = auditDataFiles.getResult().getAuditDataFileList();
                // For example, a list of three files passes only the first one to the view, and an
                // empty list passes null.
                if (!responseAuditDataFiles.isEmpty()) {
                    AuditDataFile auditDataFile = responseAuditDataFiles.get(0);
                    getViewState().onGetAuditDataFileSuccess(auditDataFile);
                } else {
                    getViewState().onGetAuditDataFileSuccess(null);
                }
            }
        } else {
            // A missing body, result or file list is still reported as a success with null,
            // through the variant chosen by the flag.
            if (wasCalledGetAll) {
                getViewState().onGetAllAuditDataFilesSuccess(null);
            } else {
                getViewState().onGetAuditDataFileSuccess(null);
            }
        }
    }

    @Override
    public void onSendDataToWorkflowFailed(String error, ErrorObj
            errorObj) {
        // The view hears about the failure even when loading stays visible for other pending tasks
        // on the same tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendDataToWorkflowFailed(error, errorObj);
    }

    @Override
    public void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ResponseGenericTransfer responseGenericTransfer = response.body();

        // Any non-null body is wrapped in BaseTransactionOutput; its result fields are not checked
        // here. A null body gives a null success.
        if (responseGenericTransfer != null) {
            getViewState().onSendDataToWorkflowSuccess(new BaseTransactionOutput(responseGenericTransfer));
        } else {
            getViewState().onSendDataToWorkflowSuccess(null);
        }
    }

    /**
     * Sends the input to the workflow as a cart addition by setting the ITSAPP-CART header; this
     * map holds only that header.
     */
    public void addToCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.WorkflowListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("ITSAPP-CART","2");
        model.sendDataToWorkflow(false, map, input);
    }

    /**
     * Marks the send as store-and-forward. It adds the operation id and, only when a date is set,
     * adds that date formatted by DateUtils for the server; without a date, no ITSAPP-SFDATE
     * header is sent.
     */
    public void addToStoreAndForward(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.WorkflowListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("ITSAPP-SF", "true");
        map.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null) {
            map.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        model.sendDataToWorkflow(false, map, input);
    }

    public HashMap<String,String> buildHashMapForTransactionAuthentication(SendDataToWorkflowInput input) {
        return new HashMap<>();
    }

    public HashMap<String,String> getHashMapForSmsToken() {
        return new HashMap<>();
    }

    /**
     * Works like addToCart and also sends the cart id taken from getEditCartId in the
     * ITSAPP-CARTID header.
     */
    public void editCart(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.WorkflowListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("ITSAPP-CART","2");
        map.put("ITSAPP-CARTID", input.getEditCartId());
        model.sendDataToWorkflow(false, map, input);
    }

    /**
     * Fetches every audit data file by wrapping the base input in a GetAuditDataFilesInput with
     * the same tag and properties and a null third argument.
     */
    public void getAllAuditDataFiles(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAllAuditDataFiles();
            return;
        }

        // The flag is set before the request starts, because the callback reads it to pick the
        // all-files view methods.
        wasCalledGetAll = true;
        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditDataFilesListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        GetAuditDataFilesInput dataFilesInput = new GetAuditDataFilesInput(input.getComponentTag(), input.getExtendedProperties(), null);
        model.getAuditDataFiles(false,null, dataFilesInput);
    }

    public void getAuditDataFile(GetAuditDataFilesInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAllAuditDataFiles();
            return;
        }

        // The flag is cleared before the request, so the response is delivered through the
        // single-file view callbacks.
        wasCalledGetAll = false;

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.AuditDataFilesListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getAuditDataFiles(false,null,input);
    }

    /**
     * Sends export data together with credentials: the credential type and the token value, run
     * through FetchSecretTask.encryptPasswordInteractionID and trimmed, go into headers.
     */
    public void sendExportDataToWorkflow(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.WorkflowListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        map.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favorite id is added only when it is non-null and non-empty; an empty string means
        // no favorite.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            map.put("ITSAPP-FAVID",input.getFavoriteId());
        }

        model.sendDataToWorkflow(false, map, input);
    }

    public void sendExportDataToWorkflowWithoutCredentials(SendDataToWorkflowInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendExportDataToWorkflow();
            return;
        }

        componentTag = input.getComponentTag();
        ExportDataModel model = new ExportDataModel((ExportDataModel.WorkflowListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The map stays null unless a non-empty favorite id exists, so sendDataToWorkflow can
        // receive null headers.
        HashMap<String, String> map = null;

        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            map = new HashMap<>();
            map.put("ITSAPP-FAVID",input.getFavoriteId());
        }

        model.sendDataToWorkflow(false, map, input);
    }

    @Override
    public void onGetAuditTypesFailed(String error, ErrorObj errorObj) {
        // Loading is hidden only after the last pending task for the tag completes, then the
        // failure is forwarded.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAuditTypesFailed(error, errorObj);
    }

    @Override
    public void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ResponseAuditDataTypes auditDataTypes = response.body();

        // A null body or a null result yields a null success rather than a failure. Otherwise the
        // body is wrapped in AuditDataTypesOutput.
        if (auditDataTypes == null || auditDataTypes.getResult() == null) {
            getViewState().onGetAuditTypesSuccess(null);
        } else {
            getViewState().onGetAuditTypesSuccess(new AuditDataTypesOutput(auditDataTypes));
        }
    }
}
