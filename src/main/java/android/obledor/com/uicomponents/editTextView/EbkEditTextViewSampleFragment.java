/*
 * Builds a demo screen of EbkEditTextView instances in fixed states: success, error with and
 * without content, disabled, and a currency field with validation. A button reads a decimal place
 * count and a separator from two fields and applies them to one shared DecimalFormat. It then
 * hands that format to four input-type fields and copies each field's getText result into its
 * paired result field, showing how the format changes the returned text.
 */
package android.obledor.com.uicomponents.editTextView;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class EbkEditTextViewSampleFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebk_edit_text_view_sample, container, false);

        final EbkEditTextView successCase = (EbkEditTextView) view.findViewById(R.id.successCase);
        successCase.showSuccessMessage("Bottom message here");

        // Requires a string length greater than 0, with "Fill field" as its message; the same list
        // is reused by every validated field below.
        StringLengthValidationConstraint emptyValidatorConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, "Fill field");

        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(emptyValidatorConstraint);

        final EbkEditTextView emptyErrorCase = (EbkEditTextView) view.findViewById(R.id.emptyErrorCase);
        emptyErrorCase.setGenericValidator(new GenericValidator(constraints));
        // No text is passed, so the line shows whatever bottom message the layout gave this view,
        // if any; the inner field enters its error state either way.
        emptyErrorCase.showErrorMessage();

        final EbkEditTextView withContentErrorCase = (EbkEditTextView) view.findViewById(R.id.withContentErrorCase);
        withContentErrorCase.setText("Test");

        withContentErrorCase.setGenericValidator(new GenericValidator(constraints));
        withContentErrorCase.showErrorMessage();


        final EbkEditTextView withContentAndErrorMessageCase = (EbkEditTextView) view.findViewById(R.id.withContentAndErrorMessageCase);
        withContentAndErrorMessageCase.setText("Test with message error");
        withContentAndErrorMessageCase.setGenericValidator(new GenericValidator(constraints));
        withContentAndErrorMessageCase.showErrorMessage();

        final EbkEditTextView emptyDisabledCase = (EbkEditTextView) view.findViewById(R.id.emptyDisabledCase);
        emptyDisabledCase.disableView();

        EbkEditTextView withContentDisabledCase = (EbkEditTextView) view.findViewById(R.id.withContentDisabledCase);
        withContentDisabledCase.setText("Test");
        withContentDisabledCase.disableView();

        EbkEditTextView withCurrencyViewValidation = (EbkEditTextView) view.findViewById(R.id.withCurrency);
        withCurrencyViewValidation.setGenericValidator(new GenericValidator(constraints));

        final EbkEditTextView nrDecimalPlaces = view.findViewById(R.id.nrDecimalPlaces);
        final EbkEditTextView decimalSeparator = view.findViewById(R.id.decimalSeparator);

        EbkEditTextView amountInputTypeInitial  = view.findViewById(R.id.amountInputType);
        // The final copies are what the button's click lambda captures below.
        final EbkEditTextView amountInputType  = amountInputTypeInitial;

        EbkEditTextView decimalNumberInputTypeInitial  = view.findViewById(R.id.decimalNumberInputType);
        final EbkEditTextView decimalNumberInputType  = decimalNumberInputTypeInitial;

        EbkEditTextView wholeNumberInputTypeInitial  = view.findViewById(R.id.wholeNumberInputType);
        final EbkEditTextView wholeNumberInputType  = wholeNumberInputTypeInitial;

        EbkEditTextView anyStringInputTypeInitial  = view.findViewById(R.id.anyStringInputType);
        final EbkEditTextView anyStringInputType  = anyStringInputTypeInitial;

        EbkEditTextView amountInputTypeResultInitial  = view.findViewById(R.id.amountInputTypeResult);
        final EbkEditTextView amountInputTypeResult  = amountInputTypeResultInitial;

        EbkEditTextView decimalNumberInputTypeResultInitial  = view.findViewById(R.id.decimalNumberInputTypeResult);
        final EbkEditTextView decimalNumberInputTypeResult  = decimalNumberInputTypeResultInitial;

        EbkEditTextView wholeNumberInputTypeResultInitial  = view.findViewById(R.id.wholeNumberInputTypeResult);
        final EbkEditTextView wholeNumberInputTypeResult  = wholeNumberInputTypeResultInitial;

        EbkEditTextView anyStringInputTypeResultInitial  = view.findViewById(R.id.anyStringInputTypeResult);
        final EbkEditTextView anyStringInputTypeResult  = anyStringInputTypeResultInitial;

        EbkButton setValuesButtonInitial  = view.findViewById(R.id.setDecimalFormatValues);
        final EbkButton setValuesButton  = setValuesButtonInitial;

        // Created once per view and shared by all four fields, so each click changes the same
        // instance and settings persist: a separator set on one click stays until another is
        // entered.
        final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());

        setValuesButton.setOnClickListener(view1 -> {
            String decimalPlacesText = nrDecimalPlaces.getText();
            String decimalSeparatorText = decimalSeparator.getText();

            // Minimum and maximum fraction digits are both set to the same value. This pins the
            // output to exactly that many decimal places, for example 2 turns 5 into "5.00".
            // Text that is no int (a fraction, or too large) is -1 here and leaves the format as it is.
            int decimalPlaces = NumberUtils.toInt(decimalPlacesText, -1);
            // 0 is accepted and drops the fraction, e.g. 5.7 is formatted as "6" under the default
            // half-even rounding.
            if(decimalPlaces >= 0){
                decimalFormat.setMinimumFractionDigits(decimalPlaces);
                decimalFormat.setMaximumFractionDigits(decimalPlaces);
            }

            // Only the first character is used, so ",x" sets ','; blank text keeps the current
            // separator.
            if(StringUtils.isNotBlank(decimalSeparatorText)){
                // getDecimalFormatSymbols returns a copy, so the changed symbols must be set back
                // on the format to take effect.
                DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator(decimalSeparatorText.charAt(0));
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            }

            // All four fields get the same instance; whether getText reformats depends on each
            // field's input type as checked by EbkEditText.InputTypes.isNumberInputType.
            amountInputType.setDecimalFormat(decimalFormat);
            decimalNumberInputType.setDecimalFormat(decimalFormat);
            wholeNumberInputType.setDecimalFormat(decimalFormat);
            anyStringInputType.setDecimalFormat(decimalFormat);

            // Values are read after the format is set, since getText applies it at read time.
            String amountInputTypeValue = amountInputType.getText();
            String decimalNumberInputTypeValue = decimalNumberInputType.getText();
            String wholeNumberInputTypeValue = wholeNumberInputType.getText();
            String anyStringInputTypeValue = anyStringInputType.getText();

            // Blank values are skipped, so clearing an input leaves its previous result in place.
            if(StringUtils.isNotBlank(amountInputTypeValue)){
                amountInputTypeResult.setText(amountInputTypeValue);
            }

            if(StringUtils.isNotBlank(decimalNumberInputTypeValue)){
                decimalNumberInputTypeResult.setText(decimalNumberInputTypeValue);
            }

            if(StringUtils.isNotBlank(wholeNumberInputTypeValue)){
                wholeNumberInputTypeResult.setText(wholeNumberInputTypeValue);
            }

            if(StringUtils.isNotBlank(anyStringInputTypeValue)){
                anyStringInputTypeResult.setText(anyStringInputTypeValue);
            }

        });

        return view;
    }

}
