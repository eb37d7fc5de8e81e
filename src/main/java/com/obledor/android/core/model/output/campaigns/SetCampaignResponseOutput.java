/*
 * Reduces a campaign-response reply to its success flag, and stores the result's extended
 * properties and the reply headers through BaseOutput.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;
import com.obledor.android.core.model.output.BaseOutput;

public class SetCampaignResponseOutput extends BaseOutput {

    private boolean success;

    public SetCampaignResponseOutput(ResponseCampaignResponse responseCampaignResponse) {
        // The result is read without a null check, so a reply with no result throws in the
        // constructor.
        this.success = responseCampaignResponse.getResult().isSuccess();
        this.setExtendedProperties(responseCampaignResponse.getResult().getExtendedProperties());
        this.setHeaders(responseCampaignResponse.getHeaders());
    }

    public boolean isSuccess() {
        return success;
    }
}
