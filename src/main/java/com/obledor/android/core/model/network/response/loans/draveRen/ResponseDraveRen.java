/*
 * Holds the decoded reply of a loan call. An outer envelope passes the shared status, error,
 * message and token values to ResponseObject and carries one result object under the JSON key
 * "Result". The nested result keeps rates, aggregate totals, two flags, three expense lists and a
 * payment list exactly as they arrive, with no calculation or validation. Gson annotations bind
 * each field to its JSON key, so Java names can change without changing what is parsed, but the
 * key strings cannot. The result is an inner class, so a result built in code needs an existing
 * ResponseDraveRen instance first.
 */
package com.obledor.android.core.model.network.response.loans.draveRen;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.loans.draveRen.LoanSetupExpenses;
import com.obledor.android.core.model.network.objects.loans.draveRen.DraveRenPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope whose only own field is the result; every other reply value goes through the
 * ResponseObject constructor it calls.
 */
public class ResponseDraveRen extends ResponseObject {

    /**
     * Pinned so that Java serialization, where it is used, does not derive a version from the
     * class shape; changing this value makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -1670230772851805653L;

    /**
     * Filled from the "Result" key; it stays null when the key is absent or null, so callers must
     * check it before reading through it.
     */
    @SerializedName("Result")
    private ResponseDraveRenResult result;

