/*
 * Lists the document kinds of the account opening flow, each tied to the identifier string the
 * server uses, with UNKNOWN as the fallback for unrecognized identifiers.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documents;

public enum AccountOpeningDocumentType {

    TERMS_AND_CONDITIONS("AccountOpeningTermsAndConditions"),
    PRICE_LIST("AccountOpeningPriceList"),
    CONTRACT("AccountOpeningContract"),
    ID_CARD("IDCard"),
    PROOF_OF_ADDRESS("ProofOfAddress"),
    ACCOUNT_OPENING_PROOF("AccountOpeningProof"),
    UNKNOWN("Unknown");

    private String value;

    AccountOpeningDocumentType(String value) {
        this.value = value;
    }

    /**
     * Linear, case-sensitive scan: "IDCard" gives ID_CARD, while "idcard" or null match nothing
     * and give UNKNOWN.
     */
    public static AccountOpeningDocumentType findByValue(String value) {

        for (AccountOpeningDocumentType type : AccountOpeningDocumentType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
