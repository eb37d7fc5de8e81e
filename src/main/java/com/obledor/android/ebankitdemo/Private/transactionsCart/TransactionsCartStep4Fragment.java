/*
 * Final step of the transactions cart: it reads the progress status of the cart operation from the
 * parent manager's workflow presenter and shows a success, warning or error conclusion under a
 * cart-specific header. onCreate casts the parent fragment and registers this step with it.
 * onCreateView inflates the layout into rootView and then builds everything through createStep4UI,
 * so rootView must be set before any UI helper runs. createStep4UI picks the message panel, wires
 * the done and details buttons, inserts a campaign banner, shows the floating shortcuts button
 * when possible, and passes the status code to setupUserEngagementHub.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import org.apache.commons.lang3.StringUtils;

public class TransactionsCartStep4Fragment extends BaseTransactionStep4Fragment implements ListItemPositionInterface {

    /**
     * Identifier passed with calls to the manager, taken from the class object's hash code.
     */
    private static final Integer COMPONENT_TAG = TransactionsCartStep4Fragment.class.hashCode();
    private static final String TAG = "TransactionsCartStep4Fragment";

    @Override
    public void onItemClicked(int position) {
        // Clicks reported through ListItemPositionInterface open the detail for that position
        // through the manager, with the same arguments step two uses.
        transactionsCartManagerFragment.showDetail(COMPONENT_TAG, position, false, null);
    }

    @Override
    public void showLoading() {
        // The loading state is drawn by the SuperRelativeLayout root, so showLoading and
        // hideLoading only work after onCreateView has run.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    protected void createFloatingActionButton() {
        FloatingActionShortcutsManager floatingButtonOptions = transactionsCartManagerFragment.getFloatingButtonOptions();
        // The shortcuts button appears only when options exist, the presenter and its output are
        // present, the operation id is non-blank (null, empty and whitespace-only ids all fail
        // isNotBlank), and the fragment is still attached to an activity.
        if (floatingButtonOptions != null && transactionsCartManagerFragment.getTransactionWorkflowPresenter() != null
                && transactionsCartManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput() != null
                && StringUtils.isNotBlank(transactionsCartManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getOperationId())
                && getActivity() != null) {
            showFloatingActionButton(floatingButtonOptions);
        }
    }

    @Override
    protected void createStep4UI() {
        // A missing progress object counts as UNKNOWN_ERROR, which falls through to the error
        // panel below.
        int progressStatusCode = (transactionsCartManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null)
                ? transactionsCartManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus()
                : ProgressStatusCode.UNKNOWN_ERROR.getCode();

        // CART_PROCESS is treated the same as SUCCESS. The full success panel is shown only when
        // isAllCartTransactionsExecuted returns true; otherwise the warning panel shows the
        // approval-limits cart message.
        if (ProgressStatusCode.SUCCESS.getCode() == progressStatusCode
                || ProgressStatusCode.CART_PROCESS.getCode() == progressStatusCode) {
            if (transactionsCartManagerFragment.isAllCartTransactionsExecuted()) {
                loadSuccessMessages();
            } else {
                loadWarningMessages(getString(R.string.approvalLimits_cartWarningMessage));
            }
        } else if (ProgressStatusCode.PENDING_AUTHORIZATION.getCode() == progressStatusCode) {
            // Pending authorization reuses the warning panel with the pending message. Any other
            // status code, including UNKNOWN_ERROR, shows the error panel.
            loadWarningMessages(getString(R.string.transactions_conclusionPendingMessage));
        } else {
            loadErrorMessages();
        }
        // The header is filled after the panel is chosen, and it is the same for every outcome.
        formatCustomHeader();
        EbkButton btnDone = rootView.findViewById(R.id.conclusion_done_button);
        btnDone.setOnClickListener(view -> navigationGoBack());

        EbkButton btnViewDetails = rootView.findViewById(R.id.conclusion_view_details_button);
        // The operation id is read when the button is clicked, not when the listener is set.
        btnViewDetails.setOnClickListener(view -> getOperationDetails(transactionsCartManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getOperationId()));

        BannerCampaignFragment bannerFragment = BannerCampaignFragment.newInstance(CampaignPosition.TRANSACTION_CONCLUSION);
        // The banner for the transaction-conclusion campaign slot is placed with the inherited
        // fragmentManager and replaces whatever that container already holds.
        fragmentManager.beginTransaction().replace(R.id.campaigns_banner_fl, bannerFragment).commit();


        // The floating button and the final loading hide come after the panels and banner. The
        // same status code that picked the panel also drives setupUserEngagementHub.
        createFloatingActionButton();
        hideLoading();
        setupUserEngagementHub(progressStatusCode);

    }

    public static TransactionsCartStep4Fragment newInstance() {
        return new TransactionsCartStep4Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionsCartManagerFragment = (TransactionsCartManagerFragment) getParentFragment();
        if (transactionsCartManagerFragment != null)
            transactionsCartManagerFragment.setBaseView(this);
    }

    /**
     * Layout root set in onCreateView and null before it; every UI helper in this class reads from
     * it.
     */
    private SuperRelativeLayout rootView;
    private TransactionsCartManagerFragment transactionsCartManagerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_cart_step4, container, false);
        // The loading view is hidden before the UI is built, and hideLoading hides it again at the
        // end of createStep4UI.
        rootView.hideLoadingView();
        createStep4UI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The conclusion toolbar has no tabs, no elevation and no navigation icon. Where step two
        // installs a custom back listener, this step asks the manager for its default one.
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        transactionsCartManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        transactionsCartManagerFragment.setDefaultBaseNavigationClickListener();
        transactionsCartManagerFragment.updateToolbarMenuForExistingFragment();
    }

    /**
     * A cart conclusion covers several transactions, so the header shows a dash instead of a
     * single amount, together with the cart icon and the plural cart title.
     */
    protected void formatCustomHeader() {

        final TextView finalAmount = rootView.findViewById(R.id.transaction_detail_amount);
        final ImageView imageDescription = rootView.findViewById(R.id.transaction_detail_description_image);
        TextView tvDefaultDescription = rootView.findViewById(R.id.transaction_detail_description);

        finalAmount.setText("-");
        imageDescription.setImageResource(R.drawable.ic_tr_cart);

        tvDefaultDescription.setText(getResources().getString(R.string.transactionCart_titlePlural));

    }

    private void loadSuccessMessages() {
        LinearLayout success = rootView.findViewById(R.id.transactionsStep4Success);
        success.setVisibility(View.VISIBLE);
        LinearLayout error = rootView.findViewById(R.id.transactionsStep4Error);
        error.setVisibility(View.GONE);
        LottieAnimationView lottieImageView = rootView.findViewById(R.id.lottieAnimationSuccess);
        // The animation plays at 0.4 times its normal speed.
        lottieImageView.setSpeed(0.4f);
        lottieImageView.playAnimation();
    }

    private void loadErrorMessages() {
        // Errors and warnings both show the error container with the warning animation. The error
        // case keeps the layout's own text, while loadWarningMessages below replaces it with the
        // given message.
        LinearLayout success = rootView.findViewById(R.id.transactionsStep4Success);
        success.setVisibility(View.GONE);
        LinearLayout error = rootView.findViewById(R.id.transactionsStep4Error);
        error.setVisibility(View.VISIBLE);
        LottieAnimationView lottieImageView = rootView.findViewById(R.id.lottieAnimationWarning);
        lottieImageView.setSpeed(0.4f);
        lottieImageView.playAnimation();
    }

    private void loadWarningMessages(String message) {
        LinearLayout success = rootView.findViewById(R.id.transactionsStep4Success);
        success.setVisibility(View.GONE);
        LinearLayout error = rootView.findViewById(R.id.transactionsStep4Error);
        error.setVisibility(View.VISIBLE);
        LottieAnimationView lottieImageView = rootView.findViewById(R.id.lottieAnimationWarning);
        lottieImageView.setSpeed(0.4f);
        lottieImageView.playAnimation();
        TextView title = rootView.findViewById(R.id.error_layout_text_tv);
        title.setText(message);
    }
}
