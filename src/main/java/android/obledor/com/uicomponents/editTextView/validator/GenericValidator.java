package android.obledor.com.uicomponents.editTextView.validator;

import java.util.ArrayList;
import java.util.Date;

/**
 * This class represents a validator that checks a set of constraints at the same time
 * and return if the object is valid. Also it stored all the error messages generated
 * by the failed constraints.
 */
public class GenericValidator {

    /**
     * The list passed to the constructor is used as it is, so addConstraint changes the caller's
     * list. A null list makes validateObject and addConstraint throw.
     */
    private ArrayList<ValidatorConstraint> constraints;
    private ArrayList<String> errorMessages = new ArrayList<>();
    private boolean validateAllConditions;

    /**
     * Creates a validator and sets the constraints
     */
    public GenericValidator(ArrayList<ValidatorConstraint> constraints) {
        this.constraints = constraints;
    }

    /**
     * Method that validates the current object against all the validator's constraints.
     * It supposes that the objects is a String.
     *
     * @param object String that will be compared to the constraints
     * @return true or false if the object is valid
     */
    public boolean validateString(String object) {
        return validateObject(object);
    }

    /**
     * Method that validates the current object against all the validator's constraints.
     * It supposes that the objects is a Double.
     *
     * @param object Double that will be compared to the constraints
     * @return true or false if the object is valid
     */
    public boolean validateNumber(Double object) {
        return validateObject(object);
    }

    /**
     * Method that validates the current object against all the validator's constraints.
     * It supposes that the objects is a Date.
     *
     * @param object Date that will be compared to the constraints
     * @return true or false if the object is valid
     */
    public boolean validateDate(Date object) {
        return validateObject(object);
    }

    /**
     * Method that validates the current object against all the validator's constraints.
     * It will validate the object according to the object properties.
     *
     * @param object Object that will be compared to the constraints
     * @return true or false if the object is valid
     */
    public boolean validateObject(Object object) {

        // A fresh list is built on every call, so a list obtained earlier from getErrorMessages
        // keeps the messages of that earlier run.
        ArrayList<String> failedConditions = new ArrayList<>();
        boolean isValid = true;

        for (ValidatorConstraint constraint : constraints) {
            if (!constraint.validateObject(object)) {
                // A failing constraint with a null or empty message still makes the object invalid
                // on the early-return path, but it adds nothing to this list.
                if (constraint.getErrorMessage() != null && constraint.getErrorMessage().isEmpty() != true) {
                    failedConditions.add(constraint.getErrorMessage());
                }
                isValid = false;
                // By default this stops at the first failure, so only that one message is
                // recorded. Setting validateAllConditions makes it check every constraint and
                // collect every message.
                if (!validateAllConditions) {
                    this.errorMessages = failedConditions;
                    return false;
                }
            }
        }
        this.errorMessages = failedConditions;
        // When all conditions are checked, any failed constraint makes the result false, even
        // one that fails with a null or empty message.
        if (failedConditions.size() != 0) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * The constraints that this validator validates
     */
    public ArrayList<ValidatorConstraint> getConstraints() {
        return constraints;
    }

    /**
     * Adds a constraint that this validator will use to validate objects
     *
     * @param newConstraints The constraint to add; ignored when null
     */
    public void addConstraint(ValidatorConstraint newConstraints) {
        if (newConstraints != null)
            this.constraints.add(newConstraints);
    }

    /**
     * Returns an array of string with the generated error when validating an object
     *
     * @return error messages
     */
    public ArrayList<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * Sets the error messages.
     *
     * @param errorMessages Error messages list
     */
    public void setErrorMessages(ArrayList<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public boolean isValidateAllConditions() {
        return validateAllConditions;
    }

    public void setValidateAllConditions(boolean validateAllConditions) {
        this.validateAllConditions = validateAllConditions;
    }
}
