/*
 * Shows the pre-login screen for the OAuth flow inside a parent PreLoginManagerFragment, which it
 * uses for navigation, the loading spinner and login requests. Creating the view adds a banner
 * campaign, and once that finishes, with success or failure, it asks PreLoginWidgetsPresenter for
 * widgets and shows them in a swipeable pager. When a stored login exists, it shows the saved
 * user's photo and first name. It also sends a START login-workflow request, whose callback sets
 * up the biometric button. A recognised fingerprint sends an AUTHENTICATION request with a single
 * fingerprint credential through the same manager.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.utils.biometrics.BiometricManager;
import com.obledor.android.core.utils.biometrics.FingerprintRecognizedListener;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.widgets.PreLoginWidget;
import com.obledor.android.ebankitdemo.Public.preLogin.widgets.PreLoginWidgetsViewPagerAdapter;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningWrapContentViewPagerRTL;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;
import com.obledor.android.ebankitdemo.components.campaigns.modal.ModalCampaignManagerFragment;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.FormatterClass;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Use the {@link OAuthPreLoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OAuthPreLoginFragment extends BaseFragment implements PreLoginWidgetsView {

    public static final String TAG = "OAuthPreLoginFragment";

    /**
     * Hash of the Class object, passed as the component tag in every widgets and login-workflow
     * input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = OAuthPreLoginFragment.class.hashCode();

    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    private PreLoginManagerFragment managerFragment;

    private AccountOpeningWrapContentViewPagerRTL widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;
    private LinearLayout userProfileInfoLl;
    private EbkButton biometricLoginButton;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment OAuthPreLoginFragment.
     */
    public static OAuthPreLoginFragment newInstance() {
        return new OAuthPreLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be a child of PreLoginManagerFragment; navigation, loading and request
        // calls below all go through this reference.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_oauth_pre_login, container, false);

        widgetsRtlViewPager = view.findViewById(R.id.pagerView);
        widgetsViewPagerIndicatorView = view.findViewById(R.id.indicatorView);
        EbkButton loginButton = view.findViewById(R.id.login_button);
        TextView onBoardingTv = view.findViewById(R.id.on_boarding_tv);
        userProfileInfoLl = view.findViewById(R.id.userProfileInfoLl);
        biometricLoginButton = view.findViewById(R.id.login_biometric_button);

        loginButton.setText(CoreApplicationClass.getInstance().getContext().getResources().getText(R.string.login_login));
        // The button handlers only ask the parent manager to switch screens; this fragment does no
        // login itself.
        loginButton.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOGIN));

        onBoardingTv.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.ON_BOARDING));

        BannerCampaignFragment bannerCampaignFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRE_LOGIN);
        // Widgets are requested from both callbacks, so widget loading waits for the banner
        // request to end but never depends on its outcome.
        bannerCampaignFragment.setCampaignsListener(new BannerCampaignFragment.CampaignsListener() {
            @Override
            public void onGetCampaignsWithSuccess() {
                getWidgets();
            }

            @Override
            public void onGetCampaignsWithFailure() {
                getWidgets();
            }
        });
        // Uses replace rather than add, so recreating the view does not stack a second banner in
        // the same container.
        getChildFragmentManager().beginTransaction().replace(R.id.pre_login_campaigns_fl, bannerCampaignFragment).commit();

        //  checks if should show modal
        if (getActivity() != null && ((LoginActivity) getActivity()).getNumberTimePreLoginLoaded() <= 1) {
            getChildFragmentManager().beginTransaction().replace(R.id.pre_login_modal_campaigns_fl,
                    ModalCampaignManagerFragment.newInstance(CampaignPosition.PRE_LOGIN_POPUP)).commit();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty stored CustomLogin value means a previous user is remembered, which triggers
        // the START workflow request and the personalised header.
        if (!TextUtils.isEmpty(CustomLogin.getValue())) {
            // The START request carries no payload; its result is read later from the manager
            // inside checkAndSetBiometricLoginButtonStateAndText.
            managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null,
                            LoginWorkflowScreenType.START),
                    this::checkAndSetBiometricLoginButtonStateAndText);
            userProfileInfoLl.setVisibility(View.VISIBLE);
            Bitmap image = CustomLogin.getPicture();
            CircleImageView userPictureIv = userProfileInfoLl.findViewById(R.id.userPictureIv);
            TextView welcomeMessageTv = userProfileInfoLl.findViewById(R.id.welcomeMessageTv);
            if (image != null) {
                userPictureIv.setImageBitmap(image);
            } else {
                // Without a stored picture, the default user drawable is shown, but only while the
                // fragment is attached to a context.
                Context context = getContext();
                if (context != null) {
                    userPictureIv.setImageBitmap(BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_user_photo_list_60));
                }
            }
            // getUserFirstName can return null, in which case that null is what gets formatted
            // into the welcome string.
            welcomeMessageTv.setText(getResources().getString(R.string.login_welcome, getUserFirstName()));
            welcomeMessageTv.setGravity(Gravity.CENTER);
        } else {
            userProfileInfoLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager can ask to keep the current toolbar, for example when it has already styled
        // it, and then the toolbar setup is skipped.
        if (!managerFragment.isToMaintainToolbar()) {
            formatToolbarIcons();
        }
    }

    @Override
    public void formatToolbarIcons() {
        // Styling is done only inside LoginActivity. It clears the fullscreen and no-limits window
        // flags so the toolbar lays out normally again.
        if (getActivity() instanceof LoginActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((BaseActivity) getActivity()).startToolbarWithoutNavigation();
            ((BaseActivity) getActivity()).setToolbarBackgroundColor(R.color.transparent);
            ImageButton otherOptionsIb = getActivity().findViewById(R.id.toolbar_other_options_ib);
            // The click listener is set on every resume, which replaces any handler another screen
            // left on the shared toolbar button.
            otherOptionsIb.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.OPTIONS_LOGIN));
            hideTitleContainer();
            hideSettings();
            showOtherOptions();
        }
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> widgetsList) {
        handleWidgetsIfAny(widgetsList);
        hideLoadingView();
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj errors) {
        // The server message is ignored and a generic error text is shown instead.
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        hideLoadingView();
    }

    /**
     * This fragment does not show favourites or products, so these presenter callbacks are left
     * empty.
     */
    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> successfulFavouritesProducts) {
        //default behaviour
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favouriteList) {
        //default behaviour
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        //default behaviour
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
        //default behaviour
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {
        hideLoadingView();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> deniedPermissions) {
        hideLoadingView();
        // Only the first denied permission is passed on, so deniedPermissions must contain at
        // least one entry when this runs inside LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToEnablePermissionFragment(deniedPermissions.get(0));
        }
    }

    /**
     * Loading state is owned by the manager fragment, so this spinner is shared with the other
     * pre-login screens.
     */
    public void showLoadingView() {
        managerFragment.showLoadingView();
    }

    public void hideLoadingView() {
        managerFragment.hideLoadingView();
    }

    private void getWidgets() {
        // When product widgets are turned off in the configuration, no request is made. The
        // spinner is still hidden here because nothing else would clear it.
        if (ConfigData.isProductsWidgetsEnabled()) {
            showLoadingView();
            WidgetsInput input = new WidgetsInput(COMPONENT_TAG, null, null);
            preLoginWidgetsPresenter.getWidgets(input);
        } else {
            hideLoadingView();
        }
    }

    /**
     * Builds display widgets only from entries whose visibleInPreLogin is exactly true; a null
     * flag counts as hidden. Visible entries must have a non-null widget account. If none survive,
     * the pager gets no adapter and stays empty.
     */
    private void handleWidgetsIfAny(List<PreLoginWidgets> list) {

        List<PreLoginWidget> preLoginWidgetArrayList = new ArrayList<>();
        for (PreLoginWidgets w : list) {
            // The null check comes before unboxing, which stops a missing flag from throwing when
            // unboxed.
            if (w.getVisibleInPreLogin() != null && w.getVisibleInPreLogin()) {
                PreLoginWidget p = new PreLoginWidget(w.getName(), w.getWidgetAccount().getBalance(),
                        w.getWidgetAccount().getCurrency(), w.getType(), w.getWidgetAccount().getAccountNumber(), w.getWidgetAccount().getPercentage(),
                        w.getWidgetAccount().getValueForPercentage(), w.getWidgetAccount().getRemoved());
                preLoginWidgetArrayList.add(p);
            }
        }
        if (preLoginWidgetArrayList.size() > 0) {
            PreLoginWidgetsViewPagerAdapter preLoginWidgetsViewPagerAdapter = new PreLoginWidgetsViewPagerAdapter(getContext(), preLoginWidgetArrayList);
            widgetsRtlViewPager.setAdapter(preLoginWidgetsViewPagerAdapter);
            // The indicator is bound after the adapter is set, so it can read the page count from
            // the pager.
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);


            final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page positions match indexes in preLoginWidgetArrayList because the adapter
                    // was built from that same list. Each swipe then announces the new widget's
                    // text plus a swipe hint.
                    if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
                        String widgetText = getAccessibilityAnnouce(preLoginWidgetArrayList.get(position)) + getString(R.string.accessibilityGeneral_swipe);
                        widgetsRtlViewPager.announceForAccessibility(widgetText);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            widgetsRtlViewPager.addOnPageChangeListener(pageChangeListener);

            // The delegate is installed only if accessibility was on when the widgets loaded;
            // turning it on later does not add it.
            if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
                widgetsRtlViewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        super.sendAccessibilityEvent(host, eventType);

                        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                            // When the pager gains accessibility focus, the current widget's text
                            // is added only on devices whose manufacturer string equals "samsung";
                            // other devices hear only the swipe hint.
                            String widgetText = Build.MANUFACTURER.equals("samsung") ? getAccessibilityAnnouce(preLoginWidgetArrayList.get(widgetsRtlViewPager.getCurrentItem())) : "";
                            widgetText += getString(R.string.accessibilityGeneral_swipe);
                            widgetsRtlViewPager.announceForAccessibility(widgetText);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the widget name, a line break, then either a percentage or the balance followed by
     * the currency, ending with another line break. A null widget yields an empty string.
     */
    private String getAccessibilityAnnouce(PreLoginWidget currentPreLoginWidget) {
        if (currentPreLoginWidget == null)
            return "";

        String widgetText = currentPreLoginWidget.getName() + System.lineSeparator();
        if (currentPreLoginWidget.isPercentage()) {
            // The ratio is balance divided by valueForPercentage. For example, 50 / 200 = 0.25,
            // which becomes 25 and is formatted with 2 decimals.
            double totalPercentage = currentPreLoginWidget.getBalance() / currentPreLoginWidget.getValueForPercentage();
            String percentage;
            // Percentages above 100 are capped. For example, 300 / 200 gives 150, so "100" is
            // formatted instead.
            if ((totalPercentage * 100) > 100) {
                percentage = FormatterClass.formatNumberToDisplayXDecimals("100", 2);
            } else {
                percentage = FormatterClass.formatNumberToDisplayXDecimals(Double.toString(totalPercentage * 100), 2);
            }
            // The doubled %% prints a literal percent sign after the formatted number.
            widgetText += String.format("%s %%",
                    percentage);
        } else {
            widgetText += currentPreLoginWidget.getBalance().toString() + currentPreLoginWidget.getCurrency();
        }

        widgetText += System.lineSeparator();

        return widgetText;
    }

    /**
     * Returns the text before the first space of the stored username, for example "first middle
     * last" gives "first". A name with no space is returned whole, and a null username gives null.
     */
    private String getUserFirstName() {
        String fullName = CustomLogin.getUsername();
        String firstName;
        if (fullName != null) {
            int index = fullName.indexOf(" ");
            if (index != -1) {
                firstName = fullName.substring(0, index);
            } else {
                firstName = fullName;
            }
        } else {
            firstName = null;
        }
        return firstName;
    }

    /**
     * Runs as the callback of the START request and reads the manager's latest workflow output,
     * parsing its JSON body as LoginAuthenticationOutput. If that output is still null, nothing
     * changes, including the loading state.
     */
    private void checkAndSetBiometricLoginButtonStateAndText() {

        if (managerFragment.getLoginWorkflowOutput() != null) {
            hideLoadingView();
            LoginAuthenticationOutput output = new Gson().fromJson(managerFragment.getLoginWorkflowOutput().getBody(),
                    LoginAuthenticationOutput.class);
            if (output != null && output.getBiometricType() != null) {
                switch (output.getBiometricType()) {
                    // Only Fingerprint changes the label and handler. Any other non-null biometric
                    // type still makes the button visible, with its layout text and no click
                    // handler set here.
                    case Fingerprint:
                        biometricLoginButton.setText(getResources().getText(R.string.login_withFingerprint));
                        // The manager's flag makes the fingerprint prompt pop up automatically
                        // only once per manager instance; after that it opens only from the
                        // button.
                        if (!managerFragment.isHasShownBiometricScreen()) {
                            managerFragment.setHasShownBiometricScreen(true);
                            showFingerprintLoginDialog();
                        }
                        biometricLoginButton.setOnClickListener(v -> showFingerprintLoginDialog());
                        break;
                    default:
                        break;
                }
                biometricLoginButton.setVisibility(View.VISIBLE);
            } else {
                // With no biometric type, the button is hidden. If the app was opened from a
                // widget, the user is sent straight to the regular login screen.
                biometricLoginButton.setVisibility(View.GONE);
                if (SessionInformation.getSingleton().getOpenFromWidgets()) {
                    managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOGIN);
                }
            }
        }
    }

    private void showFingerprintLoginDialog() {
        // The callback bridges the biometric prompt to the login workflow. Success sends the
        // fingerprint credential, and failures only log or show alerts.
        FingerprintRecognizedListener fingerPrintcallback = new FingerprintRecognizedListener() {
            @Override
            public void onSuccess() {
                ArrayList<AuthCredential> list = new ArrayList<>();
                LoginWorkflowCredentialType loginWorkflowCredentialType = new LoginWorkflowCredentialType();
                // The credential carries no user data, only the FINGERPRINT type. The matching
                // credential-type list is set to that one type too.
                list.add(new AuthCredential(null, null, false, CredentialType.FINGERPRINT));
                loginWorkflowCredentialType.setCredentialTypes(Collections.singletonList(CredentialType.FINGERPRINT));
                OAuthPreLoginFragment.this.executeLogin(list, loginWorkflowCredentialType);
            }

            @Override
            public void onFailure() {
                Log.e(TAG, "Fingerprint authentication failed");
            }

            @Override
            public void onCancel(@NonNull AuthenticationFailureReason reason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                // A lockout hides the biometric button so the user must use another login, and
                // shows the fingerprint-inactivated alert.
                if (reason == AuthenticationFailureReason.LOCKED_OUT) {
                    biometricLoginButton.setVisibility(View.GONE);
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FINGERPRINT_INACTIVATED);
                } else if (errorCode == AuthenticationFailureReason.UNKNOWN.ordinal()) {
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
                }
                Log.e(TAG, "Fingerprint dialog canceled");
            }
        };
        // A new BiometricManager is built each time the dialog is requested, with this fragment
        // passed as the host for authentication.
        BiometricManager manager = new BiometricManager.Builder().build();
        manager.authenticate(this, fingerPrintcallback);
    }

    private void executeLogin(ArrayList<AuthCredential> list, LoginWorkflowCredentialType loginWorkflowCredentialType) {
        // The authentication input is serialised to JSON and sent as the payload of an
        // AUTHENTICATION-step workflow request tagged with COMPONENT_TAG.
        LoginAuthenticationInput loginAuthenticationInput = new LoginAuthenticationInput(null, list, loginWorkflowCredentialType, true, false);
        Gson gson = new Gson();
        LoginWorkflowInput input = new LoginWorkflowInput(COMPONENT_TAG, null, null, gson.toJson(loginAuthenticationInput),
                LoginWorkflowScreenType.AUTHENTICATION);
        // No callback is given here, unlike the START request, so the outcome is handled by the
        // manager fragment.
        managerFragment.executeRequest(input);
    }

}
