/*
 * Sends a list of cart transaction UUIDs to be processed. Gson serialises it under
 * CartTransaction, writing each id in its standard string form.
 */
package com.obledor.android.core.model.network.request.cart;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestCartProcess extends RequestObject {

    @SerializedName("CartTransaction")
    private List<UUID> cartTransaction = new ArrayList<>();

    /**
     * Keeps the caller's list itself, replacing the empty list from the field initializer. Passing
     * null leaves the field null, and later changes to the caller's list appear in the request.
     */
    public RequestCartProcess(List<ExtendedPropertie> extendedProperties, List<UUID> cartTransaction) {
        super(extendedProperties);
        this.cartTransaction = cartTransaction;
    }

    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        return "RequestCartProcess{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
