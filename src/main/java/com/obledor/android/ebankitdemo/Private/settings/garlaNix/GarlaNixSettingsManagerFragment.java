/*
 * Drives the multi-page flow that activates, updates or deactivates the GarlaNix subscription, and
 * acts as the view for three presenters. getPages reads the current service status and picks the
 * sequence of child pages, or sends the user to a no-access page. Child pages call public methods
 * here that start presenter requests. Results come back through the view callbacks, which pass
 * them to the callback stored by the requesting method or show success and error banners. The
 * shared fields userStatus, canShareName and updatingField link each request to the message shown
 * when it completes.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.garlaNix.GarlaNixManageSubscriptionPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.input.garlaNix.GarlaNixManageSubscriptionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixSubscriptionData;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.generic.GenericResultOutput;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessFragment;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessPageArgs;
import com.obledor.android.ebankitdemo.Private.settings.TermsAndConditionsFragment;
import com.obledor.android.ebankitdemo.Private.settings.TermsAndConditionsPageArgs;
import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.GarlaNixTransferManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

@SuppressWarnings({"ALL", "unused"})
public class GarlaNixSettingsManagerFragment extends BaseWorkflowControllerFragment implements ContentView, ProductsView, GarlaNixManageSubscriptionView {

    public static String TAG = "BiometricSettingsDetailsFragment";
    public static String RESPONSE_ACCOUNTS = "responseAccounts";

    // The hash of the class object is the same for every instance in one process; it is sent as
    // the tag of every content, products and subscription request.
    private final int COMPONENT_TAG = GarlaNixSettingsManagerFragment.class.hashCode();
    private GarlaNixUpdateAndDeactivateFragment.UpdateShareNameFailedInterface updateShareNameFailedInterface;
    private UpdatingField updatingField;
    private GarlaNixManageSubscriptionPresenter.ServiceUserStatus userStatus;
    private boolean canShareName;
    // Records which content request was made last, so a failed load can offer a retry; NO_CONTENT
    // means no retryable request has been made.
    private UmbracoContent lastUmbracoContentCalled = UmbracoContent.NO_CONTENT;
    private ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    GarlaNixManageSubscriptionPresenter manageSubscriptionPresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    private ResponseManagerResult<String> getContentManagerResult;
    private ResponseManagerResult<ResponseCustomerProducts> getAccountsResult;

    // Rebuilds the page sequence from the current status on each call, and also refreshes
    // userStatus and canShareName, which later requests and messages depend on.
    @Override
    public List<Class<? extends BaseFragment>> getPages() {

        // When hosted inside the transfer flow, it takes the parent's application page, so toolbar
        // titles and page data go to that shared page.
        if (getParentFragment() instanceof GarlaNixTransferManagerFragment)
            this.applicationPage = ((GarlaNixTransferManagerFragment) getParentFragment()).getApplicationPage();

        userStatus = GarlaNixManageSubscriptionPresenter.getServiceCurrentStatus();
        canShareName = manageSubscriptionPresenter.authorizeSensibleData();

        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        // For the blocked statuses no page is added: the method navigates to the no-access page
        // and returns an empty list.
        switch (userStatus) {
            case NEEDS_ACTIVATION:
                pages.add(GarlaNixActivationStep1Fragment.class);
                pages.add(GarlaNixShareNameFragment.class);
                pages.add(GarlaNixSelectAccountFragment.class);
                break;
            case ALREADY_ACTIVATED:
                pages.add(GarlaNixUpdateAndDeactivateFragment.class);
                pages.add(GarlaNixSelectAccountFragment.class);
                break;
            case IS_ACTIVE_OTHER_PROFILE:
                pages.add(GarlaNixActiveOtherProfileFragment.class);
                pages.add(GarlaNixShareNameFragment.class);
                pages.add(GarlaNixSelectAccountFragment.class);
                break;
            case MODULE_DISABLED:
            case INSUFFICIENT_DATA:
                goToNoAccessPage(NoAccessFragment.AccessDeniedType.NO_AUTHORIZATION);
                break;
            case CANT_ACTIVATE_WITHOUT_NUMBER:
                goToNoAccessPage(NoAccessFragment.AccessDeniedType.SOCIAL_BANKING_CANT_ACTIVATE_WITHOUT_NUMBER);
                break;
            case CANT_ACTIVATE_IS_CORPORATE:
                goToNoAccessPage(NoAccessFragment.AccessDeniedType.IS_CORPORATE);
                break;
            case CANT_ACTIVATE_IS_ADHERENT:
                goToNoAccessPage(NoAccessFragment.AccessDeniedType.IS_ADHERENT);
                break;
        }

        return pages;
    }

    private void goToNoAccessPage(NoAccessFragment.AccessDeniedType noAccessType) {
        // Reuses the current toolbar title for the no-access page, so applicationPage must already
        // be set.
        NoAccessPageArgs args = new NoAccessPageArgs(applicationPage.getToolbarPageConfigs().getTitle(), noAccessType, null);
        goToPage(ApplicationPageTag.NO_ACCESS_PAGE_TAG, false, false, null, args, NoAccessPageArgs.class, null);
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // A response without a result shows a generic error, and no stored callback is notified.
        if (responseContent.getResult() == null) {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        } else if (UmbracoContent.getContentOf(responseContent.getResult().getContentId()).equals(UmbracoContent.ACTIVATE_TERMS))
            showTermsAndConditionsDialog(responseContent.getResult().getDescription(), responseContent.getResult().getLink());
        else {
            // Content other than the activation terms goes to whichever caller last set
            // getContentManagerResult; nothing here assigns it, so it may be null.
            if (getContentManagerResult != null) {
                getContentManagerResult.onInterfaceResultSuccess(responseContent.getResult().getDescription());
            }
        }
    }

    @Override
    public void onGetContentFailed(String s, ErrorObj errorObj) {
        // The retry alert appears only when lastUmbracoContentCalled is not NO_CONTENT; the stored
        // callback is notified either way.
        showAlertErrorLoadingUmbracoContent();

        if (getContentManagerResult != null) {
            getContentManagerResult.onInterfaceResultFailed(s, errorObj);
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        if (getAccountsResult != null) {
            getAccountsResult.onInterfaceResultSuccess(responseCustomerProducts);
        }
    }

    @Override
    public void onGetProductsFailed(String s, ErrorObj errorObj) {
        if (getAccountsResult != null) {
            getAccountsResult.onInterfaceResultFailed(s, errorObj);
        }
    }

    @Override
    public void onGarlaNixActivationSuccess(GenericResultOutput result) {
        // The status is copied first because refreshPages re-runs onCreate, which may call
        // getPages again and reassign userStatus; the message must match the status the request
        // was made under.
        GarlaNixManageSubscriptionPresenter.ServiceUserStatus lastUserStatusAttempt = userStatus;
        if (!isFirstPage())
            refreshPages();
        // Example: a request made under ALREADY_ACTIVATED counts as an update and shows the
        // field-specific message, while NEEDS_ACTIVATION shows the activation message and may
        // advance the parent transfer flow.
        if (isUpdatingSubscription(lastUserStatusAttempt))
            showUpdateSuccessMessage();
        else {
            showDialogTopSuccessMessage(getString(R.string.garlaNix_activateSuccessMessage));
            if (getParentFragment() instanceof GarlaNixTransferManagerFragment) {
                GarlaNixTransferManagerFragment garlaNixTransferManager = (GarlaNixTransferManagerFragment) getParentFragment();
                garlaNixTransferManager.nextPage();
            }
        }
    }

    @Override
    public void onGarlaNixActivationFailed(String errorMessage, ErrorObj errorObj) {
        // No refresh happens on failure, so the current userStatus still matches the request.
        if (isUpdatingSubscription())
            showUpdateErrorMessage();
        else
            showDialogTopErrorMessage(getString(R.string.garlaNix_activateErrorMessage));
    }

    @Override
    public void onGarlaNixDeactivationSuccess(GenericResultOutput result) {
        // Pages are rebuilt after deactivation so the sequence reflects the new status.
        refreshPages();
        showDialogTopSuccessMessage(getString(R.string.garlaNix_deactivateSuccessMessage));
    }

    @Override
    public void onGarlaNixDeactivationFailed(String errorMessage, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.garlaNix_deactivateErrorMessage));
    }

    private void showTermsAndConditionsDialog(String title, String content) {
        // The caller passes the content's description as the title argument and its link as the
        // content argument.
        TermsAndConditionsPageArgs termsAndConditionsPageArgs = new TermsAndConditionsPageArgs(getString(R.string.termsAndConditions_title), title, content, getTermsAndConditionsInterface());
        showDialogFragment(ApplicationPageTag.TERMS_AND_CONDITIONS_PAGE_TAG, termsAndConditionsPageArgs, TermsAndConditionsPageArgs.class);
    }

    private void getContent(UmbracoContentModule module, UmbracoContent tag) {
        // The content tag's value is passed twice, in two separate positions of the input.
        ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, module.value, tag.value, null, tag.value);
        contentPresenter.getContent(contentInput);
    }

    @Override
    public void showLoading() {
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    private TermsAndConditionsFragment.TermsAndConditionsInterface getTermsAndConditionsInterface() {
        return new TermsAndConditionsFragment.TermsAndConditionsInterface() {
            @Override
            public void onAccept() {
                // Accepting the terms advances to the next page of this flow.
                nextPage();
            }

            @Override
            public void onDecline() {
                closeBaseDialog();
            }
        };
    }

    public void showTermsAndConditions() {
        // Set before the request is sent, so a failed load can retry this same content.
        lastUmbracoContentCalled = UmbracoContent.ACTIVATE_TERMS;
        getContent(UmbracoContentModule.TERMS_AND_CONDITIONS, lastUmbracoContentCalled);
    }

    public boolean isCanShareName() {
        return canShareName;
    }

    public void setCanShareName(boolean canShareName) {
        // Any call, even one that keeps the same value, marks the share option as the field being
        // updated, so the next update result reports on the share name.
        this.updatingField = UpdatingField.SHARE_OPTION;
        this.canShareName = canShareName;
    }

    public void setUpdateShareNameFailedInterface(GarlaNixUpdateAndDeactivateFragment.UpdateShareNameFailedInterface updateShareNameFailedInterface) {
        this.updateShareNameFailedInterface = updateShareNameFailedInterface;
    }

    private void showAlertErrorLoadingUmbracoContent() {
        if (!lastUmbracoContentCalled.equals(UmbracoContent.NO_CONTENT)) {
            EbkAlertButtonClickInterface tryAgain = () -> {
                // Try again only re-requests the activation terms, since that is the one content
                // kind this class requests.
                if (lastUmbracoContentCalled == UmbracoContent.ACTIVATE_TERMS)
                    showTermsAndConditions();
            };
            EbkAlertButtonClickInterface goBack = this::closeBaseDialog;
            // The progress dialog is dismissed before the alert is shown, so the two do not stay
            // on screen together.
            hideLoading();
            showAlertWithTwoButtons(getResources().getString(R.string.general_alert),
                    getResources().getString(R.string.umbraco_errorLoadingContent),
                    new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgain),
                    new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), goBack),
                    EbkAlertView.AlertType.OTHER.id(), false);
        }
    }

    public void getAccounts(ResponseManagerResult<ResponseCustomerProducts> result) {
        // Each call replaces the stored callback, so only the latest caller receives the products
        // result, through onGetProductsSuccess or onGetProductsFailed.
        this.getAccountsResult = result;
        // Product type, product status and product category filters for the accounts request
        ArrayList<Integer> listProductIds = new ArrayList<>();
        listProductIds.add(18);
        ArrayList<Integer> statusIds = new ArrayList<>();
        statusIds.add(1);
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, listProductIds, statusIds, true, ContactTransactionIdConstants.GarlaNixManageSubscriptionContactID);
        productsPresenter.getProducts(productsInput);
    }

    public void subscribeGarlaNix(String account) {
        // Beyond the first page, a subscribe call is treated as an account change, which picks the
        // account messages on completion.
        if (!isFirstPage())
            updatingField = UpdatingField.ACCOUNT;
        // The share flag is whatever canShareName holds at this moment, as set by getPages or by
        // the share-name page.
        GarlaNixManageSubscriptionInput garlaNixManageSubscriptionInput = new GarlaNixManageSubscriptionInput(COMPONENT_TAG, null, null, account, isToSmash(), canShareName);
        manageSubscriptionPresenter.subscribe(garlaNixManageSubscriptionInput);
    }

    public void unsubscribeGarlaNix() {
        GarlaNixManageSubscriptionInput garlaNixManageSubscriptionInput = new GarlaNixManageSubscriptionInput(COMPONENT_TAG, null, null);
        manageSubscriptionPresenter.unsubscribe(garlaNixManageSubscriptionInput);
    }

    public void callDeclinePopup() {
        // The first button deactivates the subscription; the second button's handler is empty.
        EbkAlertButtonClickInterface negativeClick = this::unsubscribeGarlaNix;
        EbkAlertButtonClickInterface positiveClick = () -> { };

        EbkAlertView alertView = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
        alertView.mTitleInfo        = new EbkAlertTextObject(getResources().getString(R.string.general_deactivateThisFeature));
        alertView.mTitleInfo.setTextAppearanceStyle(R.style.BoldDarkGray14Text);
        alertView.mMessageInfo      = new EbkAlertTextObject(getResources().getString(R.string.garlaNix_deactivateMessage));
        alertView.mMessageInfo.setTextAppearanceStyle(R.style.NormalDarkGray14Text);
        alertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.general_deactivateConfirmation), negativeClick);
        alertView.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), positiveClick);
        alertView.mIsBlur = true;
        alertView.show(getChildFragmentManager(), EbkAlertView.TAG);
    }

    public String getReceiverAccount() {
        // Returns the account of the first subscription entry, or null when the session has no
        // data or its list is null or empty.
        GarlaNixSubscriptionData subscriptionData = SessionInformation.getSingleton().getGarlaNixData();
        if (subscriptionData != null
                && subscriptionData.getValues() != null
                && !subscriptionData.getValues().isEmpty())
            return subscriptionData.getValues().get(0).getAccount();

        return null;
    }

    public void callSelectAccountFragment(ResponseCustomerProducts result) {
        HashMap<String, Object> pageExtras = new HashMap<>();
        // The accounts response travels to the next page through the application page's data under
        // RESPONSE_ACCOUNTS, so it is stored before nextPage runs.
        pageExtras.put(RESPONSE_ACCOUNTS, result);
        applicationPage.setPageData(new PageData(pageExtras));
        nextPage();
    }

    public boolean isUpdatingSubscription() {
        return isUpdatingSubscription(userStatus);
    }

    private boolean isUpdatingSubscription(GarlaNixManageSubscriptionPresenter.ServiceUserStatus lastUserStatus) {
        // Anything other than a fresh activation counts as an update; for example
        // ALREADY_ACTIVATED gives true, and IS_ACTIVE_OTHER_PROFILE gives false.
        return lastUserStatus != GarlaNixManageSubscriptionPresenter.ServiceUserStatus.NEEDS_ACTIVATION &&
                lastUserStatus != GarlaNixManageSubscriptionPresenter.ServiceUserStatus.IS_ACTIVE_OTHER_PROFILE;
    }

    public boolean canShareName() {
        return this.canShareName;
    }

    private boolean isToSmash() {
        // True for every status except NEEDS_ACTIVATION; it is sent as a flag with each subscribe
        // request.
        return userStatus != GarlaNixManageSubscriptionPresenter.ServiceUserStatus.NEEDS_ACTIVATION;
    }

    private void showUpdateSuccessMessage() {
        String message = "";
        // updatingField must be set by setCanShareName or subscribeGarlaNix before this runs; if
        // it is null, the switch throws NullPointerException.
        switch (updatingField) {
            case ACCOUNT:
                message = getString(R.string.garlaNix_accountUpdatedSuccessMessage);
                break;
            case SHARE_OPTION:
                message = getString(R.string.garlaNix_shareNameUpdatedSuccessMessage);
                break;
        }

        // An empty message means no case matched, and then nothing is shown.
        if (!message.isEmpty())
            showDialogTopSuccessMessage(message);
    }

    private void showUpdateErrorMessage() {
        String message = "";
        switch (updatingField) {
            case ACCOUNT:
                message = getString(R.string.garlaNix_changeAccountErrorMessage);
                break;
            case SHARE_OPTION:
                message = getString(R.string.garlaNix_shareNameUpdatedErrorMessage);
                // Tells the registered listener, if there is one, that the share-name update
                // failed.
                if (updateShareNameFailedInterface != null)
                    updateShareNameFailedInterface.onGarlaNixUpdateFailed();
                break;
        }

        if (!message.isEmpty())
            showDialogTopErrorMessage(message);
    }

    private void refreshPages() {
        // Old child fragments are removed first, then onCreate runs again with the original
        // arguments to rebuild the pages.
        removeOldFragments();
        onCreate(getArguments());
    }

    enum UmbracoContent {
        ACTIVATE_TERMS("SOCIALTERMS"),
        NO_CONTENT("NO_CONTENT");

        private String value;

        UmbracoContent(String UmbracoContent) {
            this.value = UmbracoContent;
        }

        /**
         * Matches by the stored string; an unknown or null id falls back to NO_CONTENT.
         */
        static UmbracoContent getContentOf(String content) {
            for (UmbracoContent umbracoContent : UmbracoContent.values())
                if (umbracoContent.value.equals(content))
                    return umbracoContent;
            return NO_CONTENT;
        }
    }

    enum UmbracoContentModule {
        /**
         * The value strings are sent as the module part of a content request.
         */
        TERMS_AND_CONDITIONS("TERMSANDCONDITIONS"),
        SETTINGS("SETTINGS");

        private String value;

        UmbracoContentModule(String UmbracoContentModule) {
            this.value = UmbracoContentModule;
        }
    }

    enum UpdatingField {
        ACCOUNT,
        SHARE_OPTION
    }
}
