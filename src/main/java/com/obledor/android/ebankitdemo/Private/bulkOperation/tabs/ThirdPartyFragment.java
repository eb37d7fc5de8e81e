/*
 * Shows the bulk-operations tab of operations that need authorization by someone other than the
 * current user, filtering each response down to operations whose canAuthorize flag is false.
 * Loading goes the same way as the other tabs: a page change, a retry or a successful cancel
 * resets isInitialRequest and calls applyFilter with the manager's filtered values. The response
 * callback then picks among the list, the general empty state and the filter-empty state before
 * rebuilding the adapter and header. A row's end action starts a cancel through the manager
 * fragment, and on success the tab reloads and updateNewNotExecutedNumber runs.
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
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.ThirdPartyListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;

public class ThirdPartyFragment extends BulkOperationTabFragment implements PendingOperationsListViewItemActions {

    /**
     * Class.hashCode is an identity hash, so the tag is distinct per class within one process but
     * may differ between runs; it marks this tab's details and cancel calls to the manager.
     */
    private static final Integer COMPONENT_TAG = ThirdPartyFragment.class.hashCode();

    private View rootView;
    private RecyclerView thirdPartyAuthorizationsListView;
    /**
     * Rebuilt on every successful response from only the operations that pass the canAuthorize
     * filter.
     */
    private ArrayList<Operation> thirdPartyAuthorizationsList;

    /**
     * Cleared in every success branch and set again by requestInitialDataFromWebService, so it
     * separates a fresh load from a filter change.
     */
    private Boolean isInitialRequest = true;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one takes no
     * arguments, as does newInstance.
     */
    public ThirdPartyFragment() {
    }

    public static ThirdPartyFragment newInstance() {
        return new ThirdPartyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_operations_third_party, container, false);
        thirdPartyAuthorizationsListView = rootView.findViewById(R.id.third_party_authorization_list);

        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }

    @Override
    public void requestPendingOnPageChange() {
        requestInitialData();
    }

    /**
     * Page changes, the error retry and a successful cancel all reload through this method, always
     * with null status ids.
     */
    private void requestInitialData() {
        requestInitialDataFromWebService(null);
    }

    @Override
    public void requestInitialDataFromWebService(List<Integer> operationstatusIds) {
        // Resetting the flag before the request makes the next response count as an initial load,
        // which controls whether an empty result removes the filter option.
        isInitialRequest = true;
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }

    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> operationstatusId) {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput result) {
                hideLoading();

                List<Operation> operationList = result.getOperationList();
                // A fresh list on each response keeps rows from an earlier load out of the new
                // adapter.
                thirdPartyAuthorizationsList = new ArrayList<>();
                if (operationList != null && !operationList.isEmpty()) {
                    // Keep only the operations the current user cannot authorize
                    for (Operation op: operationList){
                        // Boolean.FALSE.equals drops both true and null flags, so an operation
                        // without a canAuthorize value is left out. Example: three operations
                        // flagged true, false and null leave one row.
                        if(Boolean.FALSE.equals(op.getCanAuthorize())){
                            thirdPartyAuthorizationsList.add(op);
                        }
                    }
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        // This branch can be reached even with a non-empty response when every
                        // operation was filtered out, so an initial load with nothing to show
                        // removes the filter option and shows the empty state.
                        if (thirdPartyAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            // No status filter is passed for this tab, so the empty state gets
                            // null instead of a filter operator.
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.ThirdPartyAuthorization, null, false));

                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(thirdPartyAuthorizationsList);
                            cleanStateView();
                        }
                    } else {
                        if (thirdPartyAuthorizationsList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(thirdPartyAuthorizationsList);
                            cleanStateView();
                        }
                    }
                } else {
                    // With no operations at all, an initial load removes the filter option and
                    // shows the general empty state; a filtered load keeps the option and shows
                    // the filter-empty state.
                    if (Boolean.TRUE.equals(isInitialRequest)) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.ThirdPartyAuthorization, null, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                    // Hidden here as well; generateThirdPartyAuthorization later sets the
                    // separator again from the adapter count.
                    rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.GONE);
                }
                // Runs after every branch, so the header and adapter always match the latest list.
                generateThirdPartyAuthorization();
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                hideLoading();

                // Retry restarts through requestInitialData, so it sends null ids whatever ids
                // this callback was built with.
                EbkAlertButtonClickInterface retryClick = () -> requestInitialData();

                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                removeFilterOption();
                showAlertWithTwoButtons(null, getErrorMessage(error),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // Creation dates run from one week back to now, and expiration from now to one week ahead,
        // all computed from the clock at each call.
        return new DateTime().minusWeeks(1).toDate();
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
        return new DateTime().plusWeeks(1).toDate();
    }

    private void generateThirdPartyAuthorization() {
        ThirdPartyListViewAdapter adapter = new ThirdPartyListViewAdapter(thirdPartyAuthorizationsList, this);
        if (getContext() != null) {
            // The value 1 is vertical orientation. A decoration is added only when none is present,
            // so dividers do not accumulate.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));
            // Checking the count prevents a second divider from being added when this method runs
            // again on a later response.
            if (thirdPartyAuthorizationsListView.getItemDecorationCount() == 0) {
                thirdPartyAuthorizationsListView.addItemDecoration(dividerItemDecoration);
            }
        }
        // The layout manager is replaced on each load, along with a new adapter built from the
        // current list.
        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        thirdPartyAuthorizationsListView.setAdapter(adapter);

        TextView thirdPartyMsg = rootView.findViewById(R.id.third_party_authorization_header_tv2);
        if (adapter.getItemCount() > 0) {
            thirdPartyMsg.setVisibility(View.VISIBLE);
            // The count is the adapter's item count, and only that number is bolded. Example: four
            // rows put "4" into the formatted message and bold it there.
            String size = String.valueOf(adapter.getItemCount());
            thirdPartyMsg.setText(TextUtils.boldString(getResources().getString(R.string.pendingOperations_thirdPartyMessage, size), size));
            rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.VISIBLE);
        } else {
            // With no rows, header and separator are hidden so no count from an earlier load stays
            // on screen.
            thirdPartyMsg.setVisibility(View.GONE);
            rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.GONE);
        }

        hideLoading();

    }

    @Override
    public void itemSelected(Operation operation) {
        getBulkOperationManagerFragment().callPendingOperationDetails(COMPONENT_TAG, operation);
    }

    @Override
    public void itemSelectedEndAction(Operation operation) {
        // A row's end action starts cancelling that operation.
        showCancelDialog(operation);
    }

    private void showCancelDialog(Operation operation) {
        // The manager fragment runs the cancel flow, and its outcome comes back through the
        // callback from getCancelResponseManager.
        getBulkOperationManagerFragment().cancelOperationAction(COMPONENT_TAG, operation, getCancelResponseManager());
    }

    private ResponseManagerResult<ObjectUtils.Null> getCancelResponseManager() {
        return new ResponseManagerResult<ObjectUtils.Null>() {
            @Override
            public void onInterfaceResultSuccess(ObjectUtils.Null result) {
                // After a successful cancel a success banner is shown, the tab reloads as an
                // initial request, and updateNewNotExecutedNumber runs.
                getBulkOperationManagerFragment().showTopSuccessMessage(getResources()
                        .getString(R.string.pendingOperations_cancelOperationSuccessMessage));
                requestInitialData();
                updateNewNotExecutedNumber();
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                // A detached fragment has no context to load the string, so nothing is shown then;
                // otherwise a fixed cancel error appears instead of the server's error text.
                if (getContext() != null) {
                    String errorMessage = getContext().getString(R.string.bulk_cancelErrorMessage);
                    showDialogTopErrorMessage(errorMessage);
                }
            }
        };
    }
}
