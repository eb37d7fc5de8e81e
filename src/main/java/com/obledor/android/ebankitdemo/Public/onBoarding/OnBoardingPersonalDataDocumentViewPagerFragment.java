/*
 * Shows one identity-document field for the onboarding personal-data pager, set up either as an ID
 * card number or as a passport number. newInstance puts the document type and client into the
 * arguments, and onCreateView reads them back. onCreateView then builds the shared alphanumeric
 * regex constraint and calls the formatter for the chosen type. That formatter adds a non-empty
 * length rule, sets the label and pre-fills any saved number. confirmChanges runs validateFields
 * first and hands the entered text to the caller or returns null.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.objects.onBoarding.NewClient;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class OnBoardingPersonalDataDocumentViewPagerFragment extends BaseFragment {

    public enum DocumentType{
        IdCard, Passport
    }

    /**
     * Keys for the argument bundle; newInstance writes them and onCreateView reads them, so both
     * must use the same constants.
     */
    private static String DOCUMENT_TYPE_TAG = "DOCUMENT_TYPE_TAG";
    private static String NEW_CLIENT_TAG = "NEW_CLIENT_TAG";

    /**
     * IdCard is used when the fragment is created without arguments; otherwise onCreateView
     * overwrites it.
     */
    private DocumentType documentType = DocumentType.IdCard;
    private NewClient newClient;
    private EbkEditTextView documentCetv;
    /**
     * Built in onCreateView before the switch so that both formatter methods can add the same
     * regex constraint to their lists.
     */
    private StringFormatRegexValidationConstraint stringFormatRegexValidationConstraint;

    public static OnBoardingPersonalDataDocumentViewPagerFragment newInstance(DocumentType documentType, NewClient newClient) {
        OnBoardingPersonalDataDocumentViewPagerFragment fragment = new OnBoardingPersonalDataDocumentViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DOCUMENT_TYPE_TAG, documentType);
        // putSerializable takes a Serializable, so NewClient has to implement it for this call to
        // compile.
        bundle.putSerializable(NEW_CLIENT_TAG, newClient);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_documents_view_pager, container, false);

        //Check if fragment was inflated with arguments
        if (getArguments() != null) {
            documentType = (DocumentType) getArguments().getSerializable(DOCUMENT_TYPE_TAG);
            newClient = (NewClient) getArguments().getSerializable(NEW_CLIENT_TAG);
        }

        documentCetv = (EbkEditTextView) view.findViewById(R.id.document_cetv);
        // The pattern needs one or more ASCII letters or digits: "AB12345" matches, while
        // "AB-123", "AB 123" and the empty string do not.
        stringFormatRegexValidationConstraint = new StringFormatRegexValidationConstraint(Pattern.compile("^[a-zA-Z0-9]+$"),
                getResources().getString(R.string.onBoarding_personal2InvalidDoc));

        switch (documentType){
            case IdCard:
                formatIDCardCetvView();
                break;
            case Passport:
                formatPassportCetvView();
                break;
        }

        return view;
    }

    private void formatIDCardCetvView(){
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.onBoarding_personal2IdCardError));

        ArrayList<ValidatorConstraint> validationConstraints = new ArrayList<>();
        validationConstraints.add(stringLengthValidationConstraint);
        validationConstraints.add(stringFormatRegexValidationConstraint);

        GenericValidator validator = new GenericValidator(validationConstraints);
        documentCetv.setGenericValidator(validator);

        documentCetv.setLabelText(getResources().getString(R.string.onBoarding_personal2IdCardTextfield));

        // Pre-fills only when a saved ID number exists, so a new client starts with an empty
        // field.
        if(newClient != null && newClient.getIdNumber() != null) {
            documentCetv.setText(newClient.getIdNumber());
        }

        // Called after the validator, label and text are all set, so the redraw reflects every
        // change.
        documentCetv.refreshUI();
    }

    private void formatPassportCetvView(){
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, getResources().getString(R.string.onBoarding_personal2PassportError));

        ArrayList<ValidatorConstraint> validationConstraints = new ArrayList<>();
        validationConstraints.add(stringLengthValidationConstraint);
        validationConstraints.add(stringFormatRegexValidationConstraint);

        GenericValidator validator = new GenericValidator(validationConstraints);
        documentCetv.setGenericValidator(validator);

        documentCetv.setLabelText(getResources().getString(R.string.onBoarding_personal2PassportTextfield));

        // Same as the ID card branch, but it reads the passport number from the client.
        if(newClient != null && newClient.getPassportNumber() != null) {
            documentCetv.setText(newClient.getPassportNumber());
        }

        documentCetv.refreshUI();
    }

    /**
     * Returns the field text when validateFields gives false, which happens when the field is
     * hidden or validateText() returns true. It returns null when validateFields gives true.
     */
    public String confirmChanges() {
        if (!validateFields()) {
            return documentCetv.getText();
        }

        return null;
    }

    private void cleanAllErrors() {
        documentCetv.hideErrorMessage();
    }

    private boolean validateFields() {
        // Clears any error left from an earlier check so that a stale message does not stay on
        // screen.
        cleanAllErrors();

        // True only when the field is visible and validateText() returns false; a hidden field
        // always gives false here.
        return documentCetv.getVisibility() == View.VISIBLE && !documentCetv.validateText();
    }
}
