/*
 * Authorization statuses keyed by integer id, with an int comparison helper and a linear lookup
 * from an id.
 */
package com.obledor.android.core.features.constants;

public enum AuthorizationStatusEnum {
    APPROVED(1),
    WITHDRAWAL(2),
    REMOVED(3),
    CANCELLED(4),
    AUTHORIZATION(5),
    EXECUTION(6),
    CHANGE(7),
    DECLINED_AUTOMATICALLY(8),
    DECLINED(9),
    DAILY_LIMIT_OPERATIONS_REACHED(108);

    private int authorizationStatusId;

    private AuthorizationStatusEnum(int authorizationStatusId) {
        this.authorizationStatusId = authorizationStatusId;
    }

    public int getAuthorizationStatusId() {
        return authorizationStatusId;
    }

    /**
     * Overloads equals rather than overriding it, so passing an Integer object selects
     * equals(Object), which compares against the boxed value and returns false.
     */
    public boolean equals(int value) {
        return authorizationStatusId == value;
    }

    /**
     * Returns null for an unlisted id such as 10.
     */
    public static AuthorizationStatusEnum getAuthorizationStatus(int id) {
        for (AuthorizationStatusEnum value : values()) {
            if (value.getAuthorizationStatusId() == id) {
                return value;
            }
        }

        return null;
    }
}
