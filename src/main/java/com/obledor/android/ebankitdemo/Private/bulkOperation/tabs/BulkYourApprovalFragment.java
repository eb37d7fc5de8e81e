/*
 * Lists the pending operations the user may authorize, lets them pick some or all, and approves or
 * declines the picked ones with a typed reason. A load starts in requestInitialDataFromWebService,
 * which marks the request as initial and hands the manager fragment's filter values to the
 * inherited applyFilter. The response handler built in
 * getPendingOperationsOutputResponseManagerResult keeps only authorizable operations, picks an
 * empty state or the list, then calls generateOwnAuthorization to rebuild the adapter and wire the
 * bulk buttons. Selection, reason, filter values and the workflow object live on the shared
 * manager fragment: approve stores them and moves to the next page, while decline cancels at once
 * and reloads.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation.tabs;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.editTextPopUpView.EbkEditTextPopUpView;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.bulkOperations.BulkYourApprovalAdapter;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class BulkYourApprovalFragment extends BulkOperationTabFragment implements BulkYourApprovalAdapter.ListItemActions {

    /**
     * Derived from the class object, so every instance shares one value; it is passed with detail
     * and cancel requests to the manager fragment to mark them as coming from this tab.
     */
    private static final Integer COMPONENT_TAG = BulkYourApprovalFragment.class.hashCode();

    private RecyclerView ownAuthorizationsListView;
    private View rootView;
    private BulkYourApprovalAdapter adapter;
    private ArrayList<Operation> ownAuthorizationsList;
    private EbkButton selectAllButton;
    private EbkCheckBox selectAllCheckbox;
    private RelativeLayout bulkActionsRl;
    private EbkButton declineActionButton;
    private EbkButton approveActionButton;
    /**
     * Set to true before each load and false once a response is handled. It separates "no
     * authorizable operations at all", where the filter option is removed, from "the filter
     * matched nothing", where the filter option stays.
     */
    private Boolean isInitialRequest = true;

    public static BulkYourApprovalFragment newInstance() {
        return new BulkYourApprovalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bulk_operations_your_approval, container, false);
        ownAuthorizationsListView = rootView.findViewById(R.id.own_authorization_list);
        ownAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectAllButton = rootView.findViewById(R.id.select_all_button);
        bulkActionsRl = rootView.findViewById(R.id.bulk_actions_ll);
        selectAllCheckbox = rootView.findViewById(R.id.select_all_checkBox);
        declineActionButton = rootView.findViewById(R.id.decline_button);
        approveActionButton = rootView.findViewById(R.id.approve_button);

        // Outside bulk mode the select-all button and the approve/decline bar are hidden for good.
        // If the manager fragment is null, the views keep their layout visibility.
        if(getBulkOperationManagerFragment() != null && !getBulkOperationManagerFragment().getIsBulk()) {
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onItemSelectionChanged(boolean isSelecting) {
        // Called by the adapter whenever an item is ticked or unticked, so the header checkbox and
        // the button bar follow the per-item state.
        int selectedSize = adapter.getSelectedItems().size();

        // The listener is detached before setChecked, so the programmatic change does not fire
        // changeAll and overwrite the user's own picks. It is reattached at the end of the method.
        // For example, with 3 items all ticked the box is checked, and unticking one sends
        // isSelecting false, which unchecks it.
        selectAllCheckbox.setOnCheckedChangeListener(null);
        if(!isSelecting)
            selectAllCheckbox.setChecked(false);
        else
            selectAllCheckbox.setChecked(selectedSize == adapter.getItemCount());

        // No selection shows the select-all button; one or more selected items swap it for the
        // approve/decline bar.
        if(selectedSize == 0) {
            selectAllButton.setVisibility(View.VISIBLE);
            bulkActionsRl.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.VISIBLE);
        }

        selectAllCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> adapter.changeAll(isChecked));
    }

    /** Requests the details of the selected pending operation */
    @Override
    public void onItemClick(int position) {
        showLoading();
        // The position indexes ownAuthorizationsList, which is the same list given to the adapter,
        // so adapter positions and list indexes match.
        Operation operation = ownAuthorizationsList.get(position);
        getBulkOperationManagerFragment().callPendingOperationDetails(COMPONENT_TAG, operation);
    }

    @Override
    public void requestPendingOnPageChange() {
        requestInitialData();
    }

    public void requestInitialData() {
        requestInitialDataFromWebService(null);
    }

    @Override
    public void requestInitialDataFromWebService(List<Integer> filteredValues) {
        // The filteredValues argument is not used; the filter always comes from the manager
        // fragment. Resetting isInitialRequest makes the next response treat an empty result as
        // "nothing to approve".
        isInitialRequest = true;
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }

    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> filteredValues) {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput output) {
                List<Operation> allPendingOperations = output.getOperationList();
                ownAuthorizationsList = new ArrayList<>();
                // A null or empty server list goes to the final else branch without filtering.
                if (allPendingOperations != null && !allPendingOperations.isEmpty()) {
                    for (Operation operation : allPendingOperations) {
                        // Boolean.TRUE.equals treats a null canAuthorize as false, so such
                        // operations are dropped.
                        if (Boolean.TRUE.equals(operation.getCanAuthorize()))
                            ownAuthorizationsList.add(operation);
                    }
                    if (isInitialRequest) {
                        // On an initial load, an empty result means none of the pending operations
                        // is authorizable. For example, 5 pending operations with none
                        // authorizable give the plain empty state and no filter option.
                        if (ownAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.OwnAuthorization, null, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(ownAuthorizationsList);
                            cleanStateView();
                        }
                    } else {
                        // After a filtered load, an empty result shows the filter-specific empty
                        // state and keeps the filter option so the user can widen the filter.
                        if (ownAuthorizationsList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(ownAuthorizationsList);
                            cleanStateView();
                        }
                    }
                } else {
                    if (isInitialRequest) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.OwnAuthorization, null, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                }
                // Runs in every success branch, including empty ones, so the adapter is always
                // rebuilt from the new list and the loading indicator is hidden.
                generateOwnAuthorization();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                // Retry goes through requestInitialData, so isInitialRequest is reset and the
                // response is judged as a fresh load.
                EbkAlertButtonClickInterface alertButtonClickInterfaceTryAgain = () -> {
                    requestInitialData();
                };
                EbkAlertButtonClickInterface alertButtonClickInterfaceGoBack = () -> {
                    navigateToRoot();
                };
                // The filter option is removed on failure, since there is no list left to filter.
                removeFilterOption();
                showAlertWithTwoButtons(null,
                        getErrorMessage(errorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), alertButtonClickInterfaceTryAgain),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), alertButtonClickInterfaceGoBack),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // Creation dates may range from one week before now up to now, and expiration dates from
        // now to one week ahead. Joda DateTime uses the default time zone, and each call takes a
        // new "now".
        DateTime decreaseALittle = new DateTime().minusWeeks(1);
        return decreaseALittle.toDate();
    }

    @Override
    public Date getMaximumCreationAllowedDate() {
        return new Date();
    }

    @Override
    public Date getMinimumExpirationAllowedDate() {
        return new Date();
    }

    @Override
    public Date getMaximumExpirationAllowedDate() {
        DateTime addALittle = new DateTime().plusWeeks(1);
        return addALittle.toDate();
    }

    private void generateOwnAuthorization() {
        // A new adapter is built on every load, so earlier picks are discarded. The visibility
        // checks at the end of the method then reflect the fresh adapter's selection.
        adapter = new BulkYourApprovalAdapter(ownAuthorizationsList, this, getBulkOperationManagerFragment().getIsBulk());
        // A divider decoration is added only when none is present, so dividers do not accumulate.
        if (ownAuthorizationsListView.getItemDecorationCount() == 0) {
            ownAuthorizationsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }
        ownAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ownAuthorizationsListView.setAdapter(adapter);
        TextView header = rootView.findViewById(R.id.own_authorization_header_tv);
        if (adapter.getItemCount() > 0) {
            rootView.findViewById(R.id.own_auth_line_separator).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.all_buttons_rl).setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            // The count is formatted into the header string and the same digits are bolded. For
            // example, 4 items give a message containing "4" in bold.
            String messageCount = String.valueOf(adapter.getItemCount());
            String message = getResources().getString(R.string.pendingOperations_yourApprovalMessage, messageCount);
            header.setText(TextUtils.boldString(message, messageCount));
            setupBulkActions(adapter);
        } else {
            rootView.findViewById(R.id.own_auth_line_separator).setVisibility(View.GONE);
            rootView.findViewById(R.id.all_buttons_rl).setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        }
        // Only bulk mode shows selection controls, matching the hiding done in onCreateView.
        if(getBulkOperationManagerFragment().getIsBulk()) {
            if (adapter.getSelectedItems().isEmpty()) {
                selectAllButton.setVisibility(View.VISIBLE);
                bulkActionsRl.setVisibility(View.GONE);
            } else {
                selectAllButton.setVisibility(View.GONE);
                bulkActionsRl.setVisibility(View.VISIBLE);
            }
        }

        // Ends the loading indicator for the success path; the failure handler hides it itself.
        hideLoading();
    }

    /**
     * Called only when the adapter has items. Each listener captures the adapter passed in, so a
     * rebuilt adapter needs this method to be called again.
     */
    private void setupBulkActions(BulkYourApprovalAdapter adapter) {
        selectAllButton.setOnClickListener(v -> {
            adapter.changeAll(true);
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.VISIBLE);
            selectAllCheckbox.setChecked(true);
        });

        // The header checkbox ticks or unticks every item through the adapter.
        selectAllCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> adapter.changeAll(isChecked));

        approveActionButton.setOnClickListener(v -> {
            // The selection is stored on the manager fragment before the dialog opens, because
            // both dialog handlers read it from there.
            getBulkOperationManagerFragment().setSelectedOperations(adapter.getSelectedItems());
            showApproveDialog();
        });

        // Whether decline is offered depends only on the first listed operation's canCancel flag.
        // That one choice then applies to whatever selection is made.
        if(ownAuthorizationsList != null && !ownAuthorizationsList.isEmpty() && ownAuthorizationsList.get(0).getCanCancel()) {
            declineActionButton.setVisibility(View.VISIBLE);
            declineActionButton.setOnClickListener(v -> {
                getBulkOperationManagerFragment().setSelectedOperations(adapter.getSelectedItems());
                showCancelDialog();
            });
        } else {
            declineActionButton.setVisibility(View.GONE);
        }
    }

    private void showApproveDialog() {
        showReasonDialog(
                getString(R.string.bulkOperation_approveOperationsReasonTitle),
                getString(R.string.bulkOperation_approveOperationsReasonMessage),
                getString(R.string.pendingOperations_reason),
                getString(R.string.bulkOperation_approveOperationsReasonApproveButton),
                getString(R.string.bulkOperation_approveOperationsReasonKeepButton),
                new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {
                    @Override
                    public void onConfirm(String value) {
                        // The reason is saved first, so the following pages can read it together
                        // with the selected operations.
                        getBulkOperationManagerFragment().setReason(value);
                        // The confirmation and conclusion pages read the workflow object: the chosen operations are its details.
                        ArrayList<Object> details = new ArrayList<>();
                        for (Operation operation : getBulkOperationManagerFragment().getSelectedOperations())
                            details.add(new ObjectDetailValue(operation.getTransactionDescription(), operation.getTransactionValue() + " " + operation.getTransactionCurrency()));
                        getBulkOperationManagerFragment().setTransactionWorkflowObject(TransactionWorkflowObject.buildTransactionWorkflowObject(
                                getBulkOperationManagerFragment().getTransactionId(), getString(R.string.bulkOperation_approveTitle), details, null, R.drawable.ic_tr_other_pending));
                        // Approval sends no request here; it only advances the manager's flow with
                        // the prepared workflow object.
                        getBulkOperationManagerFragment().nextPage();
                    }
                    @Override
                    public void onCancel() { }
                });
    }

    private void showCancelDialog() {
        showReasonDialog(
                getString(R.string.bulkOperation_declineConfirmationTitleMessage),
                getString(R.string.bulkOperation_cancelConfirmationMessage),
                getString(R.string.pendingOperations_reason),
                getString(R.string.bulkOperation_declineOperationsButtonMessage),
                getString(R.string.bulkOperation_keepOperationsButtonMessage),
                new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {
                    @Override
                    public void onConfirm(String value) {
                        // Unlike approve, decline calls the server right away, so loading is shown
                        // while the cancel request runs.
                        showLoading();
                        getBulkOperationManagerFragment().setReason(value);
                        getBulkOperationManagerFragment().cancelBulkOperation(COMPONENT_TAG, new ResponseManagerResult<GenericTransactionOutput>() {
                            @Override
                            public void onInterfaceResultSuccess(GenericTransactionOutput output) {
                                BulkYourApprovalFragment.this.showDialogTopSuccessMessage(BulkYourApprovalFragment.this.getString(R.string.bulkOperation_cancelSuccessMessage));
                                // The list is reloaded so the cancelled operations disappear, and
                                // the not-executed counter is refreshed. Loading ends when
                                // generateOwnAuthorization runs for the reload.
                                requestInitialData();
                                updateNewNotExecutedNumber();
                            }

                            @Override
                            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                                // On failure the list is left as it was and only an error banner
                                // is shown.
                                hideLoading();
                                BulkYourApprovalFragment.this.showDialogTopErrorMessage(BulkYourApprovalFragment.this.getString(R.string.bulkOperation_cancelErrorMessage));
                            }
                        });
                    }
                    @Override
                    public void onCancel() { }
                });
    }

    /**
     * Shared by the approve and decline flows; only the texts and the confirm handler differ.
     */
    private void showReasonDialog(String title, String message, String hint, String positiveButton,
                                  String negativeButton, EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface customEditTextPopUpConfirmInterface) {

        // The popup accepts any string as input, and its confirm and cancel callbacks go to the
        // supplied interface.
        EbkEditTextPopUpView popUp = EbkEditTextPopUpView.createCustomEditTextPopUp(EbkEditText.InputTypes.anyString, title, message, hint, null,
                positiveButton, negativeButton, customEditTextPopUpConfirmInterface);

        // Caps the typed reason at 250 characters.
        popUp.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
        // The child fragment manager ties the popup to this fragment's lifecycle.
        popUp.show(getChildFragmentManager(), EbkEditTextPopUpView.TAG);
    }
}
