/*
 * Carries the three inputs the rates fragment reads from pageArgs: the chosen loan product, the
 * chosen account and an optional QR code object. The fragment checks whether the QR code object is
 * present to decide whether sliders get defaults and where the payment frequency comes from.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.objects.loanCalculation.LoanCalculationQrCodeObject;

import java.io.Serializable;

/**
 * As a Serializable, it can be written out only if every object it holds is serializable too.
 */
public class LoanCalculationCalculateRatesPageArgs implements Serializable {

    private LoanProduct loanProductSelected;
    private CustomerProduct accountSelected;
    /**
     * May be null. The fragment tests for null before reading the QR code object's data, and falls
     * back to no defaults and frequency "M".
     */
    private LoanCalculationQrCodeObject loanCalculationQrCodeObject;

    public LoanCalculationCalculateRatesPageArgs(LoanProduct loanProductSelected, CustomerProduct accountSelected, LoanCalculationQrCodeObject loanCalculationQrCodeObject) {
        this.loanProductSelected = loanProductSelected;
        this.accountSelected = accountSelected;
        this.loanCalculationQrCodeObject = loanCalculationQrCodeObject;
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

    public LoanCalculationQrCodeObject getLoanCalculationQrCodeObject() {
        return loanCalculationQrCodeObject;
    }

    public void setLoanCalculationQrCodeObject(LoanCalculationQrCodeObject loanCalculationQrCodeObject) {
        this.loanCalculationQrCodeObject = loanCalculationQrCodeObject;
    }

    /**
     * Builds the text from each field's own toString, so null fields print as "null".
     */
    @Override
    public String toString() {
        return "LoanCalculationCalculateRatesPageArgs{" +
                "loanProductSelected=" + loanProductSelected +
                ", accountSelected=" + accountSelected +
                ", loanCalculationQrCodeObject=" + loanCalculationQrCodeObject +
                '}';
    }
}
