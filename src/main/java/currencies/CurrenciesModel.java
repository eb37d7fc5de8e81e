/*
 * Holds the listener that CurrenciesCallbackAdapter calls with currencies results; it is public so
 * the adapter can read it each time a result arrives.
 */
package currencies;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import retrofit2.Response;

public class CurrenciesModel extends BaseModel {

    public CurrenciesListener listener;

    public CurrenciesModel(CurrenciesListener listener) {
        this.listener = listener;
    }
    /**
     * On success the listener gets the Retrofit response, and on failure a message and an
     * ErrorObj.
     */
    public interface CurrenciesListener {
        void onGetCurrenciesSuccess(Response<ResponseCurrencies> response);
        void onGetCurrenciesFailed(String message, ErrorObj errorObj);
    }

}
