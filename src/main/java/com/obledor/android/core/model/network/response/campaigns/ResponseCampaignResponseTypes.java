/*
 * Models a server reply whose "Result" object lists CampaignResponseTypeDTO entries under the JSON
 * key "ResponseTypes", on top of the status fields kept by ResponseObject. The inner result is a
 * non-static class held by the outer one. The outer toString calls the inner one, which prints the
 * list, so one call dumps the whole payload.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseTypeDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCampaignResponseTypes extends ResponseObject {

    @SerializedName("Result")
    private ResponseTypesResult result;

    public ResponseCampaignResponseTypes(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, ResponseTypesResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

    /**
     * Null when the constructor received null or the JSON had no "Result" key.
     */
    public ResponseTypesResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseCampaignResponseTypes{" +
                "result=" + result +
                '}';
    }

    public class ResponseTypesResult extends ResponseResultObject {
        @SerializedName("ResponseTypes")
        private List<CampaignResponseTypeDTO> responseTypes;

        /**
         * The parameter is named listTypes but fills responseTypes; the reference is kept as
         * given, so null stays null.
         */
        public ResponseTypesResult(List<ExtendedPropertie> extendedProperties, List<CampaignResponseTypeDTO> listTypes) {
            super(extendedProperties);
            this.responseTypes = listTypes;
        }

        /**
         * Hands back the stored list itself, so changes made through it alter this result.
         */
        public List<CampaignResponseTypeDTO> getResponseTypes() {
            return responseTypes;
        }

        public void setResponseTypes(List<CampaignResponseTypeDTO> responseTypes) {
            this.responseTypes = responseTypes;
        }

        @Override
        public String toString() {
            return "ResponseTypesResult{" +
                    "responseTypes=" + responseTypes +
                    '}';
        }
    }
}
