/*
 * Runs the security question step of password recovery. It shows a question taken from the
 * parent's stored ResponseUserLoginQuestions, collects one answer and sends it through the parent.
 * onCreateView registers the validation callback and reads the stored response, so the parent must
 * already hold that response when this view is built. Confirm wraps the answer, with the
 * question's value and description, into a one-item SecurityAnswer list. A true result moves to
 * the next page; a failure shows the server message or a generic one.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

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

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.List;

public class PasswordRecoveryStep2Fragment extends BaseFragment {


    private PasswordRecoveryManagerFragment managerFragment;
    private SuperRelativeLayout rootView;

    private EbkEditTextView questionCetv;

    /**
     * This is read from the parent; its getResult supplies both the question text shown and the
     * value sent back with the answer.
     */
    private ResponseUserLoginQuestions response;

    public PasswordRecoveryStep2Fragment newInstance() {
        return new PasswordRecoveryStep2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_password_recovery_step_2, container, false);

        rootView.hideLoadingView();

        managerFragment = (PasswordRecoveryManagerFragment) getParentFragment();

        if (managerFragment != null) {
            // Registration happens in onCreateView, so it runs again each time the view is
            // rebuilt.
            managerFragment.setValidateRecoverQuestionsResult(getValidateRecoverQuestionsManagerResult());
            response = managerFragment.getResponseUserLoginQuestions();
        }

        TextView questionTV = rootView.findViewById(R.id.question_tv);
        // response is set only from the parent, so this line needs a parent that already holds the
        // questions response.
        questionTV.setText(response.getResult().getDescription());

        questionCetv = rootView.findViewById(R.id.question_cetv);

        // The answer must be non-empty.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        ArrayList<ValidatorConstraint> listOfConstraints = new ArrayList<>();
        listOfConstraints.add(stringLengthValidationConstraint);

        questionCetv.setGenericValidator(new GenericValidator(listOfConstraints));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retaining the instance keeps response and the parent reference across activity
        // re-creation.
        this.setRetainInstance(true);
        formatButtons();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void formatButtons() {

        EbkButton confirmBtn = rootView.findViewById(R.id.confirm_btn);

        confirmBtn.setOnClickListener(view -> {
            // Here validateText returning true means the answer is valid. The SecurityAnswer holds
            // the typed answer plus the value and description from the stored question.
            if (questionCetv.validateText()) {
                List<SecurityAnswer> answerList = new ArrayList<>();
                answerList.add(new SecurityAnswer(questionCetv.getText(), response.getResult().getValue(), response.getResult().getDescription()));
                managerFragment.validateRecoverQuestions(answerList);

            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });

        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(view -> {
            // Cancel goes to the login activity through the parent instead of calling
            // cancelPasswordRecovery.
            managerFragment.goToLoginActivity();
        });
    }

    /*******************************************
     * Managers Response
     *******************************************/

    private ResponseManagerResult<Boolean> getValidateRecoverQuestionsManagerResult() {
        return new ResponseManagerResult<Boolean>() {
            @Override
            public void onInterfaceResultSuccess(Boolean result) {
                // A false result shows no message and causes no navigation.
                if (result)
                    managerFragment.nextPage();

            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj responseObj) {

                // A null or empty message falls back to the generic server error string.
                if (!TextUtils.isEmpty(message)) {
                    showDialogTopErrorMessage(message);
                } else {
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                }
            }
        };
    }
}
