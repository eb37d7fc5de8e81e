/*
 * Fetches the credit card list and declares the listener contracts for card results, cancellation
 * reasons and payment options. Each of the three constructors sets one listener field and leaves
 * the other two null, so a model serves only the flow whose listener it got unless the public
 * fields are assigned later. fetchCreditCards wraps creditCardsListener in an anonymous callback
 * and builds a request body from the input's extended properties. It then merges headers into the
 * token and passes the call to executeTask. BelbeVexReasonsCallback and ObdaToCallback read the
 * other two listener fields from a model instance.
 */
package app.creditcards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.belbeVex.ResponseBelbeVexReasons;
import com.obledor.android.core.model.network.response.obdaTo.ResponseObdaTo;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardsModel extends BaseModel {

    /**
     * Null unless the CreditCardsListener constructor was used or the field was set afterwards;
     * the callback in fetchCreditCards dereferences it with no null check.
     */
    public CreditCardsListener creditCardsListener;
    public BelbeVexReasonsListener belbeVexReasonsListener;
    public ObdaToListener obdaToListener;

    public CreditCardsModel(CreditCardsListener creditCardsListener) {
        this.creditCardsListener = creditCardsListener;
    }

    public CreditCardsModel(BelbeVexReasonsListener belbeVexReasonsListener) {
        this.belbeVexReasonsListener = belbeVexReasonsListener;
    }

    public CreditCardsModel(ObdaToListener obdaToListener) {
        this.obdaToListener = obdaToListener;
    }

    public void fetchCreditCards(boolean cancelable, HashMap<String, String> token, CardListInput input) {
        // The anonymous callback reads creditCardsListener when the response arrives, so a
        // listener set between request and response is the one that is notified.
        BaseModelInterface<ResponseGenericCards> baseModelInterface = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                creditCardsListener.onCreditCardsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                creditCardsListener.onCreditCardsFailed(message, errorObj);
            }
        };

        // The request body is built from the input's extended properties alone.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        // The incoming token map is merged with the input's custom extra headers, as cancelCard
        // also merges into its token.
        token = mergeMaps(token, input.getCustomExtraHeaders());
        Call<ResponseGenericCards> call = NetworkService.getInstance()
                .create(token, cancelable).getCreditCards(requestEmpty);
        // The input's component tag travels to executeTask alongside the call.
        executeTask(input.getComponentTag(), call, baseModelInterface);
    }

    public interface CreditCardsListener {

        void onCreditCardsSuccess(Response<ResponseGenericCards> response);

        void onCreditCardsFailed(String message, ErrorObj errorObj);
    }

    public interface BelbeVexReasonsListener {

        void onBelbeVexReasonsSuccess(Response<ResponseBelbeVexReasons> response);

        void onBelbeVexReasonsFailed(String message, ErrorObj errorObj);
    }

    public interface ObdaToListener {

        void onObdaToSuccess(Response<ResponseObdaTo> response);

        void onObdaToFailed(String message, ErrorObj errorObj);
    }


}
