/*
 * Credential kinds keyed by integer id, resolved from an id by a linear scan.
 */
package com.obledor.android.core.features.constants;

public enum CredentialType {
    PASSWORD(1),
    CONFIRMATION_KEY(2),
    ACTIVATION_KEY(3),
    CERTIFICATE(4),
    MULTICHANNEL_CODE(5),
    AUTHORIZATION_PASSWORD(18),
    ACTIVE_DIRECTORY_ACCESS(19),
    HARD_TOKEN(20),
    OTP(21),
    PUK(26),
    CALL_CENTER_CODE(27),
    UID(28),
    MATRIX_CARD(29),
    FINGERPRINT(30),
    /**
     * Ids are not in declaration order: 50 and 51 sit among 30 to 37, and 6, 0 and 8 come last.
     */
    FACE_RECOGNITION(50),
    IRIS_RECOGNITION(32),
    VOICE_RECOGNITION(51),
    DEVICE_AUTHENTICATION(34),
    PIN(35),
    VASCO_TOKEN(36),
    CUSTOM_TOKEN(37),
    SMS_TOKEN_AND_MATRIX_CARD(6),
    NOT_REQUIRED_AUTHENTICATION(0),
    UNKNOWN_AUTHENTICATION_TYPE(8);

    private int id;

    private CredentialType(int value) {
        id = value;
    }

    /**
     * An unlisted id such as 7 returns null rather than UNKNOWN_AUTHENTICATION_TYPE, whose id is
     * 8.
     */
    public static CredentialType getCredentialType(int id) {
        for (CredentialType value : values()) {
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
