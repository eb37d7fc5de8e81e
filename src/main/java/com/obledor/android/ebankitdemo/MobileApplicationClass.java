/*
 * Application subclass that reads configuration strings from a native library and copies them into
 * the shared session singleton. The static initializer loads that library when the class is
 * initialized, before any native getter can run. onCreate publishes the instance for getInstance,
 * registers a local broadcast receiver for an action read natively, and turns on Firebase
 * messaging auto-init before the parent setup. onTerminate unregisters that same receiver. getKeys
 * extends the parent's key loading by storing endpoints, the project number, the server and the
 * store package name in SessionInformation.
 */
package com.obledor.android.ebankitdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;
import com.google.firebase.messaging.FirebaseMessaging;

public class MobileApplicationClass extends CoreApplicationClass {

    /**
     * Created in onCreate and kept so that onTerminate can unregister the very same receiver
     * object.
     */
    private BroadcastReceiver securityBreachRootAlertBroadcastReceiver;
    private FragmentActivity topActivity;
    private static boolean isLoggedIn;

    /**
     * Each native getter is bound to the keysMobile library; calling one before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    public native String getStorePackageName();

    public native String getGoogleProjectNumber();

    public native String getRsaServerAdress();

    @Override
    public native String getSignatureKey();

    @Override
    public native String getRsaPublicKey();

    @Override
    public native String getObledorTextKey();

    @Override
    public native String getEncryptTextKey();

    public native String getSecurityBreachRootAlert();

    public native String getProjectEndpointDebug();

    public native String getProjectEndpointCi();

    public native String getProjectEndpointQa();

    public native String getProjectEndpointRelease();

    public native String getProjectIdsEndpointDebug();

    public native String getProjectIdsEndpointCi();

    public native String getProjectIdsEndpointQa();

    public native String getProjectIdsEndpointRelease();

    public native String getOauthClientKeyQA();

    /**
     * Stays null until onCreate runs, so getInstance returns null before the application is
     * created.
     */
    private static MobileApplicationClass mobileApplicationClass;

    public static MobileApplicationClass getInstance() {
        return mobileApplicationClass;
    }

    public static boolean getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        MobileApplicationClass.isLoggedIn = isLoggedIn;
    }

    static {
        // Runs once at class initialization, so the native getters are bound before onCreate or
        // getKeys call them.
        System.loadLibrary("keysMobile");
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getInstance already returns this instance while the
        // parent setup runs.
        mobileApplicationClass = this;
        securityBreachRootAlertBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(securityBreachRootAlertBroadcastReceiver, new IntentFilter(getSecurityBreachRootAlert()));
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.setAutoInitEnabled(true);
        super.onCreate();
        setDeviceType(1);
    }

    @Override
    public void onTerminate() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(securityBreachRootAlertBroadcastReceiver);
        super.onTerminate();
    }

    @Override
    public void getKeys() {
        // The parent's key loading runs first, and the values below are then written into the
        // SessionInformation singleton.
        super.getKeys();
        SessionInformation.getSingleton().setProjectEndpoint(getProjectEndpointRelease());
        SessionInformation.getSingleton().setOauthIdentityBaseUrl(getProjectIdsEndpointRelease());
        SessionInformation.getSingleton().setGoogleProjectNumber(getGoogleProjectNumber());
        SessionInformation.getSingleton().setServer(getRsaServerAdress());

        SessionInformation.getSingleton().setAppStorePackageName(getStorePackageName());

    }

    @Override
    public String getOauthClientKey() {
        return getOauthClientKeyQA();
    }

    @Override
    public FragmentActivity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(FragmentActivity topActivity) {
        this.topActivity = topActivity;
    }
}
