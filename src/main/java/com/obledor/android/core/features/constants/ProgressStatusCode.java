package com.obledor.android.core.features.constants;

/**
 * Status of a transaction's progress, as the server sends it in the response's Progress object.
 */
public enum ProgressStatusCode {
    /**
     * These codes are the server's values, and the lookup matches on them rather than on order, so
     * reordering the constants changes nothing.
     */
    SUCCESS(1),
    BUSINESS_ERROR(2),
    UNKNOWN_ERROR(3),
    TIME_OUT(4),
    SESSION_TIME_OUT(5),
    WARNING(6),
    STORE_AND_FORWARD(7),
    PENDING_AUTHORIZATION(8),
    CART_PROCESS(9);

    private int code;

    private ProgressStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for an unknown code.
     */
    public static ProgressStatusCode valueOf(int code) {
        // Unlike valueOf(String), an unmatched code gives null instead of throwing.
        for (ProgressStatusCode value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return null;
    }
}
