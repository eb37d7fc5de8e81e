/*
 * Converts numeric transaction result ids and ProgressStatusCode values into four result
 * constants. Unlike the other enums here, an unmatched id falls back to UNKNOWN instead of null.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import com.obledor.android.core.features.constants.ProgressStatusCode;

public enum TransactionResultTypeEnum {
    SUCCESS(1), FAILED(2), TO_BE_PROCESSED(3), UNKNOWN(-1);

    private int resultTypeId;

    TransactionResultTypeEnum(int resultTypeId) {
        this.resultTypeId = resultTypeId;
    }

    /**
     * Returns the constant whose id matches: 3 gives TO_BE_PROCESSED, 7 matches nothing and gives
     * UNKNOWN, and -1 gives UNKNOWN by direct match.
     */
    public static TransactionResultTypeEnum getTransactionResultType(int resultTypeId) {
        for (TransactionResultTypeEnum transactionResultType : values()) {
            if (transactionResultType.getResultTypeId() == resultTypeId){
                return transactionResultType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Overloads the implicit valueOf(String) with a ProgressStatusCode parameter. SUCCESS maps to
     * SUCCESS, the five timeout, error and warning codes to FAILED, and every other code to
     * TO_BE_PROCESSED; UNKNOWN is never returned, and a null argument throws NullPointerException
     * at the switch.
     */
    public static TransactionResultTypeEnum valueOf(ProgressStatusCode progressStatusCode) {
        TransactionResultTypeEnum transactionResultTypeEnum;
        switch (progressStatusCode) {
            case SUCCESS:
                transactionResultTypeEnum = SUCCESS;
                break;
            case TIME_OUT:
            case UNKNOWN_ERROR:
            case BUSINESS_ERROR:
            case SESSION_TIME_OUT:
            case WARNING:
                transactionResultTypeEnum = FAILED;
                break;

            // Any status code not listed above lands here, so a new code that means failure must
            // be added to the FAILED group explicitly.
            default:
                transactionResultTypeEnum = TO_BE_PROCESSED;
                break;
        }
        return transactionResultTypeEnum;
    }

    public boolean equals(int resultTypeId) {
        return this.resultTypeId == resultTypeId;
    }

    public int getResultTypeId() {
        return resultTypeId;
    }
}
