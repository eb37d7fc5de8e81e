/*
 * Holds the listener that receives debit card results and has no request method of its own;
 * DebitCardsCallback delivers results through the public listener field.
 */
package app.cards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Response;

public class DebitCardsModel extends BaseModel {

    public DebitCardsListener listener;

    public DebitCardsModel(DebitCardsListener listener) {
        super();
        this.listener = listener;
    }

    // INTERFACE
    public interface DebitCardsListener {
        void onGetDebitCardsSuccess(Response<ResponseGenericCards> responseCards);

        void onGetDebitCardsFailed(String tag, ErrorObj errorObj);
    }
}
