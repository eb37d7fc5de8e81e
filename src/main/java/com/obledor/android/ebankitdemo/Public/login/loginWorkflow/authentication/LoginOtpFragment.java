/*
 * Shows the one-time-code step of login. When its view is created, it reads the parsed
 * LoginAuthenticationOutput from the parent LoginAuthenticationFragment, fills in the user picture
 * and the masked hint for where the code was sent, and wires three click listeners. Login wraps
 * the typed code as a single OTP credential together with the parent's selected credential group,
 * and resend sends an input with no credentials. Both go through the parent's executeRequest. The
 * security link opens the parent's security URL in a browser when it looks like a web URL.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LoginOtpFragment extends BaseFragment {

    // region Class properties
    private LoginAuthenticationFragment managerFragment;
    private LoginAuthenticationOutput loginAuthenticationOutput;
    private CircleImageView userPictureIv;
    private EbkEditTextView otpCetv;
    private EbkButton resendOtpButton;
    private EbkButton loginButton;
    private LinearLayout userPictureLl;
    private TextView securityConditionsButton;
    private TextView otpHintText;
    // endregion

    // region Fragment methods
    public static LoginOtpFragment newInstance() {
        return new LoginOtpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a LoginAuthenticationFragment, which holds when this screen is placed
        // by that fragment's switchFragment.
        managerFragment = (LoginAuthenticationFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp_login, container, false);
        // Non-null here, since the parent only switches to this screen after parsing succeeded.
        loginAuthenticationOutput = managerFragment.getLoginAuthenticationOutput();
        userPictureIv = view.findViewById(R.id.user_picture_iv);
        otpCetv = view.findViewById(R.id.otp_cetv);
        resendOtpButton = view.findViewById(R.id.resend_otp_button);
        loginButton = view.findViewById(R.id.login_button);
        userPictureLl = view.findViewById(R.id.user_picture_ll);
        securityConditionsButton = view.findViewById(R.id.security_conditions_tv);
        otpHintText = view.findViewById(R.id.otp_hint_tv);
        updateUI();
        return view;
    }
    // endregion

    // region Private methods
    private void updateUI() {
        if (loginAuthenticationOutput.getUserPicture() != null) {
            userPictureIv.setImageBitmap(loginAuthenticationOutput.getUserPicture());
        } else {
            // Without a user picture, a default drawable is loaded using the current top activity
            // as context.
            userPictureIv.setImageBitmap(BitmapUtils.getBitmapFromDrawable(
                    MobileApplicationClass.getInstance().getTopActivity(),
                    R.drawable.ic_user_photo_list_60));
        }

        userPictureLl.setVisibility(View.VISIBLE);
        // The receiver is masked according to the OTP type before being put into the hint text.
        String finalTextMessage = TextUtils.maskOtpValue(loginAuthenticationOutput.getOtpReceiver(), loginAuthenticationOutput.getOtpType());
        otpHintText.setText(getString(R.string.otpSettings_emailAuthenticationMessage, finalTextMessage));
        // The code field starts empty each time the view is built.
        otpCetv.setText("");
        otpCetv.refreshUI();
        resendOtpButton.setOnClickListener(getResendOtpClickListener());
        loginButton.setOnClickListener(getLoginClickListener());
        securityConditionsButton.setOnClickListener(getSecurityConfigurationsClickListener());

        // The manager's loading view is removed once the screen is filled in.
        managerFragment.hideLoadingView();
    }

    private void clearFocus() {
        managerFragment.clearFocus();
    }

    private View.OnClickListener getResendOtpClickListener () {
        return view -> {
            clearFocus();
            // Unlike login, this input carries no credentials or group, and its two flags are
            // reversed (false, true).
            managerFragment.executeRequest(new LoginAuthenticationInput(null, null, null, false, true));
        };
    }

    private View.OnClickListener getLoginClickListener () {
        return view -> {
            clearFocus();
            String code = otpCetv.getText();
            // Only an empty string is rejected; whitespace is sent as typed.
            if (code.isEmpty()){
                managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FILL_OTP_CODE);
            }else {
                ArrayList<AuthCredential> loginCredentialsList = new ArrayList<>();
                loginCredentialsList.add(new AuthCredential(code, null, false, CredentialType.OTP.getTypeId()));
                // The group passed is the one the parent matched while checking for OTP.
                LoginAuthenticationInput loginAuthenticationInput = new LoginAuthenticationInput(null, loginCredentialsList, managerFragment.getSelectedLoginWorkflowCredentialType(), true, false);
                managerFragment.executeRequest(loginAuthenticationInput);
            }
        };
    }

    private View.OnClickListener getSecurityConfigurationsClickListener () {
        return view -> {
            clearFocus();
            String securityUrl = managerFragment.getSecurityUrl();
            // The null check comes before the matcher, which cannot take null; a value that does
            // not match makes the click do nothing.
            if (securityUrl != null && Patterns.WEB_URL.matcher(securityUrl).matches()){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(managerFragment.getSecurityUrl()) );
                // NEW_TASK lets the browser open in its own task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        };
    }
    // endregion
}
