/*
 * Models a loan-calculation QR payload as an operation name plus a nested Data object. Gson
 * @SerializedName annotations bind every instance field to a capitalized JSON key, so the Java
 * names can change without changing the wire format. Data is a non-static inner class, so each
 * Data belongs to an enclosing LoanCalculationQrCodeObject and carries a hidden reference to it.
 * Both classes are Serializable, so Java-serializing a Data also writes that enclosing object.
 */
package com.obledor.android.ebankitdemo.objects.loanCalculation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanCalculationQrCodeObject implements Serializable {

    /**
     * Changing the string in the annotation changes the JSON key, while renaming the field does
     * not.
     */
    @SerializedName("Operation")
    String operation;
    @SerializedName("Data")
    Data data;
    /**
     * Static and not final, so this value is shared by all instances; Gson skips static fields by
     * default, so it never appears in the produced JSON.
     */
    public static String QRCodeDraveRenOperation = "QRCodeDraveRenOperation";

    public LoanCalculationQrCodeObject(String operation, Data data) {
        this.operation = operation;
        this.data = data;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // operation is printed in quotes, and data is printed through Data.toString, or as "null"
        // when it is unset.
        return "LoanCalculationQrCodeObject{" +
                "operation='" + operation + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Code outside the outer class must create one through an enclosing instance, for example
     * outer.new Data(...), because the class is not static.
     */
    public class Data implements Serializable {

        @SerializedName("PaymentFrequency")
        private String paymentFrequency;
        @SerializedName("LoanTypeID")
        private String loanTypeId;
        /**
         * The boxed type lets a missing or null "Duration" in the JSON leave this field null.
         */
        @SerializedName("Duration")
        private Integer loanDuration;
        /**
         * Whole units only: a fractional amount in the JSON cannot be held here, unlike the Float
         * amount in DraveRenValues.
         */
        @SerializedName("AmountValue")
        private Integer loanAmount;
        @SerializedName("Currency")
        private String currencyId;
        @SerializedName("ProductID")
        private String productId;

        /**
         * Four of the six parameters are Strings, so two transposed identifiers still compile;
         * values are stored without checks.
         */
        public Data(String paymentFrequency, String loanTypeId, Integer loanDuration, Integer loanAmount, String currencyId, String productId) {
            this.paymentFrequency = paymentFrequency;
            this.loanTypeId = loanTypeId;
            this.loanDuration = loanDuration;
            this.loanAmount = loanAmount;
            this.currencyId = currencyId;
            this.productId = productId;
        }

        public String getPaymentFrequency() {
            return paymentFrequency;
        }

        public void setPaymentFrequency(String paymentFrequency) {
            this.paymentFrequency = paymentFrequency;
        }

        public String getLoanTypeId() {
            return loanTypeId;
        }

        public void setLoanTypeId(String loanTypeId) {
            this.loanTypeId = loanTypeId;
        }

        public Integer getLoanDuration() {
            return loanDuration;
        }

        public void setLoanDuration(Integer loanDuration) {
            this.loanDuration = loanDuration;
        }

        public Integer getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(Integer loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        @Override
        public String toString() {
            // String fields are printed quoted and numeric ones bare, and a null prints as null
            // inside the quotes.
            return "Data{" +
                    "paymentFrequency='" + paymentFrequency + '\'' +
                    ", loanTypeId='" + loanTypeId + '\'' +
                    ", loanDuration=" + loanDuration +
                    ", loanAmount=" + loanAmount +
                    ", currencyId='" + currencyId + '\'' +
                    ", productId='" + productId + '\'' +
                    '}';
        }
    }
}
