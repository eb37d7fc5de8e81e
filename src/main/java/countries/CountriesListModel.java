/*
 * Carries the listener that CountriesListCallbackAdapter calls with countries-list results; the
 * field is public so the adapter can read it when each result arrives.
 */
package countries;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

import retrofit2.Response;

public class CountriesListModel extends BaseModel {

    public CountriesListListener listener;

    public CountriesListModel(CountriesListListener listener) {
        this.listener = listener;
    }

    /**
     * On success the listener gets the raw Retrofit response, and on failure a message and an
     * ErrorObj.
     */
    public interface CountriesListListener {
        void onCountriesListSuccess(Response<ResponseCountriesList> response);

        void onCountriesListFailed(String message, ErrorObj error);
    }

}
