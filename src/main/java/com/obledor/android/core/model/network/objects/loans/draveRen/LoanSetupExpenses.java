/*
 * Describes one expense line, with an id, a description, an amount and extended properties, read
 * from JSON by Gson through the SerializedName keys. Instances sit inside the payment-expense list
 * of DraveRenPayment, and the class only stores what its constructor or setters are given.
 */
package com.obledor.android.core.model.network.objects.loans.draveRen;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanSetupExpenses implements Serializable {

    /**
     * Fixed so that copies nested in a serialized payment still deserialize after the class is
     * recompiled.
     */
    private static final long serialVersionUID = 118514797672195701L;
    @SerializedName("ExpenseId")
    private String expenseId;

    @SerializedName("ExpenseDescription")
    private String expenseDescription;

    /**
     * Boxed, and null when the payload omits the amount.
     */
    @SerializedName("ExpenseValue")
    private Float expenseValue;

    /**
     * The JSON key is the plural ExtendedProperties, while the field and its accessors use the
     * singular name.
     */
    @SerializedName("ExtendedProperties")
    private ExtendedPropertie extendedPropertie;

    public LoanSetupExpenses(String expenseId, String expenseDescription, Float expenseValue, ExtendedPropertie extendedPropertie) {
        this.expenseId = expenseId;
        this.expenseDescription = expenseDescription;
        this.expenseValue = expenseValue;
        this.extendedPropertie = extendedPropertie;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public Float getExpenseValue() {
        return expenseValue;
    }

    public ExtendedPropertie getExtendedPropertie() {
        return extendedPropertie;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setExpenseValue(Float expenseValue) {
        this.expenseValue = expenseValue;
    }

    public void setExtendedPropertie(ExtendedPropertie extendedPropertie) {
        this.extendedPropertie = extendedPropertie;
    }
}
