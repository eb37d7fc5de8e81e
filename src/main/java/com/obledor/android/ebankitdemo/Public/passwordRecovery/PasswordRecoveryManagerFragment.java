/*
 * Hosts a three-step password recovery flow in a child fragment container and serves as the view
 * for both the recovery presenter and the login-questions presenter. Step fragments call the
 * public request methods here, which wrap the shared username and COMPONENT_TAG into input objects
 * and pass them to a presenter. Each presenter callback is forwarded to the ResponseManagerResult
 * listener a step registered through a setter, or is dropped when none is set. Navigation keeps a
 * stack of page positions next to a list of fragment instances: moving forward hides the top
 * fragment and adds a new one, and moving back removes the top fragment and shows the one below
 * it. While the fragment exists the status bar is light, and onDestroy undoes that.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter;
import com.obledor.android.core.features.presenters.passwordRecovery.recovery.PasswordRecoveryPresenter;
import com.obledor.android.core.features.views.login.UserLoginQuestionsView;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PasswordRecoveryManagerFragment extends BaseFragment implements PasswordRecoveryView, UserLoginQuestionsView {

    /**
     * The hash code of the class object, passed as the first argument of every input built here.
     */
    public static final int COMPONENT_TAG = PasswordRecoveryManagerFragment.class.hashCode();
    /**
     * Assigned by the Moxy binder, so it must stay package-visible and is only usable after the
     * binder has run.
     */
    @InjectPresenter
    UserLoginQuestionsPresenter loginQuestionsPresenter;
    @InjectPresenter
    PasswordRecoveryPresenter recoveryPresenter;

    /**
     * Each listener is set by a step fragment through its setter and receives the matching
     * presenter callbacks; while one is null its success and failure callbacks are ignored.
     */
    private ResponseManagerResult<ResponseUserLoginQuestions> userLoginManagerResult;
    private ResponseManagerResult<PasswordRecoveryOutput> onPasswordRecoverResult;
    private ResponseManagerResult<ResponseValidateRecoverUser> validateRecoverUserResult;
    private ResponseManagerResult<Boolean> validateRecoverQuestionsResult;
    private ResponseManagerResult<ResponseIdentityKeys> getIdentityKeysResult;

    /**
     * Stack of positions into pages, one per step pushed; the last entry is the current step.
     * After two nextPage calls from the start it is [0, 1, 2].
     */
    private List<Integer> pageIndex = new ArrayList<>();
    /**
     * Step classes in display order; a position in pageIndex is an index into this list.
     */
    private List<Class<? extends BaseFragment>> pages = new ArrayList<>();
    /**
     * Step instances in the order they were pushed; the last one is the visible step and the one
     * before it is hidden.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Holds the last questions response that arrived while a listener was registered, so later
     * steps can read it.
     */
    private ResponseUserLoginQuestions responseUserLoginQuestions;
    /**
     * Used in every request below; getUserQuestions calls equalsIgnoreCase on it, so it must be
     * set to non-null before that call.
     */
    private String username;

    public PasswordRecoveryManagerFragment() {

    }

    public static PasswordRecoveryManagerFragment newInstance() {
        return new PasswordRecoveryManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page data is read once and handed to the first step.
        PageData pageData = getPageData();

        pages.add(PasswordRecoveryStep1Fragment.class);
        pages.add(PasswordRecoveryStep2Fragment.class);
        pages.add(PasswordRecoveryStep3Fragment.class);

        // Seeds the stack with step 0 so nextPage and goBack always find a top entry.
        pageIndex.add(0);
        BaseFragment fragment = null;
        try {
            // Creates the step through its public no-argument constructor; if that throws,
            // fragments stays empty and no step is placed.
            fragment = pages.get(0).newInstance();
            fragment.setPageData(pageData);
            fragments.add(fragment);
            // Uses replace rather than add so the container holds only this first step.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        } catch (Exception e) {
            Log.e("", "");
        }

        if (getActivity() != null) {
            // Switches to a light status bar on the app background color; onDestroy clears the
            // light flag again.
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            // Leave fullscreen so the status bar is shown
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The toolbar back icon uses the same goBack logic as the hardware back button.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backBlack, v -> {
                    goBack();
                });
                setActionBarTitle(getString(R.string.passwordRecovery_accessCode_recovery_title));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout supplies R.id.fragment_container, where every step fragment is placed.
        return inflater.inflate(R.layout.fragment_password_recovery_manager, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            BaseActivity.setStatusBarColor(getActivity());
            View decorView = getActivity().getWindow().getDecorView();
            // Clears only the light status bar bit and keeps every other visibility flag as it
            // was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onBackPressed() {
        goBack();
        // The back press is always consumed, so the host never handles it itself.
        return true;
    }

    @Override
    public void showLoading() {
        // Loading is only shown when the host is LoginActivity; under any other host this does
        // nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> permissions) {

    }

    @Override
    public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery response) {

    }

    @Override
    public void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseObj) {
        // The response is cached only when a listener is registered; otherwise it is discarded.
        if (userLoginManagerResult != null) {
            setResponseUserLoginQuestions(responseObj);
            userLoginManagerResult.onInterfaceResultSuccess(responseObj);
        }
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String message, ErrorObj errorObj) {
        if (userLoginManagerResult != null) {
            userLoginManagerResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetIdentityKeysSuccess(ResponseIdentityKeys responseObj) {
        if (getIdentityKeysResult != null) {
            getIdentityKeysResult.onInterfaceResultSuccess(responseObj);
        }
    }

    @Override
    public void onGetIdentityKeysFailed(String message, ErrorObj errorObj) {
        if (getIdentityKeysResult != null) {
            getIdentityKeysResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseObj) {
        if (validateRecoverUserResult != null) {
            validateRecoverUserResult.onInterfaceResultSuccess(responseObj);
        }
    }

    @Override
    public void onValidateRecoverUserFailed(String message, ErrorObj errorObj) {
        if (validateRecoverUserResult != null) {
            validateRecoverUserResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Boolean responseObj) {
        if (validateRecoverQuestionsResult != null) {
            validateRecoverQuestionsResult.onInterfaceResultSuccess(responseObj);
        }
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String message, ErrorObj errorObj) {
        if (validateRecoverQuestionsResult != null) {
            validateRecoverQuestionsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetSendRecoverTokenFailed(String message, ErrorObj errorObj) {
        // No listener exists for this request, so a failure is only logged.
        LogUtils.d(PasswordRecoveryManagerFragment.class.getName(), "SendRecoverTokenFailed");
    }

    @Override
    public void onRecoverPasswordSuccess(PasswordRecoveryOutput responseObj) {
        if (onPasswordRecoverResult != null) {
            onPasswordRecoverResult.onInterfaceResultSuccess(responseObj);
        }
    }

    @Override
    public void onRecoverPasswordFailed(String message, ErrorObj errorObj) {
        if (onPasswordRecoverResult != null) {
            onPasswordRecoverResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> permissionsDisabled) {
        // Hides loading before the error dialog so the loading indicator does not stay on screen.
        hideLoading();
        showDialogTopErrorMessage(getString(R.string.dialog_mandatory_permissions_rejected_description));
    }

    public void setOnPasswordRecoverResult(ResponseManagerResult<PasswordRecoveryOutput> onPasswordRecoverResult) {
        this.onPasswordRecoverResult = onPasswordRecoverResult;
    }

    public void setValidateRecoverQuestionsResult(ResponseManagerResult<Boolean> validateRecoverQuestionsResult) {
        this.validateRecoverQuestionsResult = validateRecoverQuestionsResult;
    }

    public void setGetIdentityKeysResult(ResponseManagerResult<ResponseIdentityKeys> getIdentityKeysResult) {
        this.getIdentityKeysResult = getIdentityKeysResult;
    }

    public void setValidateRecoverUserResult(ResponseManagerResult<ResponseValidateRecoverUser> validateRecoverUserResult) {
        this.validateRecoverUserResult = validateRecoverUserResult;
    }

    public void setUserLoginManagerResult(ResponseManagerResult<ResponseUserLoginQuestions> userLoginManagerResult) {
        this.userLoginManagerResult = userLoginManagerResult;
    }

    public void setResponseUserLoginQuestions(ResponseUserLoginQuestions responseUserLoginQuestions) {
        this.responseUserLoginQuestions = responseUserLoginQuestions;
    }

    public ResponseUserLoginQuestions getResponseUserLoginQuestions() {
        return responseUserLoginQuestions;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void cancelPasswordRecovery() {
        if (getActivity() != null) {
            // Cancelling has an effect only when the host is LoginActivity.
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).actionCancel();
            }
        }
    }

    public void sendOtpToken() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        recoveryPresenter.sendRecoverOtpToken(baseInput);
    }

    /**
     * Requests the identity keys for the password recovery.
     */
    public void getIdentityKeys() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        recoveryPresenter.getIdentityKeys(baseInput);
    }

    public void getUserQuestions() {
        // An empty username skips the request, so no callback fires and the registered listener
        // hears nothing.
        if (!username.equalsIgnoreCase("")) {
            UserLoginQuestionsInput userLoginQuestionsInput = new UserLoginQuestionsInput(COMPONENT_TAG, null, username);
            loginQuestionsPresenter.getUserLoginQuestions(userLoginQuestionsInput);
        }
    }

    /**
     * Used to recover the password with the given credentials
     * @param authCredentials -> list of authentication credentials
     */
    public void loginRecoverPassword(ArrayList<AuthCredential> authCredentials) {
        // Combines the stored username with the credentials gathered by a step; the outcome comes
        // back in onRecoverPasswordSuccess or onRecoverPasswordFailed.
        PasswordRecoveryPresenterInput input = new PasswordRecoveryPresenterInput(COMPONENT_TAG, null,
                username, authCredentials);
        recoveryPresenter.doLoginRecoverPassword(input);
    }

    /**
     * Used to validate the recover user
     * @param recoverData -> {@link RecoverDataItem}
     */
    public void validateRecoverUser(RecoverDataItem recoverData) {
        // The reply arrives in onValidateRecoverUserSuccess or onValidateRecoverUserFailed and is
        // forwarded to validateRecoverUserResult.
        PasswordRecoveryValidateRecoverUserInput passwordRecoveryValidateRecoverUserInput =
                new PasswordRecoveryValidateRecoverUserInput(COMPONENT_TAG, null, username, recoverData);
        recoveryPresenter.validateRecoverUser(passwordRecoveryValidateRecoverUserInput);
    }

    /**
     * Used to validate the recover questions
     * @param securityAnswerList -> {@link SecurityAnswer}
     */
    public void validateRecoverQuestions(List<SecurityAnswer> securityAnswerList) {
        // The answers are sent with the stored username; the Boolean result reaches
        // validateRecoverQuestionsResult.
        PasswordRecoveryValidateRecoverQuestionsInput input = new PasswordRecoveryValidateRecoverQuestionsInput(COMPONENT_TAG,
                null, username, securityAnswerList);
        recoveryPresenter.validateRecoverQuestions(input);
    }

    public void finishRecoverPasswordWithSuccess() {
        // Casts without an instanceof check, so the host must be LoginActivity. It logs out,
        // returns to the login fragment, and then shows the success message.
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).doLogout();
            ((LoginActivity) getActivity()).goToLoginFragment();
            ((LoginActivity) getActivity()).showDialogTopSuccessMessage(getString(R.string.recoverPassword_successMessage));
        }
    }

    public void nextPage() {
        hideKeyboard();
        // The next position is the top of the stack plus one: from [0, 1] it is 2, which is still
        // valid with three pages, and from [0, 1, 2] it is 3, so the method returns.
        int nextPageIndex = pageIndex.get(pageIndex.size() - 1) + 1;

        // On the last page there is no next one, so nothing is pushed.
        if (nextPageIndex > pages.size() - 1) {
            return;
        }

        pageIndex.add(nextPageIndex);

        // A new step is created only when fragments has no entry at that position yet; otherwise
        // nothing is created and the transactions below act on the last two entries already in the
        // list.
        if (nextPageIndex > fragments.size() - 1) {
            BaseFragment fragment;
            try {
                PageData data = getPageData();
                fragment = pages.get(nextPageIndex).newInstance();
                fragment.setPageData(data);
                fragments.add(fragment);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }
        }

        // The previous step is hidden, not removed, so its state survives and previousPage can
        // show it again.
        getChildFragmentManager()
                .beginTransaction()
                .hide(fragments.get(fragments.size() - 2))
                .commit();

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragments.get(fragments.size() - 1))
                .commit();

    }

    /**
     * Pushes any valid position directly, for example [0] becomes [0, 2]; an index past the last
     * page does nothing.
     */
    public void goToPage(int idx) {
        hideKeyboard();
        if (idx > pages.size() - 1) {
        } else {
            pageIndex.add(idx);
            BaseFragment fragment;
            try {
                // Always creates a new instance and, unlike nextPage, does not set page data on
                // it.
                fragment = pages.get(idx).newInstance();
                fragments.add(fragment);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return;
            }

            getChildFragmentManager()
                    .beginTransaction()
                    .hide(fragments.get(fragments.size() - 2))
                    .commit();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragments.get(fragments.size() - 1))
                    .commit();
        }
    }

    public void previousPage() {
        hideKeyboard();
        // Pops the top position and the top fragment; it needs at least two entries in fragments,
        // which goBack ensures by calling this only from a middle step.
        pageIndex.remove(pageIndex.size() - 1);
        getChildFragmentManager()
                .beginTransaction()
                .remove(fragments.get(fragments.size() - 1))
                .commit();

        // The removed instance is dropped from the list, so returning to that step later builds a
        // new one.
        fragments.remove(fragments.size() - 1);

        BaseFragment fragment = fragments.get(fragments.size() - 1);

        getChildFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commit();

        // Showing a hidden fragment does not restart its lifecycle, so the toolbar icons and
        // onResume are refreshed by hand.
        fragment.formatToolbarIcons();
        fragment.onResume();
    }

    /**
     * Goes to the previous page, or back to the login screen from the first or the last page
     */
    public void goBack() {
        // Holds the current top position, not a next one.
        int nextPageIndex = pageIndex.get(pageIndex.size() - 1);
        // Steps back only from a middle step; from step 0 or the last step (index 2 with three
        // pages) it leaves for the login fragment instead.
        if (nextPageIndex > 0 && nextPageIndex != pages.size() - 1) {
            previousPage();
        } else {
            // finish recover password
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToLoginFragment();
            }
        }
    }

    public void goToLoginActivity() {
        if (getActivity() != null) {
            // Starts a new LoginActivity with no flags, so the current activity stays below it in
            // the back stack.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
