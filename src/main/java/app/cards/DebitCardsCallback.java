/*
 * Forwards the outcome of a card-list network task to the listener of the given DebitCardsModel,
 * passing failures and raw successful responses through without checking them.
 */
package app.cards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardsCallback implements BaseModel.BaseModelInterface<ResponseGenericCards> {

    /**
     * The listener is read from the model when each callback runs, so replacing the model's
     * listener field redirects later results.
     */
    public final DebitCardsModel debitCardsModel;

    public DebitCardsCallback(DebitCardsModel debitCardsModel) {
        this.debitCardsModel = debitCardsModel;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        debitCardsModel.listener.onGetDebitCardsFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
        debitCardsModel.listener.onGetDebitCardsSuccess(response);
    }
}
