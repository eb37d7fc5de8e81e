/*
 * Serializable holder for a loan calculation detail screen. It bundles the calculation result as
 * an untyped Object with the page title, the chosen account and loan product, a DraveRenValues
 * object and a payment frequency description. A single constructor sets all six fields, and each
 * field has a getter and a setter. Because the class implements Serializable, writing it out fails
 * with NotSerializableException if any non-null field holds an object that is not serializable.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails.objects;

import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.objects.loanCalculation.DraveRenValues;

import java.io.Serializable;

public class GenericLoanCalculationDetailObject implements Serializable{

    /**
     * Typed as Object, so any result can be stored; nothing here checks its type.
     */
    private Object loanCalculationResult;
    private String pageTitle;

    /**
     * Account and loan product chosen for the calculation, carried together with the result so the
     * detail screen has both.
     */
    private CustomerProduct accountSelected;
    private LoanProduct loanProductSelected;
    private DraveRenValues draveRenValues;
    private String paymentFrequencyDescription;

    /**
     * No argument is checked; nulls are stored as given and returned as null by the getters.
     */
    public GenericLoanCalculationDetailObject(Object loanCalculationResult, String pageTitle, CustomerProduct accountSelected,
                                              LoanProduct loanProductSelected, DraveRenValues draveRenValues, String paymentFrequencyDescription) {
        this.loanCalculationResult = loanCalculationResult;
        this.pageTitle = pageTitle;
        this.accountSelected = accountSelected;
        this.loanProductSelected = loanProductSelected;
        this.draveRenValues = draveRenValues;
        this.paymentFrequencyDescription = paymentFrequencyDescription;
    }

    public Object getLoanCalculationResult() {
        return loanCalculationResult;
    }

    public void setLoanCalculationResult(Object loanCalculationResult) {
        this.loanCalculationResult = loanCalculationResult;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public CustomerProduct getAccountSelected() {
        return accountSelected;
    }

    public void setAccountSelected(CustomerProduct accountSelected) {
        this.accountSelected = accountSelected;
    }

    public LoanProduct getLoanProductSelected() {
        return loanProductSelected;
    }

    public void setLoanProductSelected(LoanProduct loanProductSelected) {
        this.loanProductSelected = loanProductSelected;
    }

    public DraveRenValues getDraveRenValues() {
        return draveRenValues;
    }

    public void setDraveRenValues(DraveRenValues draveRenValues) {
        this.draveRenValues = draveRenValues;
    }

    public String getPaymentFrequencyDescription() {
        return paymentFrequencyDescription;
    }

    public void setPaymentFrequencyDescription(String paymentFrequencyDescription) {
        this.paymentFrequencyDescription = paymentFrequencyDescription;
    }

    /**
     * Only pageTitle and paymentFrequencyDescription are quoted in the output; the other fields
     * are printed through their own toString.
     */
    @Override
    public String toString() {
        return "GenericLoanCalculationDetailObject{" +
                "loanCalculationResult=" + loanCalculationResult +
                ", pageTitle='" + pageTitle + '\'' +
                ", accountSelected=" + accountSelected +
                ", loanProductSelected=" + loanProductSelected +
                ", draveRenValues=" + draveRenValues +
                ", paymentFrequencyDescription='" + paymentFrequencyDescription + '\'' +
                '}';
    }
}
