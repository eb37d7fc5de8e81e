/*
 * Carries a card number and an integer reason code as a Gson-serialised request body, next to the
 * extended properties passed to the RequestObject base constructor. Callers build it once and may
 * overwrite either field through its setters before sending.
 */
package com.obledor.android.core.model.network.request.belbeVex;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBelbeVex extends RequestObject {
    /**
     * Java serialization compares this value when it reads a stored instance back, so changing it
     * stops previously serialised instances from being read.
     */
    private static final long serialVersionUID = -5379243070873003007L;

    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("Reason")
    private Integer reason;

    public RequestBelbeVex(String cardNumber, Integer reason, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.reason = reason;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getReason() {
        return reason;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "RequestBelbeVex{" +
                "cardNumber='" + cardNumber + '\'' +
                ", reason=" + reason +
                '}';
    }
}
