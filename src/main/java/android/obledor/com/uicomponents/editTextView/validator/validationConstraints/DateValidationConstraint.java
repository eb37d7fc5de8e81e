/*
 * Checks a Date against one reference date by a chosen relation. It overrides only validateDate,
 * so the base validateObject reaches it for Date values.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;

import java.util.Date;

public class DateValidationConstraint extends ValidatorConstraint {

    private ValidationDateRelation relation;
    private Date referenceDate;
    /**
     * Kept here instead of in the base class, and the overridden getter and setter use this field,
     * so GenericValidator reads the message given to the constructor.
     */
    private String errorMessage;

    public DateValidationConstraint(ValidationDateRelation relation, Date referenceDate, String errorMessage) {
        this.relation = relation;
        this.referenceDate = referenceDate;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean validateDate(Date objectToValidate) {
        // equals compares exact millisecond values, so a date later on the same day fails OnDate.
        // after and before are strict, so a date equal to the reference fails both AfterDate and
        // BeforeDate. A null date or a null relation throws NullPointerException here.
        switch (this.relation) {
            case OnDate:
                return objectToValidate.equals(this.referenceDate);
            case AfterDate:
                return objectToValidate.after(this.referenceDate);
            case BeforeDate:
                return objectToValidate.before(this.referenceDate);
            default:
                return false;
        }
    }

    public ValidationDateRelation getRelation() {
        return relation;
    }

    public void setRelation(ValidationDateRelation relation) {
        this.relation = relation;
    }

    public Date getReferenceDate() {
        return referenceDate;
    }

    public void setReferenceDate(Date referenceDate) {
        this.referenceDate = referenceDate;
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
        return "DateValidationConstraint{" +
                "relation=" + relation +
                ", referenceDate=" + referenceDate +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }

    public enum ValidationDateRelation {
        BeforeDate,
        AfterDate,
        OnDate,
    }

}
