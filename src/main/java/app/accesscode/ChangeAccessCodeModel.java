/*
 * Sends a change-access-code request and reports its outcome to one listener. changeAccessCode
 * builds the request body from the configured username and the input's old code, new code and code
 * id. It merges the caller's headers with the input's extra headers and creates the service call
 * with those headers and the cache flag. It then hands the call to executeTask under the input's
 * component tag. Failure and success from that task go straight to the ChangeAccessListener given
 * at construction.
 */
package app.accesscode;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeAccessCodeModel extends BaseModel {
    /**
     * The anonymous callback reads this field when each result arrives, not when the request
     * starts, so reassigning it redirects results of requests already in flight.
     */
    public ChangeAccessListener changeAccessListener;

    public ChangeAccessCodeModel(ChangeAccessListener ChangeAccessListener) {
        this.changeAccessListener = ChangeAccessListener;
    }

    public interface ChangeAccessListener{
        void onChangeAccessFailed(String tag, ErrorObj errorObj);
        void onChangeAccessResult(Response<ResponseChangeAccessCode> result);
    }

    public void changeAccessCode(boolean isCache, HashMap<String, String> headers, ChangeAccessCodeInput changeAccessCodeInput){
        // Kept in a local rather than a field, so each call gets its own callback, and executeTask
        // holds the only reference to it.
        BaseModelInterface<ResponseChangeAccessCode> baseModelInterface =  new BaseModelInterface<ResponseChangeAccessCode>() {

            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                changeAccessListener.onChangeAccessFailed(tag, errorObj);

            }

            @Override
            public void onTaskSuccess(Call<ResponseChangeAccessCode> call, Response<ResponseChangeAccessCode> responseChangeAccessCode) {
                changeAccessListener.onChangeAccessResult(responseChangeAccessCode);
            }
        };

        // The username comes from ConfigData at call time rather than from the input; the other
        // three values all come from the input.
        RequestChangeAccessCode requestChangeAccessCode = new RequestChangeAccessCode(ConfigData.getConfigUsername(), changeAccessCodeInput.getOldAccessCode(), changeAccessCodeInput.getNewAccessCode(), changeAccessCodeInput.getAccessCodeId());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, changeAccessCodeInput.getCustomExtraHeaders());
        Call<ResponseChangeAccessCode> call = NetworkService.getInstance().create(mergedHeaders, isCache).changeAccessCode(requestChangeAccessCode);
        executeTask(changeAccessCodeInput.getComponentTag(),call, baseModelInterface);

    }
}
