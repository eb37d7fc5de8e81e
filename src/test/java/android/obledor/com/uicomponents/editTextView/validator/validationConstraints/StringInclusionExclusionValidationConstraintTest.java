/*
 * Unit tests of the inclusion and exclusion string constraints, each with case checking on and
 * off. Inclusion passes when the text holds the given substring. Exclusion passes when it does
 * not. The boolean argument decides whether letter case must match.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringInclusionExclusionValidationConstraintTest {

    @Test
    public void inclusionCaseSensitive() {
        StringInclusionValidationConstraint constraint =
                new StringInclusionValidationConstraint("PT50", true, "Must hold PT50");
        assertTrue(constraint.validateString("PT50 0002 0123"));
        // With case checking on, lower-case "pt50" does not count as "PT50".
        assertFalse(constraint.validateString("pt50 0002 0123"));
    }

    @Test
    public void inclusionIgnoringCase() {
        StringInclusionValidationConstraint constraint =
                new StringInclusionValidationConstraint("PT50", false, "Must hold PT50");
        // With case checking off, "pt50" counts as holding "PT50".
        assertTrue(constraint.validateString("pt50 0002 0123"));
        assertFalse(constraint.validateString("ES91 2100"));
    }

    @Test
    public void exclusionCaseSensitive() {
        StringExclusionValidationConstraint constraint =
                new StringExclusionValidationConstraint("password", true, "Must not hold password");
        // "Password1" passes because its capital P does not match "password" while case counts.
        assertTrue(constraint.validateString("Password1"));
        assertFalse(constraint.validateString("mypassword1"));
    }

    @Test
    public void exclusionIgnoringCase() {
        StringExclusionValidationConstraint constraint =
                new StringExclusionValidationConstraint("password", false, "Must not hold password");
        // With case ignored, "PassWord" inside "MyPassWord1" counts as "password" and fails.
        assertFalse(constraint.validateString("MyPassWord1"));
        assertTrue(constraint.validateString("s3cr3t!"));
    }
}
