/*
 * Shows the conclusion step of a bulk approval. On creation it copies the manager fragment's
 * selected operations; its view shows their count and a list with each operation's processing
 * status. A header then switches to the success, pending or error layout based on the progress
 * status in the manager's transaction workflow output. The view also places a campaign banner,
 * hides the loading indicator and wires the done button, floating button and engagement hub. Each
 * resume hides tabs, elevation and the navigation icon on the manager's toolbar, and row taps send
 * detail requests to the manager.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.bulkOperations.OperationsBulkListViewAdapter;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;

import java.util.ArrayList;

import static com.obledor.android.core.features.constants.ProgressStatusCode.CART_PROCESS;
import static com.obledor.android.core.features.constants.ProgressStatusCode.PENDING_AUTHORIZATION;
import static com.obledor.android.core.features.constants.ProgressStatusCode.SUCCESS;
import static com.obledor.android.core.features.constants.ProgressStatusCode.UNKNOWN_ERROR;
import static com.obledor.android.ebankitdemo.adapters.bulkOperations.OperationsBulkListViewAdapter.AdapterType.withProcessingStatus;

public class BulkOperationStep4Fragment extends BaseTransactionStep4Fragment implements OperationsBulkListViewAdapter.OperationsBulkListViewItemActions {

    private BulkOperationManagerFragment managerFragment;
    private View rootView;
    private ArrayList<Operation> bulkApprovalList;

    public BulkOperationStep4Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the review step, the unchecked cast requires this fragment to be a child of
        // BulkOperationManagerFragment, and only this block fills bulkApprovalList for the methods
        // that follow.
        managerFragment = (BulkOperationManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            // Shallow copy of the manager's selection; later changes to that list do not reach
            // this screen's rows.
            bulkApprovalList = new ArrayList<>(managerFragment.getSelectedOperations());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The rootView field must be assigned before initializeElementsFromUI and fillListView,
        // which both read it. createStep4UI runs last, after setRootView.
        rootView = inflater.inflate(R.layout.fragment_bulk_operations_step_4, container, false);
        initializeElementsFromUI();
        fillListView();
        setRootView(rootView);
        createStep4UI();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // These three flags are changed on the page config before the manager resets its
        // navigation listener and refreshes the menu. Because this sits in onResume, they are
        // applied again every time the fragment returns to the foreground.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        managerFragment.setDefaultBaseNavigationClickListener();
        managerFragment.updateToolbarMenuForExistingFragment();
    }

    private void initializeElementsFromUI() {
        // Shows the number of copied operations; for example, three selected operations display
        // "3".
        TextView operationsIncludedLabel = rootView.findViewById(R.id.operations_included_tv);
        operationsIncludedLabel.setText(String.valueOf(bulkApprovalList.size()));
    }

    private void fillListView() {
        OperationsBulkListViewAdapter operationsBulkListViewAdapter =
                new OperationsBulkListViewAdapter(bulkApprovalList, this, withProcessingStatus);
        RecyclerView recyclerView = rootView.findViewById(R.id.bulk_approval_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is built from the Activity, so it is skipped when the fragment is not
        // attached, and the list then shows without dividers.
        if (getActivity() != null) {
            // The start and end insets both come from the same pageMargin dimension, so the
            // divider is inset equally on both sides.
            int marginStart = getResources().getDimensionPixelSize(R.dimen.pageMargin);
            int marginEnd = getResources().getDimensionPixelSize(R.dimen.pageMargin);
            SimpleDividerItemDecoration simpleDividerItemDecoration = new SimpleDividerItemDecoration(getActivity(), marginStart, marginEnd);
            recyclerView.addItemDecoration(simpleDividerItemDecoration);
        }
        recyclerView.setAdapter(operationsBulkListViewAdapter);
    }

    private void getOperationDetail(Operation operation) {
        OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());
        managerFragment.getOperationAuthorizeDetails(input);
    }

    @Override
    protected void createStep4UI() {
        ImageView step4OperationImg = rootView.findViewById(R.id.transaction_detail_description_image);
        step4OperationImg.setImageResource(R.drawable.ic_tr_other_pending);

        TextView step4OperationDescriptionTV = rootView.findViewById(R.id.transaction_detail_description);
        step4OperationDescriptionTV.setText(getString(R.string.bulkOperation_approveTitle));

        TextView step4OperationAmountTV = rootView.findViewById(R.id.transaction_detail_amount);
        step4OperationAmountTV.setText(("-"));

        int status;
        // A missing progress object is treated as UNKNOWN_ERROR, so a result with no progress is
        // routed by that code rather than failing here.
        if (managerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null) {
            status = managerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus();
        } else {
            status = UNKNOWN_ERROR.getCode();
        }

        // SUCCESS and CART_PROCESS share the success layout. PENDING_AUTHORIZATION gets the error
        // layout with a pending text, and any other code gets the error layout with its text
        // unchanged. For example, a status equal to CART_PROCESS.getCode() takes the first branch.
        if (SUCCESS.getCode() == status || CART_PROCESS.getCode() == status) {
            loadSuccessMessages();
        } else if (PENDING_AUTHORIZATION.getCode() == status) {
            loadPendingMessagesWarning();
        } else {
            loadErrorMessages();
        }

        EbkButton conclusionDoneBtn = rootView.findViewById(R.id.conclusion_done_button);
        // The done button only navigates back; it does not change the operations or the workflow
        // output.
        conclusionDoneBtn.setOnClickListener(v -> navigationGoBack());

        BannerCampaignFragment bannerCampaignFragment = BannerCampaignFragment.newInstance(CampaignPosition.TRANSACTION_CONCLUSION);
        // replace swaps out any banner already in the container instead of stacking a second one
        // on top.
        fragmentManager.beginTransaction().replace(R.id.campaigns_banner_fl, bannerCampaignFragment)
                .commit();

        hideLoading();

        createFloatingActionButton();
        // The same resolved status, including the UNKNOWN_ERROR fallback, drives the engagement
        // hub, so the hub and the header agree.
        setupUserEngagementHub(status);

    }


    private void loadSuccessMessages() {
        // Each loader sets both layouts explicitly, so exactly one of the success and error
        // layouts is visible whichever branch ran.
        LinearLayout transactionsStep4Success = rootView.findViewById(R.id.transactionsStep4Success);
        transactionsStep4Success.setVisibility(View.VISIBLE);
        LinearLayout transactionsStep4Error = rootView.findViewById(R.id.transactionsStep4Error);
        transactionsStep4Error.setVisibility(View.GONE);

        TextView successMessage = rootView.findViewById(R.id.success_layout_text_tv);
        successMessage.setText(getString(R.string.bulkOperation_conclusionStepInfoMessage));
        LottieAnimationView successAnim = rootView.findViewById(R.id.lottieAnimationSuccess);
        // A speed of 0.4 plays the Lottie animation at 40% of its normal rate.
        successAnim.setSpeed(0.4f);
        successAnim.playAnimation();
    }

    /**
     * Unlike the pending loader, this leaves the error text as the layout defines it.
     */
    private void loadErrorMessages() {
        LinearLayout transactionsStep4Success = rootView.findViewById(R.id.transactionsStep4Success);
        transactionsStep4Success.setVisibility(View.GONE);
        LinearLayout transactionsStep4Error = rootView.findViewById(R.id.transactionsStep4Error);
        transactionsStep4Error.setVisibility(View.VISIBLE);

        LottieAnimationView warningAnim = rootView.findViewById(R.id.lottieAnimationWarning);
        warningAnim.setSpeed(0.4f);
        warningAnim.playAnimation();
    }

    private void loadPendingMessagesWarning() {
        LinearLayout transactionsStep4Success = rootView.findViewById(R.id.transactionsStep4Success);
        transactionsStep4Success.setVisibility(View.GONE);
        LinearLayout transactionsStep4Error = rootView.findViewById(R.id.transactionsStep4Error);
        transactionsStep4Error.setVisibility(View.VISIBLE);

        LottieAnimationView warningAnim = rootView.findViewById(R.id.lottieAnimationWarning);
        warningAnim.setSpeed(0.4f);
        warningAnim.playAnimation();

        // This is the only step that differs from loadErrorMessages: the error layout's text is
        // replaced with the pending-authorization message.
        TextView errorMessage = rootView.findViewById(R.id.error_layout_text_tv);
        errorMessage.setText(getString(R.string.transactions_conclusionPendingMessage));
    }

    @Override
    public void itemSelected(Operation operation) {
        getOperationDetail(operation);
    }
}
