/*
 * Shows a paged list of loan-account transactions for the account number given to newInstance,
 * filtered by a date range that starts as the last six months. onCreateView sets up the recycler
 * and calls getLoanAccountTransactions, which sends a request through the presenter; the presenter
 * answers through showLoading/hideLoading and onLoansAccountTransactionsSuccess or
 * onLoansAccountTransactionsFailed. Success either replaces or appends to productsTransactions,
 * rebuilds the adapter and sticky headers on a first load or refresh, and shows the PDF/share
 * button. onMoreAsked advances pageIndex while hasMorePages is true, while swipe refresh and the
 * filter dialog reset paging to page 1.
 */
package com.obledor.android.ebankitdemo.Private.loanAccounts;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.gardaTra.LoansAccountTransactionsPresenter;
import com.obledor.android.core.features.views.gardaTra.LoansAccountTransactionsView;
import com.obledor.android.core.model.input.gardaTra.LoansAccountTransactionsInput;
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
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class LoanAccountsTransactionsFragment extends BaseFragment implements OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener, LoansAccountTransactionsView {

    /**
     * The class's hash code is the same for every instance of this fragment and is sent as the
     * first argument of each request input.
     */
    private static final Integer COMPONENT_TAG = LoanAccountsTransactionsFragment.class.hashCode();

    /**
     * Written with putSerializable in newInstance and read back with getString in onCreate; this
     * works because the stored value is a String.
     */
    private static final String ACCOUNT_NUMBER_TAG = "accountNumber";

    private String accountNumber;

    //REST request variables
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * Paging is 1-based: reset to 1 by onRefresh and onSearchClicked, and incremented by
     * onMoreAsked.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Taken from the last successful non-empty response; onMoreAsked only loads another page while
     * it is true.
     */
    private boolean hasMorePages = false;
    /**
     * Set by onRefresh. While it is true, the full-screen loading view is skipped and the next
     * non-empty response replaces the list instead of appending to it; it is cleared when that
     * response is applied.
     */
    private boolean isRefreshing = false;

    /**
     * Set on failure and cleared on success; while true, no share button is created and the retry
     * action can still reload.
     */
    private boolean serviceError = false;

    /**
     * Transactions gathered across all loaded pages; null means nothing has been loaded yet. The
     * same list object is handed to both adapters' constructors.
     */
    private List<AccountTransaction> productsTransactions;

    //RecyclerView
    private SuperRecyclerView superRecyclerView;
    private AccountTransactionsListViewAdapter accountTransactionsListViewAdapter;

    private SuperRelativeLayout superContainerView;

    private AccountsTransactionsHeaderAdapter headerAdapter;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;

    private SuperRelativeLayout rootView;

    /**
     * Remembers which filter container has already had its height scaled, so repeated
     * updateFilterText calls do not multiply it again.
     */
    private View scaledFiltersLayout;

    /**
     * Package-private so the presenter binder can assign it.
     */
    @InjectPresenter
    LoansAccountTransactionsPresenter loansAccountTransactionsPresenter;

    public LoanAccountsTransactionsFragment() {
        //Required method for fragments
    }

    public static LoanAccountsTransactionsFragment newInstance(String accountNumber) {
        LoanAccountsTransactionsFragment loanAccountsTransactionsFragment = new LoanAccountsTransactionsFragment();

        Bundle args = new Bundle();
        args.putSerializable(ACCOUNT_NUMBER_TAG, accountNumber);
        loanAccountsTransactionsFragment.setArguments(args);

        return loanAccountsTransactionsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Default date range: the last six months
        DateTime currentDate = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(currentDate);
        requestStartDate = DateUtils.getDateStringToDisplay(currentDate.minusMonths(6));

        // Without arguments, accountNumber stays null and is sent as null in the request.
        if (getArguments() != null) {
            accountNumber = getArguments().getString(ACCOUNT_NUMBER_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        // Starts hidden; showLoading displays it once the presenter begins a request.
        rootView.hideLoadingView();

        superContainerView = (SuperRelativeLayout) rootView.findViewById(R.id.super_rl_container);

        // Needs rootView, so it can only run after inflation.
        updateFilterText();

        superRecyclerView = (SuperRecyclerView) rootView.findViewById(R.id.product_movements_lv);

        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(getActivity());
        superRecyclerView.addItemDecoration(itemDecoration);

        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color
                , R.color.main_color, R.color.main_color);


        // If this fragment instance already holds loaded transactions when its view is recreated,
        // the list is rebuilt from memory instead of making a new request.
        if (productsTransactions == null) {
            getLoanAccountTransactions();
        } else {
            populateTransactionsList();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanFloatingActionButton();
    }

    private void getLoanAccountTransactions() {
        // Drops any cached response stored under the loan transactions path before each request.
        NetworkService.cleanResponseFromCache("private/loans/accountTransactions");
        cleanStateView();

        // Dates are converted from display to server format here; the current pageIndex and
        // pageSize select the page.
        LoansAccountTransactionsInput input = new LoansAccountTransactionsInput(COMPONENT_TAG,
                null, null, accountNumber, DateUtils.convertDisplayStartDateToServer(requestStartDate),
                DateUtils.convertDisplayEndDateToServer(requestEndDate),
                pageIndex, pageSize);
        loansAccountTransactionsPresenter.getLoansAccountTransactions(input);
    }

    private void showRecyclerViewAndBottomMenu() {
        superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    /**
     * Skipped after a failure. The PDF object carries the current date range and paging, so the
     * shared statement matches the range shown in the header.
     */
    private void createNavigateToBottomMenu() {
        //Don't show the menu after a service error
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsPositions = new ArrayList<>();
            buttonsPositions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            buttonsPositions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

            PDFAccountTransactionObject pdfAccountTransactionObject = new PDFAccountTransactionObject(
                    accountNumber,
                    requestStartDate, requestEndDate,
                    pageIndex, pageSize,
                    getResources().getString(R.string.pdf_transactions_credit_account),
                    ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCreditAccount);

            // Only the button list, the PDF type and the PDF object are supplied; every other slot
            // is null.
            FloatingActionShortcutsManager fabManager = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                    buttonsPositions,
                    FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF, null,
                    null, null, pdfAccountTransactionObject,
                    null, null, null, null
            ));
            fabManager.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_loanAccounts));
            showFloatingActionButton(fabManager);
        }
    }

    /**
     * Shows the selected date range in the filter header, enlarging it for bigger font scales
     */
    protected void updateFilterText() {

        if (getActivity() != null) {

            float fontScale = AccessibilityUtils.getFontScale(getContext());
            // Example: with a font scale of 1.3, a 100-pixel filter container becomes 130 pixels
            // high.
            if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT) {
                View containerFiltersLayout = rootView.findViewById(R.id.container_filters_sv);
                // Compared by identity, so each inflated view is scaled only once; a newly
                // inflated view after recreation is scaled again.
                if (containerFiltersLayout != scaledFiltersLayout) {
                    ViewGroup.LayoutParams layoutParams = containerFiltersLayout.getLayoutParams();
                    layoutParams.height = (int) (layoutParams.height * fontScale);
                    scaledFiltersLayout = containerFiltersLayout;
                }
            }

            TextView textFilters = (TextView) rootView.findViewById(R.id.filters_message_tv);
            String resultFilters = getResources().getString(R.string.transaction_history_made_between) + " "
                    + requestStartDate + " " + getResources().getString(R.string.general_and) + " "
                    + requestEndDate;
            textFilters.setText(resultFilters);
            textFilters.setVisibility(View.VISIBLE);
        }
    }

    //--> RecyclerView mode methods
    private void populateTransactionsList() {

        // For a non-empty list, a new adapter and header adapter are built over
        // productsTransactions each time.
        if (productsTransactions != null && !productsTransactions.isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);

            accountTransactionsListViewAdapter = new AccountTransactionsListViewAdapter(R.layout.adapter_account_transactions,
                    productsTransactions, getListItemPositionInterfaceImplementation());
            accountTransactionsListViewAdapter.setHasStableIds(true);
            superRecyclerView.setAdapter(accountTransactionsListViewAdapter);

            headerAdapter = new AccountsTransactionsHeaderAdapter(getContext(), productsTransactions);

            // Removes the previous header decoration so headers are not drawn twice.
            if (stickyHeadersItemDecoration != null)
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);

            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(accountTransactionsListViewAdapter)
                    .setRecyclerView(superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(headerAdapter)
                    .setSticky(false)
                    .build();

            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);
        }

        // Also reached when productsTransactions is null or empty and no adapter exists yet, or
        // when an earlier adapter is empty; the empty state replaces the list.
        if (accountTransactionsListViewAdapter == null || accountTransactionsListViewAdapter.getItemCount() == 0) {
            cleanFloatingActionButton();

            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int itemPosition) {
                // itemPosition indexes productsTransactions, which is the same list the adapter
                // was built from, so positions line up.
                GenericTransactionDetailObject genericTransactionDetailObject =
                        new GenericTransactionDetailObject(productsTransactions.get(itemPosition),
                                getResources().getString(R.string.generic_transactions_details_title),
                                null, false, true, LoanAccountsTransactionsFragment.class);

                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
            }

            @Override
            public void onItemClickedValue(String itemValue) {

            }
        };
    }

    //--> On refresh swipe
    @Override
    public void onRefresh() {
        // Setting productsTransactions to null makes the next non-empty response assign the
        // response list instead of appending to the old one.
        isRefreshing = true;
        pageIndex = 1;
        hasMorePages = false;
        productsTransactions = null;
        getLoanAccountTransactions();
    }

    //--> OnMoreListener implementation
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // With no further pages, only the load-more spinner is hidden and no request is sent.
        if (hasMorePages) {
            pageIndex++;
            getLoanAccountTransactions();
        } else {
            superRecyclerView.hideMoreProgress();
        }
    }

    //--> Filters methods
    public void openFilter() {
        // One date-range filter, prefilled with the current start and end dates.
        ArrayList<GenericFilterDialog.GenericFilterObject> configArray = new ArrayList<>();
        // INPUT_TYPE_DATE_RANGE: date range filter type
        configArray.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "",
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                requestStartDate, requestEndDate));
        GenericFilterDialog dialog = GenericFilterDialog.showGenericFilter(this, configArray);
        dialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> result) {
        if (result == null)
            return;

        // Only the first result is inspected: for a date range, index 0 is the start date and
        // index 1 is the end date. Any other result clears both dates.
        if (result.get(0) != null && result.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> dates = (ArrayList<String>) result.get(0).getResult();
            requestStartDate = dates.get(0);
            requestEndDate = dates.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }

        // Clears both adapters and empties productsTransactions while keeping that list object, so
        // the next successful response is appended into it and handled by notifyDataSetChanged
        // instead of a rebuild.
        if (accountTransactionsListViewAdapter != null) {
            accountTransactionsListViewAdapter.clear();
        }
        if (headerAdapter != null) {
            headerAdapter.clear();
        }
        pageIndex = 1;
        hasMorePages = false;

        if (productsTransactions != null) productsTransactions.clear();

        getLoanAccountTransactions();

        // Refreshes the header text with the new range once the request has been sent.
        updateFilterText();
    }

    @Override
    public void showLoading() {
        // Skipped while a swipe refresh is running.
        if (!isRefreshing)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Also hides the inner container's loading view when one was found.
        if (!isRefreshing) {
            rootView.hideLoadingView();
            if (superContainerView != null) {
                superContainerView.hideLoadingView();
            }
        }
    }

    @Override
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions response) {
        serviceError = false;
        // A response counts as data only if it has a result, a non-null hasMorePages flag and at
        // least one transaction; anything else leads to the empty state, even for a later page.
        if (response != null && response.getResult() != null && response.getResult().getHasMorePages() != null && (response.getResult().getAccountTransactions() != null) && (!response.getResult().getAccountTransactions().isEmpty())) {
            // Example: page 1 brings 20 items and page 2 brings 20 more, so the list holds 40
            // items and only notifyDataSetChanged runs for the second page.
            if (productsTransactions == null || isRefreshing) {
                productsTransactions = response.getResult().getAccountTransactions();
            } else {
                productsTransactions.addAll(response.getResult().getAccountTransactions());
            }

            hasMorePages = response.getResult().getHasMorePages();
            // On a first load or a refresh, the adapter and decorations are rebuilt; on later
            // pages the existing adapter is only notified.
            if (accountTransactionsListViewAdapter == null || isRefreshing) {
                isRefreshing = false;
                if (stickyHeadersItemDecoration != null)
                    superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);


                if (accountTransactionsListViewAdapter != null) {
                    accountTransactionsListViewAdapter.clear();
                    accountTransactionsListViewAdapter.notifyDataSetChanged();
                }

                // Hides the load-more spinner before the list is rebuilt.
                superRecyclerView.hideMoreProgress();
                populateTransactionsList();
            } else {
                accountTransactionsListViewAdapter.notifyDataSetChanged();
            }

            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);

            // Sets the list visible again and adds the PDF/share button, which is allowed because
            // serviceError was cleared above.
            showRecyclerViewAndBottomMenu();
        } else {

            // Removes the share button and shows the empty-transactions state in place of the
            // list.
            cleanFloatingActionButton();

            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    @Override
    public void onLoansAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        // Setting serviceError lets the retry action below run, and blocks the share button until
        // a later success.
        serviceError = true;

        cleanFloatingActionButton();
        superRecyclerView.setVisibility(View.GONE);

        // The retry action resends the same page and date range, but only if no later success has
        // cleared serviceError.
        showErrorState(errorMessage, () -> {
            if (serviceError) {
                getLoanAccountTransactions();
                cleanStateView();
            }
        });
    }
}
