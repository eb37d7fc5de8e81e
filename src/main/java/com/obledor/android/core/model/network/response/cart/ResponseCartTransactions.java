/*
 * Describes a cart reply that Gson decodes into ResponseObject's envelope fields plus a "Result"
 * object. That object splits cart transactions into two CartTransactionItem lists, available and
 * unavailable. It also holds the cart's UUID and its "Created" and "Modified" values as raw
 * strings. Callers read everything through getResult() and the inner getters. No code here moves
 * items between the two lists, parses the strings or checks that an item appears in only one list.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ResponseCartTransactions extends ResponseObject {

    /**
     * This is null when the reply has no "Result" key, and every inner getter call then needs a
     * null check first.
     */
    @SerializedName("Result")
    private ResponseCartTransactionsResult result;

    public ResponseCartTransactions(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseCartTransactionsResult result) {
        super(error, apiMessages, success, metaInfos, status);
        this.result = result;
    }

    public ResponseCartTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCartTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so code that builds it needs an existing
     * ResponseCartTransactions, as in outer.new ResponseCartTransactionsResult(...).
     */
    public class ResponseCartTransactionsResult extends ResponseResultObject {

        /**
         * Both lists start empty, but the constructor overwrites them with its arguments, so null
         * arguments leave null lists. If Gson builds the object without running a constructor,
         * missing keys also leave them null.
         */
        @SerializedName("TransactionsAvailable")
        private List<CartTransactionItem> transactionsAvailable = new ArrayList<>();

        @SerializedName("TransactionsUnavailable")
        private List<CartTransactionItem> transactionsUnavailable = new ArrayList<>();

        /**
         * Gson turns the JSON string into a UUID with its built-in adapter. A string that is not
         * in UUID form makes deserialization fail rather than leaving the field null.
         */
        @SerializedName("CartId")
        private UUID cartId;

        /**
         * Kept as the raw text from the reply, so any date parsing is left to the caller, and
         * toString prints it inside quotes.
         */
        @SerializedName("Created")
        private String created;

        @SerializedName("Modified")
        private String modified;

        /**
         * The parameter order differs from the field order: the id and the two strings come before
         * the two lists.
         */
        public ResponseCartTransactionsResult(List<ExtendedPropertie> extendedProperties, UUID cartId, String created, String modified, List<CartTransactionItem> transactionsAvailable, List<CartTransactionItem> transactionsUnavailable) {
            super(extendedProperties);
            this.cartId = cartId;
            this.created = created;
            this.modified = modified;
            this.transactionsAvailable = transactionsAvailable;
            this.transactionsUnavailable = transactionsUnavailable;
        }

        public UUID getCartId() {
            return cartId;
        }

        public String getCreated() {
            return created;
        }

        public String getModified() {
            return modified;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<CartTransactionItem> getTransactionsAvailable() {
            return transactionsAvailable;
        }

        public List<CartTransactionItem> getTransactionsUnavailable() {
            return transactionsUnavailable;
        }

        public void setCartId(UUID cartId) {
            this.cartId = cartId;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public void setTransactionsAvailable(List<CartTransactionItem> transactionsAvailable) {
            this.transactionsAvailable = transactionsAvailable;
        }

        public void setTransactionsUnavailable(List<CartTransactionItem> transactionsUnavailable) {
            this.transactionsUnavailable = transactionsUnavailable;
        }

        @Override
        public String toString() {
            // Lists the id and the two strings first, then both lists through each item's own
            // toString.
            return "ResponseCartTransactionsResult{" +
                    "cartId=" + cartId +
                    ", created='" + created + '\'' +
                    ", modified='" + modified + '\'' +
                    ", transactionsAvailable=" + transactionsAvailable +
                    ", transactionsUnavailable=" + transactionsUnavailable +
                    '}';
        }
    }

}
