/*
 * Declares the callbacks for three campaign event requests: setting a campaign response, fetching
 * response types and fetching response codes. Each request has a success method taking an output
 * object and a failure method taking a message and an ErrorObj; the loading calls come from
 * BaseView.
 */
package com.obledor.android.core.features.views.campaigns;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

public interface CampaignEventsView extends BaseView {

    void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput);

    void onSetCampaignResponseFailed(String errorMsg, ErrorObj errorObj);

    void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput);

    void onGetResponseTypesFailed(String errorMsg, ErrorObj errorObj);

    void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput campaignEventResponseCodesOutput);

    void onGetResponseCodesFailed(String errorMsg, ErrorObj errorObj);
}
