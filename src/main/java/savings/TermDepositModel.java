/*
 * Creates a term deposit. It builds a request from the whole input, merges the caller's headers
 * with the input's extra headers, and runs the call with the model itself as callback, which hands
 * the outcome to a CreateSavingListener.
 */
package savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TermDepositModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseNewTermDeposit> {

    public CreateSavingListener listener;

    public TermDepositModel(CreateSavingListener listener) {
        this.listener = listener;
    }

    public void createTermDeposit(boolean encryptRequest, HashMap<String, String> headers, NewTermDepositInput input) {
        // The entire NewTermDepositInput is handed to the request constructor, unlike
        // InterestRatesModel, which picks out individual fields.
        RequestNewTermDeposit request =
                new RequestNewTermDeposit(input);
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());

        Call<ResponseNewTermDeposit> call = NetworkService.getInstance()
                .create(mergedHeaders, encryptRequest).newTermDeposit(request);

        // Passing this as the callback means one model instance serves every request it starts,
        // and all of them report to the same listener.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String msgError, ErrorObj errorObj) {
        listener.onCreateSavingFailed(msgError, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseNewTermDeposit> call, Response<ResponseNewTermDeposit> ret) {
        listener.onCreateSavingSuccess(ret);
    }

    public interface CreateSavingListener {

        void onCreateSavingSuccess(Response<ResponseNewTermDeposit> ret);

        void onCreateSavingFailed(String errorMessage, ErrorObj errorObj);
    }
}
