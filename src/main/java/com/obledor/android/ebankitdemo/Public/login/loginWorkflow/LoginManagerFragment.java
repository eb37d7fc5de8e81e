/*
 * Drives the login workflow one step at a time: each step is sent to LoginWorkflowPresenter
 * through executeRequest, and the returned output's screen type decides which child fragment to
 * show, whether to resend at once, or whether to finish. Failures are mapped from error codes to
 * top alerts or retry dialogs. On the DASHBOARD step the KYC flags are recorded and customer
 * products are fetched. Either products result launches PrivateActivityWithNavigation with
 * deep-link and internal-link extras, then finishes the host activity.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginStartInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.loginWorkflow.LoginDashboardOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentsManagerFragment;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication.LoginAuthenticationFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.SessionActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.DeepLinkObj;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;
import com.google.gson.Gson;

import moxy.presenter.InjectPresenter;

public class LoginManagerFragment extends BaseFragment implements LoginWorkflowView, ProductsView, BaseLoginManagerFragment {

    /**
     * Identifier passed as the first argument of every workflow and products input this fragment
     * builds; it comes from the Class object's hash code, so all instances share it within one
     * process run.
     */
    private static final Integer COMPONENT_TAG = LoginManagerFragment.class.hashCode();
    @InjectPresenter
    LoginWorkflowPresenter loginWorkflowPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    /**
     * Last request sent; the retry buttons in the profile and permissions alerts resend it
     * unchanged.
     */
    private LoginWorkflowInput loginWorkflowInput;
    /**
     * Latest successful workflow output; it stays null until the first onExecuteSuccess, and
     * updateUI reads it even after a failed biometric attempt.
     */
    private LoginWorkflowOutput loginWorkflowOutput;
    /**
     * Exposed only through its accessors; the start request reads the session's other-user flag
     * instead of this field.
     */
    private boolean isOtherUserLogin = false;
    /**
     * Set from outside through setBiometricLogin; updateUI clears it for every screen type except
     * AUTHENTICATION.
     */
    private boolean isBiometricLogin = false;
    /**
     * True while a registration or security-questions step is shown; it keeps onResume from
     * restyling the toolbar.
     */
    private boolean isRegistrationScreen = false;
    /**
     * KYC flags copied from the dashboard output and read by startPrivateActivity to choose the
     * landing page.
     */
    private boolean activeKyc = false;
    private boolean kycValid;
    private boolean canRemind;
    /**
     * Only ever set to true, in goToKycValidation; nothing in this class sets it back to false.
     */
    private boolean isOwner = false;

    public static LoginManagerFragment newInstance() {
        return new LoginManagerFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_login_workflow_manager, container, false);
        showLoadingView();
        // The first request has screen type START and a JSON body holding only the session's
        // other-user flag.
        LoginStartInput loginStartInput = new LoginStartInput(SessionInformation.getSingleton().isOtherUserLogin());
        Gson gson = new Gson();
        executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, gson.toJson(loginStartInput), LoginWorkflowScreenType.START));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRegistrationScreen) {
            formatToolbarIcons();
        }
    }

    @Override
    public void formatToolbarIcons() {
        // Window flags and toolbar styling apply only under LoginActivity; the mic, other-options
        // and settings entries are hidden for any host.
        if (getActivity() instanceof LoginActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backWhite,
                    ((LoginActivity) getActivity()).mainToolbarGoBackClickListener());
            ((BaseActivity) getActivity()).setToolbarBackgroundColor(R.color.transparent);
        }
        super.hideMic();
        super.hideOtherOptions();
        super.hideSettings();
    }


    @Override
    public boolean onBackPressed() {
        // Leaving a registration step clears the flag, so the next onResume restyles the toolbar;
        // the method returns false in every case.
        if (isRegistrationScreen) {
            isRegistrationScreen = false;
        }
        return false;
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {
        // Stored before updateUI runs, because updateUI reads this field rather than the
        // parameter.
        this.loginWorkflowOutput = loginWorkflowOutput;
        updateUI();
    }

    @Override
    public void onExecuteFailed(String statusMessage, ErrorObj errorObj) {
        // Assumes errorObj and its code are non-null. Loading is hidden first for every code, then
        // codes are matched as strings in this order and only the first matching branch runs.
        hideLoadingView();
        if (errorObj.getCode().equals("1009")) {//no network
            showTopAlertErrorByErrorStatus(LoginErrorStatus.NO_NETWORK);
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        } else if (errorObj.getCode().equals("1001") || errorObj.getCode().equals("502")) {//could not connect to server
            showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        } else if (errorObj.getCode().equalsIgnoreCase("26")) {
            // The server's status message becomes the alert text, shown with retry and logout
            // buttons.
            showSelectProfileErrorAlert(statusMessage);
        } else if (errorObj.getCode().equalsIgnoreCase("13")) {
            showPermissionsErrorAlert();
        } else if (errorObj.getCode().equalsIgnoreCase("14") || errorObj.getCode().equalsIgnoreCase("21")) {
            showFingerprintInactivatedErrorAlert();
        } else if (errorObj.getCode().equalsIgnoreCase("25")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.OTP_ERROR);
        } else if (errorObj.getCode().equalsIgnoreCase("5")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.GENERIC_SERVER);
            // When the attempt was biometric, the stored output is rendered again after the alert;
            // otherwise the current screen stays as it is.
            if (isBiometricLogin) {
                updateUI();
            }
        } else if (errorObj.getCode().equalsIgnoreCase("29")) {
            //do nothing, the loading is already removed
        } else {
            // Any code not matched above is reported as incorrect data.
            showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
            if (isBiometricLogin) {
                updateUI();
            }
        }
        // Runs after every branch, including 29: with OAuth enabled and a LoginActivity host the
        // user is sent back to pre-login, so for 1009, 1001 and 502 goToPreLoginFragment is called
        // twice.
        if (SessionInformation.getSingleton().isOauthEnable()) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        // userHasProducts changes only when a result is present: an empty product list stores
        // false, and a missing result keeps the earlier value.
        if (responseCustomerProducts != null && responseCustomerProducts.getResult() != null) {
            SessionInformation.getSingleton().setUserHasProducts(!responseCustomerProducts.getResult().getListCustomerProducts().isEmpty());
        }
        // Login goes on whether or not the product fetch succeeds, because the failure callback
        // below also starts the private activity.
        startPrivateActivity();
    }

    @Override
    public void onGetProductsFailed(String statusMessage, ErrorObj errorObj) {
        startPrivateActivity();
    }

    @Override
    public void showLoadingView() {
        // Loading and top alerts appear only under LoginActivity; with any other host these calls
        // do nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    public void showTopErrorMessage(String details) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(details);
        }
    }

    private void showFingerprintInactivatedErrorAlert() {

        EbkAlertButtonClickInterface startAction = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Restarts the workflow from START with a null body, unlike onCreateView, which
                // sends the other-user flag.
                executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.START));
            }
        };

        EbkAlertView alert = EbkAlertView.createAlert(EbkAlertView.AlertType.ERROR.id());
        alert.mMessageInfo = new EbkAlertTextObject(getResources().getString(R.string.login_errorFingerprintOutdated));
        alert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.login_login), startAction);
        alert.mIsBlur = false;
        // Shown through the parent fragment manager, whereas the permissions alert uses the child
        // manager.
        alert.show(getFragmentManager(), EbkAlertView.TAG);
    }

    public LoginWorkflowOutput getLoginWorkflowOutput() {
        // Null until the first successful response has been stored.
        return loginWorkflowOutput;
    }

    public void executeRequest(LoginWorkflowInput loginWorkflowInput) {
        showLoadingView();
        // Stored before the presenter call, so a retry alert raised by this request's failure
        // resends the same input.
        this.loginWorkflowInput = loginWorkflowInput;
        loginWorkflowPresenter.execute(loginWorkflowInput);
    }

    public void recoverAccessData() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToRecoverPassword();
        }
    }

    public void showTopAlertErrorByErrorStatus(LoginErrorStatus loginErrorStatus) {
        // Each LoginErrorStatus constant has its own case, so for any non-null status details is
        // replaced by a string resource before it is shown.
        String details = "";
        switch (loginErrorStatus) {
            case FILL_USERNAME:
                details = getResources().getString(R.string.login_errorFillUsername);
                break;
            case FILL_PASSWORD:
                details = getResources().getString(R.string.login_errorFillPassword);
                break;
            case FILL_OTP_CODE:
                details = getResources().getString(R.string.otpSettings_emailAuthenticationCodeValidation);
                break;
            case INCORRECT_DATA:
                details = getResources().getString(R.string.login_errorIncorrectData);
                break;
            case FINGERPRINT_INACTIVATED:
                details = getResources().getString(R.string.login_errorFingerprintOutdated);
                break;
            case NO_NETWORK:
                details = getResources().getString(R.string.error_no_network);
                break;
            case GENERIC_SERVER:
                details = getResources().getString(R.string.error_generic_server_error_message);
                break;
            case OTP_ERROR:
                details = getResources().getString(R.string.sendOTP_errorLabel);
                break;
        }
        showTopErrorMessage(details);
    }

    public void clearFocus() {
        // Dereferences getActivity(), so the fragment must be attached; when no view has focus
        // nothing happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            FragmentActivity activity = getActivity();
            ((InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    public boolean isOtherUserLogin() {
        return isOtherUserLogin;
    }

    public void setOtherUserLogin(boolean otherUser) {
        this.isOtherUserLogin = otherUser;
    }

    public void doLogoutAndGoToLogin() {
        // LoginActivity is checked before SessionActivity; with any other host nothing happens.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).doLogoutAndGoToLogin();
        } else if (getActivity() instanceof SessionActivity) {
            ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
        }
    }

    public boolean isBiometricLogin() {
        return isBiometricLogin;
    }

    public void setBiometricLogin(boolean biometricLogin) {
        isBiometricLogin = biometricLogin;
    }

    private void switchFragment(BaseFragment fragment) {
        // replace leaves at most one step fragment in login_workflow_manager_fl; commit is
        // asynchronous, so the new fragment is not yet attached when this method returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.login_workflow_manager_fl, fragment)
                .commit();
    }

    private void updateUI() {
        // The biometric flag survives only while the flow stays on AUTHENTICATION, so only that
        // step is re-rendered after a failed biometric attempt.
        if (loginWorkflowOutput.getLoginWorkflowScreenType() != LoginWorkflowScreenType.AUTHENTICATION) {
            isBiometricLogin = false;
        }

        // Reset on every update; only REGISTRATION and SECURITY_QUESTIONS set it back to true.
        isRegistrationScreen = false;
        switch (loginWorkflowOutput.getLoginWorkflowScreenType()) {
            case AUTHENTICATION:
                // With OAuth enabled no screen is shown: an AUTHENTICATION request is sent at
                // once, and its result comes back into updateUI through onExecuteSuccess.
                if (SessionInformation.getSingleton().isOauthEnable()) {
                    executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.AUTHENTICATION));
                } else {
                    LoginAuthenticationFragment loginAuthenticationFragment = LoginAuthenticationFragment.newInstance();
                    switchFragment(loginAuthenticationFragment);
                }

                break;
            case REGISTRATION:

                RegistrationFragment registrationFragment = RegistrationFragment.newInstance();
                isRegistrationScreen = true;
                switchFragment(registrationFragment);
                break;
            case SECURITY_QUESTIONS:
                RegistrationSecurityQuestionsWorkflowFragment securityQuestionsWorkflowFragment = RegistrationSecurityQuestionsWorkflowFragment.newInstance();
                isRegistrationScreen = true;
                switchFragment(securityQuestionsWorkflowFragment);
                break;
            // Consents open on top of the activity's login_frame_layout rather than in this
            // fragment's own container.
            case CONSENTS:
                startConsentsManager();
                break;
            case SELECT_PROFILE:
                MultiUserContractProfileSelectorFragment multiUserContractProfileSelectorFragemnt = MultiUserContractProfileSelectorFragment.newInstance();
                switchFragment(multiUserContractProfileSelectorFragemnt);
                break;
            case DASHBOARD:
                // The body is a JSON string decoded into LoginDashboardOutput. Widgets are
                // refreshed first, then the KYC flags are read and the products request leads on
                // to the private area.
                LoginDashboardOutput dashboardOutput = new Gson().fromJson(loginWorkflowOutput.getBody(), LoginDashboardOutput.class);

                checkUserInfo(dashboardOutput);

                goToKycValidation(dashboardOutput);
                break;
            case ERROR:
                // An ERROR screen type shows the incorrect-data alert and leaves the current child
                // fragment in place.
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                break;
        }
    }

    private void checkUserInfo(LoginDashboardOutput dashboardOutput) {
        if (dashboardOutput.isNeedResetUserInfo()) {
            ObledorWidgetProvider.getInstance().forceProductWidgetsUpdate();
            ObledorWidgetProvider.getInstance().forceFavouritesWidgetsUpdate();
        }
    }

    private void goToKycValidation(LoginDashboardOutput dashboardOutput) {
        // Without KYC data only activeKyc is reset; kycValid, canRemind and isOwner keep their
        // earlier values, which startPrivateActivity ignores while activeKyc is false.
        if (dashboardOutput.getKyc() != null) {
            // relation type 5 marks the account owner
            if (SessionInformation.getSingleton().getUserProfileSelected().getUserRelationTypeId().intValue() == 5) {
                isOwner = true;
            }
            activeKyc = dashboardOutput.getKyc().getActiveKyc();
            kycValid = dashboardOutput.getKyc().getValidKyc();
            canRemind = dashboardOutput.getKyc().getCanRemind();
        } else {
            activeKyc = false;
        }
        callProductsBeforeStartActivity();
    }

    private void callProductsBeforeStartActivity() {
        // Requests all product types; both result callbacks start the private activity, so this is
        // the last request of the login flow.
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, true, null);
        productsPresenter.getProducts(productsInput);
    }

    private void startPrivateActivity() {
        // Marks the application as logged in before the intent is built.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);

        // Deep-link and internal-link extras are added only when the host is LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ApplicationPageTag internalLinkTag = ((LoginActivity) getActivity()).getInternalLinkPage();
            DeepLinkObj deepLinkObj = ((LoginActivity) getActivity()).getDeepLinkObj();
            if (deepLinkObj != null) {
                intent.putExtra("deep_link_data_obj", deepLinkObj);
            }
            // Choosing the landing page: if KYC is active but not valid and reminders are allowed,
            // an owner goes to the remind-later page and anyone else to internalLinkTag. If
            // reminders are not allowed, the user goes to the owner or non-owner KYC page. Valid
            // or inactive KYC uses internalLinkTag when it is present. For example, active,
            // invalid, canRemind false and isOwner false gives KYC_NOT_OWNER_PAGE_TAG.
            if (activeKyc) {
                if (!kycValid) {
                    if (canRemind) {
                        if (isOwner) {
                            intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_REMIND_ME_LATER_PAGE_TAG.value());
                        } else if (internalLinkTag != null) {
                            intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, internalLinkTag.value());
                        }
                    } else {
                        if (isOwner) {
                            intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_OWNER_PAGE_TAG.value());
                        } else {
                            intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_NOT_OWNER_PAGE_TAG.value());
                        }
                    }
                } else {
                    if (internalLinkTag != null) {
                        intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, internalLinkTag.value());
                    }
                }
            } else {
                if (internalLinkTag != null) {
                    intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, internalLinkTag.value());
                }
            }
        }

        if (getActivity() != null && getActivity() instanceof LoginActivity) {
            // gotoAction is copied into the intent and then cleared on the activity, so it is not
            // passed on again.
            if (((LoginActivity) getActivity()).getGotoAction() != null) {
                intent.putExtra("gotoAction", ((LoginActivity) getActivity()).getGotoAction());
                ((LoginActivity) getActivity()).setGotoAction(null);
            }
        }

        // getActivity() is dereferenced without a check, so the fragment must still be attached;
        // finishing the host takes the login activity off the back stack.
        startActivity(intent);
        getActivity().finish();

    }

    private void startConsentsManager() {
        // Skipped when the fragment is detached.
        if (getActivity() != null) {
            ConsentsManagerFragment consentsManagerFragment = ConsentsManagerFragment.newInstance();
            consentsManagerFragment.setConsentManageActions(getConsentManagerActionsListener());

            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.login_frame_layout, consentsManagerFragment).commit();
        }
    }

    private ConsentsManagerFragment.ConsentManageActions getConsentManagerActionsListener() {
        return new ConsentsManagerFragment.ConsentManageActions() {
            @Override
            public void closeConsent() {
                // Closing consents logs out only when the host is a PublicActivity.
                if (getActivity() instanceof PublicActivity) {
                    ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
                }
            }

            @Override
            public void finishAllConsents() {
                // Completion is reported by sending a CONSENTS request, whose reply goes through
                // onExecuteSuccess.
                executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.CONSENTS));
            }

            @Override
            public void onGetConsentsFailed(String message,
                                            ErrorObj obledorError) {
                hideLoadingView();
                // Only 1009 gets the no-network text here; every other code shows incorrect data.
                if (obledorError.getCode().equals("1009")) {//no network
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.NO_NETWORK);
                } else {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                }
            }
        };
    }

    private void showSelectProfileErrorAlert(String statusMessage) {

        EbkAlertButtonClickInterface tryAgainAction = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Resends the stored last input unchanged.
                executeRequest(loginWorkflowInput);
            }
        };

        EbkAlertButtonClickInterface doLogoutAction = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Loading is shown before logout starts, and nothing in this method hides it
                // again.
                showLoadingView();
                doLogoutAndGoToLogin();
            }
        };

        EbkAlertView alert = EbkAlertView.createAlert(EbkAlertView.AlertType.ERROR.id());
        alert.mMessageInfo = new EbkAlertTextObject(statusMessage);
        alert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainAction);
        alert.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_logout), doLogoutAction);
        alert.mIsBlur = false;
        alert.show(getFragmentManager(), EbkAlertView.TAG);
    }

    private void showPermissionsErrorAlert() {

        EbkAlertButtonClickInterface tryAgainAction = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                executeRequest(loginWorkflowInput);
            }
        };

        // The go-back button runs no action of its own.
        EbkAlertButtonClickInterface backAction = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                //do nothing
            }
        };

        EbkAlertView alert = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
        alert.mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.general_alert));
        alert.mMessageInfo = new EbkAlertTextObject(getResources().getString(R.string.general_errorStartingEnviroment));
        alert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgainAction);
        alert.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), backAction);
        alert.mIsBlur = false;
        alert.show(getChildFragmentManager(), EbkAlertView.TAG);
    }

    /**
     * Categories of top alert; showTopAlertErrorByErrorStatus maps each one to a single string
     * resource.
     */
    public enum LoginErrorStatus {
        FILL_USERNAME,
        FILL_PASSWORD,
        FILL_OTP_CODE,
        INCORRECT_DATA,
        FINGERPRINT_INACTIVATED,
        NO_NETWORK,
        GENERIC_SERVER,
        OTP_ERROR
    }
}
