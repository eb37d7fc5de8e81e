/*
 * Collects the username and password for the credentials step. The username must be 4 to 36
 * characters and is checked for availability through the alias presenter when its field loses
 * focus, when a saved value is restored, and when Continue is pressed with a name that has not yet
 * passed. In the last case isToContinue is set, so a positive answer runs confirmChanges again
 * automatically. validUserName holds the text the server last accepted; continuing needs the
 * current text to equal it and then passes validateFields. The username and the encrypted password
 * are then serialized to JSON for productExecute.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.onBoarding.AliasAvailablePresenter;
import com.obledor.android.core.features.views.onBoarding.AliasAvailableView;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.onBoarding.LogonDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

public class OnBoardingStepCredentialsFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface, AliasAvailableView {

    /**
     * The hash code of this class, passed as the first argument of every AliasAvailableInput.
     */
    private static final Integer COMPONENT_TAG = OnBoardingStepCredentialsFragment.class.hashCode();
    private static final String STEP_ICON = "LoginDetailsIcon";
    private static final int MIN_LENGTH = 4;
    private static final int MAX_LENGTH = 36;

    @InjectPresenter
    AliasAvailablePresenter aliasAvailablePresenter;

    private View rootView;
    private LogonDetails logonDetails;
    private EbkEditTextView userNameCetv;
    private EbkEditTextView passwordCetv;
    private EbkEditTextView repeatPasswordCetv;
    /**
     * Each availability answer sets this together with validUserName: true with the accepted text,
     * or false with an empty string.
     */
    private Boolean isValidUsername = false;
    private String validUserName = "";
    /**
     * Set to true only when Continue starts the check; the focus and restore paths clear it right
     * after starting theirs.
     */
    private Boolean isToContinue = false;

    public OnBoardingStepCredentialsFragment newInstance() {
        return new OnBoardingStepCredentialsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_on_boarding_credentials, container, false);

        String name = managerFragment.getName();
        TextView credentialsTitleTv = rootView.findViewById(R.id.credentials_title_tv);
        credentialsTitleTv.setText(getResources().getString(R.string.onBoarding_loginDetailsTitle, name)) ;

        // Restores an earlier body. When Gson yields null, no username is restored and no check
        // runs.
        logonDetails = new Gson().fromJson(managerFragment.getResultBody(), LogonDetails.class);

        formatNameCetvView();
        formatPasswordCetvView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void onAliasAvailableSuccess(GenericOutput response) {
        // A null response and a false result are both shown as a name already in use.
        if (response != null && response.isResult()) {
            userNameCetv.showSuccessMessage(getResources().getString(R.string.onBoarding_loginDetailsUsernameAvailable));
            isValidUsername = true;
            validUserName = userNameCetv.getText();

            // Continue waited for this answer, so submission resumes here with the now accepted
            // name.
            if (isToContinue) {
                confirmChanges();
            }
        } else {
            userNameCetv.showErrorMessage(getResources().getString(R.string.onBoarding_loginDetailsUsernameExists));
            isValidUsername = false;
            validUserName = "";
        }
    }

    @Override
    public void onAliasAvailableFailed(String message, ErrorObj error) {
        hideLoading();
        ((LoginActivity) getActivity()).showDialogTopAlertMessage(message);
        isValidUsername = false;
        validUserName = "";
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption btnPressed) {
        switch (btnPressed) {
            case CONTINUE:
                confirmChanges();
                break;
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    List<Integer> getButtons() {
        return null;
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        return new OnBoardingStepLayoutData(1, STEP_ICON);
    }

    private void formatNameCetvView() {
        userNameCetv = rootView.findViewById(R.id.username_cetv);

        // Both bounds share one message. For example, "abc" fails the minimum and a 37-character
        // name fails the maximum.
        StringLengthValidationConstraint minLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual,
                MIN_LENGTH, getResources().getString(R.string.changeJalrotraCode_usernameNotValid));
        StringLengthValidationConstraint maxLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.LessThanOrEqual,
                MAX_LENGTH, getResources().getString(R.string.changeJalrotraCode_usernameNotValid));

        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(minLength);
        constraints.add(maxLength);

        GenericValidator validator = new GenericValidator(constraints);
        userNameCetv.setGenericValidator(validator);

        // Leaving the field starts an availability check. isToContinue is cleared afterwards, so a
        // plain blur never submits the form.
        userNameCetv.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                validateUsername();
                isToContinue = false;
            }
        });

        userNameCetv.requestFocus();
        // Next hides the keyboard and clears focus, which fires the focus listener's check;
        // returning true consumes the action.
        userNameCetv.setOnEditorActionListener((view, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        hideKeyboard();
                        userNameCetv.clearFocus();
                        return true;
                    }
                    return false;
                }
        );

        if (logonDetails != null) {
            userNameCetv.setText(logonDetails.getUserName());
        }

        userNameCetv.refreshUI();

        // A restored name is checked again as soon as the view is built.
        if (logonDetails != null) {
            validateUsername();
            isToContinue = false;
        }
    }

    private void formatPasswordCetvView() {
        passwordCetv = rootView.findViewById(R.id.password_cetv);
        repeatPasswordCetv = rootView.findViewById(R.id.repeat_password_cetv);

        // Allows 6 to 48 ASCII letters or digits. For example, "abc12" is too short and "abc_123"
        // fails because of the underscore.
        Pattern passwordPattern = Pattern.compile("^[0-9a-zA-Z]{6,48}$");
        StringFormatRegexValidationConstraint validationPassword = new StringFormatRegexValidationConstraint(passwordPattern,
                getResources().getString(R.string.onBoarding_loginDetailsInvalidPasswordError));

        // The empty check is added before the pattern, so an empty field gets its own message.
        StringLengthValidationConstraint minLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0, getResources().getString(R.string.onBoarding_loginDetailsEmptyPasswordError));

        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(minLength);
        constraints.add(validationPassword);

        GenericValidator validator = new GenericValidator(constraints);
        passwordCetv.setGenericValidator(validator);

        StringLengthValidationConstraint minLengthRepeat = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0, getResources().getString(R.string.onBoarding_loginDetailsEmptyReenterPasswordError));

        ArrayList<ValidatorConstraint> constraintsRepeat = new ArrayList<>();
        constraintsRepeat.add(minLengthRepeat);
        constraintsRepeat.add(validationPassword);

        GenericValidator validatorRepeat = new GenericValidator(constraintsRepeat);
        repeatPasswordCetv.setGenericValidator(validatorRepeat);

        passwordCetv.refreshUI();
        repeatPasswordCetv.refreshUI();
    }

    private void confirmChanges() {
        // The current text must equal the last accepted name, so editing the name after acceptance
        // forces a new check.
        if (userNameCetv.getText().equals(validUserName)) {
            if (validateFields()) {
                // Only the trimmed result of encryptPasswordInteractionID goes into the body; the
                // typed password is not serialized.
                logonDetails = new LogonDetails(userNameCetv.getText(), FetchSecretTask.encryptPasswordInteractionID(passwordCetv.getText()).trim());
                String resultBody = new Gson().toJson(logonDetails);
                managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
            }
        } else {
            // Starts a check and marks that it came from Continue, so a positive answer calls
            // confirmChanges again.
            validateUsername();
            isToContinue = true;
        }
    }

    private void cleanAllErrors() {
        userNameCetv.hideErrorMessage();
    }

    /**
     * Checks run in order and only the first failure shows a message. For example, a valid name
     * with mismatched passwords flags only the repeat field.
     */
    private boolean validateFields() {
        cleanAllErrors();

        boolean isValidField = true;

        // Boolean.FALSE.equals treats a null validation result as passing; only an explicit false
        // fails.
        if (Boolean.FALSE.equals(userNameCetv.validateText()) || userNameCetv.getText().isEmpty()) {
            isValidUsername = false;
            validUserName= "";
            userNameCetv.showErrorMessage(getResources().getString(R.string.login_errorFillUsername));
            isValidField = false;
        } else if (Boolean.FALSE.equals(isValidUsername)) {
            userNameCetv.showErrorMessage(getResources().getString(R.string.onBoarding_loginDetailsUsernameExists));
            isValidField = false;
        } else if (Boolean.FALSE.equals(passwordCetv.validateText())) {
            passwordCetv.showErrorMessage(getResources().getString(R.string.onBoarding_loginDetailsInvalidPasswordError));
            isValidField = false;
        } else if (Boolean.FALSE.equals(repeatPasswordCetv.validateText())) {
            repeatPasswordCetv.showErrorMessage(getResources().getString(R.string.onBoarding_loginDetailsInvalidPasswordError));
            isValidField = false;
        } else if (Boolean.FALSE.equals(passwordCetv.getText().equals(repeatPasswordCetv.getText()))) {
            repeatPasswordCetv.showErrorMessage(getResources().getString(R.string.onBoarding_loginDetailsMatchingPasswords));
            isValidField = false;
        }
        return isValidField;
    }

    private void validateUsername() {
        // An empty name sends no request and leaves isValidUsername, validUserName and
        // isToContinue as they were.
        if (!userNameCetv.getText().isEmpty()) {
            showLoading();
            AliasAvailableInput aliasAvailableInput = new AliasAvailableInput(COMPONENT_TAG,
                    null, null, userNameCetv.getText());
            aliasAvailablePresenter.checkAliasAvailable(aliasAvailableInput);
        }
    }
}
