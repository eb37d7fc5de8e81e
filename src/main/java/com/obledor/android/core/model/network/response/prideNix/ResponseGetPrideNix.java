/*
 * Models a server reply whose "Result" holds a "lstOfInternationalCode" array, read by Gson into a
 * list of PrideNix items. The reply and its result object expose getters only, so after parsing
 * the contents are changed only through the list itself.
 */
package com.obledor.android.core.model.network.response.prideNix;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetPrideNix extends ResponseObject {
    @SerializedName("Result")
    private ResponsePrideNixResult result;

    /**
     * Uses the five-argument ResponseObject constructor, order errorObj, apiMessages, success,
     * metaInfoObj, status.
     */
    public ResponseGetPrideNix(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String status, ResponsePrideNixResult result) {
        super(errorObj, apiMessages, success, metaInfoObj, status);
        this.result = result;
    }

    public ResponsePrideNixResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseGetPrideNix{" +
                "result=" + result +
                '}';
    }

    /**
     * A static nested class that extends no result base, so it has no extended properties and can
     * be built without an enclosing instance.
     */
    public static class ResponsePrideNixResult {
        /**
         * The Java name differs from the JSON key "lstOfInternationalCode"; only this string
         * decides what is read.
         */
        @SerializedName("lstOfInternationalCode")
        private List<PrideNix> prideNix;

        public ResponsePrideNixResult(List<PrideNix> prideNix) {
            this.prideNix = prideNix;
        }

        public List<PrideNix> getPrideNix() {
            return prideNix;
        }

        @Override
        public String toString() {
            return "ResponsePrideNixResult{" +
                    "prideNix=" + prideNix +
                    '}';
        }
    }
}
