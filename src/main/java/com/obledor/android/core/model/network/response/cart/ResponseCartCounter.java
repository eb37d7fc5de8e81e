/*
 * Carries a counter reply. ResponseObject handles the envelope fields, and "Result" holds a
 * one-field inner object whose "Count" Gson reads into a boxed Integer.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCartCounter extends ResponseObject {

    /**
     * This is null when the reply has no "Result", and getResult().getCount() would then throw
     * NullPointerException.
     */
    @SerializedName("Result")
    private ResponseCartCounterResult result;

    public ResponseCartCounter(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseCartCounterResult result) {
        super(error, apiMessages, success, metaInfos, status);

        this.result = result;
    }

    public ResponseCartCounterResult getResult() {
        return result;
    }

    public void setResult(ResponseCartCounterResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartCounter{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so code that builds it needs an enclosing
     * ResponseCartCounter instance. Its extended properties go to ResponseResultObject.
     */
    public class ResponseCartCounterResult extends ResponseResultObject {

        /**
         * This is boxed, so a missing "Count" key gives null rather than 0, and assigning
         * getCount() to an int would then throw NullPointerException.
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseCartCounterResult(List<ExtendedPropertie> extendedProperties, Integer count) {
            super(extendedProperties);
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        @Override
        public String toString() {
            return "ResponseCartCounterResult{" +
                    "count=" + count +
                    '}';
        }
    }

}
