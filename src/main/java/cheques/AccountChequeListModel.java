/*
 * A BaseModel that is also its own BaseModelInterface for the account's cheques, so it can be
 * handed to executeTask as the callback. Both results are forwarded unchanged to the
 * AccountChequeListCallback. BaseModel calls onTaskSuccess only after a successful HTTP answer
 * whose ResponseObject body, if it has one, carries no Error.
 */
package cheques;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Task callback of the account's issued cheques; forwards the result to the callback given at
 * construction.
 */
public class AccountChequeListModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseAccountCheques> {

    public AccountChequeListCallback callback;

    public AccountChequeListModel(AccountChequeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        callback.onGetAccountChequeListFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccountCheques> call, Response<ResponseAccountCheques> response) {
        callback.onGetAccountChequeListSuccess(response);
    }

    public interface AccountChequeListCallback {

        void onGetAccountChequeListSuccess(Response<ResponseAccountCheques> response);

        void onGetAccountChequeListFailed(String message, ErrorObj error);
    }
}
