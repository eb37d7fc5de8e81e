/*
 * Requests exchange rates over the network and reports the result to an ExchangesView.
 * getExchanges checks the input, stores the component tag and shows loading unless tasks are
 * already pending for that tag. It then builds a RequestExchanges from the input's currency and
 * cotation fields and passes the Retrofit call and an ExchangesCallback to a new ExchangesModel.
 * The model answers through onGetExchangesFailed or onGetExchangesSuccess. Each of these hides
 * loading once the tag has no pending tasks and forwards the result, passing the response body to
 * the view as it is.
 */
package com.obledor.android.core.features.presenters.exchanges;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exchanges.ExchangesView;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import java.util.HashMap;

import app.exchanges.ExchangesCallback;
import app.exchanges.ExchangesModel;

import retrofit2.Call;
import retrofit2.Response;

public class ExchangesPresenter<T extends ExchangesView> extends BasePresenter<T> implements ExchangesModel.ExchangesListener {

    private static final String TAG = ExchangesPresenter.class.getSimpleName();
    /**
     * Set by each getExchanges call and read by the callbacks, so it always refers to the most
     * recent request's tag.
     */
    private Integer componentTag;

    public void getExchanges(ExchangesInput input) {
        // Null input produces an invalid-input failure on the view, and nothing is sent over the
        // network.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetExchangesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        ExchangesModel model = new ExchangesModel(this);

        // Loading is shown only for the first pending task on this tag, so overlapping requests
        // don't stack indicators.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ExchangesCallback callback = new ExchangesCallback(model);

        // The request carries the extended properties plus four fields from the input, passed
        // unchanged in this order: currency base, cotation date, currency cotation and cotation
        // type.
        RequestExchanges requestExchanges = new RequestExchanges(input.getExtendedProperties(),
                input.getCurrencyBase(),input.getCotationDate(),input.getCurrencyCotation(),
                input.getCotationType());
        // The base map is null, so the call's extra headers are exactly the input's custom extra
        // headers.
        final HashMap<String, String> extraHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        final Call<ResponseExchanges> call = NetworkService.getInstance().create(extraHeaders,false).getExchanges(requestExchanges);
        model.executeTask(input.getComponentTag(), call, callback);
    }

    // CALLBACK METHODS

    @Override
    public void onGetExchangesFailed(String error, ErrorObj errorObj) {
        // Loading stays visible while another task for the same tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetExchangesFailed(error, errorObj);
    }

    @Override
    public void onGetExchangesSuccess(Response<ResponseExchanges> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the Response object is checked for null. A null body is therefore passed to the
        // view unchanged, so onGetExchangesSuccess can receive null in either branch.
        if (response != null) {
            getViewState().onGetExchangesSuccess(response.body());
        } else {
            getViewState().onGetExchangesSuccess(null);
        }
    }

}
