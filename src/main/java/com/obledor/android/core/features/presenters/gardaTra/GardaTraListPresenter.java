/*
 * Loads a list of loan accounts for a Moxy view, using the same sequence as the details presenter.
 * It validates the input, notes the component tag, shows loading, attaches a GardaTraCallback to a
 * new GardaTraModel and runs a Retrofit getAccounts call through it. Because the presenter is the
 * model's GardaTraListener, the result comes back through the two overrides. Each override
 * consults BaseModel's pending tasks for the stored tag before hiding the loading indicator.
 */
package com.obledor.android.core.features.presenters.gardaTra;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.gardaTra.GardaTraListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import gardatra.GardaTraCallback;
import gardatra.GardaTraModel;

public class GardaTraListPresenter<T extends GardaTraListView> extends BasePresenter<T>
        implements GardaTraModel.GardaTraListener {

    private final static String TAG = GardaTraListPresenter.class.getSimpleName();
    /**
     * Set by each getGardaTra call and read by both callbacks. Concurrent calls with different
     * tags leave only the last one stored here.
     */
    private Integer componentTag;

    public void getGardaTra(BaseInput baseInput) {

        // A null input fails at once with the invalid-input error code and message. No network
        // call, no loading indicator, and componentTag stays untouched.
        if (baseInput == null) {
            ErrorObj customError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);

            getViewState().onGetGardaTraFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), customError);

            return;
        }

        componentTag = baseInput.getComponentTag();
        // A fresh model is created on every call, so its accountsCallback field is never shared
        // between two requests.
        GardaTraModel gardaTraModel = new GardaTraModel(this);

        // Checked before the task is queued: if tag 5 already has a task running, the indicator is
        // already visible and is not shown again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        gardaTraModel.accountsCallback =
                new GardaTraCallback(gardaTraModel);

        // The request carries only the input's extended properties; unlike the details request, it
        // has no account number.
        RequestEmpty request =
                new RequestEmpty(baseInput.getExtendedProperties());

        HashMap headers = gardaTraModel.mergeMaps(null,
                baseInput.getCustomExtraHeaders());

        Call<ResponseGenericAccounts> call = NetworkService.getInstance()
                .create(headers, true)
                .getAccounts(request);
        // The callback passed here is the one assigned above; swapping these two steps would pass
        // an unset field.
        gardaTraModel.executeTask(baseInput.getComponentTag(), call,
                gardaTraModel.accountsCallback);
    }

    /**
     * Passes the accounts-list endpoint path to NetworkService to remove its cached response. This
     * is independent of componentTag and of any running task.
     */
    public void cleanCacheGardaTra(){
        NetworkService.cleanResponseFromCache("private/loans/accounts");
    }

    /**
     * Hides the indicator only when nothing else under componentTag is pending, then forwards the
     * error as received.
     */
    @Override
    public void onGetGardaTraFailed(String errorDescription, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetGardaTraFailed(errorDescription, error);
    }

    @Override
    public void onGetGardaTraSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response becomes a null body for the view instead of throwing.
        if (response != null)
            getViewState().onGetGardaTraSuccess(response.body());
        else
            getViewState().onGetGardaTraSuccess(null);
    }
}
