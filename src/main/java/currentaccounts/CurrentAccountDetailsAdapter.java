/*
 * Forwards the result of a current account details request to the details callback of the model it
 * wraps. The model must have been built with a details callback, since the other constructors
 * leave that field null. The call object is ignored and only the response is passed on.
 */
package currentaccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

import retrofit2.Call;
import retrofit2.Response;

public class CurrentAccountDetailsAdapter implements BaseModel.BaseModelInterface<ResponseCurrentAccountDetails> {

    public final CurrentAccountsModel model;

    public CurrentAccountDetailsAdapter(CurrentAccountsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String e, ErrorObj errorObj) {
        model.detailsCallback.onGetCurrentAccountDetailsFailed(e, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCurrentAccountDetails> call, Response<ResponseCurrentAccountDetails> response) {
        model.detailsCallback.onGetCurrentAccountDetailsSuccess(response);
    }
}
