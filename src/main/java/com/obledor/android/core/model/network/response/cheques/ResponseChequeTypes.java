/*
 * Models a paged reply that lists cheque-book types. The "Result" JSON object becomes a nested
 * ResponseChequeTypesResult holding a more-pages flag, a count and ChequeBookType items. Shared
 * reply fields go up to ResponseObject and the extended properties go up to ResponseResultObject,
 * and the accessors do nothing beyond reading and replacing fields.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeBookType;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseChequeTypes extends ResponseObject {

    private static final long serialVersionUID = 699403746716681323L;
    @SerializedName("Result")
    private ResponseChequeTypesResult result;

    /**
     * Takes error, apiMessages, success, metaInfo and status in the superclass order and keeps
     * result without checks.
     */
    public ResponseChequeTypes(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo,
                               String status, ResponseChequeTypesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseChequeTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseChequeTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChequeTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * As a non-static inner class, it can only be created in Java code through an enclosing
     * ResponseChequeTypes instance.
     */
    public class ResponseChequeTypesResult extends ResponseResultObject {

        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Kept as given and never compared with chequeBookTypes.size(). It may also be null, which
         * throws NullPointerException if unboxed to int.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * The constructor overwrites this initial empty list, so passing null there gives a null
         * field.
         */
        @SerializedName("ChequeBookTypes")
        private List<ChequeBookType> chequeBookTypes = new ArrayList<>();

        public ResponseChequeTypesResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count,
                                         List<ChequeBookType> chequeBookTypes) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.chequeBookTypes = chequeBookTypes;
        }

        /**
         * Hands back the live list, not a copy, so adding to it changes this object's contents.
         */
        public List<ChequeBookType> getChequeBookTypes() {
            return chequeBookTypes;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setChequeBookTypes(List<ChequeBookType> chequeBookTypes) {
            this.chequeBookTypes = chequeBookTypes;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            // Prints every element through its own toString, so the text grows with the number of
            // types.
            return "ResponseChequeTypesResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", chequeBookTypes=" + chequeBookTypes +
                    '}';
        }
    }
}
