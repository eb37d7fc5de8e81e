/*
 * Holds one loan product id as an input object, on top of the componentTag, extendedProperties and
 * optional iocProps that each constructor hands to BaseInput; the setter lets the id be replaced
 * after construction.
 */
package com.obledor.android.core.model.input.draveRen;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoanPaymentFrequenciesInput extends BaseInput {

    private String loanProductId;

    /**
     * Use this form when no iocProps map is needed; both constructors store loanProductId as
     * given, with no null or empty check.
     */
    public LoanPaymentFrequenciesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String loanProductId) {
        super(componentTag, extendedProperties);
        this.loanProductId = loanProductId;
    }

    public LoanPaymentFrequenciesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> iocProps, String loanProductId) {
        super(componentTag, extendedProperties, iocProps);
        this.loanProductId = loanProductId;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    public void setLoanProductId(String loanProductId) {
        this.loanProductId = loanProductId;
    }

    @Override
    public String toString() {
        // Prints only loanProductId, in quotes: id "42" gives
        // LoanPaymentFrequenciesInput{loanProductId='42'}, and a null id gives
        // loanProductId='null'.
        return "LoanPaymentFrequenciesInput{" +
                "loanProductId='" + loanProductId + '\'' +
                '}';
    }
}
