/*
 * Shows a paged list of cheque books for one account over a date range, with a product chooser, a
 * date filter dialog and endless scrolling. onCreate reads any preselected account, sets the
 * default range to the last six months and embeds the chooser. Loading starts only when the
 * chooser calls onProductSelected, which resets to page 1 and asks the presenter. The presenter
 * answers through the success or failure callback, and these switch the list, bottom menu and
 * messages. Scrolling calls onMoreAsked for the next page, and the filter dialog's onSearchClicked
 * restarts at page 1. All these paths share accountNumber, the two date strings, currentPage and
 * adapter.
 */
package com.obledor.android.ebankitdemo.Private.cheques;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.OnMoreListener;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.cheques.IssuedChequesPresenter;
import com.obledor.android.core.features.views.cheques.IssuedChequesView;
import com.obledor.android.core.model.input.cheques.IssuedChequesInput;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.cheques.ChequesListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class IssuedChequesFragment extends BaseFragment implements ProductChooserInterface, IssuedChequesView, OnMoreListener, GenericFilterDialog.GenericFilterDialogInterface {
    /**
     * The hash of the class object, sent as the first argument of every IssuedChequesInput built
     * in getChequeList.
     */
    private static final Integer COMPONENT_TAG = IssuedChequesFragment.class.hashCode();
    private SuperRelativeLayout mainContainerView;
    private SuperRecyclerView chequesListView;
    /**
     * Both dates are kept in display format. They are converted to server format only when a
     * request is built, and are shown as is in the filter text and the filter dialog.
     */
    private String requestStartDate;
    private String requestEndDate;
    private String accountNumber;
    private ResponseAccountCheques responseChequeList;
    private ChequesListViewAdapter adapter;
    private View emptyView;
    private FragmentManager fragmentManager;
    private TextView filterTextView;
    @InjectPresenter
    IssuedChequesPresenter issuedChequesPresenter;
    private View rootView;
    /**
     * Set true on failure and false on success. The retry listener on emptyView fetches again only
     * while it is true.
     */
    private boolean serviceError = false;
    /**
     * Copied from the last successful response. It decides whether onMoreAsked requests another
     * page.
     */
    private boolean hasMorePages = false;
    /**
     * A single request asks for up to 1000 entries of the page held in currentPage. Paging through
     * onMoreAsked moves on to the next page.
     */
    private int pageSize = 1000;
    private int currentPage = 1;
    /**
     * Every success appends that page's cheque books here, so it gathers all pages received.
     */
    private List<ChequeBook> responseAccountStatementsList = new ArrayList<>();
    /**
     * Stays true until openFilter first runs. The filter list from that first call is then kept as
     * the dialog's defaults.
     */
    private Boolean isFirstTimeDataLoading = true;
    private ArrayList<GenericFilterDialog.GenericFilterObject> defaultFilterObjects = new ArrayList<>();

    public IssuedChequesFragment() {

    }

    public static IssuedChequesFragment newInstance() {
        return new IssuedChequesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Page data can be absent when no product was preselected. accountNumber then stays null
        // until the chooser reports a selection.
        PageData data = getPageData();
        if (data != null) {
            accountNumber = data.getSelectedProductNumber();
        }

        // The dates must exist before onCreateView, because formatFilterText reads them there.
        setInitialDate();

        fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ArrayList<Integer> productTypes = new ArrayList<>(); // TODO defini-los num ficheiro de constants
        productTypes.add(18);

        // The chooser gets the known account as its preselection, or none. This fragment fetches
        // data only when the chooser calls onProductSelected back.
        fragmentTransaction.replace(R.id.chooser_frame, accountNumber != null ? ProductChooserFragment.newInstance(productTypes, accountNumber, null, getTransactionIdsCurrentPage()[0]) :
                ProductChooserFragment.newInstance(productTypes, null, getTransactionIdsCurrentPage()[0])).commit();

    }

    private void setInitialDate() {
        DateTime now = new DateTime();
        requestEndDate = DateUtils.getDateStringToDisplay(now);
        // The default range runs from six months before today up to today.
        requestStartDate = DateUtils.getDateStringToDisplay(now.minusMonths(6));
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        // When the fragment is not attached to an activity there is no toolbar to set up, so the
        // method stops here.
        if (getActivity() == null) return;

        View toolbarSearch = getActivity().findViewById(R.id.toolbar_container_search);
        toolbarSearch.setVisibility(View.VISIBLE);
        ((ImageView) toolbarSearch.findViewById(R.id.toolbar_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cheque_list, container, false);

        mainContainerView = rootView.findViewById(R.id.super_rl_container);
        // The view starts with no loading overlay. From then on the presenter toggles it through
        // showLoading and hideLoading.
        mainContainerView.hideLoadingView();

        filterTextView = rootView.findViewById(R.id.filters_message_tv);

        chequesListView = rootView.findViewById(R.id.account_movements_lv);
        chequesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment as the listener, so scrolling through the list calls onMoreAsked
        // to load further pages.
        chequesListView.setupMoreListener(this, 10);
        chequesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        emptyView = rootView.findViewById(R.id.empty_view);

        formatToolbarIcons();

        formatFilterText();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        setActionBarTitle(getTitleCurrentPage());
    }


    @Override
    public void onProductSelected(Object objectSelected) {
        // The cast assumes the chooser always passes a CustomerProduct. The number is stored so
        // that paging, retry and the filter reuse the same account.
        accountNumber = ((CustomerProduct) objectSelected).getNumber();
        updateContent(objectSelected);
    }

    /**
     * A null selection is ignored. Otherwise the old rows are cleared and fetching restarts at
     * page 1, so results from two accounts are never shown together.
     */
    protected void updateContent(Object objectSelected) {
        if (objectSelected != null) {
            if (adapter != null) {
                adapter.clear();
            }
            currentPage = 1;
            getChequeList(((CustomerProduct) objectSelected).getNumber());
        }
    }


    /**
     * The parameter hides the field of the same name. Callers pass either the stored accountNumber
     * or a newly chosen product's number.
     */
    private void getChequeList(String accountNumber) {
        IssuedChequesInput input =
                new IssuedChequesInput(COMPONENT_TAG,
                        null,
                        pageSize,
                        currentPage,
                        accountNumber,
                        DateUtils.convertDisplayStartDateToServer(requestStartDate),
                        DateUtils.convertDisplayEndDateToServer(requestEndDate));
        // The answer comes back later through onGetAccountChequeListSuccess or
        // onGetAccountChequeListFailed.
        issuedChequesPresenter.getAccountChequeList(input);
    }


    @Override
    public void onGetAccountChequeListSuccess(ResponseAccountCheques response) {
        // Clearing the flag turns an earlier retry listener into a no-op.
        serviceError = false;
        // A missing result or missing cheque book list shows the empty-list warning here. A
        // present but empty list reaches populateList, which shows the same warning.
        if (response != null && response.getResult() != null && response.getResult().getChequeBooks() != null) {
            rootView.findViewById(R.id.bottom_menu_operations_favourites_fl).setVisibility(View.VISIBLE);
            responseChequeList = response;
            responseAccountStatementsList.addAll(responseChequeList.getResult().getChequeBooks());
            populateList();
            // This is updated after the page is shown, and onMoreAsked reads it on the next
            // scroll.
            hasMorePages = responseChequeList.getResult().getHasMorePages();
        } else {
            chequesListView.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.bottom_menu_operations_favourites_fl).setVisibility(View.GONE);
            showWarningMessage(mainContainerView, getResources().getString(R.string.cheques_consult_empty_list));
        }
    }

    @Override
    public void onGetAccountChequeListFailed(String msg, ErrorObj error) {
        serviceError = true;
        chequesListView.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.bottom_menu_operations_favourites_fl).setVisibility(View.GONE);
        showErrorMessage(mainContainerView, msg);
        // A new listener is installed on each failure. A tap retries with the current
        // accountNumber and currentPage, then hides the empty view.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getChequeList(accountNumber);
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }


    private void populateList() {
        // A null or empty list hides the list and bottom menu, shows the warning and leaves the
        // adapter unchanged.
        if (responseChequeList == null || responseChequeList.getResult() == null || responseChequeList.getResult().getChequeBooks() == null || responseChequeList.getResult().getChequeBooks().isEmpty()) {
            chequesListView.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.bottom_menu_operations_favourites_fl).setVisibility(View.GONE);
            showWarningMessage(mainContainerView, getResources().getString(R.string.cheques_consult_empty_list));
            return;
        } else {
            chequesListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }

        // A new adapter is built when none exists or it was just cleared, for example after a new
        // product or filter. Otherwise this page is appended. For example, a second page of 1000
        // books ends up after the first 1000 rows.
        if (adapter == null || adapter.getItemCount() == 0) {
            adapter = new ChequesListViewAdapter((BaseActivity) getActivity(), R.layout.adapter_cheque_list, responseChequeList.getResult().getChequeBooks());
            chequesListView.setAdapter(adapter);

        } else {
            // Copies this page's books into an array of exactly the list's size, for
            // adapter.addAll.
            ChequeBook[] extractedAccountStatementsList =
                    responseChequeList.getResult().getChequeBooks().toArray(new ChequeBook[responseChequeList.getResult().getChequeBooks().size()]);
            adapter.addAll(extractedAccountStatementsList);
        }
    }

    public void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilters = new ArrayList<GenericFilterDialog.GenericFilterObject>();
        GenericFilterDialog.GenericFilterObject obj = new GenericFilterDialog.GenericFilterObject(
                GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "",
                getResources().getString(R.string.general_from_uppercase),
                getResources().getString(R.string.general_to_uppercase),
                requestStartDate, requestEndDate);
        genericFilters.add(obj);

        // isSet is always false at this point. It is passed to the dialog and also used to clear
        // isFirstTimeDataLoading.
        Boolean isSet = false;
        // Only on the first opening does the current range become the default that every later
        // opening passes to the dialog.
        if (isFirstTimeDataLoading) {
            defaultFilterObjects = genericFilters;
            isFirstTimeDataLoading = isSet;
        }
        GenericFilterDialog.showGenericFilter(this, genericFilters, isSet, defaultFilterObjects).show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        // Each call with more pages available moves currentPage up by one. Without more pages, the
        // progress indicator is hidden so it does not keep spinning.
        if (hasMorePages) {
            currentPage++;
            getChequeList(accountNumber);
        } else {
            chequesListView.hideMoreProgress();
        }
    }

    private void formatFilterText() {
        // Builds the text as the "between" label, the start date, the "and" label, then the end
        // date, with single spaces in between.
        String textDisplay = getResources().getString(R.string.issued_cheques_between) + " " + requestStartDate + " " + getResources().getString(R.string.general_and) + " " + requestEndDate;
        filterTextView.setText(textDisplay);
    }

    @Override
    public void showLoading() {
        // Called by the presenter around requests, through the IssuedChequesView interface.
        mainContainerView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        mainContainerView.hideLoadingView();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        // The code assumes the first result holds a list whose first two entries are the start and
        // end dates, in display format.
        if (results == null) return;

        if (results.get(0).getResult() != null) {
            ArrayList<String> dateResults = new ArrayList<>();

            dateResults = (ArrayList<String>) results.get(0).getResult();
            requestStartDate = dateResults.get(0);
            requestEndDate = dateResults.get(1);

        } else setInitialDate();

        // Clearing the adapter makes populateList build a fresh adapter from the new first page.
        if (adapter != null) {
            adapter.clear();
        }

        currentPage = 1;
        // Reuses the stored accountNumber, which is still null if no product has been chosen yet.
        getChequeList(accountNumber);
        formatFilterText();
    }
}
