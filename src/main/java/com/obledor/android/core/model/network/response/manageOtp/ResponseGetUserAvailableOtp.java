/*
 * Models the response that lists the delivery channels available to a user, with Gson reading the
 * Result key straight into a list of AccessCodeTypeDeliveryChannel records. This differs from
 * ResponseGetAccessCodeTypeDeliveryChannels, which wraps its list in a result object. The four
 * constructors pass the shared envelope fields to one of the ResponseObject overloads and then
 * store the list, and the getter and setter expose that same list reference.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseGetUserAvailableOtp extends ResponseObject {
    /**
     * A JSON array under Result fills this list. An absent Result leaves it null, so callers must
     * check before iterating.
     */
    @SerializedName("Result")
    private List<AccessCodeTypeDeliveryChannel> result;

    /**
     * This is the only overload that carries headers, which go to the superclass with the rest of
     * the envelope; the list is stored as given, without copying.
     */
    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, HashMap<String, List<String>> headers, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken, headers);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, ProgressObj progress, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, isSuccess, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseGetUserAvailableOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, List<AccessCodeTypeDeliveryChannel> result) {
        super(error, messages, isSuccess, metaInfo, status);
        this.result = result;
    }

    public List<AccessCodeTypeDeliveryChannel> getResult() {
        return result;
    }

    public void setResult(List<AccessCodeTypeDeliveryChannel> result) {
        this.result = result;
    }

    /**
     * Only the list appears in the output, each element printed through its own toString, so the
     * inherited envelope fields are left out.
     */
    @Override
    public String toString() {
        return "ResponseGetUserAvailableOtp{" +
                "result=" + result +
                '}';
    }
}
