/*
 * Base of each page fragment. onAttach takes the coordinator and toolbar from a BaseActivity host.
 * Most helpers then forward to that host, and they do nothing, or return null or false, when the
 * fragment is detached or the host is another kind of activity. It keeps the page it shows
 * (ApplicationPage, args and PageData), which navigation sets before display. It also manages two
 * child-fragment slots, the state view and the floating action menu, and sends toolbar menu clicks
 * to handle methods that subclasses override. The transient fields are skipped by Java
 * serialization; the coordinator and toolbar are filled again on the next onAttach.
 */
package com.obledor.android.ebankitdemo.baseComponents;

import android.content.Context;
import android.content.DialogInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.voiceNavigation.VoiceNavigationDialogFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionSetupInfo;
import com.obledor.android.ebankitdemo.components.stateView.IconInfo;
import com.obledor.android.ebankitdemo.components.stateView.StateClickListener;
import com.obledor.android.ebankitdemo.components.stateView.StateHandlingViewFragment;
import com.obledor.android.ebankitdemo.components.stateView.StateViewInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.FileUtils;
import com.obledor.android.ebankitdemo.utils.ResourcesUtils;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;

/**
 * Base of every application page. Holds the page it shows (ApplicationPage and its args), and
 * hands navigation, dialogs, alerts and toolbar work to the hosting BaseActivity and its
 * coordinator.
 */
public class BaseFragment extends MvpAppCompatFragment implements BaseView, Serializable {

    /**
     * showStateView adds the state fragment under this tag and cleanStateView finds it by the same
     * tag, so each page has at most one state view.
     */
    public static final String STATE_VIEW_TAG = "STATE_VIEW_TAG";

