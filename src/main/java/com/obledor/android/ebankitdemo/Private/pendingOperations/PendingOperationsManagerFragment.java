/*
 * Coordinates the pending-operations authorization workflow across four pages: a list, a detail
 * step, and the shared credential and result steps. Child pages call request methods such as
 * getPendingOperations, cancelOperation or executeTransactionWithCredentials. Each request stores
 * the caller's callback in a per-request field and forwards the work to the presenter. The
 * presenter answers through the matching on...Success or on...Failed view method, which hands the
 * result to the stored callback. Each request kind keeps only its latest callback, so a newer
 * request of the same kind replaces the earlier listener. The selected operation, its details and
 * the OperationInput held by the workflow presenter must be set before executing or cancelling.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.ObjectUtils;

public class PendingOperationsManagerFragment extends BaseTransactionManagerFragment implements PendingOperationsManagementView {

    /**
     * Must be set through setSelectedOperation before getTransactionId is called, because that
     * method dereferences it without a null check.
     */
    private Operation selectedOperation;
    /**
     * May be null. getHashMapForSmsToken then passes null instead of the operation detail.
     */
    private OperationAuthorizeDetailOutput selectedOperationResult;
    private ToolbarFilterInterface toolbarFilterInterface;
    /**
     * Assigned by the generated presenter binder, which writes this field directly. That is why it
     * is package-private.
     */
    @InjectPresenter
    PendingOperationsManagementPresenter presenterPendingOperations;

    /**
     * One callback slot per request kind. executeTransactionResult is shared by store-and-forward
     * and both execute methods, so onExecuteAuthorization* always reaches whichever of those was
     * called last.
     */
    private ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsListResult;
    private ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult;
    private ResponseManagerResult<CountOutput> countOperationsResult;
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    private ResponseManagerResult<ObjectUtils.Null> cancelOperationResult;

    public PendingOperationsManagerFragment() {
    }


    @Override
    public String getTransactionTag() {
        return "pendingOperationAuthorization";
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The order is relied on elsewhere. goToAuthorizationPage takes index 2 as the credential
        // step, BaseTransactionStep3Fragment.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(PendingOperationsStep1Fragment.class);
        pages.add(PendingOperationsStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    /**
     * Does nothing and never invokes result; editCart behaves the same.
     */
    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> result) {
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date date, ResponseManagerResult<BaseTransactionOutput> result) {
        // The input is the OperationInput stored by setOperation. If setOperation has not run, the
        // cast or the following setters fail.
        executeTransactionResult = result;

        OperationInput transactionInput = (OperationInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setStoreAndForwardDate(date);

        // Clears the inherited cart flag so the workflow treats this as a non-cart transaction.
        isAddOrEditCartTransaction = false;
        presenterPendingOperations.addToStoreAndForward(transactionInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // When the operation details have been loaded, their detail list is passed to build the
        // SMS token parameters. Otherwise null is sent in its place.
        if (selectedOperationResult != null) {
            return presenterPendingOperations.getHashMapForSmsToken(getTransactionId(), selectedOperationResult.getOperationDetail(), null);
        } else {
            return presenterPendingOperations.getHashMapForSmsToken(getTransactionId(), null, null);
        }
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Parameters come from the workflow object's detail list rather than from the selected
        // operation.
        return presenterPendingOperations.buildParametersList(getTransactionWorkflowObject().getDetailsList());
    }

    @Override
    public int getTransactionId() {
        return selectedOperation.getTransactionId();
    }

    @Override
    protected void handleSearchSelect() {
        // The filter opens only if a page has registered a ToolbarFilterInterface; otherwise the
        // search action is ignored.
        if (toolbarFilterInterface != null) {
            toolbarFilterInterface.openFilter();
        }
    }


    public OperationAuthorizeDetailOutput getSelectedOperationResult() {
        return selectedOperationResult;
    }

    public void setSelectedOperationDetails(OperationAuthorizeDetailOutput operationResult) {
        this.selectedOperationResult = operationResult;
    }

    public void setOperation(String packageId, int transactionId, boolean canAuthorize, String operationType) {
        // Builds the input from the operation's identifiers with a null trailing argument and
        // stores it in the workflow presenter. The execute, store-and-forward and cancel paths
        // later read it back from there.
        OperationInput operationInput = new OperationInput(packageId, transactionId, canAuthorize, operationType, null);
        getTransactionWorkflowPresenter().setTransactionInput(operationInput);
    }

    public Operation getSelectedOperation() {
        return selectedOperation;
    }

    public void setSelectedOperation(Operation operation) {
        this.selectedOperation = operation;
    }

    public ToolbarFilterInterface getToolbarFilterInterface() {
        return toolbarFilterInterface;
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    public void getPendingOperations(GetOperationsInput getOperationsInput, ResponseManagerResult<GetPendingOperationsOutput> result) {
        // Stores the callback before calling the presenter. The answer arrives through
        // onGetPendingOperationsSuccess or onGetPendingOperationsFailed, which look up this field.
        pendingOperationsListResult = result;
        presenterPendingOperations.getPendingOperations(getOperationsInput);
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput output) {
        // The null guard drops a presenter response that arrives when no list request has
        // registered a callback.
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput, ResponseManagerResult<OperationAuthorizeDetailOutput> result) {
        // Callback for the details request, answered through onGetOperationAuthorizeDetailSuccess
        // or onGetOperationAuthorizeDetailFailed.
        operationAuthorizeDetailsResult = result;
        presenterPendingOperations.getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput output) {
        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {

        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> operationDetails) {
    }

    /**
     * Pushes page index 2 and creates a new credential-step fragment from the page list. It hands
     * that fragment the execute callback and copies this page's data into it. It then hides the
     * current top fragment and adds the new one.
     */
    public void goToAuthorizationPage(ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        hideKeyboard();
        pageIndex.add(2);
        try {
            BaseTransactionStep3Fragment authorizationFragment = (BaseTransactionStep3Fragment) pages.get(2).newInstance();
            authorizationFragment.setExecuteCredentialsManagerResult(executeTransactionResult);
            authorizationFragment.getApplicationPage().setPageData(applicationPage.getPageData());

            fragments.add(authorizationFragment);
        } catch (InstantiationException e) {
            // After an InstantiationException, execution continues to the fragment transactions
            // below. Any other exception, such as a ClassCastException, returns before them.
            e.printStackTrace();
        } catch (Exception e) {
            return;
        }


        // Hides the second-to-last fragment, the page being left, then adds the newest one into
        // the container. Both steps index from the end of the list, so it must hold at least two
        // fragments.
        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1)).commit();
    }

    public void cancelOperationAction(Integer componentTag, Operation operation, boolean canAuthorize, ResponseManagerResult<ObjectUtils.Null> result) {
        // Shows the loading indicator first. It then rebuilds the transaction input from the given
        // operation with a null operation type, so the cancel input reads its operation id from
        // that fresh input.
        showLoading();

        setOperation(operation.getOperationId(), operation.getTransactionId(), canAuthorize, null);
        CancelOperationInput cInput = new CancelOperationInput(componentTag, null, getTransactionWorkflowPresenter().getTransactionInput().getOperationId(), null);
        cancelOperation(cInput, result);
    }

    public void cancelOperation(CancelOperationInput cInput, ResponseManagerResult<ObjectUtils.Null> result) {
        cancelOperationResult = result;
        presenterPendingOperations.cancelOperation(cInput);
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric output) {
        if (cancelOperationResult != null) {
            // The cancel response carries no payload for the caller, so null is passed as the
            // ObjectUtils.Null result.
            cancelOperationResult.onInterfaceResultSuccess(null);
        }
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        if (cancelOperationResult != null) {
            cancelOperationResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput output) {
        // The authorization output is handed over as a BaseTransactionOutput to whichever execute
        // or store-and-forward call set the callback last.
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> result) {
        // Only the component tag is added to the stored input. No credential fields are set before
        // the presenter executes the authorization.
        executeTransactionResult = result;

        OperationInput transactionInput = (OperationInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);

        presenterPendingOperations.executeAuthorizationWithoutCredentials(transactionInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String credentialAnswer, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> result) {
        executeTransactionResult = result;

        OperationInput transactionInput = (OperationInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        // The credential type and the user's answer, passed as the token value, are written onto
        // the stored input before execution.
        transactionInput.setCredentialType(credentialType);
        transactionInput.setTokenValue(credentialAnswer);

        presenterPendingOperations.executeAuthorization(transactionInput);
    }


    public void countNewPendingOperations(GetOperationsInput getOperationsInput, ResponseManagerResult<CountOutput> result) {
        // Callback for the count request, answered through onGetPendingOperationsCountSuccess or
        // onGetPendingOperationsCountFailed.
        countOperationsResult = result;
        presenterPendingOperations.getPendingOperationsCount(getOperationsInput);
    }

    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput output) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultFailed(message, errorObj);
        }
    }


    /**
     * Transaction-type and bulk approve/cancel results are ignored here. This fragment issues no
     * request whose callback would need them.
     */
    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput output) {

    }

    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput output) {

    }

    @Override
    public void onApproveOperationsBulkFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput output) {

    }

    @Override
    public void onCancelOperationsBulkFailed(String message, ErrorObj errorObj) {

    }
}
