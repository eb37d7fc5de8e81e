/*
 * Holds the inputs for a utility top-up: an entity, a payment option stored as amount and a
 * free-text custom amount, over BaseTransactionInput's transaction fields. Objects come from full
 * transaction metadata, from payment values plus schedule and extended properties, or from a
 * contact-detail list where each id picks what its label fills. Currency sits in the superclass
 * and is also reachable under the accountCurrency name.
 */
package com.obledor.android.core.model.input.payments.utilityTopup;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityTopupInput extends BaseTransactionInput {

    private Entity entity;
    private PaymentOption amount;
    private String customAmount;

    public UtilityTopupInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput,
                             String favoriteId, String editCartId, String operationId, Date transactionDate,String accountNumber, Entity entity,
                             PaymentOption amount, String customAmount, String currency) {
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = amount;
        this.customAmount = customAmount;
    }

    /**
     * The paymentOption argument is stored as amount, so it is what getAmount later returns.
     */
    public UtilityTopupInput(String accountNumber, Entity entity, PaymentOption paymentOption, String customAmount, String amountCurrency,
                             ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.setCurrency(amountCurrency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.amount = paymentOption;
        this.customAmount = customAmount;
        this.setScheduleInput(scheduleInput);
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * Entity and amount start null and are only created when ids 6 or 13 appear, so callers of
     * getEntity or getAmount must expect null. Each matching id builds a fresh object, so a
     * repeated id replaces the earlier one.
     */
    public UtilityTopupInput(List<ContactDetailValue> contactDetails) {
        for (ContactDetailValue contactDetail : contactDetails) {

            switch (contactDetail.getContactDetailId()) {
                case 6:
                    // Only the first constructor argument is filled, with the parsed label; a
                    // label that is not an int throws NumberFormatException.
                    entity = new Entity(Integer.parseInt(contactDetail.getLabelValue()), null, null,
                            null, null, null, null, null, null, null);
                    break;
                case 10:
                    this.setCurrency(contactDetail.getLabelValue());
                    break;
                case 9:
                    customAmount = contactDetail.getLabelValue();
                    break;
                case 5:
                    this.setAccountNumber(contactDetail.getLabelValue());
                    break;
                case 13:
                    // The parsed label goes in as the seventh argument, with false first and every
                    // other argument null; a non-int label throws NumberFormatException.
                    amount = new PaymentOption(false, null, null,
                            null, null, null, Integer.parseInt(contactDetail.getLabelValue()), null);
                    break;
                default:
                    break;
            }
        }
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

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    /**
     * Returns the same stored value as getCurrency, which the constructors fill from the currency
     * or amountCurrency argument or from id 10.
     */
    public String getAccountCurrency() {
        return this.getCurrency();
    }

    public void setAccountCurrency(String accountCurrency) {
        this.setCurrency(accountCurrency);
    }

    @Override
    public String toString() {
        return "UtilityTopupInput{" +
                "entity=" + entity +
                ", amount=" + amount +
                ", customAmount='" + customAmount + '\'' +
                '}';
    }

}
