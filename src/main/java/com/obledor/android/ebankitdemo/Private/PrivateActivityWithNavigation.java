/*
 * Hosts the logged-in part of the app: a bottom navigation bar and a collapsing toolbar, with
 * pages shown in the nav_host_container by a PrivateCoordinator built in onCreate. onCreate reads
 * the starting page and deep-link data from the intent, finds the views and then builds the
 * coordinator, because the coordinator and ToolbarHelper take those values. A 600000 ms
 * (ten-minute) inactivity timer kept in the MobileSessionInformation singleton is restarted on
 * every user interaction. When it runs out, or a "showErrorMessageServiceNoSession" local
 * broadcast arrives, the session is marked timed out and doLogoutAndGoToLogin runs. onResume
 * consumes pending widget and push-notification requests stored in SessionInformation.
 */
package com.obledor.android.ebankitdemo.Private;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.TimeoutInterface;
import com.obledor.android.ebankitdemo.interfaces.ToolbarInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.navigation.helpers.ToolbarHelper;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.obledor.android.ebankitdemo.utils.DeepLinkObj;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import static com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag.*;

/**
 * LogoutView lets Moxy deliver LogoutPresenter results here, and TimeoutInterface gives the
 * inactivity timer a callback into onTimeOut.
 */
public class PrivateActivityWithNavigation extends BaseActivity implements LogoutView, TimeoutInterface {
    private static final String TAG = "PrivateActivity";

    /**
     * Created in startCoordinators and also stored as baseCoordinator, which onBackPressed uses;
     * it is null until onCreate has run.
     */
    private PrivateCoordinator privateCoordinator;

    private transient BottomNavigationView bottomNavigationView;

    private ToolbarHelper toolbarHelper;

    /**
     * The page to open first, taken from the intent extras; it stays null when neither extra is
     * present and is handed to PrivateCoordinator.
     */
    private ApplicationPageTag internalLinkPageTag;
    /**
     * Deep-link payload from the "deep_link_data_obj" extra; it is null when that extra is absent
     * and can be replaced through setDeepLinkObj.
     */
    private DeepLinkObj deepLinkObj;

    public static String tokenCalculate = "YOUR_CALCULATE_TOKEN";
    /**
     * Registered with LocalBroadcastManager in onCreate; it is unregistered both in
     * doLogoutAndGoToLogin and in onDestroy.
     */
    private transient BroadcastReceiver errorServiceNoSessionBroadcastReceiver;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance it added.
     */
    private transient AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener;

