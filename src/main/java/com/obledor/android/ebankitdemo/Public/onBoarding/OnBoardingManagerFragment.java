/*
 * Runs an onboarding flow whose steps are decided by a server-side product subscription and shown
 * one page at a time as the only child fragment. onCreate shows the local intro step.
 * createProduct starts a flow instance; on success, the instance id and group count are stored and
 * the first server step is shown. productExecute sends an action id such as back or cancel with
 * the current instance id, and each successful reply replaces the page with the step the server
 * names. setLayoutData then sets up the stepper, buttons, title and labels for that page. Loading
 * is shown on the parent PreLoginManagerFragment, and a reply with no current step returns to the
 * pre-login screen.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStep;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepLayoutData;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.StepMapper;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsView;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.components.roundToolbar.EbToolbar;
import com.obledor.android.ebankitdemo.controller.OldBaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.AllApplicationPages;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class OnBoardingManagerFragment extends OldBaseWorkflowControllerFragment implements ProductSubscriptionView {
    private static final String TAG = "OnBoardingManagerFragment";
    /**
     * Identity hash of the Class object, passed with every create and execute input; it is not
     * stable from one process run to the next.
     */
    private static final Integer COMPONENT_TAG = OnBoardingManagerFragment.class.hashCode();
    /**
     * Failure code that sends the user to the local error page instead of showing a message.
     */
    private static final String ERROR_STATUS = "PRD:0001";

    @InjectPresenter
    ProductSubscriptionPresenter productSubscriptionPresenter;

    private PreLoginManagerFragment managerFragment;
    protected BaseView baseView;
    private OnBoardingStep currentStep;
    /**
     * Set only when a create succeeds and sent with every execute, so an execute before that sends
     * null.
     */
    private Integer instanceId;
    /**
     * Number of flow groups; it stays 0 until a create succeeds and sets how the stepper divides
     * the root width.
     */
    private Integer maxSteps = 0;
    private String currentPageTitle;
    private WidgetsViewStepperIndicatorView widgetsViewPagerIndicatorView;
    private View widgetsView;
    private ButtonsView buttonsView;
    private NestedScrollView scrollView;
    private View rootView;
    private String name;
    private Integer productId;
    private Boolean force;
    private String clientId;
    private String resultBody;
    private List<MetaDocument> resultDocuments;
    private boolean hasAcceptedTerms = false;
    /**
     * Action ids allowed on the current server step; an empty list hides the button bar.
     */
    private List<Integer> buttons = new ArrayList<>();
    private StepMapper stepMapper = new StepMapper();
    /**
     * Local pages that exist outside the server flow; goBack compares currentStep against
     * introStep with equals to decide whether back leaves onboarding.
     */
    private OnBoardingStep introStep = new OnBoardingStep(ApplicationPageTag.ON_BOARDING_INTRO_PAGE_TAG.value(), false);
    private OnBoardingStep errorStep = new OnBoardingStep(ApplicationPageTag.ON_BOARDING_ERROR_PAGE_TAG.value(), false);
    private boolean manualConclusion; //whether the current step is the manual conclusion page

    public OnBoardingManagerFragment() {}

    public static OnBoardingManagerFragment newInstance() {
        return new OnBoardingManagerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a PreLoginManagerFragment parent, because loading show and hide calls are
        // delegated to it.
        managerFragment = (PreLoginManagerFragment) getParentFragment();

        // Runs before any view exists, so buttonsView is still null here, and the intro page is
        // committed as the child fragment from onCreate.
        goToStep(introStep);
    }

    @Override
    public void previousPage() {
        goBack();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_on_boarding_base, container, false);
        widgetsViewPagerIndicatorView = rootView.findViewById(R.id.widgetManager);
        widgetsView = rootView.findViewById(R.id.widgetManager_view);
        buttonsView = rootView.findViewById(R.id.buttons);
        scrollView = rootView.findViewById(R.id.scrollView);
        // The root width is 0 until the first layout pass, so the stepper is measured once
        // afterwards and the listener removes itself; if maxSteps is still 0 then,
        // onProductCreateSuccess passes the width again later.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widgetsViewPagerIndicatorView.setTotalWidth(rootView.getWidth(), maxSteps);
                widgetsViewPagerIndicatorView.updateLayout();
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backBlack, view -> goBack());
            super.setActionBarTitle("");
        }

        if (getActivity() != null) {
            Window window = getActivity().getWindow();

            // light status bar with dark icons, leaving fullscreen
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getActivity() != null) {
            BaseActivity.setStatusBarColor(getActivity());
            View decorView = getActivity().getWindow().getDecorView();
            // Clears only the light-status-bar bit and keeps the others; for example, flags
            // LIGHT_STATUS_BAR|LAYOUT_STABLE become LAYOUT_STABLE.
            int uiOptions = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void showLoading() {
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoadingView();
    }

    /**
     * Resolves the step identifier to a page tag, then to a page configuration, then creates its
     * fragment class through the no-argument constructor. The fragments list is reduced to just
     * this page so that updateButtons can read it as fragments.get(0). Any exception is printed
     * and ignored, while currentStep has already been set to the new step.
     */
    public void goToStep(OnBoardingStep onBoardingStep) {
        try {
            if (buttonsView != null) {
                // Buttons stay hidden until the new page sets its layout data, which calls
                // updateButtons.
                buttonsView.hideButtons();
            }

            currentStep = onBoardingStep;

            ApplicationPage targetPage = AllApplicationPages.getApplicationPage(ApplicationPageTag.fromString(currentStep.getIdentifier()));
            setCurrentPageTitle(targetPage.getToolbarPageConfigs().getTitle());

            BaseFragment fragment = (BaseFragment) targetPage.getFragmentClass().newInstance();
            fragments.clear();
            fragments.add(fragment);
            this.getChildFragmentManager().beginTransaction().replace(R.id.fragmentTransactionContainer, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createProduct() {
        // The product id comes from the session singleton, so this only works after that value has
        // been stored there.
        ProductCreateInput arg = new ProductCreateInput(COMPONENT_TAG,
                null, null, SessionInformation.getSingleton().getProductSubscriptionOnBoardingId(), false);

        productSubscriptionPresenter.productCreate(arg);
    }

    public void setBaseView(BaseView view) {
        this.baseView = view;
    }

    /**
     * The new page should call this after goToStep: updateButtons relies on fragments.get(0) being
     * that page, and empty labels fall back to the generic continue and cancel strings.
     */
    public void setLayoutData(OnBoardingStepLayoutData layoutData) {
        setStepper(layoutData.getStepPosition(), layoutData.getStepIcon());

        updateButtons();
        setNavBarTitle(layoutData.getPageTitle());

        String mainText = StringUtils.isEmpty(layoutData.getStrContinue()) ? getResources().getString(R.string.general_continue) : layoutData.getStrContinue();
        String secondaryText = StringUtils.isEmpty(layoutData.getStrCancel()) ? getResources().getString(R.string.general_cancel) : layoutData.getStrCancel();
        buttonsView.setButtonString(mainText, secondaryText, layoutData.getStrSave());
    }

    public void cancelOnBoarding() {
        OnBoardingCancelFragment onBoardingCancelFragment = new OnBoardingCancelFragment();
        // Shown on the child fragment manager so the dialog's getParentFragment returns this
        // fragment.
        onBoardingCancelFragment.show(getChildFragmentManager(), OnBoardingManagerFragment.TAG);
    }

    public void requestCancelOnBoarding() {
        // Cancel is an ordinary execute with the CANCEL action and no result or documents; the
        // reply is handled in onProductExecuteSuccess like any other.
        productExecute(null, null, ProductSubscriptionActionId.CANCEL);
    }

    /**
     * Loading is hidden in onProductExecuteSuccess or by the cancel dialog; onProductExecuteFailed
     * also hides it.
     */
    public void productExecute(String result, List<ProductDocument> resultDocuments, ProductSubscriptionActionId actionId) {
        showLoading();

        // Uses the instance id stored by onProductCreateSuccess.
        ProductExecuteInput arg = new ProductExecuteInput(COMPONENT_TAG, null,
                null, getInstanceId(), actionId.getValue(), result, resultDocuments);

        productSubscriptionPresenter.productExecute(arg);
    }

    public void setButtons(List<Integer> buttons) {
        this.buttons = buttons;
    }

    public List<MetaDocument> getResultDocuments() {
        return resultDocuments;
    }

    public void setResultDocuments(List<MetaDocument> resultDocuments) {
        this.resultDocuments = resultDocuments;
    }

    public void showErrorRetryAlert(EbkAlertButtonClickInterface retry, EbkAlertButtonClickInterface back) {
        showAlertWithTwoButtons(
                null,
                getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), back), EbkAlertView.AlertType.ERROR.id(), true);
    }

    public void scrollUp() {
        // Posted so the scroll runs after pending layout of the new content; it expects the scroll
        // view to have at least one child.
        scrollView.post(() -> {
            scrollView.scrollTo(0, 0);
            scrollView.getChildAt(0).requestFocus();
        });
    }

    private void goBack() {
        // On any server step, back is a BACK action for the flow to decide; only on the intro page
        // does it leave onboarding locally.
        if (!currentStep.equals(introStep)) {
            productExecute(null, null, ProductSubscriptionActionId.BACK);
        } else {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        }
    }

    /**
     * Returning true consumes the back press. Steps that allow back go back, and the OTP
     * validation step opens the cancel dialog instead; any other step returns false so the caller
     * handles the press.
     */
    @Override
    public boolean onBackPressed() {
        if (currentStep.allowsBack()) {
            goBack();
            return true;
        }

        if (isOTPValidationStep()) {
            cancelOnBoarding();
            return true;
        }

        return false;
    }

    private boolean isOTPValidationStep() {
        return ApplicationPageTag.ON_BOARDING_OPT_VALIDATION_PAGE_TAG.value().equals(currentStep.getIdentifier());
    }

    private void setNavBarTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            setActionBarTitle(getResources().getString(R.string.onBoarding_title));
        } else {
            setActionBarTitle(title);
        }
    }

    private void setStepper(int position, String icon) {
        // Position 0 means the page has no stepper, so both the indicator and its container are
        // removed from the layout.
        if (position == 0) {
            widgetsViewPagerIndicatorView.setVisibility(View.GONE);
            widgetsView.setVisibility(View.GONE);

            widgetsViewPagerIndicatorView.setShouldShowFirst(false);
        } else {
            widgetsViewPagerIndicatorView.setVisibility(View.VISIBLE);
            widgetsView.setVisibility(View.VISIBLE);

            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setSelectedPosition(position, icon);
        }
    }

    private void setBackButton(Boolean showBackBtn) {
        EbToolbar toolbar = ((BaseActivity) getActivity()).getEbToolbar();
        if (!showBackBtn) {
            toolbar.resetToolbar(null, "");
        } else {
            toolbar.resetToolbar(R.drawable.ic_navbar_back, getResources().getString(R.string.general_back));
        }
    }

    private void setStepData(FlowStepInstance currentStep) {
        // A step is the manual conclusion page when its client id equals that page tag's string
        // value.
        setManualConclusion(ApplicationPageTag.ON_BOARDING_MANUAL_CONCLUSION_PAGE_TAG.value().equals(currentStep.getClientId()));

        // The page is shown first, but the stored buttons take effect only when that page calls
        // setLayoutData.
        goToStep(stepMapper.mapFlowStep(currentStep));
        setButtons(currentStep.getActions());
        setClientId(currentStep.getClientId());
        setResultBody(currentStep.getBody());
        setResultDocuments(currentStep.getDocuments());
    }

    private void updateButtons() {
        if (buttons.isEmpty()) {
            buttonsView.hideButtons();
        } else {
            buttonsView.showButtons();
        }
        // The current page is cast to ButtonsViewClickInterface, so every page used in the flow
        // must implement it.
        buttonsView.setButtons(buttons, (ButtonsViewClickInterface) fragments.get(0));

        // The toolbar back button appears only when the server allows BACK; for example, actions
        // CONTINUE and BACK show it, while CONTINUE alone clears it.
        if (buttons.contains(ProductSubscriptionActionId.BACK.getValue())) {
            setBackButton(true);
        } else {
            setBackButton(false);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getResultBody() {
        return resultBody;
    }

    public void setResultBody(String resultBody) {
        this.resultBody = resultBody;
    }

    public boolean hasAcceptedTerms() {
        return hasAcceptedTerms;
    }

    public void setHasAcceptedTerms(boolean hasAcceptedTerms) {
        this.hasAcceptedTerms = hasAcceptedTerms;
    }

    public String getCurrentPageTitle() {
        return currentPageTitle;
    }

    public void setCurrentPageTitle(String currentPageTitle) {
        this.currentPageTitle = currentPageTitle;
    }

    @Override
    public void onProductCreateSuccess(ProductCreateOutput productCreateOutput) {
        // No current step means there is nothing to show, so onboarding ends back on the pre-login
        // screen.
        if (productCreateOutput.getFlowOverview().getCurrentStep() == null) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        } else {
            setInstanceId(productCreateOutput.getFlowOverview().getInstanceId());
            // The number of groups, not steps, sets how many stepper positions share the width.
            maxSteps = productCreateOutput.getFlowOverview().getGroups().size();
            widgetsViewPagerIndicatorView.setTotalWidth(rootView.getWidth(), maxSteps);

            setStepData(productCreateOutput.getFlowOverview().getCurrentStep());
        }
    }

    @Override
    public void onProductCreateFailed(String errorMessage, ErrorObj errorObj) {
        // Any create failure shows the message and then leaves onboarding.
        showDialogTopErrorMessage(errorMessage);

        ((LoginActivity) getActivity()).goToPreLoginFragment();
    }

    /**
     * Resume and abort replies are ignored by this screen.
     */
    @Override
    public void onProductResumeSuccess(ProductCreateOutput productCreateOutput) {}

    @Override
    public void onProductResumeFailed(String errorMessage, ErrorObj errorObj) {}

    @Override
    public void onProductExecuteSuccess(ProductExecuteOutput productExecuteOutput) {
        // Same end-of-flow rule as on create: no current step returns to pre-login.
        if (productExecuteOutput.getFlowResult().getCurrentStep() == null) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        } else {
            setStepData(productExecuteOutput.getFlowResult().getCurrentStep());
        }

        // Runs after either branch, which hides the overlay that productExecute showed.
        hideLoading();
    }

    @Override
    public void onProductExecuteFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        // The error object is dereferenced without a check; a code equal to ERROR_STATUS opens the
        // error page, and a null or different code shows the message.
        String errorCode = errorObj.getCode();
        if (errorCode != null && errorCode.equals(ERROR_STATUS)) {
            goToStep(errorStep);
        } else {
            showDialogTopErrorMessage(errorMessage);
        }
    }

    @Override
    public void onProductAbortSuccess(ProductAbortOutput result) {}

    @Override
    public void onProductAbortFailed(String errorMessage, ErrorObj errorObj) {}

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // Pages are chosen per step in goToStep, not from a fixed list.
        return null;
    }

    public boolean isManualConclusion() {
        return manualConclusion;
    }

    public void setManualConclusion(boolean manualConclusion) {
        this.manualConclusion = manualConclusion;
    }
}
