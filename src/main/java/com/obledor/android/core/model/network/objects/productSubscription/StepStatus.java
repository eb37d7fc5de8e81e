/*
 * Carries the status of a flow step as a message, a code and a numeric status id, parsed by Gson
 * from the "Status" object in FlowOverview and FlowResult. It extends ResponseResultObject, so its
 * constructor also passes extended properties up.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepStatus extends ResponseResultObject  {

    @SerializedName("Message")
    private String message;

    @SerializedName("Code")
    private String code;

    @SerializedName("StatusId")
    private Integer statusId;

    public StepStatus(List<ExtendedPropertie> extendedProperties,
                      String message,
                      String code,
                      Integer statusId) {
        super(extendedProperties);
        this.message = message;
        this.code = code;
        this.statusId = statusId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        // statusId is quoted like the strings, so 2 prints as statusId='2'.
        return "StepStatus{" +
                "message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", statusId='" + statusId + '\'' +
                '}';
    }
}
