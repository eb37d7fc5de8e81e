/*
 * Dashboard screen: when its view is created it asks presenters for the dashboard state, the
 * unread message count, the customer picture and, if the session enables the cart, the cart count.
 * The presenter callbacks then fill in the widgets, the toolbar icon and the counters held in the
 * SessionInformation singleton. onDashboardSetupSuccess picks the widget list from two flags. The
 * image callbacks round the picture and save it to the session and CustomLogin. A local broadcast
 * receiver passes voice navigation results to VoiceNavigationHelper while the fragment is resumed.
 * A cancel reported through onCancel, or passed in page data, shows a success banner on the next
 * resume.
 */
package com.obledor.android.ebankitdemo.Private.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.SpannedString;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.presenters.cart.CartTransactionsPresenter;
import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.dashboard.DashboardSetupPresenter;
import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;
import com.obledor.android.core.features.views.cart.CartTransactionsView;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.features.views.dashboard.DashboardSetupView;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidgetAdapter;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.campaigns.CampaignBottomBannerDashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.campaigns.CampaignTopBannerDashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.favourites.FavouritesDashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.firstAccess.DashboardFirstAccessWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.latestTransactions.LatestTransactionsDashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses.PendingProcessesWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList.AccountListActionsDashboardWidget;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList.HorizontalProductSliderFragment;
import com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.modal.ModalCampaignManagerFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.VoiceNavigationHelper;
import com.github.ajalt.reprint.core.Reprint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DashboardFragment extends BaseFragment implements MessagesCounterView, DashboardSetupView, CustomerImageView, CartTransactionsView, CancelOperationInterface {

    static final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * Action of the local broadcast carrying a VoiceNavigationResult in the extra
     * "voiceResultObject".
     */
    public static final String VOICE_RESULT_INTENT_FILTER = "voiceResultIntentFilter";
    /**
     * Key into the page's other data; only a Boolean TRUE value there triggers the cancel banner
     * in onResume.
     */
    public static final String IS_SHOW_FEEDBACK = "isShowFeedback";

    private SuperRelativeLayout rootView;
    private DashboardWidgetAdapter widgetsAdapter;
    private VoiceNavigationResult voiceNavigationResult;
    private List<Integer> productIdsToAvoid = new ArrayList<>(Collections.singletonList(SessionInformation.getSingleton().getProductSubscriptionOnBoardingId()));
    /**
     * Gates checkToolbarUpdate: counter results that arrive before a successful image callback do
     * not refresh the toolbar menu. The image callback refreshes it itself and then sets this
     * flag.
     */
    private boolean customerImageUpdated = false;
    private Context context;
    private BroadcastReceiver getVoiceResultBroadcastReceiver;
    /**
     * Set from page data or by onCancel; onResume consumes it once and clearFeedback resets it.
     */
    private boolean isCancelled;

    /**
     * Class does not override hashCode, so this is an identity hash: the same for every instance
     * within one process. It is sent as the component tag in every input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = DashboardFragment.class.hashCode();

    /**
     * Assigned by DashboardFragment$$PresentersBinder, which is why these fields are
     * package-private rather than private.
     */
    @InjectPresenter
    MessagesCounterPresenter messagesCounterPresenter;

    @InjectPresenter
    DashboardSetupPresenter dashboardPresenter;

    @InjectPresenter
    CustomerImagePresenter customerImagePresenter;

    @InjectPresenter
    CartTransactionsPresenter cartTransactionsPresenter;

    public DashboardFragment() {
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Application context, kept for resources and default bitmaps; onResume and the image
        // callback read it, so it must be set here first.
        context = MobileApplicationClass.getInstance().getContext();

        PageData pageData = applicationPage.getPageData();
        // Boolean.TRUE.equals rejects null and non-Boolean values, so the cast below can only
        // yield true. This path sets the flag but never clears it.
        if (pageData != null && Boolean.TRUE.equals(pageData.getOtherData().get(IS_SHOW_FEEDBACK))) {
            isCancelled = (boolean) pageData.getOtherData().get(IS_SHOW_FEEDBACK);
        }

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard, container, false);

        // A fresh adapter for each view; it stays empty until onDashboardSetupSuccess hands it
        // widgets.
        widgetsAdapter = new DashboardWidgetAdapter();

        // Starts the requests whose results arrive through the view callbacks below. The same
        // BaseInput, carrying COMPONENT_TAG, is shared by the counter, image and cart requests.
        getDashboardState();
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        messagesCounterPresenter.getMessagesNewCount(baseInput);
        customerImagePresenter.getCustomerImage(baseInput);
        // When the cart is disabled, no cart request is made and the session's cart counter is
        // left unchanged.
        if (SessionInformation.getSingleton().isShouldDisplayCart()) {
            cartTransactionsPresenter.getCartCounter(baseInput);
        }

        // Cleared for each new view so counter callbacks do not refresh the toolbar until this
        // view's image result arrives.
        customerImageUpdated = false;

        getVoiceResultBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                voiceNavigationResult = (VoiceNavigationResult) intent.getSerializableExtra("voiceResultObject");
                // A broadcast without the extra yields null and is ignored.
                if(voiceNavigationResult != null){
                    VoiceNavigationHelper.voiceResult(voiceNavigationResult, getActivity());
                }
            }
        };
        // Registered on every onCreateView, unregistered in onPause and registered again in
        // onResume.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((getVoiceResultBroadcastReceiver),
                new IntentFilter(VOICE_RESULT_INTENT_FILTER)
        );

        // Runs after the receiver is registered, so a popup can already navigate by voice.
        setupPopUpToShow();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // LocalBroadcastManager keeps one record per registration. Without the unregister, the
        // first resume after onCreateView would register the receiver twice and deliver each
        // result twice.
        if (getActivity() != null && getVoiceResultBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(getVoiceResultBroadcastReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(getVoiceResultBroadcastReceiver,
                    new IntentFilter(VOICE_RESULT_INTENT_FILTER));
        }
        
        // Shows the banner once; clearFeedback resets both the flag and the page data so the next
        // resume does not repeat it.
        if (isCancelled) {
            showDialogTopSuccessMessageNoTitle(getString(R.string.accOpening_pendingProcessesCancelSuccessMessage));
            clearFeedback();
        }

        Bitmap picture;
        // Uses the session picture scaled to a dashboardToolbarIconSize square, or the default
        // user drawable when the session has none, for example after an empty image response.
        if (SessionInformation.getSingleton().getProfilePicture() != null) {
            picture = Bitmap.createScaledBitmap(SessionInformation.getSingleton().getProfilePicture(),
                    context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                    context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize), true);
        } else {
            picture = BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_user_photo_list_36);
        }

        applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(picture);

        String customerName = SessionInformation.getSingleton().getCustomerName();

        // The greeting is formatted with the customer name; the same text serves as both the
        // expanded and the collapsed title.
        String toolbarTitle = getResources().getString(R.string.dashboard_hi, customerName);
        applicationPage.getToolbarPageConfigs().setCustomTitle(toolbarTitle);
        applicationPage.getToolbarPageConfigs().setToolbarTitleType(ToolbarPageConfigs.ToolbarTitleType.Title);
        setupCollapseTitles(SpannedString.valueOf(toolbarTitle), SpannedString.valueOf(toolbarTitle));

        // Points the navigation icon at the profile page; onPause restores the default listener so
        // other pages do not keep this one.
        setCustomNavigationIconClickListener(new SafeClickListener(v -> goToPage(ApplicationPageTag.MY_PROFILE_PAGE_TAG, null, null)));
    }

    /**
     * Clears every entry of the page's other data, not only IS_SHOW_FEEDBACK.
     */
    private void clearFeedback() {
        isCancelled = false;
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            pageData.getOtherData().clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            View decor = getActivity().getWindow().getDecorView();
            // Clears only the light-status-bar bit and keeps the other flags. onDestroyView sets
            // the flags back to just that bit and restores the app background status bar colour.
            int flags = decor.getSystemUiVisibility();
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        setDefaultNavigationClickListener();

        if(getActivity() != null) {
            // Paired with the registration in onResume; the receiver is active only while the
            // fragment is resumed.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(getVoiceResultBroadcastReceiver);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Refreshes the toolbar before the superclass restores view state; it does nothing until
        // the image flag is set.
        checkToolbarUpdate();
        super.onViewStateRestored(savedInstanceState);
    }

    private void setupWidgets(List<DashboardWidget> widgets) {
        // The adapter receives the list first, then inflates it into widgets_container using the
        // child fragment manager.
        widgetsAdapter.setWidgets(widgets);
        widgetsAdapter.setupWidgets(getContext(), getChildFragmentManager(), rootView.findViewById(R.id.widgets_container));
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 response) {
        // A non-empty base64 result takes the decode path. A null response or an empty result
        // falls back to the default picture. If the bitmap cannot be decoded or the customer name
        // is null, nothing is stored, but the toolbar is still refreshed below.
        if (response != null && response.getBase64Result() != null && !response.getBase64Result().isEmpty()) {
            byte[] decodedString = Base64.decode(response.getBase64Result(), Base64.DEFAULT);
            if (decodedString != null) {
                Bitmap picture = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (picture != null && SessionInformation.getSingleton() != null
                        && SessionInformation.getSingleton().getCustomerName() != null) {
                    // The session and CustomLogin keep the full-size rounded bitmap; only the
                    // toolbar copy is scaled down.
                    picture = getRoundedCroppedBitmap(picture);

                    SessionInformation.getSingleton().setProfilePicture(picture);

                    applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(Bitmap.createScaledBitmap(picture,
                            context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize),
                            context.getResources().getDimensionPixelSize(R.dimen.dashboardToolbarIconSize), true));

                    CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(),
                            SessionInformation.getSingleton().getCustomerName(),
                            picture, null);
                    CustomLogin.setPicture(picture);
                }
            }
        } else {
            // Without an image, the default drawable goes to CustomLogin and the toolbar. The
            // session picture is cleared so onResume also falls back to the default.
            CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(),
                    SessionInformation.getSingleton().getCustomerName(),
                    BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_36), null);
            CustomLogin.setPicture(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_36));
            applicationPage.getToolbarPageConfigs().setCustomNavigationIcon(BitmapUtils.getBitmapFromDrawable(context, R.drawable.ic_user_photo_list_36));

            SessionInformation.getSingleton().setProfilePicture(null);
        }
        // Refreshes the toolbar now and opens the gate so later counter results refresh it too.
        updateToolbarMenuForExistingFragment();
        customerImageUpdated = true;

    }

    /**
     * On failure only CustomLogin gets the default picture, with an empty string for a missing
     * name. The toolbar icon and customerImageUpdated stay as they were, so counter results will
     * not refresh the toolbar.
     */
    @Override
    public void onCustomerImageFailed(String errorMessage, ErrorObj error) {
        //Display default image
        CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(),
                SessionInformation.getSingleton().getCustomerName() != null
                        ? SessionInformation.getSingleton().getCustomerName()
                        : "",
                BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_36), null);
        CustomLogin.setPicture(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_36));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also unregisters here; LocalBroadcastManager ignores a receiver that is not currently
        // registered, as after onPause.
        if(getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(getVoiceResultBroadcastReceiver);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown over the root layout, so rootView must already be inflated when a
        // presenter calls this.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetMessagesCounterSuccess(ResponseMessageNewCount responseMessage) {
        // The count is kept in the session; the toolbar refresh only happens once the image has
        // been handled.
        SessionInformation.getSingleton().setMessagesCounter(responseMessage.getResult().getCount());
        checkToolbarUpdate();
    }

    @Override
    public void onGetMessagesCounterFailed(String errorMessage, ErrorObj error) {
        // A failed request resets the stored count to 0 rather than keeping a stale value.
        SessionInformation.getSingleton().setMessagesCounter(0);
        checkToolbarUpdate();
    }

    @Override
    public void onGetCartCounterSuccess(ResponseCartCounter responseCartCounter) {
        // The cart count is stored in the same way as the message count, and reset to 0 on
        // failure.
        SessionInformation.getSingleton().setCartCounter(responseCartCounter.getResult().getCount());
        checkToolbarUpdate();
    }

    /**
     * Only the cart counter is requested by this fragment, so these CartTransactionsView callbacks
     * are left empty.
     */
    @Override
    public void onDeleteCartTransactionSuccess(ResponseCartProcess responseCartProcess) {

    }

    @Override
    public void onDeleteCartTransactionFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetCartCounterFailed(String errorMessage, ErrorObj error) {
        SessionInformation.getSingleton().setCartCounter(0);
        checkToolbarUpdate();
    }

    @Override
    public void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput responseCartTransactionDetails) {

    }

    @Override
    public void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetCartTransactionsSuccess(ResponseCartTransactions response) {
    }

    @Override
    public void onGetCartTransactionsFailed(String errorMessage, ErrorObj error) {
    }

    /**
     * "Yes" opens biometric management, and "No" clears the first-login flag. The alert uses type
     * OTHER, and the final true is passed through unchanged.
     */
    public void showFingerprintSuggestionAlert() {
        EbkAlertButtonClickInterface fingerprintYesClick = () ->
                goToPage(ApplicationPageTag.MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG);
        EbkAlertButtonClickInterface fingerprintNoClick = () ->
                SessionInformation.getSingleton().setFirstLogin(false);
        showAlertWithTwoButtons(getResources().getString(R.string.dashboard_fingerprintSuggestionTitle),
                getResources().getString(R.string.dashboard_fingerprintSuggestionDescription),
                new EbkAlertButtonObject(getResources().getString(R.string.general_yes), fingerprintYesClick),
                new EbkAlertButtonObject(getResources().getString(R.string.general_no), fingerprintNoClick),
                EbkAlertView.AlertType.OTHER.id(),
                true);
    }

    /**
     * Four flag combinations choose the widgets. With no products and no onboarding, only the
     * first-access widget is shown; with onboarding only, only the pending list. With products
     * only, five widgets; with both, six, with pending processes third.
     * productPendingProcessesList is read only when hasOnboardingProcesses is true.
     */
    @Override
    public void onDashboardSetupSuccess(boolean hasProducts, boolean hasOnboardingProcesses, ProductPendingProcessesListOutput productPendingProcessesList) {
        cleanStateView();

        // The slider is built in every case, and its load callback tints the toolbar. It is shown
        // as a widget only when there are products, but it is always handed to the collapsing
        // toolbar.
        HorizontalProductSliderFragment productsListFragment = HorizontalProductSliderFragment.newInstance();
        productsListFragment.setPageArgs(new HorizontalProductSliderFragment.HorizontalProductSliderArgsObject(RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, hasProducts));
        productsListFragment.setOnProductLoadListener(color -> applicationPage.getToolbarPageConfigs().setBackgroundColor(color));
        hideLoading();

        List<DashboardWidget> widgetList = new ArrayList<>();
        if (!hasProducts && !hasOnboardingProcesses) widgetList.add(new DashboardFirstAccessWidget());
        if (!hasProducts && hasOnboardingProcesses) widgetList.add(new PendingProcessesWidget(productPendingProcessesList.getProductPendingProcessList(), this));
        if (hasProducts && !hasOnboardingProcesses) {
            widgetList.add(new AccountListActionsDashboardWidget(productsListFragment));
            widgetList.add(new CampaignTopBannerDashboardWidget());
            widgetList.add(new LatestTransactionsDashboardWidget());
            widgetList.add(new FavouritesDashboardWidget());
            widgetList.add(new CampaignBottomBannerDashboardWidget());
        }
        if (hasProducts && hasOnboardingProcesses) {
            widgetList.add(new AccountListActionsDashboardWidget(productsListFragment));
            widgetList.add(new CampaignTopBannerDashboardWidget());
            widgetList.add(new PendingProcessesWidget(productPendingProcessesList.getProductPendingProcessList(), this));
            widgetList.add(new LatestTransactionsDashboardWidget());
            widgetList.add(new FavouritesDashboardWidget());
            widgetList.add(new CampaignBottomBannerDashboardWidget());
        }

        if (getActivity() != null) {
            // The collapsing toolbar is set up with the activity's fragment manager, while widgets
            // use the child fragment manager.
            setupCollapseToolbar(getActivity().getSupportFragmentManager(), productsListFragment);
        }

        setupWidgets(widgetList);
    }

    @Override
    public void onDashboardSetupFailed() {
        hideLoading();

        //Show error state
        showErrorState(R.string.error_generic_server_error_message, this::getDashboardState);
    }

    private void getDashboardState() {
        // Requests the state with an empty list, null for the optional fields and this fragment's
        // COMPONENT_TAG.
        ProductPendingProcessesInput onboardingOptionsOrListInput = new ProductPendingProcessesInput(new ArrayList<>(), null, null, null, null, COMPONENT_TAG, null, null);
        dashboardPresenter.getDashboardState(onboardingOptionsOrListInput);
    }

    /**
     * Draws an opaque round rect with radii of half the width and height, which is an ellipse, or
     * a circle for a square image. SRC_ATOP then paints the source only where that shape is
     * opaque. For a 200x100 image the radii are 100 and 50; odd sizes round down through integer
     * division.
     */
    private Bitmap getRoundedCroppedBitmap(Bitmap bitmap) {
        int widthLight = bitmap.getWidth();
        int heightLight = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paintColor = new Paint();
        paintColor.setFlags(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF(new Rect(0, 0, widthLight, heightLight));

        canvas.drawRoundRect(rectF, widthLight / 2, heightLight / 2, paintColor);

        Paint paintImage = new Paint();
        paintImage.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paintImage);

        return output;
    }

    /**
     * Refreshes the toolbar menu only after a successful image result, so counter results cannot
     * trigger it earlier.
     */
    private void checkToolbarUpdate() {
        if (customerImageUpdated) {
            updateToolbarMenuForExistingFragment();
        }
    }

    /**
     * At most one popup per session. On first login with a fingerprint registered, the fingerprint
     * suggestion is shown; otherwise the engagement hub starts. firstLogin is cleared afterwards
     * in every case, so the suggestion is considered only on the first dashboard of the first
     * login.
     */
    private void setupPopUpToShow() {
        if (!SessionInformation.getSingleton().isDashboardSinglePopUpCalled()) {
            if (SessionInformation.getSingleton().isFirstLogin()
                    && Reprint.hasFingerprintRegistered()) {
                showFingerprintSuggestionAlert();
                SessionInformation.getSingleton().setDashboardSinglePopUpCalled(true);
            } else {
                setupUserEngagementHub();
            }
        }
        SessionInformation.getSingleton().setFirstLogin(false);
    }

    private void setupUserEngagementHub() {
        // Starts the engagement hub for the dashboard. If it finds no surveys, the listener places
        // the dashboard popup campaign in its own frame.
        UserEngagementHubManager.init(BasedOnEnum.DASHBOARD)
                .setNoSurveysListener(() -> {
                    //show campaigns dashboard popup if any
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.dashboard_modal_campaigns_fl, ModalCampaignManagerFragment.newInstance(CampaignPosition.DASHBOARD_POPUP))
                            .commit();
                    SessionInformation.getSingleton().setDashboardSinglePopUpCalled(true);
                })
                .startOnFrameLayout(getChildFragmentManager(), R.id.userEngagementHubFl);
        // Set right after starting the hub, whether or not the no-surveys listener fires, so later
        // dashboard views do not try again.
        SessionInformation.getSingleton().setDashboardSinglePopUpCalled(true);
    }

    @Override
    public void onCancel() {
        // Called by the pending processes widget, which receives this fragment; the banner appears
        // on the next onResume.
        isCancelled = true;
    }
}
