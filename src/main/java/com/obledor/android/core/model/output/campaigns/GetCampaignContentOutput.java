/*
 * Builds the campaign content result from a ResponseCampaignContent: each CampaignContentDTO in
 * the result becomes a CampaignContent, in order, and the result's extended properties and the
 * response headers are copied onto the BaseOutput fields. Construction needs a non-null result and
 * list, and each DTO must carry non-null image and video lists, as CampaignContent requires.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class GetCampaignContentOutput extends BaseOutput {

    private List<CampaignContent> campaignsList = new ArrayList<>();

    public GetCampaignContentOutput(ResponseCampaignContent responseCampaignContent) {
        for (CampaignContentDTO campaignContent : responseCampaignContent.getResult().getCampaignsList()) {
            campaignsList.add(new CampaignContent(campaignContent));
        }

        setExtendedProperties(responseCampaignContent.getResult().getExtendedProperties());
        setHeaders(responseCampaignContent.getHeaders());
    }

    public List<CampaignContent> getCampaignsList() {
        return campaignsList;
    }

    /**
     * Replaces the list built in the constructor with the caller's reference; the previous list is
     * no longer held.
     */
    public void setCampaignsList(List<CampaignContent> campaignsList) {
        this.campaignsList = campaignsList;
    }

    @Override
    public String toString() {
        return "GetCampaignContentOutput{" +
                "campaignsList=" + campaignsList +
                '}';
    }
}
