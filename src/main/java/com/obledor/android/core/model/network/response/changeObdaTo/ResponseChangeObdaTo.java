/*
 * Models the reply to a change call whose "Result" JSON object Gson maps to a Card. The common
 * reply fields go to ResponseObject, and the accessors only read and replace the Card.
 */
package com.obledor.android.core.model.network.response.changeObdaTo;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseChangeObdaTo extends ResponseObject {

    private static final long serialVersionUID = 981404406780706563L;
    @SerializedName("Result")
    private Card result;

    /**
     * Takes the shared fields in the same five-argument order as the superclass and stores the
     * Card without checks, so a null result stays null.
     */
    public ResponseChangeObdaTo(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                            MetaInfoObj metaInfo, String status, Card result) {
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
        // Shows the Card under the label "Result" and nothing else.
        return "ResponseChangeObdaTo{" +
                "Result=" + result +
                '}';
    }
}
