/*
 * Holds a single card account number for a request for that account's details. The two
 * constructors differ only in whether a headers map is forwarded to BaseInput. The number is
 * stored with no format check, so null and empty strings are accepted.
 */
package com.obledor.android.core.model.input.cardAccount;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardAccountsDetailsInput extends BaseInput{
    private String cardAccountNumber;

    public CardAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardAccountNumber) {
        super(componentTag, extendedProperties);
        this.cardAccountNumber = cardAccountNumber;
    }

    public CardAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String cardAccountNumber) {
        super(componentTag, extendedProperties, headers);
        this.cardAccountNumber = cardAccountNumber;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    public void setCardAccountNumber(String cardAccountNumber) {
        this.cardAccountNumber = cardAccountNumber;
    }

    /**
     * A null number prints as cardAccountNumber='null', with quotes, because string concatenation
     * turns null into that text.
     */
    @Override
    public String toString() {
        return "CardAccountsDetailsInput{" +
                "cardAccountNumber='" + cardAccountNumber + '\'' +
                '}';
    }
}
