/*
 * Shows the operations related to one operation, identified by the id given to newInstance, as a
 * paged list, and opens the detail page of any row the user taps. onCreateView asks
 * OperationDetailPresenter for the first page, and the presenter answers through the
 * OperationDetailView callbacks. The first non-empty page creates the adapter and a scroll
 * listener on the parent NestedScrollView; later pages are appended and the adapter is rebuilt.
 * pageNumber, isLoading and isLastPage are shared between those callbacks and the listener.
 * setParentNestedScrollView must be called before the first page arrives, because the listener is
 * attached to that view.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails;

import android.obledor.com.uicomponents.pagination.PaginationScrollChangedListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.RelatedOperationsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.RelatedOperation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.operations.RelatedOperationsListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.OperationHelper;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * {@link RelatedOperationsFragment} to show Related operations Fragment.
 */
public class RelatedOperationsFragment extends BaseFragment implements OperationDetailView {

    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String OPERATION_ID = "operationId";
    /**
     * Sent as the component tag with every request this fragment makes; a class object's hash code
     * stays the same for all instances within one process.
     */
    private static final Integer COMPONENT_TAG = RelatedOperationsFragment.class.hashCode();
    /**
     * Number of operations requested per page.
     */
    private static final Integer PAGE_SIZE = 20;
    /**
     * Pages are numbered from 1; pageNumber starts here, and the error handling compares against
     * it to tell the first page from later ones.
     */
    private static final Integer FIRST_PAGE = 1;

    /**
     * Moxy's binder assigns this field directly, so it has to stay visible within the package.
     */
    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;
    private View rootView;
    private String operationId;
    /**
     * Id of the related operation tapped last, kept so the detail success callback can pass it on.
     */
    private String operationIdFromSelectedRelatedOperation;
    /**
     * Page most recently requested; the scroll listener increments it before each further request.
     */
    private int pageNumber = FIRST_PAGE;
    /**
     * Becomes true once the accumulated list reaches the server's total row count, and is reported
     * to the scroll listener.
     */
    private boolean isLastPage = false;
    /**
     * True between showLoading and hideLoading, and reported to the scroll listener.
     */
    private boolean isLoading = false;
    private ProgressDialogFragment progressDialogFragment;
    /**
     * All operations received so far across pages; it is created when the first non-empty page
     * arrives.
     */
    private ArrayList<Operation> relatedOperationsList;
    private RelatedOperationsListViewAdapter adapter;
    /**
     * Supplied from outside; pagination watches this view's scrolling because the RecyclerView has
     * nested scrolling turned off.
     */
    private NestedScrollView parentNestedScrollView;

