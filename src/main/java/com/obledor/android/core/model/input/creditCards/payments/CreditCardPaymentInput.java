/*
 * Carries a payment to a credit card: the card number and an amount as a String, with the paying
 * current account and the currency stored in BaseTransactionInput. The associatedCurrentAccount
 * accessors are aliases for the inherited account number, not a separate field. The long
 * constructor hands the transaction context to the superclass, then sets currency, account and the
 * two local fields. The six-argument form sets schedule and extended properties through inherited
 * setters instead, and the third passes a contact-detail list straight to the superclass.
 */
package com.obledor.android.core.model.input.creditCards.payments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CreditCardPaymentInput extends BaseTransactionInput {
    /**
     * The credit card number.
     */
    private String cardNumber;

    /**
     * Amount to transfer.
     */
    private String amount;

    /**
     * associatedCurrentAccount and currency1 are kept only through the superclass setters;
     * cardNumber and amount are the only values this class stores itself.
     */
    public CreditCardPaymentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date transactionDate, String cardNumber, String associatedCurrentAccount, String amount, String currency1) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency1);
        setAccountNumber(associatedCurrentAccount);
        this.cardNumber = cardNumber;
        this.amount = amount;
    }

    /**
     * No componentTag or headers are set here; schedule and extended properties go through
     * setScheduleInput and setExtendedProperties after the implicit superclass constructor.
     */
    public CreditCardPaymentInput(String cardNumber, String associatedCurrentAccount, String amount, String currency, ScheduleInput schedule, List<ExtendedPropertie> extendedProperties) {
        setCurrency(currency);
        setAccountNumber(associatedCurrentAccount);
        this.cardNumber = cardNumber;
        this.amount = amount;
        setScheduleInput(schedule);
        setExtendedProperties(extendedProperties);
    }


    /**
     * cardNumber and amount stay null; anything taken from the contact details is handled by the
     * superclass constructor.
     */
    public CreditCardPaymentInput(List<ContactDetailValue> contactDetailsList) {
        super(contactDetailsList);
    }

    public String getAmount() {
        return this.amount;
    }

    /**
     * This reads the inherited account number, so setAccountNumber and setAssociatedCurrentAccount
     * change the same value.
     */
    public String getAssociatedCurrentAccount() {
        return getAccountNumber();
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        setAccountNumber(associatedCurrentAccount);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }


    @Override
    public String toString() {
        // The amount prints as the raw string, so "150.00" shows as amount='150.00'; the account
        // and currency are not shown.
        return "CreditCardPaymentInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
