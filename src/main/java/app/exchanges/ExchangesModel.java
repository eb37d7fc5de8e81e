/*
 * Holds the listener for exchanges results, and ExchangesCallback reads exchangesListener from
 * this model to deliver each failure or success. The field is public and can be reassigned; the
 * callback picks up whatever value it holds when a result arrives.
 */
package app.exchanges;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import retrofit2.Response;

public class ExchangesModel extends BaseModel {

    public ExchangesListener exchangesListener;

    public ExchangesModel(ExchangesListener exchangesListener) {
        this.exchangesListener = exchangesListener;
    }

    public interface ExchangesListener {
        void onGetExchangesFailed(String tag, ErrorObj errorObj);

        void onGetExchangesSuccess(Response<ResponseExchanges> response);
    }
}
