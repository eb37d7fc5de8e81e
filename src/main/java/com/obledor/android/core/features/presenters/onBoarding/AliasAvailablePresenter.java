/*
 * Asks the server whether an alias is free and passes the answer to the Moxy view.
 * checkAliasAvailable rejects a null input or a null alias, remembers the component tag and shows
 * loading unless a task for that tag is pending. It then runs a Retrofit aliasAvailable call
 * through an AliasAvailableModel wrapped in an AliasAvailableCallback. The model, built with this
 * presenter as its listener, reports back through the two listener methods. These hide loading
 * once the tag has no pending tasks and forward either the error or a GenericOutput built from the
 * response body.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.AliasAvailableView;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import onboarding.alias.AliasAvailableCallback;
import onboarding.alias.AliasAvailableModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AliasAvailablePresenter<T extends AliasAvailableView> extends BasePresenter<T> implements AliasAvailableModel.AliasAvailableListener {

    /**
     * Tag of the latest accepted request, shared by both callbacks; null before any valid call.
     */
    private Integer componentTag;

    public void checkAliasAvailable(AliasAvailableInput input) {
        // A null input and a null alias produce the same invalid-input failure.
        if (input == null) {
            invalidPresenterInputErrorOnCheckAliasAvailable();
        } else if (input.getAlias() == null) {
            invalidPresenterInputErrorOnCheckAliasAvailable();
        } else {
            componentTag = input.getComponentTag();
            AliasAvailableModel aliasAvailableModel = new AliasAvailableModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            // The input's custom headers are read here and merged with that same map again below,
            // so the merged map starts from the input's own headers.
            HashMap<String, String> extraHeaders = input.getCustomExtraHeaders();
            AliasAvailableCallback callback = new AliasAvailableCallback(aliasAvailableModel);
            RequestAliasAvailable request = new RequestAliasAvailable(input.getExtendedProperties(), input.getAlias());

            extraHeaders = aliasAvailableModel.mergeMaps(extraHeaders, input.getCustomExtraHeaders());
            Call<ResponseGenericConfirmation> call = NetworkService.getInstance().create(extraHeaders, false).aliasAvailable(request);
            aliasAvailableModel.executeTask(input.getComponentTag(), call, callback);
        }
    }

    /**
     * Builds an ErrorObj carrying the invalid-input code and the localized message, and also
     * passes that message text as the first argument; loading state is left untouched.
     */
    private void invalidPresenterInputErrorOnCheckAliasAvailable() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAliasAvailableFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onAliasAvailableFailed(String errorMessage, ErrorObj responseError) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onAliasAvailableFailed(errorMessage, responseError);
    }

    @Override
    public void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> responseData) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        GenericOutput output = null;
        // responseData itself is not null-checked here. A body without a result is treated like
        // an empty body.
        if (responseData.body() != null && responseData.body().getResult() != null) {

            // Error, status and headers come from the body itself, while extended properties and
            // the operation result come from its nested result object.
            output = new GenericOutput(responseData.body().getError(),
                    responseData.body().getStatus(),
                    responseData.body().getResult().getExtendedProperties(),
                    responseData.body().getHeaders(),
                    responseData.body().getResult().getOperationResult());

            getViewState().onAliasAvailableSuccess(output);
        } else {
            // An empty body or a body without a result reaches the view as a null output.
            getViewState().onAliasAvailableSuccess(output);
        }
    }
}
