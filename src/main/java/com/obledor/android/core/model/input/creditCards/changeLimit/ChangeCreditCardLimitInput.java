/*
 * Describes a request to change a card's limit. It holds the card number, the requested limit and
 * the current limit, each as a String, plus the currency and an optional account number kept by
 * BaseTransactionInput. The long constructor hands the transaction context to the superclass
 * first, then sets currency and the three local fields. The two short ones rely on the implicit
 * no-argument superclass constructor and inherited setters.
 */
package com.obledor.android.core.model.input.creditCards.changeLimit;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeCreditCardLimitInput extends BaseTransactionInput {
    /**
     * The card number to perform the operation.
     */
    private String cardNumber;

    /**
     * The desired new limit.
     */
    private String limit;

    /**
     * The current limit of the card.
     */
    private String oldLimit;

    /**
     * currency1 is stored only through the inherited setCurrency, because this class has no
     * currency field of its own.
     */
    public ChangeCreditCardLimitInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date transactionDate, String cardNumber, String limit, String oldLimit, String currency1) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency1);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }

    /**
     * componentTag, headers and the other transaction fields keep whatever the no-argument
     * superclass constructor gives them.
     */
    public ChangeCreditCardLimitInput(String cardNumber, String limit, String oldLimit, String currency) {
        setCurrency(currency);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }


    /**
     * This is identical to the four-argument form, with the account number added through
     * setAccountNumber.
     */
    public ChangeCreditCardLimitInput(String cardNumber, String limit, String oldLimit, String currency, String accountNumber) {
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    /**
     * The limit is returned exactly as stored, as a String; no numeric parsing or comparison with
     * oldLimit happens here.
     */
    public String getLimit() {
        return this.limit;
    }

    public String getOldLimit() {
        return this.oldLimit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }


    @Override
    public String toString() {
        // The limits print as quoted strings, so limit "5000" and oldLimit null give limit='5000',
        // oldLimit='null'; currency and account number are not included.
        return "ChangeCreditCardLimitInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", limit='" + limit + '\'' +
                ", oldLimit='" + oldLimit + '\'' +
                '}';
    }
}
