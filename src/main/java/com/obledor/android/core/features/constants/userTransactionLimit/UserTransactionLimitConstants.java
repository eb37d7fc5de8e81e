/*
 * Holds the shared limit type with type id 1. The private constructor blocks instantiation.
 */
package com.obledor.android.core.features.constants.userTransactionLimit;

public final class UserTransactionLimitConstants {

    public static final UserTransactionLimitType TransactionCount = new UserTransactionLimitType(1);

    private UserTransactionLimitConstants() {
    }
}
