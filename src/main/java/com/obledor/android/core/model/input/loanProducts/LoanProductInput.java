/*
 * Carries a loan type id and a currency as an input object, with the BaseInput values passed
 * through either constructor.
 */
package com.obledor.android.core.model.input.loanProducts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoanProductInput extends BaseInput {

    private String loanTypeId;
    /**
     * currency is a plain String with no format check, so any text, including empty or null, is
     * accepted.
     */
    private String currency;

    /**
     * Both constructors take loanTypeId before currency. Since both are Strings, passing them in
     * the wrong order still compiles.
     */
    public LoanProductInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String loanTypeId, String currency) {
        super(componentTag, extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public LoanProductInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> iocProps, String loanTypeId, String currency) {
        super(componentTag, extendedProperties, iocProps);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    /**
     * Lists only this class's fields, so componentTag, extendedProperties and iocProps from BaseInput
     * never appear in the text.
     */
    @Override
    public String toString() {
        // Type "3" with currency "EUR" gives LoanProductInput{loanTypeId='3', currency='EUR'}.
        return "LoanProductInput{" +
                "loanTypeId='" + loanTypeId + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
