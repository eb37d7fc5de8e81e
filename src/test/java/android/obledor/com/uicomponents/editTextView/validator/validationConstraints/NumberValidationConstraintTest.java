/*
 * Unit tests of NumberValidationConstraint for each ValidationConstraintRelation on double values.
 * They show the or-equal relations accepting the reference value itself, the strict relations
 * rejecting it, and Equal accepting only the exact value.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint.ValidationConstraintRelation;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NumberValidationConstraintTest {

    @Test
    public void greaterThanOrEqualAcceptsTheReferenceAndAbove() {
        NumberValidationConstraint constraint =
                new NumberValidationConstraint(ValidationConstraintRelation.GreaterThanOrEqual, 10.0, "At least 10");
        // 10.0 passes and 9.99 just below it fails, so the bound is inclusive.
        assertTrue(constraint.validateNumber(10.0));
        assertFalse(constraint.validateNumber(9.99));
    }

    @Test
    public void strictRelationsRejectTheReference() {
        // 0.0 is not greater than 0.0, but 0.01 is.
        assertFalse(new NumberValidationConstraint(ValidationConstraintRelation.GreaterThan, 0.0, "")
                .validateNumber(0.0));
        assertTrue(new NumberValidationConstraint(ValidationConstraintRelation.GreaterThan, 0.0, "")
                .validateNumber(0.01));
        // 1000.0 fails LessThan 1000.0 yet passes LessThanOrEqual 1000.0, which isolates the
        // inclusive bound.
        assertFalse(new NumberValidationConstraint(ValidationConstraintRelation.LessThan, 1000.0, "")
                .validateNumber(1000.0));
        assertTrue(new NumberValidationConstraint(ValidationConstraintRelation.LessThanOrEqual, 1000.0, "")
                .validateNumber(1000.0));
    }

    @Test
    public void equalComparesTheValue() {
        NumberValidationConstraint constraint =
                new NumberValidationConstraint(ValidationConstraintRelation.Equal, 3.5, "Must be 3.5");
        assertTrue(constraint.validateNumber(3.5));
        // 3.4 differs from 3.5 by 0.1 and fails, so Equal allows no tolerance of that size.
        assertFalse(constraint.validateNumber(3.4));
    }
}
