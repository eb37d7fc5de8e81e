/*
 * Stores the listener that CampaignResponseCallback notifies after a campaign response is set,
 * with either the response body or a message and ErrorObj.
 */
package campaigns;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;

public class CampaignResponseModel extends BaseModel {

    /**
     * Read by the callback when each result arrives, so it must be non-null then.
     */
    public CampaignResponseListener listener;

    public interface CampaignResponseListener {
        void onSetCampaignResponseSuccess(ResponseCampaignResponse response);

        void onSetCampaignResponseFailed(String message, ErrorObj errorObj);
    }

    public CampaignResponseModel(CampaignResponseListener listener){
        this.listener = listener;
    }

}
