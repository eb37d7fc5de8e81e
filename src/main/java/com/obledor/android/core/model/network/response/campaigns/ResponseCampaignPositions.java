/*
 * Models a server reply whose "Result" object carries CampaignPositionDTO items, stored in
 * campaignPositionDTOList, with the common status fields held by ResponseObject. Gson maps the
 * outer "Result" key to result and fills the inner list from its annotated key. The two toString
 * methods nest, so printing the response prints every position.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCampaignPositions extends ResponseObject {

    @SerializedName("Result")
    private ResponseGetCampaignPositionsResult result;

    /**
     * Takes the result ready-made; passing null leaves it unset until setResult is called or the
     * JSON fills it.
     */
    public ResponseCampaignPositions(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, ResponseGetCampaignPositionsResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

    public ResponseGetCampaignPositionsResult getResult() {
        return result;
    }

    public void setResult(ResponseGetCampaignPositionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCampaignPositions{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so code that builds one needs an enclosing instance (response.new
     * ResponseGetCampaignPositionsResult(props, list)), and the object keeps a link to that
     * instance.
     */
    public class ResponseGetCampaignPositionsResult extends ResponseResultObject {

        /**
         * The JSON key is "ObledorPositions", not the field name; a mismatch leaves the list null
         * instead of causing an error.
         */
        @SerializedName("ObledorPositions")
        private List<CampaignPositionDTO> campaignPositionDTOList;

        public ResponseGetCampaignPositionsResult(List<ExtendedPropertie> extendedProperties, List<CampaignPositionDTO> campaignPositionDTOList) {
            super(extendedProperties);
            this.campaignPositionDTOList = campaignPositionDTOList;
        }

        /**
         * Returns the stored list itself, not a copy, so callers that sort or filter it change
         * this result.
         */
        public List<CampaignPositionDTO> getCampaignPositionDTOList() {
            return campaignPositionDTOList;
        }

        public void setCampaignPositionDTOList(List<CampaignPositionDTO> campaignPositionDTOList) {
            this.campaignPositionDTOList = campaignPositionDTOList;
        }

        /**
         * The printed text for each element depends on CampaignPositionDTO.toString.
         */
        @Override
        public String toString() {
            return "ResponseGetCampaignPositionsResult{" +
                    "campaignPositionDTOList=" + campaignPositionDTOList +
                    '}';
        }
    }
}
