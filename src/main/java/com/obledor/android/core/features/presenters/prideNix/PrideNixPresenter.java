package com.obledor.android.core.features.presenters.prideNix;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.prideNix.PrideNixView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;
import com.obledor.android.core.model.output.prideNix.PrideNixOutput;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.pridenix.PrideNixModel;

/**
 * Presenter that loads the international codes for an PrideNixView
 */
public class PrideNixPresenter<T extends PrideNixView> extends BasePresenter<T> implements PrideNixModel.PrideNixListener {


    /**
     * Tag of the latest request, read by both callbacks to decide whether the loading indicator
     * can be hidden; a second call overwrites it.
     */
    private Integer componentTag;

    public PrideNixPresenter() {
    }

    /**
     * Builds the call to the PrideNix API through PrideNixModel.
     * On success the view receives onGetPrideNixSuccess with an PrideNixOutput,
     * on failure onGetPrideNixError. A null input is reported to the view as an invalid input error.
     *
     * @param baseInput Object to build the request. Contain the header parameters to getPrideNix
     * @see BaseInput
     */
    public void getPrideNix(BaseInput baseInput) {

        // Reports the error and returns before any loading indicator is shown, so no hideLoading
        // is needed on this path.
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetPrideNix();
            return;
        }
        componentTag = baseInput.getComponentTag();
        PrideNixModel prideNixModel = new PrideNixModel(this);

        // Show loading only when no task for this tag is already running, so overlapping requests
        // share one indicator.
        if (!BaseModel.existPendingTasks(baseInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // Merges only the caller's extra headers, as no request-specific headers are passed.
        HashMap<String, String> headers = prideNixModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseGetPrideNix> call = NetworkService.getInstance().create(headers, true).getPrideNix();
        // The model itself is passed as the callback and reports back to this presenter as its
        // listener.
        prideNixModel.executeTask(baseInput.getComponentTag(), call, prideNixModel);

    }

    private void invalidPresenterInputErrorOnGetPrideNix() {
        // Error code "5" marks an invalid presenter input; the view gets the generic server
        // message while the detail holds the specific one.
        ErrorObj internalError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetPrideNixError(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), internalError);
    }


    /**
     * Called by PrideNixModel when the API call fails; forwards the error to the view
     *
     * @param errorMessage message provided to the view
     * @param error        error details
     */
    @Override
    public void onGetPrideNixError(String errorMessage, ErrorObj error) {
        // Hide loading only once the last pending task for this tag has finished.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetPrideNixError(errorMessage, error);
    }

    /**
     * Provides the view with an PrideNixOutput, or null when the response has no body
     *
     * @param response API response
     */
    @Override
    public void onGetPrideNixSuccess(Response<ResponseGetPrideNix> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // A successful call with an empty body still reaches the success callback, with null
        // output.
        if (response.body() != null) {
            getViewState().onGetPrideNixSuccess(new PrideNixOutput(response.body()));
        } else {
            getViewState().onGetPrideNixSuccess(null);
        }
    }
}
