/*
 * Holds six loan figures in one mutable Serializable holder, using boxed Float and Integer values.
 * The constructor sets all six fields, and each field has a getter and a setter. toString prints
 * them in constructor order. Nothing is validated, so any value may be null, zero or negative.
 */
package com.obledor.android.ebankitdemo.objects.loanCalculation;

import java.io.Serializable;

public class DraveRenValues implements Serializable {

    /**
     * The fixed serialVersionUID lets instances serialized before a compatible change to the class
     * still be read; changing it makes those older streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6766769909791002712L;

    /**
     * Boxed types let a figure be null; unboxing a null one into float or int throws
     * NullPointerException.
     */
    private Float loanAmount;
    private Float collateralValue;
    /**
     * Only the duration is an Integer, and nothing here fixes its unit.
     */
    private Integer loanDuration;
    private Float initialPayment;
    private Float gracePayment;
    private Float ballonPayment;

    /**
     * Arguments are stored as given, in parameter order; five are Float, so passing two of them in
     * swapped positions still compiles.
     */
    public DraveRenValues(Float loanAmount, Float collateralValue, Integer loanDuration, Float initialPayment, Float gracePayment, Float ballonPayment) {
        this.loanAmount = loanAmount;
        this.collateralValue = collateralValue;
        this.loanDuration = loanDuration;
        this.initialPayment = initialPayment;
        this.gracePayment = gracePayment;
        this.ballonPayment = ballonPayment;
    }

    public Float getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Float getCollateralValue() {
        return collateralValue;
    }

    public void setCollateralValue(Float collateralValue) {
        this.collateralValue = collateralValue;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public Float getInitialPayment() {
        return initialPayment;
    }

    public void setInitialPayment(Float initialPayment) {
        this.initialPayment = initialPayment;
    }

    public Float getGracePayment() {
        return gracePayment;
    }

    public void setGracePayment(Float gracePayment) {
        this.gracePayment = gracePayment;
    }

    public Float getBallonPayment() {
        return ballonPayment;
    }

    public void setBallonPayment(Float ballonPayment) {
        this.ballonPayment = ballonPayment;
    }

    @Override
    public String toString() {
        // Nulls print as the text "null" through string concatenation.
        return "DraveRenValues{" +
                "loanAmount=" + loanAmount +
                ", collateralValue=" + collateralValue +
                ", loanDuration=" + loanDuration +
                ", initialPayment=" + initialPayment +
                ", gracePayment=" + gracePayment +
                ", ballonPayment=" + ballonPayment +
                '}';
    }
}
