/*
 * Sends a push-token update request to the backend and passes the outcome to the view. update
 * builds a header map holding the configured username and creates an UpdatePushTokenModel with
 * this presenter as its callback. It then runs a cookie-less updatePushToken call through that
 * model under the input's component tag. The two callback methods, which the presenter implements
 * for that model, forward failure or a wrapped success to the view state.
 */
package com.obledor.android.core.features.presenters.updatePushToken;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.updatePushToken.UpdatePushTokenView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.updatePushToken.UpdatePushTokenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.updatePushToken.RequestUpdatePushToken;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;

import pushtoken.UpdatePushTokenModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePushTokenPresenter<T extends UpdatePushTokenView> extends BasePresenter<T> implements UpdatePushTokenModel.UpdatePushTokenCallback {

    public void update(UpdatePushTokenInput input){
        // The double-brace initializer creates an anonymous HashMap subclass, and its instance
        // block adds the ITSAPP-USER header before the map reaches the network service.
        HashMap<String,String> extraHeaders = new HashMap<String, String>(){{
            put("ITSAPP-USER", ConfigData.getConfigUsername());
        }};
        UpdatePushTokenModel model = new UpdatePushTokenModel(this);
        RequestUpdatePushToken requestUpdatePushToken = new RequestUpdatePushToken(input);
        Call<ResponseUpdatePushToken> call = NetworkService.getInstance().createWithoutCookie(extraHeaders,false).updatePushToken(requestUpdatePushToken);
        model.executeTask(input.getComponentTag(),call, model.responseHandler);
    }

    @Override
    public void onUpdatePushTokenFailed(String errorMessage, ErrorObj error) {
        getViewState().onUpdatePushTokenFailed(errorMessage,error);
    }

    @Override
    public void onUpdatePushTokenSuccess(Response<ResponseUpdatePushToken> response) {
        // A null response makes no view call at all, so the view gets neither success nor failure.
        // A non-null response is wrapped even when its body is null.
        if(response != null)
            getViewState().onUpdatePushTokenSuccess(new UpdatePushTokenOutput(response.body()));
    }
}
