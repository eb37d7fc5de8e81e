/*
 * Turns a campaign-positions network response into an output object. The constructor wraps each
 * DTO from the response result in a CampaignPosition, in the same order. It then copies the
 * result's extended properties and the response headers onto the BaseOutput fields.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class GetCampaignPositionsOutput extends BaseOutput {

    private List<CampaignPosition> campaignPositionList;

    public GetCampaignPositionsOutput(ResponseCampaignPositions responseCampaignPositions) {
        this.campaignPositionList = new ArrayList<>();

        // The response, its result and the DTO list are all dereferenced without checks, so each
        // must be non-null. An empty DTO list leaves an empty but non-null position list.
        for (CampaignPositionDTO campaignPositionDTO : responseCampaignPositions.getResult().getCampaignPositionDTOList()) {
            campaignPositionList.add(new CampaignPosition(campaignPositionDTO));
        }
        // Extended properties come from the result object, while headers come from the outer
        // response.
        this.setExtendedProperties(responseCampaignPositions.getResult().getExtendedProperties());
        this.setHeaders(responseCampaignPositions.getHeaders());
    }

    public List<CampaignPosition> getCampaignPositionList() {
        return campaignPositionList;
    }

    public void setCampaignPositionList(List<CampaignPosition> campaignPositionList) {
        this.campaignPositionList = campaignPositionList;
    }

    @Override
    public String toString() {
        return "GetCampaignPositionsOutput{" +
                "campaignPositionList=" + campaignPositionList +
                '}';
    }
}
