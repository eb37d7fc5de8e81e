/*
 * Fetches entities over the network and reports the result to an EntitiesView. getEntities checks
 * the input, stores its component tag, shows loading and hands a Retrofit call and an
 * EntitiesAdapter to a new EntitiesModel. The model reports back through the two callback methods.
 * Those methods hide loading once the tag has no pending tasks and forward a success or a failure.
 * The componentTag field links a request to its callbacks, so it must be set before executeTask
 * runs.
 */
package com.obledor.android.core.features.presenters.entities;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.entities.EntitiesView;
import com.obledor.android.core.model.input.entities.EntitiesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.entities.RequestEntities;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.output.entities.EntitiesOutput;

import entities.EntitiesAdapter;
import entities.EntitiesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EntitiesPresenter<T extends EntitiesView> extends BasePresenter<T> implements EntitiesModel.EntitiesCallback {

    /**
     * Each call to getEntities overwrites this, so the callbacks check pending tasks against the
     * most recent request's tag.
     */
    private Integer componentTag;

    public void getEntities(EntitiesInput input) {
        // Null input is reported as a failure with the invalid-input code and the same localized
        // message twice. No request is made and loading is left unchanged.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        EntitiesModel model = new EntitiesModel(this);

        // Loading is shown only when this tag has no outstanding task, so overlapping requests on
        // one tag show a single indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        EntitiesAdapter adapter = new EntitiesAdapter(model);

        RequestEntities requestObj = new RequestEntities(input.getExtendedProperties(), input.getTransactionId());
        // Only the input's custom extra headers are merged, because the base map passed is null.
        HashMap<String, String> map = model.mergeMaps(null,input.getCustomExtraHeaders());
        Call<ResponseEntities> call = NetworkService.getInstance().create(map,true).getEntities(requestObj);
        model.executeTask(input.getComponentTag(), call, adapter);
    }

    // CALLBACK METHODS
    @Override
    public void onGetEntitiesModelFailed(String error, ErrorObj errorObj) {
        // Loading is hidden only after the last pending task for the tag has finished, which pairs
        // with the check in getEntities.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetEntitiesFailed(error, errorObj);
    }

    @Override
    public void onGetEntitiesModelSuccess(Response<ResponseEntities> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body or a missing result is reported as a success with null, so the view must
        // handle a null output.
        if (response.body() != null && response.body().getResult() != null) {
            getViewState().onGetEntitiesSuccess(new EntitiesOutput(response.body()));
        } else {
            getViewState().onGetEntitiesSuccess(null);
        }
    }
}
