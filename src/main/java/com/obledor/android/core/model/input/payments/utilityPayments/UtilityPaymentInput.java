/*
 * Holds the inputs for a utility payment, where entity, reference, amount and entity description
 * are all plain strings alongside BaseTransactionInput's transaction fields. It is built from full
 * transaction metadata, from the payment values plus schedule and extended properties, or from a
 * list of contact details keyed by detail id. Currency is stored once in the superclass and is
 * also exposed here under the amountCurrency name.
 */
package com.obledor.android.core.model.input.payments.utilityPayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UtilityPaymentInput extends BaseTransactionInput {

    private String entity;
    private String reference;
    private String amount;
    private String entityDescription;

    public UtilityPaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput,
                               String favoriteId, String editCartId, String operationId, Date transactionDate,String accountNumber, String entity, String reference, String amount, String currency, String entityDescription) {
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.entityDescription = entityDescription;
    }

    /**
     * Leaves component tag, credential type, token value, the favourite, edit cart and operation
     * ids and date unset; only schedule and extended properties are passed on.
     */
    public UtilityPaymentInput(String accountNumber, String entity, String reference, String amount, String amountCurrency, String entityDescription,
                               ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        // Every value goes through fields or inherited setters after the implicit no-argument
        // superclass constructor, which is why schedule and extended properties are assigned here
        // rather than passed up.
        this.setCurrency(amountCurrency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.reference = reference;
        this.amount = amount;
        this.entityDescription = entityDescription;
        this.setScheduleInput(scheduleInput);
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * No label is parsed, so bad text cannot make this constructor throw, but a null list fails in
     * the loop. Fields whose ids never appear stay null.
     */
    public UtilityPaymentInput(List<ContactDetailValue> contactDetails) {
        for (ContactDetailValue contactDetail : contactDetails) {
            // Ids 7 and 23 both fill the account number, so when both appear the one later in the
            // list wins, as with any repeated id. For example, [23:"A", 7:"B"] ends with account
            // number B.
            switch (contactDetail.getContactDetailId()) {
                case 1:
                    entity = contactDetail.getLabelValue();
                    break;
                case 2:
                    reference = contactDetail.getLabelValue();
                    break;
                case 3:
                    amount = contactDetail.getLabelValue();
                    break;
                case 6:
                    this.setCurrency(contactDetail.getLabelValue());
                    break;
                    case 16:
                    entityDescription = contactDetail.getLabelValue();
                    break;
                case 7:
                case 23:
                    this.setAccountNumber(contactDetail.getLabelValue());
                default:
                    break;
            }
        }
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Reads the superclass currency, so this and getCurrency always return the same value.
     */
    public String getAmountCurrency() {
        return this.getCurrency();
    }

    public void setAmountCurrency(String amountCurrency) {
        this.setCurrency(amountCurrency);
    }

    public String getEntityDescription() {
        return entityDescription;
    }

    public void setEntityDescription(String entityDescription) {
        this.entityDescription = entityDescription;
    }

    /**
     * Only the four string fields are printed; currency and account number are left out.
     */
    @Override
    public String toString() {
        return "UtilityPaymentInput{" +
                "entity='" + entity + '\'' +
                ", reference='" + reference + '\'' +
                ", amount='" + amount + '\'' +
                ", entityDescription='" + entityDescription + '\'' +
                '}';
    }

}
