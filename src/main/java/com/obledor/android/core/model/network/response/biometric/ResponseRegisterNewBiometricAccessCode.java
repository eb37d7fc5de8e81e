/*
 * Models the JSON reply for registering a new biometric access code, with the same shape as the
 * challenge response. The top-level "Result" object becomes
 * ResponseRegisterNewBiometricAccessCodeResult, holding a "Success" flag and a "Result" string.
 * For example, "Success":true,"Result":{"Success":false,"Result":"x"} gives an envelope success of
 * true while getResult().getIsSuccess() returns false. Callers should therefore check the inner
 * flag.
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

public class ResponseRegisterNewBiometricAccessCode extends ResponseObject {

    /**
     * Nested payload object; it stays null if the reply carries no "Result" key.
     */
    @SerializedName("Result")
    private ResponseRegisterNewBiometricAccessCodeResult result;

    public ResponseRegisterNewBiometricAccessCode(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseRegisterNewBiometricAccessCodeResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseRegisterNewBiometricAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseRegisterNewBiometricAccessCodeResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so direct construction requires an enclosing
     * ResponseRegisterNewBiometricAccessCode instance; the extended properties are handed to
     * ResponseResultObject.
     */
    public class ResponseRegisterNewBiometricAccessCodeResult extends ResponseResultObject {

        /**
         * Inner success flag, distinct from the envelope's success value passed to ResponseObject;
         * as a boxed Boolean it is null when the key is missing.
         */
        @SerializedName("Success")
        private Boolean isSuccess;
        /**
         * Shares the key name with the outer "Result" field, but maps to a string one level down.
         */
        @SerializedName("Result")
        private String result;

        public ResponseRegisterNewBiometricAccessCodeResult(List<ExtendedPropertie> extendedProperties, Boolean isSuccess, String result) {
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
            return "ResponseRegisterNewBiometricAccessCodeResult{" +
                    ", isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
