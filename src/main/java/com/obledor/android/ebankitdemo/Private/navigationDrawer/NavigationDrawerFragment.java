/*
 * Drawer fragment for the logged-in screens. On creation it caches the hosting PrivateActivity and
 * its ResideMenu, and it places a DashboardProfileFragment into the user profile container.
 * onMenuClick receives action strings from the menu but handles only the logout action, by showing
 * a yes/cancel alert and closing the menu. Confirming calls the injected LogoutPresenter and
 * starts LoginActivity on a cleared task. onLogoutSuccess later marks the app as logged out and
 * finishes the activity.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivity;
import com.obledor.android.ebankitdemo.Private.dashboard.DashboardProfileFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class NavigationDrawerFragment extends MvpAppCompatFragment implements LogoutView {

    public static String TAG = NavigationDrawerFragment.class.getSimpleName();
    /**
     * This is the only action string onMenuClick acts on; any other value falls through the switch
     * and leaves the menu open.
     */
    private static final String GOTO_LOGOUT_TAG = "logoutAction";

    private PrivateActivity privateActivity;
    private ResideMenu resideMenu;

    public NavigationDrawerFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment NavigationDrawerFragment.
     */
    public static NavigationDrawerFragment getInstance() {
        return new NavigationDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is kept across activity re-creation, so the cached privateActivity can
        // belong to an earlier activity. onMenuClick and doLogout re-read it before use.
        setRetainInstance(true);
        try {
            if (getActivity() instanceof PrivateActivity){
                privateActivity = (PrivateActivity) getActivity();
                resideMenu = privateActivity.getResideMenu();
            }

            // Any exception here is only logged, including the one from a null privateActivity
            // when the host is another activity type. In that case dashboardProfileFragment stays
            // null.
            FragmentManager fragmentManager = privateActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Kept in a field so that refreshCustomerProfilePicture can forward to it later.
            dashboardProfileFragment = DashboardProfileFragment.newInstance();
            fragmentTransaction.replace(R.id.user_profile_fl,dashboardProfileFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            LogUtils.v(TAG, e.toString());
        }
    }

    private DashboardProfileFragment dashboardProfileFragment;

    public void onMenuClick(String s) {
        if (getActivity() instanceof PrivateActivity) {
            privateActivity = (PrivateActivity) getActivity();
            resideMenu = privateActivity.getResideMenu();
        }
        boolean closeMenu = false;
        // A switch on a String throws NullPointerException if s is null.
        switch (s) {
            case GOTO_LOGOUT_TAG:
                closeMenu = true;
                EbkAlertButtonClickInterface alertYesButtonClickInterface = new EbkAlertButtonClickInterface() {
                    @Override
                    public void buttonClicked() {
                        // The logout request is sent first, and LoginActivity opens at once
                        // without waiting for onLogoutSuccess.
                        doLogout();
                        Intent myIntent = new Intent(getContext(), LoginActivity.class);
                        // These flags start LoginActivity in a new task and clear the existing
                        // one, so Back cannot return to the logged-in screens.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(myIntent);
                    }
                };
                // Cancel runs no code.
                EbkAlertButtonClickInterface alertNoButtonClickInterface = new EbkAlertButtonClickInterface() {
                    @Override
                    public void buttonClicked() {
                    }
                };
                // Title, message and both buttons are filled in before show is called.
                EbkAlertView logoutConfirmAlert = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
                logoutConfirmAlert.mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.main_menu_logout));
                logoutConfirmAlert.mMessageInfo = new EbkAlertTextObject(getResources().getString(R.string.dialog_logout_confirm));
                logoutConfirmAlert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.general_yes), alertYesButtonClickInterface);
                logoutConfirmAlert.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), alertNoButtonClickInterface);
                logoutConfirmAlert.show(getFragmentManager(), EbkAlertView.TAG);
                break;
        }
        // The menu closes right away, while the alert is still open. This step is skipped if no
        // ResideMenu was found.
        if (closeMenu) {
            if (resideMenu != null)
                resideMenu.closeMenu();
        }
    }


    @InjectPresenter
    LogoutPresenter logoutPresenter;

    private void doLogout(){
        if (getActivity() instanceof PrivateActivity)
            privateActivity = (PrivateActivity) getActivity();
        // logoutPresenter is set by the Moxy binder, and the request input carries null.
        logoutPresenter.doLogout(new LogoutInput(null));
    }

    public void refreshCustomerProfilePicture(){
        // This is null when onCreate never added the profile fragment.
        if (dashboardProfileFragment != null){
            dashboardProfileFragment.refreshCustomerProfilePicture();
        }
    }

    public void getPricelistContent() {
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {
        MobileApplicationClass.getInstance().setIsLoggedIn(false);
        // Uses whichever activity onCreate, onMenuClick or doLogout cached last.
        privateActivity.finish();
    }

    @Override
    public void onLogoutFailed(String Message, ErrorObj error) {

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
