/*
 * Models the reply to a consent-creation request. The "Result" payload maps to
 * OpenBankingCreateConsentResult, which holds the consent's status and id, a links object read
 * from the "_links" key, and a token. Here the status is a String, while ResponseGetConsentStatus
 * holds its status as an Integer, so the two cannot be compared directly. The four constructors
 * differ only in which envelope fields they pass to ResponseObject.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankLinks;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseGetUrlOpenBanking extends ResponseObject {

    /**
     * Filled by Gson from "Result". It is null when that key is missing.
     */
    @SerializedName("Result")
    private OpenBankingCreateConsentResult result;

    /**
     * The constructor overloads mirror the other open-banking responses. Check the success and
     * metaInfo order when picking one.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                     String nextSecurityToken, OpenBankingCreateConsentResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    /**
     * Adds the header map, which goes to the base class after nextSecurityToken.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                     String nextSecurityToken, HashMap<String, List<String>> headers, OpenBankingCreateConsentResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * Omits message and nextSecurityToken but keeps progress.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, OpenBankingCreateConsentResult result) {
        super(error, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    /**
     * Forwards only the five core envelope fields.
     */
    public ResponseGetUrlOpenBanking(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, OpenBankingCreateConsentResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public OpenBankingCreateConsentResult getResult() {
        return result;
    }

    public void setResult(OpenBankingCreateConsentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetUrlOpenBankig{" +
                "result=" + result +
                '}';
    }

    /**
     * A static nested class, so it can be created without an outer response. The leading
     * underscore in "_links" exists only in the JSON key, and the Java field is links. Any of the
     * four fields is null when its key is absent.
     */
    public static class OpenBankingCreateConsentResult extends ResponseResultObject {
        @SerializedName("consentStatus")
        private String consentStatus;
        @SerializedName("consentId")
        private String consentId;
        @SerializedName("_links")
        private OpenBankLinks links;
        @SerializedName("token")
        private String token;

        /**
         * Assigns in parameter order. consentStatus and consentId are adjacent String parameters,
         * so swapping them compiles without error and silently stores each value in the other's
         * field.
         */
        public OpenBankingCreateConsentResult(List<ExtendedPropertie> extendedProperties, String consentStatus, String consentId, OpenBankLinks links, String token) {
            super(extendedProperties);
            this.consentStatus = consentStatus;
            this.consentId = consentId;
            this.links = links;
            this.token = token;
        }

        public String getConsentId() {
            return consentId;
        }

        public String getConsentStatus() {
            return consentStatus;
        }

        public OpenBankLinks getLinks() {
            return links;
        }

        public String getToken() {
            return token;
        }

        public void setConsentId(String consentId) {
            this.consentId = consentId;
        }

        public void setConsentStatus(String consentStatus) {
            this.consentStatus = consentStatus;
        }

        public void setLinks(OpenBankLinks links) {
            this.links = links;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Prints all four fields, including token. String fields are wrapped in single quotes, so
         * a null token appears as token='null'.
         */
        @Override
        public String toString() {
            return "OpenBankingCreateConsentResult{" +
                    "consentStatus='" + consentStatus + '\'' +
                    ", consentId='" + consentId + '\'' +
                    ", links=" + links +
                    ", token='" + token + '\'' +
                    '}';
        }

    }

}
