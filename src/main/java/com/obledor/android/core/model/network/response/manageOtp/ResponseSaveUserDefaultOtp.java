/*
 * Models the response to saving a user's default OTP delivery channel, where the Result key holds
 * an object whose OperationResult flag reports the outcome. Gson maps that object to the nested
 * Confirmation, which extends ResponseResultObject and so also carries extended properties. Each
 * of the four outer constructors forwards the envelope values to one ResponseObject overload and
 * then stores the confirmation, which the getter and setter read and replace.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseSaveUserDefaultOtp extends ResponseObject {
    /**
     * Null when Result is absent, so check it before calling isOperationResult.
     */
    @SerializedName("Result")
    private Confirmation result;

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, Confirmation result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken);
        this.result = result;
    }

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, HashMap<String, List<String>> headers, Confirmation result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * Omits message, nextSecurityToken and headers; the superclass constructor decides what those
     * hold.
     */
    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, ProgressObj progress, Confirmation result) {
        super(error, messages, isSuccess, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseSaveUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, Confirmation result) {
        super(error, messages, isSuccess, metaInfo, status);
        this.result = result;
    }

    public Confirmation getResult() {
        return result;
    }

    public void setResult(Confirmation result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSaveUserDefaultOtp{" +
                "result=" + result +
                '}';
    }

    /**
     * A static nested class, so it can be created without a ResponseSaveUserDefaultOtp instance.
     */
    public static class Confirmation extends ResponseResultObject {
        @SerializedName("OperationResult")
        private boolean operationResult;

        /**
         * Passes the extended properties list straight to ResponseResultObject and stores the
         * flag.
         */
        public Confirmation(List<ExtendedPropertie> extendedProperties, boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public boolean isOperationResult() {
            return operationResult;
        }

        public void setOperationResult(boolean operationResult) {
            this.operationResult = operationResult;
        }

        /**
         * Prints e.g. Confirmation{operationResult=true}; extended properties are not included.
         */
        @Override
        public String toString() {
            return "Confirmation{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
