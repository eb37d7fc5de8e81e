/*
 * Fetches campaign positions and campaign content and relays the results to the view. Both request
 * methods follow one path: reject a null input, record the component tag, create a model with this
 * presenter as listener, and show loading if BaseModel has no pending tasks for the tag. They then
 * build a Retrofit call through NetworkService and hand it to the model's executeTask. The model
 * calls back the matching success or failure method here, which hides loading under the same check
 * before forwarding to the view.
 */
package com.obledor.android.core.features.presenters.campaigns;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;

import campaigns.CampaignContentCallback;
import campaigns.CampaignContentModel;
import campaigns.CampaignPositionsCallback;
import campaigns.CampaignPositionsModel;

import java.util.HashMap;

import retrofit2.Call;

public class CampaignsPresenter<T extends CampaignsView> extends BasePresenter<T> implements CampaignContentModel.CampaignContentListener, CampaignPositionsModel.CampaignPositionsListener {

    /**
     * Holds the latest request's tag. Each request method overwrites it, and all four callbacks
     * read it for the pending-task check.
     */
    private Integer componentTag;

    public CampaignsPresenter() {
    }

    public void getCampaignPositions(BaseInput input) {
        // A null input is reported through the view's onGetCampaignsFailed, the same method the
        // content request uses, and no loading is shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // Each call creates a fresh model, with this presenter as its listener.
        CampaignPositionsModel campaignModel = new CampaignPositionsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CampaignPositionsCallback callback = new CampaignPositionsCallback(campaignModel);
        HashMap headers = campaignModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseCampaignPositions> call = NetworkService.getInstance().create(headers, false).getCampaignPositions();
        // The component tag is unboxed here, so it must not be null.
        campaignModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void getCampaignsContent(GetCampaignsContentInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        CampaignContentModel campaignModel = new CampaignContentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CampaignContentCallback callback = new CampaignContentCallback(campaignModel);
        // Without any requested position there is nothing to fetch, so report a failure through the model's listener
        if (input.getPositions().size() < 1) {
            // getPositions() must not be null. An empty list never reaches the network; it
            // produces the generic server error instead.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            // The failure goes through the model's listener rather than straight to the view. When
            // that listener is this presenter, onGetCampaignsFailed below hides the loading shown
            // above.
            campaignModel.listener.onGetCampaignsFailed(errorObj.getMessage(), errorObj);
        } else {
            // The request body carries the extended properties, the position list and the filter
            // data.
            RequestCampaignContent content = new RequestCampaignContent(input.getExtendedProperties(),
                    input.getPositions(), input.getFilterInputData());
            HashMap headers = campaignModel.mergeMaps(null, input.getCustomExtraHeaders());
            // Content is fetched with the built request body, while the positions call takes no
            // arguments.
            Call<ResponseCampaignContent> call = NetworkService.getInstance().create(headers, false).getCampaignContent(content);
            campaignModel.executeTask(input.getComponentTag().intValue(), call, callback);
        }
    }

    @Override
    public void onGetCampaignsSuccess(ResponseCampaignContent response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            // Loading is hidden before the content is inspected, so it is cleared whether or not
            // the list turns out to be empty.
            getViewState().hideLoading();
        }
        GetCampaignContentOutput output = new GetCampaignContentOutput(response);

        // An empty campaign list counts as a failure: the view gets the generic server error
        // instead of an empty success.
        if (output.getCampaignsList().size() > 0) {
            getViewState().onGetCampaignsSuccess(output);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.GenericErrorCode,null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),null, false);
            getViewState().onGetCampaignsFailed(errorObj.getMessage(),errorObj);
        }

    }

    /**
     * Forwards the model's message and error unchanged.
     */
    @Override
    public void onGetCampaignsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCampaignsFailed(message, error);
    }

    @Override
    public void onGetCampaignPositionsSuccess(ResponseCampaignPositions response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Positions have no emptiness check; any response is wrapped and passed on.
        GetCampaignPositionsOutput output = new GetCampaignPositionsOutput(response);
        getViewState().onGetCampaignPositionsSuccess(output);
    }

    /**
     * Forwards the message and error unchanged.
     */
    @Override
    public void onGetCampaignPositionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCampaignPositionsFailed(message, error);
    }
}
