package app.creditcards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.belbeVex.ResponseBelbeVexReasons;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes cancellation-reason results to the model's belbeVexReasonsListener, looked up
 * when the callback fires.
 */
public class BelbeVexReasonsCallback implements BaseModel.BaseModelInterface<ResponseBelbeVexReasons> {

    public final CreditCardsModel creditCardsModel;

    public BelbeVexReasonsCallback(CreditCardsModel creditCardsModel) {
        this.creditCardsModel = creditCardsModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseBelbeVexReasons> call, Response<ResponseBelbeVexReasons> response) {
        // Only set by the BelbeVexReasonsListener constructor; any other construction
        // leaves it null here.
        creditCardsModel.belbeVexReasonsListener.onBelbeVexReasonsSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        creditCardsModel.belbeVexReasonsListener.onBelbeVexReasonsFailed(serviceError, errorObj);
    }
}
