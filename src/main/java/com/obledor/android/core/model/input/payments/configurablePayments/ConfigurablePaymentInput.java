/*
 * Holds the inputs for a configurable payment on top of the shared transaction fields of
 * BaseTransactionInput: an entity, a payment option kept as amount, a product, a free-text custom
 * amount and a reference. It is built either from a list of contact details, where each detail id
 * picks the field its label fills, or from explicit values. In the explicit case the transaction
 * metadata goes to the superclass, and currency and account number are set through inherited
 * setters.
 */
package com.obledor.android.core.model.input.payments.configurablePayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConfigurablePaymentInput extends BaseTransactionInput {

    private Entity entity;
    private PaymentOption amount;
    private PaymentEntityProduct product;
    private String customAmount;
    private String reference;

    /**
     * Entity, amount and product are created empty before the loop, so they are never null
     * afterwards even when no matching detail appears. Reference and customAmount stay null unless
     * ids 7 or 9 are present. A null list throws NullPointerException in the for-each.
     */
    public ConfigurablePaymentInput(List<ContactDetailValue> contactDetails){
        entity = new Entity();
        amount = new PaymentOption();
        product = new PaymentEntityProduct();
        for (ContactDetailValue contactDetail : contactDetails) {
            // Each id overwrites its target, so with a repeated id the last one in the list wins,
            // and ids not listed are ignored. For ids 4, 8 and 13 the label must parse as an int:
            // "12" sets code 12, while "12a" or null throws NumberFormatException out of the
            // constructor.
            switch (contactDetail.getContactDetailId()) {
                case 4:
                    entity.setCode(Integer.parseInt(contactDetail.getLabelValue()));
                    break;
                case 7:
                    reference = contactDetail.getLabelValue();
                    break;
                case 8:
                    product.setCode(Integer.parseInt(contactDetail.getLabelValue()));
                    break;
                case 5:
                    // The account number is stored in the superclass, so it is written through the
                    // inherited setter instead of a field here.
                    setAccountNumber(contactDetail.getLabelValue());
                    break;
                case 9:
                    customAmount = contactDetail.getLabelValue();
                    break;
                case 13:
                    amount.setCode(Integer.parseInt(contactDetail.getLabelValue()));
                    break;
            }
        }
    }

    public ConfigurablePaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput,
                                    String favoriteId, String editCartId, String operationId, Date transactionDate, String accountNumber, Entity entity,
                                    PaymentOption amount, PaymentEntityProduct product,
                                    String customAmount, String reference, String currency) {
        // Currency and account number are set after the superclass constructor because they are
        // stored in BaseTransactionInput. The objects passed in are stored as given, so null
        // arguments stay null here.
        super(componentTag, extendedProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
    }

    /**
     * Same as the previous constructor, except extraProperties is also passed to the superclass.
     */
    public ConfigurablePaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput,
                                    String favoriteId, String editCartId, String operationId, Date transactionDate, String accountNumber, Entity entity,
                                    PaymentOption amount, PaymentEntityProduct product,
                                    String customAmount, String reference, String currency) {
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.product = product;
        this.customAmount = customAmount;
        this.reference = reference;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public PaymentOption getAmount() {
        return amount;
    }

    public void setAmount(PaymentOption amount) {
        this.amount = amount;
    }

    public PaymentEntityProduct getProduct() {
        return product;
    }

    public void setProduct(PaymentEntityProduct product) {
        this.product = product;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Prints only this class's fields; inherited values such as currency and account number are
     * not part of the text.
     */
    @Override
    public String toString() {
        return "ConfigurablePaymentInput{" +
                "entity=" + entity +
                ", amount=" + amount +
                ", product=" + product +
                ", customAmount='" + customAmount + '\'' +
                ", reference='" + reference + '\'' +
                '}';
    }

}
