package com.obledor.android.core.utils.biometrics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;

import app.biometric.BiometricSettingsModel;

import java.util.HashMap;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;

public class BiometricManager {
    public final String title;
    public final String description;
    public final String negativeButtonText;

    /**
     * Must be called with a fragment that can host the prompt. The result is reported only through
     * the listener, never returned.
     */
    public void authenticate(Fragment fragment, FingerprintRecognizedListener fingerprintRecognizedListener) {
        // The top activity is used only in the fallback branch, to read the lockout message when
        // prompting is not possible.
        Activity activity = CoreApplicationClass.getInstance().getTopActivity();
        if (canAuthenticate()) {
            // Resets the persisted lock flag on every prompt that can be shown; the lockout cases
            // below set it back to true.
            ConfigData.setBiometricIsLocked(false);
            Context mContext = CoreApplicationClass.getInstance().getContext();
            androidx.biometric.BiometricPrompt.AuthenticationCallback authenticationCallback = new androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // User cancellation, the negative button and system cancellation all report
                    // onCancel with the cancel message. Both temporary and permanent lockout
                    // report LOCKED_OUT. Every other error code goes to onFailure.
                    switch (errorCode) {
                        case BiometricPrompt.ERROR_USER_CANCELED:
                        case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                        case BiometricPrompt.ERROR_CANCELED:
                            AuthenticationFailureReason failureReason = AuthenticationFailureReason.UNKNOWN;
                            // Passes fixed values 3 and 6 as the listener's moduleTag and
                            // errorCode; the lockout branches use the same pair.
                            fingerprintRecognizedListener.onCancel(failureReason, false, mContext.getResources().getString(R.string.fingerprint_error_canceled), 3, Integer.parseInt("6"));
                            break;
                        case BiometricPrompt.ERROR_LOCKOUT:
                        case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                            ConfigData.setBiometricIsLocked(true);
                            BiometricSettingsModel biometricSettingsModel = new BiometricSettingsModel();
                            CredentialType fingerprintCredentialType = CredentialType.FINGERPRINT;

                            // The cached map may be null or lack a fingerprint entry; in either
                            // case nothing is stored, but the lock flag and callback still apply.
                            HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap = DataCacheData.getBiometricSettingsItemMap();
                            if (biometricSettingsItemMap != null) {
                                if (biometricSettingsItemMap.containsKey(fingerprintCredentialType)) {
                                    BiometricSettingsItem biometricSettingsItem = biometricSettingsItemMap.get(fingerprintCredentialType);
                                    if (biometricSettingsItem != null) {
                                        biometricSettingsItem.setActive(true);
                                        DataCacheData.storeBiometricSettingsItemMap(biometricSettingsItemMap);
                                    }

                                }
                            }


                            failureReason = AuthenticationFailureReason.LOCKED_OUT;
                            fingerprintRecognizedListener.onCancel(failureReason, false, mContext.getResources().getString(R.string.fingerprint_error_lockout), 3, Integer.parseInt("6"));
                            break;
                        default:
                            fingerprintRecognizedListener.onFailure();
                            break;
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    fingerprintRecognizedListener.onFailure();
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull androidx.biometric.BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    fingerprintRecognizedListener.onSuccess();
                }
            };
            androidx.biometric.BiometricPrompt biometricPrompt = new androidx.biometric.BiometricPrompt(fragment, authenticationCallback);
            // The negative button text is required here because device credentials are not among
            // the allowed authenticators.
            androidx.biometric.BiometricPrompt.PromptInfo promptInfo = new  androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeButtonText)
                    .setConfirmationRequired(true)
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .build();

            biometricPrompt.authenticate(promptInfo);
        } else {
            // With no top activity, no listener method is called at all, so the caller gets no
            // result in this case.
            if (activity != null) {
                AuthenticationFailureReason failureReason = AuthenticationFailureReason.LOCKED_OUT;
                fingerprintRecognizedListener.onCancel(failureReason, false, activity.getResources().getString(R.string.fingerprint_error_lockout), 3, Integer.parseInt("6"));
            }
        }
    }

    public BiometricManager(String title, String description, String negativeButtonText) {
        this.title = title;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * Title and button text default to string resources read when the Builder is created;
     * description stays null unless it is set.
     */
    public static class Builder {
        public String title = CoreApplicationClass.getInstance().getContext().getString(R.string.fingerprint_sign_in);
        public String negativeButtonText = CoreApplicationClass.getInstance().getContext().getString(android.R.string.cancel);
        public String description = null;

        public BiometricManager build() {
            return new BiometricManager(title, description, negativeButtonText);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Uses the same BIOMETRIC_STRONG level as the prompt. Only BIOMETRIC_SUCCESS gives true;
     * missing hardware, no enrolment or any other status gives false.
     */
    public static Boolean canAuthenticate() {
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(CoreApplicationClass.getInstance().getContext());
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            case androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS:
                return true;

            default:
                return false;

        }
    }

    public String getDescription() {
        return description;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getTitle() {
        return title;
    }



}
