/*
 * Plain JUnit checks of static formatting helpers in FormatterClass, NegativePattern and
 * HashMapUtils. Each case picks inputs at an edge: all zeros, null or empty strings, short card
 * numbers, non-zero fractions, unknown codes and repeated map values.
 */
package com.obledor.android.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;

/**
 * Formatting rules that need no Android class (plain JUnit).
 */
public class FormatterRulesTest {

    @Test
    public void leadingZerosAreRemovedButOneZeroStays() {
        // Stripping leading zeros from an all-zero string must leave one 0, not an empty string.
        assertEquals("120", FormatterClass.removeLeftZeros("000120"));
        assertEquals("0", FormatterClass.removeLeftZeros("000"));
        // A null card account formats to an empty string rather than null.
        assertEquals("", FormatterClass.formatStringToCardAccount(null));
    }

    @Test
    public void cardNumberKeepsOnlyItsLastFourDigits() {
        // Sixteen digits become twelve asterisks plus the last four; a four-digit input has
        // nothing to mask and comes back unchanged.
        assertEquals("************1234", FormatterClass.formatStringToMaskedCardNumber("5500000000001234"));
        assertEquals("1234", FormatterClass.formatStringToMaskedCardNumber("1234"));
    }

    @Test
    public void numbersAreGroupedInBlocks() {
        // Nine digits in blocks of 4 give 1234, 5678 and a short last block 9, joined by single
        // spaces; an empty input gives null, not an empty string.
        assertEquals("1234 5678 9", FormatterClass.formatNumberGroupingByN("123456789", 4));
        assertNull(FormatterClass.formatNumberGroupingByN("", 4));
    }

    @Test
    public void yearMonthPeriodIsShownWithASlash() {
        // A six-character year-month gets a slash after its fourth character; a four-character
        // input gives an empty string, and null gives null.
        assertEquals("2015/11", FormatterClass.formatYearMonthToDisplay("201511"));
        assertEquals("", FormatterClass.formatYearMonthToDisplay("2015"));
        assertNull(FormatterClass.formatYearMonthToDisplay(null));
    }

    @Test
    public void onlyAZeroFractionIsRemovedWithItsDot() {
        // Only a .0 fraction is dropped: 12.0 becomes 12, 12 stays as it is, and 12.5 keeps its
        // fraction.
        assertEquals("12", FormatterClass.formatStringToRemoveDotZero("12.0"));
        assertEquals("12", FormatterClass.formatStringToRemoveDotZero("12"));
        assertEquals("12.5", FormatterClass.formatStringToRemoveDotZero("12.5"));
    }

    @Test
    public void passwordIsFullyMasked() {
        // Each of the five characters becomes an asterisk, so the length is kept.
        assertEquals("*****", FormatterClass.formatStringToMaskedPassword("abcde"));
    }

    @Test
    public void negativePatternIsFoundByServerCode() {
        // Code 2 maps to PrefixNegWithSpace, code 0 to a pattern whose prefix is an opening
        // parenthesis, and the unknown code 9 to Undefined rather than null or an exception.
        assertEquals(NegativePattern.PrefixNegWithSpace, NegativePattern.getNegativeValueOf("2"));
        assertEquals("(", NegativePattern.getNegativeValueOf("0").prefix);
        assertEquals(NegativePattern.Undefined, NegativePattern.getNegativeValueOf("9"));
    }

    @Test
    public void repeatedValuesAreRemovedFromMaps() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "x");
        map.put("b", "x");
        map.put("c", "y");

        // a and b share the value x, so one of them is dropped and three entries become two; only
        // c is checked by key, since which of a or b survives is not asserted.
        HashMap<String, String> result = HashMapUtils.removedRepeatedElementsBasedOnStringValues(map);

        assertEquals(2, result.size());
        assertEquals("y", result.get("c"));
    }
}
