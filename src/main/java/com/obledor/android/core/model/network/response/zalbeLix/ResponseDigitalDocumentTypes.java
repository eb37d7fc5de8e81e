/*
 * Models the JSON reply that lists digital document types. ResponseObject receives the envelope
 * through its six-value overload, which adds a ProgressObj. The "Result" key maps to
 * ResponseDigitalDocumentTypesResult, which holds the "DigitalDocumentTypes" array and a "Count"
 * value. Callers read the types as getResult().getZalbeLixTypes() and must guard each step for
 * null.
 */
package com.obledor.android.core.model.network.response.zalbeLix;

import com.obledor.android.core.model.network.objects.zalbeLix.DigitalDocumentTypes;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseDigitalDocumentTypes extends ResponseObject {
    /**
     * Filled by Gson from the "Result" key and left null when it is absent.
     */
    @SerializedName("Result")
    private ResponseDigitalDocumentTypesResult result;

    /**
     * Unlike the five-value sibling envelopes, this one forwards progress as a sixth value, after
     * status.
     */
    public ResponseDigitalDocumentTypes(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ResponseDigitalDocumentTypesResult result) {
        super(error, apiMessages, success, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseDigitalDocumentTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseDigitalDocumentTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseDigitalDocumentTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so instances need an enclosing envelope, as envelope.new
     * ResponseDigitalDocumentTypesResult(...).
     */
    public class ResponseDigitalDocumentTypesResult extends ResponseResultObject {
        /**
         * Java serialization checks this number on read-back; changing it rejects previously
         * serialized instances.
         */
        private static final long serialVersionUID = 750116366729061514L;
        @SerializedName("DigitalDocumentTypes")
        private List<DigitalDocumentTypes> zalbeLixTypes = new ArrayList<>();
        /**
         * Count is sent by the server on its own and is not derived from the list, so it may
         * differ from zalbeLixTypes.size().
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * The list argument replaces the empty default, so passing null yields a null field; count
         * is stored unchecked.
         */
        public ResponseDigitalDocumentTypesResult(List<ExtendedPropertie> pExtendedProperties, List<DigitalDocumentTypes> zalbeLixTypes, Integer count) {
            super(pExtendedProperties);
            this.zalbeLixTypes = zalbeLixTypes;
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public List<DigitalDocumentTypes> getZalbeLixTypes() {
            return zalbeLixTypes;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setZalbeLixTypes(List<DigitalDocumentTypes> zalbeLixTypes) {
            this.zalbeLixTypes = zalbeLixTypes;
        }

        @Override
        public String toString() {
            // Prints the list and count only; inherited extended properties do not appear.
            return "ResponseDigitalDocumentTypesResult{" +
                    "zalbeLixTypes=" + zalbeLixTypes +
                    ", count=" + count +
                    '}';
        }
    }
}
