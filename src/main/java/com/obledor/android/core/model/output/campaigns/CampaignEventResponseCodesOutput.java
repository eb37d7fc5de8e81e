/*
 * Turns a ResponseCampaignResponseCodes network response into a list of CampaignEventResponseCode
 * objects, then copies the result's extended properties and the response headers onto the
 * BaseOutput fields. The constructor reads getResult() twice, so the response, its result and the
 * code list must all be non-null.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseCodeDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class CampaignEventResponseCodesOutput extends BaseOutput {

    /**
     * Initialised at declaration, so it exists before the constructor loop appends to it; there is
     * no setter, and the getter returns this same list.
     */
    private List<CampaignEventResponseCode> responseCodes = new ArrayList<>();

    public CampaignEventResponseCodesOutput(ResponseCampaignResponseCodes campaignResponseCodes) {
        for (CampaignResponseCodeDTO campaignResponseCode : campaignResponseCodes.getResult().getResponseCodes()) {
            responseCodes.add(new CampaignEventResponseCode(campaignResponseCode.getResponseCodeId(),
                    campaignResponseCode.getResponseCodeKey(),
                    campaignResponseCode.getValue()));
        }

        setExtendedProperties(campaignResponseCodes.getResult().getExtendedProperties());
        setHeaders(campaignResponseCodes.getHeaders());
    }

    public List<CampaignEventResponseCode> getResponseCodes() {
        return responseCodes;
    }

}
