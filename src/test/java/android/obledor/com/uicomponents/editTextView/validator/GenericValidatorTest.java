/*
 * Checks GenericValidator against length, regex, number and AND/OR constraints. By default
 * validation stops at the first failed constraint and records only its message; with
 * setValidateAllConditions(true) every failed constraint adds its message, and each call starts a
 * new message list. pinValidator builds a new validator per test, so no messages carry over
 * between tests.
 */
package android.obledor.com.uicomponents.editTextView.validator;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint.ValidationConstraintOperators;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint.ValidationConstraintRelation;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringFormatRegexValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GenericValidatorTest {

    private static GenericValidator pinValidator() {
        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        // Length is added before the digits regex, so it is the constraint that fails first for
        // "12a".
        constraints.add(new StringLengthValidationConstraint(ValidationConstraintRelation.Equal, 4, "Four characters"));
        constraints.add(new StringFormatRegexValidationConstraint(Pattern.compile("\\d*"), "Digits only"));
        return new GenericValidator(constraints);
    }

    @Test
    public void validTextLeavesNoMessage() {
        GenericValidator validator = pinValidator();
        assertTrue(validator.validateString("1234"));
        assertTrue(validator.getErrorMessages().isEmpty());
    }

    @Test
    public void stopsAtTheFirstFailedConstraint() {
        GenericValidator validator = pinValidator();
        // "12a" has length 3, not 4, so the length message alone is kept, although the "a" would
        // also fail the regex.
        assertFalse(validator.validateString("12a"));
        assertEquals(Arrays.asList("Four characters"), validator.getErrorMessages());
    }

    @Test
    public void collectsEveryMessageWhenAllConditionsAreValidated() {
        GenericValidator validator = pinValidator();
        validator.setValidateAllConditions(true);
        assertFalse(validator.validateString("12a"));
        assertEquals(Arrays.asList("Four characters", "Digits only"), validator.getErrorMessages());

        // "12ab" has length 4, so only the regex fails; the earlier call's "Four characters" is
        // gone, showing the list is rebuilt per call.
        assertFalse(validator.validateString("12ab"));
        assertEquals(Arrays.asList("Digits only"), validator.getErrorMessages());
    }

    @Test
    public void aFailedConstraintWithoutMessageFailsWhenAllConditionsAreValidated() {
        ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
        constraints.add(new StringLengthValidationConstraint(ValidationConstraintRelation.Equal, 4, null));
        GenericValidator validator = new GenericValidator(constraints);
        validator.setValidateAllConditions(true);
        // The failed constraint has a null message, yet the result is still false: failure does
        // not depend on having a message.
        assertFalse(validator.validateString("12"));
        assertTrue(validator.validateString("1234"));
    }

    @Test
    public void addedConstraintsAreChecked() {
        GenericValidator validator = new GenericValidator(new ArrayList<>());
        assertTrue(validator.validateNumber(5.0));
        validator.addConstraint(null);
        validator.addConstraint(new NumberValidationConstraint(ValidationConstraintRelation.GreaterThan, 10.0, "Above 10"));
        // The null constraint was not added, so only the number constraint counts.
        assertEquals(1, validator.getConstraints().size());
        // 5.0 is not greater than 10.0, so it fails; 10.5 passes.
        assertFalse(validator.validateNumber(5.0));
        assertEquals(Arrays.asList("Above 10"), validator.getErrorMessages());
        assertTrue(validator.validateNumber(10.5));
    }

    @Test
    public void andNeedsBothChildConstraints() {
        ValidatorConstraint between = new ValidatorConstraint(ValidationConstraintOperators.AND,
                new NumberValidationConstraint(ValidationConstraintRelation.GreaterThanOrEqual, 1.0, null),
                new NumberValidationConstraint(ValidationConstraintRelation.LessThanOrEqual, 100.0, null),
                "Between 1 and 100");
        GenericValidator validator = new GenericValidator(new ArrayList<>(Arrays.asList(between)));
        assertTrue(validator.validateNumber(50.0));
        // 0.5 fails the lower bound and 100.5 the upper one; either failure fails the AND.
        assertFalse(validator.validateNumber(0.5));
        assertFalse(validator.validateNumber(100.5));
        // Only the last call's failure is kept, and its message is the combined constraint's own,
        // since both children have none.
        assertEquals(Arrays.asList("Between 1 and 100"), validator.getErrorMessages());
    }

    @Test
    public void orNeedsOneChildConstraint() {
        ValidatorConstraint emptyOrFour = new ValidatorConstraint(ValidationConstraintOperators.OR,
                new StringLengthValidationConstraint(ValidationConstraintRelation.Equal, 0, null),
                new StringLengthValidationConstraint(ValidationConstraintRelation.Equal, 4, null),
                "Empty or four characters");
        // validateObject is called on the constraint directly: "" meets the length-0 child, "abcd"
        // the length-4 child, and "abc" neither.
        assertTrue(emptyOrFour.validateObject(""));
        assertTrue(emptyOrFour.validateObject("abcd"));
        assertFalse(emptyOrFour.validateObject("abc"));
    }
}
