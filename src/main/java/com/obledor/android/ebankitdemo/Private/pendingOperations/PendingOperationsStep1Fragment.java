/*
 * Shows pending operations on three tabs: operations awaiting the user's approval, operations
 * waiting on other approvers, and operations that were not executed. Every request and action goes
 * through the parent PendingOperationsManagerFragment. onResume restores the tab, asks for the
 * not-executed count (which rebuilds the tab bar) and loads the list with any active filter; tab
 * changes and confirmed filters reload the same way. The response handler picked by selectedTab
 * splits the results, switches the toolbar filter and empty states, and installs an adapter. Item
 * taps open details or approve/cancel flows that end by writing the tab back into page data and
 * returning to the first page.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import android.app.Dialog;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.bulkOperation.PendingOperationsFilterFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.PendingOperationsFilterFragmentArgs;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.NotExecutedListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.ThirdPartyListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.YourApprovalListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.controller.TabFragmentControllerPhone;
import com.obledor.android.ebankitdemo.interfaces.PendingOperationCancelInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Runs as a child of PendingOperationsManagerFragment; onCreate casts the parent to that type, so
 * hosting it anywhere else throws ClassCastException. Shared fields such as selectedTab,
 * filteredValues, isInitialRequest and callDetails tie the asynchronous callbacks below to the
 * state that was current when each request was built or answered.
 */
