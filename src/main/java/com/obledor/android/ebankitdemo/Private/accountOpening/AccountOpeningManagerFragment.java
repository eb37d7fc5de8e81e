/*
 * Runs an account-opening wizard that swaps one child step fragment at a time inside a container,
 * and drives a server-side product subscription flow through three Moxy presenters. On creation it
 * seeds three native steps: consents, offer list and before-start. It then either resumes an
 * existing process by id or loads consents to choose the starting step. next and goBack move
 * through the native steps by list index, and leaving the last one calls productCreate to start
 * the server flow. After that, each create, execute or resume response maps the server's current
 * step to a page through StepMapper and sets buttons, body, documents and stepper width. A
 * response with no current step ends the flow at the dashboard or the logout dialog.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.core.model.network.objects.productSubscription.ProductDocument;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs.AccountOpeningManagerPageArgs;
import com.obledor.android.ebankitdemo.Private.accountOpening.steps.AccountOpeningStep;
import com.obledor.android.ebankitdemo.Private.accountOpening.steps.StepMapper;
import com.obledor.android.ebankitdemo.Public.onBoarding.WidgetsViewStepperIndicatorView;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsView;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.components.stateView.StateClickListener;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningManagerFragment extends BaseWorkflowControllerFragment implements CountriesListView, ProductSubscriptionView, ConsentsView {

    public static final String UMBRACO_TAG = "PRODUCTSUBSCRIPTION";
    public static final String CONCLUSION_UMBRACO_TAG = "ACCOPENING";
    public static final String AREA_TAG = "AccountOpening";
    public static final String PROCESS_ID_TAG = "PROCESS_ID_TAG";

    /**
     * These identifiers are also page tags, because goToStep resolves them through
     * ApplicationPageTag.fromString.
     */
    private static final String BANK_ACCOUNT_CONSENTS_STEP = "NewBankAccount.BankAccountConsents";
    private static final String BANK_ACCOUNT_OFFER_STEP = "NewBankAccount.BankAccountOfferList";
    private static final String BEFORE_START_STEP = "NewBankAccount.BankAccountBeforeStart";

    /**
     * Document product ids that getIconResByProductId maps to icons.
     */
    public static final String productIdCardId = "IDCard";
    public static final String productProofOfAddressId = "ProofOfAddress";
    public static final String productAccountOpeningContractId = "AccountOpeningContract";
    public static final String productPriceListId = "AccountOpeningPriceList";
    public static final String productTermsAndConditionsId = "AccountOpeningTermsAndConditions";

    protected BaseView baseView;
    private ResponseManagerResult getCountriesListResult;
    private List<ResponseCountriesList.CoreCountry> countriesList = new ArrayList<>();
    private List<AccountOpeningStep> flowSteps;
    private Integer offerId;
    /**
     * Zero means no server flow instance exists yet; cancelAccountOpening checks for zero to
     * choose between sending CANCEL and simply leaving.
     */
    private Integer instanceId = 0;
    private String customerIdNumber;
    private Boolean isPendingProcess = false;
    private String resultBody;
    private List<MetaDocument> resultDocuments;
    private ConsentsListOutput consentsListOutput;
    private String selectedProductName;
    /**
     * Stays 0 until a create or resume response sets it to the number of flow groups, which sizes
     * the stepper.
     */
    private Integer maxSteps = 0;
    /**
     * A single shared instance: onProductExecuteSuccess compares currentStep against it to avoid
     * redirecting away from the save-for-later page, and its allowsBack of false stops
     * onBackPressed from navigating back.
     */
    private AccountOpeningStep saveForLaterStep = new AccountOpeningStep(ApplicationPageTag.ACCOUNT_OPENING_SAVE_FOR_LATE_PAGE_TAG.value(), false);
    private StepMapper stepMapper = new StepMapper();
    /**
     * When not null, onCreateView resumes this process instead of starting from consents.
     */
    private Double processId = null;
    /**
     * Makes the next onBackPressed return false once, then resets it.
     */
    private boolean cancelCalled;
    private AccountOpeningStep currentStep;
    private boolean hasAcceptedTerms = false;
    /**
     * Back presses on this step are not handled locally; onGetConsentsSuccess sets it to the
     * consents step or the offer list.
     */
    private AccountOpeningStep startingStep;

    private SuperRelativeLayout rootView;
    private NestedScrollView scrollView;
    private WidgetsViewStepperIndicatorView widgetsViewPagerIndicatorView;
    private View widgetsView;
    private ButtonsView buttonsView;

    @InjectPresenter
    CountriesListPresenter countriesListPresenter;

    @InjectPresenter
    ProductSubscriptionPresenter productSubscriptionPresenter;

    @InjectPresenter
    ConsentsPresenter consentsPresenter;

    private ProductGenericInput productGenericInput;
    /**
     * Identity hash of the class object, passed as the first argument of every presenter input
     * built here.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningManagerFragment.class.hashCode();

    public static AccountOpeningManagerFragment newInstance() {
        return new AccountOpeningManagerFragment();
    }


    /**
     * A switch on a String throws NullPointerException for a null id. For example,
     * "ProofOfAddress" gives ic_doc_address, the three PDF documents share ic_share_pdf, and any
     * other id gives ic_tr_other.
     */
    public static int getIconResByProductId(String productId) {
        switch (productId) {
            case productIdCardId:
                return R.drawable.ic_doc_id;
            case productProofOfAddressId:
                return R.drawable.ic_doc_address;
            case productTermsAndConditionsId:
            case productAccountOpeningContractId:
            case productPriceListId:
                return R.drawable.ic_share_pdf;
            default:
                return R.drawable.ic_tr_other;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_account_opening_base, container, false);

        // Any other page-args type would throw ClassCastException here; null args leave processId
        // null, which leads to a fresh start.
        AccountOpeningManagerPageArgs accountOpeningManagerPageArgs = (AccountOpeningManagerPageArgs) pageArgs;
        if (accountOpeningManagerPageArgs != null) {
            processId = accountOpeningManagerPageArgs.getProcessId();
        }

        scrollView = rootView.findViewById(R.id.scrollView);
        widgetsViewPagerIndicatorView = rootView.findViewById(R.id.widgetManager);
        widgetsView = rootView.findViewById(R.id.widgetManager_view);
        buttonsView = rootView.findViewById(R.id.buttons);
        // The stepper needs the root width, which is known only after layout. The listener removes
        // itself so it runs once. maxSteps may still be 0 at that point, so the response handlers
        // call setTotalWidth again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widgetsViewPagerIndicatorView.setTotalWidth(rootView.getWidth(), maxSteps);
                widgetsViewPagerIndicatorView.updateLayout();
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The native steps are rebuilt on every view creation, and startingStep defaults to
        // consents until the consents response chooses.
        flowSteps = new ArrayList<>();
        flowSteps.add(new AccountOpeningStep(BANK_ACCOUNT_CONSENTS_STEP, true));
        flowSteps.add(new AccountOpeningStep(BANK_ACCOUNT_OFFER_STEP, true));
        flowSteps.add(new AccountOpeningStep(BEFORE_START_STEP, true));
        startingStep = flowSteps.get(0);

        if(processId != null){
            resumeWithProcessId();
        }else{
            getConsents();
        }
        // Hidden for the whole wizard; onDestroy shows it again.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator)baseCoordinator).hideBottomNavigationView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanFloatingActionButton();
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator)baseCoordinator).showBottomNavigationView();
        }
    }

    public void scrollTop(){
        // Posting lets the scroll run after any pending layout of new child content.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
    }

    public void setBaseView(BaseView baseView){
        this.baseView = baseView;
    }

    /**
     * For example, from the offer list (index 1) it moves to before-start (index 2). From
     * before-start, the last index, it calls productCreate with terms not accepted, and the server
     * response then drives the steps that follow.
     */
    public void next(){
        Integer currentIndex = flowSteps.indexOf(currentStep);
        AccountOpeningStep nextStep;
        if (currentIndex.equals(flowSteps.size()-1)){
            productCreate(false);
        } else {
            nextStep = flowSteps.get(currentIndex+1);
            goToStep(nextStep);
        }
    }

    /**
     * currentStep changes before the page lookup, so it is updated even if the lookup fails. The
     * page's fragment class is created by reflection and its toolbar configuration is copied into
     * this host's page. The child then replaces whatever is in the container.
     */
    public void goToStep(AccountOpeningStep identifier){
        currentStep = identifier;
        hideKeyboard();
        try {
            // The step identifier must match an ApplicationPageTag string; otherwise the lookup
            // fails and the catch below returns.
            BaseFragment fragment = (BaseFragment) getApplicationPageManager().getApplicationPage(ApplicationPageTag.fromString(identifier.getIdentifier())).getFragmentClass().newInstance();
            if(fragment.getApplicationPage() != null){
                applicationPage.setToolbarPageConfigs(fragment.getApplicationPage().getToolbarPageConfigs());
                updateToolbarMenuForExistingFragment();
                setCustomNavigationIconClickListener(new SafeClickListener(view -> goBack()));
            }
            // fragments always holds only the current child, which setButtons reads as
            // fragments.get(0).
            fragments.clear();
            fragments.add(fragment);
            this.getChildFragmentManager().beginTransaction().replace(R.id.fragmentTransactionContainer, fragment).commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e){
            // Failures other than InstantiationException return early and skip the final toolbar
            // update.
            return;
        }
        updateToolbarMenuForExistingFragment();
    }

    public void cancelOnBoarding(){
        // Yes sends CANCEL for whatever instanceId holds when it is pressed.
        EbkAlertButtonClickInterface yesClickInterface = () -> productExecute(null, null, ProductSubscriptionActionId.CANCEL);
        EbkAlertButtonClickInterface noClickInterface = () -> {};
        showAlertWithTwoButtons(getResources().getString(R.string.accOpening_cancelConfirmationTitle),
                getResources().getString(R.string.accOpening_cancelConfirmationDescription),
                new EbkAlertButtonObject(getResources().getString(R.string.general_yes), yesClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_no), noClickInterface),
                EbkAlertView.AlertType.OTHER.id(),
                true);

    }

    public void saveForLater(){
        goToStep(saveForLaterStep);
    }

    /**
     * The server answers through onProductExecuteSuccess or onProductExecuteFailed; the instance
     * id is read at call time.
     */
    public void productExecute(String data, List<ProductDocument> productDocuments, ProductSubscriptionActionId actionId) {
        ProductExecuteInput input = new ProductExecuteInput(COMPONENT_TAG, null, null, getInstanceId(), actionId.getValue(), data, productDocuments);
        productSubscriptionPresenter.productExecute(input);
    }

    /**
     * next passes false first. onProductCreateSuccess repeats the call with true when the response
     * has no current step and status id 3.
     */
    public void productCreate(Boolean acceptTerms) {
        ProductCreateInput productCreateInput = new ProductCreateInput(COMPONENT_TAG, null, null, offerId, acceptTerms);
        productSubscriptionPresenter.productCreate(productCreateInput);
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled here only on a step that allows it and is neither the starting step nor
        // before-start, and only if no cancel just happened. Otherwise it returns false so the
        // caller handles back.
        if(!cancelCalled && currentStep != null && currentStep.allowsBack() && currentStep != startingStep && !currentStep.getIdentifier().equals(BEFORE_START_STEP)){
            goBack();
            return true;
        }
        cancelCalled = false;
        return false;
    }

    /**
     * On before-start it cancels or leaves without asking; on other steps it first asks for
     * confirmation.
     */
    public void cancelAccountOpening() {
        cancelCalled = true;
        if(currentStep.getIdentifier().equals(BEFORE_START_STEP)) {
            if (instanceId != 0) {
                productExecute(null, null, ProductSubscriptionActionId.CANCEL);
            } else {
                showDashboardOrLogoutDialog();
            }
        } else {
            // Captured now, so the Yes handler uses the instance id from when the dialog opened.
            Integer currentInstanceId = getInstanceId();
            EbkAlertButtonClickInterface yesClickInterface = () -> {
                if(currentInstanceId != 0) {
                    productExecute(null, null, ProductSubscriptionActionId.CANCEL);
                } else {
                    showDashboardOrLogoutDialog();
                }
            };
            EbkAlertButtonClickInterface noClickInterface = () -> {};
            showAlertWithTwoButtons(getResources().getString(R.string.accOpening_cancelConfirmationTitle),
                    getResources().getString(R.string.accOpening_cancelConfirmationDescription),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_yes), yesClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_no), noClickInterface),
                    EbkAlertView.AlertType.OTHER.id(),
                    true);
        }
    }

    /**
     * Only one callback is kept, so a second call before a response redirects the first result to
     * the newer caller.
     */
    public void getCountriesList(Integer previousCallHashcode, List<ExtendedPropertie> extendedProperties, ResponseManagerResult getCountriesListResult) {
        this.getCountriesListResult = getCountriesListResult;
        GetCountriesInput getCountriesInput = new GetCountriesInput(previousCallHashcode, extendedProperties, null, true);
        countriesListPresenter.getCountriesList(getCountriesInput);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Uses the default continue, cancel and save-for-later texts.
     */
    public void setLayoutData(Integer progress, String description){
        setLayoutData(progress, description, getResources().getString(R.string.general_continue), getResources().getString(R.string.general_cancel), getResources().getString(R.string.general_saveForLater));
    }

    public void setLayoutData(Integer progress, String description, String firstButtonText, String secondButtonText, String thirdButtonText){
        setStepper(progress, description);
        setNavBarTitle();
        buttonsView.setButtonString(firstButtonText, secondButtonText, thirdButtonText);
    }

    public void setButtonData(String firstText, String secondText, String thirdText) {
        buttonsView.setButtonString(firstText, secondText, thirdText);
    }

    public void setButtons(List<Integer> buttonList) {
        // The current child must implement ButtonsViewClickInterface, or this cast throws
        // ClassCastException.
        buttonsView.setButtons(buttonList, (ButtonsViewClickInterface) fragments.get(0));
        // The toolbar back icon is shown only when the server offers the BACK action.
        if (buttonList.contains(ProductSubscriptionActionId.BACK.getValue())){
            applicationPage.getToolbarPageConfigs().setHideNavigationIcon(false);
        } else {
            applicationPage.getToolbarPageConfigs().setHideNavigationIcon(true);
        }
        updateToolbarMenuForExistingFragment();
    }

    public void hideButtons() {
        buttonsView.hideButtons();
        applicationPage.getToolbarPageConfigs().setHideNavigationIcon(true);
        updateToolbarMenuForExistingFragment();
    }

    public void showErrorRetryAlert(EbkAlertButtonClickInterface retryClickInterface, EbkAlertButtonClickInterface cancelClickInterface){
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), cancelClickInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    public void showFullPageError(String error, StateClickListener clickListener) {
        // The header is hidden so the error state fills the page; hideFullPageError restores it.
        rootView.findViewById(R.id.header_ll).setVisibility(View.INVISIBLE);
        showErrorState(error, clickListener);
    }

    public void hideFullPageError() {
        rootView.findViewById(R.id.header_ll).setVisibility(View.VISIBLE);
        cleanStateView();
    }


    public void resumeProcess(Double processId) {
        this.processId = processId;
        resumeWithProcessId();
    }

    /**
     * An index of -1 means a server step, so BACK goes to the server. Indexes 0 and 1 leave the
     * wizard, so backing from the offer list skips consents. From before-start (index 2) it
     * returns to the offer list.
     */
    public void goBack(){
        int currentIndex = flowSteps.indexOf(currentStep);
        if (currentIndex == -1){
            productExecute(null, null, ProductSubscriptionActionId.BACK);
        } else if(currentIndex == 0 || currentIndex == 1){
            showDashboardOrLogoutDialog();
        } else {
            goToStep(flowSteps.get(currentIndex - 1));
        }
    }

    private void getConsents(){
        showLoading();
        // Consents are requested for the AccountOpening area; the response picks the starting
        // step.
        GetConsentsInput getConsentsInput = new GetConsentsInput(COMPONENT_TAG, null, null, AccountOpeningManagerFragment.AREA_TAG);
        consentsPresenter.getConsents(getConsentsInput);
    }

    private void setNavBarTitle() {
        // A title already set by the current page configuration is kept.
        if(applicationPage.getToolbarPageConfigs().getTitle()!= null || applicationPage.getToolbarPageConfigs().getCustomTitle()!=null){
            return;
        }
        applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.onBoarding_title));
    }

    /**
     * goToStep must run before setButtons so that fragments.get(0) is already the new child when
     * the button listener is attached.
     */
    private void setStepData(FlowStepInstance stepInstance){
        currentStep = stepMapper.mapFlowStep(stepInstance);
        goToStep(currentStep);
        setButtons(stepInstance.getActions());
        setResultBody(stepInstance.getBody());
        setResultDocuments(stepInstance.getDocuments());
    }

    private void setStepper(int progress, String description){
        // Progress 0 hides the stepper and its container; any other value shows them and selects
        // that position.
        if (progress == 0){
            widgetsViewPagerIndicatorView.setVisibility(View.GONE);
            widgetsView.setVisibility(View.GONE);
            widgetsViewPagerIndicatorView.setShouldShowFirst(false);
        } else {
            widgetsViewPagerIndicatorView.setVisibility(View.VISIBLE);
            widgetsView.setVisibility(View.VISIBLE);
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setSelectedPosition(progress, description);
        }
    }

    private void resumeWithProcessId(){
        // Kept in a field so onProductResumeFailed can retry with the same input.
        productGenericInput = new ProductGenericInput(COMPONENT_TAG, null, null, processId);
        productSubscriptionPresenter.productResume(productGenericInput);
    }

    private void showDashboardOrLogoutDialog(){
        // Does nothing when the host activity is not PrivateActivityWithNavigation.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            // It goes to the initial page of the current stack if that stack has pages, and
            // otherwise asks whether to log out.
            if (((PrivateActivityWithNavigation) getActivity()).getPrivateCoordinator().hasElementsInCurrentStackId()) {
                setPageData();
            } else {
                ((PrivateActivityWithNavigation) getActivity()).showLogoutDialog();
            }
        }
    }

    private void setPageData(){
        HashMap<String,Object> args = new HashMap<>();
        // Passed to the initial page through the page data arguments.
        args.put("isShowFeedback", true);
        PageData data = new PageData(null, null,null, null, args);
        ((PrivateActivityWithNavigation)getActivity()).getPrivateCoordinator().showInitialPageFromCurrentStackId(data);

    }

    // region overrides

    @Override
    public void onCountriesListSuccess(GetCountriesOutput getCountriesOutput) {
        // Every result is forwarded, but only the first one fills the cache kept in countriesList.
        this.getCountriesListResult.onInterfaceResultSuccess(getCountriesOutput);
        if (countriesList.isEmpty()) {
            countriesList.addAll(getCountriesOutput.getResult());
        }
    }

    @Override
    public void onCountriesListFailed(String message, ErrorObj error) {
        this.getCountriesListResult.onInterfaceResultFailed(message, error);
    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        //  Do nothing
    }

    @Override
    public void onInsertConsentsFailed(String error, ErrorObj errorObj) {
        //  Do Nothing
    }

    @Override
    public void onProductCreateSuccess(ProductCreateOutput productCreateOutput) {
        // Clears the network cache before the new flow state is applied.
        NetworkService.cleanCache();
        if (productCreateOutput.getFlowOverview().getCurrentStep() == null){
            // With no current step, status id 3 leads to one more create call with terms accepted;
            // any other status leaves the wizard.
            if (productCreateOutput.getFlowOverview().getStatus().getStatusId() == 3){
                showLoading();
                productCreate(true);
            } else {
                showDashboardOrLogoutDialog();
            }
        } else {
            setInstanceId(productCreateOutput.getFlowOverview().getInstanceId());
            setStepData(productCreateOutput.getFlowOverview().getCurrentStep());
            // Sets the stepper width here because the layout listener may have run while maxSteps
            // was still 0.
            this.maxSteps = productCreateOutput.getFlowOverview().getGroups().size();
            widgetsViewPagerIndicatorView.setTotalWidth(rootView.getWidth(), maxSteps);
        }
    }

    @Override
    public void onProductCreateFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessageNoTitle(error);
    }

    @Override
    public void onProductAbortSuccess(ProductAbortOutput productAbortOutput) {
        //  Do nothing
    }

    @Override
    public void onProductAbortFailed(String error, ErrorObj errorObj) {
        //  Do nothing
    }

    @Override
    public void onProductExecuteSuccess(ProductExecuteOutput productExecuteOutput) {
        if (productExecuteOutput.getFlowResult().getCurrentStep() == null){
            // A finished flow leaves the wizard, except while the save-for-later page is shown, so
            // that page stays on screen.
            if (!currentStep.equals(saveForLaterStep)){
                showDashboardOrLogoutDialog();
            }
        } else {
            setStepData(productExecuteOutput.getFlowResult().getCurrentStep());
        }
    }

    @Override
    public void onProductExecuteFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessageNoTitle(error);
    }

    @Override
    public void onProductResumeSuccess(ProductCreateOutput productCreateOutput) {
        if(productCreateOutput.getFlowOverview().getCurrentStep() == null){
            showDashboardOrLogoutDialog();
        } else {
            setInstanceId(productCreateOutput.getFlowOverview().getInstanceId());
            setStepData(productCreateOutput.getFlowOverview().getCurrentStep());
            // Unlike create, resume also restores offerId from the flow's product id, because the
            // offer list was never shown.
            setOfferId(productCreateOutput.getFlowOverview().getProductId());
            this.maxSteps = productCreateOutput.getFlowOverview().getGroups().size();
            widgetsViewPagerIndicatorView.setTotalWidth(rootView.getWidth(), maxSteps);
        }
    }

    @Override
    public void onProductResumeFailed(String error, ErrorObj errorObj) {
        // Retry resends the stored resume input; Back hides the loader and leaves the wizard.
        showErrorRetryAlert(()-> {
            showLoading();
            productSubscriptionPresenter.productResume(productGenericInput);
        }, () -> {
            hideLoading();
            showDashboardOrLogoutDialog();
        });
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput consentsListOutput) {
        hideLoading();
        // Consents are shown first only when the list is non-empty; otherwise the flow starts at
        // the offer list.
        if(consentsListOutput.getListConsents() != null && !consentsListOutput.getListConsents().isEmpty()) {
            this.consentsListOutput = consentsListOutput;
            startingStep = flowSteps.get(0);
        } else {
            startingStep = flowSteps.get(1);
        }
        goToStep(startingStep);
    }

    @Override
    public void onGetConsentsFailed(String error, ErrorObj errorObj) {
        showErrorRetryAlert(()-> getConsents(), ()-> {
            hideLoading();
            showDashboardOrLogoutDialog();
        });
    }

    @Nullable
    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // Returns null; child pages are chosen per step in goToStep.
        return null;
    }

    // endregion

    // region getters - setters

    public List<AccountOpeningStep> getFlowSteps() {
        return flowSteps;
    }

    public void setNativeSteps(List<AccountOpeningStep> nativeSteps) {
        // Replaces the list that next and goBack index into, so their index rules then apply to
        // the new list.
        this.flowSteps = nativeSteps;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public Boolean getPendingProcess() {
        return isPendingProcess;
    }

    public void setPendingProcess(Boolean pendingProcess) {
        isPendingProcess = pendingProcess;
    }

    public String getResultBody() {
        return resultBody;
    }

    public void setResultBody(String resultBody) {
        this.resultBody = resultBody;
    }

    public List<MetaDocument> getResultDocuments() {
        return resultDocuments;
    }

    public void setResultDocuments(List<MetaDocument> resultDocuments) {
        this.resultDocuments = resultDocuments;
    }

    public ConsentsListOutput getConsentsListOutput() {
        return consentsListOutput;
    }

    public String getSelectedProductName() {
        return selectedProductName;
    }

    public void setSelectedProductName(String selectedProductName) {
        this.selectedProductName = selectedProductName;
    }

    public boolean hasAcceptedTerms() {
        return hasAcceptedTerms;
    }

    public void setHasAcceptedTerms(boolean hasAcceptedTerms) {
        this.hasAcceptedTerms = hasAcceptedTerms;
    }

    // endregion

    public Integer getMaxSteps() {
        // The number of server flow groups, or 0 before any create or resume response.
        return maxSteps;
    }

    public List<ResponseCountriesList.CoreCountry> getCountriesList() {
        // Returns the live cached list, which onCountriesListSuccess fills only while it is empty.
        return countriesList;
    }
}
