/*
 * Issues the currency-settings request and delivers its outcome to a CurrencySettingsListener
 * through CurrencySettingsCallback; CultureSettingsCallback calls it on both its success and
 * failure paths.
 */
package globalization;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.globalization.ResponseCurrencySettings;

import java.util.HashMap;

import retrofit2.Call;

public class CurrencySettingsModel extends BaseModel {

    public CurrencySettingsListener listener;

    public CurrencySettingsModel(CurrencySettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so the culture callback can start the request on the model it holds. A fresh
     * callback is created for each call. The caller's headers are merged with the input's extra
     * headers before the service is created.
     */
    public static void loadCurrencySettings(CurrencySettingsModel model, boolean forceRefresh, HashMap headers, BaseInput input) {
        CurrencySettingsCallback callback = new CurrencySettingsCallback(model);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        headers = model.mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseCurrencySettings> call = NetworkService.getInstance().create(headers, forceRefresh).fetchCurrencySettings(request);
        model.executeTask(input.getComponentTag(), call, callback);
    }

    public interface CurrencySettingsListener {
        void onSettingsLoaded(boolean success);
    }
}
