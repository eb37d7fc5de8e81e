/*
 * Maps the one-letter tags "D" and "T" to the two constants and back, comparing tags by exact,
 * case-sensitive string equality.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

public enum BasedOnEnum {
    DASHBOARD("D"), TRANSACTION("T");

    private String basedOnTag;

    BasedOnEnum(String basedOnTag) {
        this.basedOnTag = basedOnTag;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose tag matches; an
     * unknown tag or null yields null, because String.equals(null) is false.
     */
    public static BasedOnEnum getBasedOn(String basedOn) {
        for (BasedOnEnum b : values()) {
            if (b.getBasedOnTag().equals(basedOn)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Overloads equals with a String parameter rather than overriding Object.equals, so it only
     * runs when the argument's static type is String.
     */
    public boolean equals(String basedOn) {
        return this.basedOnTag.equals(basedOn);
    }

    public String getBasedOnTag() {
        return basedOnTag;
    }
}
