/*
 * Runs the first step of password recovery: the user types a code in jalrotraCodeCetv, picks an
 * identification type from a picker filled by the parent PasswordRecoveryManagerFragment, and
 * enters the matching email or telephone value. onCreate registers three result callbacks on the
 * parent and then asks it for the identity keys. The keys callback fills the picker and shows the
 * email field. Confirming validates the visible fields, builds a RecoverDataItem and asks the
 * parent to validate the user. On success, that callback goes on either to the security questions
 * request or straight to another page. Every request and page change goes through the parent; this
 * fragment only reacts to the parent's callbacks.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverIdentityKey;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.SpinnerOptionsPopUp;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Also receives selections from SpinnerOptionsPopUp through getIdentificationDataSelection.
 */
public class PasswordRecoveryStep1Fragment extends BaseFragment implements SpinnerOptionsPopUp.IdentificationDataOptionsPopUpInterface {

    public static final String PASSWORD_RECOVERY_QUESTIONS_BUNDLE_OBJECT = "passwordRecoveryQuestionsBundleObject";

    /**
     * These are substrings that selectVisibleFields looks for inside an identity key. A key
     * containing MAIL_DATA shows the email field; otherwise a key containing PHONE_DATA shows the
     * telephone field.
     */
    private static final String PHONE_DATA = "PHONE";
    private static final String MAIL_DATA = "EMAIL";

    /**
     * The parent is the target of every request and page change. It is null when the fragment has
     * no parent fragment, and then onCreate registers nothing.
     */
    private PasswordRecoveryManagerFragment managerFragment;
    private SuperRelativeLayout rootView;


    private EbkEditTextView jalrotraCodeCetv;
    private LinearLayout identificationDataLl;
    private TextView identificationDataChosenTv;
    private EbkEditTextView emailCetv;
    private EbkEditTextView telephoneCetv;

    private EbkPickerView identificationDataOptionsPicker;

    /**
     * This is set only by a popup selection. The three lists below are filled by the keys callback
     * in server order, so one picker position indexes recoverIdentityKeyList, identityKeys and
     * identityValues alike.
     */
    private String requestIdentityKey;
    private List<RecoverIdentityKey> recoverIdentityKeyList;
    private ArrayList<String> identityKeys;
    private ArrayList<String> identityValues;


    public PasswordRecoveryStep1Fragment newInstance() {
        return new PasswordRecoveryStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getParentFragment returns null when the fragment is attached directly to an activity.
        // Any non-null parent must be a PasswordRecoveryManagerFragment, or the cast throws.
        managerFragment = (PasswordRecoveryManagerFragment) getParentFragment();

        if (managerFragment != null) {
            // The callbacks are registered before getIdentityKeys so the keys response has a
            // handler when it arrives.
            managerFragment.setUserLoginManagerResult(getUserLoginQuestionsManagerResult());
            managerFragment.setGetIdentityKeysResult(getGetIdentityKeysManagerResult());
            managerFragment.setValidateRecoverUserResult(getValidateRecoverManagerResult());
            managerFragment.getIdentityKeys();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_password_recovery_step_1, container, false);

        rootView.hideLoadingView();

        // Each format method looks up its field in rootView and attaches its validator, so
        // rootView must be inflated first.
        formatOmniCodeCETView();
        formatEmailCETView();
        formatTelephoneCETView();

        identificationDataOptionsPicker = rootView.findViewById(R.id.identification_data_picker);
        // Visibility follows the picker position. Position 0 shows the email field and position 1
        // the telephone field. Any other position leaves both unchanged, and an empty selection
        // hides both. The mapping relies on the server listing the email key first and the
        // telephone key second.
        identificationDataOptionsPicker.setPickerLabelChangeListener(() -> {
            if (!identificationDataOptionsPicker.getSelectedPositions().isEmpty()) {
                int position = identificationDataOptionsPicker.getSelectedPositions().get(0);
                if (position == 0) {
                    emailCetv.setVisibility(View.VISIBLE);
                    telephoneCetv.setVisibility(View.GONE);
                } else if (position == 1) {
                    emailCetv.setVisibility(View.GONE);
                    telephoneCetv.setVisibility(View.VISIBLE);
                }
            }else {
                emailCetv.setVisibility(View.GONE);
                telephoneCetv.setVisibility(View.GONE);
            }

        });


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retaining the instance keeps its fields, including the loaded key lists, across activity
        // re-creation. The buttons are wired here because rootView exists once onCreateView has
        // run.
        this.setRetainInstance(true);
        formatButtons();
    }

