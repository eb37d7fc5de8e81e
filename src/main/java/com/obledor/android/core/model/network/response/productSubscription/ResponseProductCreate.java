/*
 * Models the response to creating a product-subscription flow. ResponseObject holds the envelope
 * fields, and Gson maps the JSON "Result" object onto a FlowOverview, which getResult returns as
 * stored.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductCreate extends ResponseObject {

    /**
     * Serialization version; altering it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    @SerializedName("Result")
    private FlowOverview result;

    /**
     * Calls the five-argument ResponseObject constructor, so no ProgressObj is passed; a null
     * result is stored as is.
     */
    public ResponseProductCreate(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, FlowOverview result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public FlowOverview getResult() {
        return result;
    }

    public void setResult(FlowOverview result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductCreate{" +
                "result=" + result +
                '}';
    }
}
