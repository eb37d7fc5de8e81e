/*
 * Compares a Double against a reference value with one of five relations. It overrides only
 * validateNumber, so Double values routed through validateObject reach it.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

import java.util.Objects;

public class NumberValidationConstraint extends ValidatorConstraint {

    private ValidationConstraintRelation relation;
    private Double referenceValue;
    /**
     * This class keeps its own message field, and the overridden getter and setter skip the base
     * class field, so this value is what GenericValidator reports.
     */
    private String errorMessage;

    public NumberValidationConstraint(ValidationConstraintRelation relation, Double referenceValue,String errorMessage) {
        this.relation = relation;
        this.referenceValue = referenceValue;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateNumber(Double objectToValidate) {
        // Equal uses Double.equals, while the other cases unbox and compare numerically, so they
        // differ on edge values. For 0.0 against -0.0, Equal gives false but LessThanOrEqual gives
        // true. For NaN against NaN, Equal gives true and every ordered relation gives false. A
        // null value or reference throws NullPointerException in the ordered cases, while Equal
        // with both null gives true.
        switch (relation) {
            case Equal:
                return Objects.equals(objectToValidate,referenceValue);
            case LessThan:
                return objectToValidate < referenceValue;
            case GreaterThan:
                return objectToValidate > referenceValue;
            case LessThanOrEqual:
                return objectToValidate <= referenceValue;
            case GreaterThanOrEqual:
                return objectToValidate >= referenceValue;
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

    public Double getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(Double referenceValue) {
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
        return "NumberValidationConstraint{" +
                "relation=" + relation +
                ", referenceValue=" + referenceValue +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
