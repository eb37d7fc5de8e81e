/*
 * Models a reply whose "Result" JSON object Gson maps to a ChequeRequest. The common reply fields
 * are passed to ResponseObject, and the accessors only read and replace that request.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeRequest;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMelleMex extends ResponseObject {

    private static final long serialVersionUID = 1367552153057536953L;
    /**
     * The key must stay "Result" to match the JSON; renaming the Java field does not change
     * parsing.
     */
    @SerializedName("Result")
    private ChequeRequest result;

    /**
     * Forwards the five shared fields in superclass order and stores the request as given, null
     * included.
     */
    public ResponseMelleMex(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                  MetaInfoObj metaInfo, String status, ChequeRequest result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ChequeRequest getResult() {
        return result;
    }

    public void setResult(ChequeRequest result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the request, not the inherited fields.
        return "ResponseMelleMex{" +
                "result=" + result +
                '}';
    }
}
