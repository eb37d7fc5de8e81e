/*
 * Lists a card's transactions page by page and lets the user refresh, page forward, filter by date
 * range, open one transaction, and share the list as a PDF. Each request goes through
 * getCreditCardTransactions to the presenter. The presenter answers through showLoading,
 * hideLoading, onGetCardTransactionsSuccess or onGetCardTransactionsFailed. pageIndex,
 * hasMorePages, isRefreshing and the shared creditCardTransactions list decide whether a response
 * replaces the list or is appended to it, and whether the adapter is notified or rebuilt.
 * onRefresh, onMoreAsked and onSearchClicked each set that state before they request again.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards;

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

public class CreditCardsTransactionsFragment extends BaseFragment implements OnMoreListener,
        GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener, CardTransactionsView {
    private static final String CARD_ACCOUNT_NUMBER_TAG = "CARD_ACCOUNT_NUMBER_TAG";
    private static final String CREDIT_CARD_ID_TAG = "CREDIT_CARD_ID_TAG";
    /**
     * Passed with each request so the request can be tied to this component.
     */
    private static final Integer COMPONENT_TAG = CreditCardsTransactionsFragment.class.hashCode();

    @InjectPresenter
    CardTransactionsPresenter cardTransactionsPresenter;

    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * Page numbers start at 1; onRefresh and onSearchClicked reset to 1, and onMoreAsked
     * increments.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Copied from the last successful response; it decides whether onMoreAsked requests another
     * page or only hides the progress.
     */
    private boolean hasMorePages = false;

    private SuperRecyclerView superRecyclerView;
    private SuperRelativeLayout superContainerView;
    private CardTransactionsListViewAdapter creditCardTransactionsListViewAdapter;
    private CardTransactionsHeaderAdapter cardTransactionsHeaderAdapter;
    /**
     * The list the adapter and the header adapter are built on. It is null before the first
     * response and after a refresh, so onCreateView and the success handler know whether to fetch,
     * replace or append.
     */
    private ArrayList<CardTransaction> creditCardTransactions;
    /**
     * True from a swipe refresh until the next non-empty response; it suppresses the full-screen
     * loader and forces the response to replace the list.
     */
    private boolean isRefreshing = false;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    private String accountNumber;
    private String creditCardId;
    private SuperRelativeLayout rootView;
    /**
     * Set by a failed request and cleared by a successful one; it blocks the bottom menu and gates
     * the retry action.
     */
    private boolean serviceError = false;
    /**
     * Remembers the filter view that was last height-scaled, so repeated updateFilterText calls do
     * not multiply the same view again.
     */
    private View scaledFiltersView;

    public static CreditCardsTransactionsFragment newInstance(String accountNumber, String creditCardId) {
        CreditCardsTransactionsFragment fragment = new CreditCardsTransactionsFragment();
        Bundle args = new Bundle();
        args.putString(CARD_ACCOUNT_NUMBER_TAG, accountNumber);
        args.putString(CREDIT_CARD_ID_TAG, creditCardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default range is the six months ending now, kept as display strings that
        // updateFilterText shows and the request converts to server format.
        DateTime dateTime = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(dateTime);
        requestStartDate = DateUtils.getDateStringToDisplay(dateTime.minusMonths(6));

        if (getArguments() != null) {
            accountNumber = getArguments().getString(CARD_ACCOUNT_NUMBER_TAG, null);
            creditCardId = getArguments().getString(CREDIT_CARD_ID_TAG, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        rootView.hideLoadingView();

        superContainerView = rootView.findViewById(R.id.super_rl_container);
        updateFilterText();
        superRecyclerView = rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Hooks this fragment in as the load-more listener, passing 10 as the setup value, and as
        // the swipe-refresh listener.
        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);


        // The list is kept when the view is recreated, so an existing list is redrawn without a
        // new request.
        if (creditCardTransactions == null) {
            getCreditCardTransactions();
        } else {
            populateTransactionsList();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this page's share bottom bar when the fragment goes away.
        cleanFloatingActionButton();
    }

    protected void updateFilterText() {
        // Returns early when the fragment has no activity, because getResources below needs one.
        if (getActivity() == null) return;

        Float fontScale = AccessibilityUtils.getFontScale(getContext());
        // With enlarged system text the filter box height is multiplied by the scale, for example
        // 100 px at scale 1.3 becomes 130, once per view instance.
        if(fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT){
            View filterView = rootView.findViewById(R.id.container_filters_sv);
            if (filterView != scaledFiltersView) {
                ViewGroup.LayoutParams params = filterView.getLayoutParams();
                params.height *= fontScale;
                scaledFiltersView = filterView;
            }
        }

        TextView messageTv = rootView.findViewById(R.id.filters_message_tv);
        // Builds the filter summary from the two localized phrases and the current display dates,
        // as "<made between> <start> <and> <end>".
        String message = getResources().getString(R.string.transaction_history_made_between) + " " +
                requestStartDate + " " + getResources().getString(R.string.general_and) + " " + requestEndDate;
        messageTv.setText(message);
        messageTv.setVisibility(View.VISIBLE);
    }

    private void getCreditCardTransactions() {
//        Input data for Card History
        cleanStateView();

        // The dates are converted from display to server format here, so the fields keep the
        // display form that the filter dialog and the summary text use.
        CardTransactionsInput input = new CardTransactionsInput(CreditCardsTransactionsFragment.COMPONENT_TAG, null, this.accountNumber,
                DateUtils.convertDisplayStartDateToServer(this.requestStartDate),
                DateUtils.convertDisplayEndDateToServer(this.requestEndDate),
                this.pageIndex, this.pageSize);
        //call presenter
        cardTransactionsPresenter.getCardTransactions(input);
    }

    /**
     * Rebuilds the adapter, the header adapter and the sticky-header decoration from the current
     * list. When there is nothing to show, it shows the empty state instead.
     */
    private void populateTransactionsList() {
        if (this.creditCardTransactions != null && !this.creditCardTransactions.isEmpty()) {
            this.superRecyclerView.setVisibility(View.VISIBLE);



            rootView.findViewById(R.id.container_stateHandling_sv)
                    .setVisibility(View.GONE);

            this.creditCardTransactionsListViewAdapter
                    = new CardTransactionsListViewAdapter(R.layout.adapter_account_transactions,
                    this.creditCardTransactions, getListItemPositionInterfaceImplementation());
            creditCardTransactionsListViewAdapter.setHasStableIds(true);
            this.superRecyclerView.setAdapter(creditCardTransactionsListViewAdapter);

            this.cardTransactionsHeaderAdapter = new CardTransactionsHeaderAdapter(getContext(), this.creditCardTransactions);

            // The old decoration is removed first; otherwise every rebuild would add another
            // header layer to the same RecyclerView.
            if (this.stickyHeadersItemDecoration != null) {
                this.superRecyclerView.removeItemDecoration(this.stickyHeadersItemDecoration);
            }

            this.stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(this.creditCardTransactionsListViewAdapter)
                    .setRecyclerView(this.superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(this.cardTransactionsHeaderAdapter).setSticky(false).build();

            this.superRecyclerView.addItemDecoration(this.stickyHeadersItemDecoration);
        }

        // Reached both when the list is empty and when no adapter was ever built; either way the
        // empty state replaces the list and the share bar is removed.
        if (this.creditCardTransactionsListViewAdapter == null || this.creditCardTransactionsListViewAdapter.getItemCount() == 0) {
            cleanFloatingActionButton();
            this.superRecyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.container_stateHandling_sv)
                    .setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    private ListItemPositionInterface getListItemPositionInterfaceImplementation() {
        return new ListItemPositionInterface() {
            @Override
            public void onItemClicked(int index) {
                // The clicked index points into the shared list, so nothing opens while that list
                // is null, as it is during a refresh.
                if (creditCardTransactions == null) return;

                GenericTransactionDetailObject transactionDetails = new GenericTransactionDetailObject(
                        creditCardTransactions.get(index),
                        getResources().getString(R.string.generic_transactions_details_title),
                        null,
                        false,
                        true,
                        CreditCardsTransactionsFragment.class
                );
                goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG,
                        transactionDetails,
                        GenericTransactionDetailObject.class);
            }

            @Override
            public void onItemClickedValue(String value) {

            }
        };
    }

    @Override
    public void onRefresh() {
        // Marks a swipe refresh: the swipe indicator replaces the full-screen loader, and the next
        // non-empty response replaces the list rather than being appended.
        this.isRefreshing = true;
        this.pageIndex = 1;
        this.hasMorePages = false;
        this.creditCardTransactions = null;

        getCreditCardTransactions();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // For example, if page 1 reported more pages, pageIndex becomes 2 and that page is
        // requested; if it did not, only the load-more spinner is hidden.
        if (this.hasMorePages) {
            this.pageIndex++;
            getCreditCardTransactions();
        } else {
            superRecyclerView.hideMoreProgress();
        }
    }

    /**
     * Offers only a date-range filter, seeded with the current display dates; the dialog reports
     * back through onSearchClicked.
     */
    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();
        // Add date range filter
        filterObjects.add(new GenericFilterDialog.GenericFilterObject(
                GenericFilterDialog.INPUT_TYPE_DATE_RANGE,
                "",
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                this.requestStartDate,
                this.requestEndDate));
        // Show dialog
        GenericFilterDialog.showGenericFilter(this, filterObjects).show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        if (results == null) return;


        // Only the first result is read. A date-range result carries a list whose items 0 and 1
        // are the start and end; any other type clears both dates.
        if (results.get(0) != null && results.get(0).getFilterType() == GenericFilterDialog.INPUT_TYPE_DATE_RANGE) {
            ArrayList<String> dates = (ArrayList<String>) results.get(0).getResult();
            this.requestStartDate = dates.get(0);
            this.requestEndDate = dates.get(1);
        } else {
            this.requestStartDate = null;
            this.requestEndDate = null;
        }

        if (this.creditCardTransactionsListViewAdapter != null) {
            this.creditCardTransactionsListViewAdapter.clear();
        }
        if (this.cardTransactionsHeaderAdapter != null) {
            this.cardTransactionsHeaderAdapter.clear();
        }
        this.pageIndex = 1;
        this.hasMorePages = false;

        // The list is emptied but not set to null, so the next response is appended into it and
        // the existing adapter is only notified, not rebuilt.
        if (this.creditCardTransactions != null) {
            this.creditCardTransactions.clear();
        }

        getCreditCardTransactions();
        // Updates the summary right away with the new dates, before the response arrives.
        updateFilterText();
    }

    private void showRecyclerViewAndBottomMenu() {
        this.superRecyclerView.setVisibility(View.VISIBLE);
        createNavigateToBottomMenu();
    }

    private void createNavigateToBottomMenu() {

        // After a failed request no share bar is built, so the PDF cannot be requested for data
        // that did not load.
        if (!serviceError) {
            // Create bottom bar
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> listItemsSystem = new ArrayList<>();
            listItemsSystem.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            listItemsSystem.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);


            // The PDF request reuses the card id, the current date range and the current page
            // position and size, so it describes what the list was last asked for.
            PDFAccountTransactionObject pdfObject = new PDFAccountTransactionObject(
                    this.creditCardId,
                    this.requestStartDate,
                    this.requestEndDate,
                    this.pageIndex,
                    this.pageSize,
                    getResources().getString(R.string.pdf_transactions_title_card),
                    ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCard
            );

            FloatingActionShortcutsManager bottomBar = FloatingActionShortcutsManager.newInstance(
                    new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                            listItemsSystem,
                            FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF,
                            null,
                            null,
                            null,
                            pdfObject,
                            null,
                            null,
                            null,
                            null
                    )
            );

            bottomBar.setContentDescription(getResources().getString(R.string.accessibilityAccountDetails_creditCards));
            showFloatingActionButton(bottomBar);
        }
    }

    @Override
    public void showLoading() {
        // During a swipe refresh the swipe indicator is the only loading feedback.
        if (!this.isRefreshing)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (!this.isRefreshing) {
            rootView.hideLoadingView();
            if (this.superContainerView != null)
                superContainerView.hideLoadingView();
        }
    }

    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions responseCardTransactions) {
        serviceError = false;
        // A response counts as data only when its result, hasMorePages and a non-empty transaction
        // list are all present; anything else, including an empty later page, goes to the empty
        // state.
        if (responseCardTransactions != null && responseCardTransactions.getResult() != null
                && responseCardTransactions.getResult().getHasMorePages() != null
                && responseCardTransactions.getResult().getCardTransactions() != null
                && !responseCardTransactions.getResult().getCardTransactions().isEmpty()) {

            // Appends when a list exists and this is not a refresh, which covers paging and the
            // list emptied by onSearchClicked. A first load or a refresh takes the list from the
            // response instead, which must be an ArrayList for the cast.
            if (this.creditCardTransactions != null && !this.isRefreshing) {
                this.creditCardTransactions.addAll(responseCardTransactions.getResult().getCardTransactions());
            } else {
                this.creditCardTransactions = (ArrayList<CardTransaction>) responseCardTransactions.getResult().getCardTransactions();
            }

            this.hasMorePages = responseCardTransactions.getResult().getHasMorePages();

            // With an existing adapter and no refresh, notifying is enough because the adapter
            // shares the list. Otherwise isRefreshing ends here and the old decoration and items
            // are dropped before populateTransactionsList rebuilds everything.
            if (this.creditCardTransactionsListViewAdapter != null && !this.isRefreshing) {
                this.creditCardTransactionsListViewAdapter.notifyDataSetChanged();
            } else {
                this.isRefreshing = false;
                if (this.stickyHeadersItemDecoration != null) {
                    this.superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
                }

                if (this.creditCardTransactionsListViewAdapter != null) {
                    this.creditCardTransactionsListViewAdapter.clear();
                    this.creditCardTransactionsListViewAdapter.notifyDataSetChanged();
                }

                this.superRecyclerView.hideMoreProgress();
                populateTransactionsList();
            }
            showRecyclerViewAndBottomMenu();

        } else {
            this.superRecyclerView.setVisibility(View.GONE);

            rootView.findViewById(R.id.container_stateHandling_sv)
                    .setVisibility(View.VISIBLE);
            cleanFloatingActionButton();
            showStateView(ApplicationStatesUtils.getTransactionsEmptyState());
        }
    }

    @Override
    public void onGetCardTransactionsFailed(String errorMessage, ErrorObj error) {
        // The flag makes the retry action below run, and stays set until a later success clears
        // it.
        serviceError = true;
        cleanFloatingActionButton();
        this.superRecyclerView.setVisibility(View.GONE);

        // Retry requests the same page and dates again and then clears the error view.
        showErrorState(errorMessage, () -> {
            if (serviceError) {
                getCreditCardTransactions();
                cleanStateView();
            }
        });

    }

}
