/*
 * Holds the inputs for a payment made of an entity, a payment option, a string amount and a
 * reference, on top of BaseTransactionInput's transaction fields. Instances come from a list of
 * contact details, where each detail id picks the field its label fills, or from explicit values.
 * One explicit constructor hands all transaction metadata to the superclass; the other sets only
 * the component tag. Currency and account number live in the superclass and go through its
 * setters.
 */
package com.obledor.android.core.model.input.payments.misaRex;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MisaRexInput extends BaseTransactionInput {

    private Entity entity;
    private PaymentOption paymentOption;
    private String amount;
    private String reference;

    /**
     * Entity and paymentOption start empty so ids 4, 13 and 14 can fill parts of them in any
     * order. For example, id 4 with "21" and then id 14 with a name leave one entity holding code
     * 21 and that name. Labels for ids 4 and 13 must parse as an int, or NumberFormatException
     * escapes. Repeated ids overwrite, so the last one wins, and unknown ids are ignored.
     */
    public MisaRexInput(List<ContactDetailValue> contactDetails) {

        entity = new Entity();
        paymentOption = new PaymentOption();
        for (ContactDetailValue contactDetail : contactDetails) {
            switch (contactDetail.getContactDetailId()) {
                case 4:
                    entity.setCode(Integer.parseInt(contactDetail.getLabelValue()));
                    break;
                case 7:
                    reference = contactDetail.getLabelValue();
                    break;
                case 10:
                    setCurrency(contactDetail.getLabelValue());
                    break;
                case 5:
                    this.setAccountNumber(contactDetail.getLabelValue());
                    break;
                case 9:
                    amount = contactDetail.getLabelValue();
                    break;
                case 13:
                    paymentOption.setCode(Integer.parseInt(contactDetail.getLabelValue()));
                    break;
                case 14:
                    entity.setName(contactDetail.getLabelValue());
                default:
                    break;
            }
        }
    }

    /**
     * Currency and account number are applied after super because they are stored in the
     * superclass.
     */
    public MisaRexInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput,
                            String favoriteId, String editCartId, String operationId, Date transactionDate,String accountNumber, String currency, Entity entity, PaymentOption paymentOption,
                            String amount, String reference) {
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
    }

    /**
     * Does not call the superclass constructor with arguments, so the credential type, token value,
     * favourite, edit cart and operation ids, schedule and date stay at whatever the no-argument
     * superclass constructor sets.
     */
    public MisaRexInput(Integer componentTag, String accountNumber, String currency, Entity entity, PaymentOption paymentOption,
                            String amount, String reference) {
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.entity = entity;
        this.paymentOption = paymentOption;
        this.amount = amount;
        this.reference = reference;
        this.setComponentTag(componentTag);
    }


    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    /**
     * The amount is the raw label or argument string, neither parsed nor checked, unlike the int
     * codes on entity and paymentOption.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
