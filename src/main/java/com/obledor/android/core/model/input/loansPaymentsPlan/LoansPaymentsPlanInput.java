/*
 * Wraps one account number as an input object, alongside the BaseInput values passed to super by
 * either constructor.
 */
package com.obledor.android.core.model.input.loansPaymentsPlan;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoansPaymentsPlanInput extends BaseInput {

    private String accountNumber;

    public LoansPaymentsPlanInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    /**
     * Differs from the other constructor only by forwarding iocProps. accountNumber is stored as
     * given, null included, and can be replaced later with setAccountNumber.
     */
    public LoansPaymentsPlanInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> iocProps, String accountNumber) {
        super(componentTag, extendedProperties, iocProps);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        // Only accountNumber is printed, in quotes, so a null value appears as
        // accountNumber='null'.
        return "LoansPaymentsPlanInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
