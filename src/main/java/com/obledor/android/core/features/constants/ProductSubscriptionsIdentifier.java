/*
 * Product subscription identifiers, each with a text value; getValueOf maps text back to a
 * constant.
 */
package com.obledor.android.core.features.constants;

public enum ProductSubscriptionsIdentifier {
    SOCIAL_BANKING("GarlaNix"),
    UNKNOWN("Unknown");

    private String val;

    private ProductSubscriptionsIdentifier(String value) {
        val = value;
    }

    /**
     * The match on the text is case-sensitive. Null or unknown text returns UNKNOWN, as does the
     * text "Unknown" itself.
     */
    public static ProductSubscriptionsIdentifier getValueOf(String value) {
        for (ProductSubscriptionsIdentifier identifier: values()) {
            if (identifier.val.equals(value)) {
                return identifier;
            }
        }

        return UNKNOWN;
    }
}
