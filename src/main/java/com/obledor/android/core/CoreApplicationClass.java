/*
 * Abstract Android application base that loads a native library, keeps a static singleton and a
 * device-size class, and supplies text keys from overridable Java methods with native fallbacks.
 * Its onCreate runs the getKeys hook, picks the device type from resource flags, initializes the
 * fingerprint and SQLCipher libraries, stores the native OAuth client value only when none is
 * saved, and installs the logging crash handler. The static helpers read state that onCreate sets,
 * so their results are meaningful only after it has run.
 */
package com.obledor.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDex;

import com.obledor.android.core.exception.ExceptionHandler;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.github.ajalt.reprint.core.Reprint;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class CoreApplicationClass extends Application {
    private static final String TAG = "CoreApplicationClass";

    static {
        System.loadLibrary("keysCore");
    }

    /**
     * Stays 0 until onCreate calls setDeviceType, so before then none of the isDeviceType checks
     * is true.
     */
    private static int deviceType;
    public static final int DEVICE_PHONE = 1;
    public static final int DEVICE_SW_600 = 600;
    public static final int DEVICE_SW_720 = 720;

    private static CoreApplicationClass instance;

    public static CoreApplicationClass getInstance() {
        return instance;
    }

    public native String getCoreAppText();

    public native String getCoreEncryptKeyText();

    /**
     * Returns null here; getAppEncryptKeyText treats null or empty as absent and falls back to the
     * native value, so only a subclass override supplies a value.
     */
    public String getEncryptTextKey() {
        return null;
    }

    public String getObledorTextKey() {
        return null;
    }

    public String getSignatureKey() {
        return null;
    }

    public native String getOauthClientKey();

    public String getRsaPublicKey() {
        return null;
    }

    private Context context;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        context = base;
    }

    public void getKeys() {

    }


    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        getKeys();
        // The sw720 flag is tested first, so a device with both flags true is classed as
        // DEVICE_SW_720; with neither flag it is DEVICE_PHONE.
        setDeviceType(getResources().getBoolean(R.bool.isSw720) ? DEVICE_SW_720 : (getResources().getBoolean(R.bool.isSw600) ? DEVICE_SW_600 : DEVICE_PHONE));

        // Init of fingerprint library
        Reprint.initialize(this);
        // Init of Cipher library
        SQLiteDatabase.loadLibs(getBaseContext());
        // Only an empty slot is filled, so a value already stored in ConfigData is not replaced.
        if (ConfigData.getOAuthClientSecret() == null)
            ConfigData.setOAuthClientSecret(getOauthClientKey());

        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));

    }

    public abstract Activity getTopActivity();

    /**
     * Prefers the top activity, then the base context saved in attachBaseContext, then the
     * application context.
     */
    public Context getContext() {
        if (getTopActivity() == null) {
            return context == null?getApplicationContext():context;
        } else {
            return getTopActivity();
        }
    }

    public String getAppName() {

        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is a literal read from nonLocalizedLabel; otherwise the
        // resource is resolved through the context field saved in attachBaseContext.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public String getAppEncryptKeyText() {

        if (getEncryptTextKey() == null || getEncryptTextKey().isEmpty()) {
            return getCoreEncryptKeyText();
        }

        return getEncryptTextKey();
    }

    /**
     * Same fallback rule as getAppEncryptKeyText, using getObledorTextKey and getCoreAppText.
     */
    public String getAppText() {

        if (getObledorTextKey() == null || getObledorTextKey().isEmpty()) {
            return getCoreAppText();
        }

        return getObledorTextKey();
    }

    public static boolean isRtl() {
        // Direction follows the session's selected locale, not the device locale.
        return TextUtils.getLayoutDirectionFromLocale(SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static boolean isDeviceTypeTabletSW600() {
        return getDeviceType() == DEVICE_SW_600;
    }

    public static boolean isDeviceTypeTabletSW720() {
        return getDeviceType() == DEVICE_SW_720;
    }

    public static boolean isDeviceTypePhone() {
        return getDeviceType() == DEVICE_PHONE;
    }

    public static void setDeviceType(int deviceType) {
        CoreApplicationClass.deviceType = deviceType;
    }
}
