/*
 * Builds the detail screen for one pending operation from two sources a subclass supplies: the
 * operation itself and its authorization-detail result. onCreateView inflates the layout and
 * stores it in rootView. It then fills, in turn, the header, the key-value details list, the
 * decline and approve buttons and the authorization history. Each of these steps reads views
 * through rootView, so they can only run after the view is inflated. This class wires the two
 * buttons to abstract hooks, and subclasses decide what approving or declining does. A
 * SuperRelativeLayout in the same view shows and hides the loading state.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.GenericTransactionKeyValueAdapter;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.utils.OperationHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class PendingOperationDetailsFragment extends BaseTransactionStep2Fragment {

    protected abstract Operation getOperation();

    /**
     * Set once in onCreateView and read by every other method here.
     */
    private View rootView;

    protected abstract OperationAuthorizeDetailOutput getOperationDetailResult();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pending_operations_step_2, container, false);
        if (rootView != null) {
            // The layout's generic button container is hidden before any content is filled in.
            rootView.findViewById(R.id.container_buttons_ll).setVisibility(View.GONE);
        }
        // The view is handed to the base class before the inherited setup calls below, which are
        // not defined in this class.
        setRootView(rootView);
        initializeElementsFromUI();
        formatHeader();
        // Runs the override below, which adds the channel row to the details list.
        formatDetailsList();
        setImageTransactionField();
        setDescriptionField();
        createNavigateToBottomMenu();
        setupHeader();
        setupPopulateAuthorizations();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is shown again only under a PrivateCoordinator; any other
        // coordinator leaves it as it is.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    protected void formatDetailsList() {
        RecyclerView detailsRecycleView = rootView.findViewById(R.id.details_key_value_lv);
        // The layout manager and divider are attached only while the fragment has an activity, but
        // the adapter below is set in every case.
        if(getActivity() != null) {
            detailsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
            detailsRecycleView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin),
                    getResources().getDimensionPixelSize(R.dimen.pageMargin)));
        }

        ArrayList<Object> itemsList = getDetailsList();
        // The channel row goes in at index 0 so it sits above the contact rows; if getDetailsList
        // returns [A, B], the list becomes [Channel, A, B].
        itemsList.add(0, new ObjectDetailValue(getString(R.string.transaction_history_channel), getOperation().getChannelDescription()));
        detailsRecycleView.setAdapter(new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, itemsList, false, 0));
    }

    @Override
    public void showLoading() {
        ((SuperRelativeLayout) rootView.findViewById(R.id.operation_details_sr)).showLoadingView();
    }

    @Override
    public void hideLoading() {
        ((SuperRelativeLayout) rootView.findViewById(R.id.operation_details_sr)).hideLoadingView();
    }

    /**
     * Both listeners are set first, and then the two permission flags set visibility separately.
     * With canAuthorize false and canCancel true, only the decline button shows, labelled with the
     * general cancel text. With both flags false, neither button shows.
     */
    private void createNavigateToBottomMenu() {
        //Decline
        EbkButton declineButton = rootView.findViewById(R.id.declinePendingButton);

        declineButton.setOnClickListener(view -> declineOperation());

        //Approve
        EbkButton approveButton = rootView.findViewById(R.id.approvePendingButton);
        approveButton.setOnClickListener(view -> approveOperation());

        if (getOperation().getCanAuthorize()) {
            approveButton.setVisibility(View.VISIBLE);
            declineButton.setText(getString(R.string.pending_operations_list_decline));
        } else {
            approveButton.setVisibility(View.GONE);
            declineButton.setText(getString(R.string.general_cancel));
        }

        if (getOperation().getCanCancel()) {
            declineButton.setVisibility(View.VISIBLE);
        } else {
            declineButton.setVisibility(View.GONE);
        }
    }

    /**
     * The whole header, including creator and creation date, is left unfilled when the detail
     * result has no OperationDetail.
     */
    private void setupHeader() {
        OperationDetail operationDetail = getOperationDetailResult().getOperationDetail();
        if (operationDetail != null) {
            // The status colour is applied for every status, but the cancelled branch hides
            // status_tv, so that colour is not visible there.
            int statusResource = OperationHelper.getOperationStatusColor(operationDetail.getOperationStatusId());
            TextView status_tv = rootView.findViewById(R.id.status_tv);
            status_tv.setTextColor(getResources().getColor(statusResource));
            LinearLayout cancelledStatusLL = rootView.findViewById(R.id.cancelled_status_ll);
            // Expired, cancelled and pending-not-executed each get their own text; any other
            // status id falls through to the generic pending label.
            if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.ExpiredStatusType.id()) {
                cancelledStatusLL.setVisibility(View.GONE);
                status_tv.setVisibility(View.VISIBLE);
                status_tv.setText(getString(R.string.pending_operations_status_operation_expired));
            } else if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.CancelledStatusType.id()) {
                cancelledStatusLL.setVisibility(View.VISIBLE);
                status_tv.setVisibility(View.GONE);

                TextView cancelledStatusTV = rootView.findViewById(R.id.cancelled_status_description);
                cancelledStatusTV.setText(getString(R.string.pending_operations_status_operation_canceled));
                cancelledStatusTV.setTextColor(getResources().getColor(R.color.not_executed));
                TextView cancelledAliasTV = rootView.findViewById(R.id.cancelled_username);
                cancelledAliasTV.setText(OperationHelper.getCancelledByAliasValue(getOperationDetailResult()));
                TextView cancelledCreatedDateTV = rootView.findViewById(R.id.cancelled_created_date);
                // The cancelled block shows the alias taken from the full detail result and the
                // transaction effective date, not the creation date.
                cancelledCreatedDateTV.setText(DateUtils.convertServerDateToDisplay(operationDetail.getTransactionEffectiveDate()));
            } else if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.PendingNotExecuted.id()) {
                cancelledStatusLL.setVisibility(View.GONE);
                status_tv.setVisibility(View.VISIBLE);
                status_tv.setText(getString(R.string.pendingOperations_notExecutedStatus));
            } else {
                cancelledStatusLL.setVisibility(View.GONE);
                status_tv.setVisibility(View.VISIBLE);
                status_tv.setText(getString(R.string.pending_operations_search_operation_type_pending));
            }

            ((TextView) rootView.findViewById(R.id.createdBy_tv)).setText(getOperation().getOriginalAliasValue());
            ((TextView) rootView.findViewById(R.id.creationDate_tv)).setText(DateUtils.convertServerDateToDisplay(operationDetail.getCreationDate()));
        }
    }

    /**
     * The authorization section is hidden whenever the combinations list is null or empty, even if
     * authorizations exist.
     */
    private void setupPopulateAuthorizations() {
        List<Combination> combinations = getOperationDetailResult().getCombinations();
        LinearLayout operationAuthorization_ll = rootView.findViewById(R.id.operation_authorization_ll);

        if (combinations != null && !combinations.isEmpty()) {
            operationAuthorization_ll.setVisibility(View.VISIBLE);
            TextView authorizationTypesTV = rootView.findViewById(R.id.authorization_types);
            TextView textWithoutAuthorizations = rootView.findViewById(R.id.text_without_authorizations);
            LinearLayout previousAuthorizations = rootView.findViewById(R.id.previous_authorizations);
            StringBuilder authorizationsText = new StringBuilder();
            // The grade sets are joined with the localized "or" word and no trailing separator.
            // For grade sets "A" and "AB" the loop yields "A or " and then "AB", giving "A or AB".
            for (int i = 0; i < combinations.size(); i++) {
                if (i == combinations.size() - 1) {
                    authorizationsText.append(combinations.get(i).getGradeSet());
                } else {
                    authorizationsText.append(String.format("%s %s ", combinations.get(i).getGradeSet(), getString(R.string.general_or)));
                }
            }
            authorizationTypesTV.setText(authorizationsText);
            List<Authorization> authorizations = getOperationDetailResult().getAuthorizations();
            // Either the list of past decisions or the no-authorizations text is shown, never
            // both.
            if (authorizations != null && authorizations.size() > 0) {
                previousAuthorizations.setVisibility(View.VISIBLE);
                textWithoutAuthorizations.setVisibility(View.GONE);
                populateAuthorizations(authorizations);
            } else {
                previousAuthorizations.setVisibility(View.GONE);
                textWithoutAuthorizations.setVisibility(View.VISIBLE);
            }
        } else {
            operationAuthorization_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one inflated row per authorization to previous_authorizations without clearing it
     * first, so each call appends. It adds nothing when the fragment has no activity.
     */
    private void populateAuthorizations(List<Authorization> authorizations) {
        if (getActivity() == null) {
            return;
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View previousOperationLine;
        for (Authorization authorization : authorizations) {
            // With a null parent, the row root's layout attributes are not turned into
            // LayoutParams; addView below gives the row the container's defaults.
            previousOperationLine = inflater.inflate(R.layout.line_previous_operation_authorizations, null);
            TextView usernameTV = previousOperationLine.findViewById(R.id.username_tv);
            TextView dateTV = previousOperationLine.findViewById(R.id.date_tv);
            TextView authorizationFirstLetterTV = previousOperationLine.findViewById(R.id.authorization_first_letter_tv);
            authorizationFirstLetterTV.setText(authorization.getAuthorizationProfileValue());
            TextView decisionTV = previousOperationLine.findViewById(R.id.decision_tv);
            TextView reasonTV = previousOperationLine.findViewById(R.id.reason_tv);
            // The anAuthorization flag picks both the label and the colour: true gives approved in
            // the success colour, false gives declined in the error colour.
            decisionTV.setText(authorization.getAnAuthorization() ? R.string.general_approved : R.string.general_declined);
            decisionTV.setTextColor(authorization.getAnAuthorization() ? getResources().getColor(R.color.successColor) :
                    getResources().getColor(R.color.errorColor));
            // A null or empty reason is shown as "-".
            reasonTV.setText(authorization.getReason() != null && !authorization.getReason().isEmpty() ? authorization.getReason() : "-");
            usernameTV.setText(authorization.getAuthorizationAliasValue());
            dateTV.setText(DateUtils.convertServerDateToDisplayDateTime(authorization.getAuthorizationCreationDate()));

            ((LinearLayout) rootView.findViewById(R.id.previous_authorizations)).addView(previousOperationLine);
        }
    }

    /**
     * Keeps only contact detail values whose label description and value are both non-empty and
     * that are marked customer-visible. For example, a row labelled "Amount" with an empty value
     * is dropped.
     */
    private ArrayList<Object> getDetailsList() {
        OperationDetail operationDetail = getOperationDetailResult().getOperationDetail();
        ArrayList<Object> detailData = new ArrayList<>();
        for (ContactDetailValue contactDetailValue : operationDetail.getContactDetailValues()) {
            if (!TextUtils.isEmpty(contactDetailValue.getTransactionLabelDescription()) &&
                    !TextUtils.isEmpty(contactDetailValue.getLabelValue()) && contactDetailValue.getCustomerVisible()) {
                detailData.add(new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(), contactDetailValue.getLabelValue()));
            }
        }
        return detailData;
    }

    /**
     * Called from the approve button listener set in createNavigateToBottomMenu.
     */
    protected abstract void approveOperation();

    /**
     * Called from the decline button listener, which is shown only when the operation can be
     * cancelled.
     */
    protected abstract void declineOperation();

}
