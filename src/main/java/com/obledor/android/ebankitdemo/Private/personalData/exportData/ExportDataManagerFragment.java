/*
 * Runs the export-personal-data flow as a paged transaction: page 0 shows the file list, or the
 * empty-list page swapped in for it, then come the request step and the shared transaction steps 2
 * to 4. Child pages call the public request methods. Each of these stores the caller's
 * ResponseManagerResult in a field and forwards the request to the injected presenter. The
 * presenter answers through the ExportDataManagementView callbacks, which unwrap the output and
 * pass it to the stored receiver when one is set. One receiver is kept per request kind, so a
 * second request of the same kind replaces the receiver of the first.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData;

import com.obledor.android.core.features.presenters.exportData.ExportDataManagementPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.exportData.ExportDataManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.list.ExportDataEmptyFilesListFragment;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.list.ExportDataFilesListFragment;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.request.ExportDataRequestStep1Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ExportDataManagerFragment extends BaseTransactionManagerFragment implements ExportDataManagementView {

    /**
     * Tag placed in the inputs of the list, type and download requests. It is taken from the Class
     * object's identity hash, so its value can change from one process run to the next.
     */
    public static int COMPONENT_TAG = ExportDataManagerFragment.class.hashCode();

    /**
     * Package-private so ExportDataManagerFragment$$PresentersBinder can assign it directly.
     */
    @InjectPresenter
    ExportDataManagementPresenter exportDataManagementPresenter;

    /**
     * Receiver for the workflow submission. It is set by either execute method and read by
     * onSendDataToWorkflowSuccess/Failed.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionManagerResult;

    /**
     * Receiver for the file-list request. It is replaced on each getAllAuditDataFiles call,
     * including retries from the list page.
     */
    private ResponseManagerResult<List<AuditDataFile>> getAllAuditDataFilesManagerResult;

    private ResponseManagerResult<List<AuditDataType>> getXMLAuditDataTypesManagerResult;

    private ResponseManagerResult<String> downloadFileManagerResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(ExportDataFilesListFragment.class);
        pages.add(ExportDataRequestStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public int getTransactionId() {
        return ExportDataManagementPresenter.TRANSACTION_ID;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionManagerResult) {
        this.executeTransactionManagerResult = executeTransactionManagerResult;
        SendDataToWorkflowInput sendDataToWorkflowInput = (SendDataToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendDataToWorkflowInput.setComponentTag(componentTag);
        exportDataManagementPresenter.sendExportDataToWorkflowWithoutCredentials(sendDataToWorkflowInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String credentialData, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionManagerResult) {
        this.executeTransactionManagerResult = executeTransactionManagerResult;
        SendDataToWorkflowInput sendDataToWorkflowInput = (SendDataToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendDataToWorkflowInput.setComponentTag(componentTag);
        sendDataToWorkflowInput.setCredentialType(credentialType);
        sendDataToWorkflowInput.setTokenValue(credentialData);
        exportDataManagementPresenter.sendExportDataToWorkflow(sendDataToWorkflowInput);
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    /**
     * Cart, store-and-forward and edit-cart requests do nothing in this flow and never call back
     * the result receiver they are given.
     */
    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> addToCartManagerResult) {

    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date changeStatusValidOn, ResponseManagerResult<BaseTransactionOutput> addToStoreAndForwardManagerResult) {

    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> editCartManagerResult) {

    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactsList) {

    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return exportDataManagementPresenter.getHashMapForSmsToken();
    }

    /**
     * Built from the current SendDataToWorkflowInput, so it reflects whatever the request step has
     * put in the input at the time of the call.
     */
    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        SendDataToWorkflowInput sendDataToWorkflowInput = (SendDataToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        return exportDataManagementPresenter.buildHashMapForTransactionAuthentication(sendDataToWorkflowInput);
    }

    @Override
    public void onGetAuditTypesSuccess(AuditDataTypesOutput result) {
        if (getXMLAuditDataTypesManagerResult != null) {
            getXMLAuditDataTypesManagerResult.onInterfaceResultSuccess(result.getAuditDataTypeList());
        }
    }

    @Override
    public void onGetAuditTypesFailed(String error, ErrorObj errorObj) {
        if (getXMLAuditDataTypesManagerResult != null) {
            getXMLAuditDataTypesManagerResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onSendDataToWorkflowSuccess(BaseTransactionOutput result) {
        setTransactionOutput(result);
        if (executeTransactionManagerResult != null) {
            executeTransactionManagerResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onSendDataToWorkflowFailed(String error, ErrorObj errorObj) {
        if (executeTransactionManagerResult != null) {
            executeTransactionManagerResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput result) {
        if (getAllAuditDataFilesManagerResult != null) {
            getAllAuditDataFilesManagerResult.onInterfaceResultSuccess(result.getAuditDataFilesList());
        }
    }

    @Override
    public void onGetAllAuditDataFilesFailed(String error, ErrorObj errorObj) {
        if (getAllAuditDataFilesManagerResult != null) {
            getAllAuditDataFilesManagerResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onGetAuditDataFileSuccess(AuditDataFile result) {
        if (downloadFileManagerResult != null) {
            downloadFileManagerResult.onInterfaceResultSuccess(result.getFileContent());
        }
    }

    @Override
    public void onGetAuditDataFileFailed(String error, ErrorObj errorObj) {
        if (downloadFileManagerResult != null) {
            downloadFileManagerResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    public void gotoEmptyListFragment() {
        // The guard makes a repeat call keep the empty page already at 0, so no page is added
        // twice.
        if (pages.get(0).equals(ExportDataFilesListFragment.class)) {
            // Removing and then inserting at 0 keeps the list at five pages, so the request step
            // stays at index 1 and the base steps stay at 2 to 4.
            pages.remove(0);
            pages.add(0, ExportDataEmptyFilesListFragment.class);
        }
        // Always shows index 0, whether it was just swapped or was already the empty page.
        goToFirstPage();
    }

    public void startTransaction() {
        // Moves from whichever page is at index 0, list or empty, to
        // ExportDataRequestStep1Fragment.
        nextPage();
    }

    public void getAllAuditDataFiles(ResponseManagerResult<List<AuditDataFile>> getAllAuditDataFilesManagerResult) {
        this.getAllAuditDataFilesManagerResult = getAllAuditDataFilesManagerResult;
        // The answer comes back through onGetAllAuditDataFilesSuccess/Failed to the receiver
        // stored on the line above.
        exportDataManagementPresenter.getAllAuditDataFiles(new BaseInput(COMPONENT_TAG, null, null));
    }

    public void getXMLAuditDataTypes(ResponseManagerResult<List<AuditDataType>> getAuditDataTypesManagerResult) {
        this.getXMLAuditDataTypesManagerResult = getAuditDataTypesManagerResult;
        // The answer comes back through onGetAuditTypesSuccess/Failed.
        exportDataManagementPresenter.getAuditDataTypes(new BaseInput(COMPONENT_TAG, null, null));
    }

    public void downloadFile(ResponseManagerResult<String> downloadFileManagerResult, Integer fileId) {
        this.downloadFileManagerResult = downloadFileManagerResult;
        // The file id is the only request-specific value. The answer comes back through
        // onGetAuditDataFileSuccess/Failed, which passes on just the file content.
        GetAuditDataFilesInput getAuditDataFilesInput = new GetAuditDataFilesInput(COMPONENT_TAG, null, fileId);
        exportDataManagementPresenter.getAuditDataFile(getAuditDataFilesInput);
    }
}
