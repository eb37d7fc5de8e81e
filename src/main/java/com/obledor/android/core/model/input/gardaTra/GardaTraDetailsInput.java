/*
 * Wraps a single account number as an input object, beside the BaseInput values passed through
 * either constructor.
 */
package com.obledor.android.core.model.input.gardaTra;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GardaTraDetailsInput extends BaseInput {

    private String accountNumber;

    /**
     * Stores accountNumber as given, with no trimming or null check. The second constructor
     * differs only by also forwarding iocProps.
     */
    public GardaTraDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
    }

    public GardaTraDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> iocProps, String accountNumber) {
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
        // Account "A1" gives GardaTraDetailsInput{accountNumber='A1'}; the BaseInput fields are
        // not shown.
        return "GardaTraDetailsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
