/*
 * Identifies a single current account whose details are requested. It adds an account number to
 * the componentTag, extended properties and optional headers that both constructors hand to
 * BaseInput.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CurrentAccountsDetailsInput extends BaseInput {

    /**
     * The current account.
     */
    private String accountNumber;

    /**
     * The account number is stored as given, and null or empty values are not rejected.
     */
    public CurrentAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public CurrentAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String accountNumber) {
        super(componentTag, extendedProperties, headers);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        // A null account prints as accountNumber='null'; inherited values such as componentTag are
        // not shown.
        return "CurrentAccountsDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
