/*
 * Shows the bulk-operations tab of not-executed operations in a RecyclerView, with data and
 * navigation going through the shared manager fragment. A page change or a retry sets
 * isInitialRequest and calls applyFilter with the manager's filtered values. The callback from
 * getPendingOperationsOutputResponseManagerResult then chooses among the list, the general empty
 * state and the filter-empty state, and always rebuilds the adapter and header. The flag separates
 * a fresh tab load, where an empty result removes the filter option, from later filtered loads,
 * where the option stays. Tapping a row hands the operation to the manager, and the date getters
 * return bounds computed from the current clock.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation.tabs;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.NotExecutedListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class NotExecutedFragment extends BulkOperationTabFragment implements PendingOperationsListViewItemActions {

    /**
     * Class.hashCode is an identity hash, so the tag is distinct per class within one process but
     * may differ between runs; it labels this tab's calls into the manager fragment.
     */
    private static final Integer COMPONENT_TAG = NotExecutedFragment.class.hashCode();

    private RecyclerView notExecutedListView;
    /**
     * Replaced by a new list on every successful response, then read by
     * generateNotExecutedOperations to build the adapter and the header count.
     */
    private ArrayList<Operation> notExecutedList;
    private View rootView;
    /**
     * Handed to the empty-state builder so its text can match a status filter; it starts at ALL
     * and is not reassigned in this class.
     */
    private ConstantsClass.PendingOperationsStatusFilterOperators selectedFilter = ConstantsClass.PendingOperationsStatusFilterOperators.ALL;

    /**
     * Every branch of the success callback clears this flag and requestInitialDataFromWebService
     * sets it again, so it tells whether the next response is a fresh tab load or a filter change.
     */
    private Boolean isInitialRequest = true;

    public static NotExecutedFragment newInstance() {
        return new NotExecutedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_operations_not_executed, container, false);
        notExecutedListView = rootView.findViewById(R.id.not_executed_list);

        // Set here so the view has a layout manager before the first response arrives;
        // generateNotExecutedOperations replaces it on each load.
        notExecutedListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }

    @Override
    public void requestPendingOnPageChange() {
        requestInitialData();
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // Joda's minusMonths clamps to the last valid day when the earlier month is shorter, so
        // the bound is always a real date one calendar month back.
        return new DateTime().minusMonths(1).toDate();
    }

    @Override
    public Date getMaximumCreationAllowedDate() {
        return new Date();
    }

    @Override
    public Date getMinimumExpirationAllowedDate() {
        return new DateTime().minusMonths(1).toDate();
    }

    @Override
    public Date getMaximumExpirationAllowedDate() {
        // Expiration may range from one month back to one week ahead, while creation stops at the
        // present moment.
        return new DateTime().plusWeeks(1).toDate();
    }

    @Override
    public List<Integer> getAvailableOperationStatusId() {
        // The list of not-executed statuses is owned by the manager fragment, not by this tab.
        return getBulkOperationManagerFragment().getNotExecutedOperationStatusIds();
    }

    @Override
    public Boolean getShowStatusPicker() {
        return true;
    }

    public void requestInitialData() {
        requestInitialDataFromWebService(null);
    }

    @Override
    public void requestInitialDataFromWebService(List<Integer> operationstatusIds) {
        // Resetting the flag before the request makes the next response count as an initial load,
        // which decides whether an empty result removes the filter option.
        isInitialRequest = true;
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }


    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> operationstatusIds) {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput result) {
                // Loading is hidden before any branch runs, so it is cleared even when nothing
                // comes back.
                hideLoading();

                List<Operation> operationList = result.getOperationList();
                // A fresh list on each response means the adapter built later never shows rows
                // left over from an earlier response.
                notExecutedList = new ArrayList<>();
                // A null or empty operation list goes to the outer else branch; a non-empty one is
                // copied in and shown.
                if (operationList != null && !operationList.isEmpty()) {
                    notExecutedList.addAll(operationList);
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        if (notExecutedList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.NotExecuted, selectedFilter, false));

                        } else {
                            // On an initial load with rows, the filter option is added, the list
                            // is made visible, the rows go to setOperations and any state view is
                            // cleared.
                            addFilterOption();
                            isInitialRequest = false;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            setOperations(notExecutedList);
                            cleanStateView();
                        }
                    } else {
                        if (notExecutedList.isEmpty()) {
                            // On a filtered load the filter option is kept, so the criteria can
                            // still be changed when nothing matches.
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            setOperations(notExecutedList);
                            cleanStateView();
                        }
                    }
                } else {
                    // With no operations, an initial load removes the filter option and shows the
                    // general empty state; a later filtered load keeps the option and shows the
                    // filter-empty state instead.
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.NotExecuted, selectedFilter, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                }
                // Runs after every branch, so the adapter and header are rebuilt even for an empty
                // result, and in that case the header is hidden.
                generateNotExecutedOperations();
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                hideLoading();
                // Retry passes the same status ids back in; because
                // requestInitialDataFromWebService resets isInitialRequest, the retried response
                // is handled as a first load.
                EbkAlertButtonClickInterface retryClick = () -> requestInitialDataFromWebService(operationstatusIds);

                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                // The filter option is removed because no data was loaded; the alert then offers
                // retry or a return through navigateToRoot.
                removeFilterOption();
                showAlertWithTwoButtons(null, getErrorMessage(error),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick),
                        EbkAlertView.AlertType.ERROR.id(), true);

            }
        };
    }

    @Override
    public void itemSelected(Operation operation) {
        // The operation is passed with this tab's tag to the manager fragment, which handles the
        // details call.
        getBulkOperationManagerFragment().callPendingOperationDetails(COMPONENT_TAG, operation);
    }

    @Override
    public void itemSelectedEndAction(Operation operation) {
        //Not Used
    }

    /**
     * Maps each constant to a month count from one to three, read back through getMonth.
     */
    public enum FilterBeginDateBackMonth {
        ONE_MONTH(1), TWO_MONTH(2), THREE_MONTH(3);

        private int month;

        FilterBeginDateBackMonth(int month) {
            this.month = month;
        }

        public int getMonth() {
            return month;
        }
    }

    /**
     * Builds a new adapter on every call. A divider is added only when none is present, so
     * repeated calls do not stack decorations.
     */
    private void generateNotExecutedOperations() {
        NotExecutedListViewAdapter adapter = new NotExecutedListViewAdapter(notExecutedList, this);
        if (getContext() != null) {
            // The 1 is the vertical orientation constant; without a context no divider is built,
            // but the adapter is still set.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));
            if (notExecutedListView.getItemDecorationCount() == 0) {
                notExecutedListView.addItemDecoration(dividerItemDecoration);
            }
        }
        notExecutedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notExecutedListView.setAdapter(adapter);

        // The header counts only what OperationHelper.getNewOperations returns from the list, so
        // the number can be lower than the rows shown.
        TextView mExpiredMsg = rootView.findViewById(R.id.not_executed_tv);
        if (adapter.getItemCount() > 0) {
            rootView.findViewById(R.id.expired_line_separator).setVisibility(View.VISIBLE);
            mExpiredMsg.setVisibility(View.VISIBLE);
            String size = String.valueOf(OperationHelper.getNewOperations(notExecutedList).size());
            String message = getResources().getString(R.string.pendingOperations_notExecutedMessage, size);
            // The bold span is the count, a space, and the word
            // StringUtils.getNextWordAfterSubstring finds after that count in the message.
            mExpiredMsg.setText(TextUtils.boldString(message, size + " " + StringUtils.getNextWordAfterSubstring(message, size)));
        } else {
            // With no rows, both header and separator are hidden so no count from an earlier load
            // stays on screen.
            rootView.findViewById(R.id.expired_line_separator).setVisibility(View.GONE);
            mExpiredMsg.setVisibility(View.GONE);
        }

        hideLoading();
    }

    /**
     * Returns a string resource id for the chosen status filter, and ALL or any other constant
     * falls to the general empty title. A null argument throws NullPointerException at the switch.
     */
    public static int getNotExecutedTitle(ConstantsClass.PendingOperationsStatusFilterOperators selectedStatusItem) {
        switch (selectedStatusItem) {
            case NOT_EXECUTED:
                return R.string.pendingOperations_emptyFilterNotExecutedMessage;
            case CANCELLED:
                return R.string.pendingOperations_emptyFilterCancelledMessage;
            case EXPIRED:
                return R.string.pendingOperations_emptyFilterExpiredMessage;
            case ALL:
            default:
                return R.string.pendingOperations_emptyNotExecutedTitle;
        }
    }
}
