/*
 * Unit tests of DateValidationConstraint's three relations, checked against one fixed reference
 * instant and instants one day on either side of it. They show that BeforeDate and AfterDate
 * reject the reference itself. OnDate accepts only an equal millisecond value, and validateObject
 * applies the date check when it is given a Date.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.DateValidationConstraint.ValidationDateRelation;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateValidationConstraintTest {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms in one day.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * A fixed epoch-millisecond value keeps the results independent of the current clock.
     */
    private final Date reference = new Date(1_700_000_000_000L);
    /**
     * 1,700,000,000,000 − 86,400,000 = 1,699,913,600,000 ms; dayAfter adds the same amount
     * instead.
     */
    private final Date dayBefore = new Date(reference.getTime() - DAY_MS);
    private final Date dayAfter = new Date(reference.getTime() + DAY_MS);

    @Test
    public void beforeDateIsStrict() {
        DateValidationConstraint constraint =
                new DateValidationConstraint(ValidationDateRelation.BeforeDate, reference, "Too late");
        assertTrue(constraint.validateDate(dayBefore));
        // The reference itself fails, so the bound is exclusive.
        assertFalse(constraint.validateDate(reference));
        assertFalse(constraint.validateDate(dayAfter));
    }

    @Test
    public void afterDateIsStrict() {
        DateValidationConstraint constraint =
                new DateValidationConstraint(ValidationDateRelation.AfterDate, reference, "Too early");
        assertTrue(constraint.validateDate(dayAfter));
        assertFalse(constraint.validateDate(reference));
        assertFalse(constraint.validateDate(dayBefore));
    }

    @Test
    public void onDateNeedsTheSameInstant() {
        DateValidationConstraint constraint =
                new DateValidationConstraint(ValidationDateRelation.OnDate, reference, "Wrong date");
        // A separate Date object with the same time passes, so the object need not be identical.
        assertTrue(constraint.validateDate(new Date(reference.getTime())));
        // One millisecond later fails, so OnDate compares whole instants rather than calendar
        // days.
        assertFalse(constraint.validateDate(new Date(reference.getTime() + 1)));
    }

    @Test
    public void validateObjectRoutesADateToTheDateCheck() {
        DateValidationConstraint constraint =
                new DateValidationConstraint(ValidationDateRelation.AfterDate, reference, "");
        // Given a Date, validateObject gives the same answers validateDate would for AfterDate.
        assertTrue(constraint.validateObject(dayAfter));
        assertFalse(constraint.validateObject(dayBefore));
    }
}
