/*
 * Models the reply that lists scheduled transactions. The envelope values go to ResponseObject,
 * and the "Result" object maps onto the inner ResponseScheduledTransactionsResult. That result
 * carries a more-pages flag, a count, an index string and the ScheduledItem entries of the reply.
 * Callers read getResult() and then the list and paging values, any of which can be null if the
 * reply omits it.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseScheduledTransactions extends ResponseObject {

    /**
     * Null when the reply has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseScheduledTransactionsResult result;

    public ResponseScheduledTransactions(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseScheduledTransactionsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseScheduledTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating one in Java needs an enclosing
     * ResponseScheduledTransactions instance.
     */
    public class ResponseScheduledTransactionsResult extends ResponseResultObject {

        /**
         * Boxed Boolean that is null when "HasMorePages" is absent; unboxing null in a condition
         * throws NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        /**
         * Count taken from the reply, not computed from scheduledItems.size(), and nothing keeps
         * the two equal.
         */
        @SerializedName("Count")
        private Integer count;
        /**
         * A String, not a number, stored and returned unchanged.
         */
        @SerializedName("Index")
        private String index;
        /**
         * The empty list lasts only until the constructor runs, since the argument replaces it
         * even when null.
         */
        @SerializedName("ScheduledItems")
        private List<ScheduledItem> scheduledItems = new ArrayList<>();


        /**
         * Extended properties go to ResponseResultObject; the rest are stored by reference without
         * checks.
         */
        public ResponseScheduledTransactionsResult(List<ExtendedPropertie> extendedProperties,Boolean hasMorePages, Integer count, String index, List<ScheduledItem> scheduledItems) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.index = index;
            this.scheduledItems = scheduledItems;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public String getIndex() {
            return index;
        }

        /**
         * Returns the live list, not a copy, so changes through it alter this result.
         */
        public List<ScheduledItem> getScheduledItems() {
            return scheduledItems;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setScheduledItems(List<ScheduledItem> scheduledItems) {
            this.scheduledItems = scheduledItems;
        }

        @Override
        public String toString() {
            // Only index is quoted, so a null index prints as index='null'.
            return "ResponseScheduledTransactionsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", index='" + index + '\'' +
                    ", scheduledItems=" + scheduledItems +
                    '}';
        }
    }
}
