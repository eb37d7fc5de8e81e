/*
 * Holds one balance line as three strings (type, value, currency) plus an int that is meant to
 * match one of the TYPE_ constants, and can be serialized with Java serialization.
 */
package com.obledor.android.ebankitdemo.objects;

import java.io.Serializable;

public class BalanceObject implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after changes to the class that keep its
     * fields compatible.
     */
    private static final long serialVersionUID = 8273011286801656860L;

    /**
     * Values 0 to 4 for balanceObjectType; the constructor and setter accept any int, so a value
     * outside this range is stored as is.
     */
    public static final int TYPE_NIB_IBAN = 0;
    public static final int TYPE_CHECKING_ACCOUNT = 1;
    public static final int TYPE_CREDIT_ACCOUNT = 2;
    public static final int TYPE_CREDIT_CARD = 3;
    public static final int TYPE_TERM_ACCOUNT = 4;

    /**
     * A free string kept apart from balanceObjectType; the two are never checked against each
     * other.
     */
    private String type;
    /**
     * Kept as text, for example "12.50"; nothing in this class parses, rounds or formats it.
     */
    private String value;
    private String currency;
    private int balanceObjectType;

    public BalanceObject(String type, String value, String currency, int balanceObjectType) {
        this.type = type;
        this.value = value;
        this.currency = currency;
        this.balanceObjectType = balanceObjectType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getBalanceObjectType() {
        return balanceObjectType;
    }

    public void setBalanceObjectType(int balanceObjectType) {
        this.balanceObjectType = balanceObjectType;
    }

    @Override
    public String toString() {
        return "BalanceObject{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", currency='" + currency + '\'' +
                ", balanceObjectType=" + balanceObjectType +
                '}';
    }
}
