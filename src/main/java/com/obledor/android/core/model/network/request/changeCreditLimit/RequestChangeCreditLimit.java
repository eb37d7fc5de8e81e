/*
 * Carries the JSON body for changing a card's credit limit: card number, new limit, previous limit
 * and currency, all as strings, plus the extended properties passed to RequestObject. The only
 * constructor requires the extended-properties list and takes it last, unlike most sibling
 * requests. The setters allow edits after construction and before serialization.
 */
package com.obledor.android.core.model.network.request.changeCreditLimit;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestChangeCreditLimit  extends RequestObject {

    /**
     * Pins the Java serialization version id, so the JVM does not derive one from the class shape;
     * keep it unchanged when fields change if saved instances must still load.
     */
    private static final long serialVersionUID = 8011947206374188885L;

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Both limits are strings, so number formatting such as the decimal separator is whatever the
     * caller supplies, sent as given.
     */
    @SerializedName("Limit")
    private String limit;

    @SerializedName("OldLimit")
    private String oldLimit;

    @SerializedName("Currency")
    private String currency;

    public RequestChangeCreditLimit(String cardNumber, String limit, String oldLimit, String currency , List<ExtendedPropertie> extendedPropertiesFromGeneric) {
        super(extendedPropertiesFromGeneric);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
        this.currency = currency;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLimit() {
        return limit;
    }

    public String getOldLimit() {
        return oldLimit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }

    @Override
    public String toString() {
        return "RequestChangeCreditLimit{" +
                "cardNumber='" + cardNumber + '\'' +
                ", limit='" + limit + '\'' +
                ", oldLimit='" + oldLimit + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