public class PendingOperationsStep1Fragment extends BaseTransactionStep1Fragment<OperationInput>
        implements GenericFilterDialog.GenericFilterDialogInterface, PendingOperationCancelInterface, OnTabSelectedListener, ToolbarFilterInterface,
        PendingOperationsFilterFragment.BulkOperationFilterInterface {

    /**
     * Key in the page's otherData map. The approve and cancel success handlers write the current
     * tab position under it, and onResume reads it back so the screen reopens on the same tab
     * after goToFirstPage.
     */
    private static final String SELECTED_TAB = "selectedTab";
    /**
     * Every list request asks for page PAGE_NUMBER with up to 100 operations; no code here
     * requests a later page.
     */
    private static final Integer PAGE_SIZE = 100;
    private static final Integer PAGE_NUMBER = 1;
    /**
     * Identity hash of the class object, passed as the tag of every request built here; it is
     * fixed for the life of the process.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsStep1Fragment.class.hashCode();
    /**
     * Key under which the success handlers store the message shown after approving or cancelling.
     */
    private static final String SUCCESS_MESSAGE = "successMessage";
    /**
     * Filled lazily by getOperationStatusAccordingTab with one TabInfo per tab, indexed by tab
     * position.
     */
    private final ArrayList<TabInfo> tabsInfo = new ArrayList<>();
    private PendingOperationsManagerFragment pendingOperationsManagerFragment;
    private SuperRelativeLayout rootView;
    private LinearLayout expired_authorization;
    private LinearLayout ownAuthorization;
    private LinearLayout thirdPartyAuthorization;
    private RecyclerView ownAuthorizationsListView;
    private RecyclerView thirdPartyAuthorizationsListView;
    private RecyclerView notExecutedListView;
    /**
     * Gate for detail navigation. onResume sets it to true, and it drops to false after goToStep2,
     * so a late or repeated details response cannot push the next page twice before the fragment
     * resumes again.
     */
    private boolean callDetails = true;
    /**
     * These three lists are replaced with new ArrayLists on each successful response for their
     * tab, then handed to a new adapter.
     */
    private ArrayList<Operation> ownAuthorizationsList;
    private ArrayList<Operation> thirdPartyAuthorizationsList;
    private ArrayList<Operation> notExecutedList;
    private View yourApprovalHeader;
    private View thirdPartyHeader;
    private View notExecutedHeader;
    private TextView ownAuthorizationCounter;
    private TextView thirdPartyAuthorizationCounter;
    private TextView expiredAuthorizationCounter;
    /**
     * Adapter most recently installed by setRecyclerViewForOperations. Header text and visibility
     * read its item count, so it must be set before the header is computed.
     */
    private RecyclerView.Adapter adapter;
    /**
     * True until the first response for the current tab arrives. It separates an empty state with
     * no operations at all (filter menu hidden) from an empty result after filtering (filter menu
     * kept). onTabSelected sets it back to true; onResume does not.
     */
    private Boolean isInitialRequest = true;
    private TabInfo selectedTabInfo;
    /**
     * Defaults to the own-approval tab until onResume reads a stored position or the user picks a
     * tab.
     */
    private ConstantsClass.PendingOperationsType selectedTab = ConstantsClass.PendingOperationsType.OwnAuthorization;
    /**
     * Set by onSearchClicked and passed to the not-executed empty state.
     */
    private ConstantsClass.PendingOperationsStatusFilterOperators selectedFilter = ConstantsClass.PendingOperationsStatusFilterOperators.ALL;
    /**
     * Null means no filter: requests then use only the tab's default status ids and date windows.
     */
    private PendingOperationsFilterFragment.FilteredValues filteredValues;

    /**
     * Calls the base class's requestInitialData with false at construction, before any parent
     * fragment or view exists.
     */
    public PendingOperationsStep1Fragment() {
        requestInitialData(false);
    }

    /**
     * Intentionally empty: this step builds its requests from the selected tab and filters, not
     * from an incoming OperationInput.
     */
    @Override
    public void fillWithData(OperationInput data) {
    }

    /**
     * Empty: no scheduling options are formatted on this screen.
     */
    @Override
    public void formatSchedulingFragment(List operationFrequencies) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before onCreateView, which uses it to register the toolbar filter listener. Every
        // later request goes through this reference.
        pendingOperationsManagerFragment = (PendingOperationsManagerFragment) getParentFragment();
        // If this instance already holds an adapter from an earlier view, clear() is called on
        // whichever of the three adapter types it is, so old rows are not kept.
        if (adapter != null) {
            if (adapter instanceof YourApprovalListViewAdapter) {
                ((YourApprovalListViewAdapter) adapter).clear();
            } else if (adapter instanceof ThirdPartyListViewAdapter) {
                ((ThirdPartyListViewAdapter) adapter).clear();
            } else if (adapter instanceof NotExecutedListViewAdapter) {
                ((NotExecutedListViewAdapter) adapter).clear();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated as SuperRelativeLayout because showLoading and hideLoading call its
        // loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_operations_step_1, container, false);

        // The loading view stays up until a list response handler calls hideLoading.
        rootView.showLoadingView();

        ownAuthorizationCounter = rootView.findViewById(R.id.own_authorization_header_tv);
        yourApprovalHeader = rootView.findViewById(R.id.your_approval_header_view);
        thirdPartyAuthorizationCounter = rootView.findViewById(R.id.third_party_authorization_header_tv2);
        thirdPartyHeader = rootView.findViewById(R.id.third_party_header_view);
        expiredAuthorizationCounter = rootView.findViewById(R.id.not_executed_tv);
        notExecutedHeader = rootView.findViewById(R.id.not_executed_header_view);

        ownAuthorization = rootView.findViewById(R.id.own_authorization_ll);
        thirdPartyAuthorization = rootView.findViewById(R.id.third_party_authorization_ll);
        expired_authorization = rootView.findViewById(R.id.expired_authorization_ll);

        ownAuthorizationsListView = rootView.findViewById(R.id.own_authorization_list);
        // Each list gets a vertical LinearLayoutManager here; setRecyclerViewForOperations sets a
        // new one again whenever an adapter is installed.
        ownAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        thirdPartyAuthorizationsListView = rootView.findViewById(R.id.third_party_authorization_list);
        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        notExecutedListView = rootView.findViewById(R.id.not_executed_list);
        notExecutedListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Registers this fragment with the parent's toolbar as the ToolbarFilterInterface, so the
        // toolbar can call openFilter.
        pendingOperationsManagerFragment.setToolbarFilterInterface(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the tab stored under SELECTED_TAB by the approve or cancel success handlers.
        // The cast expects the Integer position written there, e.g. 2 becomes the type whose
        // position is 2. This must run before the steps below, which all read selectedTab.
        if (pendingOperationsManagerFragment != null) {
            pendingOperationsManagerFragment.setBaseView(this);
            pendingOperationsManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.dashboard_pending_operations));
            if (pendingOperationsManagerFragment.getApplicationPage().getPageData() != null) {
                if (pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData() != null) {
                    Object selectedTabObj = pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData().get(SELECTED_TAB);
                    if (selectedTabObj != null) {
                        selectedTab = ConstantsClass.PendingOperationsType.getObjFromPosition((Integer) selectedTabObj);
                    }
                }
            }
        }

        // Re-arms detail navigation after returning from a later step, where goToStep2 had set it
        // to false.
        callDetails = true;
        // Rebuilds the status ids for the restored tab, dropping any status choice made earlier
        // through onSearchClicked.
        selectedTabInfo = getOperationStatusAccordingTab();

        // Runs in parallel with the list request. Its answer rebuilds the tab bar, so the tab
        // strip can appear after or before the list.
        countPendingOperations();
        // Reloads with the filter kept in filteredValues, so a filter confirmed before leaving
        // still applies on return.
        getPendingOperations(getFilteredValues());
    }

    @Override
    public void openFilter() {
        // With no filter, the dialog opens on the tab's defaults: its status ids plus its creation
        // and expiration windows, e.g. own approval gives creation from one week ago to now and
        // expiration from now to one week ahead. Other fields start empty. The last four arguments
        // are always the tab's bounds, whatever the stored filter is.
        PendingOperationsFilterFragmentArgs pendingOperationsFilterFragment = new PendingOperationsFilterFragmentArgs(
                PendingOperationsStep1Fragment.this,
                getDistinctOperationsStatus(),
                getFilteredValues() != null ? getFilteredValues().getFilteredOperationsStatusIds() : getAvailableOperationStatusId(),
                getShowStatusPicker(),
                getFilteredValues() != null ? getFilteredValues().getFilteredFromCreationDate() : getMinimumCreationAllowedDate(),
                getFilteredValues() != null ? getFilteredValues().getFilteredToCreationDate() : getMaximumCreationAllowedDate(),
                getFilteredValues() != null ? getFilteredValues().getFilteredFromExpirationDate() : getMinimumExpirationAllowedDate(),
                getFilteredValues() != null ? getFilteredValues().getFilteredToExpirationDate() : getMaximumExpirationAllowedDate(),
                getFilteredValues() != null ? getFilteredValues().getFilteredRangeFrom() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredRangeTo() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredCurrency() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredSource() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredBeneficiary() : null,
                getFilteredValues() != null ? getFilteredValues().getAllOperatorCreators() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredOperatorCreators() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredCorporateGroups() : null,
                getFilteredValues() != null ? getFilteredValues().getFilteredTransactionType() : null,
                getMinimumCreationAllowedDate(),
                getMaximumCreationAllowedDate(),
                getMinimumExpirationAllowedDate(),
                getMaximumExpirationAllowedDate());

        // This fragment is passed in the arguments as the listener; a confirmed filter comes back
        // through onSearchConfirmClicked.
        showDialogFragment(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG,
                pendingOperationsFilterFragment,
                PendingOperationsFilterFragmentArgs.class);
    }


    /**
     * Sets the stored filter to null, so the next request falls back to the tab's default windows.
     */
    private void clearFilters() {
        setFiltersValues(null);
    }

    private void getPendingOperations(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        // Shows the loader and hides all three tab containers; the chosen response handler makes
        // its own container visible again.
        showLoading();
        hideAllTabs();

        // Base request for the tab: its status ids, its default creation and expiration windows
        // converted to server start and end dates, and the fixed page size and number. Filter
        // values below override these fields one by one.
        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG,
                getAvailableOperationStatusId(),
                DateUtils.convertDisplayStartDateToServer(getMinimumCreationAllowedDate()),
                DateUtils.convertDisplayEndDateToServer(getMaximumCreationAllowedDate()),
                DateUtils.convertDisplayStartDateToServer(getMinimumExpirationAllowedDate()),
                DateUtils.convertDisplayEndDateToServer(getMaximumExpirationAllowedDate()),
                PAGE_SIZE,
                PAGE_NUMBER);

        if (filteredValues != null) {

            // Each date bound replaces the default only when it is set and its text form is not
            // blank; missing bounds keep the tab window.
            if (filteredValues.getFilteredFromCreationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredFromCreationDate().toString())) {
                input.setBeginDate(DateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromCreationDate()));
            }
            if (filteredValues.getFilteredToCreationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredToCreationDate().toString())) {
                input.setEndDate(DateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToCreationDate()));
            }
            if (filteredValues.getFilteredFromExpirationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredFromExpirationDate().toString())) {
                input.setBeginExpirationDate(DateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromExpirationDate()));
            }
            if (filteredValues.getFilteredToExpirationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredToExpirationDate().toString())) {
                input.setEndExpirationDate(DateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToExpirationDate()));
            }
            // Double.parseDouble throws NumberFormatException on non-numeric text, e.g. "150.5"
            // becomes 150.5 but "abc" fails. Amounts are only sent when the text is not blank.
            if (StringUtils.isNotBlank(filteredValues.getFilteredRangeFrom())) {
                input.setMinTransactionValue(Double.parseDouble(filteredValues.getFilteredRangeFrom()));
            }
            if (StringUtils.isNotBlank(filteredValues.getFilteredRangeTo())) {
                input.setMaxTransactionValue(Double.parseDouble(filteredValues.getFilteredRangeTo()));
            }
            // Currencies pass through as chosen, and only when at least one is selected.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredCurrency())) {
                input.setCurrencies(filteredValues.getFilteredCurrency());
            }
            // Turns the selected creator aliases into user ids by checking every known creator
            // against every selected alias. For example, if alias "A" maps to userId "u1" and
            // alias "B" to "u2", selecting only "A" sends ["u1"]. Two creators that share an alias
            // both match.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredOperatorCreators()) && CollectionUtils.isNotEmpty(filteredValues.getAllOperatorCreators())) {
                List<String> filteredOperatorCreators = new ArrayList<>();
                for (OperationCreator operationCreator : filteredValues.getAllOperatorCreators()) {
                    for (String selectedOperatorCreator : filteredValues.getFilteredOperatorCreators()) {
                        if (selectedOperatorCreator.equals(operationCreator.getAliasValue())) {
                            filteredOperatorCreators.add(operationCreator.getUserId());
                        }
                    }
                }
                input.setOperationCreatorIds(filteredOperatorCreators);
            }
            // Each selected source becomes an AccountFilter that carries only its last constructor
            // field.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredSource())) {
                List<AccountFilter> accountFilters = new ArrayList<>();
                for (String accountFilter : filteredValues.getFilteredSource()) {
                    accountFilters.add(new AccountFilter(null, null, null, accountFilter));
                }
                input.setAccountFilters(accountFilters);
            }
            // Collects the descriptions of the checked items across all corporate groups. This
            // calls setAccountFilters again, so when both sources and groups are set, the group
            // list replaces the source list built above.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredCorporateGroups())) {
                List<String> accountListCopy = new ArrayList<>();
                List<AccountFilter> accountFilters = new ArrayList<>();
                for (PickerAdapterGroupItem pickerAdapterGroupItem : filteredValues.getFilteredCorporateGroups()) {
                    for (PickerAdapterItem pickerAdapterItem : pickerAdapterGroupItem.items) {
                        if (pickerAdapterItem.isChecked) {
                            accountListCopy.add(pickerAdapterItem.description);
                        }
                    }
                }

                // Removes repeated descriptions and keeps first-seen order, e.g. [X, Y, X] becomes
                // [X, Y], so an account checked in two groups is sent once.
                ArrayList<String> distinctList = new ArrayList<>(new LinkedHashSet<>(accountListCopy));
                for (String corporateGroups : distinctList) {
                    accountFilters.add(new AccountFilter(null, null, null, corporateGroups));
                }
                input.setAccountFilters(accountFilters);
            }
            if (StringUtils.isNotBlank(filteredValues.getFilteredBeneficiary())) {
                input.setBeneficiaryAccount(filteredValues.getFilteredBeneficiary());
            }
            // Chosen transaction types are sent as their integer ids.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredTransactionType())) {
                List<Integer> transactionTypes = new ArrayList<>();
                for (TransactionType transactionType : filteredValues.getFilteredTransactionType()) {
                    transactionTypes.add(transactionType.getId());
                }
                input.setTransactionIds(transactionTypes);
            }
            // An explicit status choice from the filter replaces the tab's default status ids.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredOperationsStatusIds())) {
                input.setStatusIds(filteredValues.getFilteredOperationsStatusIds());
            }

            // Stores the applied filter so openFilter and later reloads start from it.
            setFiltersValues(filteredValues);
        }

        // The handler is picked from selectedTab when the request is sent, so the response fills
        // the container of that tab.
        pendingOperationsManagerFragment.getPendingOperations(input, getPendingOperationsOutputResponseManagerResult());
    }

    private ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult() {
        // Maps each of the three tab types to its own success and failure handling.
        switch (selectedTab) {
            case OwnAuthorization:
                return getYourApprovalOutputResponseManagerResult();
            case ThirdPartyAuthorization:
                return getThirdPartyOutputResponseManagerResult();
            case NotExecuted:
                return getNotExecutedOutputResponseManagerResult();
            default:
                return getPendingOperationsOutputResponseManagerResult();
        }
    }

    /**
     * Turns the tab's status ids into filter enums for the status picker, keeping their order;
     * e.g. the not-executed tab yields the expired, cancelled and pending-not-executed entries.
     */
    private List<ConstantsClass.PendingOperationsStatusFilterOperators> getDistinctOperationsStatus() {
        List<ConstantsClass.PendingOperationsStatusFilterOperators> operationsTypes = new LinkedList<>();
        for (Integer operatorId : getAvailableOperationStatusId()) {
            operationsTypes.add(ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(operatorId));
        }
        return operationsTypes;
    }

    /**
     * The two pending tabs request only the pending status. The not-executed tab requests expired,
     * cancelled and pending-not-executed, the same three ids as getNotExecutedStatusIds. Any other
     * tab value gives an empty list.
     */
    private List<Integer> getAvailableOperationStatusId() {
        final List<Integer> statusIds = new ArrayList<>();
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
                statusIds.add(Operation.OperationStatusType.PendingStatusType.id());
                break;
            case NotExecuted:
                statusIds.add(Operation.OperationStatusType.ExpiredStatusType.id());
                statusIds.add(Operation.OperationStatusType.CancelledStatusType.id());
                statusIds.add(Operation.OperationStatusType.PendingNotExecuted.id());
                break;
        }
        return statusIds;
    }

    /**
     * The status picker is shown only on the not-executed tab, the only one with more than one
     * status.
     */
    private Boolean getShowStatusPicker() {
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
                return false;
            case NotExecuted:
                return true;
        }
        return false;
    }

    /**
     * Lower creation bound counted back from the moment of the call: one week for the pending
     * tabs, one month for not executed. Two calls therefore differ by the time between them.
     */
    private Date getMinimumCreationAllowedDate() {
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
                return new DateTime().minusWeeks(1).toDate();
            case NotExecuted:
                return new DateTime().minusMonths(1).toDate();
        }
        return new DateTime().minusWeeks(1).toDate();
    }

    /**
     * The upper creation bound is the current time for every tab.
     */
    private Date getMaximumCreationAllowedDate() {
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
            case NotExecuted:
                return new Date();
        }
        return new Date();
    }

    /**
     * Pending tabs start expiration at now; the not-executed tab looks back one month, since its
     * operations can already be expired.
     */
    private Date getMinimumExpirationAllowedDate() {
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
                return new Date();
            case NotExecuted:
                return new DateTime().minusMonths(1).toDate();
        }
        return new Date();
    }

    /**
     * All tabs allow expiration up to one week from the moment of the call.
     */
    private Date getMaximumExpirationAllowedDate() {
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
            case NotExecuted:
                return new DateTime().plusWeeks(1).toDate();
        }
        return new DateTime().plusWeeks(1).toDate();
    }

    /**
     * Called with the count returned by countPendingOperations. The third tab item gets a flag
     * that is true when the count is positive, e.g. a count of 3 gives true and 0 gives false.
     */
    private void formatTabController(int pendingOperations) {

        ArrayList<TabFragmentControllerPhone.TabFragmentItem> items = new ArrayList<>();
        items.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_your_approval_tab));
        items.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pending_operations_third_party_tab));
        items.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.pendingOperations_notExecutedTab, pendingOperations > 0));
        // Falls back to the own-approval tab if selectedTab is null, before getPosition is called
        // on it.
        selectedTab = selectedTab != null ? selectedTab : ConstantsClass.PendingOperationsType.OwnAuthorization;

        // The tab bar is created already on the current tab, so rebuilding it after each count
        // does not move the selection.
        TabFragmentControllerPhone tabFragmentControllerPhone = TabFragmentControllerPhone.newInstance(items, this, false, selectedTab.getPosition());
        tabFragmentControllerPhone.setSelectedView(selectedTab.getPosition());
        // Replaces any earlier tab bar in the container, so repeated counts leave exactly one
        // controller there.
        getChildFragmentManager().beginTransaction().replace(R.id.pending_operation_tab_fragment_fl, tabFragmentControllerPhone).commit();
    }


    @Override
    public void onTabSelected(int position) {
        // Selecting the tab that is already current does nothing, which avoids a reload when the
        // rebuilt tab bar reports its starting tab.
        if (selectedTab.getPosition() == position) {
            return;
        }
        // The tab must be set first, because tab info, counting, filter defaults and the handler
        // choice all read selectedTab.
        selectedTab = ConstantsClass.PendingOperationsType.getObjFromPosition(position);
        selectedTabInfo = getOperationStatusAccordingTab();
        countPendingOperations();
        // The new tab's first response counts as an initial request, so its empty state hides the
        // filter menu.
        isInitialRequest = true;

        clearFilters();
        // Filters were just cleared, so this passes null and only the new tab's default windows
        // apply.
        getPendingOperations(getFilteredValues());
    }


    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Order matters: the adapter is installed before the header is computed, because the header
     * reads the adapter field's item count.
     */
    private void generateOwnAuthorization() {
        setDividerItemDecoration(ownAuthorizationsListView);
        setRecyclerViewForOperations(ownAuthorizationsListView, new YourApprovalListViewAdapter(ownAuthorizationsList, getPendingOperationsEndAction()));
        yourApprovalHeader.setVisibility(setHeaderVisibilityBasedOnOperationsListSize(ownAuthorizationsList, ownAuthorizationCounter, R.string.pendingOperations_yourApprovalMessage));

    }

    /**
     * Same steps as generateOwnAuthorization, with the third-party list, adapter, header and
     * message.
     */
    private void generateThirdPartyAuthorization() {
        setDividerItemDecoration(thirdPartyAuthorizationsListView);
        setRecyclerViewForOperations(thirdPartyAuthorizationsListView, new ThirdPartyListViewAdapter(thirdPartyAuthorizationsList, getPendingOperationsEndAction()));
        thirdPartyHeader.setVisibility(setHeaderVisibilityBasedOnOperationsListSize(thirdPartyAuthorizationsList, thirdPartyAuthorizationCounter, R.string.pendingOperations_thirdPartyMessage));

    }

    /**
     * Same steps again for the not-executed list, whose header counts new operations instead of
     * all rows.
     */
    private void generateNotExecutedOperations() {
        setDividerItemDecoration(notExecutedListView);
        setRecyclerViewForOperations(notExecutedListView, new NotExecutedListViewAdapter(notExecutedList, getPendingOperationsEndAction()));
        notExecutedHeader.setVisibility(setHeaderVisibilityBasedOnOperationsListSize(notExecutedList, expiredAuthorizationCounter, R.string.pendingOperations_notExecutedMessage));
    }

    private void setDividerItemDecoration(RecyclerView recyclerView) {
        // Adds the divider only when the fragment has a context, so a response arriving after
        // detach skips it.
        if (getContext() != null) {
            DividerItemDecoration verticalDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);
            Drawable verticalDivider = getResources().getDrawable(R.drawable.shape_generic_list_divider);
            verticalDecoration.setDrawable(verticalDivider);
            recyclerView.addItemDecoration(verticalDecoration);
        }
    }

    private void setRecyclerViewForOperations(@NonNull RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Replaces the shared adapter field used by the header methods and by onCreate's clearing.
        this.adapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private String getValueToDisplayOnHeader(ArrayList<Operation> operationList) {
        // The pending tabs show the adapter's row count. The not-executed tab shows how many
        // entries OperationHelper.getNewOperations returns from the list. Any other tab shows an
        // empty string.
        switch (selectedTab) {
            case OwnAuthorization:
            case ThirdPartyAuthorization:
                return String.valueOf(adapter.getItemCount());
            case NotExecuted:
                return String.valueOf(OperationHelper.getNewOperations(operationList).size());
        }
        return "";

    }

    private Integer setHeaderVisibilityBasedOnOperationsListSize(ArrayList<Operation> operationList, TextView textView, int message) {
        Integer visibility;

        // With rows, the message resource is formatted with the header value and the count plus
        // the word after it are set in bold. For example, if the formatted text were "3 operations
        // to approve", the bold part would be "3 " plus the word getNextWordAfterSubstring finds
        // after "3".
        if (adapter.getItemCount() > 0) {
            String headerString = getValueToDisplayOnHeader(operationList);
            String countString = getResources().getString(message, headerString);
            String word = com.obledor.android.core.utils.StringUtils.getNextWordAfterSubstring(countString, headerString);
            textView.setText(TextUtils.boldString(countString, String.format("%s %s", headerString, word)));

            visibility = View.VISIBLE;

        } else {
            // INVISIBLE keeps the header's space in the layout while hiding it when the adapter is
            // empty.
            visibility = View.INVISIBLE;
        }

        return visibility;
    }

    public void callPendingOperationDetails(Operation operation) {
        // Stored first so the retry button below can reload the same operation from the manager.
        pendingOperationsManagerFragment.setSelectedOperation(operation);
        pendingOperationsManagerFragment.getTransactionConfiguration(new ResponseManagerResult<Object>() {
            @Override
            public void onInterfaceResultSuccess(Object result) {
                // A null configuration means no access: an error alert offers only a way back to
                // the root page.
                if (result == null) {
                    EbkAlertButtonClickInterface goBackBtnClick = PendingOperationsStep1Fragment.this::navigateToRoot;
                    showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page),
                            new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackBtnClick),
                            EbkAlertView.AlertType.ERROR.id(), true);
                } else {
                    // Details are requested only while callDetails is set; after one navigation,
                    // further taps here do nothing until onResume.
                    if (callDetails) {
                        OperationAuthorizeDetailsInput operationAuthorizeDetailsInput = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());
                        pendingOperationsManagerFragment.getOperationAuthorizeDetails(operationAuthorizeDetailsInput, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
                            @Override
                            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput result) {
                                // Checked again because the flag can change while the request is
                                // in flight; the first response to arrive navigates and clears it.
                                if (callDetails) {
                                    goToStep2(result);
                                    callDetails = false;
                                }

                            }

                            @Override
                            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                                // Retry reruns the whole flow, configuration call included, for
                                // the operation stored in the manager.
                                EbkAlertButtonClickInterface retryBtnClick = () -> callPendingOperationDetails(pendingOperationsManagerFragment.getSelectedOperation());
                                EbkAlertButtonClickInterface goBackBtnClick = () -> navigateToRoot();
                                showAlertWithTwoButtons(null, message,
                                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryBtnClick),
                                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackBtnClick),
                                        EbkAlertView.AlertType.ERROR.id(), true);
                            }

                        });
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // A configuration failure shows only a top error message; no loading state is
                // changed here.
                showDialogTopErrorMessage(message);
            }
        });
    }

    /**
     * Keeps only contact detail values that have both a label description and a value and are
     * marked visible to the customer. Each becomes a label/value pair, in server order.
     */
    private ArrayList<Object> generateDetailsList(OperationDetail operationDetail) {
        ArrayList<Object> details = new ArrayList<>();
        for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
            if (!android.text.TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription()) &&
                    !android.text.TextUtils.isEmpty(contactDetailValue.getLabelValue()) &&
                    contactDetailValue.getCustomerVisible()) {
                details.add(new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(), contactDetailValue.getLabelValue()));
            }
        }

        return details;
    }

    /**
     * True when the manager's selected operation has the same id as one in the own-approval list.
     * The manager's selection must be set before this is called; the whole list is scanned with no
     * early exit.
     */
    private boolean checkAccountTypeAuthorization() {
        boolean ownAuthorization = false;
        if (ownAuthorizationsList != null) {
            for (Operation operation : ownAuthorizationsList) {
                if (operation.getOperationId().equals(pendingOperationsManagerFragment.getSelectedOperation().getOperationId())) {
                    ownAuthorization = true;
                }
            }
        }
        return ownAuthorization;
    }

    public void goToStep2(OperationAuthorizeDetailOutput resultObject) {
        // Reads the operation saved by callPendingOperationDetails, not one passed in, so the
        // selection must already be stored.
        Operation operation = pendingOperationsManagerFragment.getSelectedOperation();
        ArrayList<Object> details = generateDetailsList(resultObject.getOperationDetail());

        // The full details response is kept on the manager for later steps before the workflow
        // object is built.
        pendingOperationsManagerFragment.setSelectedOperationDetails(resultObject);

        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                operation.getTransactionId(), String.valueOf(operation.getTransactionValue()), operation.getTransactionCurrency(),
                details, operation.getTransactionDescription(),
                FavouriteOperationsHelper.getOperationDefaultIconResId(null, operation.getTransactionId(), false, false));
        // The own-approval flag from checkAccountTypeAuthorization goes with the operation and
        // transaction ids to later steps.
        pendingOperationsManagerFragment.setOperation(operation.getOperationId(), operation.getTransactionId(), checkAccountTypeAuthorization(), null);
        pendingOperationsManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
        // Navigation happens last, after the operation, details and workflow object have all been
        // stored on the manager.
        pendingOperationsManagerFragment.nextPage();
    }

    @Override
    public void onCancelOperationFragmentStep2() {
        // Resets the tab's status ids and reloads with the stored filter once a cancel has
        // finished in the next step.
        selectedTabInfo = getOperationStatusAccordingTab();
        getPendingOperations(getFilteredValues());
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> selectedValues) {
        // Ignored until an adapter exists. The first result must parse as an integer status id, or
        // parseInt throws; an empty result list throws too.
        if (adapter != null) {
            int result = Integer.parseInt((String) selectedValues.get(0).getResult());
            selectedFilter = ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(result);

            List<Integer> ids = new ArrayList<>();
            // ALL expands to the three not-executed status ids; any other choice keeps its single
            // id.
            if (ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(result) == ConstantsClass.PendingOperationsStatusFilterOperators.ALL) {
                ids.addAll(getNotExecutedStatusIds());
            } else {
                ids.add(result);
            }
            // Updates only the tab info; no request is sent here, and the next
            // getOperationStatusAccordingTab call overwrites this list.
            selectedTabInfo.setOperationStatusId(ids);

        }
    }

    private TabInfo getOperationStatusAccordingTab() {
        List<Integer> statusIds = new ArrayList<>();

        // Builds the three entries on first use, each with page 1 and its tab position.
        // ArrayList.add with an index works here only if the positions are 0, 1 and 2 in this
        // order.
        if (tabsInfo.isEmpty()) {
            tabsInfo.add(ConstantsClass.PendingOperationsType.OwnAuthorization.getPosition(), new TabInfo(1, ConstantsClass.PendingOperationsType.OwnAuthorization.getPosition()));
            tabsInfo.add(ConstantsClass.PendingOperationsType.ThirdPartyAuthorization.getPosition(), new TabInfo(1, ConstantsClass.PendingOperationsType.ThirdPartyAuthorization.getPosition()));
            tabsInfo.add(ConstantsClass.PendingOperationsType.NotExecuted.getPosition(), new TabInfo(1, ConstantsClass.PendingOperationsType.NotExecuted.getPosition()));
        }

        // Each call replaces the tab's status ids with its defaults, pending for the first two
        // tabs and the three not-executed ids for the last.
        TabInfo tabInfo = tabsInfo.get(selectedTab.getPosition());
        if (tabInfo != null) {

            switch (selectedTab) {
                case OwnAuthorization:
                case ThirdPartyAuthorization:
                    statusIds.add(Operation.OperationStatusType.PendingStatusType.id());
                    tabInfo.setOperationStatusId(statusIds);
                    break;
                case NotExecuted:
                    statusIds.addAll(getNotExecutedStatusIds());
                    tabInfo.setOperationStatusId(statusIds);
                    break;
            }
        }
        return tabInfo;
    }

    @NonNull
    private List<Integer> getNotExecutedStatusIds() {
        List<Integer> statusIds = new ArrayList<>();
        statusIds.add(Operation.OperationStatusType.ExpiredStatusType.id());
        statusIds.add(Operation.OperationStatusType.CancelledStatusType.id());
        statusIds.add(Operation.OperationStatusType.PendingNotExecuted.id());
        return statusIds;
    }

    private void showOperationActionsDialog(Operation operation) {

        // Approve and cancel both show the loader and close the dialog first. Cancel then stores
        // the operation and asks for confirmation, where the keep button hides the loader again.
        PendingOperationsActionsDialogFragment.newInstance(operation)
                .addOperationsActions(new PendingOperationsActionsDialogFragment.OperationsActions() {
                    @Override
                    public void approveOperation(Dialog dialog, Operation operation) {
                        showLoading();
                        dialog.dismiss();
                        approveOperationAction(operation);
                    }

                    @Override
                    public void cancelOperation(Dialog dialog, Operation operation) {
                        showLoading();
                        dialog.dismiss();
                        pendingOperationsManagerFragment.setSelectedOperation(operation);
                        showCancelDialog(operation);
                    }
                }).show(getChildFragmentManager(), PendingOperationsStep1Fragment.class.getName());

    }

    private void approveOperationAction(Operation operation) {
        showLoading();
        // Stored before checkAccountTypeAuthorization runs, because that method compares against
        // the manager's selection.
        pendingOperationsManagerFragment.setSelectedOperation(operation);
        pendingOperationsManagerFragment.setOperation(operation.getOperationId(), operation.getTransactionId(), checkAccountTypeAuthorization(), null);
        OperationAuthorizeDetailsInput operationAuthorizeDetailsInput = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());

        pendingOperationsManagerFragment.getOperationAuthorizeDetails(operationAuthorizeDetailsInput, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput result) {
                // Proceeds only while callDetails is set; otherwise the details response is
                // dropped.
                if (callDetails) {
                    ArrayList<Object> details = generateDetailsList(result.getOperationDetail());

                    TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                            operation.getTransactionId(), String.valueOf(operation.getTransactionValue()), operation.getTransactionCurrency(),
                            details, operation.getTransactionDescription(),
                            FavouriteOperationsHelper.getOperationDefaultIconResId(null, operation.getTransactionId(), false, false));
                    pendingOperationsManagerFragment.setSelectedOperationDetails(result);
                    pendingOperationsManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);

                    // After the details and workflow object are stored, the authentication service
                    // decides the path: with no required credentials the transaction runs
                    // directly, otherwise the authorization page opens. Both paths finish in
                    // getFinalTransactionResponseManager.
                    pendingOperationsManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
                        @Override
                        public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput result) {
                            if (pendingOperationsManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials().isEmpty()) {
                                pendingOperationsManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionWorkflowObject, getFinalTransactionResponseManager());
                            } else {
                                pendingOperationsManagerFragment.goToAuthorizationPage(getFinalTransactionResponseManager());
                            }
                        }

                        @Override
                        public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                            hideLoading();
                            showDialogTopErrorMessage(errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                showDialogTopErrorMessage(errorMessage);
            }
        });

    }

    @NonNull
    private ResponseManagerResult<BaseTransactionOutput> getFinalTransactionResponseManager() {
        // Success reuses the page's existing otherData map when there is one, so other keys are
        // kept. It adds the tab position and the first server message, if any, then returns to the
        // first page, where onResume reads the tab back.
        return new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                HashMap<String, Object> otherData = new HashMap<>();
                if (pendingOperationsManagerFragment.getApplicationPage().getPageData() != null && pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData() != null) {
                    otherData = pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData();
                }
                // For example, approving on the tab whose position is 1 stores 1, so onResume
                // reopens that tab.
                otherData.put(SELECTED_TAB, selectedTab.getPosition());
                if (result.getMessages() != null && !result.getMessages().isEmpty()) {
                    otherData.put(SUCCESS_MESSAGE, result.getMessages().get(0).getMessage());
                }
                // Without page data the map is filled but never stored, so the tab and message are
                // lost.
                if (pendingOperationsManagerFragment.getApplicationPage().getPageData() != null) {
                    pendingOperationsManagerFragment.getApplicationPage().getPageData().setOtherData(otherData);
                }
                pendingOperationsManagerFragment.goToFirstPage();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                showDialogTopErrorMessage(errorMessage);
            }
        };
    }

    private ResponseManagerResult<ObjectUtils.Null> getCancelResponseManager() {
        // Same write-back as the approval handler, but the success message is always the fixed
        // cancel-success string.
        return new ResponseManagerResult<ObjectUtils.Null>() {

            @Override
            public void onInterfaceResultSuccess(ObjectUtils.Null result) {
                HashMap<String, Object> otherData = new HashMap<>();
                if (pendingOperationsManagerFragment.getApplicationPage().getPageData() != null && pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData() != null) {
                    otherData = pendingOperationsManagerFragment.getApplicationPage().getPageData().getOtherData();
                }
                otherData.put(SELECTED_TAB, selectedTab.getPosition());
                otherData.put(SUCCESS_MESSAGE, getResources().getString(R.string.dialog_cancel_transfer_success));
                if (pendingOperationsManagerFragment.getApplicationPage().getPageData() != null) {
                    pendingOperationsManagerFragment.getApplicationPage().getPageData().setOtherData(otherData);
                }
                pendingOperationsManagerFragment.goToFirstPage();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                showDialogTopErrorMessage(errorMessage);
            }
        };
    }


    private void showCancelDialog(Operation operation) {
        // On confirm, the operation is stored again and cancelled with its own-approval flag; the
        // result goes to getCancelResponseManager.
        EbkAlertButtonClickInterface confirmButtonAction = () -> {
            pendingOperationsManagerFragment.setSelectedOperation(operation);
            pendingOperationsManagerFragment.cancelOperationAction(COMPONENT_TAG, operation, checkAccountTypeAuthorization(), getCancelResponseManager());
        };

        // Keeping the operation hides the loader that was shown before this dialog opened.
        EbkAlertButtonClickInterface dismissButtonAction = this::hideLoading;

        String title;
        String bodyMessage;
        String buttonPositive;

        // Title and confirm label depend on the tab: decline wording for own approval, cancel
        // wording for third party, and a generic cancel for the rest. The body message is the same
        // for all.
        switch (selectedTab) {
            case OwnAuthorization:
                title = getResources().getString(R.string.pendingOperations_declineOperationTitle);
                bodyMessage = getResources().getString(R.string.pendingOperations_declineOperationMessage);
                buttonPositive = getResources().getString(R.string.pendingOperations_declineOperationButtonMessage);
                break;
            case ThirdPartyAuthorization:
                title = getResources().getString(R.string.pendingOperations_cancelOperationTitle);
                bodyMessage = getResources().getString(R.string.pendingOperations_declineOperationMessage);
                buttonPositive = getResources().getString(R.string.pendingOperations_cancelOperationButtonMessage);
                break;
            default:
                title = getResources().getString(R.string.storeAndForward_cancelTransaction);
                bodyMessage = getResources().getString(R.string.pendingOperations_declineOperationMessage);
                buttonPositive = getResources().getString(R.string.general_yesCancel);

        }

        // This alert is of the OTHER type and passes false as its last flag, unlike the error
        // alerts in this class, which pass true.
        showAlertWithTwoButtons(title,
                bodyMessage,
                new EbkAlertButtonObject(buttonPositive, confirmButtonAction),
                new EbkAlertButtonObject(getResources().getString(R.string.pendingOperations_keepOperationButtonMessage), dismissButtonAction),
                EbkAlertView.AlertType.OTHER.id(), false);
    }

    private PendingOperationsListViewItemActions getPendingOperationsEndAction() {
        // A tap on an item opens its details on every tab. The end action opens the approve/cancel
        // dialog on own approval, goes straight to cancel confirmation on third party, and does
        // nothing on the not-executed tab.
        return new PendingOperationsListViewItemActions() {
            @Override
            public void itemSelected(Operation operation) {
                callPendingOperationDetails(operation);
            }

            @Override
            public void itemSelectedEndAction(Operation operation) {
                switch (selectedTab) {
                    case OwnAuthorization:
                        showOperationActionsDialog(operation);
                        break;
                    case ThirdPartyAuthorization:
                        showCancelDialog(operation);
                        break;
                }
            }
        };
    }

    private void hideAllTabs() {
        // GONE removes all three containers from the layout while a request runs; the handler that
        // answers shows its own container.
        thirdPartyAuthorization.setVisibility(View.GONE);
        expired_authorization.setVisibility(View.GONE);
        ownAuthorization.setVisibility(View.GONE);
    }



    /**
     * Holds per-tab status ids and paging values; pageId matches the tab position it is stored
     * under.
     */
    private static class TabInfo {

        private int actualPage;
        private int maxPageSize;
        private List<Integer> operationStatusId;
        private int pageId;

        TabInfo(int actualPage, int pageId) {
            this.actualPage = actualPage;
            this.pageId = pageId;
        }

        public void setOperationStatusId(List<Integer> operationStatusId) {
            this.operationStatusId = operationStatusId;
        }

        public void setMaxPageSize(int maxPageSize) {
            this.maxPageSize = maxPageSize;
        }
    }

    private void countPendingOperations() {
        // Asks the manager for the number of operations with the three not-executed statuses; the
        // other constructor arguments are passed as shown.
        GetOperationsInput pendingOperationsInput = new GetOperationsInput(COMPONENT_TAG, null, false, null, 1, null, null, getNotExecutedStatusIds(), false);
        pendingOperationsManagerFragment.countNewPendingOperations(pendingOperationsInput, new ResponseManagerResult<CountOutput>() {
            @Override
            public void onInterfaceResultSuccess(CountOutput result) {
                // The count only feeds the tab bar rebuild; the list request is sent separately.
                formatTabController(result.getResult());
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                // On failure the tab bar is not rebuilt, and only a top error message is shown.
                showDialogTopErrorMessage(errorMessage);
            }
        });
    }


    @Override
    public void onSearchConfirmClicked(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        // Stores the confirmed filter and reloads; getPendingOperations stores the same value
        // again once it is applied.
        setFiltersValues(filteredValues);
        getPendingOperations(getFilteredValues());
    }

    private ResponseManagerResult<GetPendingOperationsOutput> getYourApprovalOutputResponseManagerResult() {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {

            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput result) {
                hideLoading();
                ownAuthorization.setVisibility(View.VISIBLE);
                List<Operation> operationList = result.getOperationList();
                ownAuthorizationsList = new ArrayList<>();
                if (operationList != null && !operationList.isEmpty()) {
                    for (Operation operation : operationList) {
                        if (operation.getCanAuthorize()) {
                            ownAuthorizationsList.add(operation);
                        }
                    }

                    if (isInitialRequest) {
                        if (ownAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.OwnAuthorization, null, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            cleanStateView();
                        }
                    } else {
                        if (ownAuthorizationsList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            cleanStateView();
                        }
                    }
                } else {
                    // A null or empty server list is handled like a filtered list that ends up
                    // empty, with the same initial versus later split.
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
                // Runs in every success case, even with no rows, so the header is set to INVISIBLE
                // from an adapter with a count of 0.
                generateOwnAuthorization();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                // The container is shown even on failure, and the filter menu is removed. Retry
                // reloads with the stored filter; go back leaves for the root page.
                ownAuthorization.setVisibility(View.VISIBLE);

                EbkAlertButtonClickInterface positiveClick = () -> getPendingOperations(getFilteredValues());
                EbkAlertButtonClickInterface negativeClick = () -> navigateToRoot();

                removeFilterOption();

                showAlertWithTwoButtons(null,
                        getErrorMessage(errorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), positiveClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), negativeClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    private ResponseManagerResult<GetPendingOperationsOutput> getThirdPartyOutputResponseManagerResult() {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {

            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput result) {
                hideLoading();
                thirdPartyAuthorization.setVisibility(View.VISIBLE);
                List<Operation> operationList = result.getOperationList();
                thirdPartyAuthorizationsList = new ArrayList<>();

                if (operationList != null && !operationList.isEmpty()) {
                    for (Operation operation : operationList) {
                        if (!operation.getCanAuthorize()) {
                            thirdPartyAuthorizationsList.add(operation);
                        }
                    }

                    if (isInitialRequest) {
                        if (thirdPartyAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.ThirdPartyAuthorization, null, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);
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
                            cleanStateView();
                        }
                    }

                } else {
                    if (isInitialRequest) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.ThirdPartyAuthorization, null, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                    // The separator is hidden only when the server list itself is null or empty,
                    // not when filtering removes every operation.
                    rootView.findViewById(R.id.third_party_line_separator).setVisibility(View.GONE);
                }
                // Installs the adapter and header in every success case, including an empty list.
                generateThirdPartyAuthorization();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                thirdPartyAuthorization.setVisibility(View.VISIBLE);

                EbkAlertButtonClickInterface positiveClick = () -> getPendingOperations(getFilteredValues());
                EbkAlertButtonClickInterface negativeClick = () -> navigateToRoot();

                removeFilterOption();


                showAlertWithTwoButtons(null,
                        getErrorMessage(errorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), positiveClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), negativeClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    private ResponseManagerResult<GetPendingOperationsOutput> getNotExecutedOutputResponseManagerResult() {
        return new ResponseManagerResult<GetPendingOperationsOutput>() {

            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput result) {
                hideLoading();
                expired_authorization.setVisibility(View.VISIBLE);
                List<Operation> operationList = result.getOperationList();
                notExecutedList = new ArrayList<>();

                if (operationList != null && !operationList.isEmpty()) {
                    notExecutedList.addAll(operationList);

                    if (isInitialRequest) {
                        if (notExecutedList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.NotExecuted, selectedFilter, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            cleanStateView();
                        }
                    } else {
                        if (notExecutedList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            notExecutedListView.setVisibility(View.VISIBLE);
                            cleanStateView();
                        }
                    }

                } else {
                    if (isInitialRequest) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(ConstantsClass.PendingOperationsType.NotExecuted, selectedFilter, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                }
                // Header text here counts only the operations that
                // OperationHelper.getNewOperations returns, not all rows.
                generateNotExecutedOperations();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                hideLoading();
                expired_authorization.setVisibility(View.VISIBLE);

                EbkAlertButtonClickInterface positiveClick = () -> getPendingOperations(getFilteredValues());
                EbkAlertButtonClickInterface negativeClick = () -> navigateToRoot();

                removeFilterOption();

                showAlertWithTwoButtons(null,
                        getErrorMessage(errorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), positiveClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), negativeClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }

        };
    }

    /**
     * Sets the toolbar menu to the single search action and refreshes the existing toolbar, which
     * gives access to openFilter.
     */
    public void addFilterOption() {
        List<Integer> menuIds = new ArrayList<>();
        menuIds.add(R.id.action_search);
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(menuIds);
        updateToolbarMenuForExistingFragment();
    }

    /**
     * An empty menu id list removes the search action; the toolbar is refreshed the same way.
     */
    public void removeFilterOption() {
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<Integer>());
        updateToolbarMenuForExistingFragment();
    }

    private String getErrorMessage(String errorMessage) {
        // A null, empty or whitespace-only message, e.g. "  ", becomes the generic server error
        // text.
        return StringUtils.isBlank(errorMessage) ? getString(R.string.error_generic_server_error_message) : errorMessage;

    }

    /**
     * Null when no filter is active; openFilter and getPendingOperations rely on that to fall back
     * to tab defaults.
     */
    public PendingOperationsFilterFragment.FilteredValues getFilteredValues() {
        return filteredValues;
    }

    private void setFiltersValues(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        this.filteredValues = filteredValues;
    }
}
