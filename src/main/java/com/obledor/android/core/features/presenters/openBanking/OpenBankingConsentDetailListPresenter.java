/*
 * Fetches the list of the user's consent details and passes it to an
 * OpenBankingConsentDetailListView. getUserConsentDetailList stores the component tag and shows
 * loading if nothing is pending for that tag. It then starts the call through a
 * UserConsentDetailModel that reports back to this presenter as its listener. The two callbacks
 * hide loading once no task is pending and forward either the error or a
 * UserConsentDetailListOutput.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;

import app.openbanking.GetUserConsentDetailListCallback;
import app.openbanking.UserConsentDetailModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenBankingConsentDetailListPresenter<T extends OpenBankingConsentDetailListView> extends BasePresenter<T>
        implements UserConsentDetailModel.GetUserConsentDetailListListener {


    /**
     * Set by each request and read by both callbacks; a later request replaces the value.
     */
    private int componentTag;

    @Override
    public void onGetUserConsentDetailListFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetUserConsentDetailListFailed(errorMessage, error);
    }

    /**
     * Builds the output from the body's error, status and headers, plus the result's extended
     * properties and items; a missing body or result sends null to the view instead.
     */
    @Override
    public void onGetUserConsentDetailListSuccess(Response<ResponseUserConsentDetailList> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetUserConsentDetailListSuccess(response.body() != null && response.body().getResult() != null ?
                new UserConsentDetailListOutput(response.body().getError(), response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(), response.body().getHeaders(),
                        response.body().getResult().getItems()) : null);
    }


    /**
     * Rejects only a null input and checks none of its fields. The request body carries nothing
     * but the input's extended properties.
     */
    public void getUserConsentDetailList(BaseInput input) {

        if (input == null) {
            invalidPresenterInputErrorOnGetUserConsentDetailList();
            return;
        }

        this.componentTag = input.getComponentTag();

        UserConsentDetailModel model = new UserConsentDetailModel(this);

        // showLoading is skipped when a task under this tag is already pending, so a request
        // started during another one does not send a second showLoading.
        if (!BaseModel.existPendingTasks(input.getComponentTag()))
            getViewState().showLoading();

        GetUserConsentDetailListCallback resourceCallback = new GetUserConsentDetailListCallback(model);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

        HashMap<String, String> tag = model.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseUserConsentDetailList> resourceResponseCall =
                NetworkService.getInstance().create(tag, false).getUserConsentDetailList(request);


        model.executeTask(input.getComponentTag(), resourceResponseCall, resourceCallback);
    }

    /**
     * Reports invalid input through the same failure method as a network error: the generic server
     * error text is shown, and the invalid-input text goes inside an ErrorObj with
     * InvalidInputErrorCode.
     */
    private void invalidPresenterInputErrorOnGetUserConsentDetailList() {
        final String message = CoreApplicationClass.getInstance().getApplicationContext()
                .getResources().getString(R.string.error_invalid_presenter_input);
        String showMessage = CoreApplicationClass.getInstance().getApplicationContext()
                .getResources().getString(R.string.error_generic_server_error_message);

        getViewState().onGetUserConsentDetailListFailed(showMessage, new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, message, null, false));
    }

}
