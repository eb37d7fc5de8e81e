/*
 * Models a server reply whose "Result" object holds a list of CampaignResponseCodeDTO entries,
 * with status, error and meta fields passed to ResponseObject. The result can be given to the
 * constructor or filled by Gson from the "Result" key. After that, the outer object exposes it
 * only through getResult, while the inner list can still be replaced with setResponseCodes.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseCodeDTO;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCampaignResponseCodes extends ResponseObject {

    @SerializedName("Result")
    private CampaignEventResponseCodeResult result;

    public ResponseCampaignResponseCodes(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, CampaignEventResponseCodeResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

    public CampaignEventResponseCodeResult getResult() {
        return result;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing instance, as in
     * response.new CampaignEventResponseCodeResult(props, codes).
     */
    public class CampaignEventResponseCodeResult extends ResponseResultObject {
        /**
         * Bound to the JSON key "ObledorResponseCodes"; the field name plays no part in the
         * mapping.
         */
        @SerializedName("ObledorResponseCodes")
        private List<CampaignResponseCodeDTO> responseCodes;

        public CampaignEventResponseCodeResult(List<ExtendedPropertie> extendedProperties, List<CampaignResponseCodeDTO> responseCodes) {
            super(extendedProperties);
            this.responseCodes = responseCodes;
        }

        /**
         * Returns the stored list without copying; it is null if the JSON lacked the key or null
         * was passed in.
         */
        public List<CampaignResponseCodeDTO> getResponseCodes() {
            return responseCodes;
        }

        public void setResponseCodes(List<CampaignResponseCodeDTO> responseCodes) {
            this.responseCodes = responseCodes;
        }
    }
}
