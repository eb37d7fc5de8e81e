/*
 * Accepts a string only when it contains a given substring, optionally ignoring case, by
 * overriding validateString.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

public class StringInclusionValidationConstraint extends ValidatorConstraint {

    private String requiredString;
    private boolean caseSensitiveSearch;
    /**
     * This message is kept apart from the base class field, and getErrorMessage is overridden to
     * return it, so GenericValidator collects this text when the check fails.
     */
    private String errorMessage;

    public StringInclusionValidationConstraint(String requiredString, boolean caseSensitiveSearch, String errorMessage) {
        this.requiredString = requiredString;
        this.caseSensitiveSearch = caseSensitiveSearch;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateString(String objectToValidate) {
        // Returns true only when the substring occurs. Case-insensitive mode lowercases both sides
        // with the default locale, so requiring "abc" accepts "xABCx", and case-sensitive mode
        // rejects it. An empty requiredString is found in every string, so every input passes. A
        // null input or a null required string throws NullPointerException.
        if (this.caseSensitiveSearch)
            return objectToValidate.contains(this.requiredString);
        else
            return objectToValidate.toLowerCase().contains(this.requiredString.toLowerCase());
    }

    public String getRequiredString() {
        return requiredString;
    }

    public void setRequiredString(String requiredString) {
        this.requiredString = requiredString;
    }

    public boolean isCaseSensitiveSearch() {
        return caseSensitiveSearch;
    }

    public void setCaseSensitiveSearch(boolean caseSensitiveSearch) {
        this.caseSensitiveSearch = caseSensitiveSearch;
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
        return "StringInclusionValidationConstraint{" +
                "requiredString='" + requiredString + '\'' +
                ", caseSensitiveSearch=" + caseSensitiveSearch +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
