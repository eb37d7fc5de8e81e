/*
 * Passes the result of a campaign response-types request to the listener on a
 * CampaignResponseTypesModel. A body goes to the success method. A body-less response becomes a
 * generic-code error built from a resource string, and task failures are forwarded unchanged, so
 * the listener's failure method covers both failure cases.
 */
package campaigns;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;

import retrofit2.Call;
import retrofit2.Response;

public class CampaignResponseTypesCallback implements BaseModel.BaseModelInterface<ResponseCampaignResponseTypes>{
    /**
     * This model's listener field is read each time a result arrives, so reassigning it redirects
     * later deliveries, including for calls already sent.
     */
    public final CampaignResponseTypesModel owner;

    public CampaignResponseTypesCallback(CampaignResponseTypesModel owner){
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseCampaignResponseTypes> call, Response<ResponseCampaignResponseTypes> response) {
        // The branch depends only on whether a body is present, never on the response code.
        if(response.body() != null){
            owner.listener.onGetCampaignResponseTypesSuccess(response.body());
        }else {
            // Loading the message needs the CoreApplicationClass singleton and its context to be
            // available when the response is handled.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            // Listeners comparing codes should read errorObj; the first argument is the message.
            owner.listener.onGetCampaignResponseTypesFailed(errorObj.getMessage(), errorObj);
        }
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetCampaignResponseTypesFailed(message, errorObj);
    }
}
