/*
 * Triggers the server call that sets cookies and forwards its response to the Moxy view.
 * setCookies rejects a null input, saves its component tag and shows loading unless tasks are
 * pending for that tag. It then executes a Retrofit setCookies call through a SetCookiesModel
 * wrapped in a SetCookiesCallback. The two listener methods hide loading once the stored tag has
 * no pending task, then pass the view either the error or the raw response body.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import onboarding.alias.SetCookiesCallback;
import onboarding.alias.SetCookiesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SetCookiesPresenter<T extends SetCookiesView> extends BasePresenter<T> implements SetCookiesModel.SetCookiesListener {

    /**
     * Tag of the latest accepted request, read by both callbacks; null before the first one.
     */
    private Integer componentTag;

    public void setCookies(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetCookiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            SetCookiesModel setCookiesModel = new SetCookiesModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            SetCookiesCallback callback = new SetCookiesCallback(setCookiesModel);


            // The setCookies call takes no request object, so the input's extended properties go
            // unused; only its custom headers are merged in.
            HashMap<String, String> extraHeaders = setCookiesModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseSetCookies> call = NetworkService.getInstance().create(extraHeaders, false).setCookies();
            setCookiesModel.executeTask(input.getComponentTag(), call, callback);
        }
    }

    @Override
    public void onSetCookiesFailed(String errorMessage, ErrorObj responseError) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSetCookiesFailed(errorMessage, responseError);
    }

    @Override
    public void onSetCookiesSuccess(Response<ResponseSetCookies> responseData) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed to the view as a null body, not as a failure.
        if (responseData != null) {
            getViewState().onSetCookiesSuccess(responseData.body());
        } else {
            getViewState().onSetCookiesSuccess(null);
        }
    }
}