    @Override
    public void getIdentificationDataSelection(int caller, int position, String selection) {
        // position indexes identityKeys, which stays null until the keys callback has filled it.
        // The position must therefore be below the number of keys received.
        identificationDataChosenTv.setText(selection);
        requestIdentityKey = identityKeys.get(position);
        selectVisibleFields(requestIdentityKey);
    }

    private void formatButtons() {

        EbkButton confirmBtn = rootView.findViewById(R.id.confirm_btn);

        confirmBtn.setOnClickListener(view -> confirmChanges());

        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        // Cancel hands the whole flow back to the parent's cancelPasswordRecovery.
        cancelBtn.setOnClickListener(view -> managerFragment.cancelPasswordRecovery());
    }

    private void confirmChanges() {

        // validateFields returns true on error, hence the negation. A passing check guarantees a
        // picker selection, so get(0) has an element. The visible field supplies the value, and
        // the telephone field wins if both are visible. The trimmed text and the selected key's
        // getKey go into the RecoverDataItem.
        if (!validateFields()) {
            int position = identificationDataOptionsPicker.getSelectedPositions().get(0);
            RecoverIdentityKey selectedKey = recoverIdentityKeyList.get(position);
            EbkEditTextView valueCetv = telephoneCetv.getVisibility() == View.VISIBLE ? telephoneCetv : emailCetv;
            RecoverDataItem item = new RecoverDataItem(4, valueCetv.getText().trim(), selectedKey.getKey());

            // The username is stored before the request so the parent holds it when the validate
            // callback runs; that callback sets it again.
            managerFragment.setUsername(jalrotraCodeCetv.getText());
            managerFragment.validateRecoverUser(item);
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
        }

    }

    private void cleanAllErrors() {
        // Errors are cleared on all three fields, hidden ones included, so messages from an
        // earlier attempt do not stay on fields that now pass.
        jalrotraCodeCetv.hideErrorMessage();
        emailCetv.hideErrorMessage();
        telephoneCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        // The flag means failure, not success. Every check runs even after one fails, so all
        // invalid fields are marked in one pass. Hidden email and telephone fields are skipped.
        // The picker fails when its selected items are either null or empty.
        boolean hasError = false;
        cleanAllErrors();

        if (!jalrotraCodeCetv.validateText()) {
            hasError = true;
        }

        if (emailCetv.getVisibility() == View.VISIBLE) {
            if (!emailCetv.validateText()) {
                hasError = true;
            }
        }

        if (telephoneCetv.getVisibility() == View.VISIBLE) {
            if (!telephoneCetv.validateText()) {
                hasError = true;
            }
        }

        if (identificationDataOptionsPicker.getSelectedItems() == null) {
            identificationDataOptionsPicker.showError();
            hasError = true;
        } else if (identificationDataOptionsPicker.getSelectedItems().isEmpty()) {
            identificationDataOptionsPicker.showError();
            hasError = true;
        }

        return hasError;
    }


    private void formatOmniCodeCETView() {
        jalrotraCodeCetv = rootView.findViewById(R.id.jalrotra_code_cetv);


        // A length greater than 0 is required, so an empty code is rejected.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        ArrayList<ValidatorConstraint> listOfConstraints = new ArrayList<>();
        listOfConstraints.add(stringLengthValidationConstraint);

        jalrotraCodeCetv.setGenericValidator(new GenericValidator(listOfConstraints));
        jalrotraCodeCetv.refreshUI();
    }

    private void formatEmailCETView() {
        emailCetv = rootView.findViewById(R.id.email_cetv);

        // The pattern expects characters, an @, a domain, a dot and a final part of 2 to 6
        // letters.
        StringFormatRegexValidationConstraint stringFormatRegexValidationConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"), getResources().getString(R.string.error_invalid_email));
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);

