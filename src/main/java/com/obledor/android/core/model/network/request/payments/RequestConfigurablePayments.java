/*
 * Builds a payment request body from a source account, a target entity, a chosen amount option or
 * custom amount, a product, a reference, a currency and an optional schedule. Values arrive either
 * one by one through the long constructor or from a ConfigurablePaymentInput. With the input, its
 * schedule input is turned into the network Schedule type only when present. Gson writes each
 * field under its annotated key, and the setters let callers adjust any field after construction.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestConfigurablePayments extends RequestObject {

    /**
     * All keys are lowercase except "Schedule". Gson uses these strings, not the field names, so a
     * change to the JSON key must be made in the annotation.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("entity")
    private Entity entity;
    /**
     * The amount is a PaymentOption object, while customAmount holds a separate string value. Both
     * are stored and sent exactly as given.
     */
    @SerializedName("amount")
    private PaymentOption amount;
    @SerializedName("product")
    private PaymentEntityProduct product;
    @SerializedName("customAmount")
    private String customAmount;
    @SerializedName("reference")
    private String reference;
    @SerializedName("Schedule")
    private Schedule schedule;
    @SerializedName("currency")
    private String currency;

    /**
     * Extended properties come last here, unlike some sibling requests that take them first. Every
     * argument is stored as given.
     */
    public RequestConfigurablePayments(String accountNumber, Entity entity, PaymentOption amount, PaymentEntityProduct product, String customAmount, String reference, Schedule schedule, String currency, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
        this.schedule = schedule;
        this.currency = currency;
    }

    /**
     * Takes every value from the input's getters. A null input throws NullPointerException on the
     * first getter call, before any field is set.
     */
    public RequestConfigurablePayments(ConfigurablePaymentInput configurablePaymentInput) {
        super(configurablePaymentInput.getExtendedProperties());
        this.accountNumber = configurablePaymentInput.getAccountNumber();
        this.entity = configurablePaymentInput.getEntity();
        this.amount = configurablePaymentInput.getAmount();
        this.product = configurablePaymentInput.getProduct();
        this.customAmount = configurablePaymentInput.getCustomAmount();
        this.reference = configurablePaymentInput.getReference();
        // Without a schedule input the field keeps its default null. Otherwise the input is
        // converted into a new Schedule each time this constructor runs.
        if (configurablePaymentInput.getScheduleInput() != null)
            this.schedule = new Schedule(configurablePaymentInput.getScheduleInput());
        this.currency = configurablePaymentInput.getCurrency();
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

    public PaymentEntityProduct getProduct() {
        return product;
    }

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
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
        // Lists every field, quoting the string ones; object fields rely on their own toString.
        return "RequestConfigurablePayments{" +
                "accountNumber='" + accountNumber + '\'' +
                ", entity=" + entity +
                ", amount=" + amount +
                ", product=" + product +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                ", currency='" + currency + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}
