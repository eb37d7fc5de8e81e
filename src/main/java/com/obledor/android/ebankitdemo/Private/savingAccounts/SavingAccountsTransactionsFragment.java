/*
 * Shows a savings account's transactions as a paged list with pull-to-refresh and a date-range
 * filter, defaulting to the last six months. Every request goes through getAccountTransactions to
 * the presenter, which answers through the success and failure callbacks. On success, rows are
 * appended to accountTransactions or replace it, depending on pageIndex and isRefreshing.
 * populateList then builds the adapter and sticky headers, and share shortcuts are shown.
 * onMoreAsked, onRefresh and onSearchClicked each change the paging state (pageIndex,
 * hasMorePages, the row list) before asking again, while serviceError blocks shortcuts and guards
 * the retry action.
 */
package com.obledor.android.ebankitdemo.Private.savingAccounts;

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

import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountTransactionsPresenter;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountTransactionsView;
import com.obledor.android.core.model.input.savingsAccounts.SavingsAccountTransactionsInput;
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

public class SavingAccountsTransactionsFragment extends BaseFragment implements SavingsAccountTransactionsView, OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface,
        SwipeRefreshLayout.OnRefreshListener{


    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ACCOUNT_NUMBER_TAG = "accountNumber";
    /**
     * Identity hash of the class object, so every instance sends the same tag in its request
     * inputs.
     */
    private static final Integer COMPONENT_TAG = SavingAccountsTransactionsFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;
    /**
     * Remembers the filters container that was already scaled, so updateFilterText scales each
     * inflated view only once.
     */
    private View scaledFiltersView;

    private String accountNumber;


    /**
     * Display-format dates, turned into server format only when a request input is built.
     */
    private String requestStartDate = null, requestEndDate = null;
    /**
     * One-based page number of the most recently requested page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int itemsCount = 0;
    /**
     * Reported by the server and checked by onMoreAsked before asking for the next page.
     */
    private boolean hasMorePages = false;

    /**
     * Rows from all loaded pages; null means nothing is loaded yet, which onCreateView uses to
     * choose between a request and a rebuild.
     */
    private ArrayList<AccountTransaction> accountTransactions;
    private AccountTransactionsListViewAdapter adapter;
    private AccountsTransactionsHeaderAdapter headerAdapter;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;

    /**
     * Set by onRefresh and cleared on the next non-empty success; while true, the full-screen
     * loader is skipped and the response replaces the list.
     */
    private boolean isRefreshing = false;

    @InjectPresenter
    SavingsAccountTransactionsPresenter savingsAccountTransactionsPresenter;
    private SuperRelativeLayout superContainerView;

    /**
     * True from a failure until the next success; it stops shortcut creation and guards the retry
     * action.
     */
    private boolean serviceError = false;

    public static SavingAccountsTransactionsFragment newInstance(String accountNumber) {
        SavingAccountsTransactionsFragment fragment = new SavingAccountsTransactionsFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_NUMBER_TAG, accountNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTime currentDateTime = new DateTime();

        requestEndDate = DateUtils.getDateStringToDisplay(currentDateTime);
        // Joda's minusMonths clamps the day, so the 31st maps to the last valid day of the month
        // six months back.
        requestStartDate = DateUtils.getDateStringToDisplay(currentDateTime.minusMonths(6));

        // With no arguments, accountNumber stays null and is sent in requests as is.
        if (getArguments() != null)
            accountNumber = getArguments().getString(ACCOUNT_NUMBER_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout's root element to be a SuperRelativeLayout.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);

        superContainerView = rootView.findViewById(R.id.super_rl_container);
        // Runs only after rootView is set, because it looks up its views there.
        updateFilterText();

        superRecyclerView = rootView.findViewById(R.id.product_movements_lv);

        superRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        superRecyclerView.setupMoreListener(this, 10);

        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        // The row list survives view re-creation on a kept fragment instance, so coming back
        // rebuilds the list without a network call.
        if (accountTransactions == null) {
            getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
        } else {
            populateList();
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanFloatingActionButton();
    }

    /**
     * Show recycler view
     */
    private void showRecyclerViewAndBottomMenu() {
        superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    /**
     * Configure and create buttons
     */
    private void createNavigateToBottomMenu() {
        // After a failed load, no shortcuts are shown.
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBarButtonTypes = new ArrayList<>();
            bottomBarButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            bottomBarButtonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

            // Captures the dates and paging values as they are now; a later success rebuilds it
            // with the new values.
            PDFAccountTransactionObject pdfObject = new PDFAccountTransactionObject(accountNumber,
                    requestStartDate,
                    requestEndDate,
                    pageIndex,
                    pageSize,
                    getResources().getString(R.string.pdf_transactions_saving_account),
                    ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeSavingAccount);

            FloatingActionShortcutsManager floatingActionShortcutsManager =
                    FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                            bottomBarButtonTypes, FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF,
                            null, null, null, pdfObject, null, null,
                            null, null));

            floatingActionShortcutsManager.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_savingAccounts));
            showFloatingActionButton(floatingActionShortcutsManager);

        }
    }

    /**
     * Populate recycler view
     */
    private void populateList() {
        // Each call builds a new adapter over the same list reference, so later addAll calls plus
        // notifyDataSetChanged reach it.
        if (accountTransactions != null && !accountTransactions.isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);

            adapter = new AccountTransactionsListViewAdapter(R.layout.adapter_account_transactions, accountTransactions, getListItemPositionInterfaceImplementation());
            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);

            headerAdapter = new AccountsTransactionsHeaderAdapter(getContext(), accountTransactions);


            // The old decoration must be removed first, or headers would be drawn once for each
            // decoration added.
            if (stickyHeadersItemDecoration != null)
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);

            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(headerAdapter)
                    .setSticky(false)
                    .build();

            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);

        }
        // Also catches an adapter left over from earlier data that has been cleared to zero items,
        // and shows the empty state.
        if (adapter == null || adapter.getItemCount() == 0) {
            cleanFloatingActionButton();
            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {

            @Override
            public void onItemClicked(int position) {
                // The position indexes accountTransactions, the same list the adapter shows.
                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(accountTransactions.get(position)
                        , getResources().getString(R.string.generic_transactions_details_title)
                        , null, false, true, SavingAccountsTransactionsFragment.class);

                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
            }

            @Override
            public void onItemClickedValue(String value) {
            }


        };
    }

    public void getAccountTransactions(String accountNumber, String requestStartDate, String requestEndDate, int pageIndex, int pageSize) {

        // Drops the cached response for this endpoint so every call, including retries and
        // refreshes, reaches the network.
        NetworkService.cleanResponseFromCache("private/savings/AccountTransactions");
        cleanStateView();

        // Start and end dates go through separate display-to-server conversions.
        SavingsAccountTransactionsInput input = new SavingsAccountTransactionsInput(
                SavingAccountsTransactionsFragment.COMPONENT_TAG,
                null,
                null,
                accountNumber,
                DateUtils.convertDisplayStartDateToServer(requestStartDate),
                DateUtils.convertDisplayEndDateToServer(requestEndDate),
                pageIndex,
                pageSize);
        // The presenter reports back through showLoading, hideLoading and the success or failure
        // callback.
        savingsAccountTransactionsPresenter.getSavingsAccountTransactions(input);
    }


    @Override
    public void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions result) {
        serviceError = false;
        // A missing result, a null hasMorePages or an empty page is all treated as "no
        // transactions". On a later page, rows already loaded stay shown and paging stops.
        if (result == null || result.getResult() == null
                || result.getResult().getHasMorePages() == null || result.getResult().getAccountTransactions().isEmpty()) {
            // Example: page 3 comes back empty with 40 rows already shown, so the 40 rows stay and
            // hasMorePages becomes false.
            if (pageIndex > 1 && accountTransactions != null && !accountTransactions.isEmpty()) {
                hasMorePages = false;
                superRecyclerView.hideMoreProgress();
                return;
            }
            // First page empty, or nothing loaded yet: shortcuts go and the empty state is shown.
            cleanFloatingActionButton();
            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        } else {

            // Example: page 2 adds its 20 rows to the 20 already held; after onRefresh the list is
            // null, so the response list is taken as is.
            if (accountTransactions != null && !isRefreshing) {
                accountTransactions.addAll(result.getResult().getAccountTransactions());
            } else {
                // The cast needs the response to hold an ArrayList.
                accountTransactions = (ArrayList<AccountTransaction>) result.getResult().getAccountTransactions();
            }

            itemsCount = result.getResult().getCount();
            hasMorePages = result.getResult().getHasMorePages();

            // Plain appends only refresh the existing adapter; a first load or a refresh rebuilds
            // it through populateList.
            if (adapter != null && !isRefreshing) {
                adapter.notifyDataSetChanged();
            } else {
                // Cleared here so later loads show the full-screen loader again.
                isRefreshing = false;
                if (stickyHeadersItemDecoration != null)
                    superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
                if (adapter != null) {
                    // The old adapter is emptied before populateList puts a new one in its place.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }

                superRecyclerView.hideMoreProgress();
                populateList();
            }

            // Runs on both paths, so the shortcuts always carry the current dates and page values.
            showRecyclerViewAndBottomMenu();
        }
    }

    @Override
    public void onGetSavingsAccountTransactionsFailed(String message, ErrorObj error) {
        // The retry action checks this flag, so a success that arrives before the user taps retry
        // turns the retry into a no-op.
        serviceError = true;
        this.cleanFloatingActionButton();
        superRecyclerView.setVisibility(View.GONE);
        showErrorState(message, () -> {
            if (serviceError) {
                // Retries the same page; a failed page 3 asks for page 3 again.
                getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
                cleanStateView();
            }
        });
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (hasMorePages) {
            // Example: after page 2, this asks for page 3; if that fails, pageIndex stays at 3.
            pageIndex++;
            getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
        } else
            superRecyclerView.hideMoreProgress();
    }

    public void openFilter() {

        ArrayList<GenericFilterDialog.GenericFilterObject> filters = new ArrayList<>();
        // INPUT_TYPE_DATE_RANGE: date interval filter type
        filters.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "", getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase), requestStartDate, requestEndDate));
        // This fragment is the dialog's callback target, so the results arrive in onSearchClicked.
        GenericFilterDialog genericFilterDialog = GenericFilterDialog.showGenericFilter(SavingAccountsTransactionsFragment.this, filters);
        genericFilterDialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);

    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> result) {

        // A null result leaves the dates, the list and paging unchanged.
        if(result == null)return;

        // Only the first result is read; for a date range, its value is a two-item list of start
        // and end dates in display format.
        if (result.get(0) != null && result.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> dates = new ArrayList<>();
            dates = (ArrayList<String>) result.get(0).getResult();
            requestStartDate = dates.get(0);
            requestEndDate = dates.get(1);

        } else {
            // Any other filter type clears both dates.
            requestStartDate = null;
            requestEndDate = null;
        }

        if (adapter != null)
            adapter.clear();
        if (headerAdapter != null)
            headerAdapter.clear();

        // Paging starts over for the new range.
        pageIndex = 1;
        hasMorePages = false;
        if (accountTransactions != null)
            accountTransactions.clear();

        getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);

        // Updates the label right away, before the response arrives.
        updateFilterText();
    }

    protected void updateFilterText() {

        if (getActivity() != null) {
            Float fontScale = AccessibilityUtils.getFontScale(getContext());
            // Scales the filter bar's height by the font scale once per view, so a repeated call
            // does not compound the growth, for example 100px at scale 1.3 stays 130.
            if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT && rootView.findViewById(R.id.container_filters_sv) != scaledFiltersView) {
                int height = rootView.findViewById(R.id.container_filters_sv).getLayoutParams().height;
                rootView.findViewById(R.id.container_filters_sv).getLayoutParams().height = (int) (height * fontScale);
                scaledFiltersView = rootView.findViewById(R.id.container_filters_sv);
            }
            TextView txtview = ((TextView) rootView.findViewById(R.id.filters_message_tv));
            // Builds the text as the base phrase, the start date, the word for "and", then the end
            // date.
            String msg = getResources().getString(R.string.transaction_history_made_between) + " " + requestStartDate + " " +
                    getResources().getString(R.string.general_and) + " " + requestEndDate;
            txtview.setText(msg);
            txtview.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading() {
        // During a swipe refresh, the swipe spinner stands in for the full-screen loader.
        if (!isRefreshing)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (!isRefreshing) {
            rootView.hideLoadingView();
            // Also hides the loader on the inner container, when it was found.
            if (superContainerView != null)
                superContainerView.hideLoadingView();
        }
    }

    @Override
    public void onRefresh() {
        // Together with the null list below, this makes the next success replace the rows and
        // rebuild the adapter instead of appending.
        isRefreshing = true;
        pageIndex = 1;
        hasMorePages = false;
        accountTransactions = null;
        getAccountTransactions(accountNumber, requestStartDate, requestEndDate, pageIndex, pageSize);
    }
}
