/*
 * Models the reply to a credit-limit change call. Gson maps its "Result" JSON object straight to a
 * Card, with no nested result class, and the common reply fields are passed to ResponseObject.
 */
package com.obledor.android.core.model.network.response.changeCreditLimit;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseChangeCreditLimit extends ResponseObject {

    private static final long serialVersionUID = -1153571077817181464L;
    @SerializedName("Result")
    private Card result;

    /**
     * Passes the five shared fields to the superclass in the order error, apiMessages, success,
     * metaInfo, status, and keeps the Card as given.
     */
    public ResponseChangeCreditLimit(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                     MetaInfoObj metaInfo, String status,
                                     Card result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public Card getResult() {
        return result;
    }

    public void setResult(Card result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Labels the field "Result" and omits the superclass fields.
        return "ResponseChangeCreditLimit{" +
                "Result=" + result +
                '}';
    }
}
