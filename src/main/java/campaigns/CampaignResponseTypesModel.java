/*
 * Stores the listener that CampaignResponseTypesCallback notifies with either the response-types
 * body or a failure message with its ErrorObj.
 */
package campaigns;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;

public class CampaignResponseTypesModel extends BaseModel {

    /**
     * Public and non-final, and read when a result arrives, so it must hold a listener by then.
     */
    public CampaignResponseTypesListener listener;

    public interface CampaignResponseTypesListener {
        void onGetCampaignResponseTypesSuccess(ResponseCampaignResponseTypes response);

        void onGetCampaignResponseTypesFailed(String message, ErrorObj errorObj);
    }

    public CampaignResponseTypesModel(CampaignResponseTypesListener listener){
        this.listener = listener;
    }
}