    public RelatedOperationsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @param operationId the operation id.
     */
    public static RelatedOperationsFragment newInstance(String operationId) {
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        args.putSerializable(OPERATION_ID, operationId);

        RelatedOperationsFragment fragment = new RelatedOperationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hold a reference to the parents nested view to give the pagination.
     *
     * @param parentNestedScrollView the parent nested scroll view.
     */
    public void setParentNestedScrollView(NestedScrollView parentNestedScrollView) {
        this.parentNestedScrollView = parentNestedScrollView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, operationId stays null and is sent as null in the request.
        if (getArguments() != null) {
            operationId = getArguments().getString(OPERATION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_related_operations, container, false);
        // A single progress dialog per view, shown and dismissed by showLoading and hideLoading.
        progressDialogFragment = ProgressDialogFragment.newInstance();
        // The first page is requested as soon as the view is inflated, while pageNumber is still
        // FIRST_PAGE.
        getRelatedOperations();
        return rootView;
    }

    /**
     * Request related operations.
     */
    private void getRelatedOperations() {
        // Reads the current pageNumber, so callers set the page before calling this.
        RelatedOperationsInput input = new RelatedOperationsInput(COMPONENT_TAG, null, null, operationId, PAGE_SIZE, pageNumber);
        operationDetailPresenter.getRelatedOperations(input);
    }

    /**
     * Request operation Detail.
     *
     * @param operationIdFromSelectedRelatedOperation the operation id.
     */
    private void getOperationDetail(String operationIdFromSelectedRelatedOperation) {
        // Stored before the request so that onGetOperationDetailsSuccess works with the same id.
        this.operationIdFromSelectedRelatedOperation = operationIdFromSelectedRelatedOperation;
        OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, operationIdFromSelectedRelatedOperation);
        operationDetailPresenter.getOperationDetails(input);
    }

    /**
     * Create list view adapter and set it to a recycler view.
     * Set a recycler change listener to execute a callback when user has reached the last item and wants to see more items (pagination).
     */
    private void createAdapterAndFillListView() {

        // The adapter receives a flattened copy with headers. Later pages are added to
        // relatedOperationsList, and a new adapter is built from the whole list for them.
        adapter = new RelatedOperationsListViewAdapter(RelatedOperation.getRelatedOperationsList(relatedOperationsList),
                this::getOperationDetail);

        // Rows are separated by a vertical divider drawn with the generic list divider shape.
        DividerItemDecoration itemDecor = new DividerItemDecoration(MobileApplicationClass.getInstance().getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));

        RecyclerView recyclerView = rootView.findViewById(R.id.related_operations_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list moves together with the parent NestedScrollView,
        // whose scrolling drives the pagination below.
        recyclerView.setNestedScrollingEnabled(false);

        // Runs only from the first-page branch of onGetRelatedOperationsSuccess, and it
        // dereferences parentNestedScrollView, so that view must already be set.
        parentNestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new PaginationScrollChangedListener(parentNestedScrollView) {
            @Override
            protected void loadMoreItems() {
                // The page is advanced before the request so that getRelatedOperations asks for
                // the next one; after page 1, for example, it requests page 2 with 20 rows.
                pageNumber++;
                getRelatedOperations();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Show an error inflating an error layout.
     */
    private void showErrorGettingRelatedOperations() {
        // A failed or empty first page shows the inline error layout because there is no list yet;
        // a later page keeps the list and shows a top alert.
        if (pageNumber == FIRST_PAGE) {
            rootView.findViewById(R.id.related_operations_error_ll).setVisibility(View.VISIBLE);
        } else {
            showTopAlertError();
        }
    }

    private void showTopAlertError() {
        showDialogTopErrorMessage(getResources().getString(R.string.general_errorMessage));
    }

    @Override
    public void showLoading() {
        // The flag is set before the dialog appears, so the scroll listener sees that a request is
        // in progress.
        isLoading = true;
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        isLoading = false;
        progressDialogFragment.dismiss();
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        String accountNumber = responseOperationDetail.getResult().getAccountNumber() != null ? responseOperationDetail.getResult().getAccountNumber() : null;
        // The detail page receives the result, its account number and the id of the tapped related
        // operation, all wrapped in an OperationHelper.
        OperationHelper receivedObject = new OperationHelper(false, responseOperationDetail.getResult(), accountNumber, operationIdFromSelectedRelatedOperation);
        // The title is read from the top activity's resources; getClass() records this fragment as
        // the origin of the detail page.
        GenericTransactionDetailObject genericDetailsDataObject = new GenericTransactionDetailObject(receivedObject,
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.generic_transactions_details_title), null,
                false, true, getClass());

        // Inside an open dialog, the detail opens as another dialog fragment; otherwise the app
        // navigates to the generic details page.
        if (isDialogOpen()) {
            showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericDetailsDataObject, GenericTransactionDetailObject.class);
        } else {
            goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, false, false, null,
                    genericDetailsDataObject, GenericTransactionDetailObject.class, null);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        // A failed detail request only shows a top alert and leaves the list unchanged.
        showTopAlertError();
    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput output) {
        // A page with no operations goes to the same error display as a failed request.
        if (CollectionUtils.isNotEmpty(output.getOperationList())) {
            List<Operation> relatedOperations = output.getOperationList();
            // The list is built from scratch only when there is no adapter yet and this is page 1;
            // any other non-empty page is appended to relatedOperationsList.
            if (adapter == null && pageNumber == FIRST_PAGE) {
                relatedOperationsList = new ArrayList<>(relatedOperations);
                createAdapterAndFillListView();
            } else {
                // The adapter holds a flattened copy with headers, so it is rebuilt from the
                // whole list. A new page that brings in a new relation type adds a header row of
                // its own.
                relatedOperationsList.addAll(relatedOperations);
                // Passing false to swapAdapter keeps the existing item views instead of recycling
                // all of them at once.
                adapter = new RelatedOperationsListViewAdapter(RelatedOperation.getRelatedOperationsList(relatedOperationsList),
                        this::getOperationDetail);
                ((RecyclerView) rootView.findViewById(R.id.related_operations_list)).swapAdapter(adapter, false);
            }
            // Example: with 45 total rows and 20 per page, the list size is 20, then 40, then 45,
            // and only the third page sets isLastPage.
            if (relatedOperationsList.size() >= output.getTotalRows()) {
                isLastPage = true;
            }
        } else {
            showErrorGettingRelatedOperations();
        }
    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj error) {
        // A failure on the first page or a later one goes through the same page-dependent error
        // display.
        showErrorGettingRelatedOperations();
    }
}
