/*
 * Main signed-in screen: a session screen with a side menu whose entries change the page in the
 * content area. onCreate calls setupHomeToolbar, which builds the ResideMenu from generated menu
 * entries. It wires the expandable list so that expanding one parent collapses the others, and
 * adds a view-less NavigationDrawerFragment that receives the menu clicks. Each menu pick records
 * goToActionTag, which is saved in the instance state and reopened after recreation. Widget
 * launches are handled in onResume through flags in SessionInformation. Back closes the menu
 * first, then defers to the shown BaseFragment, and otherwise falls back to the dashboard.
 */
package com.obledor.android.ebankitdemo.Private;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.utils.FilesUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerExpandableListAdapter;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerFragment;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerObject;
import com.obledor.android.ebankitdemo.Private.navigationDrawer.ResideMenu;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.SessionActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class PrivateActivity extends SessionActivity implements NavigationDrawerExpandableListAdapter.ChildClickCallback, CurrenciesView, Serializable {

    private static final String TAG = PrivateActivity.class.getSimpleName();
    private static final Integer COMPONENT_TAG = PrivateActivity.class.hashCode();

    /**
     * Bundle key under which onSaveInstanceState stores goToActionTag and onCreate reads it back.
     */
    private static final String GOTO_FRAGMENT = "gotoFragmentActionCode";
    private boolean isFromOtherActivity = false;

    @InjectPresenter
    CurrenciesPresenter currenciesPresenter;

    private ResideMenu resideMenu;
    private NavigationDrawerExpandableListAdapter expandableListAdapter;
    /**
     * Collapsing every parent on close means all menu groups start shut the next time the menu
     * opens.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {

        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {
            expandableListAdapter.collapseAllParents();
        }
    };

    private NavigationDrawerFragment navigationDrawerFragment;
    /**
     * When true, onOptionsItemSelected treats any toolbar item as Back instead of opening the
     * menu.
     */
    private boolean displayBackOnTollBar = false;

    private ArrayList<NavigationDrawerObject> menuObjectArrayList;
    /**
     * Page action last picked from the menu. It stays null until a pick, and in that case
     * recreation without an intent target falls back to the dashboard.
     */
    private String goToActionTag = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the full-screen window flag so the status bar is shown on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_private);
        startToolbar(BaseActivity.ToolbarIcon.backWhite);

        FilesUtils.deleteDirectory(getResources().getString(R.string.app_name));
        // Builds the toolbar and side menu on every creation, before the navigation below passes
        // clicks to navigationDrawerFragment.
        setupHomeToolbar(false);
        // After rotation (or on any other occasion)
        // trying to get saved fragment


        if (savedInstanceState != null) {
            // Navigation happens here only on recreation; on a fresh start (null bundle) no
            // fragment is shown from this method.
            // The page last picked from the menu, kept so that the next recreation saves it too.
            goToActionTag = savedInstanceState.getString(GOTO_FRAGMENT);
            // The intent's gotoAction extra takes precedence over the saved tag. With a saved tag
            // and no extra the saved page opens; with neither, the dashboard opens.
            if (getIntent() != null) {
                if (getIntent().getStringExtra("gotoAction") != null) {
                    String gotoActionTag = getIntent().getStringExtra("gotoAction");
                    // Removed so a later recreation does not replay this target and goes to the
                    // page last picked from the menu, or else the dashboard.
                    getIntent().removeExtra("gotoAction");
                    goToFragment(ApplicationPageTag.fromString(gotoActionTag));
                    return;
                } else {
                    goToFragment(goToActionTag != null ? ApplicationPageTag.fromString(goToActionTag) : ApplicationPageTag.DASHBOARD_PAGE_TAG);
                    return;
                }
            }
            // Reached only when getIntent() returns null.
            goToFragment(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null tag is stored as null, which onCreate reads back as no pick yet.
        outState.putString(GOTO_FRAGMENT, goToActionTag);
    }

    public void setupHomeToolbar(boolean isFromOtherActivity) {
        this.isFromOtherActivity = isFromOtherActivity;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(isFromOtherActivity);
        toolbar.setNavigationIcon(R.drawable.navbar_menu);
        // Each call creates a new ResideMenu and menu adapter and replaces the ones held in the
        // fields.
        setupNavigationDrawer();
    }

    public void setDisplayHomeAsUpEnabled() {
        // Resetting the flag makes the toolbar's home item open the menu again instead of acting
        // as Back.
        displayBackOnTollBar = false;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.navbar_menu);
    }

    public void setDisplayBackAsUpEnabled() {
        displayBackOnTollBar = true;
        // Expects an action bar to be set already; the toolbar is then set again and given the
        // back icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_navbar_back_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resideMenu != null) {
            resideMenu.setResideMenuBackground();
        }
        if (MobileApplicationClass.getIsLoggedIn()) {
            // Widget requests are acted on only while logged in. Each request is cleared once
            // used, so a later resume does not repeat it.
            if (SessionInformation.getSingleton().getOpenFromWidgets()) {
                if (SessionInformation.getSingleton().getFavouriteFromWidgets() != null) {
                    FavouriteOperationsHelper.useFavourite(SessionInformation.getSingleton().getFavouriteFromWidgets());
                    SessionInformation.getSingleton().setOpenFromWidgets(false);
                    SessionInformation.getSingleton().setFavouriteFromWidgets(null);
                }
                // An empty string means no page was requested; any other value is passed to
                // ApplicationPageTag.fromString as the page to open.
                if (!SessionInformation.getSingleton().getActivityToOpenFromWidget().equals("")) {
                    goToFragment(ApplicationPageTag.fromString(SessionInformation.getSingleton().getActivityToOpenFromWidget()));
                    SessionInformation.getSingleton().setActivityToOpenFromWidget("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only when the private area is left: a configuration change recreates it with the user
        // still inside.
        if (isFinishing()) {
            MobileApplicationClass.getInstance().setIsLoggedIn(false);
        }
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment = null;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In back mode every item, not only home, acts as Back, and the event is reported as not
        // consumed.
        if (displayBackOnTollBar) {
            onBackPressed();
            return false;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                // Right-to-left opens with 1 and disables swipes with 0 in setupNavigationDrawer;
                // left-to-right uses the reverse values.
                if (MobileApplicationClass.isRtl()) {
                    resideMenu.openMenu(1);
                } else {
                    resideMenu.openMenu(0);
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // resideMenu is assigned by setupHomeToolbar during onCreate, so it is set by the time
        // Back can be pressed.
        if (resideMenu.isOpened()) {
            resideMenu.closeMenu();
        } else {
            showDashboardOrLogoutDialog();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive sticky flags are reapplied each time the window regains focus, and only
        // once the menu exists.
        if (hasFocus && resideMenu != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void closeMenu() {
        if (resideMenu != null && resideMenu.isOpened()) {
            resideMenu.closeMenu();
        }
    }

    private void setupNavigationDrawer() {
        resideMenu = new ResideMenu(this, findViewById(R.id.toolbar));
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        // Scale value 0.60 on phones and 0.97 on other devices; exactly one of the two checks
        // applies.
        if (isDeviceTypePhone()) {
            resideMenu.setScaleValue(0.60f);
        }
        if (!isDeviceTypePhone()) {
            resideMenu.setScaleValue(0.97f);
        }

        resideMenu.setUse3D(true); //use a 3D rotation when the menu is displayed
        resideMenu.setShadowVisible(false); //do not show shadow

        // Gestures on this view are not handled by the menu
        resideMenu.addIgnoredView(findViewById(R.id.ignore_view));

        menuObjectArrayList = NavigationDrawerObject.generateDynamicMenuOptions(this);
        expandableListAdapter = new NavigationDrawerExpandableListAdapter(this, menuObjectArrayList, this);
        resideMenu.addAllMenuItems(expandableListAdapter);

        expandableListAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                // Collapses every other parent, so only the newly expanded group stays open.
                for (int i = 0; i < menuObjectArrayList.size(); i++) {
                    if (i != position) {
                        expandableListAdapter.collapseParent(i);
                    }
                }
                // indexOf returns the first equal entry, so this equals position unless an earlier
                // entry compares equal to this one.
                int indexOfArray = menuObjectArrayList.indexOf(menuObjectArrayList.get(position));
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) resideMenu.getExpandableListView().getLayoutManager();
                // Scrolls the expanded group to the top of the list with no offset.
                mLayoutManager.scrollToPositionWithOffset(indexOfArray, 0);
                // A parent with a non-empty action is also a page link: expanding it records the
                // tag and navigates the same way a child click does.
                if (!menuObjectArrayList.get(indexOfArray).getGotoAction().equals("")) {
                    goToActionTag = menuObjectArrayList.get(indexOfArray).getGotoAction();
                    navigationDrawerFragment.onMenuClick(goToActionTag);
                }
            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });

        // Disable swiping from one side, depending on the layout direction
        if (MobileApplicationClass.isRtl()) {
            resideMenu.setSwipeDirectionDisable(0);
        } else {
            resideMenu.setSwipeDirectionDisable(1);
        }

        // Set up the navigation drawer fragment
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);
        if (navigationDrawerFragment == null) {
            navigationDrawerFragment = NavigationDrawerFragment.getInstance();
            getSupportFragmentManager().beginTransaction().add(navigationDrawerFragment, NavigationDrawerFragment.TAG).commit();
        }
    }

    @Override
    public void onChildClick(String action) {
        // Recorded before navigating so that onSaveInstanceState keeps this page for a later
        // recreation.
        goToActionTag = action;
        navigationDrawerFragment.onMenuClick(goToActionTag);
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }


    public void showDashboardOrLogoutDialog() {
        try {
            // Falls back to the dashboard when no fragment is shown or the shown one is not a
            // BaseFragment.
            BaseFragment fragmentInstance = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragmentInstance != null) {
                // The shown fragment decides what Back does from here.
                fragmentInstance.onBackPressed();
            } else {
                goToFragment(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        } catch (ClassCastException e) {
            goToFragment(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        }
    }

    public void refreshBackgroundImage() {
        if (resideMenu != null) {
            resideMenu.setResideMenuBackground();
        }
    }

    public void refreshCustomerProfilePictureDashBoard() {
        try {
            BaseFragment fragmentInstance = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "Error casting");
        }
    }

    public void refreshCustomerProfilePicture() {
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.refreshCustomerProfilePicture();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies response) {
        // Serializes the returned currency list to JSON with Gson and stores that string in
        // ConfigData.
        ConfigData.setCurrenciesDecimalPlaces(new Gson().toJson(response.getResult().getCurrencies()));
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj error) {

    }
}