    /**
     * Hands the eight envelope values unchanged and in this order to the superclass, then keeps
     * the result reference without copying it.
     */
    public ResponseDraveRen(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseDraveRenResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseDraveRenResult getResult() {
        return result;
    }

    public void setResult(ResponseDraveRenResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, not the envelope values held by the superclass; the nested text
        // comes from the result's own toString, or reads "null" when no result is set.
        return "ResponseDraveRen{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so it keeps a hidden reference to its enclosing
     * ResponseDraveRen. Code outside must create it through an existing outer instance.
     */
    public class ResponseDraveRenResult extends ResponseResultObject {

        private static final long serialVersionUID = -2811685716942542064L;
        /**
         * The rates and totals are boxed Float, so each may be null when its key is missing, and
         * unboxing one into a float without a check throws NullPointerException. A float keeps
         * about seven significant digits, so an amount such as 1234567.89 reads back as 1234567.9.
         */
        @SerializedName("NominalInterestRate")
        private Float nominalInterestRate;
        @SerializedName("MarginValue")
        private Float marginValue;
        @SerializedName("EffectiveAnnualRate")
        private Float effectiveAnnualRate;
        @SerializedName("GlobalEffectiveAnnualRate")
        private Float globalEffectiveAnnualRate;
        /**
         * Kept as text exactly as received; nothing here checks its format.
         */
        @SerializedName("InterestRateId")
        private String interestRateId;
        @SerializedName("TotalTaxValue")
        private Float totalTaxValue;
        @SerializedName("TotalFeeValue")
        private Float totalFeeValue;
        @SerializedName("TotalOtherDebitValue")
        private Float totalOtherDebitValue;
        @SerializedName("TotalFixedCostValue")
        private Float totalFixedCostValue;
        @SerializedName("TotalInterestValue")
        private Float totalInterestValue;
        @SerializedName("TotalPrincipalValue")
        private Float totalPrincipalValue;
        @SerializedName("OverallLoanValue")
        private Float overallLoanValue;
        /**
         * Free text rather than an enum, so any mode value is accepted and stored unchanged.
         */
        @SerializedName("RateCalculationMode")
        private String rateCalculationMode;
        /**
         * Primitive flag: a missing or null key leaves it false, so false cannot be told apart
         * from absent. The same holds for the next flag.
         */
        @SerializedName("InterestOnlyPeriodAccumulation")
        private boolean interestOnlyPeriodAccumulation;
        /**
         * The JSON key is spelled differently from the field name, and only the key string decides
         * what is read. Renaming the field or its accessors leaves parsing unchanged, while
         * editing the key string stops the value from being read.
         */
        @SerializedName("TaxIncludedinPayment")
        private boolean taxIncludeDinPayment;
        @SerializedName("TaxRate")
        private Float taxRate;
        /**
         * Boxed Integer, so like the Float fields it can be null.
         */
        @SerializedName("AnnualInterestRateBase")
        private Integer annualInterestRateBase;
        /**
         * All three expense lists share the LoanSetupExpenses element type and differ only in
         * their JSON key.
         */
        @SerializedName("LoanSetupExpenses")
        private ArrayList<LoanSetupExpenses> loanSetupExpenses;
        /**
         * This class gives this list and the next no getter or setter; they are set by the
         * constructor or during deserialization and appear only in toString.
         */
        @SerializedName("LoanFirstTransferExpenses")
        private ArrayList<LoanSetupExpenses> loanFirstTransferExpenses;
        @SerializedName("LoanPaymentExpenses")
        private ArrayList<LoanSetupExpenses> loanPaymentExpenses;
        /**
         * List order follows the JSON array; an absent key leaves the field null rather than an
         * empty list.
         */
        @SerializedName("LoanPayments")
        private ArrayList<DraveRenPayment> loanPayments;

        /**
         * Passes the extended properties to ResponseResultObject, then assigns each argument to
         * its field by reference in declaration order. It applies no null checks or defaults, so a
         * null list argument stays null.
         */
        public ResponseDraveRenResult(List<ExtendedPropertie> extendedProperties, Float nominalInterestRate, Float marginValue, Float effectiveAnnualRate, Float globalEffectiveAnnualRate, String interestRateId, Float totalTaxValue, Float totalFeeValue, Float totalOtherDebitValue, Float totalFixedCostValue, Float totalInterestValue, Float totalPrincipalValue, Float overallLoanValue, String rateCalculationMode, boolean interestOnlyPeriodAccumulation, boolean taxIncludeDinPayment, Float taxRate, Integer annualInterestRateBase, ArrayList<LoanSetupExpenses> loanSetupExpenses, ArrayList<LoanSetupExpenses> loanFirstTransferExpenses, ArrayList<LoanSetupExpenses> loanPaymentExpenses, ArrayList<DraveRenPayment> loanPayments) {
            super(extendedProperties);
            this.nominalInterestRate = nominalInterestRate;
            this.marginValue = marginValue;
            this.effectiveAnnualRate = effectiveAnnualRate;
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
            this.interestRateId = interestRateId;
            this.totalTaxValue = totalTaxValue;
            this.totalFeeValue = totalFeeValue;
            this.totalOtherDebitValue = totalOtherDebitValue;
            this.totalFixedCostValue = totalFixedCostValue;
            this.totalInterestValue = totalInterestValue;
            this.totalPrincipalValue = totalPrincipalValue;
            this.overallLoanValue = overallLoanValue;
            this.rateCalculationMode = rateCalculationMode;
            this.interestOnlyPeriodAccumulation = interestOnlyPeriodAccumulation;
            this.taxIncludeDinPayment = taxIncludeDinPayment;
            this.taxRate = taxRate;
            this.annualInterestRateBase = annualInterestRateBase;
            this.loanSetupExpenses = loanSetupExpenses;
            this.loanFirstTransferExpenses = loanFirstTransferExpenses;
            this.loanPaymentExpenses = loanPaymentExpenses;
            this.loanPayments = loanPayments;
        }

        public Integer getAnnualInterestRateBase() {
            return annualInterestRateBase;
        }

        public Float getEffectiveAnnualRate() {
            return effectiveAnnualRate;
        }

        public Float getGlobalEffectiveAnnualRate() {
            return globalEffectiveAnnualRate;
        }

        public String getInterestRateId() {
            return interestRateId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries changes this
         * result; it may be null.
         */
        public ArrayList<DraveRenPayment> getLoanPayments() {
            return loanPayments;
        }

        /**
         * Same rules as the payment list: the live reference is returned, and it may be null.
         */
        public ArrayList<LoanSetupExpenses> getLoanSetupExpenses() {
            return loanSetupExpenses;
        }

        public Float getMarginValue() {
            return marginValue;
        }

        public Float getNominalInterestRate() {
            return nominalInterestRate;
        }

        public Float getOverallLoanValue() {
            return overallLoanValue;
        }

        public String getRateCalculationMode() {
            return rateCalculationMode;
        }

        public Float getTaxRate() {
            return taxRate;
        }

        public Float getTotalFeeValue() {
            return totalFeeValue;
        }

        public Float getTotalFixedCostValue() {
            return totalFixedCostValue;
        }

        public Float getTotalInterestValue() {
            return totalInterestValue;
        }

        public Float getTotalOtherDebitValue() {
            return totalOtherDebitValue;
        }

        public Float getTotalPrincipalValue() {
            return totalPrincipalValue;
        }

        public Float getTotalTaxValue() {
            return totalTaxValue;
        }

        /**
         * Returns false both for an explicit false and for a missing key.
         */
        public boolean isInterestOnlyPeriodAccumulation() {
            return interestOnlyPeriodAccumulation;
        }

        public boolean isTaxIncludeDinPayment() {
            return taxIncludeDinPayment;
        }

        public void setAnnualInterestRateBase(Integer annualInterestRateBase) {
            this.annualInterestRateBase = annualInterestRateBase;
        }

        public void setEffectiveAnnualRate(Float effectiveAnnualRate) {
            this.effectiveAnnualRate = effectiveAnnualRate;
        }

        public void setGlobalEffectiveAnnualRate(Float globalEffectiveAnnualRate) {
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
        }

        public void setInterestOnlyPeriodAccumulation(boolean interestOnlyPeriodAccumulation) {
            this.interestOnlyPeriodAccumulation = interestOnlyPeriodAccumulation;
        }

        public void setInterestRateId(String interestRateId) {
            this.interestRateId = interestRateId;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through this
         * object.
         */
        public void setLoanPayments(ArrayList<DraveRenPayment> loanPayments) {
            this.loanPayments = loanPayments;
        }

        /**
         * Same reference rule as setLoanPayments.
         */
        public void setLoanSetupExpenses(ArrayList<LoanSetupExpenses> loanSetupExpenses) {
            this.loanSetupExpenses = loanSetupExpenses;
        }

        public void setMarginValue(Float marginValue) {
            this.marginValue = marginValue;
        }

        public void setNominalInterestRate(Float nominalInterestRate) {
            this.nominalInterestRate = nominalInterestRate;
        }

        public void setOverallLoanValue(Float overallLoanValue) {
            this.overallLoanValue = overallLoanValue;
        }

        public void setRateCalculationMode(String rateCalculationMode) {
            this.rateCalculationMode = rateCalculationMode;
        }

        public void setTaxIncludeDinPayment(boolean taxIncludeDinPayment) {
            this.taxIncludeDinPayment = taxIncludeDinPayment;
        }

        public void setTaxRate(Float taxRate) {
            this.taxRate = taxRate;
        }

        public void setTotalFeeValue(Float totalFeeValue) {
            this.totalFeeValue = totalFeeValue;
        }

        public void setTotalFixedCostValue(Float totalFixedCostValue) {
            this.totalFixedCostValue = totalFixedCostValue;
        }

        public void setTotalInterestValue(Float totalInterestValue) {
            this.totalInterestValue = totalInterestValue;
        }

        public void setTotalOtherDebitValue(Float totalOtherDebitValue) {
            this.totalOtherDebitValue = totalOtherDebitValue;
        }

        public void setTotalPrincipalValue(Float totalPrincipalValue) {
            this.totalPrincipalValue = totalPrincipalValue;
        }

        public void setTotalTaxValue(Float totalTaxValue) {
            this.totalTaxValue = totalTaxValue;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes, so a null id prints as interestRateId='null'.
            // Lists print through ArrayList.toString, which calls each element's own toString, so
            // a long payment list gives long output.
            return "ResponseDraveRenResult{" +
                    "nominalInterestRate=" + nominalInterestRate +
                    ", marginValue=" + marginValue +
                    ", effectiveAnnualRate=" + effectiveAnnualRate +
                    ", globalEffectiveAnnualRate=" + globalEffectiveAnnualRate +
                    ", interestRateId='" + interestRateId + '\'' +
                    ", totalTaxValue=" + totalTaxValue +
                    ", totalFeeValue=" + totalFeeValue +
                    ", totalOtherDebitValue=" + totalOtherDebitValue +
                    ", totalFixedCostValue=" + totalFixedCostValue +
                    ", totalInterestValue=" + totalInterestValue +
                    ", totalPrincipalValue=" + totalPrincipalValue +
                    ", overallLoanValue=" + overallLoanValue +
                    ", rateCalculationMode='" + rateCalculationMode + '\'' +
                    ", interestOnlyPeriodAccumulation=" + interestOnlyPeriodAccumulation +
                    ", taxIncludeDinPayment=" + taxIncludeDinPayment +
                    ", taxRate=" + taxRate +
                    ", annualInterestRateBase=" + annualInterestRateBase +
                    ", loanSetupExpenses=" + loanSetupExpenses +
                    ", loanFirstTransferExpenses=" + loanFirstTransferExpenses +
                    ", loanPaymentExpenses=" + loanPaymentExpenses +
                    ", loanPayments=" + loanPayments +
                    '}';
        }
    }
}
