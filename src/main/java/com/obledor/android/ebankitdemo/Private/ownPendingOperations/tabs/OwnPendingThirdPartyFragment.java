/*
 * Shows the third-party pending operations tab. requestPendingOnPageChange loads operations
 * through the manager fragment, then shows either an empty state or a divided list under a count
 * title. Tapping a row fetches its authorization details, builds a transaction workflow object on
 * the manager and moves to the next page. A row's end action cancels the operation, leaves a
 * success message and tab index in the manager's page data, returns to the first page and
 * refreshes a tab badge. The manager holds the shared state (selected operation, its details, page
 * data and workflow object), and a stored success message is shown once on the next successful
 * load, then cleared.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations.tabs;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.filter.OwnPendingFilter;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.ThirdPartyListViewAdapter;
import com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class OwnPendingThirdPartyFragment extends OwnPendingTabFragment {

    /**
     * Tag passed with every request this fragment sends; it is the class's hash code, so all
     * instances in one process share the same value.
     */
    private static final Integer COMPONENT_TAG = OwnPendingThirdPartyFragment.class.hashCode();

    /**
     * Keys into the page data's other-data map. SELECTED_TAB is always written as 0 here, and
     * SUCCESS_MESSAGE is written after a cancel and cleared by the next successful load.
     */
    private static final String SELECTED_TAB = "selectedTab";
    private static final String SUCCESS_MESSAGE = "successMessage";
    private ArrayList<Operation> thirdPartyAuthorizationsList;
    private RecyclerView thirdPartyAuthorizationsListView;

    private View rootView;
    private FrameLayout stateHandler;

    /**
     * Guard against repeated taps: false while a details request is in flight, and reset to true
     * on failure or once goToStep2 has moved to the next page.
     */
    private boolean callDetails = true;

    public OwnPendingThirdPartyFragment() {
        // Required empty public constructor
    }

    public static OwnPendingThirdPartyFragment newInstance() {
        return new OwnPendingThirdPartyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept because generateMyPendingOperations looks up the title and
        // separator on it after each load.
        rootView = inflater.inflate(R.layout.fragment_own_pending_third_party, container, false);

        thirdPartyAuthorizationsListView = rootView.findViewById(R.id.own_pending_third_party_list);

        stateHandler = rootView.findViewById(R.id.stateHandling);

        return rootView;
    }

    /**
     * Builds the request from the current status ids, so setCurrentStatusIds must run first, as
     * requestPendingOnPageChange does. When the manager fragment is null, no request is sent.
     */
    private void getThirdPartyPendingOperations() {

        GetOperationsInput request = new GetOperationsInput(COMPONENT_TAG, null, true, null, 1, null, null, getCurrentStatusIds());

        if (getOwnPendingOperationsManagerFragment() != null) {
            getOwnPendingOperationsManagerFragment().getPendingOperations(request, new ResponseManagerResult<GetPendingOperationsOutput>() {

                @Override
                public void onInterfaceResultSuccess(GetPendingOperationsOutput response) {
                    hideLoading();
                    // Page data and its other-data map are checked for null before the message is
                    // read, since page data is only set after a cancel or a details step.
                    if (getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData() != null && getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData() != null) {
                        if (getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().get(SUCCESS_MESSAGE) != null) {

                            showDialogTopSuccessMessage((String) getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().get(SUCCESS_MESSAGE));

                            // The key is set to null, not removed, so the null check above fails
                            // on later loads and the message appears only once.
                            getOwnPendingOperationsManagerFragment().getApplicationPage().getPageData().getOtherData().put(SUCCESS_MESSAGE, null);
                        }
                    }

                    List<Operation> operationList;
                    // A null list from the response is treated as empty and so leads to the empty
                    // state.
                    if (response.getOperationList() == null) {
                        operationList = new ArrayList<>();
                    } else {
                        operationList = response.getOperationList();
                    }

                    // A new copy is made on every load, and the adapter created below is built
                    // from this copy.
                    thirdPartyAuthorizationsList = new ArrayList<>();
                    thirdPartyAuthorizationsList.addAll(operationList);

                    if (operationList.isEmpty()) {
                        showEmptyView();
                    } else {
                        cleanStateView();
                        generateMyPendingOperations();
                    }
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj error) {
                    hideLoading();
                    // Retry repeats the whole list request, and Go back navigates to the root.
                    EbkAlertButtonClickInterface retryButton = () -> getThirdPartyPendingOperations();

                    EbkAlertButtonClickInterface goBackButton = () -> navigateToRoot();

                    showAlertWithTwoButtons(null, message,
                            new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryButton),
                            new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackButton),
                            EbkAlertView.AlertType.ERROR.id(), true);
                }

            });
        }
    }

    private void showEmptyView() {
        thirdPartyAuthorizationsListView.setVisibility(View.GONE);

        stateHandler.setVisibility(View.VISIBLE);

        // Position 1 selects the pending operations type for the empty state. If the lookup
        // returns null, the list is still hidden and the state container shown, but no state view
        // is set.
        ConstantsClass.PendingOperationsType pendingOperationsType = ConstantsClass.PendingOperationsType.getObjFromPosition(1);
        if (pendingOperationsType != null) {
            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(pendingOperationsType, ConstantsClass.PendingOperationsStatusFilterOperators.ALL, true));
        }
    }

    /**
     * Only called with a non-empty list. It swaps the state container for the list, attaches a new
     * adapter and sets the title from the adapter's count.
     */
    private void generateMyPendingOperations() {

        stateHandler.setVisibility(View.GONE);

        thirdPartyAuthorizationsListView.setVisibility(View.VISIBLE);

        ThirdPartyListViewAdapter adapter = new ThirdPartyListViewAdapter(thirdPartyAuthorizationsList, getItemActionsListener());

        // The custom divider drawable replaces the default one only when the resource resolves to
        // a non-null drawable.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_generic_list_divider);

        if (drawable != null) {
            itemDecorator.setDrawable(drawable);
        }

        thirdPartyAuthorizationsListView.addItemDecoration(itemDecorator);

        thirdPartyAuthorizationsListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        thirdPartyAuthorizationsListView.setAdapter(adapter);


        TextView own_pending_third_party_title = rootView.findViewById(R.id.own_pending_third_party_title);
        // With items, the title shows the count in bold, for example 3 items gives the pending
        // message with "3" bolded, and the separator is shown. With a count of zero, both title
        // and separator are hidden.
        if (adapter.getItemCount() > 0) {

            String pendingNumber = String.valueOf(adapter.getItemCount());

            own_pending_third_party_title.setText(TextUtils.boldString(getResources().getString(R.string.ownPendingOperations_myPendingMessage, pendingNumber), pendingNumber));

            rootView.findViewById(R.id.own_pending_third_party_line_separator).setVisibility(View.VISIBLE);

        } else {
            rootView.findViewById(R.id.own_pending_third_party_line_separator).setVisibility(View.GONE);
            own_pending_third_party_title.setVisibility(View.GONE);
        }
    }

    /**
     * Row taps open the details flow, and the row's end action cancels that operation.
     */
    private PendingOperationsListViewItemActions getItemActionsListener() {
        return new PendingOperationsListViewItemActions() {
            @Override
            public void itemSelected(Operation operation) {
                callPendingOperationDetails(operation);
            }

            @Override
            public void itemSelectedEndAction(Operation operation) {
                // The operation is stored on the manager first because cancelOperation receives no
                // operation argument.
                getOwnPendingOperationsManagerFragment().setSelectedOperation(operation);

                getOwnPendingOperationsManagerFragment().cancelOperation(COMPONENT_TAG, new ResponseManagerResult<ObjectUtils.Null>() {
                    @Override
                    public void onInterfaceResultSuccess(ObjectUtils.Null response) {

                        // The page data is replaced as a whole. SELECTED_TAB 0 and the success
                        // message travel with it, and the next successful load on this tab shows
                        // that message.
                        HashMap<String, Object> otherData = new HashMap<>();
                        otherData.put(SELECTED_TAB, 0);
                        otherData.put(SUCCESS_MESSAGE, getResources().getString(R.string.dialog_cancel_transfer_success));
                        getOwnPendingOperationsManagerFragment().getApplicationPage().setPageData(new PageData(otherData));

                        getOwnPendingOperationsManagerFragment().goToFirstPage();

                        // The badge count uses the manager's default not-executed status ids, not
                        // this tab's third-party ids.
                        GetOperationsInput request = new GetOperationsInput(COMPONENT_TAG, null, true, null, 1, null, null, getOwnPendingOperationsManagerFragment().getDefaultNotExecutedStatusIds());

                        getOwnPendingOperationsManagerFragment().countNewPendingOperations(request, new ResponseManagerResult<CountOutput>() {
                            @Override
                            public void onInterfaceResultSuccess(CountOutput response) {

                                // The badge on tab index 2 is shown only when the count is greater
                                // than zero. goToFirstPage has replaced this tab by now, so the
                                // manager's context is used.
                                EbkViewPagerSetup.changeNotificationVisibility(getOwnPendingOperationsManagerFragment().requireContext(), getOwnPendingOperationsManagerFragment().getTabLayout(), response.getResult() > 0, 2);
                            }

                            @Override
                            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                                // A failed count shows only a top error message. The cancel has
                                // already succeeded and the pager has moved to the first page.
                                showDialogTopErrorMessage(errorMessage);
                            }
                        });
                    }

                    @Override
                    public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                        showDialogTopErrorMessage(errorMessage);
                    }
                });
            }
        };
    }

    public void callPendingOperationDetails(Operation operation) {

        // Ignores taps while a details request is pending, so only one request is outstanding at a
        // time.
        if (!callDetails) {
            return;
        }

        callDetails = false;

        // Stored before the request because both goToStep2 and the retry button read the operation
        // back from the manager.
        getOwnPendingOperationsManagerFragment().setSelectedOperation(operation);

        OperationAuthorizeDetailsInput request = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());

        getOwnPendingOperationsManagerFragment().getOperationAuthorizeDetails(request, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput response) {
                goToStep2(response);
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                // allow the retry button to request the details again
                callDetails = true;

                // Retry reads the selected operation from the manager, which still holds the one
                // stored above.
                EbkAlertButtonClickInterface retryButton = () -> callPendingOperationDetails(getOwnPendingOperationsManagerFragment().getSelectedOperation());

                EbkAlertButtonClickInterface goBackButton = () -> navigateToRoot();

                showAlertWithTwoButtons(null, message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryButton),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackButton),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        });
    }


    /**
     * Order matters. The selected operation and its details are stored, the workflow object is
     * built from the operation plus the filtered detail list, page data is reset to tab 0, and
     * only then does the pager advance. callDetails is re-enabled last so that new taps are
     * accepted again.
     */
    public void goToStep2(OperationAuthorizeDetailOutput response) {

        //setting the transaction workflow object
        Operation operation = getOwnPendingOperationsManagerFragment().getSelectedOperation();
        ArrayList<Object> transactionDetailString = generateDetailsList(response.getOperationDetail());
        getOwnPendingOperationsManagerFragment().setSelectedOperationDetails(response);
        final TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(operation.getTransactionId(), String.valueOf(operation.getTransactionValue()),
                operation.getTransactionCurrency(), transactionDetailString, operation.getTransactionDescription(),
                FavouriteOperationsHelper.getOperationDefaultIconResId(null, operation.getTransactionId(), false, false));
        getOwnPendingOperationsManagerFragment().setTransactionWorkflowObject(transactionWorkflowObject);

        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put(SELECTED_TAB, 0);
        getOwnPendingOperationsManagerFragment().getApplicationPage().setPageData(new PageData(otherData));

        getOwnPendingOperationsManagerFragment().nextPage();

        callDetails = true;
    }

    /**
     * Keeps a contact detail only when its label description and value are both non-empty and its
     * customer-visible flag is exactly TRUE; a null flag counts as hidden. For example, three
     * entries where one has a null flag yield two ObjectDetailValue items, in their original
     * order.
     */
    private ArrayList<Object> generateDetailsList(OperationDetail operationDetail) {
        ArrayList<Object> detailsList = new ArrayList<>();
        for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
            if (!android.text.TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription()) &&
                    !android.text.TextUtils.isEmpty(contactDetailValue.getLabelValue()) &&
                    Boolean.TRUE.equals(contactDetailValue.getCustomerVisible())) {
                detailsList.add(new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(),
                        contactDetailValue.getLabelValue()));
            }
        }
        return detailsList;
    }

    @Override
    public OwnPendingFilter getSelectedFilter() {
        // This tab offers no filter, so it always returns null.
        return null;
    }


    @Override
    public void requestPendingOnPageChange() {
        // The loading indicator is shown before the request and hidden in both callbacks. The
        // third-party status ids are set first because getThirdPartyPendingOperations reads them
        // when it builds its request.
        showLoading();
        setCurrentStatusIds(getOwnPendingOperationsManagerFragment().getDefaultThirdPartyStatusIds());
        getThirdPartyPendingOperations();
    }
}
