/*
 * Lists the booked transactions of one associated open-banking account over a date range, newest
 * first, with section headers from AssociatedAccountsTransactionsHeaderAdapter. Requests go
 * through the injected OpenBankingAccountDetailsPresenter, which calls back into the view methods
 * here. The transactions success handler sorts and appends the results, then either notifies the
 * existing adapter or rebuilds the adapter and headers through populateList. The transaction list,
 * pageIndex, isRefreshing and the start and end date strings are shared by these paths; the dates
 * default to the last six months. Pull-to-refresh, the filter dialog and the details-error alert
 * each reset part of this state and fetch again, while tapping a row requests that transaction's
 * details and opens the generic details page.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.details.transactionsList;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.openBanking.OpenBankingAccountDetailsPresenter;
import com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionDetailsInput;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountTransactionParameters;
import com.obledor.android.core.model.network.objects.openBanking.details.Transaction;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.components.shortcuts.ShortcutsShareFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class AssociatedAccountTransactionsFragment extends BaseFragment implements OpenBankingAccountDetailsView,
        SwipeRefreshLayout.OnRefreshListener, GenericFilterDialog.GenericFilterDialogInterface {

    private static final String ASSOCIATED_ACCOUNT = "AssociatedAccount";
    /**
     * Class-based tag sent with every request input built here; it is the same for every instance
     * of this fragment.
     */
    public static final int COMPONENT_TAG = AssociatedAccountTransactionsFragment.class.hashCode();

    /**
     * Filled in by Moxy through the presenter binder; it is package-visible so the binder can
     * assign it.
     */
    @InjectPresenter
    OpenBankingAccountDetailsPresenter presenter;

    private AssociatedAccount associatedAccount;
    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;

    // Filter properties
    private String requestStartDate = null;
    /**
     * Both dates are display-format strings: getAccountTransactions converts them to server
     * format, and the filter label shows them as they are.
     */
    private String requestEndDate = null;

    /**
     * Set by pull-to-refresh and by the details-error retry. It tells the success handler to
     * replace the list and rebuild the adapter instead of appending, and that handler clears it.
     */
    private boolean isRefreshing = false;
    private AssociatedAccountsTransactionsListViewAdapter adapter;
    /**
     * Page number sent with each request; refresh and a new filter reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Row clicks index into this list by adapter position, so it must hold the rows in the order
     * they are shown.
     */
    private List<Transaction> associatedAccountTransactionsList = new ArrayList<>();
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    private AssociatedAccountsTransactionsHeaderAdapter headerAdapter;

    public static AssociatedAccountTransactionsFragment newInstance(AssociatedAccount associatedAccount) {
        final Bundle args = new Bundle();
        args.putSerializable(ASSOCIATED_ACCOUNT, associatedAccount);
        AssociatedAccountTransactionsFragment fragment = new AssociatedAccountTransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AssociatedAccountTransactionsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default window ends today and starts six calendar months earlier, with both ends
        // formatted for display.
        DateTime date = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(date);
        requestStartDate = DateUtils.getDateStringToDisplay(date.minusMonths(6));

        if (getArguments() != null) {
            // With no arguments associatedAccount stays null, and the request builders below
            // dereference it, so the fragment has to be created through newInstance.
            associatedAccount = (AssociatedAccount) getArguments().getSerializable(ASSOCIATED_ACCOUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        rootView.hideLoadingView();

        // rootView must be assigned before this call, because updateFilterText looks up the filter
        // label in it.
        updateFilterText();
        superRecyclerView = rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        superRecyclerView.setRefreshListener(this);

        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        // The list field survives when only the view is recreated, so a non-empty list is redrawn
        // without a new request.
        if (associatedAccountTransactionsList.isEmpty()) {
            getAccountTransactions();
        } else {
            populateList();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the share shortcut button so that it does not remain after this list is gone.
        cleanFloatingActionButton();
    }

    @Override
    public void onGetConsentAccountTransactionsSuccess(GetConsentAccountTransactionsOutput returnObj) {
        superRecyclerView.setVisibility(View.VISIBLE);
        cleanStateView();
        // Only a non-empty booked list counts as data; a null output, a missing transactions
        // object or an empty list all lead to the empty state below.
        if (returnObj != null && returnObj.getAccountTransactions() != null &&
                returnObj.getAccountTransactions().getBookedTransactions() != null &&
                !returnObj.getAccountTransactions().getBookedTransactions().isEmpty()) {
            // On refresh the list is replaced rather than extended, so the old rows are dropped.
            if (isRefreshing) {
                associatedAccountTransactionsList = new ArrayList<>();
            }
            List<Transaction> transactions = returnObj.getAccountTransactions().getBookedTransactions();
            // Sorts newest booking date first. Entries with a date that cannot be parsed go last.
            Collections.sort(transactions, (x, y) -> {
                DateTime entry1Date = DateUtils.convertServerDateToDisplayDate(x.getBookingDate());
                DateTime entry2Date = DateUtils.convertServerDateToDisplayDate(y.getBookingDate());
                if (entry1Date != null && entry2Date != null) {
                    // The arguments are swapped to get descending order: if x is dated earlier
                    // than y, the result is positive and y sorts first.
                    return entry2Date.compareTo(entry1Date);
                } else if (entry1Date == null && entry2Date == null) {
                    return 0;
                } else
                    return entry1Date == null ? 1 : -1;
            });
            // Sorting covers this response only; rows already in the list keep their place ahead
            // of the new ones.
            associatedAccountTransactionsList.addAll(transactions);

            // Outside a refresh, an existing adapter is just notified. After a refresh the list
            // field refers to a new ArrayList that the old adapter was not built with, so the
            // adapter and sticky headers are rebuilt through populateList.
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
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);
        } else {
            superRecyclerView.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
            // The share shortcut button is removed when there is nothing to share.
            cleanFloatingActionButton();
        }
    }

    @Override
    public void onGetConsentAccountTransactionsFailed(String message, ErrorObj errorObj) {
        superRecyclerView.setVisibility(View.GONE);
        cleanFloatingActionButton();
        // The retry callback fetches again with the current range and page, then clears the error
        // state.
        showErrorState(message, () -> {
            getAccountTransactions();
            cleanStateView();
        });
    }

    @Override
    public void onGetConsentAccountTransactionDetailsSuccess(GetConsentAccountTransactionDetailsOutput accountDetails) {

        // Navigate to Transaction details screen
        GenericTransactionDetailObject detailsObject = new GenericTransactionDetailObject(accountDetails,
                getResources().getString(R.string.generic_transactions_details_title), null, false,
                true, AssociatedAccountTransactionsFragment.class);
        goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, detailsObject, GenericTransactionDetailObject.class);
    }

    @Override
    public void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj errorObj) {
        showAlertWithOneButton(null, message, new EbkAlertButtonObject(getString(R.string.general_ok),
                () -> {
                    // Confirming the alert reloads the list as a refresh, so the success handler
                    // rebuilds the adapter on the new list.
                    isRefreshing = true;
                    associatedAccountTransactionsList = new ArrayList<>();
                    getAccountTransactions();
                }), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // Starts again at the first page with an empty list before fetching.
        pageIndex = 1;
        associatedAccountTransactionsList = new ArrayList<>();
        getAccountTransactions();
    }

    private void updateFilterText() {
        // Returns early when the fragment is not attached, because getResources needs a host.
        if (getActivity() == null)
            return;
        TextView filterTV = rootView.findViewById(R.id.filters_message_tv);
        // Example: for a range from A to B, the label reads the "made between" string, A, the
        // "and" string, then B, separated by single spaces.
        String filterText = String.format("%s %s %s %s", getResources().getString(R.string.transaction_history_made_between), requestStartDate,
                getResources().getString(R.string.general_and), requestEndDate);
        filterTV.setText(filterText);
        filterTV.setVisibility(View.VISIBLE);
    }

    private void populateList() {
        if (associatedAccountTransactionsList != null && !associatedAccountTransactionsList.isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);
            cleanStateView();
            adapter = new AssociatedAccountsTransactionsListViewAdapter(associatedAccountTransactionsList,
                    getListItemPositionInterfaceImplementation());
            // Stable ids tell RecyclerView that each row keeps the same item id across data
            // changes.
            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);

            headerAdapter = new AssociatedAccountsTransactionsHeaderAdapter(associatedAccountTransactionsList);
            // The previous decoration is removed first; otherwise each rebuild would add another
            // header decoration to the list.
            if (stickyHeadersItemDecoration != null) {
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
            }
            // Headers come from headerAdapter over the same list and are drawn non-sticky, so they
            // scroll with the rows.
            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(headerAdapter)
                    .setSticky(false)
                    .build();

            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);
            showRecyclerView();

        }
        // Also covers a null or empty list on first load: with no adapter yet, the empty state is
        // shown.
        if (adapter == null || adapter.getItemCount() == 0) {
            superRecyclerView.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int position) {
                // The position comes from the adapter, so it indexes this list directly.
                Transaction item = associatedAccountTransactionsList.get(position);

                // Each details request gets a new random UUID, along with the account resource id,
                // the transaction id, the consent id and the source bank.
                GetConsentAccountTransactionDetailsInput input = new GetConsentAccountTransactionDetailsInput(COMPONENT_TAG,
                        null, null, associatedAccount.getOpenBankingConsentAccount().getResourceId(),
                        item.getTransactionId(), UUID.randomUUID(), associatedAccount.getConsentId(),
                        associatedAccount.getSourceBankId(), associatedAccount.getSourceBankName());

                presenter.getConsentAccountTransactionDetails(input);
            }

            @Override
            public void onItemClickedValue(String position) {
            }
        };
    }

    private void getAccountTransactions() {
        // Loading is shown before the request; the presenter callbacks above handle the result.
        showLoading();
        AccountTransactionParameters accountTransactionParameters = new AccountTransactionParameters(
                DateUtils.convertDisplayDateToServer(requestStartDate),
                DateUtils.convertDisplayDateToServer(requestEndDate),
                null, null, true, true,
                pageIndex, null);
        GetConsentAccountTransactionsInput input = new GetConsentAccountTransactionsInput(COMPONENT_TAG,
                null, null, associatedAccount.getOpenBankingConsentAccount().getResourceId(),
                associatedAccount.getConsentId(), accountTransactionParameters,
                associatedAccount.getSourceBankId(), associatedAccount.getSourceBankName());

        presenter.getConsentAccountTransactions(input);
    }

    private void showRecyclerView() {
        superRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the share shortcuts with PDF and system-share actions; the PDF object takes the
     * account resource id, the current date range and the page index.
     */
    private void createNavigateToBottomMenu() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> actions = new ArrayList<>();
        actions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        actions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        PDFAccountTransactionObject pdfObj = new PDFAccountTransactionObject(
                associatedAccount.getOpenBankingConsentAccount().getResourceId(), requestStartDate, requestEndDate, pageIndex,
                null, getResources().getString(R.string.pdf_transactions_chequing_account),
                ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCheckingAccount);

        FloatingActionShortcutsManager shortcutsFragment = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(actions,
                FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF, null, null,
                null,
                pdfObj,
                null,
                null,
                null,
                null
        ));
        showFloatingActionButton(shortcutsFragment);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> result) {
        // A null result leaves the filter, the list and the request untouched.
        if (result == null) {
            return;
        }

        // INPUT_TYPE_DATE_RANGE is the period (date range) filter type
        if (result.get(0) != null && result.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            // For a date range, the result holds the start at index 0 and the end at index 1.
            ArrayList<String> period = (ArrayList<String>) result.get(0).getResult();
            requestStartDate = period.get(0);
            requestEndDate = period.get(1);
        } else {
            // Any other type in the first entry clears both dates.
            requestStartDate = null;
            requestEndDate = null;
        }

        // The adapters and the list are emptied and paging restarts before the new request, so
        // results for the new range start from page 1.
        if (adapter != null)
            adapter.clear();

        if (headerAdapter != null)
            headerAdapter.clear();

        pageIndex = 1;

        // clear keeps the same list object, unlike refresh, which assigns a new one, and
        // isRefreshing stays false here.
        if (associatedAccountTransactionsList != null)
            associatedAccountTransactionsList.clear();

        getAccountTransactions();
        updateFilterText();
    }

    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilterConfig = new ArrayList<>();
        // The single date-range field is prefilled with the current start and end dates.
        genericFilterConfig.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "",
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                requestStartDate, requestEndDate));

        // This fragment is passed to the dialog as its listener, so the chosen filter comes back
        // through onSearchClicked; the dialog is shown on the child fragment manager.
        GenericFilterDialog filterDialog = GenericFilterDialog.showGenericFilter(this, genericFilterConfig);
        filterDialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }
}
