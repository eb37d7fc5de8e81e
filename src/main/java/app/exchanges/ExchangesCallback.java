/*
 * Adapts a BaseModel task callback for exchanges results to an ExchangesModel's listener: a
 * failure goes to onGetExchangesFailed with its tag and error, and a success goes to
 * onGetExchangesSuccess with the whole response.
 */
package app.exchanges;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import retrofit2.Call;
import retrofit2.Response;

public class ExchangesCallback implements BaseModel.BaseModelInterface<ResponseExchanges> {
    public final ExchangesModel model;

    public ExchangesCallback(ExchangesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        // The listener is looked up on the model at each call, so it must be non-null by the time
        // a result arrives.
        model.exchangesListener.onGetExchangesFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseExchanges> call, Response<ResponseExchanges> response) {
        model.exchangesListener.onGetExchangesSuccess(response);
    }
}
