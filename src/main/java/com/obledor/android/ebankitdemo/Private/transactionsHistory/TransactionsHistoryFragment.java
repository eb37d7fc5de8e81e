/*
 * Shows the user's transaction history as a paged list with pull-to-refresh, in either a timeline
 * layout or a plain list layout. It can be filtered by date range, amount range, account, status
 * and a login flag. Once the activity exists, it asks one presenter for the current accounts, and
 * the other for the operation statuses and the first page of operations. The callbacks store the
 * results in fields that the filter dialog and the adapters read. page, pageCount and refreshData
 * decide whether a response replaces or extends operationHistoricList, and createAdapter rebuilds
 * the adapter and header decorations over that same list. Tapping a row fetches that operation's
 * details and then opens a details page.
 */
package com.obledor.android.ebankitdemo.Private.transactionsHistory;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.OnMoreListener;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactionsHistory.TimelineHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.transactionsHistory.TransactionsHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.transactionsHistory.TransactionsHistoryListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.transactionsHistory.TransactionsHistoryTimeLineAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.TransactionDetailsInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;
import org.springframework.util.CollectionUtils;

public class TransactionsHistoryFragment extends BaseFragment implements CurrentAccountsListView,
        OperationHistoricView, OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface, TransactionDetailsInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent with every filter request; pages are counted from 1.
     */
    private static final int RECORDS_PER_REQUEST = 30;
    private static final String TAG = "TransactionsHistoryFragment";

    /**
     * Tag put into every presenter input built here; as the class's hash code it is the same for
     * all instances of this fragment within one process.
     */
    private static final Integer COMPONENT_TAG = TransactionsHistoryFragment.class.hashCode();
    /**
     * Left package-private so the presenter binder in this package can assign it before the
     * fragment uses it.
     */
    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;
    private SuperRecyclerView operationsListView;
    private TransactionsHistoryListViewAdapter adapter;
    private RecyclerView.ItemDecoration dividerDecoration;
    private StickyHeadersItemDecoration stickyHeadersBuilder;
    private StickyHeadersItemDecoration timelineHeadersBuilder;
    private TransactionsHeaderAdapter transactionsHeaderAdapter;
    private TimelineHeaderAdapter timelineHeaderAdapter;
    private SuperRelativeLayout rootView;
    private View filtersBarContainer;
    private TextView filterTextView;
    //responses
    private List<Operation> operationHistoricList;
    /**
     * Stays null until the accounts call succeeds, and both view toggles do nothing while it is
     * null.
     */
    private List<GenericAccount> responseCheckingAccounts;
    private List<OperationStatusIn> operationStatusInList;
    //filters info
    private String selectedAccount = null;
    /**
     * One-based index of the next page to request; refresh, filter search and the restore path in
     * onActivityCreated set it back to 1.
     */
    private int page = 1;
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * Status code sent to the server; it becomes the code of the status chosen in the filter, or
     * null when none is chosen.
     */
    private String stateOption = "H";
    private String initAmountString = null;
    private String finalAmountString = null;
    /**
     * Maps to the radio option in the filter dialog: option 1 is true and option 0 is false.
     */
    private boolean noLogin = true;
    /**
     * True selects the timeline adapter; each view toggle flips it rather than setting it.
     */
    private boolean isTimeline = true;
    /**
     * When true, the next successful response replaces the list with a new object and forces a
     * full adapter rebuild. Refresh and filter search set it, and loading more clears it.
     */
    private boolean refreshData = false;
    /**
     * Stops a second detail request while one is in flight; a row tap sets it, and onResume and
     * onCreateView clear it.
     */
    private boolean isOperationOpen = false;
    private String[] statusInArray;
    /**
     * Total pages from the last response; null means unknown, and onMoreAsked then stops loading
     * without sending a request.
     */
    private Integer pageCount;
    private String operationId;
    private Operation selectedOperation;

    public static TransactionsHistoryFragment newInstance() {
        return new TransactionsHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps dates already set on a retained instance; otherwise defaults to a six-month window
        // ending today, stored in display format.
        if (requestStartDate == null || requestEndDate == null) {
            DateTime today = new DateTime();

            requestEndDate = DateUtils.getDateStringToDisplay(today);
            requestStartDate = DateUtils.getDateStringToDisplay(today.minusMonths(6));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_history, container, false);

        operationsListView = rootView.findViewById(R.id.transactions_list);
        operationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        operationsListView.setRefreshListener(this);
        operationsListView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        dividerDecoration = new SimpleDividerItemDecoration(getActivity());
        // Routes load-more events to onMoreAsked, with 10 as the threshold argument.
        operationsListView.setupMoreListener(this, 10);

        filterTextView = rootView.findViewById(R.id.filters_message_tv);
        filtersBarContainer = rootView.findViewById(R.id.filters_search_bar);
        // The filter bar stays hidden until createAdapter shows it.
        filtersBarContainer.setVisibility(View.GONE);
        isOperationOpen = false;

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A retained instance keeps the list after its old view is gone, so the new view gets an
        // adapter over it before any network call returns.
        if (operationHistoricList != null)
            createAdapter();

        // The same input object serves both presenter calls.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        currentAccountsListPresenter.getCurrentAccounts(input);
        operationHistoricPresenter.getOperationStatusIn(input);

        // If rows are already shown, paging starts again from page 1. The success handler then
        // clears and refills the existing list in place instead of appending to it.
        if (adapter != null && adapter.getItemCount() > 0) {
            page = 1;
            pageCount = null;
        }

        getOperationsHistoricList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the instance across configuration changes, which is why the list and the filter
        // fields outlive the view.
        setRetainInstance(true);
        isOperationOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unless the user left to view an operation's details, runs the timeline handler. When
        // accounts are loaded, that handler flips isTimeline and puts the list action back in the
        // toolbar menu.
        if (!isOperationOpen) {
            handleViewTimelineSelect();
        }
    }

    @Override
    protected void handleViewListSelect() {
        // Flips the layout and swaps the list action in the toolbar menu for the timeline action.
        // The timeline action is added only if missing, so it never appears twice. The menu is
        // then pushed to the toolbar and the adapter is rebuilt.
        if (responseCheckingAccounts != null) {
            isTimeline = !isTimeline;
            List<Integer> listMenuIds = applicationPage.getToolbarPageConfigs().getListMenuIds();
            if (listMenuIds.contains(R.id.action_view_list)) {
                // The index is looked up first because passing the int id straight to remove on a
                // List<Integer> would treat the id as a position.
                int indexSelected = listMenuIds.indexOf(R.id.action_view_list);
                listMenuIds.remove(indexSelected);
            }

            if (!listMenuIds.contains(R.id.action_view_timeline)) {
                listMenuIds.add(R.id.action_view_timeline);
            }

            applicationPage.getToolbarPageConfigs().setListMenuIds(listMenuIds);
            updateToolbarMenuForExistingFragment();
            createAdapter();
        }
    }

    @Override
    protected void handleViewTimelineSelect() {
        // Works like handleViewListSelect, but swaps the timeline action for the list action.
        if (responseCheckingAccounts != null) {
            isTimeline = !isTimeline;
            List<Integer> listMenuIds = applicationPage.getToolbarPageConfigs().getListMenuIds();
            if (listMenuIds.contains(R.id.action_view_timeline)) {
                int indexSelected = listMenuIds.indexOf(R.id.action_view_timeline);
                listMenuIds.remove(indexSelected);
            }

            if (!listMenuIds.contains(R.id.action_view_list)) {
                listMenuIds.add(R.id.action_view_list);
            }

            applicationPage.getToolbarPageConfigs().setListMenuIds(listMenuIds);
            updateToolbarMenuForExistingFragment();
            createAdapter();
        }
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }

    // ----------------------------------------------------------------------------------------------- Get Current Accounts

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts response) {
        // Sorts the response's own list in place by GenericAccount's natural order, then copies it
        // into a new list. A null response keeps the accounts loaded before.
        if (response != null) {
            responseCheckingAccounts = new ArrayList<>();
            List<GenericAccount> responseCheckingAccountsTemp = response.getResult().getGenericAccount();
            Collections.sort(responseCheckingAccountsTemp);
            responseCheckingAccounts.addAll(responseCheckingAccountsTemp);
        }
    }

    @Override
    public void onGetCurrentAccountsFailed(String errorMessage, ErrorObj errorObj) {
    }

    // ------------------------------------------------------------------------------------------------ Get Operation Historic List

    protected void getOperationsHistoricList() {
        // Clears the network service's stored response for the operations filter path before each
        // request.
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
        // An empty or null amount string means no bound; a non-numeric string makes BigDecimal
        // throw NumberFormatException.
        BigDecimal initAmount = !TextUtils.isEmpty(initAmountString) ? new BigDecimal(initAmountString) : null;
        BigDecimal finalAmount = !TextUtils.isEmpty(finalAmountString) ? new BigDecimal(finalAmountString) : null;
        // Dates stay in display format and are converted to server format only here, with separate
        // converters for the start and the end.
        OperationHistoricFilterInput input = new OperationHistoricFilterInput(COMPONENT_TAG, null, stateOption,
                DateUtils.convertDisplayStartDateToServer(requestStartDate), DateUtils.convertDisplayEndDateToServer(requestEndDate),
                page, RECORDS_PER_REQUEST, initAmount, finalAmount, selectedAccount, noLogin);
        operationHistoricPresenter.getOperationHistoricFilter(input);
        // The filter label is updated from the stored dates when a request is sent, not when the
        // request succeeds.
        updateFilterText();
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {
        cleanStateView();

        if (responseOperationsList != null) {
            ResponseOperationsList.ResponseOperationHistoricResult response = responseOperationsList.getResult();

            // Stored before recordCount is checked, so onMoreAsked knows when to stop even after
            // an empty page.
            this.pageCount = response.getPageCount();

            if (response.getRecordCount() > 0) {
                operationsListView.setVisibility(View.VISIBLE);

                // There are three cases. An empty list, or a refresh or filter search, gets a new
                // list. Page 1 with rows already shown clears and refills the existing list. Any
                // other page is appended, so page 2 with 30 records grows 30 rows to 60.
                if (CollectionUtils.isEmpty(operationHistoricList) || refreshData) {
                    operationHistoricList = new ArrayList<>(response.getOperationList());
                } else {
                    if (adapter != null && adapter.getItemCount() > 0 && page == 1) {
                        operationHistoricList.clear();
                        operationHistoricList.addAll(response.getOperationList());
                    } else {
                        operationHistoricList.addAll(response.getOperationList());
                    }
                }

                refreshAdapter();

            } else {
                // With zero records, the adapter shows an empty list, the list is hidden and the
                // empty state takes its place.
                operationHistoricList = new ArrayList<>();
                refreshAdapter();
                operationsListView.setVisibility(View.GONE);
                showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
            }
        } else {
            operationsListView.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private void refreshAdapter() {
        // A plain notify is enough while the adapter still wraps operationHistoricList. After a
        // refresh the list is a new object the old adapter does not hold, so the decorations are
        // removed and the adapter is made again. The first load also goes this way, because
        // adapter is still null.
        if (adapter != null && !refreshData) {
            adapter.notifyDataSetChanged();
        } else {
            if (timelineHeadersBuilder != null) {
                operationsListView.removeItemDecoration(timelineHeadersBuilder);
            }
            if (stickyHeadersBuilder != null) {
                operationsListView.removeItemDecoration(stickyHeadersBuilder);
            }
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // Stops any load-more spinner before the rebuild.
            operationsListView.hideMoreProgress();
            operationsListView.removeItemDecoration(dividerDecoration);
            createAdapter();
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String errorMessage, ErrorObj errorObj) {
        // Retry sends the request again with the current page and filters.
        operationsListView.setVisibility(View.INVISIBLE);
        EbkAlertButtonClickInterface retry = () -> getOperationsHistoricList();
        EbkAlertButtonClickInterface goBack = () -> navigateToRoot();
        showAlertWithTwoButtons(null, errorMessage, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBack), EbkAlertView.AlertType.ERROR.id(), true);
    }

    // ------------------------------------------------------------------------------------------------ Last Operations

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations response) {
    }

    @Override
    public void onGetLastOperationsFailed(String errorMessage, ErrorObj errorObj) {
    }

    // ------------------------------------------------------------------------------------------------

    private void createAdapter() {
        // The timeline layout drops the divider decoration and the list layout adds it; both show
        // the filter bar.
        if (isTimeline) {
            adapter = new TransactionsHistoryTimeLineAdapter(R.layout.adapter_transactions_history_timeline, operationHistoricList, this);
            operationsListView.removeItemDecoration(dividerDecoration);
            filtersBarContainer.setVisibility(View.VISIBLE);
        } else {
            adapter = new TransactionsHistoryListViewAdapter(R.layout.adapter_transactions_history_list, operationHistoricList, this);
            operationsListView.addItemDecoration(dividerDecoration);
            filtersBarContainer.setVisibility(View.VISIBLE);
        }

        // Stable ids let RecyclerView keep item identity across notifyDataSetChanged, so the
        // adapter must supply an id for each item.
        adapter.setHasStableIds(true);
        operationsListView.setAdapter(adapter);

        // Builds non-sticky section headers over the same list for the chosen layout. The other
        // layout's header decoration is removed, so only one set of headers is drawn.
        if (!isTimeline) {
            transactionsHeaderAdapter = new TransactionsHeaderAdapter(operationHistoricList);
            stickyHeadersBuilder = new StickyHeadersBuilder().setAdapter(adapter).setRecyclerView(operationsListView.getRecyclerView()).setStickyHeadersAdapter(transactionsHeaderAdapter).setSticky(false).build();
            operationsListView.removeItemDecoration(timelineHeadersBuilder);
            operationsListView.addItemDecoration(stickyHeadersBuilder);
        } else {
            operationsListView.removeItemDecoration(stickyHeadersBuilder);

            if (isTimeline) {
                timelineHeaderAdapter = new TimelineHeaderAdapter(operationHistoricList);
                timelineHeadersBuilder = new StickyHeadersBuilder().setAdapter(adapter).setRecyclerView(operationsListView.getRecyclerView()).setStickyHeadersAdapter(timelineHeaderAdapter).setSticky(false).build();
                operationsListView.addItemDecoration(timelineHeadersBuilder);
            } else {
                operationsListView.removeItemDecoration(timelineHeadersBuilder);
            }
        }
    }

    private void updateFilterText() {
        // Joins the made-between text, the start date, the and-text and the end date with single
        // spaces.
        String text = getResources().getString(R.string.transaction_history_made_between) + " " +
                requestStartDate + " " +
                getResources().getString(R.string.general_and) + " " +
                requestEndDate;

        // Only updates the label once the view has created it.
        if (filterTextView != null) {
            filterTextView.setText(text);
            filterTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // With pageCount 3, page 2 moves to page 3 and appends it; at page 3 only the spinner is
        // hidden. A null or zero pageCount stops loading without a request.
        if (pageCount != null && pageCount > 0) {
            if (page < pageCount) {
                page++;
                // Makes sure the response is appended rather than replacing the list.
                refreshData = false;
                getOperationsHistoricList();
            } else {
                operationsListView.hideMoreProgress();
            }
        } else {
            operationsListView.setLoadingMore(false);
        }
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {
        // Builds an array of descriptions in the same order as operationStatusInList.
        if (responseOperationStatusIn != null && responseOperationStatusIn.getResult() != null) {
            operationStatusInList = responseOperationStatusIn.getResult().getOperations();
            statusInArray = new String[operationStatusInList.size()];
            for (int i = 0; i < operationStatusInList.size(); i++) {
                statusInArray[i] = operationStatusInList.get(i).getDescription();
            }
        }
    }

    @Override
    public void onGetOperationStatusInFailed(String errorMessage, ErrorObj errorObj) {
    }

    public void openFilter() {
        // Builds five filter entries in a fixed order. onSearchClicked reads the results back by
        // positions 0 to 4, so the two orders must match.
        ArrayList<GenericFilterDialog.GenericFilterObject> filters = new ArrayList<>();

        int pos;

        // The account and status filters share INPUT_TYPE_SPINNER.
        GenericFilterDialog.GenericFilterObject filter = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, getString(R.string.my_accounts_search_transaction_filter_title), getResources().getString(R.string.general_from_uppercase), getResources().getString(R.string.general_to_uppercase), requestStartDate, requestEndDate);
        filters.add(filter);

        GenericFilterDialog.GenericFilterObject filterAmount = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_AMOUNT_RANGE, "", getResources().getString(R.string.transaction_history_amount_from), getResources().getString(R.string.general_to_uppercase), initAmountString, finalAmountString);
        filters.add(filterAmount);

        ArrayList<String> accountNumbersList = new ArrayList<>();
        // Position 0 of the account spinner is the all-accounts entry, so each account sits one
        // position further on.
        accountNumbersList.add(getResources().getString(R.string.general_all));

        if (responseCheckingAccounts != null) {
            pos = 0;
            // With three accounts and selectedAccount matching the second, pos becomes 2, because
            // position 1 holds the first account.
            int i = 1;
            for (GenericAccount genericAccount : responseCheckingAccounts) {
                accountNumbersList.add(genericAccount.getDisplayAccountNumber());
                // Matching uses the transactional number, while the spinner shows the display
                // number.
                if (!TextUtils.isEmpty(selectedAccount) && selectedAccount.equals(genericAccount.getTransactionalAccountNumber())) {
                    pos = i;
                }
                i++;
            }
        } else {
            pos = 0;
        }

        GenericFilterDialog.GenericFilterObject filterAccount = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER,
                getResources().getString(R.string.transaction_history_account_number), accountNumbersList, accountNumbersList,
                pos);
        filters.add(filterAccount);

        ArrayList<String> statusList = new ArrayList<>();
        int posStatus = 0;

        if (operationStatusInList != null) {
            // There is no all-status entry, so positions map directly. If no code matches,
            // posStatus stays 0, the first status.
            for (int i = 0, j = 0; i < operationStatusInList.size(); i++, j++) {
                statusList.add(operationStatusInList.get(i).getDescription());
                if (!TextUtils.isEmpty(stateOption) && stateOption.equals(operationStatusInList.get(i).getOperationStatus())) {
                    posStatus = j;
                }
            }
        }
        GenericFilterDialog.GenericFilterObject filterStatus = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, getResources().getString(R.string.general_status),
                statusList, statusList, posStatus);
        filters.add(filterStatus);

        // Selects option 1 when noLogin is true and option 0 otherwise; onSearchClicked turns any
        // non-zero result back into true.
        GenericFilterDialog.GenericFilterObject noLoginFilter = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_RADIO_GROUP, getResources().getString(R.string.transaction_history_see_login), getString(R.string.general_yes), getString(R.string.general_no), noLogin ? 1 : 0);
        filters.add(noLoginFilter);
        GenericFilterDialog.showGenericFilter(this, filters).show(getChildFragmentManager(), GenericFilterDialog.TAG);

        // The dialog still opens when there are no statuses, and a top warning is shown with it.
        if (operationStatusInList == null || operationStatusInList.isEmpty()) {
            String stringError = getResources().getString(R.string.error_generic_server_error_message);
            showDialogTopWarningMessage(stringError);
        }
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> genericFilterResults) {
        if (genericFilterResults == null) {
            return;
        }

        Object result;
        ArrayList<String> resultsList;

        //requestStartDate
        if (genericFilterResults.get(0).getResult() != null) {
            // The date range result is a two-element list holding the start, then the end, in
            // display format; no result clears both dates.
            resultsList = new ArrayList<>();
            result = genericFilterResults.get(0).getResult();
            resultsList = (ArrayList) result;

            requestStartDate = resultsList.get(0);
            requestEndDate = resultsList.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }

        //amount
        if (genericFilterResults.get(1).getResult() != null) {
            // The amount range has the same shape, minimum then maximum as strings, and is parsed
            // to BigDecimal only when a request is built.
            resultsList = new ArrayList<>();
            result = genericFilterResults.get(1).getResult();
            resultsList = (ArrayList) result;

            initAmountString = resultsList.get(0);
            finalAmountString = resultsList.get(1);
        } else {
            initAmountString = null;
            finalAmountString = null;
        }

        //account
        String selectedAccountNumber = null;
        if (genericFilterResults.get(2).getResult() != null) {
            result = genericFilterResults.get(2).getResult();
            // The spinner returns the display string that was chosen, not an index.
            selectedAccountNumber = (String) result;
        }

        // The all entry clears the account filter. Any other choice is mapped from the display
        // number back to the transactional number that the request sends. If no account matches,
        // the earlier selection stays.
        if (!TextUtils.isEmpty(selectedAccountNumber) && selectedAccountNumber.equals(getResources().getString(R.string.general_all))) {
            selectedAccount = null;
        } else {
            for (GenericAccount genericAccount : responseCheckingAccounts) {
                if (selectedAccountNumber.equals(genericAccount.getDisplayAccountNumber())) {
                    selectedAccount = genericAccount.getTransactionalAccountNumber();
                }
            }
        }

        //status
        String selectedStatusIn = null;
        if (genericFilterResults.get(3).getResult() != null) {
            result = genericFilterResults.get(3).getResult();
            selectedStatusIn = (String) result;
        }

        // The chosen description is mapped back to its status code, and an empty choice sends no
        // status. If descriptions repeat, the last match wins because the loop does not stop
        // early.
        if (!TextUtils.isEmpty(selectedStatusIn)) {
            for (int i = 0; i < operationStatusInList.size(); i++) {
                if (operationStatusInList.get(i).getDescription().equals(selectedStatusIn)) {
                    stateOption = operationStatusInList.get(i).getOperationStatus();
                }
            }
        } else {
            stateOption = null;
        }

        //no login
        if (genericFilterResults.get(4).getResult() != null) {
            result = genericFilterResults.get(4).getResult();
            // Any non-zero radio index means true.
            noLogin = ((Integer) result) != 0;
        }
        // Every search starts again from page 1 with refreshData set, so the response replaces the
        // list and the adapter is rebuilt.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    private void getOperationDetail(String operationId) {
        // Kept so the retry button can send the same request again.
        this.operationId = operationId;
        OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
        operationHistoricPresenter.getOperationDetails(input);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        // Uses selectedOperation, set by the row tap before the request, for the account number
        // and id; everything else comes from the detail response.
        OperationHelper operationHelper = new OperationHelper(false, responseOperationDetail.getResult(), selectedOperation.getAccountNumber(), selectedOperation.getOperationId());
        GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(operationHelper, MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.generic_transactions_details_title), null, false, true, this.getClass());
        goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        EbkAlertButtonClickInterface retry = () -> getOperationDetail(operationId);
        EbkAlertButtonClickInterface dashboard = () -> navigateToRoot();
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title), errorMessage, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry), new EbkAlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), dashboard), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void getTransactionPosition(int transactionPosition) {
        // isOperationOpen ignores further taps until onResume clears it, so a double tap sends
        // only one detail request.
        if (!isOperationOpen) {
            isOperationOpen = true;
            // The position indexes the shared list directly, the same list the adapter shows.
            selectedOperation = operationHistoricList.get(transactionPosition);
            getOperationDetail(selectedOperation.getOperationId());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same reset as a filter search but keeps the current filters.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    @Override
    public void showLoading() {
        // Does nothing until onCreateView has set rootView.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }
}
