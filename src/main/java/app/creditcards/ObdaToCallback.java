package app.creditcards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.obdaTo.ResponseObdaTo;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards payment-option results to the model's obdaToListener, read at callback
 * time.
 */
public class ObdaToCallback implements BaseModel.BaseModelInterface<ResponseObdaTo> {

    public final CreditCardsModel creditCardsModel;

    public ObdaToCallback(CreditCardsModel creditCardsModel) {
        this.creditCardsModel = creditCardsModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseObdaTo> call, Response<ResponseObdaTo> response) {
        // The model must have been built with the ObdaToListener constructor, or this
        // field is null.
        creditCardsModel.obdaToListener.onObdaToSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        creditCardsModel.obdaToListener.onObdaToFailed(serviceError, errorObj);
    }
}
