/*
 * Models a reply listing payment entities. Gson maps the JSON "Result" object to
 * ResponsePaymentEntitiesResult, which holds the Entities list and a TotalResults count. Extended
 * properties are passed to ResponseResultObject and the envelope to ResponseObject's five-value
 * constructor.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntities extends ResponseObject {
    /**
     * Fixed serialization id; if it changes, older serialized copies stop loading with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3921726086156412474L;
    @SerializedName("Result")
    private ResponsePaymentEntitiesResult result;

    public ResponsePaymentEntities(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponsePaymentEntitiesResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponsePaymentEntitiesResult getResult() {
        return this.result;
    }

    public void setResult(ResponsePaymentEntitiesResult result) {
        this.result = result;
    }

    public String toString() {
        return "ResponsePaymentEntities{Result=" + this.result + '}';
    }

    public class ResponsePaymentEntitiesResult extends ResponseResultObject {
        private static final long serialVersionUID = 3179762327569886291L;
        /**
         * The constructor overwrites the empty-list initializer with its argument as is, so
         * entities is null whenever null is passed; do not rely on it being non-null.
         */
        @SerializedName("Entities")
        private List<Entity> entities = new ArrayList<>();
        /**
         * Taken from TotalResults as sent. Nothing here ties it to entities.size(), so the two may
         * differ, and neither is derived from the other.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        /**
         * totalResults comes before the list here, the reverse of the field declarations.
         */
        public ResponsePaymentEntitiesResult(List<ExtendedPropertie> extendedProperties, Integer totalResults, List<Entity> entities) {
            super(extendedProperties);
            this.totalResults = totalResults;
            this.entities = entities;
        }

        /**
         * Returns the held list itself, so adding or removing items through it changes this
         * result.
         */
        public List<Entity> getEntities() {
            return this.entities;
        }

        public Integer getTotalResults() {
            return this.totalResults;
        }

        public void setEntities(List<Entity> entities) {
            this.entities = entities;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        public String toString() {
            return "ResponsePaymentEntitiesResult{totalResults=" + this.totalResults + ", entities=" + this.entities + '}';
        }
    }
}
