/*
 * Collects the current and new access code, checks them locally, and hands a ChangeAccessCodeInput
 * plus a review workflow object to the parent manager before advancing to the next page. The
 * fragment has to sit inside a ChangeAccessCodeManagerFragment, because onCreate casts its parent
 * and registers itself as that manager's base view. The client number comes from the session and
 * is shown both on screen and in the review details. The access codes themselves appear only
 * masked.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeAccessCode;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChangeAccessCodeStep1Fragment extends BaseTransactionStep1Fragment {
    private ChangeAccessCodeManagerFragment managerFragment;

    private EbkEditTextView oldPasswordCetv;
    private EbkEditTextView newPassword1Cetv;
    private EbkEditTextView newPassword2Cetv;

    private String clientNumber = "";


    public static ChangeAccessCodeStep1Fragment newInstance() {
        return new ChangeAccessCodeStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the parent to be the manager. With no parent it is null and registration
        // is skipped.
        managerFragment = ((ChangeAccessCodeManagerFragment) getParentFragment());
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
        }
    }

    @Override
    public void formatSchedulingFragment(List schedulePeriodicities) {

    }

    @Override
    public void fillWithData(BaseTransactionInput transaction) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_access_code, container, false);
        // The layout's loading view is hidden as soon as the page is inflated.
        view.hideLoadingView();

        SessionInformation session = SessionInformation.getSingleton();

        clientNumber = session.getCustomerId();

        EbkButton changePasswordConfirmBt = view.findViewById(R.id.change_password_confirm_bt);

        // GreaterThan 0 on string length means each field must be non-empty. All three validators
        // share this one constraint list.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(stringLengthValidationConstraint);

        oldPasswordCetv = (EbkEditTextView) view.findViewById(R.id.change_password_old_password_cetv);
        oldPasswordCetv.setGenericValidator(new GenericValidator(constraints));

        newPassword1Cetv = (EbkEditTextView) view.findViewById(R.id.change_password_new_password_1_cetv);
        newPassword1Cetv.setGenericValidator(new GenericValidator(constraints));
        newPassword2Cetv = (EbkEditTextView) view.findViewById(R.id.change_password_new_password_2_cetv);
        newPassword2Cetv.setGenericValidator(new GenericValidator(constraints));

        TextView enterpriseNumberTextView = (TextView) view.findViewById(R.id.change_password_client_number_tv);
        // A blank customer id is shown as "-". For example, a customer id of "  " becomes "-", and
        // generateDetailsList then adds a client-number row showing "-".
        if (StringUtils.isBlank(clientNumber))
            clientNumber = "-";
        enterpriseNumberTextView.setText(clientNumber);

        // Nothing is sent unless every check in validateData passes.
        changePasswordConfirmBt.setOnClickListener(v -> {
            if (validateData()) {
                execute();
            }
        });

        // Shows the toolbar navigation icon and refreshes the toolbar for this page.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        managerFragment.updateToolbarMenuForExistingFragment();

        return view;
    }

    /**
     * Each validateText result is stored before it is combined, so all three fields are validated
     * and can show their error state even after one fails.
     */
    private Boolean validateData() {
        boolean isValid = true;
        boolean isValid_ = oldPasswordCetv.validateText();
        isValid = (isValid && isValid_);
        isValid_ = newPassword1Cetv.validateText();
        isValid = (isValid && isValid_);
        isValid_ = newPassword2Cetv.validateText();
        isValid = (isValid && isValid_);
        if (!isValid) {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            return isValid;
        }

        // The old code is compared with the confirmation field, untrimmed. This check runs before
        // the mismatch check: with old "abc", new "abd" and confirm "abc", the user sees the
        // same-code error.
        if (oldPasswordCetv.getText().equals(newPassword2Cetv.getText())) {
            oldPasswordCetv.showErrorMessage();
            newPassword2Cetv.showErrorMessage();
            isValid = false;
            showDialogTopWarningMessage(getResources().getString(R.string.settings_private_change_password_new_access_key_same_error));
            return isValid;
        }

        // Only reached when the old code differs from the confirmation. Both new-code fields are
        // flagged when they differ.
        if (!newPassword1Cetv.getText().equals(newPassword2Cetv.getText())) {
            newPassword1Cetv.showErrorMessage();
            newPassword2Cetv.showErrorMessage();
            isValid = false;
            showDialogTopWarningMessage(getResources().getString(R.string.settings_private_change_password_new_access_key_mismatch_error));
            return isValid;
        }

        return isValid;
    }

    private void execute() {
        SessionInformation session = SessionInformation.getSingleton();
        // The codes are trimmed before they are stored. The credential type is the session's
        // value, unboxed to an int.
        ChangeAccessCodeInput input = new ChangeAccessCodeInput(null, oldPasswordCetv.getText().trim(), newPassword1Cetv.getText().trim(), session.getAuthCredentialType().intValue());
        // The details list feeds the transaction's review data, titled with the change-password
        // string and the settings icon.
        TransactionWorkflowObject workflowObject = TransactionWorkflowObject.buildChangePasswordObject(generateDetailsList(), getResources().getString(R.string.main_menu_settings_change_password), R.drawable.ic_tr_settings_access_code);

        // The workflow object and input are set on the manager before nextPage, so the following
        // pages can read them.
        managerFragment.setTransactionWorkflowObject(workflowObject);
        managerFragment.setChangeAccessCodeInput(input);
        managerFragment.nextPage();
    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> objectDetailsValues = new ArrayList<>();

        // After onCreateView, clientNumber is either a non-blank id or "-", so this row is added
        // there.
        if (!TextUtils.isEmpty(clientNumber)) {
            objectDetailsValues.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_client_number), clientNumber));
        }

        // Both codes appear only as fixed asterisks, never as their real values.
        objectDetailsValues.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_old_access_key), "******"));
        objectDetailsValues.add(new ObjectDetailValue(getString(R.string.settings_private_change_password_new_access_key), "******"));

        return objectDetailsValues;
    }
}
