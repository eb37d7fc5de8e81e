/*
 * Stores the listener that CampaignResponseCodesCallback notifies with either the response-codes
 * body or a failure message with its ErrorObj.
 */
package campaigns;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;

public class CampaignResponseCodesModel extends BaseModel {

    /**
     * Public and replaceable; it is read at delivery time, so it must be non-null whenever a
     * result is delivered.
     */
    public CampaignResponseCodesListener listener;

    public interface CampaignResponseCodesListener {
        void onGetCampaignResponseCodesSuccess(ResponseCampaignResponseCodes response);

        void onGetCampaignResponseCodesFailed(String message, ErrorObj errorObj);
    }

    public CampaignResponseCodesModel(CampaignResponseCodesListener listener){
        this.listener = listener;
    }
}
