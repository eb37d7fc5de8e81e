/*
 * Runs the first-login screen in one of two steps, entering a username or entering a password,
 * chosen by whether the parent's authentication output already has a username. The parent
 * LoginAuthenticationFragment is looked up in onCreate, and onCreateView binds the views and calls
 * updateUI once. The chosen step stays fixed for the life of the view. The login click checks the
 * visible field, then builds a LoginAuthenticationInput and passes it to the parent's
 * executeRequest.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;

public class FirstLoginFragment extends BaseFragment {

    /**
     * Cast from the parent fragment in onCreate, so this fragment must be a child of a
     * LoginAuthenticationFragment; all actions and data go through it.
     */
    private LoginAuthenticationFragment managerFragment;
    private LoginAuthenticationOutput loginAuthenticationOutput;

    private TextView hintTv;
    private EbkEditTextView usernameCetv;
    private EbkEditTextView passwordCetv;
    private EbkButton loginButton;
    private EbkButton recoverAccessButton;
    private TextView securityConditionsButton;

    public static FirstLoginFragment newInstance() {
        return new FirstLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (LoginAuthenticationFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A single layout, with no choice by screen height.
        View view = inflater.inflate(R.layout.fragment_first_login, container, false);

        loginAuthenticationOutput = managerFragment.getLoginAuthenticationOutput();

        hintTv = (TextView) view.findViewById(R.id.login_hint_tv);
        usernameCetv = (EbkEditTextView) view.findViewById(R.id.username_cetv);
        passwordCetv = (EbkEditTextView) view.findViewById(R.id.password_cetv);
        loginButton = (EbkButton) view.findViewById(R.id.login_button);
        recoverAccessButton = (EbkButton) view.findViewById(R.id.recover_access_data_bt);
        securityConditionsButton = (TextView) view.findViewById(R.id.security_conditions_tv);

        updateUI();

        return view;
    }

    private void updateUI() {
        // No username in the output means the username step; otherwise the password step, which
        // validates the known user.
        if (loginAuthenticationOutput.getUsername() == null) {
            hintTv.setText(getResources().getText(R.string.login_usernameLabel));
            usernameCetv.setVisibility(View.VISIBLE);
            passwordCetv.setVisibility(View.GONE);
            usernameCetv.setText("");
            usernameCetv.refreshUI();
            loginButton.setText(getResources().getText(R.string.general_continue));
        } else {
            hintTv.setText(getResources().getText(R.string.login_enterPasswordValidation));
            usernameCetv.setVisibility(View.GONE);
            passwordCetv.setVisibility(View.VISIBLE);
            passwordCetv.setText("");
            // PASSWORD gets a text password field; any other selected credential type gets a
            // numeric one.
            if (managerFragment.getSelectedCredentialType().getTypeId() == CredentialType.PASSWORD.getTypeId())
                passwordCetv.setInputType(EbkEditText.InputTypes.passwordString);
            else
                passwordCetv.setInputType(EbkEditText.InputTypes.passwordNumber);
            passwordCetv.refreshUI();

            // "Continue" only when a further authentication level exists and is mandatory,
            // otherwise "enter".
            if (managerFragment.getSelectedLoginWorkflowCredentialType().isHasNextAuthenticationLevel() &&
                    managerFragment.getSelectedLoginWorkflowCredentialType().isNextAuthenticationMandatory())
                loginButton.setText(getResources().getText(R.string.general_continue));
            else
                loginButton.setText(getResources().getText(R.string.generic_enter));
        }
        recoverAccessButton.setOnClickListener(getRecoverAccessClickListener());
        securityConditionsButton.setOnClickListener(getSecurityConfigurationsClickListener());
        loginButton.setOnClickListener(getLoginClickListener());
        // Hides the parent's loading view once the step is set up.
        managerFragment.hideLoadingView();
    }

    private void clearFocus() {
        managerFragment.clearFocus();
    }

    private View.OnClickListener getRecoverAccessClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                managerFragment.recoverAccessData();
            }
        };
    }

    private View.OnClickListener getSecurityConfigurationsClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
                // Opens the security URL only if it matches Android's WEB_URL pattern; otherwise
                // nothing happens beyond clearing focus.
                if (Patterns.WEB_URL.matcher(managerFragment.getSecurityUrl()).matches()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(managerFragment.getSecurityUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };
    }

    private View.OnClickListener getLoginClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFocus();
                // Created before branching with all data fields null. The username step fills in
                // only the username and sends no workflow type, and the password step adds the
                // credential list and the parent's selected workflow type.
                LoginAuthenticationInput loginAuthenticationInput = new LoginAuthenticationInput(
                        null, null, null, true, false
                );
                if (usernameCetv.getVisibility() == View.VISIBLE) {
                    String userName = usernameCetv.getText();
                    // An empty field shows a top alert and sends nothing to the parent.
                    if (userName.isEmpty()) {
                        managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FILL_USERNAME);
                    } else {
                        loginAuthenticationInput.setUsername(userName);
                        managerFragment.executeRequest(loginAuthenticationInput);
                    }
                } else {
                    String password = passwordCetv.getText();
                    if (password.isEmpty()) {
                        managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.FILL_PASSWORD);
                    } else {
                        ArrayList<AuthCredential> authCredentials = new ArrayList<>();
                        // One credential built from the typed password and the parent's selected
                        // credential type.
                        authCredentials.add(new AuthCredential(password, null, false, managerFragment.getSelectedCredentialType()));
                        loginAuthenticationInput.setAuthCredentials(authCredentials);
                        loginAuthenticationInput.setSelectedWorkflowCredentialType(managerFragment.getSelectedLoginWorkflowCredentialType());
                        managerFragment.executeRequest(loginAuthenticationInput);
                    }
                }
            }
        };
    }
}
