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
        assertFalse(constraint.validateString("12a"));
        assertFalse(constraint.validateString(""));
    }

    @Test
    public void emailLikePattern() {
        StringFormatRegexValidationConstraint constraint = new StringFormatRegexValidationConstraint(
                Pattern.compile("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}"), "Invalid email");
        assertTrue(constraint.validateString("name@bank.com"));
        assertFalse(constraint.validateString("name@bank"));
        assertFalse(constraint.validateString("name bank.com"));
    }
}
