/*
 * Runs three campaign-event requests and relays each result to the view: listing response types,
 * listing response codes, and posting a response to a campaign. Each request method checks its
 * input, records the component tag, and creates a fresh model with this presenter as listener. It
 * then shows loading if BaseModel has no pending tasks for the tag, builds a Retrofit call from
 * NetworkService with merged headers, and hands the call and a callback to the model's
 * executeTask. The model later invokes the matching success or failure method here. That method
 * hides loading under the same pending-task check and forwards either a wrapped output object or
 * the error.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;

import campaigns.CampaignResponseCodesCallback;
import campaigns.CampaignResponseCodesModel;
import campaigns.CampaignResponseCallback;
import campaigns.CampaignResponseModel;
import campaigns.CampaignResponseTypesCallback;
import campaigns.CampaignResponseTypesModel;

import java.util.HashMap;

import retrofit2.Call;

public class CampaignEventsPresenter<T extends CampaignEventsView> extends BasePresenter<T> implements CampaignResponseTypesModel.CampaignResponseTypesListener, CampaignResponseCodesModel.CampaignResponseCodesListener, CampaignResponseModel.CampaignResponseListener {

    /**
     * All three request methods share this field and each overwrites it. When requests for
     * different components overlap, every callback checks pending tasks against whichever tag was
     * set last.
     */
    private Integer componentTag;

    /**
     * Each model field is replaced every time its request method runs, so only the newest instance
     * is kept.
     */
    private CampaignResponseTypesModel campaignResponseTypesModel;
    private CampaignResponseCodesModel campaignResponseCodesModel;
    private CampaignResponseModel campaignResponseModel;

    public CampaignEventsPresenter() {
    }

    public void getCampaignReponseTypes(BaseInput input) {
        // A null input reports an invalid-input error to the view's response-types failure method
        // and returns before loading is shown, so no hideLoading is needed.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetResponseTypesFailed(errorObj.getMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // Each call creates a new model with this presenter as listener, so results come back
        // through the callbacks below.
        campaignResponseTypesModel = new CampaignResponseTypesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CampaignResponseTypesCallback callback = new CampaignResponseTypesCallback(campaignResponseTypesModel);
        // Merges a null base map with the input's custom extra headers.
        HashMap headers = campaignResponseTypesModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseCampaignResponseTypes> call = NetworkService.getInstance().create(headers, false).getCampaignResponseTypes();
        // intValue() unboxes the tag, so the input must carry a non-null component tag.
        campaignResponseTypesModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void getCampaignResponseCodes(BaseInput input) {
        // This is the same null guard as above, routed to the response-codes failure method.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetResponseCodesFailed(errorObj.getMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        campaignResponseCodesModel = new CampaignResponseCodesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CampaignResponseCodesCallback callback = new CampaignResponseCodesCallback(campaignResponseCodesModel);
        HashMap headers = campaignResponseCodesModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseCampaignResponseCodes> call = NetworkService.getInstance().create(headers, false).getCampaignResponseCodes();
        campaignResponseCodesModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void setCampaignResponse(SetCampaignResponseInput input) {
        // This is the same null guard, routed to the set-response failure method.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetCampaignResponseFailed(errorObj.getMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        this.campaignResponseModel = new CampaignResponseModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CampaignResponseCallback callback = new CampaignResponseCallback(campaignResponseModel);
        HashMap headers = campaignResponseModel.mergeMaps(null, input.getCustomExtraHeaders());
        // Copies nine input values into the request body. They must stay in the order of
        // RequestCampaignResponse's constructor parameters.
        RequestCampaignResponse request = new RequestCampaignResponse(input.getExtendedProperties(),
                input.getPositionKey(), input.getContentKey(), input.getResponseTypeKey(), input.getResponseCodeKey(),
                input.getChannelId(), input.getUserId(), input.getResponseOperatorKey(), input.getClientInterationId());
        // Unlike the two list requests, this call sends a request body.
        Call<ResponseCampaignResponse> call = NetworkService.getInstance().create(headers, false).setCampaignResponse(request);
        campaignResponseModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    /**
     * Hides loading only when no task for the latest tag is still pending, then wraps the raw
     * response in an output object for the view.
     */
    @Override
    public void onGetCampaignResponseTypesSuccess(ResponseCampaignResponseTypes response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        CampaignEventsResponseTypesOutput output = new CampaignEventsResponseTypesOutput(response);

        getViewState().onGetResponseTypesSuccess(output);
    }

    /**
     * Forwards the model's message and error unchanged after the same loading check.
     */
    @Override
    public void onGetCampaignResponseTypesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetResponseTypesFailed(message, error);
    }

    /**
     * The codes response is handled the same way: a loading check, then wrapping in an output
     * object.
     */
    @Override
    public void onGetCampaignResponseCodesSuccess(ResponseCampaignResponseCodes response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        CampaignEventResponseCodesOutput output = new CampaignEventResponseCodesOutput(response);

        getViewState().onGetResponseCodesSuccess(output);
    }

    /**
     * Forwards the message and error unchanged.
     */
    @Override
    public void onGetCampaignResponseCodesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetResponseCodesFailed(message, error);
    }

    /**
     * The posted response is wrapped in a SetCampaignResponseOutput after the loading check.
     */
    @Override
    public void onSetCampaignResponseSuccess(ResponseCampaignResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        SetCampaignResponseOutput output = new SetCampaignResponseOutput(response);

        getViewState().onSetCampaignResponseSuccess(output);
    }

    /**
     * Forwards the message and error unchanged.
     */
    @Override
    public void onSetCampaignResponseFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSetCampaignResponseFailed(message, error);
    }
}
