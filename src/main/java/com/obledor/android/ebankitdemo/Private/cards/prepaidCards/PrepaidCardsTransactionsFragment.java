/*
 * Loads a card's transactions page by page for a date range and shows them in a list with header
 * rows, a date-range filter, pull-to-refresh and a share/PDF shortcut. getPrepaidCardsTransactions
 * builds a request from the current fields and passes it to the injected presenter. The presenter
 * reports back through onGetCardTransactionsSuccess or onGetCardTransactionsFailed and toggles
 * showLoading and hideLoading. Paging, refresh and filtering all work by changing pageIndex,
 * hasMorePages, isRefreshing, the dates and cardTransactions before a new request. The success
 * handler reads those same fields to decide whether to replace or append rows and whether to
 * rebuild the adapter.
 */
package com.obledor.android.ebankitdemo.Private.cards.prepaidCards;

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

public class PrepaidCardsTransactionsFragment extends BaseFragment implements CardTransactionsView, OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener {


    private static final String CARD_ACCOUNT_NUMBER_TAG = "CARD_ACCOUNT_NUMBER_TAG";
    private static final String PREPAID_CARD_ID_TAG = "PREPAID_CARD_ID_TAG";
    /**
     * Derived from the class object's hash, so every instance of this fragment sends the same tag
     * with its requests.
     */
    private static final Integer COMPONENT_TAG = PrepaidCardsTransactionsFragment.class.hashCode();
    private SuperRecyclerView superRecyclerView;
    private CardTransactionsHeaderAdapter headerAdapter;
    private CardTransactionsListViewAdapter adapter;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    private SuperRelativeLayout rootView;
    private SuperRelativeLayout superContainerView;
    private String accountNumber;
    /**
     * Dates are kept in display format, which the filter dialog and the filter text use; they are
     * converted to server format only when a request is built.
     */
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * Pages are counted from 1. Both values also go into the PDF share object, so the shared
     * document uses the same paging.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Copied from the last non-empty response; onMoreAsked requests another page only while it is
     * true.
     */
    private boolean hasMorePages = false;
    /**
     * Null means nothing has been loaded yet; onCreateView uses this to choose between fetching
     * and reusing the rows already held.
     */
    private ArrayList<CardTransaction> cardTransactions;
    private String prepaidCardId;
    /**
     * Set by onRefresh. It makes the next non-empty success replace the list and rebuild the
     * adapter, and it keeps the full-screen loading view hidden during the swipe.
     */
    private boolean isRefreshing = false;
    /**
     * Once set, the share shortcut is no longer created, and the error view's retry action is
     * allowed to run.
     */
    private boolean serviceError = false;
    /**
     * Remembers which inflated filter bar has already been resized, so a repeat call does not
     * scale the same view again.
     */
    private View scaledFiltersView;
    /**
     * Filled in by the generated presenter binder, which must happen before
     * getPrepaidCardsTransactions runs.
     */
    @InjectPresenter
    CardTransactionsPresenter cardTransactionsPresenter;

    public static PrepaidCardsTransactionsFragment newInstance(String cardAccountNumber, String prepaidCardId) {
        PrepaidCardsTransactionsFragment fragment = new PrepaidCardsTransactionsFragment();
        Bundle args = new Bundle();
        args.putString(CARD_ACCOUNT_NUMBER_TAG, cardAccountNumber);
        args.putString(PREPAID_CARD_ID_TAG, prepaidCardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default range runs from six months before now up to now, both formatted for display.
        DateTime endDate = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(endDate);
        requestStartDate = DateUtils.getDateStringToDisplay(endDate.minusMonths(6));

        // With no arguments, the account number and card id stay null and are sent that way in the
        // request and the PDF object.
        if (getArguments() != null) {
            accountNumber = getArguments().getString(CARD_ACCOUNT_NUMBER_TAG);
            prepaidCardId = getArguments().getString(PREPAID_CARD_ID_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        superContainerView = (SuperRelativeLayout) rootView.findViewById(R.id.super_rl_container);
        // Runs before the list is set up, but only needs rootView, which was assigned just above.
        updateFilterText();
        superRecyclerView = (SuperRecyclerView) rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

        // When the view is rebuilt while rows are still held, for example after coming back from a
        // detail page, the list is redrawn without a new request.
        if (cardTransactions == null)
            getPrepaidCardsTransactions();
        else
            populateList();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the share shortcut so it does not remain on screen after this fragment is gone.
        cleanFloatingActionButton();
    }

    private void showRecyclerViewAndBottomMenu() {
        superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    private void createNavigateToBottomMenu() {
        // The shortcut is built from the current dates and paging values, so it follows the active
        // filter; it is skipped after a service error.
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonList = new ArrayList<>();
            buttonList.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            buttonList.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
            PDFAccountTransactionObject pdfObj = new PDFAccountTransactionObject(prepaidCardId, requestStartDate, requestEndDate, pageIndex, pageSize, getResources().getString(R.string.pdf_transactions_chequing_account), ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCheckingAccount);
            FloatingActionShortcutsManager.GeneralShortcutsPageArgs shortcutSettings = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonList, FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF, null, null, null, pdfObj, null, null, null, null);
            FloatingActionShortcutsManager fragment = FloatingActionShortcutsManager.newInstance(shortcutSettings);
            fragment.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_prepaidCards));
            showFloatingActionButton(fragment);
        }
    }

