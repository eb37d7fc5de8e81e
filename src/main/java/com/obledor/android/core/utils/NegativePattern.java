/*
 * Describes how a negative amount is marked: with text before it, text after it, or both, keyed by
 * the code the server sends.
 */
package com.obledor.android.core.utils;

public enum NegativePattern {
    PrefixAndSuffixNeg("(", ")", "0"),
    PrefixNegWithoutSpace("-", null, "1"),
    PrefixNegWithSpace("- ", null, "2"),
    SuffixNegWithoutSpace(null, "-", "3"),
    SuffixNegWithSpace(null, " -", "4"),
    Undefined(null, null, "");

    public String prefix;
    public String suffix;
    public String serverPattern;

    NegativePattern(String prefix, String suffix, String serverPattern) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.serverPattern = serverPattern;
    }

    /**
     * Linear search by serverPattern. For example, "3" gives SuffixNegWithoutSpace, whose suffix
     * is "-"; a null or unknown code gives Undefined.
     */
    public static NegativePattern getNegativeValueOf(String pattern) {
        for (NegativePattern negativePattern : values()) {
            if (negativePattern.serverPattern.equals(pattern)) {
                return negativePattern;
            }
        }

        return Undefined;
    }
}
