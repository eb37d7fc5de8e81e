/*
 * Reads the CalveRen culture setting and stores a new one for the session's customer, reporting
 * results to a CalveRenView. getCalveRen and insertCalveRen each validate input, store the
 * component tag, build a CalveRenModel bound to one listener interface, wrap it in the matching
 * callback, and execute a Retrofit call whose headers derive from the input's custom extra
 * headers. Results arrive through the paired success and failure methods, which share the
 * componentTag field with the requests to decide, through BaseModel's pending-task check, whether
 * loading should be hidden.
 */
package com.obledor.android.core.features.presenters.generalSettings;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.generalSettings.CalveRenView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generalSettings.InsertCalveRenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generalSettings.RequestInsertCalveRen;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generalSettings.ResponseCalveRen;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generalSettings.CalveRenOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.HashMap;

import app.calveren.CalveRenModel;
import app.calveren.GetCalveRenCallback;
import app.calveren.InsertCalveRenCallback;

import retrofit2.Call;
import retrofit2.Response;

public class CalveRenPresenter<T extends CalveRenView> extends BasePresenter<T> implements
        CalveRenModel.GetCalveRenListener,
        CalveRenModel.InsertCalveRenListener {

    private static final String TAG = CalveRenPresenter.class.getSimpleName();

    /**
     * Set by the last request of either kind and read by all four callbacks, so a get and an
     * insert share one tag slot.
     */
    private Integer componentTag;

    public void getCalveRen(BaseInput baseInput) {
         /*Check for input correctness*/
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetCalveRen();
            return;
        }
        componentTag = baseInput.getComponentTag();

        // The cast selects which listener interface the model receives, since this presenter
        // implements both; a get model therefore reports only through the get callbacks.
        CalveRenModel calveRenModel =
                new CalveRenModel((CalveRenModel.GetCalveRenListener) this);

        //if not already loading show loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        GetCalveRenCallback calveRenCallback = new GetCalveRenCallback(calveRenModel);
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        // The null first argument means the service headers derive only from the input's custom
        // extra headers.
        HashMap<String, String> headers = calveRenModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseCalveRen> call = NetworkService.getInstance().create(headers, false)
                .getCalveRen(request);
        calveRenModel.executeTask(baseInput.getComponentTag(), call, calveRenCallback);
    }

    public void insertCalveRen(InsertCalveRenInput baseInput) {
         /*Check for input correctness*/
        if (baseInput == null) {
            invalidPresenterInputErrorOnInsertCalveRen();
            return;
        }else if (baseInput.getCulture() == null) {
            invalidPresenterInputErrorOnInsertCalveRen();
            return;
        }
        componentTag = baseInput.getComponentTag();

        CalveRenModel calveRenModel =
                new CalveRenModel((CalveRenModel.InsertCalveRenListener) this);

        //if not already loading show loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        InsertCalveRenCallback calveRenCallback = new InsertCalveRenCallback(calveRenModel);
        // The customer id is read from the session singleton when the request is built, not from
        // the input.
        RequestInsertCalveRen request = new RequestInsertCalveRen(baseInput.getExtendedProperties(),
                baseInput.getCulture(), SessionInformation.getSingleton().getCustomerId());
        HashMap<String, String> headers = calveRenModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false)
                .insertCalveRen(request);
        calveRenModel.executeTask(baseInput.getComponentTag(), call, calveRenCallback);
    }

    private void invalidPresenterInputErrorOnGetCalveRen() {
        // Both the displayed message and the error carry the invalid-input text; loading is not
        // shown on this path, so none needs hiding.
        ErrorObj invalidInputError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                        .getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCalveRenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), invalidInputError);
    }

    private void invalidPresenterInputErrorOnInsertCalveRen() {
        ErrorObj invalidInputError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                        .getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onInsertCalveRenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), invalidInputError);
    }

    @Override
    public void onGetCalveRenFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCalveRenFailed(errorMessage, error);
    }

    @Override
    public void onGetCalveRenSuccess(Response<ResponseCalveRen> response) {
        // Hides loading only when no task is still pending under the stored tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Culture comes from the result object; without a body or result the view receives a null
        // output on the success path.
        if (response.body() != null && response.body().getResult() != null) {
            getViewState().onGetCalveRenSuccess(new CalveRenOutput(response.body().getError(),
                    response.body().getStatus(), response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(), response.body().getResult().getCulture()));
        } else {
            getViewState().onGetCalveRenSuccess(null);
        }
    }

    @Override
    public void onInsertCalveRenFailed(String errorMessage, ErrorObj error) {
        // Failure mirrors the success path: loading is hidden only when nothing else is pending
        // for the tag, then the message and error are forwarded unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertCalveRenFailed(errorMessage, error);
    }

    @Override
    public void onInsertCalveRenSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the body is checked here; extended properties are passed as null and the body's
        // result is forwarded as the generic output's result.
        if (response.body() != null) {
            getViewState().onInsertCalveRenSuccess(new GenericOutput(response.body().getError(), response.body().getStatus(),
                    null, response.body().getHeaders(), response.body().getResult()));
        } else {
            getViewState().onInsertCalveRenSuccess(null);
        }
    }
}
