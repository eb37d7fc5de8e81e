/*
 * Runs the registration step of the login workflow. It reads the old access code from the parent's
 * workflow output, then collects an SMS token and a new access code entered twice. The confirm
 * button checks that all three are non-empty and that the two codes match before calling the
 * presenter. A successful result advances the workflow with an empty REGISTRATION input. The
 * resend link sends a REGISTRATION input with a body instead. The window and status bar are
 * changed when the view is created and reset in onDestroy.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.registration.RegistrationPresenter;
import com.obledor.android.core.features.views.registration.RegistrationView;
import com.obledor.android.core.model.input.loginWorkflow.LoginRegistrationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.registration.RegistrationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.loginWorkflow.LoginRegistrationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class RegistrationFragment extends BaseFragment implements RegistrationView {

    /**
     * Class-level hash used as the tag on every input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = RegistrationFragment.class.hashCode();
    private BaseLoginManagerFragment managerFragment;
    private SuperRelativeLayout rootView;

    private EbkEditTextView registrationSmsTokenCetv;
    /**
     * Filled only by validateCommonFields when the matching field passes validation. It is then
     * used to build the RegistrationInput.
     */
    private String smsToken;
    /**
     * Taken from the workflow output body when the view is created and sent with the new code on
     * confirm.
     */
    private String oldAccessCode;
    private EbkEditTextView registrationNewAccessCodeCetv;
    private String newAccessCode;
    private EbkEditTextView registrationConfirmNewAccessCodeCetv;
    private String confirmNewAccessCode;

    /**
     * Set by RegistrationFragment$$PresentersBinder through direct field access, so it must stay
     * non-private.
     */
    @InjectPresenter
    RegistrationPresenter registrationPresenter;

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a BaseLoginManagerFragment. It runs workflow requests, shows and
        // hides loading, and logs out.
        managerFragment = (BaseLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_registration_singlestep, container, false);
        // instanceof is already false for null, so the null check adds nothing to this condition.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // The black status bar set here is reset in onDestroy.
            window.setStatusBarColor(getResources().getColor(R.color.black));
            ((BaseActivity) getActivity()).startToolbarWithoutNavigation();
        }

        setActionBarTitle(getString(R.string.login_welcome_to_bank));

        LoginWorkflowOutput loginWorkflowOutput = managerFragment.getLoginWorkflowOutput();
        Gson gson = new Gson();
        // The step's body is JSON holding the old access code needed by the registration request.
        LoginRegistrationOutput loginRegistrationOutput = gson.fromJson(loginWorkflowOutput.getBody(), LoginRegistrationOutput.class);

        oldAccessCode = loginRegistrationOutput.getOldAccessCode();

        rootView.hideLoadingView();
        initializeElementsFromUI();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Restores the activity's status bar colour and clears only the light-status-bar bit
            // by masking with its complement.
            BaseActivity.setStatusBarColor(getActivity());
            final View decor = getActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always returns true, so the event is consumed even when the activity is not a
        // LoginActivity.
        if (getActivity() instanceof LoginActivity) ((LoginActivity) getActivity()).goToLoginFragment();
        return true;
    }

    @Override
    public void onRegistrationSuccess(ResponseGeneric responseGeneric) {
        // A true result advances the workflow with no body. A false result hides the loading view
        // shown on confirm and shows a generic server error.
        if (responseGeneric.getResult()) {
            managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.REGISTRATION));
        } else {
            managerFragment.hideLoadingView();
            managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.GENERIC_SERVER);
        }
    }

    @Override
    public void onRegistrationFailed(String exception_message, ErrorObj errorObj) {
        // Failure also hides the loading view opened on confirm before showing the message.
        managerFragment.hideLoadingView();
        showDialogTopErrorMessage(exception_message);
    }

    private void sendSmsToken() {
        // Triggered from the resend link. The body is a serialized LoginRegistrationInput built
        // with true, sent as a REGISTRATION workflow input.
        LoginRegistrationInput input = new LoginRegistrationInput(true);
        Gson gson = new Gson();
        managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, gson.toJson(input), LoginWorkflowScreenType.REGISTRATION));
    }

    private void initializeElementsFromUI() {
        // initialize elements
        final TextView resendOtp = rootView.findViewById(R.id.resend_otp_tv);
        registrationNewAccessCodeCetv = rootView.findViewById(R.id.registration_new_access_code_cetv);
        registrationConfirmNewAccessCodeCetv = rootView.findViewById(R.id.registration_confirm_new_access_code_cetv);
        registrationSmsTokenCetv = rootView.findViewById(R.id.registration_otp_token_cetv);

        // A length-greater-than-0 rule, so a field passes only when it is non-empty. The same list
        // backs all three validators.
        StringLengthValidationConstraint stringLengthConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validatorConstraintList = new ArrayList<ValidatorConstraint>();
        validatorConstraintList.add(stringLengthConstraint);

        // SMS TOKEN LISTENER
        resendOtp.setOnClickListener(v -> sendSmsToken());

        // SMS TOKEN VALIDATOR
        registrationSmsTokenCetv.setGenericValidator(new GenericValidator(validatorConstraintList));

        // ACCESS CODE VALIDATION
        registrationNewAccessCodeCetv.setGenericValidator(new GenericValidator(validatorConstraintList));
        registrationConfirmNewAccessCodeCetv.setGenericValidator(new GenericValidator(validatorConstraintList));

        // CONFIRM BUTTON
        EbkButton confirmRegistrationBt = rootView.findViewById(R.id.registration_confirm_bt);
        confirmRegistrationBt.setOnClickListener(getConfirmRegistrationClickEventListener());

        EbkButton cancelRegistrationBt = rootView.findViewById(R.id.cancel_btn);
        // Cancel logs out through the parent rather than going back to the login screen.
        cancelRegistrationBt.setOnClickListener(v -> managerFragment.doLogoutAndGoToLogin());

        // Hides the parent's loading view once the fields and listeners are ready.
        managerFragment.hideLoadingView();
    }


    private View.OnClickListener getConfirmRegistrationClickEventListener() {
        return v -> {
            // Common fields are checked first because that step also stores the entered texts the
            // match check compares. Each failure shows its own warning.
            if (validateCommonFields()) {
                if (validateAccessCodeFields()) {
                    RegistrationInput registrationInput = new RegistrationInput(COMPONENT_TAG, null, smsToken, oldAccessCode, newAccessCode);
                    // The loading view shown here is hidden in onRegistrationFailed or in the
                    // false branch of onRegistrationSuccess.
                    managerFragment.showLoadingView();
                    registrationPresenter.doRegistration(registrationInput);
                } else
                    showDialogTopWarningMessage(getResources().getString(R.string.register_confirmation_password_doesnt_match));
            } else
                showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
        };
    }

    private boolean validateCommonFields() {
        // Earlier errors are cleared so only the current attempt's failures remain.
        cleanAllErrors();

        boolean res = true;
        //Validations
        // SMS TOKEN
        if (!registrationSmsTokenCetv.validateText())
            res = false;
        else smsToken = registrationSmsTokenCetv.getText();
        // NEW ACCESS CODE
        if (!registrationNewAccessCodeCetv.validateText())
            res = false;
        else newAccessCode = registrationNewAccessCodeCetv.getText();
        // CONFIRM NEW ACCESS CODE
        if (!registrationConfirmNewAccessCodeCetv.validateText())
            res = false;
        else confirmNewAccessCode = registrationConfirmNewAccessCodeCetv.getText();
        // All three fields are checked even after one fails, so the result is false if any field
        // fails.
        return res;
    }

    private boolean validateAccessCodeFields() {
        cleanAllErrors();
        boolean res = true;
        // newAccessCode is set here because the common check passed first. For "1234" and "1243",
        // both code fields show their error.
        if (!newAccessCode.equals(confirmNewAccessCode)) {
            registrationNewAccessCodeCetv.showErrorMessage();
            registrationConfirmNewAccessCodeCetv.showErrorMessage();
            res = false;
        }
        return res;
    }

    private void cleanAllErrors() {
        registrationSmsTokenCetv.hideErrorMessage();
        registrationNewAccessCodeCetv.hideErrorMessage();
        registrationConfirmNewAccessCodeCetv.hideErrorMessage();
    }
}
