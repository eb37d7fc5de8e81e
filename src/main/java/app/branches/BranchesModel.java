/*
 * Fetches the branch list from the network service and reports the response or the error to a
 * listener. fetchBranches wraps only the input's extended properties in an empty request and
 * builds the service with merged headers and the encryption flag. It runs the call through
 * BaseModel's executeTask with an anonymous callback.
 */
package app.branches;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BranchesModel extends BaseModel {

    public BranchesListener listener;

    public BranchesModel(BranchesListener listener) {
        super();
        this.listener = listener;
    }

    public void fetchBranches(boolean encrypted, HashMap<String, String> headers, BaseInput input) {
        // Each call to fetchBranches creates a new callback, but all of them report to the same
        // listener field.
        BaseModel.BaseModelInterface<ResponseBranches> baseModelInterface = new BaseModel.BaseModelInterface<ResponseBranches>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                listener.onBranchesFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBranches> call, Response<ResponseBranches> response) {
                listener.onBranchesSuccess(response);
            }
        };

        // The request carries no branch-specific fields, only the extended properties from the
        // input.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headersMerged = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseBranches> call = NetworkService.getInstance().create(headersMerged, encrypted).getBranches(request);
        executeTask(input.getComponentTag(), call, baseModelInterface);
    }

    public interface BranchesListener {
        void onBranchesSuccess(Response<ResponseBranches> responseBranches);

        void onBranchesFailed(String tag, ErrorObj errorObj);
    }
}
