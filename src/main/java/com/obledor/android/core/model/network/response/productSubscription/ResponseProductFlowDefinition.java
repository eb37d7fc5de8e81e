/*
 * Models the response that delivers a product-subscription flow definition. ResponseObject
 * supplies the envelope fields, and Gson maps the JSON "Result" object onto a FlowDefinition,
 * which getResult hands back unchanged.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductFlowDefinition extends ResponseObject {
    /**
     * Read from the JSON key "Result"; it is null if that key is absent.
     */
    @SerializedName("Result")
    private FlowDefinition result;

    /**
     * Uses the five-argument ResponseObject constructor, so no ProgressObj is passed; the result
     * is stored without checks.
     */
    public ResponseProductFlowDefinition(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, FlowDefinition result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public FlowDefinition getResult() {
        return result;
    }

    public void setResult(FlowDefinition result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductFlowDefinition{" +
                "result=" + result +
                '}';
    }
}
