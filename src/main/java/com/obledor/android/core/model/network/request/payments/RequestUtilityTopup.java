/*
 * Builds a payment request body from a source account, a target Entity, a PaymentOption amount or
 * custom amount string, an optional schedule and the account currency. It is filled either
 * directly, with extended properties first, or from a UtilityTopupInput. With the input, its
 * schedule input is converted only when present. Gson writes each field under its annotated key.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestUtilityTopup extends RequestObject {

    /**
     * Stream version for Java serialization; changing it makes copies serialized before the change
     * unreadable. Gson skips static fields by default, so it is not sent.
     */
    private static final long serialVersionUID = -273512007611876352L;

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entity")
    private Entity entity;
    @SerializedName("amount")
    private PaymentOption amount;
    @SerializedName("customAmount")
    private String customAmount;
    /**
     * "Schedule" is the only capitalized key in this class.
     */
    @SerializedName("Schedule")
    private Schedule schedule;
    /**
     * Sent under "currency", even though the Java field is accountCurrency.
     */
    @SerializedName("currency")
    private String accountCurrency;

    /**
     * Extended properties are the first argument here, and every value is stored as given.
     */
    public RequestUtilityTopup(List<ExtendedPropertie> extendedProperties, String accountNumber, Entity entity, PaymentOption amount, String customAmount, Schedule schedule, String accountCurrency) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.schedule = schedule;
        this.accountCurrency = accountCurrency;
    }

    /**
     * A null input throws NullPointerException on the first getter call, before any field is set.
     * Otherwise each field is taken from the matching getter of the input.
     */
    public RequestUtilityTopup(UtilityTopupInput utilityTopupInput) {
        super(utilityTopupInput.getExtendedProperties());
        this.accountNumber = utilityTopupInput.getAccountNumber();
        this.entity = utilityTopupInput.getEntity();
        this.amount = utilityTopupInput.getAmount();
        this.accountCurrency = utilityTopupInput.getAccountCurrency();
        this.customAmount = utilityTopupInput.getCustomAmount();
        // Leaves schedule null when the input has no schedule input; otherwise builds a new
        // Schedule from it.
        if(utilityTopupInput.getScheduleInput() != null)
            this.schedule = new Schedule(utilityTopupInput.getScheduleInput());
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Lists all six fields, quoting the string ones.
        return "RequestUtilityTopup{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", schedule=" + schedule +
                ", accountCurrency='" + accountCurrency + '\'' +
                '}';
    }
}
