/*
 * Declares the callbacks for fetching campaigns and fetching campaign positions: each success
 * method takes an output object, and each failure method takes a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;

public interface CampaignsView extends BaseView {

    void onGetCampaignsSuccess(GetCampaignContentOutput output);

    void onGetCampaignsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput output);

    void onGetCampaignPositionsFailed(String errorMessage, ErrorObj errorObj);
}
