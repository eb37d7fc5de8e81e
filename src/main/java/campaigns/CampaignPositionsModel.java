/*
 * Stores the listener that CampaignPositionsCallback calls with either the positions body or a
 * failure message plus ErrorObj.
 */
package campaigns;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;

public class CampaignPositionsModel extends BaseModel {

    /**
     * Public and mutable; it is read when each result comes back, so it must not be null then.
     */
    public CampaignPositionsListener listener;

    public interface CampaignPositionsListener {
        void onGetCampaignPositionsSuccess(ResponseCampaignPositions response);

        void onGetCampaignPositionsFailed(String message, ErrorObj errorObj);
    }

    public CampaignPositionsModel(CampaignPositionsListener listener){
        this.listener = listener;
    }
}
