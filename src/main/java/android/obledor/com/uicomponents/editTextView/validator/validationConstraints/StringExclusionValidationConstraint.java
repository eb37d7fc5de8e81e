/*
 * Fails a string that contains a given substring, optionally ignoring case, by overriding
 * validateString, and returns true only when the substring is absent.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

public class StringExclusionValidationConstraint extends ValidatorConstraint {

    private String excludedString;
    private boolean caseSensitiveSearch;
    /**
     * This message is kept apart from the base class field, and getErrorMessage is overridden to
     * return it, so GenericValidator collects this text when the check fails.
     */
    private String errorMessage;

    public StringExclusionValidationConstraint(String excludedString, boolean caseSensitiveSearch, String errorMessage) {
        this.excludedString = excludedString;
        this.caseSensitiveSearch = caseSensitiveSearch;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateString(String objectToValidate) {
        // Case-insensitive mode lowercases both sides with the default locale before searching, so
        // excluding "abc" rejects "xABCx", and case-sensitive mode accepts it. An empty
        // excludedString is contained in every string, so every input fails. A null input or a
        // null excluded string throws NullPointerException.
        if (this.caseSensitiveSearch)
            return !objectToValidate.contains(this.excludedString);
        else
            return !objectToValidate.toLowerCase().contains(this.excludedString.toLowerCase());
    }

    public String getExcludedString() {
        return excludedString;
    }

    public void setExcludedString(String excludedString) {
        this.excludedString = excludedString;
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
        return "StringExclusionValidationConstraint{" +
                "excludedString='" + excludedString + '\'' +
                ", caseSensitiveSearch=" + caseSensitiveSearch +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
