/*
 * Models the JSON reply that lists exchanges. ResponseObject takes the five envelope values, and
 * the "Result" key maps to ResponseExchangesResult. That result carries the "Exchanges" array, a
 * server-sent "ExchangeCount" and a "Description" text. Nothing ties exchangeCount to
 * exchanges.size(), because each comes from its own key, constructor argument and setter.
 */
package com.obledor.android.core.model.network.response.exchanges;

import com.obledor.android.core.model.network.objects.exchanges.Exchange;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseExchanges extends ResponseObject {
    /**
     * Java serialization compares this number when reading an instance back; changing it makes
     * previously serialized data unreadable.
     */
    private static final long serialVersionUID = 3860669686989313982L;
    @SerializedName("Result")
    private ResponseExchangesResult result;

    /**
     * Envelope values go to the five-value ResponseObject overload; result is kept as given.
     */
    public ResponseExchanges(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseExchangesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseExchangesResult getResult() {
        return result;
    }

    public void setResult(ResponseExchangesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseExchanges{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so it is created from an enclosing instance, as envelope.new
     * ResponseExchangesResult(...).
     */
    public class ResponseExchangesResult extends ResponseResultObject {

        /**
         * The inner result carries its own version number, separate from the outer class's.
         */
        private static final long serialVersionUID = 6420261006878526246L;
        @SerializedName("Exchanges")
        private List<Exchange> exchanges = new ArrayList<>();
        @SerializedName("ExchangeCount")
        private Integer exchangeCount;
        @SerializedName("Description")
        private String description;

        /**
         * The parameter order is count, description, then the list, which differs from the field
         * order above.
         */
        public ResponseExchangesResult(List<ExtendedPropertie> pExtendedProperties, Integer exchangeCount, String description, List<Exchange> exchanges) {
            super(pExtendedProperties);
            this.exchangeCount = exchangeCount;
            this.description = description;
            this.exchanges = exchanges;
        }

        public String getDescription() {
            return description;
        }

        public Integer getExchangeCount() {
            return exchangeCount;
        }

        public List<Exchange> getExchanges() {
            return exchanges;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExchangeCount(Integer exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public void setExchanges(List<Exchange> exchanges) {
            this.exchanges = exchanges;
        }

        @Override
        public String toString() {
            // Prints count and description before the list; inherited extended properties are not
            // included.
            return "ResponseExchangesResult{" +
                    "exchangeCount=" + exchangeCount +
                    ", description='" + description + '\'' +
                    ", exchanges=" + exchanges +
                    '}';
        }
    }
}
