/*
 * Sends a card cancellation request built from a BelbeVexInput and reports the result to the one
 * listener given at construction. cancelCard builds the request body from the input's card number,
 * reason and extended properties, then merges headers into the token map. It gets the service from
 * the NetworkService singleton and hands the call to executeTask with this model as the callback,
 * and onTaskSuccess and onTaskFailed then forward to belbeVexListener.
 */
package app.belbevex;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.belbeVex.BelbeVexInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.belbeVex.RequestBelbeVex;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This model is its own callback, so each result goes to belbeVexListener without a
 * separate callback object.
 */
public class BelbeVexModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Read when a callback fires, not when the request is made, so reassigning it before the call
     * completes changes who gets the result; if it is null, either callback throws a
     * NullPointerException.
     */
    public BelbeVexListener belbeVexListener;

    public BelbeVexModel(BelbeVexListener belbeVexListener) {
        this.belbeVexListener = belbeVexListener;
    }

    public void cancelCard(boolean cancelable, HashMap<String, String> token, BelbeVexInput input) {
        RequestBelbeVex request = new RequestBelbeVex(input.getCardNumber(), input.getReason(), input.getExtendedProperties());
        // As in fetchCreditCards, the caller's token is kept and the input's custom extra headers
        // are combined with it.
        token = mergeMaps(token, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance()
                .create(token, cancelable)
                .belbeVex(request);
        // The input's component tag goes to executeTask with the call, and passing this means the
        // two overrides below receive the outcome.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        belbeVexListener.onBelbeVexSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        belbeVexListener.onBelbeVexFailed(serviceError, errorObj);
    }

    public interface BelbeVexListener {
        void onBelbeVexSuccess(Response<ResponseGeneric> response);

        void onBelbeVexFailed(String message, ErrorObj errorObj);
    }


}
