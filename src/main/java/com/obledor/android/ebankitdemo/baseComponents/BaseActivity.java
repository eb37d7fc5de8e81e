/*
 * Base activity shared by the app's screens, built on Moxy's MvpAppCompatActivity. onCreate locks
 * portrait orientation, restores SessionInformation from saved state, writes a navigation log
 * line, reapplies the system font scale on older APIs and registers itself as the application's
 * top activity. Page navigation goes through baseCoordinator, which this class never assigns, so
 * goToFragment, goBack, onBackPressed and onPrepareOptionsMenu depend on it being set elsewhere.
 * The class also tracks one page dialog, one top alert and one single-button alert, and rebuilds
 * the EbToolbar through the startToolbar overloads. The static isInBackground flag is shared by
 * every instance and follows onPause, onResume and onDestroy.
 */
package com.obledor.android.ebankitdemo.baseComponents;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.RootUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.roundToolbar.EbToolbar;
import com.obledor.android.ebankitdemo.interfaces.ToolbarOptionSelectedInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;

import moxy.MvpAppCompatActivity;

public class BaseActivity extends MvpAppCompatActivity implements Serializable {

    public static final String SESSIONINFORMATION_INSTANCESTATE = "sessionInformationObject";
    public static String INTERNAL_LINK_TAG = "INTERNAL_LINK_TAG";
    /**
     * Static, so any instance's lifecycle updates it; true only from onPause until the next
     * onResume or onDestroy of any instance.
     */
    public static boolean isInBackground;
    private static final String TAG = "BaseActivity";
    /**
     * Static, so a value set through setIsToSaveSessionInformation applies to every instance for
     * the rest of the process.
     */
    private static boolean isToSaveSessionInformation = true;
    /**
     * The view references are transient because the class implements Serializable, so Java
     * serialization skips them.
     */
    protected transient Toolbar toolbar;
    protected transient EbToolbar ebToolbar;
    protected transient TabLayout tabLayout;
    protected transient AppBarLayout appBarLayout;
    protected transient CollapsingToolbarLayout collapsingToolbarLayout;
    protected BaseCoordinator baseCoordinator;
    protected ApplicationPageManager applicationPageManager;
    /**
     * At most one page dialog is tracked; null means none, which is what isDialogOpen reports.
     */
    private BaseDialogFragment baseDialogFragment;
    /**
     * Set by setCustomNavigationIconClickListener; checkAndSetNavigationClickListener uses it to
     * restore the default listener on the next navigation.
     */
    private boolean isNavigationCustomListener = false;
    private EbkAlertView alertOneButtonView;
    private EbkTopAlertView ebkTopAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Session data is loaded before super.onCreate, so fragments recreated by the super call
        // can already read it.
        if (savedInstanceState != null) {
            SessionInformation.loadFromBundle(savedInstanceState);
        }

        // Builds the log entry as device name, then "|NAVIGATION|PAGE|", then the canonical class
        // name, e.g. "<device>|NAVIGATION|PAGE|com.example.SomeActivity".
        LoggerPresenter.writeDailyLog(DeviceIdentificationUtils.getDeviceName() + "|NAVIGATION|PAGE|" + this.getClass().getCanonicalName(), LoggerPresenter.LoggerType.INFO);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Only on API 24 and below, the system font scale is copied into the configuration and
        // scaledDensity is recomputed as fontScale times density, e.g. 1.15 × 2.0 = 2.3. If the
        // setting is missing, the configuration keeps its current fontScale.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N) {
            Configuration configuration = getResources().getConfiguration();
            try {
                configuration.fontScale = android.provider.Settings.System.getFloat(getContentResolver(), android.provider.Settings.System.FONT_SCALE);
            } catch (android.provider.Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }

        setStatusBarColor(this);
        // Also repeated in onResume, so the top-activity reference moves back to this instance
        // when the user returns to it.
        MobileApplicationClass.getInstance().setTopActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the super call removes the fragment and view state the framework just
        // saved, so the bundle holds at most the session information.
        outState.clear();