        // AND joins the two checks into one constraint, so the email must both match the pattern
        // and be non-empty.
        ValidatorConstraint emailValidator = new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.AND, stringFormatRegexValidationConstraint, stringLengthValidationConstraint, null);
        ArrayList<ValidatorConstraint> listOfConstraints = new ArrayList<>();
        listOfConstraints.add(emailValidator);
        emailCetv.setGenericValidator(new GenericValidator(listOfConstraints));
        emailCetv.refreshUI();
    }

    private void formatTelephoneCETView() {
        telephoneCetv = rootView.findViewById(R.id.telephone_cetv);

        // The number must be greater than 0.0, so an entry of 0 fails.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);

        ArrayList<ValidatorConstraint> listOfConstraints = new ArrayList<>();
        listOfConstraints.add(numberValidationConstraint);

        telephoneCetv.setGenericValidator(new GenericValidator(listOfConstraints));
        telephoneCetv.refreshUI();
    }

    private void selectVisibleFields(String requestIdentityKey) {

        // A null or empty key, or one with neither substring, leaves visibility unchanged. EMAIL
        // is tested first, so a key containing both substrings shows the email field.
        if (!TextUtils.isEmpty(requestIdentityKey)) {

            if (requestIdentityKey.contains(PasswordRecoveryStep1Fragment.MAIL_DATA)) {
                emailCetv.setVisibility(View.VISIBLE);
                telephoneCetv.setVisibility(View.GONE);
            } else if (requestIdentityKey.contains(PasswordRecoveryStep1Fragment.PHONE_DATA)) {
                emailCetv.setVisibility(View.GONE);
                telephoneCetv.setVisibility(View.VISIBLE);
            }
        }

    }


    /**********************************************
    *  Managers Response
    * ********************************************/
    private ResponseManagerResult<ResponseUserLoginQuestions> getUserLoginQuestionsManagerResult() {
        // This fires after the validate callback starts getUserQuestions. Success stores the
        // current code text as the username again and advances the parent one page.
        return new ResponseManagerResult<ResponseUserLoginQuestions>() {
            @Override
            public void onInterfaceResultSuccess(ResponseUserLoginQuestions result) {
                managerFragment.setUsername(jalrotraCodeCetv.getText());
                managerFragment.nextPage();
            }

            @Override
            public void onInterfaceResultFailed(String result, ErrorObj errorObj) {

                // Failure shows the message text passed in by the parent.
                showDialogTopErrorMessage(result);

            }
        };
    }

    private ResponseManagerResult<ResponseIdentityKeys> getGetIdentityKeysManagerResult() {
        return new ResponseManagerResult<ResponseIdentityKeys>() {
            @Override
            public void onInterfaceResultSuccess(ResponseIdentityKeys response) {
                ArrayList<PickerAdapterItem> pickerAdapterItems;
                // If the response, its result or the key list is null, the picker stays as it was
                // and no field visibility changes.
                if (response != null && response.getResult() != null && response.getResult().getIdentityKeysList() != null) {
                    recoverIdentityKeyList = response.getResult().getIdentityKeysList();
                    identityKeys = new ArrayList<>();
                    identityValues = new ArrayList<>();
                    pickerAdapterItems = new ArrayList<>();
                    for (RecoverIdentityKey recoverIdentityKey : response.getResult().getIdentityKeysList()) {
                        identityKeys.add(recoverIdentityKey.getKey());
                        identityValues.add(recoverIdentityKey.getValue());
                        pickerAdapterItems.add(new PickerAdapterItem(recoverIdentityKey.getValue()));
                    }

                    // The first item is pre-checked and the email field shown, matching the
                    // position-0 rule of the picker listener.
                    pickerAdapterItems.get(0).isChecked = true;
                    identificationDataOptionsPicker.setListItems(pickerAdapterItems);
                    identificationDataOptionsPicker.refreshUI();
                    emailCetv.setVisibility(View.VISIBLE);
                    telephoneCetv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInterfaceResultFailed(String result, ErrorObj errorObj) {
                // Retry repeats the keys request, which reuses the callback already registered in
                // onCreate. Back asks the parent to go back.
                EbkAlertButtonClickInterface retryButtonClickInterface = () -> {
                    managerFragment.getIdentityKeys();
                };

                EbkAlertButtonClickInterface backpButtonClickInterface = () -> {
                    managerFragment.goBack();
                };

                showAlertWithTwoButtons(null, result, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryButtonClickInterface), new EbkAlertButtonObject(getResources().getString(R.string.general_back), backpButtonClickInterface), EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    private ResponseManagerResult<ResponseValidateRecoverUser> getValidateRecoverManagerResult() {
        return new ResponseManagerResult<ResponseValidateRecoverUser>() {
            @Override
            public void onInterfaceResultSuccess(ResponseValidateRecoverUser result) {
                // A false result shows only a generic warning and keeps the user on this step.
                if (result.getResult()) {

                    managerFragment.setUsername(jalrotraCodeCetv.getText());

                    // The questions request runs when either recovery questions or login questions
                    // are enabled in SessionInformation, and its answer arrives in
                    // getUserLoginQuestionsManagerResult. Otherwise the parent goes straight to
                    // page 2.
                    if (SessionInformation.getSingleton().getQuestionsPasswordRecoveryEnabled() || SessionInformation.getSingleton().getQuestionsLoginEnabled()) {
                        managerFragment.getUserQuestions();
                    } else {
                        managerFragment.goToPage(2);
                    }

                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                }
            }

            @Override
            public void onInterfaceResultFailed(String result, ErrorObj errorObj) {
                // Failure is only logged; no message is shown to the user here.
                LogUtils.d(PasswordRecoveryStep1Fragment.class.getName(), "onValidateRecoverUserFailed");
            }
        };
    }
}
