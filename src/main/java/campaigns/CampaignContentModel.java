/*
 * Holds the listener that CampaignContentCallback reports to, with either the campaign-content
 * body or a message and ErrorObj.
 */
package campaigns;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;

public class CampaignContentModel extends BaseModel {

    /**
     * Public and non-final, and it must be non-null whenever a result arrives.
     */
    public CampaignContentListener listener;

    public interface CampaignContentListener {
        void onGetCampaignsSuccess(ResponseCampaignContent response);

        void onGetCampaignsFailed(String message, ErrorObj errorObj);
    }

    public CampaignContentModel(CampaignContentListener listener){
        this.listener = listener;
    }
}
