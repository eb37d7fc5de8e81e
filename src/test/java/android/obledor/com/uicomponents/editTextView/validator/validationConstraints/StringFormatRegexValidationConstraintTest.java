/*
 * Unit test of StringFormatRegexValidationConstraint with a digits-only pattern: the whole text
 * must match, and an empty text fails.
 */
package android.obledor.com.uicomponents.editTextView.validator.validationConstraints;

import org.junit.Test;

import java.util.regex.Pattern;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringFormatRegexValidationConstraintTest {

    @Test
    public void theWholeTextMustMatch() {
        StringFormatRegexValidationConstraint constraint =
                new StringFormatRegexValidationConstraint(Pattern.compile("\\d+"), "Digits only");
        assertTrue(constraint.validateString("123"));
        // "12a" fails even though its first two characters match, so a partial match is not
        // enough.
        assertFalse(constraint.validateString("12a"));
        // The pattern needs at least one digit, so the empty string fails.
        assertFalse(constraint.validateString(""));
    }
}
