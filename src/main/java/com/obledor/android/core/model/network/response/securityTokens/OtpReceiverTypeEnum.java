/*
 * Maps numeric receiver ids to PHONE or EMAIL and holds the count and mask character settings that
 * ResponseSendOtpToken passes to StringUtils when it masks a receiver.
 */
package com.obledor.android.core.model.network.response.securityTokens;

public enum OtpReceiverTypeEnum {

    PHONE(1),
    EMAIL(2),
    UNKNOWN(-1);

    public static int PHONE_LAST_DIGITS_TO_SHOW_NR = 2;
    public static int EMAIL_ARRAY_LENGTH = 2;
    public static int EMAIL_LAST_MAX_DIGITS_TO_SHOW_NR = 4;
    public static int EMAIL_LAST_MIN_DIGITS_TO_SHOW_NR = 2;
    public static String EMAIL_SPLIT_CHAR = "@";
    public static char MASK_CHAR = '*';

    private int receiverId;

    OtpReceiverTypeEnum(int receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * Scans the values in declaration order; an id with no match, such as 0 or 3, falls back to
     * UNKNOWN.
     */
    public static OtpReceiverTypeEnum getReceiverTypeById(int id) {
        for (OtpReceiverTypeEnum orte : OtpReceiverTypeEnum.values()) {
            if (id == orte.receiverId) {
                return orte;
            }
        }
        return UNKNOWN;
    }
}
