/*
 * Shows a single text field for a hardware or custom token typed by the user. The token kind
 * travels through the arguments bundle and, read back in onCreateView, sets the field label. A
 * validator attached to the field rejects empty input, and getInputToken returns an empty string
 * whenever validation fails.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;

public class GenericTransactionTokenFormFragment extends BaseFragment implements GenericTransactionValidation {

    private static final String TAG = GenericTransactionTokenFormFragment.class.getSimpleName();
    protected View rootView;
    private TokenType tokenType;
    private EbkEditTextView tokenCetv;

    private static class Arguments {
        private static final String TOKEN_TYPE = "tokenType";
    }

    /**
     * Storing the type in the arguments bundle lets it survive fragment recreation, unlike a plain
     * field.
     */
    public static GenericTransactionTokenFormFragment newInstance(TokenType tokenType) {
        GenericTransactionTokenFormFragment fragment = new GenericTransactionTokenFormFragment();
        Bundle args = new Bundle();
        args.putSerializable(Arguments.TOKEN_TYPE, tokenType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        initVarsFromBundle();

        rootView = inflater.inflate(R.layout.fragment_token_form, container, false);

        TextView titleTv = rootView.findViewById(R.id.operation_validation_token_title_tv);
        titleTv.setText(getContext().getText(R.string.transactions_validation_sent_text));

        tokenCetv = rootView.findViewById(R.id.operation_validation_token_cetv);

        // With no type in the arguments, the field keeps the label from its layout.
        if (tokenType != null) {
            tokenCetv.setLabelText(getContext().getString(tokenType.getTitleId()));
        }

        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        // Requires a string length greater than 0, so an empty field fails validateText.
        constraints.add(new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null));
        GenericValidator genericValidator = new GenericValidator(constraints);
        tokenCetv.setGenericValidator(genericValidator);
        return rootView;
    }

    @Override
    public String getInputToken() {
        // Clears any earlier error, reads the text, then returns it only if the validator accepts
        // it.
        tokenCetv.hideErrorMessage();
        String text = tokenCetv.getText();
        if (!tokenCetv.validateText()) {
            return "";
        }
        return text;
    }

    /**
     * Left empty, so an empty-input error is never shown by this call.
     */
    @Override
    public void showEmptyError() {
    }

    @Override
    public void update(Bundle data) {

    }

    private void initVarsFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves tokenType null, which the label code checks for.
            tokenType = (TokenType) bundle.get(Arguments.TOKEN_TYPE);
        }
    }

    /**
     * Each constant carries the string resource shown as the field label.
     */
    public enum TokenType {
        HARD_TOKEN(R.string.transactions_validation_hard_token),
        CUSTOM_TOKEN(R.string.transactions_validation_custom_token);

        private int titleId;

        TokenType(int titleId) {
            this.titleId = titleId;
        }

        public int getTitleId() {
            return titleId;
        }
    }
}
