/*
 * Shows the scheduled transfer orders of the account picked in an embedded product chooser, and
 * lets the user filter the list, open an order's details and cancel an order. onCreate reads any
 * preselected account, mounts the chooser, requests the periodicity options and sets a default
 * date range. Picking a product or applying the filter dialog builds a ScheduledOrdersInput from
 * the filter fields and asks the presenter for orders, and the result callbacks either fill a new
 * adapter or show an empty or error state. Opening a row loads its operation details and opens a
 * generic details page, which can call onCancel back. onCancel only stores the order id; the
 * cancel request goes out the next time the view is created, and a successful cancel reloads the
 * list.
 */
package com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.ScheduleStatusEnum;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.presenters.scheduled.ScheduledOrdersPresenter;
import com.obledor.android.core.features.presenters.transfer.TransfersPeriodicitiesPresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.features.views.scheduled.ScheduledOrdersView;
import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.scheduled.CancelScheduledOrdersInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.scheduledOrders.ScheduledOrdersListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class ScheduledOrdersFragment extends BaseFragment implements ProductChooserInterface, ScheduledOrdersView, TransfersPeriodicitiesView,
        ScheduledOrdersFilterFragment.ScheduledOrderFilterDialogInterface, OperationDetailView, CancelOperationInterface, ProductChooserPicker.OnEmptyGroupSelectListener {

    private static final String TAG = "ScheduledOrdersFragment";
    /**
     * Sent as the component tag in every input built here; it is the hash code of the Class
     * object.
     */
    private final static Integer COMPONENT_TAG = ScheduledOrdersFragment.class.hashCode();
    private ResponseScheduledTransactions responseTransfersList;
    private ScheduledItem scheduledItem;
    private String accountNumber;
    private Object product;
    private String startDate = null;
    private String endDate = null;
    private View rootView;
    private SuperRelativeLayout mainContainerView;
    private TextView statementsFilterMessage;
    private RecyclerView transfersListView;
    /**
     * Holds the items of the last successful response. Row positions taken from
     * adapter.getPosition() index into it, so it must keep the same items in the same order as the
     * adapter.
     */
    private ArrayList<ScheduledItem> responseScheduledTransfersList = new ArrayList<>();
    private ArrayList<GenericItem> responsePeriodicitiesList = new ArrayList<>();
    private ScheduledOrdersListViewAdapter adapter;
    /**
     * Server code for the schedule type, set in onSearchClicked: 0 means all, 2 eventual, 3
     * permanent.
     */
    private int filterScheduleType = 0;
    /**
     * Status code: 0 means all, 1 processing, 2 processed; lists start filtered to processing.
     */
    private int filterTransferStatus = 1;
    /**
     * Transfer type: 2 is sent as null (no filter), 1 as true (internal), 0 as false (external).
     */
    private int filterTransferType = 2;
    private int filterPeriodicityIndex = 0;
    /**
     * Positions in the filter dialog's option lists, kept so the dialog reopens with the last
     * choices preselected.
     */
    private int transferTypeIndex = 0;
    private int scheduledTypeIndex = 0;
    private int stateIndex = 1;
    /**
     * Item 0 is the "all" entry inserted when the periodicities load, so indices here line up with
     * periodicityListNames and filterPeriodicityIndex.
     */
    private List<GenericItem> periodicityList;
    private ArrayList<String> periodicityListNames = new ArrayList<>();
    /**
     * Entity id of the chosen periodicity; it is sent only while the permanent schedule type is
     * selected and is null otherwise.
     */
    private String recurrenceType;
    /**
     * Id of an order waiting to be cancelled, set by onCancel and sent and cleared in
     * onCreateView.
     */
    private BigDecimal cancelScheduledId;
    /**
     * Lets the error-state retry tell whether the last order request failed.
     */
    private boolean serviceError = false;

    @InjectPresenter
    ScheduledOrdersPresenter scheduledOrdersPresenter;

    @InjectPresenter
    TransfersPeriodicitiesPresenter transfersPeriodicitiesPresenter;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    public static ScheduledOrdersFragment newInstance() {
        return new ScheduledOrdersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageData pageData = applicationPage.getPageData();

        // Without page data the account stays null and the chooser opens with no product
        // preselected.
        if(pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
        }
        initiateProductChooser();

        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        transfersPeriodicitiesPresenter.getTransferPeriodicities(input);

        // On a fresh instance both dates are null, so the range runs from today at midnight to the
        // same day six months later, formatted for display.
        if (startDate == null && endDate == null){
            DateTime dateTime = new DateTime().withTime(0,0,0,0);
            startDate = DateUtils.getDateStringToDisplay(dateTime);
            endDate = DateUtils.getDateStringToDisplay(dateTime.plusMonths(6));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView =  inflater.inflate(R.layout.fragment_scheduled_order,container,false);
        mainContainerView = (SuperRelativeLayout) rootView.findViewById(R.id.super_rl_container);
        statementsFilterMessage = rootView.findViewById(R.id.filters_message_tv);
        formatInitialFilterText();
        transfersListView = (RecyclerView) rootView.findViewById(R.id.account_movements_lv);

        if(getActivity() != null){
            transfersListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(),
                    getActivity().getResources().getDimensionPixelSize(R.dimen.pageMargin),
                    getActivity().getResources().getDimensionPixelSize(R.dimen.pageMargin)));
        }

        // A cancel stored by onCancel is sent only here, when the view is next created.
        if(cancelScheduledId != null){
            cancelScheduledOrder();
        }

        return rootView;
    }

    @Override
    protected void handleSearchSelect() {
        // Passes the current indices and dates so the dialog shows the active filter; its result
        // comes back through onSearchClicked.
        ScheduledOrdersFilterPageArgs args = new ScheduledOrdersFilterPageArgs(ScheduledOrdersFragment.this, periodicityListNames, transferTypeIndex,scheduledTypeIndex,
                filterPeriodicityIndex,stateIndex, startDate, endDate);
        showDialogFragment(ApplicationPageTag.SCHEDULED_OPERATIONS_FILTER_PAGE_TAG, args, ScheduledOrdersFilterPageArgs.class);
    }

    @Override
    public void onProductSelected(Object product) {
        // The product must be a non-null ProductInfo, because the cast and getNumber run before
        // any null check.
        accountNumber = ((ProductInfo) product).getNumber();

        updateContent(product);
        // Stored after the reload starts so that a successful cancel can reload the list for the
        // same product.
        this.product = product;
    }

    /**
     * Always empties the item list. A null product stops there and sends no request, while any
     * other product also clears the adapter and the cached response, then asks for orders for
     * accountNumber.
     */
    protected void updateContent(Object product) {
        if (responseScheduledTransfersList != null){
            responseScheduledTransfersList.clear();
        }
        if (product != null) {
            if(adapter != null) {
                adapter.clear();
            }
            responseTransfersList = null;

            getConsultList(accountNumber);
        }
    }

    private void initiateProductChooser() {
        // Preselects accountNumber and uses the page's first transaction id, so the page must
        // carry at least one id.
        ProductChooserPickerPageArgs pageArgs = new ProductChooserPickerPageArgs(accountNumber,
                18,
                null,
                applicationPage.getTransactionIds()[0],
                getResources().getString(R.string.product_chooser_my_accounts),
                true,
                null);

        ProductChooserPicker fragmentA = ProductChooserPicker.newInstance();
        fragmentA.setPageArgs(pageArgs);
        fragmentA.setProductChooserInterface(this);
        fragmentA.setOnEmptyGroupSelectedListener(this);
        // replace swaps out any picker already in the frame, so only one chooser is ever attached.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.chooser_frame, fragmentA)
                .commit();
    }

    private void getConsultList(String accountNumber) {
        // Clears any empty or error state before the new request so it cannot sit on top of the
        // fresh result.
        cleanStateView();

        // Example: with filterTransferType 1 the internal flag is true, with 0 it is false, and
        // with 2 it is null. Both display dates are converted to the server format before being
        // parsed.
        ScheduledOrdersInput input = new ScheduledOrdersInput(COMPONENT_TAG, null, 1000,
                accountNumber, 0, filterScheduleType, filterTransferStatus,recurrenceType,filterTransferType == 2 ? null : filterTransferType == 1,
                DateUtils.getDateFromString(DateUtils.convertDisplayStartDateToServer(startDate)), DateUtils.getDateFromString(DateUtils.convertDisplayStartDateToServer(endDate)), null);

        scheduledOrdersPresenter.getScheduledOrders(input);
    }

    /**
     * Builds a new adapter and layout manager each time rather than updating the old adapter.
     * Stable ids are enabled before the adapter is attached, and an empty or missing result hides
     * the list and shows the empty state.
     */
    private void populateList() {
        if (responseTransfersList != null && responseTransfersList.getResult() != null && responseTransfersList.getResult().getScheduledItems() != null && !responseTransfersList.getResult().getScheduledItems().isEmpty()) {
            transfersListView.setVisibility(View.VISIBLE);
            adapter = new ScheduledOrdersListViewAdapter(R.layout.adapter_scheduled_order,responseTransfersList.getResult().getScheduledItems(),this);
            adapter.setHasStableIds(true);
            transfersListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            transfersListView.setAdapter(adapter);
        } else {
            transfersListView.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getScheduledOrdersEmptyState());
        }
    }

    /**
     * Keeps the row's item in scheduledItem, so that a retry and the cancel check on the details
     * page both use the same order.
     */
    public void showDetail() {
        scheduledItem = responseScheduledTransfersList.get(adapter.getPosition());
        callOperationDetailsService();
    }

    /**
     * Reads scheduledItem at call time, which lets the failure alert's retry request the same
     * order again.
     */
    private void callOperationDetailsService() {
        OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, scheduledItem.getOperationReference());
        operationDetailPresenter.getOperationDetails(input);
    }

    /**
     * The cancel callback is passed only when the order status equals the SCHEDULED code;
     * otherwise null is passed and the details page gets no cancel handler (nor the bottom bar
     * whose menu offers the cancellation).
     */
    private void callGenericDetailsScreen(ResponseOperationDetail responseOperationDetail) {
        ScheduledOrdersFragment cancelOperationInterface = null;
        if(scheduledItem.getStatus() != null && scheduledItem.getStatus().equals(String.valueOf(ScheduleStatusEnum.SCHEDULED.getCode()))){

            cancelOperationInterface = this;
        }
        // The fifth argument is true only when a cancel handler is passed. The title comes from
        // the top activity's resources, not the fragment's.
        final GenericTransactionDetailObject data = new GenericTransactionDetailObject(responseOperationDetail.getResult(),
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.general_details),
                null,
                false,
                cancelOperationInterface != null,
                getClass(),
                cancelOperationInterface);

        goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, data, GenericTransactionDetailObject.class);
    }

    private void formatInitialFilterText() {
        // With no date range chosen, the label falls back to the standing orders title.
        statementsFilterMessage.setText(getResources().getString(R.string.standing_orders_title));
        statementsFilterMessage.setVisibility(View.VISIBLE);
    }

    private void formatFilterText() {
        // For example, the label reads: from-text, a space, startDate, a space, the "and" text, a
        // space, endDate.
        String message = getResources().getString(R.string.standing_orders_list_filter_from) + " "
                + startDate + " "
                + getResources().getString(R.string.general_and) + " "
                + endDate ;
        statementsFilterMessage.setText(message);
    }

    private void cancelScheduledOrder() {
        // The id is cleared right after sending, so a later view creation cannot cancel the same
        // order again.
        CancelScheduledOrdersInput input = new CancelScheduledOrdersInput(COMPONENT_TAG, null, cancelScheduledId);
        scheduledOrdersPresenter.cancelScheduledOrders(input);
        cancelScheduledId = null;
    }

    @Override
    public void showLoading() {
        mainContainerView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        mainContainerView.hideLoadingView();
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseGenericParameter) {
        // A null result leaves the name list empty, so the filter dialog has no periodicities to
        // offer.
        if (responseGenericParameter.getResult() != null){
            // The items are copied before the "all" entry is added, so responsePeriodicitiesList
            // does not contain that entry.
            responsePeriodicitiesList.addAll(responseGenericParameter.getResult().getGenericItems());
            periodicityList = responseGenericParameter.getResult().getGenericItems();
            // The "all" entry is inserted into the response's own item list, shifting every real
            // periodicity up by one index.
            periodicityList.add(0, new GenericItem(null,null,null,getResources().getString(R.string.scheduled_transfers_periodicity_all),null,null,null,null,null));
            for (int i = 0; i < periodicityList.size(); i++){
                periodicityListNames.add(periodicityList.get(i).getDescription());
            }
        }
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onSearchClicked(ArrayList<ScheduledOrdersFilterFragment.GenericFilterResult> dataResultList) {

        // The list is read by fixed position: 0 is transfer type, 1 the date pair, 2 schedule
        // type, 3 periodicity and 4 status. Text that matches none of the options leaves the
        // earlier values as they were.
        if (dataResultList == null)
            return;

        if(dataResultList.get(0).getResult() != null) {
            String type = (String) dataResultList.get(0).getResult();
            if (type.equals(getString(R.string.general_all))) {
                filterTransferType = 2;
                transferTypeIndex = 0;
            } else if (type.equals(getString(R.string.filter_account_search_internal_transfer))) {
                filterTransferType = 1;
                transferTypeIndex = 1;
            } else if (type.equals(getString(R.string.filter_account_search_external_transfer))) {
                filterTransferType = 0;
                transferTypeIndex = 2;
            }
        }

        if(dataResultList.get(1).getResult() != null) {
            // The pair holds the start and end dates as display strings, in that order.
            ArrayList dates = (ArrayList) dataResultList.get(1).getResult();
            startDate = (String) dates.get(0);
            endDate = (String) dates.get(1);
        }else {
            // A cleared range sends both dates as null, and the label falls back to the title.
            startDate = null;
            endDate = null;
        }

        if(dataResultList.get(2).getResult() != null) {
            String scheduledType = (String) dataResultList.get(2).getResult();
            if (scheduledType.equals(getString(R.string.scheduled_transfers_periodicity_all))) {
                filterScheduleType = 0;
                scheduledTypeIndex = 0;
            } else if (scheduledType.equals(getString(R.string.transfers_choose_type_eventual))) {
                filterScheduleType = 2;
                scheduledTypeIndex = 1;
            } else if (scheduledType.equals(getString(R.string.transfers_choose_type_permanent))) {
                // Example: choosing permanent sets code 3 and index 2, which turns on the
                // periodicity lookup below.
                filterScheduleType = 3;
                scheduledTypeIndex = 2;
            }
        }

        if(filterScheduleType == 3) {
            if (dataResultList.get(3).getResult() != null) {
                String periodicity = (String) dataResultList.get(3).getResult();
                // The loop checks every entry and compares without case, so if two descriptions
                // match, the last one wins. The "all" entry at index 0 has a null entity id, so
                // choosing it clears recurrenceType.
                for (int i = 0; i < periodicityList.size(); i++) {
                    if (periodicityList.get(i).getDescription().equalsIgnoreCase(periodicity)) {
                        filterPeriodicityIndex = i;
                        recurrenceType = periodicityList.get(i).getEntityId();
                    }
                }
            }
        }else {
            recurrenceType = null;
        }
        if (dataResultList.get(4).getResult() != null){
            String statusType = (String) dataResultList.get(4).getResult();

            if (statusType.equals(getString(R.string.scheduled_transfers_status_all))){
                filterTransferStatus = 0;
                stateIndex = 0;

            }else if (statusType.equals(getString(R.string.scheduled_transfers_status_processing))){
                filterTransferStatus = 1;
                stateIndex = 1;

            }else if (statusType.equals(getString(R.string.scheduled_transfers_status_processed))){
                filterTransferStatus = 2;
                stateIndex = 2;

            }
        }

        // The old rows are cleared before the new request, so stale orders do not stay visible
        // while it loads.
        if(adapter != null) {
            adapter.clear();
        }

        getConsultList(accountNumber);

        if (startDate != null && endDate != null){
            formatFilterText();
        }else {
            formatInitialFilterText();
        }
    }

    @Override
    public void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseScheduledTransactions) {
        serviceError = false;
        // The result counts as data only when hasMorePages is also set. A missing flag or an empty
        // item list shows the empty state, just as no result does.
        if (responseScheduledTransactions != null && responseScheduledTransactions.getResult() != null && responseScheduledTransactions.getResult().getHasMorePages() != null && responseScheduledTransactions.getResult().getScheduledItems() != null && !responseScheduledTransactions.getResult().getScheduledItems().isEmpty()) {
            responseTransfersList = responseScheduledTransactions;
            responseScheduledTransfersList.clear();
            responseScheduledTransfersList.addAll(responseTransfersList.getResult().getScheduledItems());
            populateList();
        } else {
            transfersListView.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getScheduledOrdersEmptyState());
        }
    }

    @Override
    public void onGetScheduledOrdersFailed(String message, ErrorObj errorObj) {
        serviceError = true;
        // The retry does nothing if a later request has already succeeded and reset serviceError.
        showErrorState(message, () -> {
            if(serviceError){
                getConsultList(accountNumber);
                cleanStateView();
            }
        });
    }

    @Override
    public void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput) {

    }

    @Override
    public void onGetScheduledOrdersDetailFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput relatedOperationsOutput) {

    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onCancelScheduledOrdersSuccess(ResponseCancelScheduledOrders responseCancelScheduledOrders) {
        // A null response shows no message and does not reload. The reload uses the stored
        // product, and if that product is null the list is only emptied.
        if(responseCancelScheduledOrders != null){
            showDialogTopSuccessMessage(getResources().getString(R.string.dialog_cancel_transfer_success));
            updateContent(product);
        }
    }

    @Override
    public void onCancelScheduledOrdersFailed(String message, ErrorObj errorObj) {
        // Only a message is shown; the list and any stored state stay unchanged.
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        callGenericDetailsScreen(response);
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        // Retry requests the same scheduledItem again, while the other button returns to the root
        // page.
        EbkAlertButtonClickInterface retryInterface = ScheduledOrdersFragment.this::callOperationDetailsService;
        EbkAlertButtonClickInterface backInterface = ScheduledOrdersFragment.this::navigateToRoot;

        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title), message, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryInterface), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), backInterface), EbkAlertView.AlertType.ERROR.id(),true);

    }

    @Override
    public void onCancel() {
        // Only stores the id of the order at the adapter's current position; the request itself is
        // sent from onCreateView.
        cancelScheduledId = responseScheduledTransfersList.get(adapter.getPosition()).getScheduledId();
    }

    @Override
    public void onEmptyGroupSelected() {
        // No request was made, so the loading view is hidden directly before the empty state is
        // shown.
        hideLoading();
        showStateView(ApplicationStatesUtils.getScheduledOrdersEmptyState());
    }
}
