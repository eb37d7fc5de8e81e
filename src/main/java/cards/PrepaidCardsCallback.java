/*
 * Forwards the outcome of a prepaid-cards request to the listener held by its PrepaidCardsModel,
 * passing failures and raw successful responses through unchanged.
 */
package cards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Call;
import retrofit2.Response;

public class PrepaidCardsCallback implements BaseModel.BaseModelInterface<ResponseGenericCards> {

    /**
     * The listener is read from the parent at call time, so replacing PrepaidCardsModel.listener
     * after construction redirects later results.
     */
    public final PrepaidCardsModel parent;

    public PrepaidCardsCallback(PrepaidCardsModel parentModel) {
        this.parent = parentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        parent.listener.onGetPrepaidCardsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
        parent.listener.onGetPrepaidCardsSuccess(response);
    }
}
