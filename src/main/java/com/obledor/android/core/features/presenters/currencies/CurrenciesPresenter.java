/*
 * Fetches the currency list for a CurrenciesView and passes the result to it through Moxy's view
 * state. getCurrencies checks the input and records its component tag. It shows loading only when
 * BaseModel reports no pending task for that tag, then hands a Retrofit call and a callback
 * adapter to a CurrenciesModel built with this presenter as its listener. The two listener
 * overrides hide loading under the same pending-task check and then forward the outcome.
 */
package com.obledor.android.core.features.presenters.currencies;

import currencies.CurrenciesCallbackAdapter;
import currencies.CurrenciesModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter layer between CurrenciesView and CurrenciesModel.
 *
 * @param <T> Custom view that implements CurrenciesView view.
 */
public class CurrenciesPresenter<T extends CurrenciesView> extends BasePresenter<T> implements CurrenciesModel.CurrenciesListener {

    private static final String TAG = CurrenciesPresenter.class.getSimpleName();

    /**
     * Tag of the latest request. Each getCurrencies call overwrites it, and both callbacks read it
     * to decide whether loading may be hidden.
     */
    private Integer componentTag;

    public CurrenciesPresenter() {
    }


    public void getCurrencies(BaseInput input) {
        // A null input is reported to the view as a failure with InvalidInputErrorCode and the
        // localized invalid-input message. Loading is never shown and componentTag stays
        // unchanged, so no hideLoading is needed.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetCurrenciesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }

        componentTag = input.getComponentTag();

        CurrenciesModel model = new CurrenciesModel(this);

        //If there are still a pending request don't show the loading
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        CurrenciesCallbackAdapter currenciesAdapter = new CurrenciesCallbackAdapter(model);

        RequestEmpty getRequest = new RequestEmpty(input.getExtendedProperties());

        HashMap<String, String> extraHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        // The second argument to create is true here, while the transactions presenter passes
        // false.
        Call<ResponseCurrencies> call = NetworkService.getInstance().create(extraHeaders, true).getCurrencies(getRequest);
        model.executeTask(input.getComponentTag(), call, currenciesAdapter);
    }

    public void cleanCacheCurrencies() {
        NetworkService.cleanResponseFromCache("private/customer/currencies");
    }

    /**
     * Called from the model to notify the presenter that getCurrencies request failed
     *
     * @param errorMsg Custom message
     * @param error    Error object
     */
    @Override
    public void onGetCurrenciesFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCurrenciesFailed(errorMsg, error);
    }

    /**
     * Called from the model to notify the presenter that getCurrencies request was executed
     * successfully
     *
     * @param response Generic data container object with the server response
     */
    @Override
    public void onGetCurrenciesSuccess(Response<ResponseCurrencies> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is forwarded as null, and response.body() may itself be null, so the
        // view must accept null either way.
        if (response != null)
            getViewState().onGetCurrenciesSuccess(response.body());
        else
            getViewState().onGetCurrenciesSuccess(null);
    }

}
