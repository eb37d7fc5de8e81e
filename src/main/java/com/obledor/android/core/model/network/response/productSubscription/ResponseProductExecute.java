/*
 * Models the response to executing a product-subscription flow step. The inherited ResponseObject
 * fields carry the envelope, and Gson maps the JSON "Result" object onto a FlowResult, which
 * getResult returns as stored.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductExecute extends ResponseObject {
    /**
     * Mapped from the JSON key "Result"; it stays null when the server sends no result.
     */
    @SerializedName("Result")
    private FlowResult result;

    /**
     * Uses the five-argument ResponseObject constructor, so no ProgressObj is passed.
     */
    public ResponseProductExecute(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, FlowResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public FlowResult getResult() {
        return result;
    }

    public void setResult(FlowResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductExecute{" +
                "result=" + result +
                '}';
    }
}
