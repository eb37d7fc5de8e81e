/*
 * Maps integer consent status codes to named constants, with Unknown as the fallback.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

public enum OpenBankConsentStatus {
    Valid(1), Received(2), RevokedByPsu(3), Rejected(4),
    Expired(5), TerminatedByTpp(6), Unknown(-1);

    private Integer value;

    private OpenBankConsentStatus(int value) {
        this.value = value;
    }

    /**
     * Scans values() in order; a null argument or a code with no match, such as 7, yields Unknown.
     */
    public static OpenBankConsentStatus valueOf(Integer value) {
        if (value != null) {
            for (OpenBankConsentStatus v : values()) {
                if (v.value.equals(value)) {
                    return v;
                }
            }
        }
        return Unknown;
    }
}
