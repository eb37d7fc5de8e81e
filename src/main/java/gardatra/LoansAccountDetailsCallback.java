/*
 * Forwards a loan-account-details result to the accountDetailsListener of the GardaTraModel it
 * wraps. The listener is read from the model when each result arrives.
 */
package gardatra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import retrofit2.Call;
import retrofit2.Response;

public class LoansAccountDetailsCallback implements BaseModel.BaseModelInterface<ResponseLoansAccountDetails> {

    public final GardaTraModel model;

    public LoansAccountDetailsCallback(GardaTraModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Only a model built with the LoansAccountDetailsListener constructor has this listener;
        // with any other, it is null and both calls throw.
        model.accountDetailsListener.onGetLoansAccountDetailsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLoansAccountDetails> call, Response<ResponseLoansAccountDetails> response) {
        model.accountDetailsListener.onGetLoansAccountDetailsSuccess(response);
    }
}
