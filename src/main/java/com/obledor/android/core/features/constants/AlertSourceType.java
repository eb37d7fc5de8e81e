/*
 * Alert source categories with fixed integer ids 1 to 6, looked up from an id by a linear scan.
 */
package com.obledor.android.core.features.constants;

public enum AlertSourceType {
    Account(1),
    Security(2),
    Transactions(3),
    Business(4),
    Generic(5),
    Other(6);

    private int id;

    private AlertSourceType(int value) {
        id = value;
    }

    /**
     * Returns null for an id outside 1 to 6, such as 0.
     */
    public static AlertSourceType getAlertSourceType(int id) {
        for (AlertSourceType value : values()) {
            if (value.getTypeId() == id) {
                return value;
            }
        }

        return null;
    }

    public boolean equals(int value) {
        return id == value;
    }

    public int getTypeId() {
        return id;
    }
}
