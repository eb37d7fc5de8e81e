/*
 * Defines the base constraint, which either combines two child constraints with AND or OR or sends
 * a value by its runtime type to validateString, validateNumber or validateDate. Subclasses
 * override one of those three typed methods to do the real check, and the base versions log an
 * error and return false. GenericValidator calls validateObject on each constraint and reads
 * getErrorMessage when that call fails.
 */
package android.obledor.com.uicomponents.editTextView.validator;

import android.util.Log;

import java.util.Date;

public class ValidatorConstraint implements ValidationInterface {

    /**
     * UNKNOWN, set by the no-argument constructor, makes validateObject dispatch by type. AND and
     * OR make it evaluate firstConstraint and secondConstraint instead, so those children must be
     * set for composites.
     */
    private ValidationConstraintOperators relationOperator;
    private ValidatorConstraint firstConstraint;
    private ValidatorConstraint secondConstraint;
    private String errorMessage;

    public ValidatorConstraint() {
        this.relationOperator = ValidationConstraintOperators.UNKNOWN;
    }

    public ValidatorConstraint(ValidationConstraintOperators relationOperator, ValidatorConstraint firstConstraint, ValidatorConstraint secondConstraint, String errorMessage) {
        this.relationOperator = relationOperator;
        this.firstConstraint = firstConstraint;
        this.secondConstraint = secondConstraint;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateObject(Object objectToValidate) {
        // For AND both children run even when the first fails, because & does not short-circuit.
        // For OR the second child runs only when the first returns false.
        switch (this.relationOperator) {
            case AND:
                return firstConstraint.validateObject(objectToValidate) & secondConstraint.validateObject(objectToValidate);
            case OR:
                return firstConstraint.validateObject(objectToValidate) || secondConstraint.validateObject(objectToValidate);
            default:
                // A null value, or a type other than String, Double or Date, matches no branch and
                // yields false, so such input fails a leaf constraint.
                if (objectToValidate instanceof String)
                    return this.validateString((String) objectToValidate);
                else if (objectToValidate instanceof Double)
                    return this.validateNumber((Double) objectToValidate);
                else if (objectToValidate instanceof Date)
                    return this.validateDate((Date) objectToValidate);
                return false;
        }
    }

    @Override
    public boolean validateString(String objectToValidate) {
        // This base version runs when a subclass does not override it. A composite, which has
        // secondConstraint set, routes back to validateObject, and each other case logs the reason
        // and returns false.
        if (objectToValidate == null)
            Log.e("ValidatorConstraint", "ERROR VALIDATING STRING WITH A NULL OBJECT");
        else if (secondConstraint != null)
            return this.validateObject(objectToValidate);
        else if (!(objectToValidate instanceof String))
            Log.e("ValidatorConstraint", "ERROR VALIDATING STRING WITHOUT A STRING OBJECT");
        else
            Log.e("ValidatorConstraint", "VALIDATE STRING METHOD NOT IMPLEMENTED ON YOUR CONSTRAINT. PLEASE OVERRIDE IT IF YOU WANT TO VALIDATE A STRING");
        return false;
    }

    @Override
    public boolean validateNumber(Double objectToValidate) {
        if (objectToValidate == null)
            Log.e("ValidatorConstraint", "ERROR VALIDATING DOUBLE WITH A NULL OBJECT");
        else if (secondConstraint != null)
            return this.validateObject(objectToValidate);
        else if (!(objectToValidate instanceof Double))
            Log.e("ValidatorConstraint", "ERROR VALIDATING DOUBLE WITHOUT A DOUBLE OBJECT");
        else
            Log.e("ValidatorConstraint", "VALIDATE DOUBLE METHOD NOT IMPLEMENTED ON YOUR CONSTRAINT. PLEASE OVERRIDE IT IF YOU WANT TO VALIDATE A DOUBLE");
        return false;
    }

    @Override
    public boolean validateDate(Date objectToValidate) {
        if (objectToValidate == null)
            Log.e("ValidatorConstraint", "ERROR VALIDATING DATE WITH A NULL OBJECT");
        else if (secondConstraint != null)
            return this.validateObject(objectToValidate);
        else if (!(objectToValidate instanceof Date))
            Log.e("ValidatorConstraint", "ERROR VALIDATING DATE WITHOUT A DATE OBJECT");
        else
            Log.e("ValidatorConstraint", "VALIDATE DATE METHOD NOT IMPLEMENTED ON YOUR CONSTRAINT. PLEASE OVERRIDE IT IF YOU WANT TO VALIDATE A DATE");
        return false;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Joins two child constraints, and UNKNOWN marks a leaf constraint.
     */
    public enum ValidationConstraintOperators {
        UNKNOWN,
        AND,
        OR,
    }

    /**
     * Comparison used by NumberValidationConstraint and StringLengthValidationConstraint, with the
     * checked value on the left and the reference value on the right.
     */
    public enum ValidationConstraintRelation {
        LessThan,
        LessThanOrEqual,
        Equal,
        GreaterThanOrEqual,
        GreaterThan;
    }
}
