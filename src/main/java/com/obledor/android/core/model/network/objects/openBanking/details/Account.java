package com.obledor.android.core.model.network.objects.openBanking.details;

/**
 * The account a transaction list belongs to; same shape as TransactionAccount.
 */
public class Account extends TransactionAccount {

    /**
     * No fields of its own; it serializes as a single "iban" entry, like TransactionAccount.
     */
    public Account(String iban) {
        super(iban);
    }
}
