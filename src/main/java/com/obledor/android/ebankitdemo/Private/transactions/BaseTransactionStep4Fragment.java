/*
 * Builds the conclusion screen of a transaction workflow that runs inside a parent
 * BaseTransactionManagerFragment. onCreate gets that parent, registers this fragment with it as
 * its BaseView and reads the shared TransactionWorkflowObject from it. onCreateView inflates the
 * layout and calls createStep4UI, which uses the presenter's progress status to choose the
 * success, pending, warning or error panel. It then fills the header, buttons, campaign banner and
 * user engagement hub. Store-and-forward and operation-detail requests go through the parent with
 * COMPONENT_TAG and callbacks. onCreateView and later methods use the parent without a null check,
 * so the fragment must be hosted by one.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.bulkOperation.BulkOperationManagerFragment;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class BaseTransactionStep4Fragment extends BaseFragment implements BaseView {

    /**
     * The class hash code, passed as the tag on every request this fragment makes through the
     * parent. Being static, it is shared by all instances and subclasses.
     */
    protected static Integer COMPONENT_TAG = BaseTransactionStep4Fragment.class.hashCode();
    /**
     * The child fragment manager, which hosts the campaign banner that createStep4UI places in
     * campaigns_banner_fl.
     */
    protected FragmentManager fragmentManager;
    /**
     * The loading helpers act only when this view is a SuperRelativeLayout. setRootView can
     * replace it, and later view lookups then search the new view.
     */
    private View rootView;
    protected EbkButton doneButton;
    /**
     * Set in onCreate from the parent fragment. This and transactionWorkflowObject stay null when
     * there is no parent.
     */
    private BaseTransactionManagerFragment baseTransactionManagerFragment;
    private TransactionWorkflowObject transactionWorkflowObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getChildFragmentManager();

        // The cast throws ClassCastException if the parent is some other fragment type, and yields
        // null if there is no parent.
        baseTransactionManagerFragment = (BaseTransactionManagerFragment) getParentFragment();
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            transactionWorkflowObject = baseTransactionManagerFragment.getTransactionWorkflowObject();
        }
        // The bottom navigation is hidden only under the private coordinator, so the conclusion
        // screen fills the page.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_transaction_step_4, container, false);

        // The view was just inflated, so any loading overlay carried in the layout starts hidden.
        hideLoading();
        // doneButton must be found before createStep4UI, because doneButtonAction sets its click
        // listener.
        doneButton = rootView.findViewById(R.id.conclusion_done_button);

        createStep4UI();

        createFloatingActionButton();

        // When the parent allows store-and-forward, a dialog opens over the conclusion. It
        // receives this fragment and the current toolbar title.
        if (baseTransactionManagerFragment.allowToStoreAndForward()) {
            // Consumes the back key release so the dialog is not dismissed by it
            showDialogFragment(
                    ApplicationPageTag.STORE_AND_FORWARD_PAGE_TAG,
                    new StoreAndForwardPageArgs(this, baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().getTitle()),
                    StoreAndForwardPageArgs.class,
                    (dialog, keyCode, event) -> event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the parent's toolbar: no menu items, no tabs, no elevation and no
        // navigation icon. It then restores the default navigation listener and redraws the menu
        // for this fragment.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(true);
        baseTransactionManagerFragment.setDefaultBaseNavigationClickListener();
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void showLoading() {
        if (rootView instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) rootView).showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) rootView).hideLoadingView();
        }
    }

    public void setRootView(View v) {
        this.rootView = v;
    }

    protected void createStep4UI() {
        // A missing progress object counts as UNKNOWN_ERROR, so it falls through to the error
        // panel.
        int status = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null ? baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus() : ProgressStatusCode.UNKNOWN_ERROR.getCode();
        // SUCCESS and CART_PROCESS share the success panel. PENDING_AUTHORIZATION shows a fixed
        // pending text, WARNING shows the first workflow message, and any other code, including
        // UNKNOWN_ERROR, shows the error panel.
        if (ProgressStatusCode.SUCCESS.getCode() == status || ProgressStatusCode.CART_PROCESS.getCode() == status) {
            loadSuccessMessages();
        } else {
            if (ProgressStatusCode.PENDING_AUTHORIZATION.getCode() == status){
                loadPendingMessagesWarning();
            }else if (ProgressStatusCode.WARNING.getCode() == status ) {
                loadWarningMessages();
            } else {
                loadErrorMessages();
            }

        }


        // The header, done button, details button, banner and engagement hub are set up the same
        // way for every status.
        formatHeader();
        doneButtonAction();

        EbkButton viewDetails = rootView.findViewById(R.id.conclusion_view_details_button);
        // Without an operation id the details button is removed. With one, a tap fetches that
        // operation's details through getOperationDetails.
        if (transactionWorkflowObject.getOperationId() == null) {
            viewDetails.setVisibility(View.GONE);
        } else {
            viewDetails.setOnClickListener(view -> getOperationDetails(transactionWorkflowObject.getOperationId()));
        }

        BannerCampaignFragment bannerFragment = BannerCampaignFragment.newInstance(CampaignPosition.TRANSACTION_CONCLUSION);
        // Replacing the fragment in the same container means a repeat call swaps the banner rather
        // than stacking a second one. The commit is applied asynchronously.
        fragmentManager.beginTransaction().replace(R.id.campaigns_banner_fl, bannerFragment).commit();
        hideLoading();
        // The engagement hub receives the same status code that chose the panel.
        setupUserEngagementHub(status);
    }

    public void doneButtonAction() {
        // Done only navigates back; it sends no request.
        doneButton.setOnClickListener(view -> navigationGoBack());
    }

    protected void formatHeader() {
        setImageTransactionField();
        setDescriptionField();

        // The amount is parsed with the decimal format for the header currency, then reformatted
        // with that currency's pattern and split into two text sizes. If parsing throws, the raw
        // header amount is shown unchanged.
        TextView transactionDetailAmount = (TextView) rootView.findViewById(R.id.transaction_detail_amount);
        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            String amount = transactionWorkflowObject.getHeaderAmount();
            DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(transactionWorkflowObject.getHeaderCurrency(), true);
            try {
                Double amountNumber = EbkStringUtils.convertToDouble(transactionWorkflowObject.getHeaderAmount(), decimalFormat);
                amount = CurrencyUtils.formatCurrencyWithPattern(transactionWorkflowObject.getHeaderCurrency(), amountNumber);

                transactionDetailAmount.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(amount, transactionWorkflowObject.getHeaderCurrency(), getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException e) {
                transactionDetailAmount.setText(amount);
            }
        } else if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equals("-")) {
            // This branch reads the dimensions through the top activity's resources, while the
            // amount branch uses this fragment's.
            transactionDetailAmount.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(transactionWorkflowObject.getHeaderText(), transactionWorkflowObject.getHeaderCurrency(), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            transactionDetailAmount.setVisibility(View.GONE);
        }
    }

    protected void setImageTransactionField() {
        final ImageView imageDescriptionOperationTransaction = (ImageView) rootView.findViewById(R.id.transaction_detail_description_image);
        // A non-zero drawable resource id takes priority, then the detail image loaded as a bitmap
        // through Glide, and otherwise the generic ic_tr_other icon.
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());

        } else if (transactionWorkflowObject.getDetailImage() != null) {
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), new EbkGlideCustomTargetBitmapListener() {
                @Override
                public void onLoadingStarted() {
                    showLoading();
                }

                @Override
                public void onResourceReady(Bitmap resource) {
                    imageDescriptionOperationTransaction.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
                    hideLoading();
                }

                @Override
                public void onLoadingCancelled(Drawable placeholder) {
                    hideLoading();
                }
            });
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
        }
    }

    protected void setDescriptionField() {
        TextView description = (TextView) rootView.findViewById(R.id.transaction_detail_description);
        // The description is overwritten only when it is non-null and non-empty. Otherwise the
        // layout's own text stays.
        if (transactionWorkflowObject != null && transactionWorkflowObject.getTransactionDescription() != null && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
            description.setText(transactionWorkflowObject.getTransactionDescription());
        }
    }

    protected void createFloatingActionButton() {
        FloatingActionShortcutsManager floatingActionButtonManager = baseTransactionManagerFragment.getFloatingButtonOptions();
        if (floatingActionButtonManager != null) {
            // The floating shortcuts appear only when the parent supplies options, the operation
            // id is not blank and the fragment is attached to an activity.
            if (transactionWorkflowObject != null && StringUtils.isNotBlank(transactionWorkflowObject.getOperationId()) && getActivity() != null) {
                showFloatingActionButton(floatingActionButtonManager);
            }
        }
    }

    /**
     * Sends the current workflow to store-and-forward with the chosen date. On success the parent
     * keeps the new output, the caller is told with a null result, the success panel replaces the
     * current one and the dialog closes. On failure an error banner shows and the caller receives
     * the same message and error object.
     */
    protected void addToStoreAndForward(Date date, ResponseManagerResult<ObjectUtils.Null> transactionManagerResult) {
        baseTransactionManagerFragment.addToStoreAndForward(
                COMPONENT_TAG,
                transactionWorkflowObject,
                date,
                new ResponseManagerResult<BaseTransactionOutput>() {
                    @Override
                    public void onInterfaceResultSuccess(BaseTransactionOutput baseTransactionOutput) {
                        baseTransactionManagerFragment.setTransactionOutput(baseTransactionOutput);

                        transactionManagerResult.onInterfaceResultSuccess(null);
                        loadSuccessMessages();
                        closeBaseDialog();
                    }

                    @Override
                    public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                        showDialogTopErrorMessage(message);
                        transactionManagerResult.onInterfaceResultFailed(message, errorObj);
                    }
                });
    }

    protected boolean allowSchedule() {
        // Returns false when there is no parent fragment, instead of asking it.
        return baseTransactionManagerFragment != null && baseTransactionManagerFragment.allowSchedule();
    }

    protected void setupUserEngagementHub(int statusCode) {
        // The numeric status is mapped back to a ProgressStatusCode. The hub is placed in
        // userEngagementHubFl through the child fragment manager and is linked to the parent's
        // transaction id.
        UserEngagementHubManager.init(BasedOnEnum.TRANSACTION, baseTransactionManagerFragment.getTransactionId(), ProgressStatusCode.valueOf(statusCode))
                .startOnFrameLayout(getChildFragmentManager(), R.id.userEngagementHubFl);
    }

    /**
     * Shows the success panel and hides the error panel. The text is a fixed bulk message when a
     * bulk operation has selected operations, otherwise the first workflow message, and otherwise
     * empty. Reading get(0) requires the messages list to hold at least one entry.
     */
    private void loadSuccessMessages() {

        LinearLayout successLayout = rootView.findViewById(R.id.transactionsStep4Success);
        LinearLayout errorLayout = rootView.findViewById(R.id.transactionsStep4Error);

        successLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationSuccess);
        // The success animation plays at 0.4 times normal speed, the same rate used by the other
        // panels.
        lottieAnimationView.setSpeed(0.4f);
        lottieAnimationView.playAnimation();

        String message = "";
        TextView success_message = rootView.findViewById(R.id.success_layout_text_tv);
        Boolean isBulkOperation = baseTransactionManagerFragment instanceof BulkOperationManagerFragment && CollectionUtils.isNotEmpty(((BulkOperationManagerFragment) baseTransactionManagerFragment).getSelectedOperations());
        if (isBulkOperation) {
            message = getString(R.string.bulkOperation_conclusionStepInfoMessage);
        } else if (StringUtils.isNotEmpty(baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0))) {
            message = baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0);
        }
        success_message.setText(message);

    }

    /**
     * Shows the error panel with the warning animation. The first workflow message replaces the
     * layout text only when it is non-empty, and the list must not be empty.
     */
    private void loadErrorMessages() {
        LinearLayout successLayout = rootView.findViewById(R.id.transactionsStep4Success);
        LinearLayout errorLayout = rootView.findViewById(R.id.transactionsStep4Error);

        successLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationWarning);
        lottieAnimationView.setSpeed(0.4f);
        lottieAnimationView.playAnimation();

        TextView error_message = rootView.findViewById(R.id.error_layout_text_tv);
        String message = baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0);
        if (StringUtils.isNotEmpty(message)) {
            error_message.setText(message);
        }

    }

    /**
     * The pending panel ignores the workflow messages and always shows the fixed
     * pending-authorization string.
     */
    private void loadPendingMessagesWarning(){
        LinearLayout successLayout = rootView.findViewById(R.id.transactionsStep4Success);
        LinearLayout errorLayout = rootView.findViewById(R.id.transactionsStep4Error);

        successLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationWarning);
        lottieAnimationView.setSpeed(0.4f);
        lottieAnimationView.playAnimation();

        TextView error_message = rootView.findViewById(R.id.error_layout_text_tv);
        error_message.setText(getString(R.string.transactions_conclusionPendingMessage));


    }


    /**
     * Warning uses the same panel, animation and first-message rule as the error case. Only the
     * status that selects it differs.
     */
    private void loadWarningMessages(){
        LinearLayout successLayout = rootView.findViewById(R.id.transactionsStep4Success);
        LinearLayout errorLayout = rootView.findViewById(R.id.transactionsStep4Error);

        successLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottieAnimationWarning);
        lottieAnimationView.setSpeed(0.4f);
        lottieAnimationView.playAnimation();

        TextView error_message = rootView.findViewById(R.id.error_layout_text_tv);
        String message = baseTransactionManagerFragment.getTransactionWorkflowObject().getMessages().get(0);
        if (StringUtils.isNotEmpty(message)) {
            error_message.setText(message);
        }


    }


    /**
     * Requests the operation's details through the parent. A non-null result opens the generic
     * details dialog, and a null response, a null result or a failed request each show the generic
     * server-error warning.
     */
    protected void getOperationDetails(String operationId) {
        baseTransactionManagerFragment.getOperationDetailsLastStep(

                COMPONENT_TAG,
                operationId,
                new ResponseManagerResult<ResponseOperationDetail>() {
                    @Override
                    public void onInterfaceResultSuccess(ResponseOperationDetail responseOperationDetail) {
                        if (responseOperationDetail != null && responseOperationDetail.getResult() != null) {
                            // getClass gives the runtime subclass, so the details object records
                            // the concrete step-4 fragment that opened it.
                            Class currentClass = getClass();
                            OperationHelper operationHelper = new OperationHelper(false, responseOperationDetail.getResult(), null, operationId);
                            GenericTransactionDetailObject mapperDetailObject = new GenericTransactionDetailObject(operationHelper
                                    , MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.generic_transactions_details_title)
                                    , null, true, true, currentClass);
                            showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, mapperDetailObject, GenericTransactionDetailObject.class);
                        } else {
                            showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                        }
                    }

                    @Override
                    public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                        showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                    }
                });
    }
}
