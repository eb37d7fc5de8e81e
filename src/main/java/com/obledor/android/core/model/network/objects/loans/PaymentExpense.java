/*
 * Holds one expense entry of a loan payment as Gson maps it from the keys ExpenseDescription,
 * ExpenseValue and ExtendedProperties. It is Serializable because LoanPayment serializes its
 * expense list, and each element of that list must be serializable too.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentExpense implements Serializable {

    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("ExpenseDescription")
    private String expenseDescription;

    /**
     * The amount stays as received text; callers that compute with it must parse it and handle
     * null.
     */
    @SerializedName("ExpenseValue")
    private String expenseValue;

    /**
     * As in LoanPayment, the constructor replaces this empty-list default with its argument, and
     * Gson allocation without a constructor skips the default, so the list can be null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    public PaymentExpense(String expenseDescription, String expenseValue, List<ExtendedPropertie> extendedProperties) {
        this.expenseDescription = expenseDescription;
        this.expenseValue = expenseValue;
        // Keeps the caller's list reference, so changes made through either side are visible to
        // both.
        this.extendedProperties = extendedProperties;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getExpenseValue() {
        return expenseValue;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setExpenseValue(String expenseValue) {
        this.expenseValue = expenseValue;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "PaymentExpense{" +
                "expenseDescription='" + expenseDescription + '\'' +
                ", expenseValue='" + expenseValue + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
