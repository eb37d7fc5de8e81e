/*
 * Connects the generic BaseModel callback for a countries-list request to the listener of a
 * CountriesListModel. A failure passes its message and ErrorObj straight through, and a success
 * passes the whole Retrofit response. The model's listener field is read at each call, so a
 * listener replaced on the model later still gets the results.
 */
package countries;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

import retrofit2.Call;
import retrofit2.Response;

public class CountriesListCallbackAdapter implements BaseModel.BaseModelInterface<ResponseCountriesList> {

    public final CountriesListModel model;

    public CountriesListCallbackAdapter(CountriesListModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String msg, ErrorObj error) {
        model.listener.onCountriesListFailed(msg, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCountriesList> call, Response<ResponseCountriesList> response) {
        // The Call argument is dropped; only the response reaches the listener.
        model.listener.onCountriesListSuccess(response);
    }

}
