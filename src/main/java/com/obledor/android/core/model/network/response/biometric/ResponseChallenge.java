/*
 * Models the JSON reply for a biometric challenge request. Gson reads the top-level "Result"
 * object into ResponseChallengeResult, which holds a "Success" flag and a "Result" string. That
 * inner flag is separate from the envelope's success value, which the constructor passes to
 * ResponseObject. A caller checking the outcome of the operation reads getResult().getIsSuccess()
 * and then getResult().getResult().
 */
package com.obledor.android.core.model.network.response.biometric;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseChallenge extends ResponseObject {

    /**
     * Holds the nested payload; no toString override exists at this level, so only the inner class
     * has a custom string form.
     */
    @SerializedName("Result")
    private  ResponseChallengeResult result;


    public ResponseChallenge(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseChallengeResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseChallengeResult getResult() {
        return result;
    }

    public void setResult(ResponseChallengeResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so constructing it with new needs an enclosing ResponseChallenge
     * instance.
     */
    public class ResponseChallengeResult extends ResponseResultObject {

        /**
         * Read from "Success" inside the "Result" object, not from the top level; both flags can
         * be present and can differ.
         */
        @SerializedName("Success")
        private Boolean isSuccess;

        /**
         * The key repeats the outer "Result" name, but here it maps to a plain string inside the
         * nested object.
         */
        @SerializedName("Result")
        private String result;

        public ResponseChallengeResult(List<ExtendedPropertie> extendedProperties, Boolean isSuccess, String result) {
            super(extendedProperties);
            this.isSuccess = isSuccess;
            this.result = result;
        }

        public Boolean getIsSuccess() {
            return isSuccess;
        }

        public String getResult() {
            return result;
        }

        public void setIsSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ResponseChallengeResult{" +
                    ", isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
