/*
 * Models a server reply whose "Result" object carries CampaignContentDTO items under the JSON key
 * "CampaignsContent", stored in campaignsList, with status, error and meta data passed up to
 * ResponseObject. The outer toString embeds the result's own toString, which in turn prints the
 * list, so a full dump shows every item. A missing result prints as null.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCampaignContent extends ResponseObject {

    @SerializedName("Result")
    private ResponseGetCampaignContentResult result;

    public ResponseCampaignContent(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, ResponseGetCampaignContentResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

    public ResponseGetCampaignContentResult getResult() {
        return result;
    }

    public void setResult(ResponseGetCampaignContentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCampaignContent{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner, non-static class: creating it in code needs an enclosing ResponseCampaignContent, for
     * example response.new ResponseGetCampaignContentResult(props, items).
     */
    public class ResponseGetCampaignContentResult extends ResponseResultObject {
        @SerializedName("CampaignsContent")
        private List<CampaignContentDTO> campaignsList;

        /**
         * Keeps the given list reference as is, with no copy and no null check.
         */
        public ResponseGetCampaignContentResult(List<ExtendedPropertie> extendedProperties, List<CampaignContentDTO> campaignsList) {
            super(extendedProperties);
            this.campaignsList = campaignsList;
        }

        public List<CampaignContentDTO> getCampaignsList() {
            return campaignsList;
        }

        public void setCampaignsList(List<CampaignContentDTO> campaignsList) {
            this.campaignsList = campaignsList;
        }

        /**
         * For an ArrayList of two items this builds a string such as
         * ResponseGetCampaignContentResult{campaignsList=[a, b]}, using each item's own toString.
         */
        @Override
        public String toString() {
            return "ResponseGetCampaignContentResult{" +
                    "campaignsList=" + campaignsList +
                    '}';
        }
    }
}
