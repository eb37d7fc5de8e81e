/*
 * Models the response to aborting a product-subscription flow. The inherited ResponseObject fields
 * carry errors, messages, success, meta info and status, and Gson maps the JSON "Result" object
 * onto a StepStatus.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.StepStatus;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductAbort extends ResponseObject {

    /**
     * Serialization version; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    @SerializedName("Result")
    private StepStatus result;

    /**
     * Uses the five-argument ResponseObject constructor, so no ProgressObj is passed here; the
     * result may be null.
     */
    public ResponseProductAbort(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, StepStatus result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public StepStatus getResult() {
        return result;
    }

    public void setResult(StepStatus result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductAbort{" +
                "result=" + result +
                '}';
    }
}
