/*
 * Collects the new client's name during onboarding, validates it and hands it to the onboarding
 * manager as a JSON body. onCreateView inflates the layout and restores any earlier name from the
 * manager's result body via Gson into a NewClientName. It then sets up the name field's validators
 * and prefilled text. When the button bar reports CONTINUE, confirmChanges validates the field
 * and, if it passes, stores the name on the manager and sends the serialized NewClientName with
 * the CONTINUE action. Every other button cancels onboarding, and onResume hides the manager's
 * loading indicator each time the step resumes.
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
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.onBoarding.NewClientName;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class OnBoardingStepMinimalFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface {

    /**
     * Icon name passed into the layout data for step position 1.
     */
    private static final String STEP_ICON = "LoginDetailsIcon";

    private RelativeLayout rootView;

    private EbkEditTextView nameCetv;

    private NewClientName newClientName;

    /**
     * Instance method returning a new, unconfigured fragment, so it needs an existing instance to
     * be called on.
     */
    public OnBoardingStepMinimalFragment newInstance() {
        return new OnBoardingStepMinimalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_on_boarding_minimal, container, false);

        // Must run before formatNameCetvView, which prefills the field from newClientName; when
        // Gson yields null, e.g. for a null body, the field starts empty.
        newClientName = new Gson().fromJson(managerFragment.getResultBody(), NewClientName.class);

        formatNameCetvView();
        if (managerFragment != null) {
            managerFragment.scrollUp();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    /**
     * Showing and hiding loading are delegated to the manager's indicator.
     */
    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            case BACK:
            case CANCEL:
            case SAVE:
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Two-argument form: position 1 and the icon, with no button texts.
        return new OnBoardingStepLayoutData(1, STEP_ICON);
    }

    @Override
    List<Integer> getButtons() {
        // Returns null rather than a list, unlike the intro and error steps.
        return null;
    }

    private void formatNameCetvView() {
        nameCetv = (EbkEditTextView) rootView.findViewById(R.id.name_cetv);
        // Accepts optional leading whitespace followed only by ASCII letters, characters from À to
        // ÿ and whitespace; "Ana Sousa" and "José" pass, while "Ana2" and "Ana-Maria" fail.
        StringFormatRegexValidationConstraint onlyLettersValidationConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("^\\s*[A-Za-zÀ-ÿ\\s]+$"), getResources().getString(R.string.onBoarding_personal1NameErrorOnlyLetters));
        // Length must be greater than 0, with its own error text; this rule is added to the list
        // ahead of the letters rule.
        StringLengthValidationConstraint notEmptyLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.onBoarding_personal1NameError));
        ArrayList<ValidatorConstraint> validatorConstraintList = new ArrayList<>();
        validatorConstraintList.add(notEmptyLengthValidationConstraint);
        validatorConstraintList.add(onlyLettersValidationConstraint);
        GenericValidator nameValidator = new GenericValidator(validatorConstraintList);
        nameCetv.setGenericValidator(nameValidator);

        // The field is prefilled only when an earlier name was parsed; refreshUI runs after both
        // the validator and the text are set.
        if (newClientName != null) {
            nameCetv.setText(newClientName.getClientName());
        }

        nameCetv.refreshUI();
    }

    private void confirmChanges() {
        // validateFields returns true when the field is invalid, so this block runs only for a
        // valid name: the text becomes a NewClientName, is stored on the manager, then serialized
        // and sent with CONTINUE.
        if (!validateFields()) {
            newClientName = new NewClientName(nameCetv.getText());
            managerFragment.setName(newClientName.getClientName());
            String resultBody = new Gson().toJson(newClientName);
            managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private void cleanAllErrors() {
        nameCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        // Earlier error messages are hidden before validating, so only the current result is
        // shown.
        cleanAllErrors();

        // A hidden field never counts as invalid; a visible one is invalid when validateText
        // fails, which makes this method return true.
        if (nameCetv.getVisibility() == View.VISIBLE && !nameCetv.validateText()) {
            return true;
        }
        return false;
    }
}
