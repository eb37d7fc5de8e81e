/*
 * Shows the account-name step of account opening. On creation it parses the manager's stored
 * result body into a ProductOffer, fills the name field from it or from the manager's selected
 * product name, and attaches a non-empty length validator. Button presses validate the field,
 * serialize a new ProductOffer built from the typed name to JSON, and hand it to the parent
 * manager fragment with a CONTINUE or SAVE action. The manager reference is assigned inside
 * scrollTop, so that call must come before anything else in onCreateView touches it.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.accountOpening.ProductOffer;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AccountOpeningAccountDetailsFragment extends AccountOpeningBaseFragment {
    private LinearLayout rootView;

    private EbkEditTextView accountNameCetv;

    private ProductOffer productOffer;

    public AccountOpeningAccountDetailsFragment newInstance() {
        return new AccountOpeningAccountDetailsFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_account_details, container, false);

        // scrollTop also assigns managerFragment from the parent fragment, and the following lines
        // dereference that field, so this call has to come first.
        this.scrollTop();

        // Gson yields null when there is no stored body, and formatAccountNameCetvView then falls
        // back to the manager's selected product name.
        this.productOffer = new Gson().fromJson(this.managerFragment.getResultBody(), ProductOffer.class);
        setLayoutData();

        this.formatAccountNameCetvView();

        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> {
                managerFragment.goBack();
            }));
        }
        setLayoutData();

        // Re-running the formatter rebuilds the validator and resets the text from productOffer,
        // which after a submit holds the last typed name.
        this.formatAccountNameCetvView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps productOffer across configuration changes.
        setRetainInstance(true);

    }

    private void setLayoutData() {
        this.managerFragment.setLayoutData(1, null);
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            case SAVE:
                saveForLate();
                break;
            // CANCEL and any option not listed above end the flow through the manager.
            case CANCEL:
            default:
                this.managerFragment.cancelAccountOpening();
                break;
        }
    }

    private void formatAccountNameCetvView() {
        this.accountNameCetv = (EbkEditTextView) this.rootView.findViewById(R.id.account_name_cetv);
        // GreaterThan with 0 requires at least one character, and the resource string supplies the
        // error text.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.accOpening_productDetailAccountNameErrorMessage));
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();

        validatorConstraints.add(stringLengthValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraints);
        this.accountNameCetv.setGenericValidator(genericValidator);

        // A non-empty custom name from the offer wins, then the manager's selected product name;
        // if both are missing, the field keeps its current text.
        if (productOffer != null && !TextUtils.isEmpty(this.productOffer.getCustomName())) {
            this.accountNameCetv.setText(this.productOffer.getCustomName());
        } else if (this.managerFragment.getSelectedProductName() != null) {
            this.accountNameCetv.setText(this.managerFragment.getSelectedProductName());
        }
        this.accountNameCetv.refreshUI();
    }

    private void confirmChanges() {
        if (!validateFields()) {
            String body = constructBody();
            this.managerFragment.productExecute(body, null, ProductSubscriptionActionId.CONTINUE);
        }
    }

    private void saveForLate() {
        if (!validateFields()) {
            String body = constructBody();

            this.managerFragment.productExecute(body, null, ProductSubscriptionActionId.SAVE);
            // SAVE goes to productExecute first, then the manager's saveForLater runs.
            this.managerFragment.saveForLater();
        }
    }

    private String constructBody() {

        // Replacing productOffer here is what lets onResume refill the field with the name just
        // sent.
        this.productOffer = new ProductOffer(this.accountNameCetv.getText());

        return new Gson().toJson(this.productOffer);

    }

    private void cleanAllErrors() {
        this.accountNameCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        // Returns true when the visible field's validateText returns false; callers send the body
        // only when this returns false. A hidden field is skipped, leaving false.
        boolean fieldsAreValid = false;

        cleanAllErrors();

        //validate the above fields
        if (this.accountNameCetv.getVisibility() == View.VISIBLE) {
            fieldsAreValid = !this.accountNameCetv.validateText();
        }
        return fieldsAreValid;
    }

}
