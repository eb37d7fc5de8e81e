/*
 * Holds a request built from an Integer option, an Integer day and a selected Card, alongside the
 * account number and currency kept by BaseTransactionInput. The account number is also exposed
 * under the name number, because getNumber and setNumber delegate to the inherited accessors. The
 * first constructor sets everything through setters after the implicit superclass constructor. The
 * second forwards the transaction context to the superclass first. The contact-detail constructor
 * leaves option, day and selectedCard null.
 */
package com.obledor.android.core.model.input.creditCards.changeObdaTo;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChangeObdaToInput extends BaseTransactionInput {
    /**
     * The payment option.
     */
    private Integer option;

    /**
     * The payment day.
     */
    private Integer day;

    private Card selectedCard;

    /**
     * extendedProperties is applied last through setExtendedProperties, after the implicit
     * no-argument superclass constructor has run; headers are not set by this form.
     */
    public ChangeObdaToInput(Integer componentTag, String accountNumber,
                                         String currency,
                                         Integer option,
                                         Integer day,
                                         List<ExtendedPropertie> extendedProperties,
                                         Card selectedCard) {

        setCurrency(currency);
        setAccountNumber(accountNumber);
        setComponentTag(componentTag);
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
        setExtendedProperties(extendedProperties);
    }

    /**
     * The account number arrives as number and is stored with setAccountNumber, which is what
     * getNumber later reads; currency1 goes through setCurrency.
     */
    public ChangeObdaToInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date transactionDate, String number, String currency1, Integer option, Integer day, Card selectedCard) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, transactionDate);
        this.setCurrency(currency1);
        this.setAccountNumber(number);
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
    }


    /**
     * The list is not handed to the superclass. A null list, a null element or a null id throws
     * NullPointerException, and an empty list leaves only the superclass defaults.
     */
    public ChangeObdaToInput(List<ContactDetailValue> contactDetailsList) {
        Iterator<ContactDetailValue> iterator = contactDetailsList.iterator();
        while (iterator.hasNext()) {
            ContactDetailValue details = iterator.next();
            // Each id is only unboxed; no field is set from the contact details.
            details.getContactDetailId().intValue();
        }
    }

    public Integer getDay() {
        return this.day;
    }

    /**
     * This reads the inherited account number; the class has no separate number field, so
     * setNumber and setAccountNumber change the same value.
     */
    public String getNumber() {
        return getAccountNumber();
    }


    public Integer getOption() {
        return this.option;
    }

    /**
     * The Card is held by reference as passed in, so changes made to that object elsewhere show
     * through here; it may be null.
     */
    public Card getSelectedCard() {
        return this.selectedCard;
    }


    public void setDay(Integer day) {
        this.day = day;
    }

    public void setNumber(String number) {
        setAccountNumber(number);
    }


    public void setOption(Integer option) {
        this.option = option;
    }

    public void setSelectedCard(Card card) {
        this.selectedCard = card;
    }


    @Override
    public String toString() {
        // selectedCard is rendered through string concatenation, so an unset card prints as
        // selectedCard=null; account number and currency are not included.
        return "ChangeObdaToInput{" +
                "option=" + option +
                ", day=" + day +
                ", selectedCard=" + selectedCard +
                '}';
    }
}
