/*
 * Result object holding a list of CampaignResponseCode items together with the error, status,
 * extended properties and headers passed to BaseOutput through its single constructor.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CampaignResponseCodesOutput extends BaseOutput {

    /**
     * Stored as the caller's reference without copying; it can be null, since nothing here checks
     * or replaces it.
     */
    private List<CampaignResponseCode> campaignResponseCodes;

    public CampaignResponseCodesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<CampaignResponseCode> campaignResponseCodes) {
        super(error, status, extendedProperties, headers);
        this.campaignResponseCodes = campaignResponseCodes;
    }

    public List<CampaignResponseCode> getCampaignResponseCodes() {
        return campaignResponseCodes;
    }
}