    /**
     * Builds a new list adapter and header adapter over cardTransactions each time it is called.
     * The old header decoration is removed first so that headers are not drawn twice.
     */
    private void populateList() {
        if (cardTransactions != null && !cardTransactions.isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.GONE);
            adapter = new CardTransactionsListViewAdapter(R.layout.adapter_account_transactions, cardTransactions, getListItemPositionInterfaceImplementation());
            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);

            headerAdapter = new CardTransactionsHeaderAdapter(getContext(), cardTransactions);

            if (stickyHeadersItemDecoration != null) {
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
            }

            // Sticky is off, so the header rows scroll away with the list.
            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(headerAdapter)
                    .setSticky(false)
                    .build();

            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);

        }
        // Covers both a null or empty list and an adapter left with no rows, switching to the
        // empty-state view and removing the shortcut.
        if (adapter == null || adapter.getItemCount() == 0) {
            superRecyclerView.setVisibility(View.GONE);

            cleanFloatingActionButton();
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int position) {
                // position indexes cardTransactions directly, so the adapter's rows must keep the
                // same order as this list.
                if (cardTransactions == null) return;
                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(cardTransactions.get(position), getResources().getString(R.string.generic_transactions_details_title), null, false, true, PrepaidCardsTransactionsFragment.class);
                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);

            }

            @Override
            public void onItemClickedValue(String value) {
            }

        };
    }

    /**
     * Every fetch goes through here, including the first page, later pages, refresh, filter and
     * retry, and the request always reflects the fields at the time of the call.
     */
    public void getPrepaidCardsTransactions() {
        CardTransactionsInput cardTransactionsInput = new CardTransactionsInput(COMPONENT_TAG, null, accountNumber, DateUtils.convertDisplayStartDateToServer(requestStartDate), DateUtils.convertDisplayEndDateToServer(requestEndDate), pageIndex, pageSize);
        cardTransactionsPresenter.getCardTransactions(cardTransactionsInput);
    }

    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions response) {
        // A response counts as having data only when hasMorePages is present and the list is
        // non-empty. Otherwise the empty state is shown, unless an empty later page arrives while
        // loaded data remain.
        if (response != null && response.getResult() != null && response.getResult().getHasMorePages() != null && !response.getResult().getCardTransactions().isEmpty()) {
            // The first page or a refresh takes the response list itself, which must be an
            // ArrayList for this cast. Later pages and filtered reloads append to the existing
            // list.
            if (cardTransactions == null || isRefreshing) {
                cardTransactions = (ArrayList<CardTransaction>) response.getResult().getCardTransactions();

            } else {
                cardTransactions.addAll(response.getResult().getCardTransactions());
            }
            hasMorePages = response.getResult().getHasMorePages();

            // The adapter is rebuilt on the first load or a refresh. Otherwise it already exists
            // and is only notified about the appended rows. isRefreshing is cleared only on this
            // non-empty path.
            if (adapter == null || isRefreshing) {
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
            } else {
                adapter.notifyDataSetChanged();
            }

            showRecyclerViewAndBottomMenu();
        } else if (pageIndex > 1 && cardTransactions != null && !cardTransactions.isEmpty()) {
            hasMorePages = false;
            superRecyclerView.hideMoreProgress();
        } else {
            cleanFloatingActionButton();
            superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv).setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    @Override
    public void onGetCardTransactionsFailed(String message, ErrorObj errorObj) {
        // The retry action re-sends the same page and dates and then clears the error view.
        serviceError = true;
        cleanFloatingActionButton();
        superRecyclerView.setVisibility(View.GONE);
        showErrorState(message, () -> {
            if (serviceError) {
                getPrepaidCardsTransactions();
                cleanStateView();
            }
        });
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The counter moves forward before the request. After page 1 with more pages reported,
        // page 2 is requested, and its rows are appended in onGetCardTransactionsSuccess.
        if (hasMorePages) {
            pageIndex++;
            getPrepaidCardsTransactions();
        } else {
            superRecyclerView.hideMoreProgress();
        }
    }

    /**
     * The dialog opens with the current start and end dates and returns its choice to
     * onSearchClicked, because this fragment is passed as its listener.
     */
    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterList = new ArrayList<>();
        // INPUT_TYPE_DATE_RANGE links this filter to the check in onSearchClicked, so both values must match.
        GenericFilterDialog.GenericFilterObject mFilter = new GenericFilterDialog.GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, getString(R.string.my_accounts_search_transaction_filter_title), getResources().getString(R.string.general_from_uppercase), getResources().getString(R.string.general_to_uppercase), requestStartDate, requestEndDate);
        filterList.add(mFilter);
        GenericFilterDialog mFilterDialog = GenericFilterDialog.showGenericFilter(this, filterList);
        mFilterDialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> result) {
        // A first result that is not a date range clears both dates. In either case paging
        // restarts at page 1.
        if (result == null) return;

        if (result.get(0) != null && result.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> arg = (ArrayList<String>) result.get(0).getResult();
            requestStartDate = arg.get(0);
            requestEndDate = arg.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }

        if (adapter != null) {
            adapter.clear();
        }

        if (headerAdapter != null) {
            headerAdapter.clear();
        }
        pageIndex = 1;
        hasMorePages = false;
        // The list is cleared in place, not set to null, so the next success appends to the
        // now-empty list and only notifies the existing adapter.
        if (cardTransactions != null)
            cardTransactions.clear();

        getPrepaidCardsTransactions();
        updateFilterText();
    }

    protected void updateFilterText() {
        // Returns early while the fragment is detached, because resources and font settings need a
        // context.
        if (getActivity() == null)
            return;

        Float fontSize = AccessibilityUtils.getFontScale(getContext());
        // The height is scaled only when the system font is larger than the default.
        if (fontSize > AccessibilityUtils.FONT_SCALE_DEFAULT && scaledFiltersView != rootView.findViewById(R.id.container_filters_sv)) {
            scaledFiltersView = rootView.findViewById(R.id.container_filters_sv);
            ViewGroup.LayoutParams layoutParams = rootView.findViewById(R.id.container_filters_sv).getLayoutParams();
            // Scales the filter bar height by the font scale. This happens once per inflated view,
            // for example 100 px becomes 130 px at a scale of 1.3.
            layoutParams.height = (int) (layoutParams.height * fontSize);
        }
        TextView filterTextView = (TextView) rootView.findViewById(R.id.filters_message_tv);
        // The message reads as the translated phrase, the start date, the translated word for
        // "and", and then the end date.
        String filterText = getResources().getString(R.string.transaction_history_made_between) + " " + requestStartDate + " " + getResources().getString(R.string.general_and) + " " + requestEndDate;
        filterTextView.setText(filterText);
        filterTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Setting the list to null makes the next success replace the rows. isRefreshing keeps the
        // full-screen loading view hidden while the swipe indicator shows.
        isRefreshing = true;
        pageIndex = 1;
        hasMorePages = false;
        cardTransactions = null;
        getPrepaidCardsTransactions();

    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only for non-refresh loads, such as the first page,
        // paging, filter and retry.
        if (!isRefreshing) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        // The inner container's loading view is also hidden; it may be absent from the layout,
        // hence the null check.
        if (!isRefreshing) {
            rootView.hideLoadingView();
            if (superContainerView != null) {
                superContainerView.hideLoadingView();
            }
        }
    }
}
