/*
 * Shows the system device-credential prompt as soon as the activity is created and reports the
 * outcome through the static NewKeyStoreHelper.authenticationCallback. A caller starts the intent
 * from newIntentToCallActivity, onCreate launches the keyguard prompt, and onActivityResult maps
 * its result to true or false and finishes. The base context carries the locale from LocaleUtils,
 * so the prompt texts follow it.
 */
package com.obledor.android.core.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;

public class KeyStoreAuthenticationActivity extends Activity {
    /**
     * Tags the prompt request so onActivityResult can tell its result apart from any other.
     */
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 85;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        String title = getResources().getString(R.string.fingerprint_hint);
        String description = getResources().getString(R.string.fingerprint_description);
        // The keyguard returns null when the device has no secure lock screen; then no prompt
        // starts and no callback is made.
        Intent confirmDeviceIntent = keyguardManager.createConfirmDeviceCredentialIntent(title, description);
        if (confirmDeviceIntent != null)
            startActivityForResult(confirmDeviceIntent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS);
    }

    public static Intent newIntentToCallActivity() {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), KeyStoreAuthenticationActivity.class);
        // Needed because the intent is built from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Keeps only the requested uiMode; every other field comes from the base context,
            // which already holds the app locale.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        newBase = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());

        super.attachBaseContext(newBase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {

            if (resultCode == RESULT_OK) {
                if(NewKeyStoreHelper.authenticationCallback != null)
                    NewKeyStoreHelper.authenticationCallback.onAuthenticationResult(true);
            } else {
                if(NewKeyStoreHelper.authenticationCallback != null)
                    NewKeyStoreHelper.authenticationCallback.onAuthenticationResult(false);
            }
            finish();
        }
    }
}
