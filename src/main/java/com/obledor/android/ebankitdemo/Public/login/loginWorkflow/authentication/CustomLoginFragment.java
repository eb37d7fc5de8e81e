/*
 * Runs the login screen for a returning user, and a parent LoginAuthenticationFragment supplies
 * all of its data and actions: the authentication output, the selected credential types, the
 * other-user flag and the request executor. onCreateView picks a layout by screen height, binds
 * the views and calls updateUIByState. That method switches between three screen states, setting
 * the visibility and labels for the chosen state and attaching all five click listeners again. The
 * password button, the username button and a successful fingerprint check all reach executeLogin,
 * which wraps the entered data into a LoginAuthenticationInput for the parent to send. The parent
 * is looked up in onCreate, so it is available before onCreateView reads from it.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.utils.biometrics.BiometricManager;
import com.obledor.android.core.utils.biometrics.FingerprintRecognizedListener;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomLoginFragment extends BaseFragment {

    public static final String TAG = "CustomLoginFragment";
    /**
     * Bundle key under which newInstance stores the showRetry flag.
     */
    private static final String SHOW_RETRY_TAG = "SHOW_RETRY_TAG";

    /**
     * Set in onCreate by casting the parent fragment, so this fragment must be hosted as a child
     * of a LoginAuthenticationFragment or the cast throws ClassCastException; every click handler
     * delegates to it.
     */
    private LoginAuthenticationFragment managerFragment;
    /**
     * Fetched from the parent in onCreateView; gives the user picture, the full name used for
     * greetings and the biometric type.
     */
    private LoginAuthenticationOutput loginAuthenticationOutput;

    /**
     * The state last passed to updateUIByState; the other-user button's listener switches on it to
     * choose the next state.
     */
    private CustomLoginScreenState currentScreenState;

    private LinearLayout userPictureLl;
    private CircleImageView userPictureIv;
    private TextView welcomeHintTv;
    private TextView hintTv;
    private EbkEditTextView usernameCetv;
    private EbkEditTextView passwordCetv;
    private EbkButton loginButton;
    private EbkButton recoverAccessButton;
    private EbkButton otherUserButton;
    private EbkButton biometricLoginButton;
    private TextView securityConditionsButton;

    /**
     * Puts the flag in the arguments bundle rather than a field, so the framework keeps it when it
     * recreates the fragment.
     */
    public static CustomLoginFragment newInstance(boolean showRetry) {
        CustomLoginFragment fragment = new CustomLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_RETRY_TAG, showRetry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (LoginAuthenticationFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // The display metrics come through the application's top activity; if any step throws, the
        // regular layout is used.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            MobileApplicationClass.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Strict comparison: a display 2560 pixels tall gets the regular layout, while one
            // exactly 1920 or shorter gets the low-resolution layout.
            if (metrics.heightPixels > 1920) {
                view = inflater.inflate(R.layout.fragment_custom_login, container, false);
            } else {
                view = inflater.inflate(R.layout.fragment_custom_login_low_res, container, false);
            }
        } catch (Exception e) {
            view = inflater.inflate(R.layout.fragment_custom_login, container, false);
        }

        // Cached because updateUIByState and its helpers read it repeatedly.
        loginAuthenticationOutput = managerFragment.getLoginAuthenticationOutput();

        userPictureLl = (LinearLayout) view.findViewById(R.id.user_picture_ll);

        userPictureIv = (CircleImageView) view.findViewById(R.id.user_picture_iv);
        welcomeHintTv = (TextView) view.findViewById(R.id.welcome_hint_tv);
        hintTv = (TextView) view.findViewById(R.id.custom_login_hint_tv);
        usernameCetv = (EbkEditTextView) view.findViewById(R.id.username_cetv);
        passwordCetv = (EbkEditTextView) view.findViewById(R.id.password_cetv);
        loginButton = (EbkButton) view.findViewById(R.id.login_button);
        biometricLoginButton = (EbkButton) view.findViewById(R.id.login_biometric_button);
        recoverAccessButton = (EbkButton) view.findViewById(R.id.recover_access_data_bt);
        otherUserButton = (EbkButton) view.findViewById(R.id.other_login_button);
        securityConditionsButton = (TextView) view.findViewById(R.id.security_conditions_tv);

        // When the parent's other-user flag is already set, the screen opens at the password step
        // of that flow, not at its username step.
        if (managerFragment.isOtherUserLogin()) {
            updateUIByState(CustomLoginScreenState.OtherLoginPassword);
        } else {
            updateUIByState(CustomLoginScreenState.CustomLogin);
        }

        return view;
    }

    /**
     * Records the state before changing views, because later clicks on the other-user button
     * depend on it; ends by hiding the parent's loading view.
     */
    private void updateUIByState(CustomLoginScreenState loginScreenState) {
        currentScreenState = loginScreenState;
        switch (loginScreenState) {
            case CustomLogin:
                // With no picture in the output, a bundled placeholder drawable is converted to a
                // bitmap and shown instead.
                if (loginAuthenticationOutput.getUserPicture() != null) {
                    userPictureIv.setImageBitmap(loginAuthenticationOutput.getUserPicture());

                } else {
                    Bitmap profileImgBitmap = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60);
                    userPictureIv.setImageBitmap(profileImgBitmap);
                }

                userPictureLl.setVisibility(View.VISIBLE);
                hintTv.setVisibility(View.GONE);

                welcomeHintTv.setVisibility(View.VISIBLE);
                welcomeHintTv.setText(
                        getResources().getString(R.string.login_welcome, getUserFirstName())
                );

                usernameCetv.setVisibility(View.GONE);

                passwordCetv.setVisibility(View.VISIBLE);
                // Cleared so that text typed earlier is not kept when this state is shown again.
                passwordCetv.setText("");
                // Credential types are compared by type id: PASSWORD gets a text password field,
                // and any other selected type gets a numeric one.
                if (managerFragment.getSelectedCredentialType().getTypeId() == CredentialType.PASSWORD.getTypeId())
                    passwordCetv.setInputType(EbkEditText.InputTypes.passwordString);
                else
                    passwordCetv.setInputType(EbkEditText.InputTypes.passwordNumber);
                passwordCetv.refreshUI();

                // The button reads "continue" only when another authentication level exists and is
                // mandatory; in every other case it reads "enter".
                if (managerFragment.getSelectedLoginWorkflowCredentialType().isHasNextAuthenticationLevel() &&
                        managerFragment.getSelectedLoginWorkflowCredentialType().isNextAuthenticationMandatory())
                    loginButton.setText(getResources().getText(R.string.general_continue));
                else
                    loginButton.setText(getResources().getText(R.string.generic_enter));

                otherUserButton.setText(getResources().getText(R.string.login_withADifferentUser));

                // Can open the fingerprint prompt straight away, so entering this state may start
                // authentication.
                checkAndSetBiometricLoginButtonStateAndText();
                break;
            // Username step for a different user: the biometric button is hidden, and the
            // other-user button is relabelled as a way back to the saved user by first name.
            case OtherLoginUsername:
                userPictureLl.setVisibility(View.INVISIBLE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText(getResources().getText(R.string.login_usernameLabel));
                welcomeHintTv.setVisibility(View.GONE);
                usernameCetv.setVisibility(View.VISIBLE);
                passwordCetv.setVisibility(View.GONE);
                usernameCetv.setText("");
                usernameCetv.refreshUI();
                loginButton.setText(getResources().getText(R.string.general_continue));
                biometricLoginButton.setVisibility(View.GONE);
                otherUserButton.setText(String.format("%s %s!", getResources().getString(R.string.login_as_user), getUserFirstName()));
                break;
            // Password step for a different user; the other-user button is hidden, which is why
            // its listener has no case for this state.
            case OtherLoginPassword:
                userPictureLl.setVisibility(View.INVISIBLE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText(getResources().getText(R.string.login_enterPassword));
                welcomeHintTv.setVisibility(View.GONE);
                usernameCetv.setVisibility(View.GONE);
                passwordCetv.setVisibility(View.VISIBLE);
                passwordCetv.setText("");
                if (managerFragment.getSelectedCredentialType().getTypeId() == CredentialType.PASSWORD.getTypeId())
                    passwordCetv.setInputType(EbkEditText.InputTypes.passwordString);
                else
                    passwordCetv.setInputType(EbkEditText.InputTypes.passwordNumber);
                passwordCetv.refreshUI();
                if (managerFragment.getSelectedLoginWorkflowCredentialType().isHasNextAuthenticationLevel() &&
                        managerFragment.getSelectedLoginWorkflowCredentialType().isNextAuthenticationMandatory())
                    loginButton.setText(getResources().getText(R.string.general_continue));
                else
                    loginButton.setText(getResources().getText(R.string.generic_enter));
                biometricLoginButton.setVisibility(View.GONE);
                otherUserButton.setVisibility(View.GONE);
                break;
        }
        recoverAccessButton.setOnClickListener(getRecoverAccessClickListener());
        securityConditionsButton.setOnClickListener(getSecurityConfigurationsClickListener());
        loginButton.setOnClickListener(getLoginClickListener());
        otherUserButton.setOnClickListener(getOtherUserClickListener());
        biometricLoginButton.setOnClickListener(getBiometricLoginClickListener());
        managerFragment.hideLoadingView();
    }

    /**
     * The button shows only for the Fingerprint type, and the prompt opens on its own just once,
     * tracked by the parent's flag; the flag is set before the dialog opens, so returning to
     * CustomLogin does not prompt again.
     */
    private void checkAndSetBiometricLoginButtonStateAndText() {
        if (isLoginWithFingerPrint()) {
            biometricLoginButton.setText(getResources().getText(R.string.login_withFingerprint));
            if (!managerFragment.isHasShownBiometricScreen()) {
                managerFragment.setHasShownBiometricScreen(true);
                showFingerprintLoginDialog();
            }
            biometricLoginButton.setVisibility(View.VISIBLE);
        } else {
            biometricLoginButton.setVisibility(View.GONE);
        }
    }

    private boolean isLoginWithFingerPrint() {
        // A null biometric type counts as no fingerprint login.
        return loginAuthenticationOutput.getBiometricType() != null && loginAuthenticationOutput.getBiometricType() == LoginAuthenticationOutput.BiometricType.Fingerprint;
    }

    private void clearFocus() {
        managerFragment.clearFocus();
    }

    private View.OnClickListener getRecoverAccessClickListener() {
        return view -> {
            clearFocus();
            managerFragment.recoverAccessData();
        };
    }

    private View.OnClickListener getSecurityConfigurationsClickListener() {
        return view -> {
            clearFocus();
            // The link opens only when the parent's URL matches Android's WEB_URL pattern;
            // otherwise the click only clears focus. NEW_TASK lets the browser start from this
            // context.
            if (Patterns.WEB_URL.matcher(managerFragment.getSecurityUrl()).matches()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(managerFragment.getSecurityUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
    }

    private View.OnClickListener getLoginClickListener() {
        return v -> {
            clearFocus();
            // The visible field shows which step is active: the username step sends only the
            // username, and the password step sends a single credential.
            if (usernameCetv.getVisibility() == View.VISIBLE) {
                String userName = usernameCetv.getText();
                // Empty input shows a top alert and sends no request.
                if (userName.isEmpty()) {
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FILL_USERNAME);
                } else
                    executeLogin(userName, null, null);
            } else {
                String password = passwordCetv.getText();
                if (password.isEmpty()) {
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FILL_PASSWORD);
                } else {
                    ArrayList<AuthCredential> authCredentials = new ArrayList<>();
                    // The credential holds the typed value with the parent's selected credential
                    // type; the null workflow type makes executeLogin use the parent's selection.
                    authCredentials.add(new AuthCredential(password, null, false, managerFragment.getSelectedCredentialType()));
                    executeLogin(null, authCredentials, null);
                }
            }
        };
    }

    private View.OnClickListener getOtherUserClickListener() {
        return v -> {
            clearFocus();
            // Moves CustomLogin to OtherLoginUsername and back, keeping the parent's flag in step;
            // any other state does nothing.
            switch (currentScreenState) {
                case CustomLogin:
                    managerFragment.setOtherUserLogin(true);
                    updateUIByState(CustomLoginScreenState.OtherLoginUsername);
                    break;
                case OtherLoginUsername:
                    managerFragment.setOtherUserLogin(false);
                    updateUIByState(CustomLoginScreenState.CustomLogin);
                    break;
            }
        };
    }

    private View.OnClickListener getBiometricLoginClickListener() {
        return v -> {
            clearFocus();
            LoginAuthenticationOutput.BiometricType biometricType = loginAuthenticationOutput.getBiometricType();
            manageBiometricsByCredential(biometricType);
        };
    }

    /**
     * Only Fingerprint is handled; a click with any other type does nothing after clearing focus.
     */
    private void manageBiometricsByCredential(LoginAuthenticationOutput.BiometricType biometricType) {
        if (biometricType == LoginAuthenticationOutput.BiometricType.Fingerprint) {
            showFingerprintLoginDialog();
        }
    }

    /**
     * Any argument may be null; a null workflow type falls back to the parent's current selection,
     * while the fingerprint path passes the type the parent finds for FINGERPRINT. The two
     * trailing booleans are fixed.
     */
    private void executeLogin(String username, ArrayList<AuthCredential> authCredentials, LoginWorkflowCredentialType loginWorkflowCredentialType) {
        LoginWorkflowCredentialType selectedWorkflowCredentialType;
        if (loginWorkflowCredentialType == null)
            selectedWorkflowCredentialType = managerFragment.getSelectedLoginWorkflowCredentialType();
        else
            selectedWorkflowCredentialType = loginWorkflowCredentialType;
        LoginAuthenticationInput loginAuthenticationInput = new LoginAuthenticationInput(
                username, authCredentials, selectedWorkflowCredentialType, true, false
        );
        managerFragment.executeRequest(loginAuthenticationInput);
    }

    /**
     * Returns the text before the first space, the whole name if it has no space, or null if the
     * output has no name: "Ana Maria Silva" gives "Ana", and "Ana" gives "Ana".
     */
    private String getUserFirstName() {
        String fullName = loginAuthenticationOutput.getCustomUserFullName();
        String firstName = fullName;

        if (fullName != null) {
            int spaceIndex = fullName.indexOf(" ");
            if (spaceIndex != -1) {
                firstName = fullName.substring(0, spaceIndex);
            }
        }

        return firstName;
    }

    /**
     * Builds the result listener, then starts authentication through BiometricManager bound to
     * this fragment.
     */
    private void showFingerprintLoginDialog() {
        clearFocus();

        FingerprintRecognizedListener fingerprintRecognizedListener = new FingerprintRecognizedListener() {
            @Override
            public void onSuccess() {
                // On success, sends one credential with no value and the FINGERPRINT type,
                // together with the workflow type the parent finds for FINGERPRINT.
                ArrayList<AuthCredential> authCredentials = new ArrayList<>();
                authCredentials.add(new AuthCredential(null, null, false, CredentialType.FINGERPRINT));
                executeLogin(null, authCredentials, managerFragment.getLoginWorkflowCredentialTypeForACredential(CredentialType.FINGERPRINT));
            }

            @Override
            public void onFailure() {
                // A failed match is only logged; no alert is shown and no request is sent.
                Log.e(TAG, "Fingerprint authentication failed");
            }

            @Override
            public void onCancel(AuthenticationFailureReason authenticationFailureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                // On lockout the fingerprint button is hidden for this view and an inactivated
                // alert is shown. An error code equal to the ordinal of UNKNOWN shows an
                // incorrect-data alert, and any other cancellation is silent.
                if (authenticationFailureReason == AuthenticationFailureReason.LOCKED_OUT) {
                    biometricLoginButton.setVisibility(View.GONE);
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FINGERPRINT_INACTIVATED);
                } else if (errorCode == AuthenticationFailureReason.UNKNOWN.ordinal()) {
                    managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
                }
            }
        };

        new BiometricManager.Builder().build().authenticate(this, fingerprintRecognizedListener);
    }

    /**
     * Screen states handled by updateUIByState and the other-user button.
     */
    private enum CustomLoginScreenState {
        CustomLogin, OtherLoginUsername, OtherLoginPassword
    }
}
