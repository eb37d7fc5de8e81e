/*
 * Routes the generic BaseModel callback for a currencies request to the listener of a
 * CurrenciesModel. A failure forwards its message and ErrorObj, and a success forwards the
 * Retrofit response without the Call. The listener is read from the model's public field each
 * time, so replacing it later still takes effect.
 */
package currencies;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import retrofit2.Call;
import retrofit2.Response;

public class CurrenciesCallbackAdapter implements BaseModel.BaseModelInterface<ResponseCurrencies> {

    public final CurrenciesModel model;
    public CurrenciesCallbackAdapter(CurrenciesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String msg, ErrorObj error) {
        model.listener.onGetCurrenciesFailed(msg, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCurrencies> call, Response<ResponseCurrencies> response) {
        model.listener.onGetCurrenciesSuccess(response);
    }
}
