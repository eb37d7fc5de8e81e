/*
 * Abstract base for signed-in screens that enforces an inactivity timeout and logs out when a
 * no-session broadcast arrives. onCreate registers a local receiver for the
 * "showErrorMessageServiceNoSession" action and starts a ten-minute countdown kept in
 * MobileSessionInformation; each touch-down restarts it. Both the receiver and onTimeOut mark the
 * session as timed out and call doLogoutAndGoToLogin, which asks the logout presenter and
 * unregisters the receiver. Success and failure both end in onLogoutSuccess, which opens the login
 * screen only while the process is in the foreground. Otherwise onResume sees the timeout flag
 * later and opens it then.
 */
package com.obledor.android.ebankitdemo;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.interfaces.TimeoutInterface;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import moxy.presenter.InjectPresenter;

public abstract class SessionActivity extends PrivateActivityWithNavigation implements LogoutView, TimeoutInterface {

    private static final String TAG = "SessionActivity";

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v(TAG, "onReceive BroadcastReceiver!!!!!");
                MobileSessionInformation.getSingleton().setSessionTimeout(true);
                doLogoutAndGoToLogin();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(errorServiceNoSessionBroadcastReceiver, new IntentFilter("showErrorMessageServiceNoSession"));

        // 600000 ms is ten minutes; dispatchTouchEvent and onDestroy reach this timer later
        // through getCountDownTimer.
        MobileSessionInformation.getSingleton().setCountDownTimer(600000L, this, this).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MobileSessionInformation.getSingleton().isSessionTimeout()) {
            callLoginActivity();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doLogoutAndGoToLogin() {
        showLoading();
        logoutPresenter.doLogout(new LogoutInput(null));
        // Unregistered here so a further no-session broadcast does not start another logout;
        // onDestroy unregisters again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
    }

    @Override
    public void onLogoutFailed(String message, ErrorObj error) {
        // A failed logout (a network error, a session already gone) still leaves the private
        // screens, as a successful one does.
        onLogoutSuccess(null);
    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {

        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Any importance other than IMPORTANCE_FOREGROUND counts as background; for example,
        // IMPORTANCE_VISIBLE also skips the login screen here.
        isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        if (!isInBackground) {
            callLoginActivity();
        }
    }

    private void callLoginActivity() {
        Intent loginIntent = new Intent(SessionActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so Back from the login screen cannot return
        // to signed-in screens; finish() also ends this one.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this screen's own timer is cancelled: a newer session screen may already run its own.
        if (MobileSessionInformation.getSingleton().getCountDownTimer() != null
                && MobileSessionInformation.getSingleton().getCountDownTimer().getActivity() == this) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
    }

    @Override
    public void onTimeOut(FragmentActivity activity) {
        MobileSessionInformation.getSingleton().setSessionTimeout(true);
        doLogoutAndGoToLogin();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN restarts the countdown, so each gesture resets the ten minutes once
            // rather than on every move event.
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context in one built from LocaleUtils' configuration, so this
        // screen's resources resolve under that configuration.
        Context context = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(context);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Keeps only the caller's uiMode (day/night and device-type bits) and takes everything
            // else from the base context, which carries the configuration applied in
            // attachBaseContext.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

}
