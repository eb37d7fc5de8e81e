/*
 * Builds a payment request body with account, entity, amount option or custom amount, reference,
 * currency and an optional schedule, always without extended properties. The two constructors
 * differ only in the last argument. One stores a ready Schedule, and the other converts a
 * ScheduleInput into a Schedule when it is non-null. Gson writes the fields under their annotated
 * keys.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

public class RequestMisaRex extends RequestObject {

    /**
     * All keys are lowercase except "Schedule", which is capitalized in the JSON.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entity")
    private Entity entity;
    /**
     * The amount is a PaymentOption object and customAmount a separate string. Both are sent as
     * given.
     */
    @SerializedName("amount")
    private PaymentOption amount;
    @SerializedName("customAmount")
    private String customAmount;
    @SerializedName("reference")
    private String reference;
    @SerializedName("currency")
    private String currency;
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The currencyIso argument lands in the currency field and goes out under the "currency" key.
     * The Schedule reference is stored as passed.
     */
    public RequestMisaRex(String accountNumber, String currencyIso, Entity entity, PaymentOption amount, String customAmount, String reference, Schedule schedule) {
        // Both constructors pass null as extended properties to the base request.
        super(null);
        this.accountNumber = accountNumber;
        this.currency = currencyIso;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.reference = reference;
        this.schedule = schedule;
    }

    public RequestMisaRex(String accountNumber, String currencyIso, Entity entity, PaymentOption amount, String customAmount, String reference, ScheduleInput scheduleInput) {
        super(null);
        this.accountNumber = accountNumber;
        this.currency = currencyIso;
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
        this.reference = reference;
        // A null ScheduleInput leaves schedule null; a non-null one is turned into a new Schedule.
        if (scheduleInput != null)
            this.schedule = new Schedule(scheduleInput);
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Builds the text from the account, entity, amount, custom amount, reference and currency,
        // quoting the string-valued fields.
        return "RequestMisaRex{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
