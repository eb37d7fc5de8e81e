/*
 * Accepts a string only when a compiled Pattern matches all of it, by overriding validateString.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatRegexValidationConstraint extends ValidatorConstraint {

    private Pattern regexValidator;
    /**
     * This message is kept apart from the base class field and is returned by the overridden
     * getErrorMessage that GenericValidator reads.
     */
    private String errorMessage;

    public StringFormatRegexValidationConstraint(Pattern validationRegex, String errorMessage) {
        this.regexValidator = validationRegex;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateString(String objectToValidate) {
        // matches requires the whole input to match, unlike find. With pattern \d+, "123" passes
        // but "12a" fails. A null input throws NullPointerException from matcher.
        Matcher m = this.regexValidator.matcher(objectToValidate);
        return m.matches();
    }

    public Pattern getRegexValidator() {
        return regexValidator;
    }

    public void setRegexValidator(Pattern regexValidator) {
        this.regexValidator = regexValidator;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "StringFormatRegexValidationConstraint{" +
                "regexValidator=" + regexValidator +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
