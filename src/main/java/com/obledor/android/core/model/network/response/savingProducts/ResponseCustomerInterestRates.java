/*
 * Models the JSON reply that lists a customer's saving interest rates. The envelope values go to
 * ResponseObject, and the "Result" object maps onto the inner ResponseCustomerInterestRatesResult.
 * That result holds a rate count, the SavingInterestRate entries, plain text messages and paging
 * data made of a more-pages flag and a key. Callers read getResult() and then its getters; any of
 * these values can be null if the reply omits it.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerInterestRates extends ResponseObject {

    /**
     * Serialization version id; if instances are stored with Java serialization, changing it makes
     * earlier stored copies unreadable.
     */
    private static final long serialVersionUID = -1859366646588568670L;
    @SerializedName("Result")
    private ResponseCustomerInterestRatesResult result;

    public ResponseCustomerInterestRates(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCustomerInterestRatesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCustomerInterestRatesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerInterestRatesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCustomerInterestRates{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing
     * ResponseCustomerInterestRates instance.
     */
    public class ResponseCustomerInterestRatesResult extends ResponseResultObject {

        private static final long serialVersionUID = -5228079610139728908L;
        /**
         * Count as sent by the server; nothing here checks it against interests.size(), so a count
         * of 40 can sit beside 20 entries.
         */
        @SerializedName("RatesCount")
        private Integer ratesCount;
        /**
         * Boxed Boolean that is null when "HasMorePages" is missing; unboxing it in a condition
         * then throws NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        /**
         * The empty-list initializer is replaced by the constructor argument, so a null passed in
         * leaves this field null and the default never survives construction.
         */
        @SerializedName("Interests")
        private List<SavingInterestRate> interests = new ArrayList<>();
        @SerializedName("Messages")
        private List<String> messages = new ArrayList<>();
        /**
         * Stored and returned unchanged as an opaque String from the reply.
         */
        @SerializedName("PaginationKey")
        private String paginationKey;

        /**
         * Extended properties go to ResponseResultObject; every other argument is stored by
         * reference with no copying or null checks.
         */
        public ResponseCustomerInterestRatesResult(List<ExtendedPropertie> extendedProperties,Integer ratesCount, Boolean hasMorePages, List<SavingInterestRate> interests, List<String> messages, String paginationKey) {
            super(extendedProperties);
            this.ratesCount = ratesCount;
            this.hasMorePages = hasMorePages;
            this.interests = interests;
            this.messages = messages;
            this.paginationKey = paginationKey;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        /**
         * Returns the stored list itself, so callers that modify it change this result.
         */
        public List<SavingInterestRate> getInterests() {
            return interests;
        }

        public List<String> getMessages() {
            return messages;
        }

        public String getPaginationKey() {
            return paginationKey;
        }

        public Integer getRatesCount() {
            return ratesCount;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setInterests(List<SavingInterestRate> interests) {
            this.interests = interests;
        }

        public void setMessages(List<String> messages) {
            this.messages = messages;
        }

        public void setPaginationKey(String paginationKey) {
            this.paginationKey = paginationKey;
        }

        public void setRatesCount(Integer ratesCount) {
            this.ratesCount = ratesCount;
        }


        @Override
        public String toString() {
            // Only the pagination key is quoted, so a missing key prints as paginationKey='null'.
            return "ResponseCustomerInterestRatesResult{" +
                    "ratesCount=" + ratesCount +
                    ", hasMorePages=" + hasMorePages +
                    ", interests=" + interests +
                    ", messages=" + messages +
                    ", paginationKey='" + paginationKey + '\'' +
                    '}';
        }
    }
}
