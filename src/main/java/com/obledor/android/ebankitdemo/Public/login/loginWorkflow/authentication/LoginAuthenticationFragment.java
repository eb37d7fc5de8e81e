/*
 * Runs the authentication step of the login workflow inside a LoginManagerFragment. When the view
 * is created, it asks ContentPresenter for the security-info content. Either callback (success, or
 * a failure that is not a connectivity error) then parses the manager's workflow body into a
 * LoginAuthenticationOutput. It checks the returned credential groups against the configured
 * credential type and places FirstLoginFragment, CustomLoginFragment or LoginOtpFragment in its
 * child container. Those children call back through its public methods, which mostly forward to
 * the manager, and they read the selected credential group and security URL stored here.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.configs.Configs;
import com.google.gson.Gson;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoginAuthenticationFragment extends BaseFragment implements ContentView {
    // region Constants
    static private final Integer COMPONENT_TAG = LoginAuthenticationFragment.class.hashCode();
    /**
     * The module and key for the content request; the key is also the title a content result must
     * carry for its link to be kept.
     */
    static private final String UMBRACO_MODULE_TAG = "LOGIN";
     static private final String UMBRACO_KEY_TAG = "SecurityInfo";

    /**
     * Assigned through LoginAuthenticationFragment$$PresentersBinder; getSecurityInfo needs it set
     * by the time onCreateView runs.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;
    // endregion

    // region Class properties
    private LoginManagerFragment managerFragment;
    private LoginWorkflowOutput loginWorkflowOutput;
    private LoginAuthenticationOutput loginAuthenticationOutput;
    private String securityUrl;
    /**
     * Set together with the next field only as a side effect of a match in
     * isCredentialInWorkflowCredentialGroup, and never cleared here, so a later check that fails
     * keeps the earlier match.
     */
    private CredentialType selectedCredentialType;
    private LoginWorkflowCredentialType selectedLoginWorkflowCredentialType;
    /**
     * Not read in this class; it is kept for child screens through the accessors below.
     */
    private boolean hasShownBiometricScreen = false;
    // endregion

    // region Fragment methods
    public static LoginAuthenticationFragment newInstance() {
        return new LoginAuthenticationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the parent to be a LoginManagerFragment; another parent type makes this cast
        // throw.
        managerFragment = (LoginManagerFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_authentication, container, false);
        // The workflow output must be taken before the request starts, because both content
        // callbacks parse its body.
        loginWorkflowOutput = managerFragment.getLoginWorkflowOutput();
        // The authentication screen is chosen only inside the content callbacks, not here.
        getSecurityInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the toolbar is restored after returning from another screen.
        formatToolbarIcons();
    }
    // endregion

    // region BaseFragment methods
    @Override
    public void formatToolbarIcons() {
        if (getActivity() instanceof LoginActivity) {
            // Clearing the fullscreen and no-limits flags makes the window lay out below the
            // status bar again, so the toolbar is visible.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backWhite,
                    ((LoginActivity) getActivity()).mainToolbarGoBackClickListener());
            ((BaseActivity) getActivity()).setToolbarBackgroundColor(R.color.transparent);
        }
        // These run for any host activity, not only LoginActivity.
        hideMic();
        hideOtherOptions();
        hideSettings();
    }
    // endregion

    // region ContentView methods
    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // A response with any null part or a different title is ignored, and the login flow
        // continues without a security URL, as on a non-connectivity failure.
        if (responseContent != null &&
                responseContent.getResult() != null &&
                responseContent.getResult().getTitle() != null &&
                responseContent.getResult().getValueAsText() != null &&
                responseContent.getResult().getTitle().equalsIgnoreCase(UMBRACO_KEY_TAG)) {
            securityUrl = responseContent.getResult().getLink();
        }
        // securityUrl keeps any earlier value when this result is rejected.
        updateUIForOutput();
    }

    @Override
    public void onGetContentFailed(String methodName, ErrorObj error) {
        // The loading view is hidden before either branch so it never stays up after a failure.
        hideLoadingView();
            // Connectivity errors send the user back to the pre-login screen
            if (error.getCode().equals("1009") ||
                    error.getCode().equals("502") ||
                    error.getCode().equals("1001")) {
                // The message goes to the manager fragment first, because this fragment is left
                // when the pre-login screen opens.
                managerFragment.showTopErrorMessage(getResources().getString(R.string.error_no_network));
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).goToPreLoginFragment();
                }
            } else {
                updateUIForOutput();
            }
    }
    // endregion

    // region Public methods
    public void showLoadingView() {
        managerFragment.showLoadingView();
    }

    public void hideLoadingView() {
        managerFragment.hideLoadingView();
    }

    public LoginAuthenticationOutput getLoginAuthenticationOutput() {
        return loginAuthenticationOutput;
    }

    /**
     * The authentication input travels as a JSON string in the workflow body, tagged with this
     * component and the AUTHENTICATION screen type; the manager sends it.
     */
    public void executeRequest(LoginAuthenticationInput authInput) {
        Gson gson = new Gson();
        LoginWorkflowInput input = new LoginWorkflowInput(COMPONENT_TAG, null, null, gson.toJson(authInput), LoginWorkflowScreenType.AUTHENTICATION);
        managerFragment.executeRequest(input);
    }

    public String getSecurityUrl() {
        return securityUrl;
    }

    public void recoverAccessData() {
        managerFragment.recoverAccessData();
    }

    public CredentialType getSelectedCredentialType () {
        return selectedCredentialType;
    }

    public LoginWorkflowCredentialType getSelectedLoginWorkflowCredentialType () {
        return selectedLoginWorkflowCredentialType;
    }

    /**
     * Returns the group containing the given credential, or null. A match also overwrites the
     * selected credential and group. Example: with groups [{PASSWORD}, {OTP}], asking for OTP
     * returns the second group. Needs loginAuthenticationOutput parsed first.
     */
    public LoginWorkflowCredentialType getLoginWorkflowCredentialTypeForACredential (CredentialType selectedCredentialType){
        if (isCredentialInWorkflowCredentialGroup(loginAuthenticationOutput.getLoginCredentialTypeList(), selectedCredentialType))
            return selectedLoginWorkflowCredentialType;
        return null;
    }

    public boolean isHasShownBiometricScreen() {
        return hasShownBiometricScreen;
    }

    public void setHasShownBiometricScreen(boolean hasShownBiometricScreen) {
        this.hasShownBiometricScreen = hasShownBiometricScreen;
    }

    /**
     * The alert is shown before the loading view is hidden, so a failing request ends with the
     * spinner removed.
     */
    public void showTopAlertErrorByErrorStatus (LoginManagerFragment.LoginErrorStatus loginErrorStatus) {
        managerFragment.showTopAlertErrorByErrorStatus(loginErrorStatus);
        hideLoadingView();
    }

    public void clearFocus() {
        managerFragment.clearFocus();
    }

    public boolean isOtherUserLogin() {
        return managerFragment.isOtherUserLogin();
    }

    public void setOtherUserLogin(boolean otherUserLogin) {
        managerFragment.setOtherUserLogin(otherUserLogin);
    }

    public boolean isBiometricLogin() {
        return managerFragment.isBiometricLogin();
    }

    public void setBiometricLogin(boolean biometricLogin) {
        managerFragment.setBiometricLogin(biometricLogin);
    }
    // endregion

    // region Private methods
    private void getSecurityInfo() {
        ContentInput contentInput = new ContentInput(
                COMPONENT_TAG, null, null,
                UMBRACO_MODULE_TAG,
                UMBRACO_KEY_TAG,
                null, UMBRACO_KEY_TAG);
        // The answer arrives in onGetContentSuccess or onGetContentFailed.
        contentPresenter.getContent(contentInput);
    }

    private void updateUIForOutput() {
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, which leads to the INCORRECT_DATA alert
        // below; malformed JSON throws instead.
        loginAuthenticationOutput = gson.fromJson(loginWorkflowOutput.getBody(), LoginAuthenticationOutput.class);
        if (loginAuthenticationOutput == null) {
            showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
        }else {
            verifyCredentialsAndSelectAuthenticationScreen();
        }
    }

    /**
     * Only the first group's authentication level decides the path. Level 2 needs an OTP
     * credential somewhere in the list. Any other level needs the configured type, with PASSWORD
     * and PIN accepted as fallbacks for each other. Example: config PASSWORD and groups [{level 1,
     * PIN}] miss the first check, match PIN in the fallback, and open CustomLoginFragment. When a
     * level-2 list has no OTP, or a fallback finds nothing, no screen is switched and no alert is
     * shown.
     */
    private void verifyCredentialsAndSelectAuthenticationScreen () {
        List<LoginWorkflowCredentialType> loginCredentialTypeList = loginAuthenticationOutput.getLoginCredentialTypeList();
        if (loginCredentialTypeList != null && !loginCredentialTypeList.isEmpty()) {
            if (loginCredentialTypeList.get(0).getAuthenticationLevel() == 2) {
                if (isCredentialInWorkflowCredentialGroup(loginCredentialTypeList, CredentialType.OTP))
                    selectCorrectFragment(loginAuthenticationOutput);
            }else {
                if (isCredentialInWorkflowCredentialGroup(loginCredentialTypeList, Configs.AUTH_CREDENTIAL_TYPE))
                    selectCorrectFragment(loginAuthenticationOutput);
                else if (Configs.AUTH_CREDENTIAL_TYPE.getTypeId() == CredentialType.PASSWORD.getTypeId()) {
                    if (isCredentialInWorkflowCredentialGroup(loginCredentialTypeList, CredentialType.PIN)) {
                        selectCorrectFragment(loginAuthenticationOutput);
                    }
                }else if (Configs.AUTH_CREDENTIAL_TYPE.getTypeId() == CredentialType.PIN.getTypeId()) {
                    if (isCredentialInWorkflowCredentialGroup(loginCredentialTypeList, CredentialType.PASSWORD)) {
                        selectCorrectFragment(loginAuthenticationOutput);
                    }
                }else {
                    // Reached only when the configured type is neither PASSWORD nor PIN and was
                    // not found.
                    showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
                }
            }
        }else {
            // With no credential groups, a first login still proceeds;
            // selectedLoginWorkflowCredentialType is left as it was, normally null, so
            // FirstLoginFragment is chosen.
            if (loginAuthenticationOutput.isFirstLogin()) {
                selectCorrectFragment(loginAuthenticationOutput);
            }else {
                showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
            }
        }
    }

    /**
     * Scans the groups in list order and stops at the first whose credential types contain a
     * matching typeId, recording that credential and group as selected. An empty list returns
     * false and changes nothing.
     */
    private boolean isCredentialInWorkflowCredentialGroup (List<LoginWorkflowCredentialType> loginCredentialTypeList, CredentialType selectedCredentialType) {
        for (LoginWorkflowCredentialType type : loginCredentialTypeList) {
            for (CredentialType credentialType : type.getCredentialTypes()) {
                if (credentialType.getTypeId() == selectedCredentialType.getTypeId()) {
                    this.selectedCredentialType = selectedCredentialType;
                    this.selectedLoginWorkflowCredentialType = type;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The parameter shadows the field of the same name but holds the same parsed output. Level 1
     * opens the first-login or custom screen, passing the manager's biometric flag. Level 2 opens
     * the OTP screen. Any other level raises INCORRECT_DATA.
     */
    private void selectCorrectFragment (LoginAuthenticationOutput loginAuthenticationOutput) {
        if (selectedLoginWorkflowCredentialType == null) {
            switchFragment(FirstLoginFragment.newInstance());
        }else if (selectedLoginWorkflowCredentialType.getAuthenticationLevel() == 1) {
            if (loginAuthenticationOutput.isFirstLogin())
                switchFragment(FirstLoginFragment.newInstance());
            else {
                if (managerFragment.isBiometricLogin())
                    switchFragment(CustomLoginFragment.newInstance(true));
                else
                    switchFragment(CustomLoginFragment.newInstance(false));
            }
        }else if (selectedLoginWorkflowCredentialType.getAuthenticationLevel() == 2) {
            switchFragment(LoginOtpFragment.newInstance());
        }else {
            showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
        }
    }

    /**
     * Each call replaces whatever child screen occupies login_authentication_fl. commit runs later
     * on the main thread and throws if called after the state has been saved.
     */
    private void switchFragment(BaseFragment fragment) {
        FragmentManager fm = getChildFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.login_authentication_fl, fragment);
        ft.commit();
    }
    // endregion
}