        if(isToSaveSessionInformation) {
            SessionInformation.writeToBundle(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isInBackground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInBackground = false;
        RootUtils rootUtils = new RootUtils();
        MobileApplicationClass.getInstance().setTopActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInBackground = true;
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed first, so a single back press both closes an open dialog and
        // pops a page.
        closeBaseDialog();

        if (baseCoordinator != null) {
            // A false result from popFragment leads to finishing the activity instead of popping a
            // page.
            if (!baseCoordinator.popFragment(null)) {
                this.finish();
            }
        } else {
            // Without a coordinator, the platform's default back handling applies.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Activity currentActivity = ((Activity) MobileApplicationClass.getInstance().getContext());
        // When the application's current context is a PrivateActivityWithNavigation, the item is
        // not consumed here and the home button gets no back handling.
        if (currentActivity instanceof PrivateActivityWithNavigation) {
            return false;
        }

        // The toolbar's home button acts like a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true displays the inflated menu.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Activity currentActivity = ((Activity) MobileApplicationClass.getInstance().getContext());
        // Only for PrivateActivityWithNavigation is the menu refreshed for the visible fragment;
        // baseCoordinator must be non-null in that case.
        if (currentActivity instanceof PrivateActivityWithNavigation) {
            baseCoordinator.updateToolbarMenuForExistingFragment();
        }
        return true;
    }

    /**
     * Static, so other activities can apply the same styling. It colours the status bar with
     * appBackgroundColor and sets the light status bar, immersive sticky and layout stable flags
     * together.
     */
    public static void setStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getColor(R.color.appBackgroundColor));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void goToFragment(ApplicationPageTag applicationPageTag) {
        // The simpler overloads always add the tag to the list, never clear fragments and pass no
        // icon. The full overload lets the caller choose all three.
        baseCoordinator.pushPageTag(null, applicationPageTag, true, false, null, null, null, null);
        // Called after every push, so a custom navigation listener lasts only until the next
        // goToFragment.
        checkAndSetNavigationClickListener();

    }

    public void goToFragment(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass) {
        baseCoordinator.pushPageTag(null, applicationPageTag, true, false, null, pageArgs, pageArgClass, null);
        checkAndSetNavigationClickListener();
    }

    public void goToFragment(ApplicationPageTag applicationPageTag, Object pageArgs, Class pageArgClass, PageData pageData) {
        baseCoordinator.pushPageTag(null, applicationPageTag, true, false, null, pageArgs, pageArgClass, pageData);
        checkAndSetNavigationClickListener();
    }

    public void goToFragment(ApplicationPageTag applicationPageTag, boolean shouldAddPageTagToList, boolean shouldClearFragments, Integer icon, Object pageArgs, Class pageArgClass, PageData pageData) {
        baseCoordinator.pushPageTag(null, applicationPageTag, shouldAddPageTagToList, shouldClearFragments, icon, pageArgs, pageArgClass, pageData);
        checkAndSetNavigationClickListener();
    }

    /**
     * Shows the page for the given applicationPageTag in a dialog, closing any dialog already open.
     *
     * @param applicationPageTag             -> the page to be shown in the dialog
     * @param toolbarOptionSelectedInterface -> the toolbarOptionSelectedInterface to pass to the dialog
     */
    public void showDialogFragment(ApplicationPageTag applicationPageTag, ToolbarOptionSelectedInterface toolbarOptionSelectedInterface, Object pageArgs, Class pageArgClass, DialogInterface.OnKeyListener onKeyListener) {
        // Any open dialog is closed first, keeping the single baseDialogFragment reference
        // accurate.
        closeBaseDialog();

        // The dialog shares this activity's applicationPageManager.
        baseDialogFragment = BaseDialogFragment.newInstance(applicationPageTag, this.applicationPageManager, toolbarOptionSelectedInterface, onKeyListener);
        baseDialogFragment.setPageArgs(pageArgs);
        baseDialogFragment.setPageArgsClass(pageArgClass);
        baseDialogFragment.show(getSupportFragmentManager(), BaseDialogFragment.TAG);
    }

    public void closeBaseDialog() {
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss();
            baseDialogFragment = null;
        }
    }

    public boolean isDialogOpen() {
        return baseDialogFragment != null;
    }

    public BaseDialogFragment getCurrentBaseDialogFragment() {
        return baseDialogFragment;
    }

    public void setDefaultNavigationClickListener() {
        isNavigationCustomListener = false;
        // The navigation icon pops one page through goBack. The toolbar field must already be set,
        // since this class never assigns it.
        toolbar.setNavigationOnClickListener(new SafeClickListener(v -> {
            goBack();
        }));
    }

    public void goBack() {
        // The result of popFragment is ignored here, so at the root nothing finishes, unlike
        // onBackPressed.
        baseCoordinator.popFragment(null);
    }

    private void checkAndSetNavigationClickListener() {
        // Resets only when a custom listener was installed, clearing the flag before restoring the
        // default.
        if (isNavigationCustomListener) {
            isNavigationCustomListener = false;
            setDefaultNavigationClickListener();
        }
    }

