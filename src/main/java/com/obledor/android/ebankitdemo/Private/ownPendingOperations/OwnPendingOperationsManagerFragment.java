/*
 * Coordinates the two-step own-pending-operations workflow and relays its network calls. Step
 * fragments call request methods such as getPendingOperations or cancelOperation. Each one stores
 * the caller's ResponseManagerResult in a field for that kind of request and then asks
 * pendingOperationsPresenter to run the call. The presenter answers through the
 * PendingOperationsManagementView callbacks, which forward the answer to the stored listener. The
 * fragment also holds state the steps share: the selected operation and its details, the selected
 * position, the tab layout, the toolbar filter target and the view that shows loading.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Serves both as the page controller for the steps in getPages and as the presenter's view. It
 * keeps one listener slot per request kind. If a second request of the same kind is made before
 * the first returns, it replaces the listener, and both answers reach the newer one.
 */
public class OwnPendingOperationsManagerFragment extends BaseWorkflowControllerFragment implements PendingOperationsManagementView {

    /**
     * The step currently on screen, which loading calls and back handling depend on; it stays null
     * until a step registers itself through setBaseView.
     */
    protected BaseView baseView;

    /**
     * Target of the toolbar search action; the first step registers itself here when its view is
     * created.
     */
    private ToolbarFilterInterface toolbarFilterInterface;

    private OperationAuthorizeDetailOutput selectedOperationResult;

    private Operation selectedOperation;

    private Integer selectedPosition;

    private TabLayout tabLayout;

    private TransactionWorkflowObject transactionWorkflowObject;

    /**
     * Moxy's presenter binder assigns this field directly from the same package, so it cannot be
     * made private.
     */
    @InjectPresenter
    PendingOperationsManagementPresenter pendingOperationsPresenter;
    /**
     * Listener slots are filled by the matching request methods and read by the view callbacks;
     * each callback does nothing while its slot is still null.
     */
    private ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsResult;
    private ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult;
    private ResponseManagerResult<ObjectUtils.Null> cancelOperationResult;
    private ResponseManagerResult<CountOutput> countOperationsResult;
    /**
     * Status id lists are filled lazily by their getters and reused for later requests.
     */
    private final List<Integer> defaultThirdPartyStatusIds = new ArrayList<>();
    private final List<Integer> defaultNotExecutedStatusIds = new ArrayList<>();

    @Override
    public boolean onBackPressed() {
        // On the second step, Back moves to the previous page and reports the event as handled; on
        // any other step the superclass decides.
        if (this.baseView instanceof OwnPendingOperationsStep2Fragment) {
            previousPage();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // List order is the page order, with Step1 at index 0 and Step2 at index 1.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(OwnPendingOperationsStep1Fragment.class);
        pages.add(OwnPendingOperationsStep2Fragment.class);
        return pages;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Reads from the selected operation, so an operation must be selected first or this throws a
     * NullPointerException.
     */
    public int getTransactionId() {
        return getSelectedOperation().getTransactionId();
    }

    public TransactionWorkflowObject getTransactionWorkflowObject() {
        return transactionWorkflowObject;
    }

    public void setTransactionWorkflowObject(TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
    }

    @Override
    public void showLoading() {
        // Loading calls are dropped until a step has set baseView.
        if (baseView != null)
            baseView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (baseView != null)
            baseView.hideLoading();
    }

    @Override
    protected void handleSearchSelect() {
        // The toolbar search action opens the filter of whichever component registered as the
        // filter target; nothing happens before one registers.
        if (toolbarFilterInterface != null)
            toolbarFilterInterface.openFilter();
    }

    public OperationAuthorizeDetailOutput getSelectedOperationResult() {
        return selectedOperationResult;
    }

    public void setSelectedOperationDetails(OperationAuthorizeDetailOutput selectedOperationResult) {
        this.selectedOperationResult = selectedOperationResult;
    }

    public Operation getSelectedOperation() {
        return selectedOperation;
    }

    public void setSelectedOperation(Operation selectedOperation) {
        this.selectedOperation = selectedOperation;
    }

    public void getPendingOperations(GetOperationsInput input, ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsResult) {
        // The listener is stored before the presenter call so that the success or failure callback
        // finds it.
        this.pendingOperationsResult = pendingOperationsResult;
        pendingOperationsPresenter.getPendingOperations(input);
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput result) {
        if (pendingOperationsResult != null)
            pendingOperationsResult.onInterfaceResultSuccess(result);
    }

    @Override
    public void onGetPendingOperationsFailed(String errorMessage, ErrorObj error) {
        if (pendingOperationsResult != null)
            pendingOperationsResult.onInterfaceResultFailed(errorMessage, error);
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput input, ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult) {
        this.operationAuthorizeDetailsResult = operationAuthorizeDetailsResult;
        pendingOperationsPresenter.getOperationAuthorizeDetails(input);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput result) {
        if (operationAuthorizeDetailsResult != null)
            operationAuthorizeDetailsResult.onInterfaceResultSuccess(result);
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj error) {
        if (operationAuthorizeDetailsResult != null)
            operationAuthorizeDetailsResult.onInterfaceResultFailed(errorMessage, error);
    }

    public void cancelOperation(CancelOperationInput input, ResponseManagerResult<ObjectUtils.Null> cancelOperationResult) {
        this.cancelOperationResult = cancelOperationResult;
        pendingOperationsPresenter.cancelOperation(input);
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric result) {
        // The response body is dropped; the listener only learns that the cancel succeeded, which
        // matches its ObjectUtils.Null type.
        if (cancelOperationResult != null)
            cancelOperationResult.onInterfaceResultSuccess(null);
    }

    @Override
    public void onCancelOperationFailed(String errorMessage, ErrorObj error) {
        if (cancelOperationResult != null)
            cancelOperationResult.onInterfaceResultFailed(errorMessage, error);
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput output) {

    }

    @Override
    public void onExecuteAuthorizationFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput output) {
        if (countOperationsResult != null)
            countOperationsResult.onInterfaceResultSuccess(output);
    }

    @Override
    public void onGetPendingOperationsCountFailed(String s, ErrorObj errorObj) {
        if (countOperationsResult != null)
            countOperationsResult.onInterfaceResultFailed(s, errorObj);
    }

    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput output) {

    }

