/*
 * The final password-recovery screen collects an SMS one-time token and a new access code typed
 * twice, checks them, and passes both as credentials to the parent manager fragment. onCreate
 * registers a result callback on the parent. onCreateView wires the fields and buttons and
 * immediately asks the parent to send a token. Confirm submits only when every field validates and
 * both code entries match. The parent's answer returns through the registered callback, which
 * either finishes recovery or shows an error.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;

/**
 * New password fragment
 */
public class PasswordRecoveryStep3Fragment extends BaseFragment {

    private PasswordRecoveryManagerFragment managerFragment;
    private EbkEditTextView passRecoverySmsTokenCetv;
    private EbkEditTextView passRecoveryNewAccessCodeCetv;
    private EbkEditTextView passRecoveryConfirmNewAccessCodeCetv;

    /**
     * Being an instance method, this needs an existing fragment to call it and returns a new,
     * unrelated instance that shares none of the caller's fields.
     */
    public PasswordRecoveryStep3Fragment newInstance() {
        return new PasswordRecoveryStep3Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment does not run onCreate again on configuration changes, so the
        // callback registration below happens once per instance.
        setRetainInstance(true);

        // The cast requires the parent to be a PasswordRecoveryManagerFragment. When the fragment
        // has no parent, getParentFragment returns null and no result callback is registered.
        managerFragment = (PasswordRecoveryManagerFragment) getParentFragment();
        if (managerFragment != null)
            managerFragment.setOnPasswordRecoverResult(getPasswordRecoverManagerResult());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout mContainer = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_password_recovery_step_3, container, false);
        mContainer.hideLoadingView();

        TextView resendOtpTokenTv = mContainer.findViewById(R.id.passRecovery_resend_sms_tv);
        resendOtpTokenTv.setOnClickListener(v -> managerFragment.sendOtpToken());

        passRecoverySmsTokenCetv = mContainer.findViewById(R.id.passRecovery_sms_token_cetv);
        // Despite its name, this length-greater-than-zero constraint is used only for the two
        // access-code fields, not for the token field.
        StringLengthValidationConstraint smsTokenValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);
        ArrayList<ValidatorConstraint> smsTokenValidationConstraints = new ArrayList<>();
        // The token field's only constraint is this GreaterThan 0.0 number constraint; no length
        // constraint is added to it.
        smsTokenValidationConstraints.add(numberValidationConstraint);
        GenericValidator smsTokenGenericValidator = new GenericValidator(smsTokenValidationConstraints);
        passRecoverySmsTokenCetv.setGenericValidator(smsTokenGenericValidator);

        ArrayList<ValidatorConstraint> newAccessCodeValidationConstraints = new ArrayList<>();
        newAccessCodeValidationConstraints.add(smsTokenValidationConstraint);

        passRecoveryNewAccessCodeCetv = mContainer.findViewById(R.id.passRecovery_new_access_code_cetv);
        GenericValidator newAccessCodeGenericValidator = new GenericValidator(newAccessCodeValidationConstraints);
        passRecoveryNewAccessCodeCetv.setGenericValidator(newAccessCodeGenericValidator);

        passRecoveryConfirmNewAccessCodeCetv = mContainer.findViewById(R.id.passRecovery_confirm_new_access_code_cetv);
        // Both access-code validators share the same constraint list instance, so a constraint
        // added to it applies to both fields.
        GenericValidator confirmNewAccessCodeGenericValidator = new GenericValidator(newAccessCodeValidationConstraints);
        passRecoveryConfirmNewAccessCodeCetv.setGenericValidator(confirmNewAccessCodeGenericValidator);

        EbkButton confirmOkButton = mContainer.findViewById(R.id.passRecovery_confirm_bt);
        confirmOkButton.setOnClickListener(v -> {
            // validateFields returns true when any field failed, so the negation is the passing
            // branch.
            if (!validateFields()) {
                // The two code entries are compared exactly and untrimmed, so "abc" and "abc "
                // count as a mismatch and show the password error.
                if (passRecoveryNewAccessCodeCetv.getText().equals(passRecoveryConfirmNewAccessCodeCetv.getText())) {

                    callDoLoginRecoverPassword();
                } else {
                    showDialogTopErrorMessage(getResources().getString(R.string.passwordRecovery_password_error));
                }
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });

        EbkButton cancelButton = mContainer.findViewById(R.id.passRecovery_cancel_btn);
        cancelButton.setOnClickListener(v -> managerFragment.goToLoginActivity());
        // A token is requested every time the view is created, including when a retained
        // fragment's view is rebuilt after a configuration change.
        managerFragment.sendOtpToken();
        return mContainer;
    }

    private void callDoLoginRecoverPassword() {
        // Only the token is trimmed. The new code keeps any spaces and is typed with the session's
        // current credential type rather than OTP.
        AuthCredential otpCredential = new AuthCredential(passRecoverySmsTokenCetv.getText().trim(), null, false, CredentialType.OTP);
        AuthCredential newPasswordCredential = new AuthCredential(passRecoveryNewAccessCodeCetv.getText(), null, false, SessionInformation.getSingleton().getAuthCredentialType());

        ArrayList<AuthCredential> credentialList = new ArrayList<>();
        // The parent receives the list in this order: the new-password credential first, then the
        // OTP credential.
        credentialList.add(newPasswordCredential);
        credentialList.add(otpCredential);
        managerFragment.loginRecoverPassword(credentialList);
    }

    private boolean validateFields() {
        boolean hasError = false;

        if (!passRecoverySmsTokenCetv.validateText())
            hasError = true;

        if (!passRecoveryNewAccessCodeCetv.validateText())
            hasError = true;

        // The confirm field is validated first in this expression, so all three validateText calls
        // always run and each field shows its own state. The result is true when any of them
        // failed.
        return !passRecoveryConfirmNewAccessCodeCetv.validateText() || hasError;
    }

    private ResponseManagerResult<PasswordRecoveryOutput> getPasswordRecoverManagerResult() {
        return new ResponseManagerResult<PasswordRecoveryOutput>() {
            @Override
            public void onInterfaceResultSuccess(PasswordRecoveryOutput response) {
                // A response that is not ok shows only the generic error title, not any detail
                // from the response.
                if (response.isOk()) {
                    managerFragment.finishRecoverPasswordWithSuccess();
                } else {
                    showDialogTopErrorMessage(getResources().getString(R.string.error_generic_title));
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                // Only the message string is shown; the ErrorObj is not used.
                showDialogTopErrorMessage(errorMessage);
            }
        };
    }
}