    /**
     * Set by the navigation code through setApplicationPage; it also supplies the fallback
     * PageData and the toolbar title.
     */
    protected ApplicationPage applicationPage;
    protected Object pageArgs;
    private PageData pageData;
    /**
     * Null until onAttach, and stays null when the host activity is not a BaseActivity.
     */
    protected transient BaseCoordinator baseCoordinator;
    protected transient Toolbar toolbar;
    /**
     * This field and the next one record what showFloatingActionButton added and in which manager,
     * so cleanFloatingActionButton can remove it from that same manager later.
     */
    private transient Fragment floatingActionFragment;
    private transient FragmentManager floatingActionFragmentManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For other hosts, baseCoordinator and toolbar are left as they were.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseCoordinator = baseActivity.getBaseCoordinator();
            toolbar = baseActivity.getToolbar();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar menu items are handed to the page shown (see onOptionsItemSelected).
        setHasOptionsMenu(true);
    }

    //region page
    public ApplicationPage getApplicationPage() {
        return applicationPage;
    }

    public void setApplicationPage(ApplicationPage applicationPage) {
        this.applicationPage = applicationPage;
    }

    public Object getPageArgs() {
        return pageArgs;
    }

    public void setPageArgs(Object pageArgs) {
        this.pageArgs = pageArgs;
    }

    /**
     * The page data handed to this page with setPageData, else the one of its ApplicationPage.
     */
    public PageData getPageData() {
        // Data set directly on the fragment wins over the page's own data.
        if (pageData != null) {
            return pageData;
        }
        return applicationPage != null ? applicationPage.getPageData() : null;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public String getTitleCurrentPage() {
        // A page without an ApplicationPage or without toolbar configs has no title.
        if (applicationPage == null || applicationPage.getToolbarPageConfigs() == null) {
            return null;
        }
        return applicationPage.getToolbarPageConfigs().getTitle();
    }

    public int[] getTransactionIdsCurrentPage() {
        return applicationPage != null ? applicationPage.getTransactionIds() : null;
    }

    /**
     * Data handed with a toolbar option to the dialog's ToolbarOptionSelectedInterface.
     */
    public Object getOptionSelectedArguments() {
        return null;
    }

    /**
     * Gives the page the first chance to handle back; true means it was handled.
     */
    public boolean onBackPressed() {
        return false;
    }
    //endregion

    //region navigation
    public void goToPage(ApplicationPageTag applicationPageTag) {
        // The navigation request is dropped without notice when there is no BaseActivity host.
        if (getBaseActivity() != null) {
            getBaseActivity().goToFragment(applicationPageTag);
        }
    }

    public void goToPage(ApplicationPageTag applicationPageTag, PageData pageData) {
        // Navigates without page args.
        goToPage(applicationPageTag, null, null, pageData);
    }

    public void goToPage(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass) {
        if (getBaseActivity() != null) {
            getBaseActivity().goToFragment(applicationPageTag, pageArgs, pageArgClass);
        }
    }

    public void goToPage(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass, PageData pageData) {
        if (getBaseActivity() != null) {
            getBaseActivity().goToFragment(applicationPageTag, pageArgs, pageArgClass, pageData);
        }
    }

    public void goToPage(ApplicationPageTag applicationPageTag, boolean shouldAddPageTagToList, boolean shouldClearFragments, Integer icon, Object pageArgs, Class pageArgClass, PageData pageData) {
        if (getBaseActivity() != null) {
            getBaseActivity().goToFragment(applicationPageTag, shouldAddPageTagToList, shouldClearFragments, icon, pageArgs, pageArgClass, pageData);
        }
    }

    /**
     * Back to the first page of the current tab.
     */
    public void navigateToRoot() {
        // Only the navigation activity has tabs; other hosts ignore this call.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).navigateToRoot();
        }
    }

    public void navigationGoBack() {
        if (getBaseActivity() != null) {
            getBaseActivity().goBack();
        }
    }

    public void openChangeProfileScreen() {
        goToPage(ApplicationPageTag.CHANGE_PROFILE_PAGE_TAG, null, null);
    }

    public ApplicationPageManager getApplicationPageManager() {
        return getBaseActivity() != null ? getBaseActivity().getApplicationPageManager() : null;
    }

    /**
     * One row per menu, opening the menu's page. A non-empty allowedMenus keeps only the menus
     * whose url it holds; excludedMenus drops the menus whose url it holds.
     */
    public List<PickerActionSetupInfo> parseMobileMenuItemsToPickerActionSetupInfo(List<MobileMenu> mobileMenus, List<String> allowedMenus, List<String> excludedMenus) {
        List<PickerActionSetupInfo> options = new ArrayList<>();
        // A null menu list yields an empty, non-null list.
        if (mobileMenus == null) {
            return options;
        }
        for (MobileMenu mobileMenu : mobileMenus) {
            String url = mobileMenu.getUrl();
            // An empty or null allowedMenus allows every url, and exclusion wins over allowing.
            // For example, with allowed ["a","b"] and excluded ["b"], the urls "a", "b" and "c"
            // give one row, for "a".
            if ((allowedMenus != null && !allowedMenus.isEmpty() && !allowedMenus.contains(url))
                    || (excludedMenus != null && excludedMenus.contains(url))) {
                continue;
            }
            // Menus without an icon name use the drawable named "menu_default".
            String icon = mobileMenu.getIcon() != null ? mobileMenu.getIcon() : "menu_default";
            // The tag is resolved once per menu and captured by the click lambda, which opens the
            // page without args.
            ApplicationPageTag pageTag = ApplicationPageTag.fromString(url);
            options.add(new PickerActionSetupInfo(ResourcesUtils.getDrawableResource(icon), mobileMenu.getDescription(),
                    v -> goToPage(pageTag, null, null)));
        }
        return options;
    }
    //endregion

    //region loading
    /**
     * Shows the loading view of a page whose root view is a SuperRelativeLayout.
     */
    @Override
    public void showLoading() {
        // Pages whose root view is another type show no loading view here;
        // TransactionsCartFragment overrides this to use its stored root.
        if (getView() instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) getView()).showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (getView() instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) getView()).hideLoadingView();
        }
    }
    //endregion

    //region dialogs and alerts
    public void showDialogFragment(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass) {
        showDialogFragment(applicationPageTag, pageArgs, pageArgClass, null);
    }

    public void showDialogFragment(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass, DialogInterface.OnKeyListener onKeyListener) {
        if (getBaseActivity() != null) {
            // The second argument is always null from this class.
            getBaseActivity().showDialogFragment(applicationPageTag, null, pageArgs, pageArgClass, onKeyListener);
        }
    }

    public void closeBaseDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().closeBaseDialog();
        }
    }

    public boolean isDialogOpen() {
        return getBaseActivity() != null && getBaseActivity().isDialogOpen();
    }

    public BaseDialogFragment getCurrentBaseDialogFragment() {
        return getBaseActivity() != null ? getBaseActivity().getCurrentBaseDialogFragment() : null;
    }

    public void showDialogTopErrorMessage(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialogTopErrorMessage(message);
        }
    }

    public void showDialogTopErrorMessageNoTitle(String message) {
        // The NoTitle variants behave exactly like the titled ones.
        showDialogTopErrorMessage(message);
    }

    public void showDialogTopSuccessMessage(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialogTopSuccessMessage(message);
        }
    }

    public void showDialogTopSuccessMessageNoTitle(String message) {
        showDialogTopSuccessMessage(message);
    }

    public void showDialogTopWarningMessage(String message) {
        if (getActivity() != null) {
            // Dismisses any top alert already shown, so only one alert with this tag is present.
            hideActualTopAlert();
            // Shown in the activity's fragment manager under EbkTopAlertView.TAG, which is the tag
            // hideActualTopAlert looks up.
            EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.WARNING.id(), new EbkTopAlertTextObject(message))
                    .show(getActivity().getSupportFragmentManager(), EbkTopAlertView.TAG);
        }
    }

    public void showDialogTopWarningMessageNoTitle(String message) {
        showDialogTopWarningMessage(message);
    }

    /**
     * Dismisses the top alert the activity is showing, if any.
     */
    public void hideActualTopAlert() {
        if (getActivity() != null) {
            // Uses dismissAllowingStateLoss, so the call also works after the activity has saved
            // its state.
            Fragment topAlert = getActivity().getSupportFragmentManager().findFragmentByTag(EbkTopAlertView.TAG);
            if (topAlert instanceof DialogFragment) {
                ((DialogFragment) topAlert).dismissAllowingStateLoss();
            }
        }
    }

    public void showAlertWithOneButton(String title, String message, EbkAlertButtonObject button, int alertType, boolean isBlur) {
        if (getBaseActivity() != null) {
            getBaseActivity().showAlertWithOneButton(title, message, button, alertType, isBlur);
        }
    }

    public void showAlertWithTwoButtons(String title, String message, EbkAlertButtonObject firstButton, EbkAlertButtonObject secondButton, int alertType, boolean isBlur) {
        if (getBaseActivity() != null) {
            getBaseActivity().showAlertWithTwoButtons(title, message, firstButton, secondButton, alertType, isBlur);
        }
    }
    //endregion

    //region state and messages
    /**
     * Shows the state in this page's R.id.stateHandling container.
     */
    public void showStateView(StateViewInfo stateViewInfo) {
        // getChildFragmentManager throws while the fragment is not attached, so nothing happens
        // then.
        if (isAdded()) {
            // Uses replace, so repeated calls keep a single state view in R.id.stateHandling.
            // commitAllowingStateLoss lets the call run after state is saved, at the cost of the
            // change being lost if the state is restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.stateHandling, StateHandlingViewFragment.newInstance(stateViewInfo), STATE_VIEW_TAG)
                    .commitAllowingStateLoss();
        }
    }

    public void cleanStateView() {
        if (isAdded()) {
            Fragment stateView = getChildFragmentManager().findFragmentByTag(STATE_VIEW_TAG);
            if (stateView != null) {
                getChildFragmentManager().beginTransaction().remove(stateView).commitAllowingStateLoss();
            }
        }
    }

    public void showErrorState(int messageId, StateClickListener listener) {
        showErrorState(messageId, listener, true, true);
    }

    public void showErrorState(int messageId, StateClickListener listener, boolean isToShowBiggerText) {
        showErrorState(messageId, listener, isToShowBiggerText, true);
    }

    /**
     * The message is shown as the state's title; the listener answers the try-again button, or a
     * tap anywhere on the state when clickOnButton is false.
     */
    public void showErrorState(int messageId, StateClickListener listener, boolean isToShowBiggerText, boolean clickOnButton) {
        // The error animation is the state's icon.
        StateViewInfo stateViewInfo = new StateViewInfo(getErrorIcon(), messageId, -1, isToShowBiggerText, clickOnButton);
        stateViewInfo.setStateClickListener(listener);
        showStateView(stateViewInfo);
    }

    public void showErrorState(String message, StateClickListener listener) {
        StateViewInfo stateViewInfo = new StateViewInfo(getErrorIcon(), message, -1, true);
        stateViewInfo.setStateClickListener(listener);
        showStateView(stateViewInfo);
    }

    private IconInfo getErrorIcon() {
        return new IconInfo(FileUtils.getJsonAnimation("error-animation"));
    }

    /**
     * Shows the container's R.id.empty_view with the message, in the view itself when it is a
     * TextView, else in the container's R.id.empty_view_text.
     */
    public void showWarningMessage(View container, String message) {
        showEmptyViewMessage(container, message);
    }

    public void showErrorMessage(View container, String message) {
        showEmptyViewMessage(container, message);
    }

    private void showEmptyViewMessage(View container, String message) {
        if (container == null) {
            return;
        }
        // Containers without R.id.empty_view are left unchanged.
        View emptyView = container.findViewById(R.id.empty_view);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            // The message goes into empty_view itself when it is a TextView, and otherwise into
            // the container's R.id.empty_view_text.
            TextView emptyViewText = emptyView instanceof TextView ? (TextView) emptyView : container.findViewById(R.id.empty_view_text);
            if (emptyViewText != null) {
                emptyViewText.setText(message);
            }
        }
    }

    /**
     * Shows the page asking to allow the permission in the device settings: in the container of
     * this page's child fragments when containerId is given, else as a dialog page.
     *
     * @return the page shown in the container, null when shown as a dialog
     */
    public BaseFragment setupMissingPermissionScreen(Integer containerId, String permission, String pageTitle) {
        EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs pageArgs =
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(permission, pageTitle, null);
        // Without a container, the page opens through the activity's dialog path instead.
        if (containerId == null) {
            showDialogFragment(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, pageArgs,
                    EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class);
            return null;
        }
        EnablePermissionOnDeviceSettingsFragment fragment = new EnablePermissionOnDeviceSettingsFragment();
        // The permission page shares this page's ApplicationPage, so it gets the same page config.
        fragment.setApplicationPage(applicationPage);
        fragment.setPageArgs(pageArgs);
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        return fragment;
    }
    //endregion

    //region floating action button
    /**
     * Shows the floating action menu fragment in the R.id.floating_action_shortcuts_fl container of
     * this page's layout (or, when the layout has none, of the nearest parent page or the activity);
     * it stays until cleanFloatingActionButton.
     */
    public void showFloatingActionButton(Fragment floatingActionFragment) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Removes any earlier menu first, so a page shows at most one floating menu.
        cleanFloatingActionButton();
        FragmentManager fragmentManager = null;
        // Before onCreateView has returned there is no view yet: the container is looked up in
        // this page's own layout once it is attached.
        if (getView() == null || getView().findViewById(R.id.floating_action_shortcuts_fl) != null) {
            fragmentManager = getChildFragmentManager();
        } else {
            Fragment parent = getParentFragment();
            // Walks up the parent chain; the nearest ancestor whose view holds the container wins,
            // and the activity is tried only after every ancestor.
            while (parent != null && fragmentManager == null) {
                if (parent.getView() != null && parent.getView().findViewById(R.id.floating_action_shortcuts_fl) != null) {
                    fragmentManager = parent.getChildFragmentManager();
                }
                parent = parent.getParentFragment();
            }
            if (fragmentManager == null && getActivity().findViewById(R.id.floating_action_shortcuts_fl) != null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }
        }
        // When no container is found, nothing is shown; the earlier menu has still been removed.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.floating_action_shortcuts_fl, floatingActionFragment).commitAllowingStateLoss();
            this.floatingActionFragment = floatingActionFragment;
            this.floatingActionFragmentManager = fragmentManager;
        }
    }

    public void cleanFloatingActionButton() {
        // A destroyed FragmentManager throws on a new transaction, so removal is skipped in that
        // case.
        if (floatingActionFragment != null && floatingActionFragmentManager != null && !floatingActionFragmentManager.isDestroyed()) {
            floatingActionFragmentManager.beginTransaction().remove(floatingActionFragment).commitAllowingStateLoss();
        }
        // Cleared even when removal was skipped, so the fields never point at a fragment from an
        // earlier show.
        floatingActionFragment = null;
        floatingActionFragmentManager = null;
    }
    //endregion

    //region toolbar
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            handleSearchSelect();
        } else if (itemId == R.id.action_cart) {
            handleCartSelect();
        } else if (itemId == R.id.action_messages) {
            handleMessagesSelect();
        } else if (itemId == R.id.action_favourite) {
            handleFavouriteSelect();
        } else if (itemId == R.id.action_view_list) {
            handleViewListSelect();
        } else if (itemId == R.id.action_view_timeline) {
            handleViewTimelineSelect();
        } else if (itemId == R.id.action_close) {
            handleCloseSelect();
        } else if (itemId == R.id.action_voice) {
            handleVoiceSelect();
        } else {
            // Ids not listed here go to the default handling; every listed id is reported as
            // consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The empty hooks here and below do nothing until a page overrides them.
     */
    protected void handleSearchSelect() {
    }

    /**
     * The cart and messages actions navigate by default; pages can override these too.
     */
    protected void handleCartSelect() {
        goToPage(ApplicationPageTag.TRANSACTION_CART_PAGE_TAG);
    }

    protected void handleMessagesSelect() {
        goToPage(ApplicationPageTag.SECURE_MESSAGES_PAGE_TAG);
    }

    protected void handleVoiceSelect() {
        // Added with the child fragment manager, so the dialog belongs to this page.
        VoiceNavigationDialogFragment.newInstance().show(getChildFragmentManager(), VoiceNavigationDialogFragment.VOICE_NAVIGATION_DIALOG_TAG);
    }

    protected void handleFavouriteSelect() {
    }

    protected void handleViewListSelect() {
    }

    protected void handleViewTimelineSelect() {
    }

    protected void handleCloseSelect() {
        // The close action closes the dialog the activity currently shows.
        closeBaseDialog();
    }

    public void formatToolbarIcons() {
        if (getBaseActivity() != null) {
            getBaseActivity().formatToolbarIcons();
        }
    }

    public void updateToolbarMenuForExistingFragment() {
        if (getBaseActivity() != null) {
            getBaseActivity().updateToolbarMenuForExistingFragment();
        }
    }

    public void setActionBarTitle(String title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setActionBarTitle(title);
        }
    }

    public void setupCollapseTitles(SpannedString collapsedTitle, SpannedString expandedTitle) {
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).setupCollapseTitles(collapsedTitle, expandedTitle);
        }
    }

    public void setupCollapseToolbar(FragmentManager fragmentManager, BaseFragment baseFragment) {
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) getActivity()).setupCollapseToolbar(fragmentManager, baseFragment);
        }
    }

    public void setDefaultNavigationClickListener() {
        if (getBaseActivity() != null) {
            getBaseActivity().setDefaultNavigationClickListener();
        }
    }

    public void setCustomNavigationIconClickListener(SafeClickListener safeClickListener) {
        if (getBaseActivity() != null) {
            getBaseActivity().setCustomNavigationIconClickListener(safeClickListener);
        }
    }

    public void hideKeyboard() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
        }
    }

    public void showSettings() {
        // A menu id of 0 means there is no menu item, so only the view in the activity layout
        // changes.
        setToolbarItemVisibility(0, R.id.toolbar_settings_ib, true);
    }

    public void hideSettings() {
        setToolbarItemVisibility(0, R.id.toolbar_settings_ib, false);
    }

    public void hideMic() {
        setToolbarItemVisibility(R.id.action_voice, R.id.toolbar_voice_ll, false);
    }

    public void showOtherOptions() {
        setToolbarItemVisibility(R.id.action_options, R.id.toolbar_other_options_ib, true);
    }

    public void hideOtherOptions() {
        setToolbarItemVisibility(R.id.action_options, R.id.toolbar_other_options_ib, false);
    }

    public void showSearch() {
        setToolbarItemVisibility(R.id.action_search, R.id.toolbar_container_search, true);
    }

    public void hideSearch() {
        setToolbarItemVisibility(R.id.action_search, R.id.toolbar_container_search, false);
    }

    public void showCart(boolean visible) {
        // A view id of 0 means only the toolbar menu item changes.
        setToolbarItemVisibility(R.id.action_cart, 0, visible);
    }

    public void hideCart() {
        setToolbarItemVisibility(R.id.action_cart, 0, false);
    }

    public void hideTitleContainer() {
        setToolbarItemVisibility(0, R.id.toolbar_title_tv, false);
    }

    /**
     * Shows or hides a toolbar element of the hosting activity: the menu item with menuItemId on
     * the activity toolbar and the view with viewId, whichever of them exists (0 for none).
     */
    private void setToolbarItemVisibility(int menuItemId, int viewId, boolean visible) {
        if (getActivity() == null) {
            return;
        }
        // The menu item is looked up on the BaseActivity's toolbar, not on the toolbar field
        // captured in onAttach.
        if (menuItemId != 0 && getBaseActivity() != null && getBaseActivity().getToolbar() != null) {
            MenuItem menuItem = getBaseActivity().getToolbar().getMenu().findItem(menuItemId);
            if (menuItem != null) {
                menuItem.setVisible(visible);
            }
        }
        if (viewId != 0) {
            View view = getActivity().findViewById(viewId);
            if (view != null) {
                // GONE rather than INVISIBLE, so the hidden element gives up its space in the
                // layout.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
    //endregion

    private BaseActivity getBaseActivity() {
        // Null when the fragment is detached or the host is another kind of activity, which makes
        // each forwarding helper a no-op.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }
}