    public BaseCoordinator getBaseCoordinator() {
        return baseCoordinator;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ApplicationPageManager getApplicationPageManager() {
        return this.applicationPageManager;
    }

    public void setCustomNavigationIconClickListener(SafeClickListener safeClickListener) {
        isNavigationCustomListener = true;
        toolbar.setNavigationOnClickListener(safeClickListener);
    }

    public void updateToolbarMenuForExistingFragment() {
        // When a dialog with its own coordinator is open, the dialog's menu is refreshed instead
        // of the activity's.
        if (baseDialogFragment != null && baseDialogFragment.getBaseCoordinator() != null) {
            if (baseDialogFragment != null && baseDialogFragment.getBaseCoordinator() != null) {
                baseDialogFragment.getBaseCoordinator().updateToolbarMenuForExistingFragment();
            }
            return;
        }
        baseCoordinator.updateToolbarMenuForExistingFragment();
    }

    public void setActionBarTitle(String title) {
        // A scrollable EbToolbar shows its title on the Toolbar view. Otherwise the title goes to
        // toolbar_title_tv. A missing view is silently ignored.
        if(ebToolbar != null && ebToolbar.isScrollable()) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        }
        else {
            TextView toolbar_title_tv = (TextView) findViewById(R.id.toolbar_title_tv);
            if (toolbar_title_tv != null) {
                toolbar_title_tv.setText(title);
            }
        }
    }

