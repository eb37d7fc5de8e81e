/*
 * Runs a four-page transaction flow over pending operations, for either one operation at a time or
 * a selected group handled in bulk. Child pages call its public methods to list, count, inspect,
 * cancel and approve operations. Each method stores the caller's ResponseManagerResult in a field,
 * then calls PendingOperationsManagementPresenter, whose view callbacks forward the answer to that
 * stored listener; a second request of the same kind therefore replaces the earlier listener. A
 * non-null operationToExecute marks single-operation mode, which changes the transaction id and
 * SMS data used. The selected operations, their UUIDs, the reason text and the selected tab live
 * here and are shared by the pages.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextPopUpView.EbkEditTextPopUpView;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.text.InputFilter;
import android.text.TextUtils;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;

public class BulkOperationManagerFragment extends BaseTransactionManagerFragment implements PendingOperationsManagementView {

    /**
     * Key in the page data's otherData map for the tab position. callPendingOperationDetails
     * writes it and getSelectedTabPosition reads it back.
     */
    public static final String SELECTED_TAB = "selectedTab";
    /**
     * Key in otherData for a Boolean read by getIsBulk; a missing entry counts as false.
     */
    public static final String IS_BULK = "isBulk";
    /**
     * Set while a single operation's details or authorization are in progress. It is cleared by
     * going back from the details page and by getPendingOperations, which returns the fragment to
     * bulk mode.
     */
    private PendingOperationToExecute operationToExecute = null;
    /**
     * Tab 0 also sets the boolean argument of the store-and-forward OperationInput to true.
     */
    private int selectedTabPosition = 0;
    private List<Operation> selectedOperations;
    /**
     * Derived from selectedOperations by setSelectedOperations, and null until that runs. It is
     * sent as the operation list in bulk approve and bulk cancel inputs.
     */
    private List<UUID> selectedOperationsUUID;
    /**
     * Filled by setReason or executeOperationByDetails, and sent with bulk approve, bulk cancel
     * and store-and-forward requests.
     */
    private String reason;
    /**
     * Each listener below is replaced by the next request of its kind and read by the matching
     * presenter callback. Callbacks skip the listener when it is still null.
     */
    private ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsListResult;
    private ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult;
    private ResponseManagerResult<BaseTransactionOutput> executeAuthorizationResult;
    private ResponseManagerResult<ObjectUtils.Null> cancelOperationResult;
    private ResponseManagerResult<CountOutput> countOperationsResult;
    private ResponseManagerResult<BaseTransactionOutput> approveBulkTransactionResult;
    private ResponseManagerResult<GenericTransactionOutput> cancelBulkTransactionResult;
    private PendingOperationsFilterFragment.FilteredValues filteredValues;

    private TabLayout tabLayout;

    private ToolbarFilterInterface toolbarFilterInterface;

    /**
     * Bound by Moxy through the presenter binder, which assigns a new
     * PendingOperationsManagementPresenter to this field.
     */
    @InjectPresenter
    PendingOperationsManagementPresenter presenterPendingOperations;

    /**
     * From the details page, back returns to the first page instead of leaving the flow. It also
     * drops operationToExecute so later approvals use the bulk path.
     */
    @Override
    public boolean onBackPressed() {
        if (baseView instanceof BulkOperationDetailsFragment) {
            goToFirstPage();
            operationToExecute = null;
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pageList = new ArrayList<>();
        pageList.add(BulkOperationStep1Fragment.class);
        pageList.add(BulkOperationStep2Fragment.class);
        pageList.add(BaseTransactionStep3Fragment.class);
        pageList.add(BaseTransactionStep4Fragment.class);
        return pageList;
    }


    @Override
    public int getTransactionId() {
        if (operationToExecute != null && operationToExecute.operation != null) {
            return operationToExecute.operation.getTransactionId();
        }
        return PendingOperationsManagementPresenter.BULK_APPROVAL_TRANSACTION_ID;
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> addOrEditCartManagerResult) {

    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> addOrEditCartManagerResult) {

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        this.approveBulkTransactionResult = responseManagerResult;
        setTransactionWorkflowObject(transactionWorkflowObject);
        ManageBulkInput input = new ManageBulkInput(componentTag, null, null, null, null,
                null, null, null, null, null, selectedOperationsUUID, reason);
        presenterPendingOperations.approveOperationsBulkWithoutCredentials(input);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String credentialValue, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        this.approveBulkTransactionResult = responseManagerResult;
        setTransactionWorkflowObject(workflowObject);
        ManageBulkInput input = new ManageBulkInput(componentTag, null, null, credentialType, credentialValue,
                null, null, null, null, null, selectedOperationsUUID, reason);
        presenterPendingOperations.approveOperationsBulk(input);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject workflowObject, Date storeAndForwardDate, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        this.executeAuthorizationResult = responseManagerResult;

        Operation operation = operationToExecute.operation;
        // The boolean argument is true only when tab 0 is selected. For example,
        // selectedTabPosition 1 gives false.
        OperationInput operationInput = new OperationInput(operation.getOperationId(), operation.getTransactionId(), (selectedTabPosition == 0), reason, null);
        operationInput.setComponentTag(componentTag);
        operationInput.setStoreAndForwardDate(storeAndForwardDate);
        // Clears the inherited isAddOrEditCartTransaction flag before sending the request.
        isAddOrEditCartTransaction = false;
        presenterPendingOperations.addToStoreAndForward(operationInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // In single-operation mode the SMS data is built from the operation's transaction id and
        // its loaded detail. Otherwise it comes from the bulk input held by the workflow
        // presenter.
        if (operationToExecute != null) {
            return presenterPendingOperations.getHashMapForSmsToken(getTransactionId(), operationToExecute.operationDetail, null);
        } else {
            // The cast requires the workflow presenter's transaction input to be a
            // ManageBulkInput, as it is after a bulk approval.
            return presenterPendingOperations.buildApproveOperationsBulkSMSHashMap((ManageBulkInput)
                    getTransactionWorkflowPresenter().getTransactionInput());
        }
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Needs the same ManageBulkInput transaction input as the bulk SMS branch above.
        return presenterPendingOperations.buildHashMapForApproveOperationsBulkTransactionAuthentication((ManageBulkInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Offers three share actions: PDF, email and system share. All of them target the
        // operation id from the current transaction output.
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcutsList = new ArrayList<>();
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        shortcutsList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        // Requires a transaction output to be set already, which the success callbacks do through
        // setTransactionOutput.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                shortcutsList, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId, null, null, emailOperationObject, null, null, null);
        return FloatingActionShortcutsManager.newInstance(args);
    }

    @Override
    protected void handleSearchSelect() {
        // Opens the filter only if a page has registered a ToolbarFilterInterface through
        // setToolbarFilterInterface.
        if (toolbarFilterInterface != null) {
            toolbarFilterInterface.openFilter();
        }
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput getPendingOperationsOutput) {
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultSuccess(getPendingOperationsOutput);
        }
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultSuccess(operationAuthorizeDetailOutput);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric responseGeneric) {
        if (cancelOperationResult != null) {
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
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput) {
        if (executeAuthorizationResult != null) {
            setTransactionOutput(executeAuthorizationOutput);
            executeAuthorizationResult.onInterfaceResultSuccess(executeAuthorizationOutput);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        if (executeAuthorizationResult != null) {
            executeAuthorizationResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput countOutput) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultSuccess(countOutput);
        }
    }

    @Override
    public void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {
        setTransactionOutput(genericTransactionOutput);
        if (approveBulkTransactionResult != null) {
            approveBulkTransactionResult.onInterfaceResultSuccess(genericTransactionOutput);
        }
    }

    @Override
    public void onApproveOperationsBulkFailed(String message, ErrorObj errorObj) {
        if (approveBulkTransactionResult != null) {
            approveBulkTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput genericTransactionOutput) {
        if (cancelBulkTransactionResult != null) {
            cancelBulkTransactionResult.onInterfaceResultSuccess(genericTransactionOutput);
        }
    }

    @Override
    public void onCancelOperationsBulkFailed(String message, ErrorObj errorObj) {
        if (cancelBulkTransactionResult != null) {
            cancelBulkTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public void setOperationToExecute(PendingOperationToExecute operationToExecute) {
        this.operationToExecute = operationToExecute;
    }

    /**
     * Returns the field as it stands, without consulting the page data.
     */
    public int getVisibleTab() {
        return selectedTabPosition;
    }

    /**
     * Restores the tab saved in page data, overwriting the field, and the stored value must be an
     * Integer for the int cast. For example, otherData holding selectedTab=1 makes this return 1.
     * Without that entry the current field is returned, which starts at 0.
     */
    public int getSelectedTabPosition() {
        if (applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null && applicationPage.getPageData().getOtherData().get(SELECTED_TAB) != null) {
            selectedTabPosition = (int) applicationPage.getPageData().getOtherData().get(SELECTED_TAB);
        }
        return selectedTabPosition;
    }

    public void setSelectedTabPosition(int selectedTabPosition) {
        this.selectedTabPosition = selectedTabPosition;
    }

    public ToolbarFilterInterface getToolbarFilterInterface() {
        return toolbarFilterInterface;
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    /**
     * Clears operationToExecute first, so a list reload always leaves single-operation mode.
     */
    public void getPendingOperations(GetOperationsInput getOperationsInput, ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsResult) {
        operationToExecute = null;
        pendingOperationsListResult = getPendingOperationsResult;
        presenterPendingOperations.getPendingOperations(getOperationsInput);
    }

    public void countNewNotExecutedOperations(Integer componentTag, ResponseManagerResult<CountOutput> countOperationsResult) {
        // Counts only operations whose status is one of the not-executed ids. The result arrives
        // through onGetPendingOperationsCount callbacks.
        GetOperationsInput getOperationsInput = new GetOperationsInput(componentTag, null, false, null, 1,
                null, null, getNotExecutedOperationStatusIds());
        this.countOperationsResult = countOperationsResult;
        presenterPendingOperations.getPendingOperationsCount(getOperationsInput);
    }

    /**
     * Variant used by callPendingOperationDetails, where the caller supplies the handling.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput, ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailOutputResponseManagerResult) {
        operationAuthorizeDetailsResult = operationAuthorizeDetailOutputResponseManagerResult;
        presenterPendingOperations.getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
    }

    /**
     * Variant with built-in handling. Success opens the generic details dialog, and failure shows
     * an error alert. Retry calls this method again, which installs a fresh listener and repeats
     * the request.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        operationAuthorizeDetailsResult = new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {

                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(operationAuthorizeDetailOutput, getResources().getString(R.string.pending_operations_details_title), null, false, false, this.getClass());
                showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                EbkAlertButtonClickInterface retryOnClickListener = () -> getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
                EbkAlertButtonClickInterface backOnClickListener = () -> {
                };
                showAlertWithTwoButtons(null, error, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryOnClickListener),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_back), backOnClickListener),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
        presenterPendingOperations.getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
    }

    /**
     * Opens a reason pop-up before cancelling. Operations the user can authorize get the decline
     * title and button; others get the cancel wording. Confirming sends the typed reason with the
     * operation id, and the listener is stored here and again in cancelOperation.
     */
    public void cancelOperationAction(Integer componentTag, Operation operation, ResponseManagerResult<ObjectUtils.Null> cancelOperationResult) {
        this.cancelOperationResult = cancelOperationResult;
        String title;
        String message;
        if (operation.getCanAuthorize()) {
            title = getResources().getString(R.string.pendingOperations_declineOperationTitle);
            message = getResources().getString(R.string.pendingOperations_declineOperationButtonMessage);
        } else {
            title = getResources().getString(R.string.pendingOperations_cancelOperationTitle);
            message = getResources().getString(R.string.pendingOperations_cancelOperationButtonMessage);
        }
        EbkEditTextPopUpView popUp = EbkEditTextPopUpView.createCustomEditTextPopUp(EbkEditText.InputTypes.anyString,
                title, getResources().getString(R.string.pendingOperations_declineOperationMessage),
                getResources().getString(R.string.pendingOperations_reason),
                null,
                message,
                getResources().getString(R.string.pendingOperations_keepOperationButtonMessage),
                new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {

                    @Override
                    public void onConfirm(String result) {
                        CancelOperationInput cancelOperationInput = new CancelOperationInput(componentTag, null, operation.getOperationId(), result);
                        cancelOperation(cancelOperationInput, cancelOperationResult);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // Limits the typed reason to 250 characters.
        InputFilter[] inputFilterArray = new InputFilter[1];
        inputFilterArray[0] = new InputFilter.LengthFilter(250);
        popUp.setFilters(inputFilterArray);
        popUp.show(getChildFragmentManager(), EbkEditTextPopUpView.TAG);
    }

    /**
     * Uses the UUIDs and reason already held by the fragment, so setSelectedOperations and
     * setReason must run first for the request to name the intended operations.
     */
    public void cancelBulkOperation(Integer componentTag, ResponseManagerResult<GenericTransactionOutput> cancelBulkTransactionResult) {
        this.cancelBulkTransactionResult = cancelBulkTransactionResult;
        ManageBulkInput input = new ManageBulkInput(componentTag, null, selectedOperationsUUID, reason);
        presenterPendingOperations.cancelOperationsBulk(input);
    }

    /**
     * Filter for operations still pending: a single status id.
     */
    public List<Integer> getPendingOperationStatusIds() {
        List<Integer> statusList = new ArrayList<>();
        statusList.add(Operation.OperationStatusType.PendingStatusType.id());
        return statusList;
    }

    /**
     * Filter for operations that did not run: expired, cancelled and pending-not-executed.
     */
    public List<Integer> getNotExecutedOperationStatusIds() {
        List<Integer> statusList = new ArrayList<>();
        statusList.add(Operation.OperationStatusType.ExpiredStatusType.id());
        statusList.add(Operation.OperationStatusType.CancelledStatusType.id());
        statusList.add(Operation.OperationStatusType.PendingNotExecuted.id());
        return statusList;
    }

    /**
     * Turns contact detail values into label/value rows. Entries are kept only when the
     * description and the value are both non-empty and the entry is customer-visible. For example,
     * three entries where one has an empty value and one is hidden from the customer yield a
     * one-row list.
     */
    public ArrayList<Object> generateDetailsList(OperationDetail operationDetail) {

        ArrayList<Object> result = new ArrayList<>();

        for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
            if (!TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription())
                    && !TextUtils.isEmpty(contactDetailValue.getLabelValue())
                    && contactDetailValue.getCustomerVisible()) {
                ObjectDetailValue objectDetailValue = new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(), contactDetailValue.getLabelValue());
                result.add(objectDetailValue);
            }
        }

        return result;
    }

    public List<Operation> getSelectedOperations() {
        return selectedOperations;
    }

    /**
     * Also rebuilds selectedOperationsUUID. The list must not be null, because the rebuild
     * iterates over it.
     */
    public void setSelectedOperations(List<Operation> selectedOperations) {
        this.selectedOperations = selectedOperations;
        updateListOfSelectedOperationsUUID();
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Opens the details page for one operation. It saves the current tab into page data, checks
     * the transaction configuration, then loads the authorize details. On success it builds the
     * workflow object and shows BulkOperationDetailsFragment in the transaction container.
     */
    public void callPendingOperationDetails(Integer componentTag, Operation operation) {
        operationToExecute = new PendingOperationToExecute(operation);
        HashMap<String, Object> otherData = new HashMap<>();

        // Reuses the existing otherData map, so other keys such as IS_BULK survive when the tab is
        // added.
        if (applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null) {
            otherData = applicationPage.getPageData().getOtherData();
        }

        otherData.put(SELECTED_TAB, selectedTabPosition);
        if (applicationPage.getPageData() != null) {
            applicationPage.getPageData().setOtherData(otherData);
        } else {
            applicationPage.setPageData(new PageData(null, null, null, null, otherData));
        }

        getTransactionConfiguration(new ResponseManagerResult<Object>() {
            @Override
            public void onInterfaceResultSuccess(Object response) {
                // A null configuration is treated as no access: the alert's only button goes back
                // to the root page.
                if (response == null) {
                    EbkAlertButtonClickInterface alertButtonClickListener = () -> navigateToRoot();
                    showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page),
                            new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), alertButtonClickListener),
                            EbkAlertView.AlertType.ERROR.id(), true);
                } else {
                    OperationAuthorizeDetailsInput operationAuthorizeDetailsInput;
                    operationAuthorizeDetailsInput = new OperationAuthorizeDetailsInput(componentTag, null,
                            operation.getOperationId());

                    getOperationAuthorizeDetails(operationAuthorizeDetailsInput, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
                        @Override
                        public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {

                            // The workflow object carries the operation's amount as text, its
                            // currency and description, the filtered detail rows and a default
                            // icon for its transaction id.
                            TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(operation.getTransactionId(), String.valueOf(operation.getTransactionValue()), operation.getTransactionCurrency(),
                                    generateDetailsList(operationAuthorizeDetailOutput.getOperationDetail()), operation.getTransactionDescription(),
                                    FavouriteOperationsHelper.getOperationDefaultIconResId(null, operation.getTransactionId(), false, false));
                            transactionWorkflowObject.setOperationId(operation.getOperationId());
                            // Stores the loaded detail, which getHashMapForSmsToken passes to the
                            // presenter in single-operation mode.
                            operationToExecute.setOperationDetail(operationAuthorizeDetailOutput.getOperationDetail());
                            setTransactionWorkflowObject(transactionWorkflowObject);

                            // Records page index 1 in the inherited page history and adds the
                            // details fragment to the inherited fragment list before it is shown.
                            pageIndex.add(1);

                            BulkOperationDetailsFragment bulkOperationDetailsFragment = BulkOperationDetailsFragment.newInstance(operation, operationAuthorizeDetailOutput);
                            fragments.add(bulkOperationDetailsFragment);

                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.fragmentTransactionContainer, bulkOperationDetailsFragment)
                                    .commit();
                        }

                        @Override
                        public void onInterfaceResultFailed(String error, ErrorObj errorObj) {

                            // Retry reruns the whole sequence, including the configuration check;
                            // the other button returns to the root page.
                            EbkAlertButtonClickInterface alertButtonOkClickListener = () -> callPendingOperationDetails(componentTag, operation);
                            EbkAlertButtonClickInterface alertButtonCancelClickListener = () -> navigateToRoot();
                            showAlertWithTwoButtons(null,
                                    error,
                                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), alertButtonOkClickListener),
                                    new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), alertButtonCancelClickListener),
                                    EbkAlertView.AlertType.ERROR.id(), true);
                        }
                    });
                }

            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                // A configuration failure only shows a top error message; the page stays as it is.
                showDialogTopErrorMessage(error);
            }
        });
    }

    /**
     * Keeps the operation's reason for later requests. The credentialed call is used only when
     * both the credential type and the token value are non-null; otherwise the credential-free
     * call is made. Both answer through the onExecuteAuthorization callbacks.
     */
    public void executeOperationByDetails(OperationInput operationInput, ResponseManagerResult<BaseTransactionOutput> executeAuthorizationOutputResponseManagerResult) {
        reason = operationInput.getReason();
        this.executeAuthorizationResult = executeAuthorizationOutputResponseManagerResult;
        if (operationInput.getCredentialType() != null && operationInput.getTokenValue() != null) {
            presenterPendingOperations.executeAuthorization(operationInput);
        } else {
            presenterPendingOperations.executeAuthorizationWithoutCredentials(operationInput);
        }
    }

    /**
     * Pushes the step-3 credential page on top of the current page. Its credential callback builds
     * an OperationInput from the workflow object's operation and transaction ids plus bulkType,
     * then runs executeOperationByDetails with the same listener.
     */
    public void goToAuthorizationPage(ResponseManagerResult<BaseTransactionOutput> executeAuthorizationOutputResponseManagerResult, String bulkType) {

        hideKeyboard();
        pageIndex.add(2);

        try {
            BaseTransactionStep3Fragment baseTransactionStep3Fragment = (BaseTransactionStep3Fragment) pages.get(2).newInstance();

            baseTransactionStep3Fragment.setExecuteCredentialsManagerResult(executeAuthorizationOutputResponseManagerResult);
            baseTransactionStep3Fragment.setExecuteTransactionWithCredentials((componentTag, credentialType, credentialValue, workflowObject, result) -> {
                OperationInput operationInput = new OperationInput(componentTag, null, credentialType,
                        credentialValue, null, null, null, null, workflowObject.getOperationId(),
                        workflowObject.getTransactionId(), false, bulkType);
                setTransactionWorkflowObject(workflowObject);

                executeOperationByDetails(operationInput, executeAuthorizationOutputResponseManagerResult);
            });

            // Shares this flow's page data with the new page when it has an application page.
            if (baseTransactionStep3Fragment.getApplicationPage() != null) {
                baseTransactionStep3Fragment.getApplicationPage().setPageData(applicationPage.getPageData());
            }

            fragments.add(baseTransactionStep3Fragment);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            return;
        }

        // The previous page is hidden rather than replaced, so it keeps its state. For example,
        // with fragments [step1, details, step3], details is hidden and step3 is added on top.
        getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();

        getChildFragmentManager().beginTransaction()
                .add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1))
                .commit();
    }


    /**
     * Sends the cancel request; the answer reaches cancelOperationResult through the
     * onCancelOperation callbacks.
     */
    private void cancelOperation(CancelOperationInput cancelOperationInput, ResponseManagerResult<ObjectUtils.Null> cancelOperationResult) {
        this.cancelOperationResult = cancelOperationResult;
        presenterPendingOperations.cancelOperation(cancelOperationInput);
    }

    /**
     * Builds a new list on each call instead of changing the old one. UUID.fromString throws
     * IllegalArgumentException for any operation id that is not in UUID form.
     */
    private void updateListOfSelectedOperationsUUID() {
        selectedOperationsUUID = new ArrayList<>();
        for (Operation operation : selectedOperations) {
            selectedOperationsUUID.add(UUID.fromString(operation.getOperationId()));
        }
    }

    public void showTopSuccessMessage(String successMessage) {
        showDialogTopSuccessMessage(successMessage);
    }

    public PendingOperationsFilterFragment.FilteredValues getFilteredValues() {
        return filteredValues;
    }

    public void setFiltersValues(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        this.filteredValues = filteredValues;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Returns null; this flow supplies no transaction tag.
     */
    @Override
    public String getTransactionTag() {
        return null;
    }

    /**
     * Assumes the page data and its otherData map exist. A missing or null IS_BULK entry gives
     * false through BooleanUtils.isTrue.
     */
    public Boolean getIsBulk() {
        return BooleanUtils.isTrue((Boolean) applicationPage.getPageData().getOtherData().get(IS_BULK));
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput) {

    }

    @Override
    public void setTransactionInput(List<com.obledor.android.core.model.network.objects.generic.ContactDetailValue> contactDetailValues) {

    }

    /**
     * Pairs the operation chosen on the details path with its detail. The detail stays null until
     * the authorize details load, and that detail is what getHashMapForSmsToken passes on.
     */
    static class PendingOperationToExecute {
        private Operation operation;
        private OperationDetail operationDetail;

        public PendingOperationToExecute(Operation operation) {
            this.operation = operation;
        }

        public void setOperationDetail(OperationDetail operationDetail) {
            this.operationDetail = operationDetail;
        }

    }
}
