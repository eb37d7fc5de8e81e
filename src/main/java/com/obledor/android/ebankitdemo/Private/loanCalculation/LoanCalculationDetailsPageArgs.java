/*
 * Serializable page arguments for the loan details page, carrying the chosen loan product and the
 * customer account it applies to. LoanCalculationDetailsFragment reads both: the product fills its
 * header, share rows and rates dialog, while the account is only passed on to the rates page.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;

public class LoanCalculationDetailsPageArgs implements Serializable {
    
    private LoanProduct loanProductSelected;
    private CustomerProduct accountSelected;
    
    public LoanCalculationDetailsPageArgs(LoanProduct loanProductSelected, CustomerProduct accountSelected) {
        this.loanProductSelected = loanProductSelected;
        this.accountSelected = accountSelected;
    }

    public LoanProduct getLoanProductSelected() {
        return loanProductSelected;
    }

    public void setLoanProductSelected(LoanProduct loanProductSelected) {
        this.loanProductSelected = loanProductSelected;
    }

    public CustomerProduct getAccountSelected() {
        return accountSelected;
    }

    public void setAccountSelected(CustomerProduct accountSelected) {
        this.accountSelected = accountSelected;
    }

    /**
     * Embeds each field's own toString output.
     */
    @Override
    public String toString() {
        return "LoanCalculationDetailsPageArgs{" +
                "loanProductSelected=" + loanProductSelected +
                ", accountSelected=" + accountSelected +
                '}';
    }
}
