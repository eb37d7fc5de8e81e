/*
 * Hosts the screens shown before login inside the pre_login_manager_fl container and keeps them as
 * a stack in fragments. switchFragment hides the top screen and adds a new one, previousPage
 * removes the top and shows the one below, and onBackPressed pops only while more than one screen
 * remains. The same fragment drives the login workflow: executeRequest saves the input, shows
 * loading and calls LoginWorkflowPresenter, whose answer arrives in onExecuteSuccess or
 * onExecuteFailed and is routed by screen type or error code to a new screen, an alert, the
 * consents manager, or a products request that ends by starting PrivateActivityWithNavigation.
 * SetCookiesPresenter serves the on-boarding entry. Loading views and top alerts reach the user
 * only when the host activity is a LoginActivity.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentsManagerFragment;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.Public.SettingsFragment;
import com.obledor.android.ebankitdemo.Public.accessibilityDemo.AccessibilityDemoFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.BaseLoginManagerFragment;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.MultiUserContractProfileSelectorFragment;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.RegistrationFragment;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.RegistrationSecurityQuestionsWorkflowFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.OnBoardingManagerFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.branches.BranchesFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.contacts.ContactsFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.forYou.ForYouListFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.loyaltyCards.LoyaltyCardsPreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.SessionActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.samples.AllComponentsSampleFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PreLoginManagerFragment extends BaseFragment implements SetCookiesView, LoginWorkflowView, ProductsView, BaseLoginManagerFragment {

    /**
     * Computed from the class object, so every instance in a process shares the same value; it is
     * passed as the first argument of each input built here.
     */
    private static final Integer COMPONENT_TAG = PreLoginManagerFragment.class.hashCode();

    /**
     * The presenter fields are package-private so the binder class in the same package can assign
     * them directly.
     */
    @InjectPresenter
    SetCookiesPresenter setCookiesPresenter;
    @InjectPresenter
    LoginWorkflowPresenter loginWorkflowPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;

    /**
     * Bundle key under which newInstance(type) stores the screen type that onCreateView reads
     * back.
     */
    private static final String TYPE_TAG = "TYPE_TAG";
    /**
     * Stack of hosted screens, with the visible screen last. Screens below the top stay added to
     * the child manager but hidden, so their state is still there when previousPage shows them
     * again.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Reset by every goToScreen call and by every back press, and set true for some screen types
     * and after a successful cookie response; isToMaintainToolbar exposes it.
     */
    private boolean maintainToolbar = false;
    private boolean hasShownBiometricScreen = false;
    /**
     * Set by the two-argument executeRequest and cleared by the one-argument one. While it is
     * non-null, onExecuteSuccess only notifies it and skips all navigation.
     */
    private UserInfoUpdateListener listener;
    /**
     * Last input sent to the workflow presenter; the retry buttons of the profile and permissions
     * alerts send it again.
     */
    private LoginWorkflowInput loginWorkflowInput;
    /**
     * Last successful workflow result, handed to child screens through getLoginWorkflowOutput;
     * onExecuteFailed resets it to null.
     */
    private LoginWorkflowOutput loginWorkflowOutput;

    public static PreLoginManagerFragment newInstance(){
        return new PreLoginManagerFragment();
    }

    /**
     * Set the PreLoginScreenType
     * @param type The PreLoginScreenType to show in the PreLoginManagerFragment
     * @return A PreLoginManagerFragment object
     */
    public static PreLoginManagerFragment newInstance(PreLoginScreenType type){
        // Keeping the type in the arguments, rather than in a field, lets it survive recreation of
        // the fragment.
        PreLoginManagerFragment fragment = new PreLoginManagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE_TAG, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building the view for the first time starts the first screen. A missing or null type
        // argument falls back to the landing screen.
        View view = inflater.inflate(R.layout.fragment_pre_login_manager, container, false);
        // A restored manager takes its stack back from the screens that the child manager
        // restored, in the order they were added.
        if (fragments.isEmpty() && savedInstanceState != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                // Only children placed in the stack's container are taken back, so any other child
                // that the child manager holds is left out of the stack.
                if (child instanceof BaseFragment && child.getId() == R.id.pre_login_manager_fl) {
                    fragments.add((BaseFragment) child);
                }
            }
        }
        // A non-empty stack means screens already exist, so pushing the first screen again would
        // stack a duplicate on top of them.
        if (!fragments.isEmpty()) {
            return view;
        }
        PreLoginScreenType type = null;
        if (getArguments() != null) {
            type = (PreLoginScreenType) getArguments().getSerializable(TYPE_TAG);
        }
        if (type != null){
            goToScreen(type);
        }else {
            goToScreen(PreLoginScreenType.PRE_LOGIN_LANDING);
        }
        return view;
    }


    @Override
    public boolean onBackPressed() {
        // The flag is cleared on every back press, including one that is not consumed here.
        if (maintainToolbar){
            maintainToolbar = false;
        }
        // With two or more screens one is popped and the press is consumed; with one left, false
        // lets the caller handle it. Example: [landing, contacts] becomes [landing] and returns
        // true, and the next press returns false.
        if (fragments.size() > 1){
            previousPage();
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput loginWorkflowOutput) {
        this.loginWorkflowOutput = loginWorkflowOutput;
        // With a listener, the screen that made the request handles the result itself and no
        // screen is pushed here.
        if(listener != null){
            listener.updateUserInfo();
        } else {
            switch (this.loginWorkflowOutput.getLoginWorkflowScreenType()) {
                case AUTHENTICATION:
                    // AUTHENTICATION sends a further request at once, with only the tag and screen
                    // type set; the one-argument executeRequest clears the listener, so its answer
                    // is routed here again.
                    executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null,null, null, LoginWorkflowScreenType.AUTHENTICATION));
                    break;
                case REGISTRATION:
                    switchFragment(RegistrationFragment.newInstance());
                    break;
                case SECURITY_QUESTIONS:
                    switchFragment(RegistrationSecurityQuestionsWorkflowFragment.newInstance());
                    break;

                // The consents manager is added to the activity, not to this stack; see
                // startConsentsManager.
                case CONSENTS:
                    startConsentsManager();
                    break;
                case SELECT_PROFILE:
                    switchFragment(MultiUserContractProfileSelectorFragment.newInstance());
                    break;
                case DASHBOARD:
                    // DASHBOARD fetches the customer's products first, and either outcome of that
                    // call ends in startPrivateActivity.
                    callProductsBeforeStartActivity();
                    break;

                case ERROR:
                    showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
                    break;
                // Any other screen type returned by the workflow leaves the current screen
                // unchanged.
                default:
                    break;
            }
        }
    }

    @Override
    public void onExecuteFailed(String message, ErrorObj errorObj) {
        // Clearing the output makes getLoginWorkflowOutput return null after any failure, so no
        // child screen reads a stale result.
        loginWorkflowOutput = null;
        hideLoadingView();
        // Each error code picks one reaction: "1009" the no-network alert, "26" a retry-or-logout
        // alert carrying the server message, "13" the permissions alert, "14" or "21" the
        // fingerprint alert, "25" the OTP alert, "29" nothing at all, and any other code the
        // generic server error. errorObj and its code must be non-null, since both are
        // dereferenced.
        if (errorObj.getCode().equals("1009")) {
            showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.NO_NETWORK);
        } else if (errorObj.getCode().equalsIgnoreCase("26")){
            showSelectProfileErrorAlert(message);
        } else if (errorObj.getCode().equalsIgnoreCase("13")) {
            showPermissionsErrorAlert();
        } else if (errorObj.getCode().equalsIgnoreCase("14")
        || errorObj.getCode().equalsIgnoreCase("21")) {
            showFingerprintInactivatedErrorAlert();
        } else if(errorObj.getCode().equalsIgnoreCase("25")) {
            showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.OTP_ERROR);
        } else if(errorObj.getCode().equalsIgnoreCase("29")) {
            // Code 29 shows no message
        }
        else {
            showTopErrorMessage(getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onSetCookiesSuccess(ResponseSetCookies responseSetCookies) {
        // Success needs both a response and its result. Then the toolbar is kept and on-boarding
        // is pushed; otherwise the user is offered a retry.
        if ((responseSetCookies != null) && (responseSetCookies.getResult() != null)){
            maintainToolbar = true;
            switchFragment(OnBoardingManagerFragment.newInstance());
        } else {

            // Retry sends the same cookie request again, so its answer comes back to this method
            // or to onSetCookiesFailed and can be retried any number of times.
            EbkAlertButtonClickInterface okClickInterface = () -> {
                BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
                setCookiesPresenter.setCookies(baseInput);
            };

            // Back only hides the loading view and leaves the current screen in place.
            EbkAlertButtonClickInterface cancelClickInterface = this::hideLoadingView;

            showAlertWithTwoButtons(null,
                    getResources().getString(R.string.error_server_timeout),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), okClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_back), cancelClickInterface),
                    EbkAlertView.AlertType.ERROR.id(), true);
        }

    }

    @Override
    public void onSetCookiesFailed(String message, ErrorObj errorObj) {
        // A failed call shows the message and hides loading, with no retry offered.
        showDialogTopErrorMessage(message);
        hideLoadingView();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        // The flag is written only when a result is present: an empty product list stores false,
        // any item stores true. The product list itself must be non-null.
        if (response != null && response.getResult() != null) {
            SessionInformation.getSingleton().setUserHasProducts(!response.getResult().getListCustomerProducts().isEmpty());
        }
        // The private area starts even when the response carries no result.
        startPrivateActivity();
    }

    @Override
    public void onGetProductsFailed(String s, ErrorObj errorObj) {
        // A failed product call still starts the private area and leaves the products flag as it
        // was.
        startPrivateActivity();
    }

    @Override
    public void showLoadingView(){
        // Under any host other than LoginActivity this method and hideLoadingView do nothing.
        if (getActivity() instanceof LoginActivity){
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }


    @Override
    public void hideLoadingView() {
        if (getActivity() instanceof LoginActivity){
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    /**
     * Change the PreLoginScreenType.
     * To use this method, when you already called the newInstance() method
     * @param type The PreLoginScreenType
     */
    public void goToScreen(PreLoginScreenType type){
        // Resetting first means the toolbar is kept only for OPTIONS_LOGIN, CONTACTS, BRANCHES,
        // SETTINGS, ACCESSIBILITY_DEMO and COMPONENTS_SAMPLES; on-boarding sets it later, after
        // cookies succeed.
        maintainToolbar = false;
        // type must not be null, since a switch on a null enum throws NullPointerException;
        // onCreateView falls back to the landing type before calling.
        switch (type){
            case PRE_LOGIN_LANDING:
                // The landing screen is chosen from the session's OAuth flag at the moment of the
                // call.
                if (SessionInformation.getSingleton().isOauthEnable())
                    switchFragment(OAuthPreLoginFragment.newInstance());
                else
                    switchFragment(PreLoginFragment.newInstance());

                break;
            case OPTIONS_LOGIN:
                maintainToolbar = true;
                switchFragment(PreLoginOptionsFragment.newInstance());
                break;
            case FOR_YOU_LOGIN:
                switchFragment(ForYouListFragment.newInstance());
                break;
            case LOYALTY_CARDS:
                switchFragment(LoyaltyCardsPreLoginManagerFragment.newInstance());
                break;
            case CONTACTS:
                maintainToolbar = true;
                switchFragment(ContactsFragment.newInstance());
                break;
            case BRANCHES:
                maintainToolbar = true;
                switchFragment(BranchesFragment.newInstance());
                break;
            case SETTINGS:
                maintainToolbar = true;
                switchFragment(SettingsFragment.newInstance());
                break;
            case ON_BOARDING:
                // On-boarding pushes no screen yet: the cookie request runs first, and
                // onSetCookiesSuccess pushes the on-boarding manager only if it succeeds.
                BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
                setCookiesPresenter.setCookies(baseInput);
                break;
            case LOGIN:
                // LOGIN hands control to the host activity and leaves this stack unchanged; under
                // another host it does nothing.
                if (getActivity() != null && getActivity() instanceof LoginActivity)
                    ((LoginActivity) getActivity()).goToLoginFragment();
                break;
            case ACCESSIBILITY_DEMO:
                maintainToolbar = true;
                switchFragment(AccessibilityDemoFragment.newInstance());
                break;
            case COMPONENTS_SAMPLES:
                maintainToolbar = true;
                switchFragment(AllComponentsSampleFragment.newInstance());
                // switchFragment shows the loading view, and this is the only case that hides it
                // again straight away.
                hideLoadingView();
                break;
            default:
                break;
        }
    }

    /**
     * Check if the toolbar state must be maintained
     * @return boolean condition
     */
    public boolean isToMaintainToolbar(){
        // True after one of the toolbar-keeping screens or a successful cookie response, until the
        // next goToScreen call or back press.
        return maintainToolbar;
    }


    @Override
    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return loginWorkflowOutput;
    }

    public boolean isHasShownBiometricScreen() {
        return hasShownBiometricScreen;
    }

    public void setHasShownBiometricScreen(boolean hasShownBiometricScreen) {
        this.hasShownBiometricScreen = hasShownBiometricScreen;
    }

    /**
     * Run the next login workflow request
     * @param loginWorkflowInput Input of the login workflow step
     */
    @Override
    public void executeRequest(LoginWorkflowInput loginWorkflowInput) {
        showLoadingView();
        // Clearing the listener before the call ensures a listener left from an earlier request
        // cannot take this result and block the routing in onExecuteSuccess.
        listener = null;
        // The input is saved before the call so the retry alerts can resend it if this request
        // fails.
        this.loginWorkflowInput = loginWorkflowInput;
        loginWorkflowPresenter.execute(loginWorkflowInput);
    }

    public void executeRequest(LoginWorkflowInput loginWorkflowInput, UserInfoUpdateListener userInfoUpdateListener) {
        showLoadingView();
        // With a listener the result goes to it instead of being routed, which lets a screen
        // refresh user data without leaving its place.
        listener = userInfoUpdateListener;
        this.loginWorkflowInput = loginWorkflowInput;
        loginWorkflowPresenter.execute(loginWorkflowInput);
    }

    /**
     * Show a top alert with the message of the login error status.
     *
     */
    @Override
    public void showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus loginErrorStatus) {
        String errorMessage;
        // Each known status maps to one string resource; a status with no case reaches default and
        // still calls showTopErrorMessage.
        switch (loginErrorStatus){
            case FILL_USERNAME:
                errorMessage = getResources().getString(R.string.login_errorFillUsername);
                break;
            case FILL_PASSWORD:
                errorMessage = getResources().getString(R.string.login_errorFillPassword);
                break;
            case FILL_OTP_CODE:
                errorMessage = getResources().getString(R.string.otpSettings_emailAuthenticationCodeValidation);
                break;
            case INCORRECT_DATA:
                errorMessage = getResources().getString(R.string.login_errorIncorrectData);
                break;
            case FINGERPRINT_INACTIVATED:
                errorMessage = getResources().getString(R.string.login_errorFingerprintOutdated);
                break;
            case NO_NETWORK:
                errorMessage = getResources().getString(R.string.error_no_network);
                break;
            case GENERIC_SERVER:
                errorMessage = getResources().getString(R.string.error_generic_server_error_message);
                break;
            case OTP_ERROR:
                errorMessage = getResources().getString(R.string.sendOTP_errorLabel);
                break;
            default:
                errorMessage = "";
                break;
        }
        showTopErrorMessage(errorMessage);
    }

    private void showFingerprintInactivatedErrorAlert() {
        // The single button restarts the workflow from the START step through the one-argument
        // executeRequest.
        EbkAlertButtonClickInterface okAction = () -> executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.START));
        EbkAlertView errorAlert = EbkAlertView.createAlert(EbkAlertView.AlertType.ERROR.id());
        errorAlert.mMessageInfo = new EbkAlertTextObject(getResources().getString(R.string.login_errorFingerprintOutdated));
        errorAlert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.login_login), okAction);
        errorAlert.mIsBlur = false;
        // The alert goes to the parent manager, so it is not a child of this fragment and never
        // enters the stack.
        errorAlert.show(getParentFragmentManager(), EbkAlertView.TAG);
    }


    /**
     * Method to switch from current Fragment to the next Fragment
     * @param fragment The next fragment to navigate
     */
    private void switchFragment(BaseFragment fragment) {
        // The new screen is pushed before the previous one is hidden, so size minus two is the old
        // top. Example: [A] becomes [A, B]; A is hidden, not removed, and B is added. Each step is
        // a separate transaction, committed asynchronously.
        showLoadingView();
        fragments.add(fragment);
        if (fragments.size() > 1) {//hide previous Fragment if it's the second iteration on
            getChildFragmentManager().beginTransaction().hide(fragments.get(fragments.size() - 2)).commit();
        }
        getChildFragmentManager().beginTransaction().add(R.id.pre_login_manager_fl, fragments.get(fragments.size() - 1)).commit();
    }

    /**
     * To set the Fragment before this current
     */
    private void previousPage(){
        // Precondition: the stack holds at least two screens, which onBackPressed checks. With
        // one, the lookup after removal would throw IndexOutOfBoundsException.
        hideKeyboard();
        getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 1)).commit();
        fragments.remove(fragments.size() - 1);
        BaseFragment fragment = fragments.get(fragments.size() - 1);
        getChildFragmentManager().beginTransaction().show(fragment).commit();

        // Showing a hidden fragment runs no lifecycle callback, so the revealed screen's toolbar
        // and onResume are refreshed by hand here.
        fragment.formatToolbarIcons();
        fragment.onResume();

    }

    /**
     * Show a top alert with a message
     * @param errorMessage Error message to show in the top alert
     */
    private void showTopErrorMessage(String errorMessage){
        // Under any other host activity the message is dropped.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity)getActivity()).showDialogTopAlertMessage(errorMessage);
        }
    }

    private void startConsentsManager (){
        // The consents screen is added to the activity's own manager in the login frame, outside
        // fragments, so onBackPressed here never removes it.
        if (getActivity() != null) {
            ConsentsManagerFragment consentsManagerFragment = ConsentsManagerFragment.newInstance();
            consentsManagerFragment.setConsentManageActions(getConsentManagerActionsListener());
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.login_frame_layout, consentsManagerFragment)
                    .commit();
        }
    }

    private ConsentsManagerFragment.ConsentManageActions getConsentManagerActionsListener (){
        return new ConsentsManagerFragment.ConsentManageActions() {
            @Override
            public void closeConsent() {
                // Closing consents logs out only when the host is a PublicActivity; under other
                // hosts nothing happens.
                if(getActivity() instanceof PublicActivity)
                    ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
            }

            @Override
            public void finishAllConsents() {
                // Finishing all consents sends a CONSENTS step, whose answer returns to
                // onExecuteSuccess for routing.
                executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null,null, null, LoginWorkflowScreenType.CONSENTS));
            }

            @Override
            public void onGetConsentsFailed(String message, ErrorObj errorObj) {
                hideLoadingView();
                // Code "1009" shows the no-network alert and every other code the incorrect-data
                // alert; errorObj and its code must be non-null.
                if (errorObj.getCode().equals("1009"))
                    showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.NO_NETWORK);
                else
                    showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.INCORRECT_DATA);
            }
        };
    }

    private void callProductsBeforeStartActivity(){
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null,
                RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS,
                null, true, null);
        // The answer arrives in onGetProductsSuccess or onGetProductsFailed, and both start the
        // private area.
        productsPresenter.getProducts(productsInput);
    }


    private void startPrivateActivity() {
        // The app is marked logged in before the private activity starts.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        if (getActivity() instanceof LoginActivity) {
            // A pending internal link on the LoginActivity is passed on as its value, so the
            // private area can open that page.
            ApplicationPageTag internalLinkPage = ((LoginActivity) getActivity()).getInternalLinkPage();
            if (internalLinkPage != null)
                intent.putExtra(BaseActivity.INTERNAL_LINK_TAG, internalLinkPage.value());
        }
        if (getActivity() != null && getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).getGotoAction() != null){
            // The goto action is passed on and then cleared on the activity, so it is used only
            // once.
            intent.putExtra("gotoAction", ((LoginActivity) getActivity()).getGotoAction());
            ((LoginActivity) getActivity()).setGotoAction(null);
        }
        startActivity(intent);
        // Finishing the host removes it from the back stack, so back from the private area does
        // not return to this screen.
        getActivity().finish();
    }

    private void showSelectProfileErrorAlert(String message) {
        EbkAlertButtonClickInterface okClickInterface = () -> {
            // Retry resends the last saved input through the one-argument executeRequest, which
            // drops any listener.
            executeRequest(loginWorkflowInput);
        };

        EbkAlertButtonClickInterface cancelClickInterface = () -> {
            // Loading is shown before logout and is not hidden in this fragment.
            showLoadingView();
            doLogoutAndGoToLogin();
        };
        EbkAlertView loginAlert = EbkAlertView.createAlert(EbkAlertView.AlertType.ERROR.id());
        loginAlert.mMessageInfo = new EbkAlertTextObject(message);
        loginAlert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.error_retry), okClickInterface);
        loginAlert.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_logout), cancelClickInterface);
        loginAlert.mIsBlur = false;
        loginAlert.show(getParentFragmentManager(), EbkAlertView.TAG);
    }

    private void showPermissionsErrorAlert() {

        EbkAlertButtonClickInterface okClickInterface = () -> {
            executeRequest(loginWorkflowInput);
        };

        // The go-back button has an empty action.
        EbkAlertButtonClickInterface cancelClickInterface = () -> {
        };

        EbkAlertView loginAlert = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
        loginAlert.mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.general_alert));
        loginAlert.mMessageInfo = new EbkAlertTextObject(getResources().getString(R.string.general_errorStartingEnviroment));
        loginAlert.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), okClickInterface);
        loginAlert.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), cancelClickInterface);
        loginAlert.mIsBlur = false;
        // Unlike the other alerts this one uses the child manager.
        loginAlert.show(getChildFragmentManager(), EbkAlertView.TAG);
    }

    @Override
    public void doLogoutAndGoToLogin() {
        // Logout goes to whichever of the two host types is present; any other host does nothing.
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).doLogoutAndGoToLogin();
        else if (getActivity() instanceof SessionActivity)
            ((SessionActivity) getActivity()).doLogoutAndGoToLogin();
    }


    /**
     * Screens that goToScreen can open; a value travels in the fragment arguments as a
     * Serializable.
     */
    public enum PreLoginScreenType{
        PRE_LOGIN_LANDING,
        OPTIONS_LOGIN,
        FOR_YOU_LOGIN,
        LOYALTY_CARDS,
        CONTACTS,
        BRANCHES,
        SETTINGS,
        ON_BOARDING,
        LOGIN,
        ACCESSIBILITY_DEMO,
        COMPONENTS_SAMPLES
    }

    /**
     * Being protected, it can be implemented only by subclasses and classes in this package; an
     * instance is handed to the two-argument executeRequest.
     */
    protected interface UserInfoUpdateListener {
        void updateUserInfo();
    }
}
