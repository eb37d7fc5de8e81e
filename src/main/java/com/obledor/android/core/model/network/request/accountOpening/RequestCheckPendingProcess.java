/*
 * Wraps a single customer id as a request body under the JSON key customerId, alongside the
 * extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCheckPendingProcess extends RequestObject {

    private static final long serialVersionUID = 657446560099847633L;
    @SerializedName("customerId")
    private String customerId;

    public RequestCheckPendingProcess(List<ExtendedPropertie> extendedProperties, String customerId) {
        super(extendedProperties);
        this.customerId = customerId;
    }

    /**
     * Static accessor for the class constant; Gson ignores static members, so it adds nothing to
     * the serialized body.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        // With customerId 42 this returns {customerId='42'}.
        return "{" +
                "customerId='" + customerId + '\'' +
                '}';
    }
}
