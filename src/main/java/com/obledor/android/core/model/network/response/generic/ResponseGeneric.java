/*
 * Carries a response whose "Result" is one boolean on top of the envelope kept by ResponseObject.
 * ResponseValidateRecoverUser and ResponseUpdatePushToken extend it without adding fields.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response whose "Result" is a plain boolean outcome.
 */
public class ResponseGeneric extends ResponseObject {

    private static final long serialVersionUID = 1790584853215006347L;

    /**
     * The Boolean wrapper lets a missing "Result" stay null, which is different from an explicit
     * false.
     */
    @SerializedName("Result")
    private Boolean result;

    public ResponseGeneric(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }

    /**
     * Lets a caller replace the parsed outcome after Gson has filled it.
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGeneric{" +
                "result=" + result +
                '}';
    }
}
