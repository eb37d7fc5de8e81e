/*
 * Compares a string's character count with a reference Integer using one of five relations, by
 * overriding validateString.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

import java.util.Objects;

public class StringLengthValidationConstraint extends ValidatorConstraint {

    private ValidationConstraintRelation relation;
    private Integer referenceValue;
    /**
     * This message is kept apart from the base class field and is returned by the overridden
     * getErrorMessage that GenericValidator reads.
     */
    private String errorMessage;

    public StringLengthValidationConstraint(ValidationConstraintRelation relation, Integer referenceValue, String errorMessage) {
        this.relation = relation;
        this.referenceValue = referenceValue;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateString(String objectToValidate) {
        // length counts UTF-16 char units, so one emoji can count as two. Equal boxes the length
        // and compares by value through Objects.equals, and the other cases unbox referenceValue.
        // For "abcd" with GreaterThanOrEqual and 4, 4 >= 4 gives true, while GreaterThan gives
        // false. A null referenceValue makes Equal false but makes the ordered cases throw
        // NullPointerException.
        switch (relation) {
            case Equal:
                return Objects.equals(objectToValidate.length(),referenceValue);
            case LessThan:
                return objectToValidate.length() < referenceValue;
            case GreaterThan:
                return objectToValidate.length() > referenceValue;
            case LessThanOrEqual:
                return objectToValidate.length() <= referenceValue;
            case GreaterThanOrEqual:
                return objectToValidate.length() >= referenceValue;
            default:
                return false;
        }
    }

    public ValidationConstraintRelation getRelation() {
        return relation;
    }

    public void setRelation(ValidationConstraintRelation relation) {
        this.relation = relation;
    }

    public Integer getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(Integer referenceValue) {
        this.referenceValue = referenceValue;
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
        return "StringLengthValidationConstraint{" +
                "relation=" + relation +
                ", referenceValue=" + referenceValue +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