    /**
     * Filled in by Moxy through the generated PresentersBinder, which is why this field is not
     * private.
     */
    @InjectPresenter
    LogoutPresenter logoutPresenter;
    /**
     * Static, so one flag is shared by every instance of this activity: it is true from onResume
     * until onPause or onDestroy.
     */
    private static boolean activityIsInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_private_2_bottom_tab);

        bottomNavigationView = findViewById(R.id.bottom_nav);
        // A null tint list makes the bottom bar show its icons in their own colours instead of a
        // tint.
        bottomNavigationView.setItemIconTintList(null);

        // INTERNAL_LINK_TAG comes from the static import of ApplicationPageTag and wins over
        // "gotoAction" when both extras are present.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(INTERNAL_LINK_TAG) != null) {
            internalLinkPageTag = ApplicationPageTag.fromString(getIntent().getExtras().getString(INTERNAL_LINK_TAG));
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getString("gotoAction") != null) {
            // the page that a pre-login screen asked to go on to after the login (its goto action)
            internalLinkPageTag = ApplicationPageTag.fromString(getIntent().getExtras().getString("gotoAction"));
        }

        // getSerializableExtra returns null when the extra is missing, and casting null leaves
        // deepLinkObj null.
        deepLinkObj = (DeepLinkObj) getIntent().getSerializableExtra("deep_link_data_obj");

        // toolbar, appBarLayout and tabLayout are fields of BaseActivity; they must be found
        // before startCoordinators, which passes them to ToolbarHelper.
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        tabLayout = findViewById(R.id.toolbarTabs);

        setSupportActionBar(toolbar);

        startCoordinators();

        // With a larger-than-default font scale or screen density, the collapsing frame gets a top
        // margin of generalMargin and collapse mode 0, which is COLLAPSE_MODE_OFF.
        if (AccessibilityUtils.getFontScale(this) > AccessibilityUtils.FONT_SCALE_DEFAULT ||
                AccessibilityUtils.getDensity(this) > AccessibilityUtils.DENSITY_DEFAULT) {
            FrameLayout layout = findViewById(R.id.collapseFrameLayout);
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(layout.getLayoutParams());
            params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.generalMargin), 0, 0);
            params.setCollapseMode(0);
            layout.setLayoutParams(params);
        }

        // Applies the current touch-exploration state once now; the listener below handles later
        // changes.
        accessibilityControl(AccessibilityUtils.isAccessibilityTouchExplorationEnabled(getBaseContext()));

        touchExplorationStateChangeListener = new AccessibilityManager.TouchExplorationStateChangeListener() {
                    @Override
                    public void onTouchExplorationStateChanged(boolean b) {
                        accessibilityControl(b);
                    }
                };
        ((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE)).addTouchExplorationStateChangeListener(
                touchExplorationStateChangeListener);

        // On a fresh start the bottom-bar listeners are set here. On re-creation Android calls
        // onRestoreInstanceState, which sets them instead, so they are set once on either path.
        if (savedInstanceState == null) {
            setupBottomNavigationBar();
        }

        // Any local broadcast with the "showErrorMessageServiceNoSession" action marks the session
        // as timed out before logging out, just as onTimeOut does.
        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MobileSessionInformation.getSingleton().setSessionTimeout(true);
                doLogoutAndGoToLogin();
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(errorServiceNoSessionBroadcastReceiver,
                new IntentFilter("showErrorMessageServiceNoSession"));


        // 600000L ms is ten minutes. This activity is passed both as the owning screen and as the
        // TimeoutInterface, so that getActivity() comparisons in onResume and onDestroy can tell
        // whose timer it is.
        MobileSessionInformation.getSingleton().setCountDownTimer(600000L, this, this).start();

        // Shows the first page last, once the coordinator, toolbar helper and listeners all exist.
        privateCoordinator.showStartingFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityIsInProgress = true;
        // Back on top after a newer private screen closed: the inactivity timer is this screen's again.
        if (MobileSessionInformation.getSingleton().getCountDownTimer().getActivity() != this) {
            MobileSessionInformation.getSingleton().setCountDownTimer(600000L, this, this).start();
        }

        // Widget requests are acted on only while logged in. A pending favourite is used and then
        // cleared together with the open-from-widgets flag. Note that this flag is reset only in
        // the favourite branch.
        if (MobileApplicationClass.getIsLoggedIn() && SessionInformation.getSingleton().getOpenFromWidgets()) {
            if (SessionInformation.getSingleton().getFavouriteFromWidgets() != null) {
                FavouriteOperationsHelper.useFavourite(SessionInformation.getSingleton().getFavouriteFromWidgets());
                SessionInformation.getSingleton().setOpenFromWidgets(false);
                SessionInformation.getSingleton().setFavouriteFromWidgets(null);
            }
            // An empty string means no page is pending, so the getter must not return null. The
            // value is reset to empty after navigating, so the jump happens only once.
            if (!SessionInformation.getSingleton().getActivityToOpenFromWidget().equals("")) {
                goToFragment(ApplicationPageTag.fromString(SessionInformation.getSingleton().getActivityToOpenFromWidget()));
                SessionInformation.getSingleton().setActivityToOpenFromWidget("");
            }
        }

        // Opens the page from the push notification's internal link, then clears the flag and the
        // link so that a later resume does not open it again.
        if (MobileApplicationClass.getIsLoggedIn() && SessionInformation.getSingleton().getOpenFromPushNotifications()) {
            goToFragment(ApplicationPageTag.fromString(SessionInformation.getSingleton().getPushNotificationInternalLink()));
            SessionInformation.getSingleton().setOpenFromPushNotifications(false);
            SessionInformation.getSingleton().setPushNotificationInternalLink(null);
        }

        // A timed-out session with a logged-in user gets a full logout. A timed-out session with
        // no logged-in user only goes to login, and only when the process is in the foreground.
        if (SessionInformation.getSingleton().isUserLogged() && MobileSessionInformation.getSingleton().isSessionTimeout()) {
            doLogoutAndGoToLogin();
        } else {
            if (MobileSessionInformation.getSingleton().isSessionTimeout()) {
                // Refreshes the inherited isInBackground field from the process importance, since
                // onPause left it true.
                checkIfIsInBackground();
                if (!isInBackground) {
                    callLoginActivity();
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-attaches the bottom-bar listeners that onCreate skipped because saved state existed.
        setupBottomNavigationBar();
        if (!MobileSessionInformation.getSingleton().isSessionTimeout() && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            // Cancelling and then starting restarts the countdown from its full length. This is
            // skipped once the session has timed out or when no timer exists.
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
    }

    @Override
    public void onBackPressed() {
        // Give the current fragment the first chance to handle back
        BaseFragment navHostFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        if (navHostFragment != null) {
            // The fragment returns true when it has consumed the back press itself.
            if (navHostFragment.onBackPressed()) {
                return;
            }
        }

        // popFragment returns false when there is nothing left to pop. Back then asks to confirm a
        // logout instead of leaving the screen.
        if (!baseCoordinator.popFragment(null)) {
            showLogoutDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityIsInProgress = false;
        // The app is assumed to be in the background from pause onward; onResume's timeout branch
        // recomputes this through checkIfIsInBackground.
        isInBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityIsInProgress = false;

        // Only this screen's own timer is cancelled: a newer private screen may already run its own.
        if (MobileSessionInformation.getSingleton().getCountDownTimer() != null
                && MobileSessionInformation.getSingleton().getCountDownTimer().getActivity() == this) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
        }
        // Unregistering here matters even when doLogoutAndGoToLogin has not run, so the receiver
        // does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
        ((AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE)).removeTouchExplorationStateChangeListener(
                touchExplorationStateChangeListener);
        // Clears the coordinator's page list when the activity goes away.
        privateCoordinator.clearApplicationPageList();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event restarts the inactivity countdown, so the ten minutes count from
        // the last interaction. Nothing restarts after a timeout.
        if (!MobileSessionInformation.getSingleton().isSessionTimeout() && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the locale configuration from LocaleUtils, so resources
        // resolve in the app's chosen language.
        Configuration configuration = LocaleUtils.applyLocaleDefinitionsContext();
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the incoming uiMode and copies the rest from the base context's
        // configuration, so the locale set in attachBaseContext is not replaced by the override. A
        // null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public PrivateCoordinator getPrivateCoordinator() {
        return privateCoordinator;
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    public ToolbarHelper getToolbarHelper() {
        return toolbarHelper;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showLogoutDialog() {
        // Confirming runs the full logout; cancelling just closes the dialog.
        EbkAlertButtonClickInterface okClickListener = this::doLogoutAndGoToLogin;

        EbkAlertButtonClickInterface noClickListener = () -> {
            //Intentionally empty
        };

        showAlertWithTwoButtons(getResources().getString(R.string.main_menu_logout),
                getResources().getString(R.string.dialog_logout_confirm),
                new EbkAlertButtonObject(getResources().getString(R.string.general_yes),
                        okClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel),
                        noClickListener),
                EbkAlertView.AlertType.OTHER.id(),
                false);
    }

    /**
     * getMyMemoryState fills in this process's importance. Anything other than
     * IMPORTANCE_FOREGROUND, including IMPORTANCE_VISIBLE, counts as background.
     */
    private void checkIfIsInBackground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        isInBackground = (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    /**
     * Opens login only while in the foreground, but always sends the logout request and
     * unregisters the no-session receiver. In the background, the timed-out flag set by the
     * callers makes a later onResume redirect to login.
     */
    public void doLogoutAndGoToLogin() {
        checkIfIsInBackground();
        if (!isInBackground) {
            callLoginActivity();
        }
        logoutPresenter.doLogout(new LogoutInput(null));
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
    }

    public void navigateToRoot() {
        // Shows the first page of the tab stack that is currently selected.
        privateCoordinator.showInitialPageFromCurrentStackId();
    }

    public void setupCollapseToolbar(FragmentManager fm, BaseFragment frag) {
        toolbarHelper.setupCollapseToolbar(fm, frag);
    }

    public void setupCollapseTitles(SpannedString collapsedTitle, SpannedString expandedTitle) {
        toolbarHelper.setCollapseTitles(collapsedTitle, expandedTitle);
    }

    /**
     * Order matters: ToolbarHelper needs the views found in onCreate, PrivateCoordinator needs the
     * page manager, the bottom bar and internalLinkPageTag, and baseCoordinator must be set before
     * onBackPressed can run.
     */
    private void startCoordinators() {
        toolbarHelper = new ToolbarHelper(toolbar, appBarLayout, tabLayout, getWindow());
        applicationPageManager = new ApplicationPageManager(getListPageTags());
        privateCoordinator = new PrivateCoordinator(getSupportFragmentManager(),
                getToolbarInterfaceImplementation(),
                applicationPageManager,
                R.id.nav_host_container,
                R.id.nav_dashboard,
                bottomNavigationView,
                internalLinkPageTag);

        setDefaultNavigationClickListener();
        baseCoordinator = privateCoordinator;
    }

    private void setupBottomNavigationBar() {
        bottomNavigationView.setOnNavigationItemSelectedListener(getOnNavigationItemSelectedListener());
        bottomNavigationView.setOnNavigationItemReselectedListener(getOnNavigationItemReselectedListener());
    }

    private BottomNavigationView.OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
        // Returning the coordinator's result tells BottomNavigationView whether to show the tapped
        // item as selected.
        return menuItem -> privateCoordinator.selectTab(menuItem.getItemId());
    }

    private BottomNavigationView.OnNavigationItemReselectedListener getOnNavigationItemReselectedListener() {
        // Tapping the tab that is already selected is passed to reSelectTab with a null second
        // argument.
        return menuItem -> privateCoordinator.reSelectTab(menuItem.getItemId(), null);
    }

    /**
     * The coordinator calls this to switch between a back arrow and no navigation icon, and to
     * apply a page's toolbar settings.
     */
    private ToolbarInterface getToolbarInterfaceImplementation() {
        return new ToolbarInterface() {
            @Override
            public void onToolbarNavigationUpdate(boolean updateNavigationToBack) {
                if (updateNavigationToBack) {
                    toolbarHelper.setDisplayBackAsUpEnabled();
                } else {
                    toolbarHelper.clearNavigationIcon();
                }
            }

            @Override
            public void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarPageConfigs) {
                toolbarHelper.updateToolbarResources(toolbarPageConfigs);
            }
        };
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLogoutFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onLogoutSuccess(ResponseLogout logoutData) {

    }

    private void callLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task leaves LoginActivity as the only activity, so back cannot return to
        // any private screen; finish also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * With touch exploration on, scroll flags 0 keep the toolbar fixed. With it off, the toolbar
     * scrolls and collapses down to its minimum height. Setting the params again applies the
     * change.
     */
    private void accessibilityControl(boolean isEnabled) {
        CollapsingToolbarLayout collapseLayout = findViewById(R.id.collapseLayout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapseLayout.getLayoutParams();

        if (isEnabled) {
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }

        collapseLayout.setLayoutParams(params);
    }

    @Override
    public void onTimeOut(FragmentActivity activity) {
        // Setting the timed-out flag first means that when doLogoutAndGoToLogin skips login
        // because the app is in the background, onResume still redirects later.
        MobileSessionInformation.getSingleton().setSessionTimeout(true);
        doLogoutAndGoToLogin();
    }

    /**
     * Collects the string value of each page tag in a fixed order for ApplicationPageManager. A
     * new page tag has to be added here for the manager to receive it.
     */
    private List<String> getListPageTags() {
        List<String> tagList = new ArrayList<>();

        tagList.add(DASHBOARD_PAGE_TAG.value());
        tagList.add(MY_PRODUCTS_PAGE_TAG.value());
        tagList.add(SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG.value());
        tagList.add(MOVE_MONEY_PAGE_TAG.value());
        tagList.add(PERSONAL_ACTIVITY_PAGE_TAG.value());
        tagList.add(MORE_PAGE_TAG.value());
        tagList.add(MY_PROFILE_PAGE_TAG.value());

        tagList.add(GENERIC_DETAILS_PAGE_TAG.value());
        tagList.add(PENDING_PROCESSES_DETAILS_PAGE_TAG.value());
        tagList.add(PENDING_PROCESSES_PAGE_TAG.value());

        tagList.add(PRODUCT_CONTAINER_PAGE_TAG.value());
        tagList.add(PRODUCT_CHOOSER_PAGE_TAG.value());

        tagList.add(ASSOCIATE_ACCOUNTS_NEW_PAGE_TAG.value());

        tagList.add(ACCOUNT_OPENING_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_ADDRESS_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_BEFORE_START_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_CONSENTS_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_OFFER_LIST_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_PERSONAL_DOCUMENTS_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_PERSONAL_INFORMATION_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_PRODUCT_DETAIL_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_TERMS_CONDITIONS_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_CONCLUSION_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_CONCLUSION_DOCUMENTS_PAGE_TAG.value());
        tagList.add(ACCOUNT_OPENING_SAVE_FOR_LATE_PAGE_TAG.value());

        tagList.add(TRANSFERS_PAGE_TAG.value());
        tagList.add(PAY_PAGE_TAG.value());

        tagList.add(TRANSFERS_MY_ACCOUNT_PAGE_TAG.value());
        tagList.add(TRANSFERS_SAME_BANK_PAGE_TAG.value());
        tagList.add(TRANSFERS_OTHER_BANK_PAGE_TAG.value());
        tagList.add(TRANSFERS_REQUEST_QR_CODE_PAGE_TAG.value());
        tagList.add(TRANSFERS_QR_CODE_READER_PAGE_TAG.value());
        tagList.add(TRANSFERS_SOCIAL_BANKING_PAGE_TAG.value());
        tagList.add(ADD_SOCIAL_BANKING_CONTACT_TAG.value());
        tagList.add(PAYMENTS_UTILITY_PAYMENT_PAGE_TAG.value());
        tagList.add(PAYMENTS_MOBILE_TOP_UP_PAGE_TAG.value());
        tagList.add(PAYMENTS_CONFIGURABLE_PAGE_TAG.value());

        tagList.add(TERM_DEPOSITS_NEW_PAGE_TAG.value());
        tagList.add(CHEQUES_ISSUED_PAGE_TAG.value());
        tagList.add(CHEQUES_REQUEST_PAGE_TAG.value());
        tagList.add(LOANS_PAYMENT_PLAN_PAGE_TAG.value());
        tagList.add(EXCHANGE_RATES_PAGE_TAG.value());
        tagList.add(EXCHANGE_CURRENCY_CONVERTER_PAGE_TAG.value());

        tagList.add(CARDS_CANCEL_CARD_PAGE_TAG.value());
        tagList.add(CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG.value());
        tagList.add(CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG.value());
        tagList.add(CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG.value());

        tagList.add(LOANS_CALCULATION_PAGE_TAG.value());
        tagList.add(LOANS_CALCULATION_DETAILS_PAGE_TAG.value());
        tagList.add(LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG.value());
        tagList.add(LOANS_CALCULATION_QR_CODE_PAGE_TAG.value());

        tagList.add(OPERATION_HISTORY_PAGE_TAG.value());
        tagList.add(SCHEDULED_OPERATIONS_PAGE_TAG.value());
        tagList.add(SCHEDULED_OPERATIONS_FILTER_PAGE_TAG.value());

        tagList.add(PENDING_OPERATIONS_MY_APPROVALS_PAGE_TAG.value());
        tagList.add(PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG.value());
        tagList.add(PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG.value());
        tagList.add(PENDING_OPERATIONS_AUTHORIZATION_PAGE_TAG.value());
        tagList.add(PENDING_OPERATIONS_FILTER_PAGE_TAG.value());

        tagList.add(TRANSACTION_CART_PAGE_TAG.value());

        tagList.add(SECURE_MESSAGES_PAGE_TAG.value());
        tagList.add(SECURE_MESSAGES_NEW_MESSAGE_PAGE_TAG.value());
        tagList.add(SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG.value());
        tagList.add(SECURE_MESSAGES_REPLY_MESSAGE_PAGE_TAG.value());

        tagList.add(NOTIFICATIONS_PAGE_TAG.value());
        tagList.add(NOTIFICATIONS_BUSINESS_PAGE_TAG.value());
        tagList.add(NOTIFICATIONS_ACCOUNT_PAGE_TAG.value());
        tagList.add(NOTIFICATIONS_OTHERS_PAGE_TAG.value());
        tagList.add(NOTIFICATIONS_SECURITY_PAGE_TAG.value());
        tagList.add(NOTIFICATIONS_TRANSACTIONAL_PAGE_TAG.value());
        tagList.add(ZALBELIX_PAGE_TAG.value());

        tagList.add(CHANGE_PROFILE_PAGE_TAG.value());
        tagList.add(CHANGE_PROFILE_PICTURE_PAGE_TAG.value());
        tagList.add(CHANGE_JALROTRA_CODE_PAGE_TAG.value());
        tagList.add(CHANGE_PASSWORD_PAGE_TAG.value());
        tagList.add(CHANGE_SECURITY_QUESTIONS_PAGE_TAG.value());
        tagList.add(TERMS_AND_CONDITIONS_PAGE_TAG.value());

        tagList.add(MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG.value());
        tagList.add(MANAGE_DEVICES_PAGE_TAG.value());
        tagList.add(OTP_PAGE_TAG.value());

        tagList.add(WIDGETS_PRE_LOGIN_PAGE_TAG.value());
        tagList.add(WIDGETS_PRE_LOGIN_MANAGE_FAVOURITE_PAGE_TAG.value());
        tagList.add(WIDGETS_PRE_LOGIN_MANAGE_PRODUCT_PAGE_TAG.value());

        tagList.add(CUSTOMISE_FAVOURITES_PAGE_TAG.value());
        tagList.add(CUSTOMISE_FAVOURITES_DETAIL_PAGE_TAG.value());
        tagList.add(CUSTOMISE_FAVOURITES_EDIT_PAGE_TAG.value());
        tagList.add(CUSTOMISE_ACCOUNTS_PAGE_TAG.value());

        tagList.add(FINANCIAL_OVERVIEW_PAGE_TAG.value());
        tagList.add(TRANSACTION_FAVOURITES_PAGE_TAG.value());

        tagList.add(SHORTCUTS_PAGE_TAG.value());
        tagList.add(FLOATING_ACTION_SHORTCUTS_PAGE_TAG.value());

        tagList.add(GENERAL_SETTINGS_PAGE_TAG.value());

        tagList.add(PERSONAL_DATA_CONSENTS_PAGE_TAG.value());
        tagList.add(PERSONAL_DATA_EXPORT_PAGE_TAG.value());
        tagList.add(PERSONAL_DATA_DELETE_PAGE_TAG.value());

        tagList.add(STORE_AND_FORWARD_PAGE_TAG.value());

        tagList.add(WATCH_SETTINGS_PAGE_TAG.value());

        tagList.add(COMPONENTS_EXAMPLE_PAGE_TAG.value());

        tagList.add(LOYALTY_CARDS_PAGE_TAG.value());

        tagList.add(SECURITY_PAGE_TAG.value());

        tagList.add(SOCIAL_BANKING_SETTINGS_TAG.value());

        tagList.add(ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG.value());

        tagList.add(KYC_OWNER_PAGE_TAG.value());
        tagList.add(KYC_NOT_OWNER_PAGE_TAG.value());
        tagList.add(KYC_REMIND_ME_LATER_PAGE_TAG.value());
        tagList.add(KYC_MANAGER_PAGE_TAG.value());

        tagList.add(TRANSACTION_OTP_CHANNEL_CHOOSER_PAGE_TAG.value());

        tagList.add(RELEASE_NOTES_PAGE_TAG.value());

        return tagList;
    }

    /**
     * Lets pages read the deep-link payload taken from the launching intent.
     */
    public DeepLinkObj getDeepLinkObj() {
        return deepLinkObj;
    }

    /**
     * Replaces the stored deep-link payload, for example with null once it has been handled.
     */
    public void setDeepLinkObj(DeepLinkObj deepLinkObj) {
        this.deepLinkObj = deepLinkObj;
    }

    /**
     * Reads the static flag, so it shows whether any instance of this activity is between onResume
     * and onPause.
     */
    public boolean isInProgress() {
        return activityIsInProgress;
    }
}
