/*
 * Models the reply to a consent-status query. The "Result" payload maps to
 * OpenBankingConsentsStatusResult, which carries a single consentStatus code as a boxed Integer.
 * Each of the four constructors sets the payload the same way and differs only in which envelope
 * fields reach the base class. The nested class is static, so it can be built without an outer
 * response.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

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

public class ResponseGetConsentStatus extends ResponseObject {

    /**
     * Holds the "Result" payload. It is null when the key is absent or when a constructor receives
     * null.
     */
    @SerializedName("Result")
    private OpenBankingConsentsStatusResult result;

    /**
     * Each constructor forwards its arguments to a matching ResponseObject overload. Note that the
     * argument order differs between overloads: success comes before or after metaInfo depending
     * on which one is used.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                    String nextSecurityToken, OpenBankingConsentsStatusResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    /**
     * Same as the previous overload, plus the header map, which goes to the base class as the
     * ninth envelope argument.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                    String nextSecurityToken, HashMap<String, List<String>> headers, OpenBankingConsentsStatusResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * Passes no message or nextSecurityToken to the base, only progress along with the core
     * fields.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, OpenBankingConsentsStatusResult result) {
        super(error, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    /**
     * The smallest overload, forwarding only error, messages, success, metaInfo and status.
     */
    public ResponseGetConsentStatus(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, OpenBankingConsentsStatusResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public OpenBankingConsentsStatusResult getResult() {
        return result;
    }

    public void setResult(OpenBankingConsentsStatusResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetConsentStatus{" +
                "consentsStatusResult=" + result +
                '}';
    }

    /**
     * consentStatus is a numeric code, not an enum. It is boxed, so a missing "consentStatus" key
     * leaves it null, and assigning that to an int throws NullPointerException during
     * auto-unboxing.
     */
    public static class OpenBankingConsentsStatusResult extends ResponseResultObject {

        @SerializedName("consentStatus")
        private Integer consentStatus;

        public OpenBankingConsentsStatusResult(List<ExtendedPropertie> extendedProperties, Integer consentStatus) {
            super(extendedProperties);
            this.consentStatus = consentStatus;
        }

        /**
         * Can return null. Check for null or use equals before comparing the code as an int.
         */
        public Integer getConsentStatus() {
            return consentStatus;
        }

        public void setConsentStatus(Integer consentStatus) {
            this.consentStatus = consentStatus;
        }

        @Override
        public String toString() {
            return "OpenBankingConsentsStatusResult{" +
                    "consentStatus=" + consentStatus +
                    '}';
        }

    }

}
