/*
 * First page of the flow. It shows the customer number, main alias and current alternative alias,
 * and lets the user type a new alternative alias that is checked locally and then by a server
 * simulation. onCreate captures the parent manager, onCreateView requests all aliases through it,
 * and setupInitialData then unlocks or locks the field and the Continue button. Continue runs the
 * local checks; text that already passed simulation goes straight to goToNextPage, and other text
 * goes through validateNewUsername first. goToNextPage stores the summary details and a
 * ChangeJalrotraCodeInput on the manager, and the later pages and the manager's execute methods
 * read them back.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeJalrotraCode;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.changeJalrotraCode.ChangeJalrotraCodeInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.output.changeJalrotraCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeJalroTraCodeStep1Fragment extends BaseTransactionStep1Fragment {

    /**
     * Set in onCreate only when the parent is the manager, but onCreateView and later calls use it
     * without a null check, so this page must be hosted by ChangeJalroTraCodeManagerFragment.
     */
    private ChangeJalroTraCodeManagerFragment managerFragment;
    /**
     * Inclusive length bounds for the new alias: 3 characters fails, and 4 to 36 pass.
     */
    private static final int MIN_LENGTH = 4;
    private static final int MAX_LENGTH = 36;
    /**
     * The identity hash of the class object, which tags every request this page sends; it stays
     * the same within a process but can differ between runs.
     */
    private static int COMPONENT_TAG = ChangeJalroTraCodeStep1Fragment.class.hashCode();

    private EbkEditTextView changeJalrotraCodeCetv;

    private SuperRelativeLayout rootView;

    /**
     * The last field text the simulation accepted, or null when none has been accepted or the last
     * one was rejected; Continue skips the simulation while the text still equals it.
     */
    private String validatedAlias = null;
    /**
     * The current alternative alias as shown, or "-" when it is missing, empty or equal to the
     * main alias.
     */
    private String alternativeAlias;

    @Override
    public void fillWithData(BaseTransactionInput transactionInput) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof ChangeJalroTraCodeManagerFragment) {
            managerFragment = (ChangeJalroTraCodeManagerFragment) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_jalrotra_code_step1, container, false);

        changeJalrotraCodeCetv = rootView.findViewById(R.id.changeAlternativeUsernameCtv);

        // requestData calls showLoading on rootView, so it must run after rootView is assigned
        // above.
        requestData();

        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        managerFragment.updateToolbarMenuForExistingFragment();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the page becomes visible again, the success message is shown again if the field
        // still holds the accepted alias.
        availableMessageValidation();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void formatSchedulingFragment(List viewList) {

    }

    @Override
    public void formatToolbarIcons() {
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        managerFragment.updateToolbarMenuForExistingFragment();
    }

    private void requestData() {
        // The loading view stays up until either callback hides it.
        showLoading();
        managerFragment.getAllUserAlias(COMPONENT_TAG, new ResponseManagerResult<AllUserAliasOutput>() {
            @Override
            public void onInterfaceResultSuccess(AllUserAliasOutput allUserAliasOutput) {
                hideLoading();
                setupInitialData(allUserAliasOutput);
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                hideLoading();

                showDialogTopErrorMessage(errorMessage);
            }
        });
    }

    private void setupInitialData(AllUserAliasOutput userAliases) {
        TextView accountNumberTv = rootView.findViewById(R.id.customerNumberTv);
        // TextUtils.isEmpty covers both null and "", and in both cases a "-" is shown.
        if(TextUtils.isEmpty(SessionInformation.getSingleton().getLoginResult().getCustomerId())) {
            accountNumberTv.setText("-");
        }
        else {
            accountNumberTv.setText(SessionInformation.getSingleton().getLoginResult().getCustomerId());
        }

        TextView usernameTv = rootView.findViewById(R.id.usernameTv);
        usernameTv.setText(userAliases.getMainAlias());

        TextView currentAlternativeUsernameTv = rootView.findViewById(R.id.currentAlternativeUsernameTv);
        // Example: main "abc" with alternative "abc" shows "-", and main "abc" with alternative
        // "xyz" shows "xyz".
        alternativeAlias = userAliases.getAlternativeAlias() == null || userAliases.getAlternativeAlias().isEmpty() || userAliases.getAlternativeAlias().equals(userAliases.getMainAlias()) ? "-" : userAliases.getAlternativeAlias();
        currentAlternativeUsernameTv.setText(alternativeAlias);

        // If the current session's CustomLogin value equals the alternative alias ignoring case
        // (for example "XYZ" and "xyz"), the field and button are locked and a warning is shown.
        if(CustomLogin.getValue() != null && CustomLogin.getValue().equalsIgnoreCase(alternativeAlias)) {
            showDialogTopWarningMessage(getString(R.string.changeJalrotraCode_alternativeAliasChangeError));
            setupChangeJalrotraCodeEditText(false);
            setupContinueButton(false);
        }
        else {
            setupChangeJalrotraCodeEditText(true);
            setupContinueButton(true);
        }
    }

    private void setupChangeJalrotraCodeEditText(boolean isEnable) {

        // Both constraints share one error message, so a too-short and a too-long alias show the
        // same text.
        StringLengthValidationConstraint minLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual, MIN_LENGTH, getResources().getString(R.string.changeJalrotraCode_usernameNotValid));
        StringLengthValidationConstraint maxLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.LessThanOrEqual, MAX_LENGTH, getResources().getString(R.string.changeJalrotraCode_usernameNotValid));

        changeJalrotraCodeCetv.setGenericValidator(new GenericValidator(new ArrayList<>(Arrays.asList(minLength, maxLength))));
        InputFilter[] filterArray = new InputFilter[1];
        // The length filter stops typed or pasted text beyond MAX_LENGTH characters.
        filterArray[0] = new InputFilter.LengthFilter(MAX_LENGTH);
        changeJalrotraCodeCetv.setFilters(filterArray);

        // Tapping the page background takes focus away from the field.
        rootView.setOnClickListener(v -> {
            if(changeJalrotraCodeCetv.hasFocus()) {
                changeJalrotraCodeCetv.clearFocus();
            }
        });

        if(isEnable) {
            // Enabled setup resets the field's states; disabled setup locks it.
            changeJalrotraCodeCetv.cleanAllStates();
        }
        else {
            changeJalrotraCodeCetv.disableView();
        }
    }

    private void setupContinueButton(boolean isEnable) {
        EbkButton continueButton = rootView.findViewById(R.id.changeCodeContinueBt);

        // The listener is attached in both cases; whether taps reach it depends on the button
        // state set below.
        continueButton.setOnClickListener(v -> {
            if(validateFields()) {
                // When the text is unchanged since the simulation accepted it, a second server
                // call is skipped.
                if(validatedAlias != null && validatedAlias.equals(changeJalrotraCodeCetv.getText())) {
                    goToNextPage();
                }
                else {
                    validateNewUsername();
                }
            }
        });

        if(isEnable) {
            continueButton.enabled();
        }
        else {
            continueButton.disable();
        }
    }

    private boolean validateFields() {
        changeJalrotraCodeCetv.hideErrorMessage();
        boolean isFormValid = false;
        // Checks run in order: empty, then any space, then the length constraints through
        // validateText. For example, "ab cd" gets the not-valid message without the constraints
        // being run.
        if(changeJalrotraCodeCetv.getText().isEmpty()) {
            changeJalrotraCodeCetv.showErrorMessage(getResources().getString(R.string.changeJalrotraCode_emptyUsernameErrorMessage));
        }
        else if(changeJalrotraCodeCetv.getText().contains(" ")) {
            changeJalrotraCodeCetv.showErrorMessage(getResources().getString(R.string.changeJalrotraCode_usernameNotValid));
        }
        else {
            isFormValid = changeJalrotraCodeCetv.validateText();
        }

        // Any failing branch leaves isFormValid false and adds the top warning to the field error.
        if(!isFormValid) {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
        return  isFormValid;
    }

    private void validateNewUsername() {
        showLoading();
        // The simulation uses the current field text, and the manager keeps this listener until
        // the next simulation request.
        managerFragment.changeJalrotraCodeSimulation(COMPONENT_TAG, changeJalrotraCodeCetv.getText(), new ResponseManagerResult<GenericTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(GenericTransactionOutput transactionOutput) {
                hideLoading();

                if(transactionOutput.isResult()) {
                    // The accepted text is recorded before the success message is shown and the
                    // page advances, so availableMessageValidation sees it.
                    validatedAlias = changeJalrotraCodeCetv.getText();
                    availableMessageValidation();
                    goToNextPage();
                }
                else {
                    // Cleared so the next Continue runs the simulation again, even for the same
                    // text.
                    validatedAlias = null;

                    changeJalrotraCodeCetv.showErrorMessage(getString(R.string.changeJalrotraCode_usernameNotValid));

                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                hideLoading();

                showDialogTopErrorMessage(errorMessage);
            }
        });
    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailsList = new ArrayList<>();

        // The summary takes the customer id from the selected user profile and the username from
        // the session, not from the alias response shown on screen.
        detailsList.add(new ObjectDetailValue(getString(R.string.changeJalrotraCode_customerNumberLabel), SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()));
        detailsList.add(new ObjectDetailValue(getString(R.string.changeJalrotraCode_usernameLabel), SessionInformation.getSingleton().getUsername()));
        detailsList.add(new ObjectDetailValue(getString(R.string.changeJalrotraCode_currentAlternativeUsernameLabel), alternativeAlias));
        detailsList.add(new ObjectDetailValue(getString(R.string.changeJalrotraCode_newAlternativeUsernameLabel), changeJalrotraCodeCetv.getText()));

        return detailsList;
    }

    private void goToNextPage() {
        // A fresh workflow object is built on each advance, so the details always match the
        // current text.
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setDetailsList(generateDetailsList());
        transactionWorkflowObject.setTransactionDescription(getString(R.string.changeJalrotraCode_title));
        transactionWorkflowObject.setImageResource(R.drawable.ic_tr_settings_jalrotra_code);

        managerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
        // The manager's execute and hash-map methods later cast this input back to
        // ChangeJalrotraCodeInput; execute then overwrites its component tag.
        managerFragment.getTransactionWorkflowPresenter().setTransactionInput(new ChangeJalrotraCodeInput(COMPONENT_TAG, null, changeJalrotraCodeCetv.getText()));

        // nextPage runs after both setters, so the following page already sees the details and the
        // input.
        managerFragment.nextPage();
    }

    private void availableMessageValidation() {
        // This only shows the success message and never clears it, and it does nothing unless the
        // field text equals the accepted alias.
        if(validatedAlias != null && validatedAlias.equals(changeJalrotraCodeCetv.getText())) {
            changeJalrotraCodeCetv.showSuccessMessage(getString(R.string.changeJalrotraCode_usernameIsValid));
        }
    }
}