    public void setupToolbar(boolean showTitle) {
        // Has no effect until a support action bar has been set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
        }
    }

    public void startToolbarWithoutNavigation() {
        // With showBackIcon false, startToolbar leaves the drawable null, so the backWhite
        // argument has no visible effect.
        startToolbar(false, false, ToolbarIcon.backWhite, null, null);
    }

    public void startToolbar(ToolbarIcon toolbarIcon) {
        startToolbar(true, false, toolbarIcon, null, null);
    }

    public void startToolbar(ToolbarIcon toolbarIcon, View.OnClickListener backgroundOnclickListener) {
        startToolbar(true, false, toolbarIcon, null, backgroundOnclickListener);
    }

    public void startScrollableToolbar(ToolbarIcon toolbarIcon) {
        startScrollableToolbar(toolbarIcon, null);
    }

    public void startScrollableToolbar(ToolbarIcon toolbarIcon, View.OnClickListener backgroundOnclickListener) {
        startScrollableToolbar(toolbarIcon, backgroundOnclickListener, null);
    }

    public void startScrollableToolbar(ToolbarIcon toolbarIcon, View.OnClickListener backgroundOnclickListener, View.OnClickListener navigationOnclickListener) {
        // Builds the toolbar in scrollable mode, which also decides where setActionBarTitle writes
        // the title.
        startToolbar(true, true, toolbarIcon, backgroundOnclickListener, navigationOnclickListener);

        if (backgroundOnclickListener != null) {
            this.ebToolbar.setupAddBackground(backgroundOnclickListener);
        }
    }

    public void setToolbarBackgroundColor(Integer color) {
        // No-op until a toolbar has been built by startToolbar.
        if(this.ebToolbar != null) {
            this.ebToolbar.setToolbarBackgroundColor(color);
        }
    }

    public Bitmap getToolbarBackground() {
        // Returns null when no toolbar has been built.
        if(this.ebToolbar != null) {
            return this.ebToolbar.getToolbarBackground();
        }
        return null;
    }

    public void setToolbarBackground(Bitmap background) {
        if(this.ebToolbar != null) {
            this.ebToolbar.setToolbarBackground(background);
        }
    }

    public void formatToolbarIcons() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);

            // For right-to-left layouts the toolbar gets a separate RTL gradient drawable.
            if (MobileApplicationClass.isRtl())
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));


            findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            // Shows the main toolbar container and hides the alternative containers and the close
            // button.
            findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        } catch (Exception e) {
            // Any failure, such as a missing view, is logged and the remaining visibility changes
            // are skipped.
            LogUtils.e(TAG, "Error handling toolbar: " + e.toString());
        }
    }

    public void hideKeyboard(){
        // A focused view is needed for its window token; with no focus nothing happens.
        // HIDE_NOT_ALWAYS keeps the keyboard open if it was forced open explicitly.
        if (getCurrentFocus() != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showDialogTopSuccessMessage(String message){
        // Success and error messages share one field, so a new top alert always dismisses the
        // previous one first.
        if(ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }

        ebkTopAlertView = EbkTopAlertView
                .createTopAlert(EbkTopAlertView.TopAlertType.SUCCESS.id(),
                        new EbkTopAlertTextObject(message));

        ebkTopAlertView.show(getSupportFragmentManager(), EbkTopAlertView.TAG);
    }

    public void showDialogTopErrorMessage(String message){
        if(ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }

        ebkTopAlertView = EbkTopAlertView
                .createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(),
                        new EbkTopAlertTextObject(message));

        ebkTopAlertView.show(getSupportFragmentManager(), EbkTopAlertView.TAG);
    }

    public void showAlertWithOneButton(String title, String message, EbkAlertButtonObject button, int alertType, boolean isBlur){
        // Kept in a field so dismissAlertWithOneButton can close it; a second call replaces the
        // reference, and the earlier alert can no longer be dismissed from here.
        alertOneButtonView = EbkAlertView.createAlert(alertType);
        alertOneButtonView.mTitleInfo = new EbkAlertTextObject(title);
        alertOneButtonView.mMessageInfo = new EbkAlertTextObject(message);
        alertOneButtonView.mFirstButton = button;
        alertOneButtonView.mIsBlur = isBlur;
        alertOneButtonView.show(getSupportFragmentManager(), EbkAlertView.TAG);
    }

    public void dismissAlertWithOneButton(){
        if(alertOneButtonView != null) {
            alertOneButtonView.dismiss();
        }
    }

    public void showAlertWithTwoButtons(String title, String message, EbkAlertButtonObject firstButton, EbkAlertButtonObject secondButton, int alertType, boolean isBlur){
        // Held only locally, so this class offers no way to dismiss the two-button alert
        // programmatically.
        EbkAlertView ebkAlertView = EbkAlertView.createAlert(alertType);
        ebkAlertView.mTitleInfo = new EbkAlertTextObject(title);
        ebkAlertView.mMessageInfo = new EbkAlertTextObject(message);
        ebkAlertView.mFirstButton = firstButton;
        ebkAlertView.mSecondButton = secondButton;
        ebkAlertView.mIsBlur = isBlur;
        ebkAlertView.show(getSupportFragmentManager(), EbkAlertView.TAG);
    }



    public boolean isDeviceTypePhone() {
        // Delegates to the application class, so the answer is the same for every activity.
        return MobileApplicationClass.isDeviceTypePhone();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public EbToolbar getEbToolbar(){
        return ebToolbar;
    }

    /**
     * Rebuilds the EbToolbar on each call. The back description from general_back is used by
     * default, and the menu icon swaps in the menu title string. When showBackIcon is false, the
     * drawable stays null.
     */
    private void startToolbar(boolean showBackIcon, boolean isScrollable, ToolbarIcon icon, View.OnClickListener backgroundOnclickListener, View.OnClickListener navigationOnclickListener) {
        Integer drawableResource = null;

        String contentDescriptionScreenReader = getResources().getString(R.string.general_back);
        if(showBackIcon) {
            // Maps each ToolbarIcon to its drawable: menu to navbar_menu, backWhite to
            // ic_navbar_back_white, backBlack to ic_navbar_back.
            switch (icon) {
                case menu:
                    drawableResource = R.drawable.navbar_menu;
                    contentDescriptionScreenReader = getResources().getString(R.string.tour_guide_menu_title);
                    break;
                case backWhite:
                    drawableResource = R.drawable.ic_navbar_back_white;
                    break;
                case backBlack:
                    drawableResource = R.drawable.ic_navbar_back;
                    break;
            }
        }

        if (this.ebToolbar != null) {
            // The previous toolbar is reset with the new icon and description before its reference
            // is dropped.
            this.ebToolbar.resetToolbar(drawableResource, contentDescriptionScreenReader);
            this.ebToolbar = null;
        }

        this.ebToolbar = new EbToolbar(this, isScrollable);
        // The instance returned by create replaces the one just constructed.
        this.ebToolbar = this.ebToolbar.create(drawableResource, contentDescriptionScreenReader);

        // Background and navigation listeners are attached only when non-null.
        if (backgroundOnclickListener != null) {
            this.ebToolbar.setupAddBackground(backgroundOnclickListener);
        }

        if(navigationOnclickListener != null) {
            this.ebToolbar.attachNavigationListener(navigationOnclickListener);
        }
    }

    public enum ToolbarIcon {
        menu, backWhite, backBlack
    }

    /**
     * Writes the static field through an instance method, so the change affects every instance.
     */
    protected void setIsToSaveSessionInformation(boolean isToSaveSessionInformation) {
        BaseActivity.isToSaveSessionInformation = isToSaveSessionInformation;
    }

}
