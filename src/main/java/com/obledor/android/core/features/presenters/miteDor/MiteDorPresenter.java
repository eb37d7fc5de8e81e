/*
 * Sends one account's name, visibility, default flag and extended properties, together with the
 * session's customer id, as a RequestMiteDor and reports the outcome to the view. makeMiteDor
 * checks the input, shows loading and runs the call through a MiteDorModel created for this
 * request, which receives this presenter as its callback. The callbacks hide loading once no task
 * is pending for the stored tag and forward the response body, or null, to the view state.
 */
package com.obledor.android.core.features.presenters.miteDor;

import mitedor.MiteDorModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.miteDor.MiteDorView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.miteDor.MiteDorInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestMiteDor;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MiteDorPresenter<T extends MiteDorView> extends BasePresenter<T>
        implements MiteDorModel.MiteDorCallback {

    private static final String TAG = "MiteDorPresenter";
    private Integer componentTag;
    private MiteDorModel miteDorModel;

    public void makeMiteDor(MiteDorInput input) {
        // A null input ends here with an invalid-input failure sent to the view and no request
        // made.
        if (input == null) {
            String resource = CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMiteDorFailed(resource, error);
            return;
        }

        componentTag = input.getComponentTag();
        miteDorModel = new MiteDorModel(this);
        // Loading is shown only if this tag has no task already pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The customer id comes from SessionInformation rather than the input, so the session must
        // hold it before this call.
        RequestMiteDor requestMiteDor = new RequestMiteDor(
                SessionInformation.getSingleton().getCustomerId(), input.getAccountNumber(), input.isVisible(),
                input.isDefault(), input.getAccountName(), input.getExtendedProperties());
        HashMap<String, String> requestHeaders = miteDorModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        Call<ResponseMiteDor> call = NetworkService.getInstance().create(requestHeaders, false)
                .makeMiteDor(requestMiteDor);
        // The model itself handles the task callback
        miteDorModel.executeTask(input.getComponentTag(), call, miteDorModel);
    }

    @Override
    public void onMiteDorFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onMiteDorFailed(message, error);
    }

    @Override
    public void onMiteDorSuccess(Response<ResponseMiteDor> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing response and a missing body are both passed to the view as a null success
        // rather than a failure.
        if (response != null && response.body() != null) {
            getViewState().onMiteDorSuccess(response.body());
        } else {
            getViewState().onMiteDorSuccess(null);
        }
    }
}
