/*
 * Models the server reply to a password-recovery one-time-password token request, as read by Gson.
 * The envelope values live in ResponseObject, and the JSON "Result" object becomes a
 * PasswordRecoveryOtpTokenResult. That inner class holds the delivery type, the receiver of the
 * OTP message, the token id, and the result's own message, extended data and success flag. Nothing
 * here validates or derives values; every field is read and written through plain getters and
 * setters.
 */
package com.obledor.android.core.model.network.response.passwordRecovery;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOtpTokenPasswordRecovery extends ResponseObject {

    /**
     * Gson fills this from the JSON key "Result". It stays null when the reply has no Result, so
     * callers must null-check it before reading the token.
     */
    @SerializedName("Result")
    private PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult;

    /**
     * Message, status, progress, success and token values go unchanged to ResponseObject; only the
     * Result payload is held here.
     */
    public ResponseOtpTokenPasswordRecovery(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.passwordRecoveryOtpTokenResult = passwordRecoveryOtpTokenResult;
    }

    public PasswordRecoveryOtpTokenResult getPasswordRecoveryOtpTokenResult() {
        return this.passwordRecoveryOtpTokenResult;
    }

    public void setPasswordRecoveryOtpTokenResult(PasswordRecoveryOtpTokenResult passwordRecoveryOtpTokenResult) {
        this.passwordRecoveryOtpTokenResult = passwordRecoveryOtpTokenResult;
    }

    /**
     * Prints only the Result payload; the envelope values held by ResponseObject are not included.
     */
    public String toString() {
        return "ResponseOtpTokenPasswordRecovery{passwordRecoveryOtpTokenResult=" + this.passwordRecoveryOtpTokenResult + '}';
    }

    /**
     * This is a non-static inner class, so building one with its constructor needs an enclosing
     * instance, written as response.new PasswordRecoveryOtpTokenResult(...).
     */
    public class PasswordRecoveryOtpTokenResult {

        @SerializedName("DeliveryTypeId")
        private Integer deliveryTypeId;
        @SerializedName("OtpMessageReceiver")
        private String otpMessageReceiver;
        @SerializedName("TokenId")
        private String tokenId;
        @SerializedName("Message")
        private String message;
        /**
         * The JSON key is "ExtendedData", although the field and its accessors say externalData.
         * The annotation, not the field name, decides the mapping.
         */
        @SerializedName("ExtendedData")
        private String externalData;
        /**
         * Success flag of the Result payload itself, separate from the success value passed to
         * ResponseObject; both are boxed and may be null.
         */
        @SerializedName("Success")
        private Boolean success;

        public PasswordRecoveryOtpTokenResult(Integer deliveryTypeId, String otpMessageReceiver, String tokenId, String message, String externalData, Boolean success) {
            this.deliveryTypeId = deliveryTypeId;
            this.otpMessageReceiver = otpMessageReceiver;
            this.tokenId = tokenId;
            this.message = message;
            this.externalData = externalData;
            this.success = success;
        }

        public Integer getDeliveryTypeId() {
            return this.deliveryTypeId;
        }

        public String getExternalData() {
            return this.externalData;
        }

        public String getMessage() {
            return this.message;
        }

        public String getOtpMessageReceiver() {
            return this.otpMessageReceiver;
        }

        /**
         * Returns the boxed flag. Unboxing it in a condition throws NullPointerException when the
         * reply omitted Success.
         */
        public Boolean getSuccess() {
            return this.success;
        }

        public String getTokenId() {
            return this.tokenId;
        }

        public void setDeliveryTypeId(Integer deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
        }

        public void setExternalData(String externalData) {
            this.externalData = externalData;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOtpMessageReceiver(String otpMessageReceiver) {
            this.otpMessageReceiver = otpMessageReceiver;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        /**
         * String fields are wrapped in single quotes and nulls print as the text null. A result
         * with deliveryTypeId 1, success true and every string null gives deliveryTypeId=1,
         * otpMessageReceiver='null', ..., success=true. The output includes tokenId exactly as
         * received.
         */
        public String toString() {
            return "PasswordRecoveryOtpTokenResult{deliveryTypeId=" + this.deliveryTypeId + ", otpMessageReceiver='" + this.otpMessageReceiver + '\'' + ", tokenId='" + this.tokenId + '\'' + ", message='" + this.message + '\'' + ", externalData='" + this.externalData + '\'' + ", success=" + this.success + '}';
        }
    }
}
