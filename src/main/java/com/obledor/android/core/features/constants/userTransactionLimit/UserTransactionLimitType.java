package com.obledor.android.core.features.constants.userTransactionLimit;

/**
 * A kind of user transaction limit, matched against the LimitTypeId of the limits the server returns.
 */
public class UserTransactionLimitType {

    /**
     * This is set once; matching against the server's LimitTypeId compares this plain int.
     */
    private final int typeId;

    public UserTransactionLimitType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
