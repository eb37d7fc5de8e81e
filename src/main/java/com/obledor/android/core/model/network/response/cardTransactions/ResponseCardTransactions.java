/*
 * Holds a decoded card-transactions reply. ResponseObject keeps the envelope fields, and the
 * "Result" key becomes an inner object with a CardTransaction list, a "Count" value and a
 * "HasMorePages" flag. Callers go through getResult() and then the inner getters. Nothing here
 * fetches further results or checks that the count matches the list size.
 */
package com.obledor.android.core.model.network.response.cardTransactions;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCardTransactions extends ResponseObject {

    private static final long serialVersionUID = -3983622520016297486L;

    /**
     * Gson reads this field from the "Result" key, and it stays null if the reply has no such key,
     * so check it before reading the inner getters.
     */
    @SerializedName("Result")
    private ResponseCardTransactionsResult result;

    public ResponseCardTransactions(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseCardTransactionsResult result) {
        super(error, apiMessages, success, metaInfos, status);
        this.result = result;
    }

    public ResponseCardTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result and leaves out the inherited envelope fields, because
        // super.toString() is not called.
        return "ResponseCardTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building it in code needs an existing outer instance,
     * as in outer.new ResponseCardTransactionsResult(...). Its extended properties go to
     * ResponseResultObject.
     */
    public class ResponseCardTransactionsResult extends ResponseResultObject {

        private static final long serialVersionUID = -5744135431788352365L;

        /**
         * The empty-list initializer runs first, but the constructor then replaces it with its
         * argument, so a null argument leaves the list null.
         */
        @SerializedName("CardTransactions")
        private List<CardTransaction> cardTransactions = new ArrayList<>();

        /**
         * This is a boxed Boolean, so it is null when the key is absent, and unboxing it in a test
         * such as if (getHasMorePages()) would then throw NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Count")
        private Integer count;

        public ResponseCardTransactionsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<CardTransaction> cardTransactions) {
            super(extendedProperties);

            this.hasMorePages = hasMorePages;
            this.count = count;
            this.cardTransactions = cardTransactions;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes show up in this
         * object.
         */
        public List<CardTransaction> getCardTransactions() {
            return cardTransactions;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setCardTransactions(List<CardTransaction> cardTransactions) {
            this.cardTransactions = cardTransactions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseCardTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", cardTransactions=" + cardTransactions +
                    '}';
        }
    }

}