    @Override
    public void onApproveOperationsBulkFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput output) {

    }

    @Override
    public void onCancelOperationsBulkFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput output) {

    }

    @Override
    public void onGetPendingTransactionTypesFailed(String s, ErrorObj errorObj) {

    }

    public boolean isThirdPartyAuthorization() {
        // The presenter decides from the selected operation whether it is a third-party
        // authorization.
        return pendingOperationsPresenter.isThirdPartyAuthorizations(getSelectedOperation());
    }

    public void reuseOperation() {
        // Looks up the page tag for the selected operation's transaction id through the
        // application page manager, then navigates there with the operation wrapped in PageData.
        goToPage(getApplicationPageManager().getApplicationPageTagFromTransactionId(getTransactionId()), null, null, new PageData(getSelectedOperation()));
    }

    public void cancelOperation(Integer position, ResponseManagerResult<ObjectUtils.Null> cancelOperationResult) {
        // Without a selected operation no alert is shown and the listener is never called.
        if (selectedOperation != null) {
            // The confirm button sends a cancel request built from the given position and the
            // operation id. getSelectedOperation is read when the button is pressed, so the id
            // belongs to the operation selected at that moment.
            EbkAlertButtonClickInterface cancelOperationAlertListener = () -> cancelOperation(new CancelOperationInput(position, null, getSelectedOperation().getOperationId(), null), cancelOperationResult);
            // Keeping the operation only hides the loading indicator; no request is made.
            EbkAlertButtonClickInterface keepOperationAlertListener = this::hideLoading;

            showAlertWithTwoButtons(getResources().getString(R.string.pendingOperations_cancelOperationTitle),
                    getResources().getString(R.string.pendingOperations_declineOperationMessage),
                    new EbkAlertButtonObject(getResources().getString(R.string.pendingOperations_cancelOperationButtonMessage), cancelOperationAlertListener),
                    new EbkAlertButtonObject(getResources().getString(R.string.pendingOperations_keepOperationButtonMessage), keepOperationAlertListener),
                    EbkAlertView.AlertType.OTHER.id(), false);
        }
    }

    public void countNewPendingOperations(GetOperationsInput input, ResponseManagerResult<CountOutput> countOperationsResult) {
        // Uses the same listener-slot pattern; the answer arrives through
        // onGetPendingOperationsCountSuccess or onGetPendingOperationsCountFailed.
        this.countOperationsResult = countOperationsResult;
        pendingOperationsPresenter.getPendingOperationsCount(input);
    }

    public ToolbarFilterInterface getToolbarFilterInterface() {
        return toolbarFilterInterface;
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    public void showTopSuccessMessage(String message) {
        showDialogTopSuccessMessage(message);
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Adds the pending status id on first use. The same list instance is returned each time, and
     * it is refilled only if a caller has emptied it.
     */
    public List<Integer> getDefaultThirdPartyStatusIds() {
        if (defaultThirdPartyStatusIds.isEmpty())
            defaultThirdPartyStatusIds.add(Operation.OperationStatusType.PendingStatusType.id());
        return defaultThirdPartyStatusIds;
    }

    public List<Integer> getDefaultNotExecutedStatusIds() {
        // The not-executed default is made of three status ids: pending-not-executed, expired and
        // cancelled.
        if (defaultNotExecutedStatusIds.isEmpty()) {
            defaultNotExecutedStatusIds.add(Operation.OperationStatusType.PendingNotExecuted.id());
            defaultNotExecutedStatusIds.add(Operation.OperationStatusType.ExpiredStatusType.id());
            defaultNotExecutedStatusIds.add(Operation.OperationStatusType.CancelledStatusType.id());
        }
        return defaultNotExecutedStatusIds;
    }
}
