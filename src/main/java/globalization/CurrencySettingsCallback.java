/*
 * Caches the currency specs, reloads the currency spec list into ConfigData, and tells the
 * CurrencySettingsModel listener whether the settings are usable. The success path judges only the
 * cached culture list. The failure path, which also handles an empty body, requires both the
 * cached culture list and the cached currency map to be non-empty.
 */
package globalization;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.response.globalization.ResponseCurrencySettings;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencySettingsCallback implements BaseModel.BaseModelInterface<ResponseCurrencySettings> {
    public final CurrencySettingsModel model;

    public CurrencySettingsCallback(CurrencySettingsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String s, ErrorObj errorObj) {
        ConfigData.getCurrencyPatterns().loadCurrencySpecList();
        ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());

        ArrayList<CultureSettings> cultureSettingsList = DataCacheData.getCultureSettingsList();
        HashMap<String, CurrencySpec> currencySettings = DataCacheData.getCurrencySettings();
        // Example: a cached culture list of two entries with an empty currency map reports false;
        // with both non-empty it reports true.
        model.listener.onSettingsLoaded(!(cultureSettingsList == null || currencySettings == null || cultureSettingsList.isEmpty() || currencySettings.isEmpty()));
    }

    @Override
    public void onTaskSuccess(Call<ResponseCurrencySettings> call, Response<ResponseCurrencySettings> response) {

        if (response.body() != null && response.body().getResult() != null) {

            // The result is null-checked, as in the culture callback.
            HashMap<String, CurrencySpec> currencySpecList = response.body().getResult().getCurrencySettingsHashMap();

            // A null map from the response is cached as an empty map, replacing any earlier cached
            // currency settings.
            DataCacheData.storeObject("CurrencySettings", currencySpecList == null ? new HashMap<String, CurrencySpec>() : currencySpecList);

            ConfigData.getCurrencyPatterns().loadCurrencySpecList();
            ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());

            ArrayList<CultureSettings> cultureSettingsList = DataCacheData.getCultureSettingsList();

            // Unlike the failure path, an empty currency map still yields true here as long as the
            // cached culture list is non-empty.
            model.listener.onSettingsLoaded(!(cultureSettingsList == null || cultureSettingsList.isEmpty()));

        } else {
            onTaskFailed(null, null);
        }
    }
}
