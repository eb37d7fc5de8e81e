/*
 * Shows the user's own pending operations that were not executed, fetched through the manager
 * fragment for a window of months back from today and for the status ids chosen by the filter or
 * the manager's defaults. Each load rebuilds the list adapter and a bold counter of new
 * operations, or shows an empty state. Tapping an item fetches its authorization details, turns
 * them into a transaction workflow object stored on the manager and moves to the next page. The
 * callDetails flag stops a second tap from starting another detail request while one is pending.
 * The manager fragment is shared state: it holds the selected operation, its details and the page
 * data, which later steps read back.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.filter.OwnPendingFilter;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.ownPendingOperations.OwnPendingNotExecutedListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.configs.Configs;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OwnPendingNotExecutedFragment extends OwnPendingTabFragment {

    /**
     * Cleared when a detail request starts and set again on failure or after navigating, so taps
     * in between are ignored.
     */
    private boolean callDetails = true;
    /**
     * Starts at ALL and changes only in applyFilters; getSelectedFilter reports it back.
     */
    private ConstantsClass.PendingOperationsStatusFilterOperators selectedStatusFilter = ConstantsClass.PendingOperationsStatusFilterOperators.ALL;
    /**
     * Identity-based hash of the class object, passed as the first argument of both request inputs
     * built here.
     */
    private static final Integer COMPONENT_TAG = OwnPendingNotExecutedFragment.class.hashCode();

    private RecyclerView expiredAuthorizationsListView;
    /**
     * Replaced with a fresh copy on each successful load; the adapter reads from it.
     */
    private ArrayList<Operation> expiredAuthorizationsList;
    private FrameLayout stateHandler;
    private TextView expiredAuthorizationCounter;
    private View lineSeparator;
    private static final String SELECTED_TAB = "selectedTab";
    private static final String SUCCESS_MESSAGE = "successMessage";

    public OwnPendingNotExecutedFragment() {
        // Required empty public constructor
    }


    public static OwnPendingNotExecutedFragment newInstance() {
        return new OwnPendingNotExecutedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_own_pending_not_executed, container, false);
        expiredAuthorizationsListView = view.findViewById(R.id.own_pending_not_executed_list);
        stateHandler = view.findViewById(R.id.stateHandling);
        expiredAuthorizationCounter = view.findViewById(R.id.own_pending_not_executed_title);
        lineSeparator = view.findViewById(R.id.own_pending_not_executed_line_separator);
        return view;
    }

    /**
     * Reads only the first filter result, whose value must be a String holding an integer id; an
     * empty list or a non-numeric value throws. ALL expands to the manager's default not-executed
     * ids, and any other id becomes a one-element list before the reload, so a result of "5" that
     * is not ALL's id queries [5].
     */
    @Override
    public void applyFilters(ArrayList<GenericFilterDialog.GenericFilterResult> selectedValues) {
        int idStatus = Integer.parseInt((String) selectedValues.get(0).getResult());
        selectedStatusFilter = ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(idStatus);
        List<Integer> statusIds = new ArrayList<>();
        if (ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(idStatus) == ConstantsClass.PendingOperationsStatusFilterOperators.ALL) {
            statusIds.addAll(getOwnPendingOperationsManagerFragment().getDefaultNotExecutedStatusIds());
        } else {
            statusIds.add(idStatus);
        }
        setCurrentStatusIds(statusIds);

        getNotExecutedPendingOperations();
    }

    /**
     * Sends one request with the current status ids; both outcomes hide loading, and nothing is
     * sent when the manager is not attached.
     */
    private void getNotExecutedPendingOperations() {
        showLoading();

        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG,
                null,
                true,
                null,
                1,
                null,
                null,
                getCurrentStatusIds());

        // Limits results to operations since today minus the configured number of months.
        input.setBeginDate(DateUtils.currentDateMinusMonths(Configs.pendingOperationsNotExecutedBeginDateMinusMonths));

        if (getOwnPendingOperationsManagerFragment() != null) {
            getOwnPendingOperationsManagerFragment().getPendingOperations(input, new ResponseManagerResult<GetPendingOperationsOutput>() {
                @Override
                public void onInterfaceResultSuccess(GetPendingOperationsOutput response) {
                    hideLoading();

                    // A success message left in the page data by an earlier step is shown once
                    // after the reload.
                    if (getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData() != null && getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData() != null &&
                            getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().get(SUCCESS_MESSAGE) != null) {
                        showDialogTopSuccessMessage((String) getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().get(SUCCESS_MESSAGE));
                        // Cleared right after showing so a later reload does not repeat it.
                        getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().put(SUCCESS_MESSAGE, null);
                    }

                    // A null list from the response is treated as empty, so the adapter and the
                    // empty check still work.
                    List<Operation> operations = response.getOperationList() == null ? new ArrayList<>() : response.getOperationList();

                    expiredAuthorizationsList = new ArrayList<>();
                    expiredAuthorizationsList.addAll(operations);

                    generateNotExecutedOperations();

                    // The list is rebuilt before this check, so an empty result still gets an
                    // adapter with no rows under the empty state.
                    if (operations.isEmpty())
                        showEmptyView();
                    else {
                        cleanStateView();
                    }

                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                    hideLoading();

                    // Retry repeats the whole load with the same status ids; go back leaves to the
                    // root page.
                    EbkAlertButtonClickInterface tryAgain = () -> getNotExecutedPendingOperations();
                    EbkAlertButtonClickInterface goBack = () -> navigateToRoot();
                    showAlertWithTwoButtons(null,
                            message,
                            new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                                    tryAgain),
                            new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack),
                                    goBack),
                            EbkAlertView.AlertType.ERROR.id(),
                            true);
                }
            });
        }
    }

    /**
     * The empty state always uses ALL as its status, whatever filter is active.
     */
    private void showEmptyView() {
        stateHandler.setVisibility(View.VISIBLE);
        // Looks up the type stored at position 2; when none is found the state view is not shown,
        // though the handler is already visible.
        ConstantsClass.PendingOperationsType filterType = ConstantsClass.PendingOperationsType.getObjFromPosition(2);
        if (filterType != null)
            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(filterType, ConstantsClass.PendingOperationsStatusFilterOperators.ALL, true));
    }

    /**
     * Creates a new adapter over expiredAuthorizationsList on every load and sets the counter
     * header from it.
     */
    private void generateNotExecutedOperations() {
        expiredAuthorizationsListView.setVisibility(View.VISIBLE);
        OwnPendingNotExecutedListViewAdapter expiredOperationsListViewAdapter = new OwnPendingNotExecutedListViewAdapter(expiredAuthorizationsList, getItemActionsListener(), getApplicationPageManager());

        // The divider needs a context, so it is skipped if the fragment is detached.
        if (getContext() != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_generic_list_divider));
            expiredAuthorizationsListView.addItemDecoration(dividerItemDecoration);
        }
        expiredAuthorizationsListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        expiredAuthorizationsListView.setAdapter(expiredOperationsListViewAdapter);
        // The header shows only when the adapter has rows; the number it prints counts just the
        // operations OperationHelper treats as new, which may be fewer than the rows.
        if (expiredOperationsListViewAdapter.getItemCount() > 0) {
            String messageText = String.valueOf(OperationHelper.getNewOperations(expiredAuthorizationsList).size());
            String messageTextWithCounter = getResources().getString(R.string.ownPendingOperations_notExecutedMessage, messageText);
            // The text given to boldString is the count, a space and the word that follows the
            // count in the formatted message; with a count of 3 it is "3" plus that word.
            messageTextWithCounter = messageText + " " + StringUtils.getNextWordAfterSubstring(messageTextWithCounter, messageText);
            expiredAuthorizationCounter.setText(TextUtils.boldString(getResources().getString(R.string.ownPendingOperations_notExecutedMessage, messageText), messageTextWithCounter));
            lineSeparator.setVisibility(View.VISIBLE);
            expiredAuthorizationCounter.setVisibility(View.VISIBLE);
        } else {
            lineSeparator.setVisibility(View.GONE);
            expiredAuthorizationCounter.setVisibility(View.GONE);
        }
    }

    /**
     * A plain tap opens the details flow; the end action stores the operation on the manager and
     * asks it to reuse that operation.
     */
    private PendingOperationsListViewItemActions getItemActionsListener() {
        return new PendingOperationsListViewItemActions() {
            @Override
            public void itemSelected(Operation operation) {
                callPendingOperationDetails(operation);
            }

            @Override
            public void itemSelectedEndAction(Operation operation) {
                getOwnPendingOperationsManagerFragment().setSelectedOperation(operation);
                getOwnPendingOperationsManagerFragment().reuseOperation();
            }
        };
    }

    /**
     * Ignored while another detail request is pending. The operation is stored on the manager
     * before the request because goToStep2 and the retry button both read it back from there, not
     * from this argument.
     */
    public void callPendingOperationDetails(Operation operation) {
        if (!callDetails)
            return;

        this.callDetails = false;
        getOwnPendingOperationsManagerFragment().setSelectedOperation(operation);
        OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(COMPONENT_TAG,
                null,
                operation.getOperationId());
        getOwnPendingOperationsManagerFragment().getOperationAuthorizeDetails(input, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput response) {
                goToStep2(response);
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Allow the retry and later selections to request details again
                callDetails = true;
                EbkAlertButtonClickInterface tryAgain = () -> {
                    // Reads the operation from the manager, which still holds the one set when
                    // this request began.
                    callPendingOperationDetails(getOwnPendingOperationsManagerFragment().getSelectedOperation());
                };
                EbkAlertButtonClickInterface goBack = () -> {
                    navigateToRoot();
                };
                showAlertWithTwoButtons(null,
                        message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                                tryAgain),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack),
                                goBack),
                        EbkAlertView.AlertType.ERROR.id(),
                        true);
            }
        });

    }

    /**
     * Needs the manager's selected operation set beforehand, as callPendingOperationDetails does.
     * Stores the details and the built workflow object on the manager, replaces the page data with
     * one marking tab 1, moves to the next page and only then reopens callDetails.
     */
    public void goToStep2(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        Operation operation = getOwnPendingOperationsManagerFragment().getSelectedOperation();
        ArrayList<Object> objectDetailValues = generateDetailsList(operationAuthorizeDetailOutput.getOperationDetail());
        getOwnPendingOperationsManagerFragment().setSelectedOperationDetails(operationAuthorizeDetailOutput);
        // The transaction id serves both as the workflow's id and to pick the default icon.
        TransactionWorkflowObject pendingObject = TransactionWorkflowObject.buildTransactionWorkflowObject(operation.getTransactionId().intValue(),
                String.valueOf(operation.getTransactionValue()),
                operation.getTransactionCurrency(),
                objectDetailValues,
                operation.getTransactionDescription(),
                FavouriteOperationsHelper.getOperationDefaultIconResId(null, operation.getTransactionId().intValue(), false, false));

        getOwnPendingOperationsManagerFragment().setTransactionWorkflowObject(pendingObject);
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put(SELECTED_TAB, 1);
        // The new page data holds only the selected-tab entry, so a success message stored in the
        // previous page data is dropped.
        getOwnPendingOperationsManagerFragment().getApplicationPage().setPageData(new PageData(otherData));

        getOwnPendingOperationsManagerFragment().nextPage();
        callDetails = true;
    }

    /**
     * Keeps, in source order, each contact detail with a non-empty label description, a non-empty
     * value and a customer-visible flag equal to TRUE; a null flag drops the entry, as does an
     * empty value.
     */
    private ArrayList<Object> generateDetailsList(OperationDetail operationDetail) {
        ArrayList<Object> objectDetailValues = new ArrayList<>();
        for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
            if (!android.text.TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription()) && !android.text.TextUtils.isEmpty(contactDetailValue.getLabelValue()) && Boolean.TRUE.equals(contactDetailValue.getCustomerVisible())) {
                objectDetailValues.add(new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(), contactDetailValue.getLabelValue()));
            }
        }
        return objectDetailValues;
    }


    /**
     * Reloads with the manager's default not-executed ids, not those from the last applied filter,
     * while selectedStatusFilter keeps its value.
     */
    @Override
    public void requestPendingOnPageChange() {
        setCurrentStatusIds(getOwnPendingOperationsManagerFragment().getDefaultNotExecutedStatusIds());
        getNotExecutedPendingOperations();
    }

    /**
     * Returns a new object on each call, holding ALL until a filter is applied.
     */
    @Override
    public OwnPendingFilter getSelectedFilter() {
        return new OwnPendingFilter(selectedStatusFilter);
    }
}
