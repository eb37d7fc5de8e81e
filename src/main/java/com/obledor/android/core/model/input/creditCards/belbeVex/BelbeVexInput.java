/*
 * Holds a card request made of an Integer reason and a card number, on top of the transaction
 * fields kept by BaseTransactionInput. The two short constructors run the implicit no-argument
 * superclass constructor, then set componentTag, and in one case currency and account number,
 * through inherited setters. The two long constructors first forward the whole transaction context
 * to the superclass and only then store reason and cardNumber. Every field stays mutable through
 * its setter.
 */
package com.obledor.android.core.model.input.creditCards.belbeVex;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BelbeVexInput extends BaseTransactionInput {


    /**
     * The reason for cancelling.
     */
    private Integer reason;

    /**
     * The card number to be cancelled.
     */
    private String cardNumber;


    /**
     * The superclass fields other than componentTag stay as the no-argument superclass constructor
     * leaves them.
     */
    public BelbeVexInput(Integer componentTag, Integer reason, String cardNumber) {
        setComponentTag(componentTag);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    /**
     * This is the three-argument form plus currency and account number, which are stored through
     * the inherited setters because this class has no fields for them.
     */
    public BelbeVexInput(Integer componentTag, Integer reason, String cardNumber, String currency, String accountNumber) {
        setComponentTag(componentTag);
        this.reason = reason;
        this.cardNumber = cardNumber;
        setCurrency(currency);
        setAccountNumber(accountNumber);
    }

    /**
     * Currency and account number are not set by this form; only the superclass transaction
     * context, reason and cardNumber are.
     */
    public BelbeVexInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date transactionDate, Integer reason, String cardNumber) {
        super(componentTag, extendedProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    /**
     * This matches the previous constructor except that headers are also forwarded to the
     * superclass.
     */
    public BelbeVexInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date transactionDate, Integer reason, String cardNumber) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * The value is a boxed Integer that may be null, and no range is checked anywhere in this
     * class.
     */
    public Integer getReason() {
        return reason;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }
}
