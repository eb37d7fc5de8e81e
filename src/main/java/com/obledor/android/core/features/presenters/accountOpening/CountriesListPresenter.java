/*
 * Fetches the country list for a view and can sort it by default name before passing it on.
 * getCountriesList checks the input, stores its tag and sort flag in fields, and sends the request
 * through a CountriesListModel that reports back to this presenter as its listener. Both callbacks
 * hide loading only when no task remains pending for the stored tag, then forward the result to
 * the view state. The fields are overwritten on each call, so callbacks read the values of the
 * latest request.
 */
package com.obledor.android.core.features.presenters.accountOpening;

import countries.CountriesListCallbackAdapter;
import countries.CountriesListModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CountriesListPresenter<T extends CountriesListView> extends BasePresenter<T>
        implements CountriesListModel.CountriesListListener {
    private Integer componentTag;
    private boolean sortAlphabetically;

    public void getCountriesList(GetCountriesInput input) {
        // A null input is reported to the view as a failure with the invalid-input code, the same
        // localized text serving as message and error description, and no request is sent.
        if (input == null) {
            String resource = CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCountriesListFailed(resource, error);
            return;
        }
        componentTag = input.getComponentTag();
        sortAlphabetically = input.getSortAlphabetically();

        CountriesListModel model = new CountriesListModel(this);
        // Loading is shown only when no task is already pending for this tag, so a component with
        // a request in flight keeps its current loading state.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        CountriesListCallbackAdapter countriesListCallbackAdapter = new CountriesListCallbackAdapter(model);
        // The headers are just the caller's custom extras merged with no base map.
        HashMap<String, String> requestHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseCountriesList> call = NetworkService.getInstance().create(requestHeaders, true)
                .getCountriesList();

        model.executeTask(input.getComponentTag(), call, countriesListCallbackAdapter);
    }

    private GetCountriesOutput mapResponseToOutput(ResponseCountriesList response) {
        List<ResponseCountriesList.CoreCountry> countriesList = response.getResult();

        // Sorts the response list in place with String.compareTo, which is case-sensitive:
        // "Zambia" comes before "albania" because uppercase letters order before lowercase ones.
        if(sortAlphabetically){
            Collections.sort(countriesList, new Comparator<ResponseCountriesList.CoreCountry>() {
                @Override
                public int compare(ResponseCountriesList.CoreCountry o1,
                                   ResponseCountriesList.CoreCountry o2) {
                    return o1.defaultName.compareTo(o2.defaultName);
                }
            });
        }

        return new GetCountriesOutput(response.getError(),
                response.getStatus(),
                null,
                response.getHeaders(),
                countriesList);
    }

    @Override
    public void onCountriesListFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCountriesListFailed(message, error);
    }

    @Override
    public void onCountriesListSuccess(Response<ResponseCountriesList> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null output, not as a failure.
        if (response != null) {
            getViewState().onCountriesListSuccess(mapResponseToOutput(response.body()));
        } else {
            getViewState().onCountriesListSuccess(null);
        }
    }
}
