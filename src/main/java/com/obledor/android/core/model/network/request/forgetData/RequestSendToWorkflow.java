/*
 * Packs a ForgetReason object and a customer number under the keys "Reason" and "CustomerNumber"
 * into a Gson-serialized request body, beside the inherited extended properties list.
 */
package com.obledor.android.core.model.network.request.forgetData;

import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSendToWorkflow extends RequestObject {

    /**
     * The reason is an object, not a string; when Gson serializes it reflectively, its own fields
     * form a nested JSON object under "Reason", so changing ForgetReason also changes this
     * request's JSON.
     */
    @SerializedName("Reason")
    private ForgetReason reason;
    @SerializedName("CustomerNumber")
    private String customerNumber;

    public RequestSendToWorkflow(List<ExtendedPropertie> extendedPropertieList, ForgetReason reason, String customerNumber) {
        super(extendedPropertieList);
        this.reason = reason;
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public ForgetReason getReason() {
        return reason;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setReason(ForgetReason reason) {
        this.reason = reason;
    }

    /**
     * The reason is printed through ForgetReason's own toString, and the inherited extended
     * properties are left out.
     */
    @Override
    public String toString() {
        return "RequestSendToWorkflow{" +
                "reason=" + reason +
                ", customerNumber='" + customerNumber + '\'' +
                '}';
    }
}
