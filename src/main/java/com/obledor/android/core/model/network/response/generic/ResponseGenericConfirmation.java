/*
 * Carries a response whose "Result" is one OperationConfirmation object, on top of the envelope
 * kept by ResponseObject. Callers read it through getResult(), which returns null when the JSON
 * has no "Result" key.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.OperationConfirmation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response whose "Result" is the generic OperationConfirmation.
 */
public class ResponseGenericConfirmation extends ResponseObject {

    private static final long serialVersionUID = -2218094187402611178L;

    /**
     * Unlike the other responses, this result is not a ResponseResultObject subclass, so no
     * "ExtendedProperties" list comes with it here.
     */
    @SerializedName("Result")
    private OperationConfirmation result;

    public ResponseGenericConfirmation(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, OperationConfirmation result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public OperationConfirmation getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Relies on OperationConfirmation's own toString for the content of the result.
        return "ResponseGenericConfirmation{" +
                "result=" + result +
                '}';
    }
}
