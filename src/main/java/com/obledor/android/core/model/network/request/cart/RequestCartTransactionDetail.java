/*
 * Identifies a single cart transaction by UUID for a detail request, serialised by Gson under the
 * lowercase key cartTransactionId.
 */
package com.obledor.android.core.model.network.request.cart;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class RequestCartTransactionDetail extends RequestObject {

    @SerializedName("cartTransactionId")
    private UUID cartTransactionId;

    public RequestCartTransactionDetail(List<ExtendedPropertie> extendedProperties, UUID cartTransactionId) {
        super(extendedProperties);
        this.cartTransactionId = cartTransactionId;
    }

    /**
     * With no explicit super call this constructor runs an implicit super(), so it depends on
     * RequestObject having a no-argument constructor. Whatever the base then holds for extended
     * properties is set there.
     */
    public RequestCartTransactionDetail(UUID cartTransactionId) {
        this.cartTransactionId = cartTransactionId;
    }

    public UUID getCartTransactionId() {
        return cartTransactionId;
    }

    public void setCartTransactionId(UUID cartTransactionId) {
        this.cartTransactionId = cartTransactionId;
    }

    @Override
    public String toString() {
        return "RequestCartTransactionDetail{" +
                "cartTransactionId=" + cartTransactionId +
                '}';
    }
}
