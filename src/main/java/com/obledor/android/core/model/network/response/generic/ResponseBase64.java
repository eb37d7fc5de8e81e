/*
 * Carries a response whose "Result" is a single Base64 string rather than an object, on top of the
 * envelope kept by ResponseObject.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response whose "Result" is a file (image, PDF) encoded in Base64.
 */
public class ResponseBase64 extends ResponseObject {

    private static final long serialVersionUID = -5302717250983046418L;

    /**
     * Held as encoded text; nothing in this class decodes it.
     */
    @SerializedName("Result")
    private String base64Result;

    public ResponseBase64(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, String base64Result) {
        super(error, messages, success, metaInfo, status);
        this.base64Result = base64Result;
    }

    public String getBase64Result() {
        return base64Result;
    }

    @Override
    public String toString() {
        // Logs only the length so the content never ends up in the output: a null result gives
        // length=0 and a 4-character string gives length=4.
        return "ResponseBase64{" +
                "base64Result length=" + (base64Result == null ? 0 : base64Result.length()) +
                '}';
    }
}
