/*
 * Maps a reply whose "Result" key is decoded straight into one CartTransactionItem, with no
 * wrapper object and no extended properties, while all the envelope fields go to ResponseObject.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other envelopes, this one uses the longer ResponseObject constructor that also takes
 * message, status, progress and token.
 */
public class ResponseCartTransactionDetail extends ResponseObject {

    /**
     * Gson matches this field to "Result" through the annotation, so renaming the Java field does
     * not change the JSON it reads. It is null if the key is absent.
     */
    @SerializedName("Result")
    private CartTransactionItem cartTransactionItem;

    /**
     * Arguments go to the parent in the same order they are declared here, and the item comes last
     * and is the only one stored locally.
     */
    public ResponseCartTransactionDetail(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfos, String message, String status, ProgressObj progress, Boolean success, String token, CartTransactionItem cartTransactionItem) {
        super(error, apiMessages, metaInfos, message, status, progress, success, token);
        this.cartTransactionItem = cartTransactionItem;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    @Override
    public String toString() {
        // Prints only the item and leaves out the message, progress, token and other inherited
        // fields.
        return "ResponseCartTransactionDetail{" +
                "cartTransactionItem=" + cartTransactionItem +
                '}';
    }
}
