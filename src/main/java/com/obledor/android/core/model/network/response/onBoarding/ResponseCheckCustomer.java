/*
 * Wraps the onboarding check-customer reply: the shared envelope from ResponseObject with the
 * Result JSON key read directly into a CheckCustomer, without the ResponseResultObject wrapper
 * that the other responses use for their payloads.
 */
package com.obledor.android.core.model.network.response.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.onBoarding.CheckCustomer;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCheckCustomer extends ResponseObject {
    /**
     * Fixes the serialization version, so serialized forms made under another value will not load.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    @SerializedName("Result")
    private CheckCustomer result;

    public ResponseCheckCustomer(ErrorObj mError, List<ApiMessages> mMessages,
                                 Boolean success,
                                 MetaInfoObj mMetaInfo,
                                 String status,
                                 CheckCustomer result) {
        super(mError, mMessages, success, mMetaInfo, status);
        this.result = result;
    }

    public CheckCustomer getResult() {
        return result;
    }

    public void setResult(CheckCustomer result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the CheckCustomer payload is printed, so envelope fields such as the error and
        // messages stay out of the string.
        return "ResponseCheckCustomer{" +
                "result=" + result +
                '}';
    }
}
