/*
 * Lists the transactions of one current account, twenty per page, for a date range that starts as
 * the last six months. onCreateView sets up the list and either asks the presenter for page one or
 * redraws rows it already holds. The presenter answers through onCurrentAccountTransactionsSuccess
 * or onCurrentAccountTransactionsFailed. A success appends a page, or replaces the list after a
 * pull-to-refresh. Scrolling asks for the next page while the server reports more. The filter
 * dialog and a refresh both reset paging to page 1 before asking again. The floating shortcuts
 * include the PDF and system share options only after rows have loaded.
 */
package com.obledor.android.ebankitdemo.Private.currentAccounts;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.OnMoreListener;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.AccountTransactionsListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.AccountsTransactionsHeaderAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.components.shortcuts.ShortcutsShareFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class CurrentAccountsTransactionsFragment extends BaseFragment implements CurrentAccountsTransactionsView, OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener {
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    private final static String ACCOUNT_NUMBER_TAG = "accountNumber";
    /**
     * The class's hash code is fixed for the life of the process. It is sent with each request as
     * this screen's component tag.
     */
    private static final Integer COMPONENT_TAG = CurrentAccountsTransactionsFragment.class.hashCode();


    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    private String requestStartDate = null;
    /**
     * Both dates are kept in display format and converted to server format only when a request is
     * built. openFilter, the PDF object and the filter text use them as they are.
     */
    private String requestEndDate = null;
    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;
    private AccountsTransactionsHeaderAdapter headerAdapter;
    private AccountTransactionsListViewAdapter adapter;
    /**
     * Rows loaded so far. It stays null until the first success. onRefresh sets it back to null,
     * and a filter change empties it.
     */
    private ArrayList<AccountTransaction> accountTransactions;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    private String accountNumber;
    private SuperRelativeLayout superContainerView;
    /**
     * Set by a failed request and cleared by a success. While it is set, no shortcuts are created
     * and the retry action is allowed to run.
     */
    private boolean serviceError = false;
    /**
     * Page numbers start at 1, and each page holds up to pageSize rows.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean hasMorePages = false;
    /**
     * Set by onRefresh until its response arrives. It makes the next success replace the list
     * rather than append to it, and it keeps the loading overlay hidden.
     */
    private boolean isRefreshing = false;
    /**
     * Remembers the filter container that has already been enlarged for a large font, so
     * updateFilterText scales each view only once.
     */
    private View scaledFiltersView;
    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------
    public CurrentAccountsTransactionsFragment() {

    }

    @InjectPresenter
    CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;

    public static CurrentAccountsTransactionsFragment newInstance(String accountNumber) {
        CurrentAccountsTransactionsFragment currentAccountsTransactionsFragment = new CurrentAccountsTransactionsFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_NUMBER_TAG, accountNumber);
        currentAccountsTransactionsFragment.setArguments(args);
        return currentAccountsTransactionsFragment;
    }

    // ------------------------------------------------------------------------
    // Collection of Interface/Abstract method Implementation Overrides
    // ------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default range: the end is today and the start is six months earlier, both as display
        // strings.
        DateTime currentDate = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(currentDate);
        requestStartDate = DateUtils.getDateStringToDisplay(currentDate.minusMonths(6));
        if (getArguments() != null) {
            accountNumber = getArguments().getString(ACCOUNT_NUMBER_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        superContainerView = rootView.findViewById(R.id.super_rl_container);
        updateFilterText();

        superRecyclerView = rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // This fragment handles both load-more and pull-to-refresh for the list.
        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        // The fragment instance, and with it the loaded rows, can outlive its view. When the view
        // is rebuilt, the rows already held are redrawn without a new request.
        if (accountTransactions == null) {
            getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
        } else
            populateList();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating shortcuts this screen added.
        cleanFloatingActionButton();
    }

    /**
     * Adds the PDF share, system share and favourite shortcuts. The PDF object is built from the
     * current account, date range and paging values. Nothing is added after a service error.
     */
    private void createNavigateToBottomMenu() {
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcutsButtonType = new ArrayList<>();
            shortcutsButtonType.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            shortcutsButtonType.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
            shortcutsButtonType.add(FloatingActionShortcutsManager.BottomBarButtonType.UseFavourite);
            PDFAccountTransactionObject mPDFAccountTransactionObject = new PDFAccountTransactionObject(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize, getResources().getString(R.string.pdf_transactions_chequing_account), ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCheckingAccount);
            FloatingActionShortcutsManager floatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(shortcutsButtonType, FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF, null, null, null, mPDFAccountTransactionObject, null, null, null, null));
            floatingActionShortcutsManager.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_currentAccounts));
            showFloatingActionButton(floatingActionShortcutsManager);
        }
    }

    private void showRecyclerViewAndBottomMenu() {
        superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    /**
     * Adds only the favourite shortcut. It is used when there is nothing to share, such as an
     * empty result or a failed request.
     */
    private void createNavigateToBottomMenuNoShare() {
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcutsButtonType = new ArrayList<>();
            shortcutsButtonType.add(FloatingActionShortcutsManager.BottomBarButtonType.UseFavourite);
            FloatingActionShortcutsManager floatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(shortcutsButtonType, null, null, null, null, null, null, null, null, null));
            floatingActionShortcutsManager.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_currentAccounts));
            showFloatingActionButton(floatingActionShortcutsManager);
        }
    }

    /**
     * Builds a new adapter and sticky-header adapter over the held rows. The old header decoration
     * is removed before the new one is added, so headers are not drawn twice. If there is no
     * adapter or it has no items, the empty state is shown in place of the list.
     */
    private void populateList() {
        if (accountTransactions != null && !accountTransactions.isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);
            adapter = new AccountTransactionsListViewAdapter(R.layout.adapter_account_transactions, accountTransactions, getListItemPositionInterfaceImplementation());
            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);
            headerAdapter = new AccountsTransactionsHeaderAdapter(getContext(), accountTransactions);
            if (stickyHeadersItemDecoration != null) {
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
            }
            stickyHeadersItemDecoration = new StickyHeadersBuilder().setAdapter(adapter).setRecyclerView(superRecyclerView.getRecyclerView()).setStickyHeadersAdapter(headerAdapter).setSticky(false).build();
            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }

    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int position) {
                // Guards against a click that arrives after onRefresh has set the list to null.
                if (accountTransactions == null) return;
                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(accountTransactions.get(position), getResources().getString(R.string.generic_transactions_details_title), null, false, true, CurrentAccountsTransactionsFragment.class);
                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
            }

            @Override
            public void onItemClickedValue(String value) {

            }
        };
    }

    /**
     * Drops the cached response for the transactions endpoint, so every page, filter or refresh
     * request reaches the server. It then clears any shown state and sends the request with the
     * dates converted to server format.
     */
    public void getAccountTransactions(String accountNumber, String requestStartDate, String requestEndDate, int pageIndex, int pageSize) {
        NetworkService.cleanResponseFromCache("private/currentAccount/transactions");
        cleanStateView();
        CurrentAccountTransactionsInput currentAccountTransactionsInput = new CurrentAccountTransactionsInput(COMPONENT_TAG, null, accountNumber, DateUtils.convertDisplayStartDateToServer(requestStartDate), DateUtils.convertDisplayEndDateToServer(requestEndDate), pageIndex, pageSize);
        currentAccountsTransactionsPresenter.getAccountTransactions(currentAccountTransactionsInput);
    }

    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------


    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
        serviceError = false;
        // A response counts as data only when the result, its hasMorePages flag and a non-empty
        // transaction list are all present. Anything else shows the empty state.
        if (response != null && response.getResult() != null && response.getResult().getHasMorePages() != null && response.getResult().getAccountTransactions() != null && !response.getResult().getAccountTransactions().isEmpty()) {

            // Pages after the first, and the first page after a filter change, are appended to the
            // held list. After a refresh, or when nothing is held, the response list becomes the
            // held list.
            if (accountTransactions != null && !isRefreshing) {
                accountTransactions.addAll(response.getResult().getAccountTransactions());
            } else {
                accountTransactions = (ArrayList<AccountTransaction>) response.getResult().getAccountTransactions();
            }
            hasMorePages = response.getResult().getHasMorePages();

            // With an adapter already in place, a notify is enough to show the appended rows.
            // Otherwise, as on a refresh, the refresh flag is cleared, the old header decoration
            // and rows are removed, and the list is rebuilt through populateList.
            if (adapter != null && !isRefreshing) {
                adapter.notifyDataSetChanged();
            } else {
                isRefreshing = false;
                if (stickyHeadersItemDecoration != null) {
                    superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                superRecyclerView.hideMoreProgress();
                populateList();

            }
            showRecyclerViewAndBottomMenu();
        }else{
            // The list is hidden and the empty state shown, and only the favourite shortcut is
            // offered.
            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            createNavigateToBottomMenuNoShare();
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }

    }

    @Override
    public void onCurrentAccountTransactionsFailed(String message, ErrorObj error) {
        // The error flag makes the retry action run and keeps the share shortcuts from being
        // added. The retry asks for the same page with the current filter.
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        superRecyclerView.setVisibility(View.GONE);
        showErrorState(message, () -> {
            // The retry runs only while the error flag is still set, so it does nothing once a
            // later request has succeeded.
            if (serviceError) {
                getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
                cleanStateView();
            }
        });
    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {

        // The scroll position arguments are ignored. pageIndex is raised before the request, so a
        // failed load is retried on that same page: after pages 1 and 2, the next call asks for
        // page 3, and a retry asks for 3 again.
        if (hasMorePages) {
            pageIndex++;
            getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
        } else
            superRecyclerView.hideMoreProgress();
    }

    /**
     * Opens a single date-range filter, filled in with the current start and end dates.
     */
    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> items = new ArrayList<>();
        // INPUT_TYPE_DATE_RANGE is the filter id that onSearchClicked matches to recognise the date range result.
        items.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "",
                getResources().getString(R.string.general_from_uppercase), getResources().getString(R.string.general_to_uppercase), requestStartDate, requestEndDate));

        // The dialog is shown through the child fragment manager, with this fragment as the
        // receiver of its results.
        GenericFilterDialog.showGenericFilter(this, items).show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> filters) {
        // Only the first filter result is read. A date-range result holds two strings, start first
        // and end second. Any other type sets both dates to null.
        if (filters == null) {
            return;
        }

        if (filters.get(0) != null && filters.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> dateFilter = (ArrayList<String>) filters.get(0).getResult();
            requestStartDate = dateFilter.get(0);
            requestEndDate = dateFilter.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;

        }

        // Drops the shown rows and resets paging, so the new range loads from page 1. Because the
        // held list is emptied rather than set to null, the response arrives through the append
        // path.
        if (adapter != null) {
            adapter.clear();
        }
        if (headerAdapter != null) {
            headerAdapter.clear();
        }
        pageIndex = 1;
        hasMorePages = false;
        if (accountTransactions != null) {
            accountTransactions.clear();
        }
        getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
        updateFilterText();
    }

    /**
     * Runs only while the fragment is attached. Under a larger font scale the filter bar's height
     * is multiplied once per view: for example, 100px at a scale of 1.3 becomes 130px, and later
     * calls leave it at 130. It then shows the message built from the current start and end dates.
     */
    protected void updateFilterText() {
        if (getActivity() != null) {
            Float fontScale = AccessibilityUtils.getFontScale(getContext());

            View filtersView = rootView.findViewById(R.id.container_filters_sv);
            if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT && filtersView != scaledFiltersView) {
                ViewGroup.LayoutParams params = filtersView.getLayoutParams();
                params.height = (int) (params.height * fontScale);
                scaledFiltersView = filtersView;
            }

            TextView tv = (TextView) rootView.findViewById(R.id.filters_message_tv);
            tv.setText(getResources().getString(R.string.transaction_history_made_between)
                    + " " + requestStartDate + " " + getResources().getString(R.string.general_and) + " " + requestEndDate);
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Sets the refresh flag so the response replaces the list, then drops the held rows and
        // asks for page 1 again.
        isRefreshing = true;
        pageIndex = 1;
        hasMorePages = false;
        accountTransactions = null;
        getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh the full-screen loader is skipped, because the list's own
        // refresh indicator is showing.
        if (!isRefreshing) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        // Skipped during a refresh for the same reason as in showLoading. Otherwise it also hides
        // the loader of the inner container, if that container was found.
        if (!isRefreshing) {
            rootView.hideLoadingView();
            if (superContainerView != null) {
                superContainerView.hideLoadingView();
            }
        }
    }

}
