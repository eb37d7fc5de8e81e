/*
 * Holds the reply to a credit card payment call. The common envelope fields go to the
 * ResponseObject constructor, and the card read from the JSON key "Result" is kept here, read and
 * replaced through a getter and setter.
 */
package com.obledor.android.core.model.network.response.creditCardPayment;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCreditCardPayment extends ResponseObject {

    private static final long serialVersionUID = 4499950367485731581L;

    @SerializedName("Result")
    private Card result;

    public ResponseCreditCardPayment(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, Card result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public Card getResult() {
        return result;
    }

    public void setResult(Card result) {
        this.result = result;
    }


    /**
     * Prints only the card. The error, messages, success flag, metadata and status passed to the
     * superclass are left out of this text.
     */
    @Override
    public String toString() {
        return "ResponseCreditCardPayment{" +
                "Result=" + result +
                '}';
    }
}
