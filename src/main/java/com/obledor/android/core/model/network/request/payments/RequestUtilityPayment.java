/*
 * Builds a payment request body with account, entity code, reference, amount, currency and an
 * optional schedule; every field is a plain string except the schedule. Three constructors fill
 * it. One has no extended properties and one takes them as the last argument. The third copies
 * from a UtilityPaymentInput and converts its schedule input when present. Gson writes the fields
 * under their annotated keys.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestUtilityPayment extends RequestObject {

    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Entity, amount and currency are plain strings here, unlike the configurable and top-up
     * requests, which send structured Entity and PaymentOption objects.
     */
    @SerializedName("entity")
    private String entity;
    @SerializedName("reference")
    private String reference;
    @SerializedName("amount")
    private String amount;
    /**
     * The Java field is amountCurrency, but the JSON key is "currency", the same key the other
     * payment requests use.
     */
    @SerializedName("currency")
    private String amountCurrency;
    @SerializedName("Schedule")
    private Schedule schedule;


    /**
     * Passes null as extended properties and stores the Schedule as given.
     */
    public RequestUtilityPayment(String accountNumber, String entity, String reference, String amount, String amountCurrency, Schedule schedule) {
        super(null);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.schedule = schedule;
    }

    /**
     * Reads every value from the input. A null input throws NullPointerException when its extended
     * properties are read, before any field is set.
     */
    public RequestUtilityPayment(UtilityPaymentInput utilityPaymentInput) {
        super(utilityPaymentInput.getExtendedProperties());
        this.accountNumber = utilityPaymentInput.getAccountNumber();
        this.entity = utilityPaymentInput.getEntity();
        this.reference = utilityPaymentInput.getReference();
        this.amount = utilityPaymentInput.getAmount();
        this.amountCurrency = utilityPaymentInput.getAmountCurrency();
        // With no schedule input the schedule stays null; otherwise a new Schedule is built from
        // the input.
        if(utilityPaymentInput.getScheduleInput() != null)
            this.schedule = new Schedule(utilityPaymentInput.getScheduleInput());
    }

    /**
     * Works like the first constructor but forwards the given extended properties, which come last
     * in the argument list.
     */
    public RequestUtilityPayment(String accountNumber, String entity, String reference, String amount, String amountCurrency, Schedule schedule, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.schedule = schedule;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountCurrency() {
        return amountCurrency;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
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
        // Lists the account, entity, reference, amount and currency, quoting the string fields.
        return "RequestUtilityPayment{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", reference='" + reference + '\'' +
                ", amount='" + amount + '\'' +
                ", amountCurrency='" + amountCurrency + '\'' +
                '}';
    }
}
