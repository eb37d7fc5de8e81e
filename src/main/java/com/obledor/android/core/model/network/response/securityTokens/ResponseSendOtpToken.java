/*
 * Models the reply to sending a one-time password. The outer object hands the shared fields to
 * ResponseObject and keeps the Result key as a static nested result. That result carries a
 * delivery type id, a receiver string, a token id, a message, extended data and its own Success
 * flag. getMaskedOtpReceiver is the only member with logic: it turns the delivery type id into an
 * OtpReceiverTypeEnum value and picks the masking call and rule for phone or email.
 */
package com.obledor.android.core.model.network.response.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.obledor.android.core.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSendOtpToken extends ResponseObject {

    private static final long serialVersionUID = -4039614348485455777L;
    @SerializedName("Result")
    private ResponseSendOtpTokenResult result;

    public ResponseSendOtpToken(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseSendOtpTokenResult result) {
        super(errorObj, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseSendOtpTokenResult getResult() {
        return result;
    }

    public void setResult(ResponseSendOtpTokenResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSendOtpToken{" +
                "result=" + result +
                '}';
    }

    /**
     * Declared static, unlike the result types of the sibling responses, so it can be built
     * without an enclosing ResponseSendOtpToken.
     */
    public static class ResponseSendOtpTokenResult extends ResponseResultObject {
        private static final long serialVersionUID = 3612144261098973824L;
        @SerializedName("DeliveryTypeId")
        private Integer deliveryTypeId;
        @SerializedName("OtpMessageReceiver")
        private String otpMessageReceiver;
        @SerializedName("TokenId")
        private String tokenId;
        @SerializedName("Message")
        private String message;
        @SerializedName("ExtendedData")
        private String extendedData;
        /**
         * This Success key sits inside Result and is separate from the success value that the
         * outer constructor gives ResponseObject; nothing here keeps the two in step.
         */
        @SerializedName("Success")
        private Boolean success;


        /**
         * Assigns every argument as given, with no validation, so any field may be null.
         */
        public ResponseSendOtpTokenResult(List<ExtendedPropertie> extendedProperties, Integer deliveryTypeId, String otpMessageReceiver, String tokenId, String message, String extendedData, Boolean success) {
            super(extendedProperties);
            this.deliveryTypeId = deliveryTypeId;
            this.otpMessageReceiver = otpMessageReceiver;
            this.tokenId = tokenId;
            this.message = message;
            this.extendedData = extendedData;
            this.success = success;
        }

        /**
         * A boxed Integer, so it is null when the DeliveryTypeId key is absent;
         * getMaskedOtpReceiver cannot handle that case.
         */
        public Integer getDeliveryTypeId() {
            return deliveryTypeId;
        }

        public String getExtendedData() {
            return extendedData;
        }

        @Deprecated
        public String getMaskedOtpReceiver() {
            // The Integer from getDeliveryTypeId is unboxed for the int lookup, so a null id
            // throws NullPointerException before any masking happens. For example, id 1 picks
            // PHONE and calls maskValue with a rule of 2 and '*'. Id 2 picks EMAIL and calls
            // maskEmailValue with a rule of 4 and '*'. Any other id, such as 5 or -1, maps to
            // UNKNOWN, and the method returns null.
            switch (OtpReceiverTypeEnum.getReceiverTypeById(getDeliveryTypeId())){
                case PHONE:
                    return StringUtils.maskValue(otpMessageReceiver, new StringUtils.MaskStringRules(OtpReceiverTypeEnum.PHONE_LAST_DIGITS_TO_SHOW_NR, OtpReceiverTypeEnum.MASK_CHAR));
                case EMAIL:
                    return StringUtils.maskEmailValue(otpMessageReceiver, new StringUtils.MaskStringRules(OtpReceiverTypeEnum.EMAIL_LAST_MAX_DIGITS_TO_SHOW_NR, OtpReceiverTypeEnum.MASK_CHAR));
                default:
                    return null;
            }
        }

        public String getMessage() {
            return message;
        }

        public String getOtpMessageReceiver() {
            return otpMessageReceiver;
        }

        public Boolean getSuccess() {
            return success;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setDeliveryTypeId(Integer deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
        }

        public void setExtendedData(String extendedData) {
            this.extendedData = extendedData;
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

        @Override
        public String toString() {
            return "ResponseSendSmsTokenResult{" +
                    "deliveryTypeId=" + deliveryTypeId +
                    ", otpMessageReceiver='" + otpMessageReceiver + '\'' +
                    ", tokenId='" + tokenId + '\'' +
                    ", message='" + message + '\'' +
                    ", extendedData='" + extendedData + '\'' +
                    ", success=" + success +
                    '}';
        }

    }
}
