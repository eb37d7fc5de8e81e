/*
 * Shows the detail screen for one pending operation chosen in a manager fragment. The screen has a
 * header amount or text, a key-value detail list, an image and description, the status, the
 * required authorization combinations and past authorizations, and a single bottom button that
 * either cancels or reuses the operation. onCreate finds the OwnPendingOperationsManagerFragment
 * among the activity's fragments, registers itself as its base view and takes its
 * TransactionWorkflowObject. onCreateView then fills every section from that object and from the
 * manager's selected operation and result, so the manager must already hold a selected operation.
 * Glide bitmap callbacks toggle the loading view, and the bottom navigation is hidden in
 * onCreateView and shown again in onDestroy.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.GenericTransactionKeyValueAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class OwnPendingOperationsStep2Fragment extends BaseFragment implements BaseView, EbkGlideCustomTargetBitmapListener {

    /**
     * Tag passed with the cancel request; it comes from the Class object's hash, so it stays the
     * same for every instance within one process run.
     */
    private static final Integer COMPONENT_TAG = OwnPendingOperationsStep2Fragment.class.hashCode();
    public final static int CODE_REQUEST = 888;

    private SuperRelativeLayout rootView;

    /**
     * Shared with the manager fragment: its header amount is overwritten in onCreateView, and its
     * details list gets the channel row.
     */
    private TransactionWorkflowObject transactionWorkflowObject;
    /**
     * Holds the list returned by the workflow object's getDetailsList, into which
     * formatDetailsList inserts the channel row at index 0.
     */
    private ArrayList<Object> detailsList;
    /**
     * Stays null if no fragment of exactly this class is attached in onCreate; every later method
     * dereferences it without a check.
     */
    private OwnPendingOperationsManagerFragment ownPendingOperationsManagerFragment;
    /**
     * Kept as a field because the Glide callbacks below set its bitmap or fallback icon after
     * setImageTransactionField has returned.
     */
    private ImageView imageDescriptionOperationTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Matches on exact class equality, so subclasses are not found; if several match, the last
        // one in the fragment manager's list wins.
        if (getActivity() != null) {
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment.getClass().equals(OwnPendingOperationsManagerFragment.class)) {
                    ownPendingOperationsManagerFragment = (OwnPendingOperationsManagerFragment) fragment;
                }
            }
        }

        // Without a manager, transactionWorkflowObject also stays null, and onCreateView would
        // fail on its first use.
        if (ownPendingOperationsManagerFragment != null) {
            ownPendingOperationsManagerFragment.setBaseView(this);
            transactionWorkflowObject = ownPendingOperationsManagerFragment.getTransactionWorkflowObject();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflaterView, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout, because showLoading and hideLoading call
        // its loading-view methods.
        rootView = (SuperRelativeLayout) inflaterView.inflate(R.layout.fragment_own_pending_operations_detail, container, false);

        createNavigateToBottomMenu();

        // Must run before formatHeader: it replaces the header amount with the string form of the
        // selected operation's transaction value, so the amount branch of formatHeader is taken
        // whenever that string is non-empty.
        transactionWorkflowObject.setHeaderAmount((ownPendingOperationsManagerFragment.getSelectedOperation().getTransactionValue().toString()));

        formatHeader();
        formatDetailsList();

        setImageTransactionField();
        setDescriptionField();
        setupHeader();
        setupPopulateAuthorizations();
        // Called after all sections are filled; when the image comes through Glide, its callbacks
        // show and hide the loading view on their own timing.
        hideLoading();

        // Only a PrivateCoordinator offers bottom-navigation control; with other coordinators the
        // navigation is left as it is.
        if (baseCoordinator instanceof PrivateCoordinator)
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the bottom navigation that onCreateView hid, using the same coordinator type
        // check.
        if (baseCoordinator instanceof PrivateCoordinator)
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title, empty menu, base view and back action are applied on every resume, so they are
        // set again whenever this fragment returns to the foreground.
        ownPendingOperationsManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.pending_operations_details_title));
        //To remove tools menu icons
        ownPendingOperationsManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        ownPendingOperationsManagerFragment.updateToolbarMenuForExistingFragment();
        ownPendingOperationsManagerFragment.setBaseView(this);
        // The toolbar back icon steps the manager back one page instead of using the default
        // navigation.
        ownPendingOperationsManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> {
            ownPendingOperationsManagerFragment.previousPage();
        }));

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void setupHeader() {

        // The whole status and creator block is left untouched when the selected result has no
        // operation detail.
        OperationDetail operationDetail = ownPendingOperationsManagerFragment.getSelectedOperationResult().getOperationDetail();
        if (operationDetail != null) {

            // The helper's status color is applied first; only the expired branch overrides it
            // with the error color, and the other visible-status branches keep it.
            int statusColor = OperationHelper.getOperationStatusColor(operationDetail.getOperationStatusId());
            TextView tvStatus = rootView.findViewById(R.id.status_tv);
            tvStatus.setTextColor(getResources().getColor(statusColor));

            LinearLayout cancelledStatusLayout = rootView.findViewById(R.id.cancelled_status_ll);

            // Exactly one of the status text and the cancelled block is visible: expired,
            // pending-not-executed and any other status show the text, while cancelled shows the
            // block with who cancelled and when.
            if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.ExpiredStatusType.id()) {
                cancelledStatusLayout.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getString(R.string.pending_operations_status_operation_expired));
                tvStatus.setTextColor(getResources().getColor(R.color.errorColor));
            } else if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.CancelledStatusType.id()) {
                cancelledStatusLayout.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                TextView cancelledStatusDescription = rootView.findViewById(R.id.cancelled_status_description);
                cancelledStatusDescription.setText(getString(R.string.pending_operations_status_operation_canceled));
                cancelledStatusDescription.setTextColor(getResources().getColor(R.color.errorColor));
                TextView cancelledStatusUser = rootView.findViewById(R.id.cancelled_username);
                cancelledStatusUser.setText(OperationHelper.getCancelledByAliasValue(ownPendingOperationsManagerFragment.getSelectedOperationResult()));
                TextView cancelledStatusDate = rootView.findViewById(R.id.cancelled_created_date);
                // The cancellation date shown is the operation's transaction effective date,
                // converted from the server format for display.
                cancelledStatusDate.setText(DateUtils.convertServerDateToDisplay(operationDetail.getTransactionEffectiveDate()));
            } else if (operationDetail.getOperationStatusId() == Operation.OperationStatusType.PendingNotExecuted.id()) {
                cancelledStatusLayout.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getString(R.string.pendingOperations_notExecutedStatus));
            } else {
                cancelledStatusLayout.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(getString(R.string.pending_operations_search_operation_type_pending));
            }

            TextView tvCreatedBy = rootView.findViewById(R.id.createdBy_tv);
            // The creator alias comes from the selected operation item, while the creation date
            // comes from the detail result.
            tvCreatedBy.setText(ownPendingOperationsManagerFragment.getSelectedOperation().getOriginalAliasValue());
            TextView tvCreationDate = rootView.findViewById(R.id.creationDate_tv);
            tvCreationDate.setText(DateUtils.convertServerDateToDisplay(operationDetail.getCreationDate()));
        }
    }

    private void createNavigateToBottomMenu() {

        EbkButton declineButton = rootView.findViewById(R.id.declinePendingButton);

        // Decision order for the single button: a third-party authorization whose status is not
        // PendingNotExecuted gets Cancel; otherwise a reusable transaction id gets Reuse;
        // otherwise the button is hidden. For example, a third-party operation that is
        // PendingNotExecuted skips Cancel and is tested for reuse.
        if (ownPendingOperationsManagerFragment.isThirdPartyAuthorization() && ownPendingOperationsManagerFragment.getSelectedOperation().getOperationStatusId() != Operation.OperationStatusType.PendingNotExecuted.id()) {

            declineButton.setText(getResources().getString(R.string.general_cancel));
            declineButton.setOnClickListener((v) -> pendingOperationDeclineClick());

        } else if (canReuse(ownPendingOperationsManagerFragment.getTransactionId())) {

            declineButton.setText(getResources().getString(R.string.pending_operations_reuse));
            declineButton.setOnClickListener((v) -> ownPendingOperationsManagerFragment.reuseOperation());

        } else {
            declineButton.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the application page manager, keyed by the manager's transaction id.
     */
    private boolean canReuse(int operationId) {
        return getApplicationPageManager().getCanReuseFromTransactionId(operationId);
    }

    private void pendingOperationDeclineClick() {
        // On success the manager shows a top success message and goes back a page; on any failure
        // a fixed cancel-error message is shown, and the returned error object is not read.
        ownPendingOperationsManagerFragment.cancelOperation(COMPONENT_TAG, new ResponseManagerResult<ObjectUtils.Null>() {

            @Override
            public void onInterfaceResultSuccess(ObjectUtils.Null result) {
                ownPendingOperationsManagerFragment.showTopSuccessMessage(getResources().getString(R.string.pendingOperations_cancelOperationSuccessMessage));
                ownPendingOperationsManagerFragment.previousPage();
            }

            @Override
            public void onInterfaceResultFailed(String result, ErrorObj errorObj) {
                showDialogTopErrorMessage(getResources().getString(R.string.bulk_cancelErrorMessage));
            }
        });
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // Glide delivered the bitmap, so it replaces whatever the image view showed and the
        // loading view is hidden.
        imageDescriptionOperationTransaction.setImageBitmap(bitmap);
        hideLoading();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load falls back to the same generic icon used when the workflow object has no
        // image at all.
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
        hideLoading();
    }

    @Override
    public void onLoadingCancelled(Drawable placeholder) {
        hideLoading();
    }

    private void formatHeader() {
        TextView tvAmount = rootView.findViewById(R.id.amount_tv);
        TextView tvHeader = rootView.findViewById(R.id.header_tv);

        // Three cases: a non-empty amount is shown formatted, else a non-empty header text is
        // shown instead of the amount, else both stay hidden (the header text view is only made
        // visible in the second case).
        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            String valueFormated = transactionWorkflowObject.getHeaderAmount();
            // Parsing uses the currency-specific decimal format so that the stored amount string
            // is read with that currency's separators before being reformatted with its currency
            // pattern.
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(transactionWorkflowObject.getHeaderCurrency(), true);
            try {
                valueFormated = CurrencyUtils.formatCurrencyWithPattern(transactionWorkflowObject.getHeaderCurrency(),
                        EbkStringUtils.convertToDouble(transactionWorkflowObject.getHeaderAmount(), decimalFormat));

                // Splits the formatted amount into two text sizes taken from the start and end
                // dimension resources.
                tvAmount.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(
                        valueFormated,
                        transactionWorkflowObject.getHeaderCurrency(),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize))
                );
            } catch (NullPointerException | NumberFormatException e) {
                // valueFormated still holds the raw header amount if parsing threw, so the
                // unformatted string is shown; if only the two-size step threw, the
                // currency-formatted string is shown.
                tvAmount.setText(valueFormated);
            }
        } else if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText())) {
            tvHeader.setText(transactionWorkflowObject.getHeaderText());
            tvHeader.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.GONE);
        }
    }

    private void formatDetailsList() {

        RecyclerView rvDetails = rootView.findViewById(R.id.details_key_value_lv);

        // Layout manager and divider are only attached when an activity is present.
        if (getActivity() != null) {
            rvDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvDetails.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }

        detailsList = transactionWorkflowObject.getDetailsList();

        ObjectDetailValue value = new ObjectDetailValue(
                getString(R.string.transaction_history_channel),
                ownPendingOperationsManagerFragment.getSelectedOperation().getChannelDescription());
        // The channel row is inserted before the workflow's own details, so it always appears
        // first in the list.
        detailsList.add(0, value);

        GenericTransactionKeyValueAdapter localDetailsAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, detailsList, false, 0);
        rvDetails.setAdapter(localDetailsAdapter);
    }

    private void setImageTransactionField() {
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        // Image source priority: a non-zero drawable resource id, then the detail image loaded
        // through Glide with this fragment as listener, then the generic icon.
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
        } else if (transactionWorkflowObject.getDetailImage() != null) {
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
        }
    }

    private void setDescriptionField() {
        TextView textTransaction = rootView.findViewById(R.id.transaction_detail_description);
        if (transactionWorkflowObject != null) {
            // Null and empty descriptions leave the layout's existing text in place.
            if (transactionWorkflowObject.getTransactionDescription() != null && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
                textTransaction.setText(transactionWorkflowObject.getTransactionDescription());
            }
        }
    }

    private void setupPopulateAuthorizations() {

        OperationAuthorizeDetailOutput operationAuthorizeDetailOutput = ownPendingOperationsManagerFragment.getSelectedOperationResult();

        List<Combination> combinationsList = operationAuthorizeDetailOutput.getCombinations();

        LinearLayout authorizationsLayout = rootView.findViewById(R.id.operation_authorization_ll);

        // With no combinations the whole authorization section is hidden and the method returns
        // early, so past authorizations are not shown even if the result contains some.
        if (combinationsList != null && !combinationsList.isEmpty()) {
            authorizationsLayout.setVisibility(View.VISIBLE);
        } else {
            authorizationsLayout.setVisibility(View.GONE);
            return;
        }

        TextView tvAuthorizationTypes = rootView.findViewById(R.id.authorization_types);
        TextView tvWithoutAuthorizations = rootView.findViewById(R.id.text_without_authorizations);

        LinearLayout previousAuthorizationsTitle = rootView.findViewById(R.id.previous_authorizations);

        // Joins the grade sets with the localized "or" word and a trailing space on all but the
        // last; for grade sets A, B and C the loop appends "A or ", "B or ", then "C", giving "A
        // or B or C".
        StringBuilder authorizationTypesWithOr = new StringBuilder();
        for (int i = 0; i < combinationsList.size(); i++) {
            if (i == combinationsList.size() - 1) {
                authorizationTypesWithOr.append(combinationsList.get(i).getGradeSet());
            } else {
                authorizationTypesWithOr.append(String.format("%s %s ", combinationsList.get(i).getGradeSet(), getString(R.string.general_or)));
            }
        }

        tvAuthorizationTypes.setText(authorizationTypesWithOr);

        // Either the previous-authorizations block gets one row per authorization, or the "without
        // authorizations" text is shown instead.
        if (!operationAuthorizeDetailOutput.getAuthorizations().isEmpty()) {
            previousAuthorizationsTitle.setVisibility(View.VISIBLE);
            tvWithoutAuthorizations.setVisibility(View.GONE);
            populateAuthorizations(operationAuthorizeDetailOutput.getAuthorizations());
        } else {
            previousAuthorizationsTitle.setVisibility(View.GONE);
            tvWithoutAuthorizations.setVisibility(View.VISIBLE);
        }
    }

    private void populateAuthorizations(List<Authorization> authorizationsList) {
        // Rows are only added while the fragment is attached to an activity; otherwise the list is
        // silently skipped.
        if (getActivity() != null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            for (Authorization item : authorizationsList) {
                // Each row is inflated without a parent, so the row's root layout attributes are
                // not applied from a parent container; it is appended after the existing children
                // of the previous-authorizations layout.
                View view = inflater.inflate(R.layout.line_previous_operation_authorizations, null);
                TextView tvUsername = view.findViewById(R.id.username_tv);
                TextView tvDate = view.findViewById(R.id.date_tv);
                TextView tvAuthorizationType = view.findViewById(R.id.authorization_first_letter_tv);
                tvAuthorizationType.setText(item.getAuthorizationProfileValue());
                TextView tvDecision = view.findViewById(R.id.decision_tv);
                TextView tvReason = view.findViewById(R.id.reason_tv);
                // An approved authorization shows the approved text in the success color, and any
                // other shows declined in the error color.
                tvDecision.setText(item.getAnAuthorization() ? R.string.general_approved : R.string.general_declined);
                tvDecision.setTextColor(item.getAnAuthorization() ? getResources().getColor(R.color.successColor) : getResources().getColor(R.color.errorColor));
                // A null or empty reason is shown as "-" so the column is never blank.
                tvReason.setText(item.getReason() != null && !item.getReason().isEmpty() ? item.getReason() : "-");

                tvUsername.setText(item.getAuthorizationAliasValue());
                // Unlike the header dates, authorization dates are converted with both date and
                // time.
                tvDate.setText(DateUtils.convertServerDateToDisplayDateTime(item.getAuthorizationCreationDate()));
                ((LinearLayout) rootView.findViewById(R.id.previous_authorizations)).addView(view);
            }
        }
    }
}
