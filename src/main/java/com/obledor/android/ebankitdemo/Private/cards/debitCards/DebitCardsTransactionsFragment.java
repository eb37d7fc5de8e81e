/*
 * Shows a paged list of a card's transactions, filtered by a date range. onCreate sets a default
 * six-month range and reads the account number and card id. onCreateView wires up the recycler
 * view and either asks CardTransactionsPresenter for a page or redisplays rows it already holds.
 * Results arrive in onGetCardTransactionsSuccess or onGetCardTransactionsFailed, which append to
 * or replace the list, rebuild the adapter and sticky headers, and switch between the list, the
 * empty state and the error state. Load-more, pull-to-refresh and the filter dialog each set
 * pageIndex, hasMorePages and isRefreshing before calling getDebitCardsTransactions, and those
 * fields decide whether a response is appended or rebuilds the list.
 */
package com.obledor.android.ebankitdemo.Private.cards.debitCards;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.OnMoreListener;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.CardTransactionsHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.CardTransactionsListViewAdapter;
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

public class DebitCardsTransactionsFragment extends BaseFragment implements CardTransactionsView, OnMoreListener,
        GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener {
    private static final String CARD_ACCOUNT_NUMBER_TAG = "CARD_ACCOUNT_NUMBER_TAG";
    private static final String DEBIT_CARD_ID_TAG = "DEBIT_CARD_ID_TAG";
    /**
     * Comes from the Class object's hash, so every instance of this fragment sends the same value
     * as the request's first argument.
     */
    private static final Integer COMPONENT_TAG = DebitCardsTransactionsFragment.class.hashCode();
    /**
     * Filled in through the generated presenters binder, which assigns the field directly.
     */
    @InjectPresenter
    CardTransactionsPresenter cardTransactionsPresenter;
    private SuperRelativeLayout rootView;
    private SuperRecyclerView superRecyclerView;
    private CardTransactionsListViewAdapter adapter;
    private CardTransactionsHeaderAdapter headerAdapter;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    /**
     * Both dates are kept in display format and are converted to server format only when
     * getDebitCardsTransactions builds the request.
     */
    private String requestStartDate = null;
    private String requestEndDate = null;
    private String accountNumber;
    private String debitCardId;
    /**
     * Rows from every page loaded so far. Null means nothing has been loaded, which makes
     * onCreateView fetch instead of repopulating, and onRefresh sets it to null so that the next
     * response replaces it.
     */
    private ArrayList<CardTransaction> cardTransactions;
    /**
     * The page counter starts at 1; onMoreAsked raises it, and both the filter and refresh set it
     * back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Copied from the last successful response; onMoreAsked asks for another page only while this
     * is true.
     */
    private boolean hasMorePages = false;
    /**
     * Set by onRefresh. While true, a success replaces and rebuilds the list instead of appending,
     * and the full-screen loading view is not shown. It is cleared only in the rebuild branch of
     * the success callback.
     */
    private boolean isRefreshing = false;

    /**
     * Set on failure and cleared on success. It stops the share menu from being built and lets the
     * retry action run.
     */
    private boolean serviceError = false;

    private SuperRelativeLayout superContainerView;
    /**
     * Records which filters container has already been enlarged, so updateFilterText scales a
     * given view's height only once, however often the filter text changes.
     */
    private View scaledFiltersView;

    public static DebitCardsTransactionsFragment newInstance(String accountNumber, String debitCardId) {
        DebitCardsTransactionsFragment fragment = new DebitCardsTransactionsFragment();

        Bundle args = new Bundle();
        args.putString(CARD_ACCOUNT_NUMBER_TAG, accountNumber);
        args.putString(DEBIT_CARD_ID_TAG, debitCardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The end date is today and the start date is six months earlier; Joda's minusMonths moves
        // the day of month to the last valid day when the target month is shorter.
        DateTime currentDate = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(currentDate);
        requestStartDate = DateUtils.getDateStringToDisplay(currentDate.minusMonths(6));

        if (getArguments() != null) {
            accountNumber = getArguments().getString(CARD_ACCOUNT_NUMBER_TAG);
            debitCardId = getArguments().getString(DEBIT_CARD_ID_TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must contain every id this class looks up: the list, the state container, the
        // filters container and the filter text.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions,
                container, false);
        superContainerView = rootView.findViewById(R.id.super_rl_container);

        // Called before the list is set up, so the current range is shown as soon as the view
        // exists.
        updateFilterText();

        superRecyclerView = (SuperRecyclerView) rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color,
                R.color.main_color,
                R.color.main_color,
                R.color.main_color);

        // When the view is rebuilt while this fragment instance is kept, the rows already loaded
        // are redisplayed without a new request.
        if (cardTransactions == null) {
            getDebitCardsTransactions();
        } else {
            populateList();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the share shortcut that a successful load installed.
        cleanFloatingActionButton();
    }

    private void showRecyclerViewAndBottomMenu() {
        superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    private void createNavigateToBottomMenu() {
        // Skipped after a failed request, so no share menu is offered over the error state.
        if (serviceError)
            return;
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> menuItems = new ArrayList<>();
        menuItems.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        menuItems.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The statement uses the card id, the current range and the current page index and size,
        // read at the moment the menu is built.
        PDFAccountTransactionObject statementObj = new PDFAccountTransactionObject(debitCardId, requestStartDate, requestEndDate,
                pageIndex, pageSize, getResources().getString(R.string.pdf_transactions_title_card),
                ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCard);

        FloatingActionShortcutsManager fabShortcut = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(menuItems, FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF, null, null, null, statementObj, null, null, null, null));
        fabShortcut.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_debitCards));
        showFloatingActionButton(fabShortcut);
    }


    private void populateList() {
        // Null and empty are treated alike: the list is hidden, the share shortcut is removed and
        // the empty state is shown.
        if (cardTransactions == null || cardTransactions.isEmpty()) {
            cleanFloatingActionButton();

            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);

            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        } else {
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);

            // Each call creates a new adapter over the same list instance, which is why later
            // pages can be added with addAll plus notifyDataSetChanged and no rebuild.
            adapter = new CardTransactionsListViewAdapter(R.layout.adapter_account_transactions, cardTransactions,
                    getListItemPositionInterfaceImplementation());

            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);

            headerAdapter = new CardTransactionsHeaderAdapter(getContext(), cardTransactions);
            // The previous header decoration is removed first, so headers are never drawn by two
            // decorations at once.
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
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int position) {
                // The clicked position indexes cardTransactions, the same list the adapter was
                // built from.
                if (cardTransactions == null) return;
                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(cardTransactions.get(position),
                        getResources().getString(R.string.generic_transactions_details_title), null, false, true, DebitCardsTransactionsFragment.class);
                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
            }

            @Override
            public void onItemClickedValue(String value) {

            }
        };
    }

    public void getDebitCardsTransactions() {
        // Clears any earlier empty or error state before the request, so it does not stay over new
        // results.
        cleanStateView();

        // The second argument is always null; the dates are converted from display to server
        // format, and the page is whatever pageIndex holds at the time of the call.
        CardTransactionsInput cardTransactionsInput = new CardTransactionsInput(COMPONENT_TAG,
                null,
                accountNumber,
                DateUtils.convertDisplayStartDateToServer(requestStartDate),
                DateUtils.convertDisplayEndDateToServer(requestEndDate),
                pageIndex,
                pageSize);

        cardTransactionsPresenter.getCardTransactions(cardTransactionsInput);
    }

    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions response) {
        serviceError = false;
        if (response != null) {
            // A result counts as rows only when it exists, carries a hasMorePages value and has a
            // non-empty list. Any other response, including an empty later page, falls through to
            // the empty state at the bottom.
            if (response.getResult() != null && (response.getResult().getHasMorePages() != null) && !response.getResult().getCardTransactions().isEmpty()) {
                // Appends on load-more and replaces on a first load or a refresh. For example, a
                // second page of 20 rows added after a first page of 20 gives 40 rows.
                if (cardTransactions != null && !isRefreshing) {
                    cardTransactions.addAll(response.getResult().getCardTransactions());
                } else {
                    // The response's own list becomes the backing list from here on.
                    cardTransactions = (ArrayList<CardTransaction>) response.getResult().getCardTransactions();
                }
                hasMorePages = response.getResult().getHasMorePages();
                // The existing adapter already wraps cardTransactions, so a notify is enough after
                // an append.
                if (adapter != null && !isRefreshing) {

                    adapter.notifyDataSetChanged();

                } else {
                    // Rebuild path: it clears the refresh flag, drops the old decoration and
                    // adapter contents, and stops the load-more spinner, then populateList builds
                    // everything again.
                    isRefreshing = false;
                    if (stickyHeadersItemDecoration != null)
                        superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    superRecyclerView.hideMoreProgress();
                    populateList();
                }
                // Runs on both paths, so the share shortcut is rebuilt with the current page index
                // after every success.
                showRecyclerViewAndBottomMenu();
                return;
            }
        }
        cleanFloatingActionButton();

        superRecyclerView.setVisibility(View.GONE);
        rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
        showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
    }

    @Override
    public void onGetCardTransactionsFailed(String error, ErrorObj errorObj) {
        // Read by the retry action below and by createNavigateToBottomMenu.
        serviceError = true;
        cleanFloatingActionButton();

        superRecyclerView.setVisibility(View.GONE);
        showErrorState(error, () -> {
            // The retry fetches again only if the screen is still in the error state when it is
            // tapped, so it does nothing if a later request has already succeeded.
            if (serviceError) {
                getDebitCardsTransactions();
                cleanStateView();
            }
        });
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (hasMorePages) {
            // Moves on to the next page; the append branch of the success callback adds its rows
            // because isRefreshing is false and the adapter exists.
            pageIndex++;
            getDebitCardsTransactions();
        } else {
            // With no more pages, the load-more spinner is simply stopped and no request is made.
            superRecyclerView.hideMoreProgress();
        }
    }

    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterList = new ArrayList<>();

        // The dialog is prefilled with the current range, and the user's choice comes back through
        // onSearchClicked.
        filterList.add(new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE,
                getString(R.string.my_accounts_search_transaction_filter_title),
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                requestStartDate,
                requestEndDate));

        GenericFilterDialog.showGenericFilter(this, filterList).show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> searchDataList) {
        if (searchDataList == null)
            return;

        // Only the first filter result is read. A date range gives a list of start and end strings
        // in display format; any other type sets both dates to null, and those nulls then go to
        // the date converters and into the filter text.
        if (searchDataList.get(0) != null && searchDataList.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> result = (ArrayList<String>) searchDataList.get(0).getResult();
            requestStartDate = result.get(0);
            requestEndDate = result.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }
        // The list is cleared in place rather than set to null, so the next success appends to the
        // emptied list and only notifies the existing adapter. If the list was still null, that
        // success instead builds a new adapter through populateList.
        if (adapter != null)
            adapter.clear();
        if (headerAdapter != null)
            headerAdapter.clear();

        pageIndex = 1;
        hasMorePages = false;
        if (cardTransactions != null)
            cardTransactions.clear();
        getDebitCardsTransactions();

        // The text changes at once from the new dates, before the response arrives.
        updateFilterText();
    }

    protected void updateFilterText() {
        if (getActivity() != null) {
            float fontScale = AccessibilityUtils.getFontScale(getContext());
            View filtersContainer = rootView.findViewById(R.id.container_filters_sv);
            // Scales the height only when the font is larger than default and this view has not
            // been scaled yet. For example, a height of 48 at a scale of 1.3 becomes 62, because
            // the cast truncates 62.4.
            if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT && filtersContainer != scaledFiltersView) {
                ViewGroup.LayoutParams param = filtersContainer.getLayoutParams();
                int height = param.height;
                param.height = (int) (fontScale * height);
                scaledFiltersView = filtersContainer;
            }
            TextView statementFilterDate = (TextView) rootView.findViewById(R.id.filters_message_tv);

            // The message joins two string resources with the start and end dates, separated by
            // single spaces.
            statementFilterDate.setText(getResources().getString(R.string.transaction_history_made_between) + " " + requestStartDate +
                    " " + getResources().getString(R.string.general_and) + " " + requestEndDate);
            statementFilterDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and sets the list to null, so the success callback replaces
        // the rows and rebuilds the adapter.
        isRefreshing = true;

        pageIndex = 1;
        hasMorePages = false;
        cardTransactions = null;
        getDebitCardsTransactions();
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh the full-screen loading overlay stays hidden.
        if (!isRefreshing) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        // Also hides the inner container's loading view, which may be absent from the layout,
        // hence the null check.
        if (!isRefreshing) {
            rootView.hideLoadingView();
            if (superContainerView != null)
                superContainerView.hideLoadingView();
        }
    }

}
