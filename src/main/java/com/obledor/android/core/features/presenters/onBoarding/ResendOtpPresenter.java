/*
 * Requests a new one-time password for a username and relays the outcome to the Moxy view.
 * resendOtp rejects a null input or a null username, stores the component tag and shows loading
 * unless tasks are pending for that tag. It then executes a Retrofit resendOtp call through a
 * ResendOtpModel wrapped in a ResendOtpCallback. The listener methods hide loading once no task
 * for the stored tag is pending. They then pass the view either the error or a GenericOutput
 * assembled from the response body.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.ResendOtpView;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import onboarding.alias.ResendOtpCallback;
import onboarding.alias.ResendOtpModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ResendOtpPresenter<T extends ResendOtpView> extends BasePresenter<T> implements ResendOtpModel.ResendOtpListener {

    /**
     * Tag of the last accepted request. Both callbacks test pending tasks against it, so it is set
     * before the call is executed.
     */
    private Integer componentTag;


    public void resendOtp(ResendOtpInput input) {
        // A null input and a null username both end in the same invalid-input failure.
        if (input == null) {
            invalidPresenterInputErrorOnResendOtp();
        } else if (input.getUsername() == null) {
            invalidPresenterInputErrorOnResendOtp();
        } else {
            componentTag = input.getComponentTag();
            ResendOtpModel resendOtpModel = new ResendOtpModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            ResendOtpCallback callback = new ResendOtpCallback(resendOtpModel);
            RequestResendOtp request = new RequestResendOtp(input.getExtendedProperties(), input.getUsername());


            // The merge starts from null, unlike the alias check, so only the input's custom
            // headers are sent.
            HashMap<String, String> extraHeaders = resendOtpModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseGenericConfirmation> call = NetworkService.getInstance().create(extraHeaders, false).resendOtp(request);
            resendOtpModel.executeTask(input.getComponentTag(), call, callback);
        }
    }

    /**
     * Reports invalid input to the view, with the localized message given both as text and inside
     * an ErrorObj carrying the invalid-input code.
     */
    private void invalidPresenterInputErrorOnResendOtp() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onResendOtpFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onResendOtpFailed(String errorMessage, ErrorObj responseError) {
        // Loading stays visible while other tasks under the same tag are still pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onResendOtpFailed(errorMessage, responseError);
    }

    @Override
    public void onResendOtpSuccess(Response<ResponseGenericConfirmation> responseData) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        GenericOutput output = null;
        // responseData is dereferenced without a null check. A body with a null result is treated
        // like an empty body.
        if (responseData.body() != null && responseData.body().getResult() != null) {

            // Error, status and headers are taken from the response body; extended properties and
            // the operation result come from its nested result.
            output = new GenericOutput(responseData.body().getError(),
                    responseData.body().getStatus(),
                    responseData.body().getResult().getExtendedProperties(),
                    responseData.body().getHeaders(),
                    responseData.body().getResult().getOperationResult());

            getViewState().onResendOtpSuccess(output);
        } else {
            // An empty body, or one without a result, is reported as success with a null output.
            getViewState().onResendOtpSuccess(output);
        }
    }
}
