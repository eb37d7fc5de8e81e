/*
 * Holds the listener that PrepaidCardsCallback notifies with prepaid-cards results; the model
 * itself builds no request.
 */
package cards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Response;

public class PrepaidCardsModel extends BaseModel {
    public BaseModelInterface<ResponseGenericCards> callback;
    public PrepaidCardsListener listener;

    public PrepaidCardsModel(PrepaidCardsListener listener) {
        this.listener = listener;
    }

    /**
     * PrepaidCardsCallback calls onGetPrepaidCardsSuccess with the raw Retrofit response and
     * onGetPrepaidCardsFailed with the message and error object it receives.
     */
    public interface PrepaidCardsListener {
        void onGetPrepaidCardsSuccess(Response<ResponseGenericCards> response);

        void onGetPrepaidCardsFailed(String message, ErrorObj toeObj);
    }

}
