/*
 * Unit tests of StringLengthValidationConstraint, which compares a text's length with a fixed
 * number under a ValidationConstraintRelation. They cover rejecting empty text with GreaterThan 0,
 * accepting only the exact length with Equal, and where each bound is inclusive.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint.ValidationConstraintRelation;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringLengthValidationConstraintTest {

    @Test
    public void greaterThanZeroRejectsEmptyText() {
        StringLengthValidationConstraint constraint =
                new StringLengthValidationConstraint(ValidationConstraintRelation.GreaterThan, 0, "Fill field");
        // "" has length 0, which is not greater than 0, so the empty field fails.
        assertFalse(constraint.validateString(""));
        assertTrue(constraint.validateString("a"));
    }

    @Test
    public void equalAcceptsOnlyTheExactLength() {
        StringLengthValidationConstraint constraint =
                new StringLengthValidationConstraint(ValidationConstraintRelation.Equal, 4, "Four digits");
        assertTrue(constraint.validateString("1234"));
        assertFalse(constraint.validateString("123"));
        // Lengths 3 and 5 both fail Equal 4; only length 4 passes.
        assertFalse(constraint.validateString("12345"));
    }

    @Test
    public void boundsAreInclusiveOnlyForTheOrEqualRelations() {
        assertTrue(new StringLengthValidationConstraint(ValidationConstraintRelation.LessThanOrEqual, 3, "")
                .validateString("abc"));
        // "abc" has length 3: it passes LessThanOrEqual 3 but fails LessThan 3.
        assertFalse(new StringLengthValidationConstraint(ValidationConstraintRelation.LessThan, 3, "")
                .validateString("abc"));
        assertTrue(new StringLengthValidationConstraint(ValidationConstraintRelation.GreaterThanOrEqual, 3, "")
                .validateString("abc"));
        // "ab" has length 2, below the inclusive lower bound of 3.
        assertFalse(new StringLengthValidationConstraint(ValidationConstraintRelation.GreaterThanOrEqual, 3, "")
                .validateString("ab"));
    }
}
