/*
 * Runs the pre-login screen inside a parent PreLoginManagerFragment, which handles navigation and
 * the loading indicator. Building the view wires the login and onboarding buttons to that parent
 * and adds a banner campaign fragment. When the banner's campaign request ends, whether it
 * succeeds or fails, widget loading starts. The presenter then calls back, and the widgets marked
 * visible are shown in a pager with an indicator and spoken summaries for accessibility. A popup
 * campaign is added only on the first pre-login load, and the toolbar is restyled on resume for
 * LoginActivity.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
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
import com.obledor.android.ebankitdemo.utils.FormatterClass;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PreLoginFragment extends BaseFragment implements PreLoginWidgetsView {

    public static final String TAG = "PreLoginFragment";
    /**
     * The hash of the class object is passed as the first argument of each WidgetsInput this
     * fragment builds.
     */
    private final static Integer COMPONENT_TAG = PreLoginFragment.class.hashCode();

    public static PreLoginFragment newInstance() {
        return new PreLoginFragment();
    }

    private AccountOpeningWrapContentViewPagerRTL widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;
    private View widgetsContainerSv;

    /**
     * Moxy fills this field through PreLoginFragment$$PresentersBinder, so it must stay
     * non-private.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    private PreLoginManagerFragment managerFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a PreLoginManagerFragment, or this cast throws. It is read here,
        // before any view exists, because clicks, resume and the loading methods all go through
        // it.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pre_login, container, false);
        widgetsRtlViewPager = view.findViewById(R.id.pagerView);
        widgetsViewPagerIndicatorView = view.findViewById(R.id.indicatorView);
        widgetsContainerSv = view.findViewById(R.id.widgets_container_sv);
        EbkButton loginButton = view.findViewById(R.id.login_button);
        TextView onBoardingTv = view.findViewById(R.id.on_boarding_tv);
        loginButton.setText(CoreApplicationClass.getInstance().getContext().getResources().getText(R.string.login_login));
        loginButton.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOGIN));
        onBoardingTv.setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.ON_BOARDING));

        // The banner's listener is what starts the widget request. Both outcomes call getWidgets,
        // so widgets load only after the campaign request has finished.
        BannerCampaignFragment chatCampaignFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRE_LOGIN);
        chatCampaignFragment.setCampaignsListener(new BannerCampaignFragment.CampaignsListener() {
            @Override
            public void onGetCampaignsWithSuccess() {
                getWidgets();
            }

            @Override
            public void onGetCampaignsWithFailure() {
                getWidgets();
            }
        });

        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction()
                .replace(R.id.pre_login_campaigns_fl, chatCampaignFragment)
                .commit();

        // The popup campaign is added only when LoginActivity reports this screen loaded at most
        // once. For example, a count of 1 shows it and 2 skips it. The activity is assumed to be a
        // LoginActivity.
        if (getActivity() != null && ((LoginActivity) getActivity()).getNumberTimePreLoginLoaded() <= 1)
            childFragmentManager.beginTransaction()
                    .replace(R.id.pre_login_modal_campaigns_fl, ModalCampaignManagerFragment.newInstance(CampaignPosition.PRE_LOGIN_POPUP))
                    .commit();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is restyled on every resume unless the parent asks to keep its current
        // toolbar.
        if (!managerFragment.isToMaintainToolbar())
            formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons() {

        // Clearing the fullscreen and no-limits window flags brings the status bar back and keeps
        // the window inside the screen bounds before the transparent toolbar is set up.
        if (getActivity() instanceof LoginActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            ((BaseActivity) getActivity()).startToolbarWithoutNavigation();
            ((BaseActivity) getActivity()).setToolbarBackgroundColor(R.color.transparent);
            // The toolbar's other-options button opens the OPTIONS_LOGIN screen through the
            // parent.
            getActivity().findViewById(R.id.toolbar_other_options_ib)
                    .setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.OPTIONS_LOGIN));
            hideTitleContainer();
            hideSettings();
            showOtherOptions();
        }
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> result) {
        handleWidgetsIfAny(result);
        hideLoadingView();
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String errorMessage, ErrorObj errorObj) {
        // The server's message is not shown; a generic error text is used instead.
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        hideLoadingView();
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> result) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoadingView();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> result) {

    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissions) {
        hideLoadingView();
        // Only the first missing permission is passed on, so the list is expected to hold at least
        // one entry.
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).goToEnablePermissionFragment(permissions.get(0));
    }

    public PreLoginFragment() {
    }

    public void showLoadingView() {
        managerFragment.showLoadingView();
    }

    public void hideLoadingView() {
        managerFragment.hideLoadingView();
    }

    private void getWidgets() {

        // When product widgets are disabled, no request is made and the loader is simply hidden.
        if (ConfigData.isProductsWidgetsEnabled()) {
            showLoadingView();
            WidgetsInput widgetsInput = new WidgetsInput(COMPONENT_TAG, null, null);
            preLoginWidgetsPresenter.getWidgets(widgetsInput);
        } else
            hideLoadingView();
    }

    private void handleWidgetsIfAny(List<PreLoginWidgets> widgetsOutput) {
        List<PreLoginWidget> widgetsList = new ArrayList<>();
        for (PreLoginWidgets widgets : widgetsOutput) {
            // The visibility flag is a Boolean object, so null counts as hidden. Each visible
            // entry must have a widget account, since all its values are read from it.
            if (widgets.getVisibleInPreLogin() != null && widgets.getVisibleInPreLogin())
                widgetsList.add(new PreLoginWidget(widgets.getName(), widgets.getWidgetAccount().getBalance(),
                        widgets.getWidgetAccount().getCurrency(), widgets.getType(),
                        widgets.getWidgetAccount().getAccountNumber(),
                        widgets.getWidgetAccount().getPercentage(),
                        widgets.getWidgetAccount().getValueForPercentage(),
                        widgets.getWidgetAccount().getRemoved()));
        }

        // If no widget is visible, the pager gets no adapter and the indicator is left unset.
        if (widgetsList.size() > 0) {
            PreLoginWidgetsViewPagerAdapter preLoginWidgetsViewPagerAdapter = new PreLoginWidgetsViewPagerAdapter(getContext(), widgetsList);
            widgetsRtlViewPager.setAdapter(preLoginWidgetsViewPagerAdapter);
            // The indicator is linked to the pager only after the adapter is set, so it can read
            // the page count.
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);

            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Each newly selected page is announced as its widget summary followed by the
                    // swipe hint. The index i matches widgetsList because the adapter was built
                    // from that list.
                    if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
                        String st = getAccessibilityAnnouce(widgetsList.get(i)) + getString(R.string.accessibilityGeneral_swipe);
                        widgetsRtlViewPager.announceForAccessibility(st);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            widgetsRtlViewPager.addOnPageChangeListener(pageChangeListener);

            // The container and delegate are set up only if accessibility is on at the time the
            // widgets arrive.
            if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
                widgetsContainerSv.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                widgetsRtlViewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        super.sendAccessibilityEvent(host, eventType);
                        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                            String st;
                            // On focus, devices whose Build.MANUFACTURER is exactly "samsung" hear
                            // the current widget's summary plus the swipe hint. Other devices hear
                            // only the hint.
                            if (Build.MANUFACTURER.equals("samsung")) {
                                st = getAccessibilityAnnouce(widgetsList.get(widgetsRtlViewPager.getCurrentItem()));
                            } else
                                st = "";

                            st += getString(R.string.accessibilityGeneral_swipe);
                            widgetsRtlViewPager.announceForAccessibility(st);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the spoken text as the name, a line break, the value and another line break.
     */
    private String getAccessibilityAnnouce(PreLoginWidget widget) {
        if (widget == null)
            return "";

        String st = widget.getName() + System.lineSeparator();
        if (widget.isPercentage()) {
            // For example, a balance of 50 against a value of 200 gives 25, formatted to two
            // decimals. A balance of 300 against 200 gives 150, which is capped and shown as 100.
            double percentage = (widget.getBalance() / widget.getValueForPercentage()) * 100;
            // The %% in the format string prints a literal percent sign after the number.
            st += String.format("%s %%", percentage > 100 ? FormatterClass.formatNumberToDisplayXDecimals("100", 2) : FormatterClass.formatNumberToDisplayXDecimals(Double.toString(percentage), 2));
        } else
            st += widget.getBalance().toString() + widget.getCurrency();
        st += System.lineSeparator();
        return st;
    }

}
