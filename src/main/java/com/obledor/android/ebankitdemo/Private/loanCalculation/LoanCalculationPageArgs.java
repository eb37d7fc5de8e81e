/*
 * Serializable page arguments for the loan calculation list screen, carrying an optional QR code
 * object. LoanCalculationListScreenFragment reads it in onCreateView. Once products load, it opens
 * the rates dialog for each product whose id matches the object's data.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import com.obledor.android.ebankitdemo.objects.loanCalculation.LoanCalculationQrCodeObject;

import java.io.Serializable;

public class LoanCalculationPageArgs implements Serializable {

    /**
     * May be null; the list screen then just waits for a product choice.
     */
    private LoanCalculationQrCodeObject loanCalculationQrCodeObject;

    public LoanCalculationPageArgs(LoanCalculationQrCodeObject loanCalculationQrCodeObject) {
        this.loanCalculationQrCodeObject = loanCalculationQrCodeObject;
    }

    public LoanCalculationQrCodeObject getLoanCalculationQrCodeObject() {
        return loanCalculationQrCodeObject;
    }

    public void setLoanCalculationQrCodeObject(LoanCalculationQrCodeObject loanCalculationQrCodeObject) {
        this.loanCalculationQrCodeObject = loanCalculationQrCodeObject;
    }

    @Override
    public String toString() {
        return "LoanCalculationPageArgs{" +
                "loanCalculationQrCodeObject=" + loanCalculationQrCodeObject +
                '}';
    }
}
