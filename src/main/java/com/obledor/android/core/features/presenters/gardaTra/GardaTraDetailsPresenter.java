/*
 * Fetches one loan account's details over the network and passes the outcome to a Moxy view.
 * getLoansAccountDetails checks the input, records its component tag, builds the request and
 * headers, and hands a Retrofit call plus a LoansAccountDetailsCallback to a new GardaTraModel.
 * The presenter registers itself as that model's listener, so the outcome arrives through the two
 * overridden listener methods. The componentTag field links each request to those methods, which
 * hide the loading indicator only once BaseModel reports no pending tasks for that tag.
 */
package com.obledor.android.core.features.presenters.gardaTra;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.gardaTra.GardaTraDetailsView;
import com.obledor.android.core.model.input.gardaTra.GardaTraDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import gardatra.LoansAccountDetailsCallback;
import gardatra.GardaTraModel;

public class GardaTraDetailsPresenter<T extends GardaTraDetailsView> extends
        BasePresenter<T> implements GardaTraModel.LoansAccountDetailsListener {

    private final static String TAG = GardaTraDetailsPresenter.class.getSimpleName();
    /**
     * Tag of the most recent request. A later call overwrites it, so the callbacks check pending
     * tasks only for the latest tag.
     */
    private Integer componentTag;

    public void getLoansAccountDetails(GardaTraDetailsInput gardaTraDetailsInput) {

        // A null input is reported straight to the view as an invalid-input error. No loading
        // indicator was shown, so none is hidden, and componentTag keeps its previous value.
        if (gardaTraDetailsInput == null) {
            ErrorObj customError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);

            getViewState().onGetLoansAccountDetailsFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), customError);

            return;
        }

        componentTag = gardaTraDetailsInput.getComponentTag();
        GardaTraModel gardaTraModel = new GardaTraModel(this);

        // The indicator is shown only when no task under this tag is already running. Overlapping
        // requests under one tag therefore share a single indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The callback must be assigned before executeTask, which receives it as an argument. It
        // wraps the same model instance that runs the call.
        gardaTraModel.accountDetailsCallback =
                new LoansAccountDetailsCallback(gardaTraModel);

        RequestLoansAccountDetails request =
                new RequestLoansAccountDetails(gardaTraDetailsInput
                        .getExtendedProperties(), gardaTraDetailsInput.getAccountNumber());

        // Starts from no base map (null) and merges in the caller's custom extra headers.
        HashMap headers = gardaTraModel.mergeMaps(null,
                gardaTraDetailsInput.getCustomExtraHeaders());

        // Builds the Retrofit call only. Nothing is sent until executeTask runs it under the
        // input's component tag.
        Call<ResponseLoansAccountDetails> call = NetworkService.getInstance()
                .create(headers, true)
                .getAccountDetails(request);
        gardaTraModel.executeTask(gardaTraDetailsInput.getComponentTag(), call,
                gardaTraModel.accountDetailsCallback);
    }

    /**
     * Passes the account-detail endpoint path to NetworkService so that its cached response is
     * removed. It touches no presenter state and no request in flight.
     */
    public void cleanCacheLoansAccountDetails(){
        NetworkService.cleanResponseFromCache("private/loans/accountDetail");
    }

    /**
     * Hides the indicator only if no other task under componentTag remains, then forwards the
     * description and error unchanged.
     */
    @Override
    public void onGetLoansAccountDetailsFailed(String errorDescription, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoansAccountDetailsFailed(errorDescription, error);
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is passed on as a null body rather than dereferenced, so the view
        // receives null both here and when the body itself is null.
        if (response != null)
            getViewState().onGetLoansAccountDetailsSuccess(response.body());
        else
            getViewState().onGetLoansAccountDetailsSuccess(null);
    }
}
