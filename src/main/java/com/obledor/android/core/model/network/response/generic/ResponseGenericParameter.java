/*
 * Carries a generic parameter table from the server. Gson fills the envelope through
 * ResponseObject and maps "Result" into ResponseGenericParameterResult, which holds the
 * "GenericItems" array next to the extended properties. Callers read
 * getResult().getGenericItems(); either step can be null when the key is absent.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a generic parameter table (periodicities, transfer categories, ...).
 */
public class ResponseGenericParameter extends ResponseObject {

    private static final long serialVersionUID = 8519533014866126407L;

    /**
     * Stays null when the JSON lacks "Result", so callers have to check it before reading the
     * items.
     */
    @SerializedName("Result")
    private ResponseGenericParameterResult result;

    public ResponseGenericParameter(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGenericParameterResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGenericParameterResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseGenericParameter{" +
                "result=" + result +
                '}';
    }

    /**
     * Payload of "Result": the extended properties kept by ResponseResultObject plus the list of
     * generic items.
     */
    public static class ResponseGenericParameterResult extends ResponseResultObject {

        private static final long serialVersionUID = -4207616707416389917L;

        /**
         * Filled from the JSON array "GenericItems", in the order the server sends the entries.
         */
        @SerializedName("GenericItems")
        private List<GenericItem> genericItems;

        public ResponseGenericParameterResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> genericItems) {
            super(extendedProperties);
            this.genericItems = genericItems;
        }

        public List<GenericItem> getGenericItems() {
            return genericItems;
        }

        @Override
        public String toString() {
            // Prints only the item list; the extended properties from the superclass are not
            // included.
            return "ResponseGenericParameterResult{" +
                    "genericItems=" + genericItems +
                    '}';
        }
    }
}
