/*
 * Holds one transaction id beside the extended properties passed to the superclass; Gson writes it
 * under "TransactionId".
 */
package com.obledor.android.core.model.network.request.entities;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the entities available to one transaction type.
 */
public class RequestEntities extends RequestObject {

    /**
     * Boxed Integer, so the constructor accepts null as well as any int value.
     */
    @SerializedName("TransactionId")
    private Integer transactionId;

    public RequestEntities(List<ExtendedPropertie> extendedProperties, Integer transactionId) {
        super(extendedProperties);
        this.transactionId = transactionId;
    }

    /**
     * Prints the id only, leaving out the extended properties.
     */
    @Override
    public String toString() {
        return "RequestEntities{" +
                "transactionId=" + transactionId +
                '}';
    }
}
