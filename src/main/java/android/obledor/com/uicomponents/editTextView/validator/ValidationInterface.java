/*
 * Declares the typed and untyped validation methods that ValidatorConstraint implements and its
 * subclasses override to check one value.
 */
package android.obledor.com.uicomponents.editTextView.validator;

import java.util.Date;

public interface ValidationInterface {

    public boolean validateString(String objectToValidate);

    public boolean validateNumber(Double objectToValidate);

    public boolean validateDate(Date objectToValidate);

    public boolean validateObject(Object objectToValidate);
}
