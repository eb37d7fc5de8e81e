/*
 * Asks the backend which surveys are available to the current user and submits the user's answer
 * to a survey, reporting loading state and results to the view. Both request methods first
 * validate their input; on failure they report an invalid-input error without any network call.
 * Otherwise they record the component tag and show loading if nothing is pending under that tag.
 * They add a bearer Authorization header when OAuth is enabled, merge in the input's custom
 * headers, and run the call through a SurveyModel built with this presenter as listener. The
 * listener callbacks hide loading once no task remains pending and forward the result.
 */
package com.obledor.android.core.features.presenters.userEngagementHub;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ChannelEnum;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.userEngagementHub.UserEngagementHubView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.input.userEngagementHub.AvailableSurveyInput;
import com.obledor.android.core.model.input.userEngagementHub.SetSurveyResponseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestAvailableSurvey;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestSetSurveyResponse;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;
import com.obledor.android.core.utils.oauth.AuthManager;

import app.survey.AvailableSurveyCallback;
import app.survey.SetSurveyResponseCallback;
import app.survey.SurveyModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UserEngagementHubPresenter<T extends UserEngagementHubView> extends BasePresenter<T> implements SurveyModel.AvailableSurveyListener, SurveyModel.SetSurveyResponseListener {
    /**
     * Holds the tag of the most recent request from either method. The callbacks use it to decide
     * whether to hide loading, so if both flows overlap, both check the tag written last.
     */
    private int componentTag;

    public void getAvailableSurvey(AvailableSurveyInput availableSurveyInput) {
        if (!availableSurveyInputIsValid(availableSurveyInput)) {
            invalidPresenterInputErrorOnGetAvailableSurvey();
            return;
        }

        // The tag is stored before the request starts so the callbacks can check pending tasks for
        // the same component.
        componentTag = availableSurveyInput.getComponentTag();
        // the cast picks the model constructor for the available-survey listener
        SurveyModel model = new SurveyModel((SurveyModel.AvailableSurveyListener) this);

        // Loading is shown only when no task is already pending for this tag. This pairs with the
        // callbacks, which hide it only when none remain, so overlapping requests show and hide
        // the spinner once.
        if (!BaseModel.existPendingTasks(availableSurveyInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // When OAuth is disabled the map stays null, and only the input's custom headers reach
        // mergeMaps' result.
        HashMap<String,String> authHeaders = null;
        if (SessionInformation.getSingleton().isOauthEnable()) {
            authHeaders = new HashMap<>();
            authHeaders.put("Authorization", AuthManager.getInstance().buildBearerToken(AuthManager.getInstance().getAuthState().getAccessToken()));
        }

        AvailableSurveyCallback availableSurveyCallback = new AvailableSurveyCallback(model);
        // The channel is always the mobile channel id, and the segment comes from the currently
        // selected user profile in the session.
        RequestAvailableSurvey requestAvailableSurvey = new RequestAvailableSurvey(
                availableSurveyInput.getExtendedProperties(),
                ChannelEnum.MOBILE.getChannelId(),
                availableSurveyInput.getBasedOn(),
                SessionInformation.getSingleton().getUserProfileSelected().getSegmentId(),
                availableSurveyInput.getTrx(),
                availableSurveyInput.getResultType(),
                availableSurveyInput.getAllAvailableSurveys()
        );

        HashMap finalAuthHeaders = model.mergeMaps(authHeaders, availableSurveyInput.getCustomExtraHeaders());
        Call<ResponseAvailableSurvey> call = NetworkService.getInstance().create(finalAuthHeaders, false).getAvailableSurvey(requestAvailableSurvey);
        // The callback wraps the model, and the model was built with this presenter as its
        // available-survey listener.
        model.executeTask(availableSurveyInput.getComponentTag(), call, availableSurveyCallback);
    }

    public void setSurveyResponse(SetSurveyResponseInput input) {
        if (!setSurveyResponseInputIsValid(input)) {
            invalidPresenterInputErrorOnSetSurveyResponse();
            return;
        }

        // This overwrites the tag set by any earlier getAvailableSurvey call.
        componentTag = input.getComponentTag();
        // the cast picks the model constructor for the set-survey-response listener
        SurveyModel model = new SurveyModel((SurveyModel.SetSurveyResponseListener) this);

        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        HashMap<String,String> authHeaders = null;
        if (SessionInformation.getSingleton().isOauthEnable()) {
            authHeaders = new HashMap<>();
            authHeaders.put("Authorization", AuthManager.getInstance().buildBearerToken(AuthManager.getInstance().getAuthState().getAccessToken()));
        }

        SetSurveyResponseCallback callback = new SetSurveyResponseCallback(model);
        // Besides the survey id and the user's answer or no-response flag, the request carries the
        // transaction data, resolution and app version from the input.
        RequestSetSurveyResponse requestSetSurveyResponse = new RequestSetSurveyResponse(
                input.getExtendedProperties(),
                input.getSurveyId(),
                ChannelEnum.MOBILE.getChannelId(),
                input.getTrx(),
                input.getResultType(),
                input.getUserResponse(),
                input.getUserComment(),
                input.getNoResponse(),
                input.getResolution(),
                input.getAppVersion()
        );

        HashMap finalAuthHeaders = model.mergeMaps(authHeaders, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(finalAuthHeaders, false).setSurveyResponse(requestSetSurveyResponse);
        model.executeTask(input.getComponentTag(), call, callback);
    }

    /**
     * Input is invalid when it is null or has no basedOn value. When basedOn equals the
     * TRANSACTION tag, both trx and resultType are required; any other basedOn value passes. For
     * example, TRANSACTION with trx set and resultType null returns false.
     */
    private boolean availableSurveyInputIsValid(AvailableSurveyInput availableSurveyInput) {
        if (availableSurveyInput == null || availableSurveyInput.getBasedOn() == null)
            return false;

        if (availableSurveyInput.getBasedOn().equals(BasedOnEnum.TRANSACTION.getBasedOnTag()))
            return !(availableSurveyInput.getTrx() == null || availableSurveyInput.getResultType() == null);

        return true;
    }

    /**
     * The ErrorObj carries the invalid-input code and message, while the text shown to the view is
     * the generic server-error message. No loading was shown at this point, so nothing is hidden.
     */
    private void invalidPresenterInputErrorOnGetAvailableSurvey() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAvailableSurveyFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    private void invalidPresenterInputErrorOnSetSurveyResponse() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSetSurveyResponseFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Valid only with a non-null input and survey id, plus at least one of userResponse or
     * noResponse. For example, a null userResponse with a non-null noResponse still passes.
     */
    private boolean setSurveyResponseInputIsValid(SetSurveyResponseInput input) {
        return !(input == null || input.getSurveyId() == null || (input.getUserResponse() == null && input.getNoResponse() == null));
    }

    /**
     * Whether a survey may be requested is decided entirely by the session singleton from the
     * given info.
     */
    public boolean canRequestSurvey(SurveyRequestedInfo SurveyRequestedInfo) {
        return SessionInformation.getSingleton().canRequestSurvey(SurveyRequestedInfo);
    }

    @Override
    public void onGetAvailableSurveyFailed(String errorMsg, ErrorObj error) {

        // Loading is hidden only when the tag last stored has no pending tasks left.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAvailableSurveyFailed(errorMsg, error);
    }

    @Override
    public void onGetAvailableSurveySuccess(Response<ResponseAvailableSurvey> responseAvailableSurvey) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null body or a null result is forwarded as a null output, so the view's success
        // handler must accept null.
        if (responseAvailableSurvey.body() != null && responseAvailableSurvey.body().getResult() != null) {
            getViewState().onGetAvailableSurveySuccess(new AvailableSurveyOutput(responseAvailableSurvey.body()));
        } else {
            getViewState().onGetAvailableSurveySuccess(null);
        }
    }

    @Override
    public void onSetSurveyResponseFailed(String errorMsg, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetSurveyResponseFailed(errorMsg, error);
    }

    @Override
    public void onSetSurveyResponseSuccess(Response<ResponseGeneric> setSurveyResponseOutputResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The output is copied field by field from the generic response body, with its third
        // argument always null.
        if (setSurveyResponseOutputResponse.body() != null) {
            Response<ResponseGeneric> response = setSurveyResponseOutputResponse;
            getViewState().onSetSurveyResponseSuccess(new GenericOutput(response.body().getError(), response.body().getStatus(), null, response.body().getHeaders(), response.body().getResult()));
        } else {
            getViewState().onSetSurveyResponseSuccess(null);
        }
    }

    /**
     * Stores the info in the session singleton, which canRequestSurvey consults later.
     */
    public void saveRequestedSurvey(SurveyRequestedInfo surveyRequestedInfo) {
        SessionInformation.getSingleton().saveRequestedSurvey(surveyRequestedInfo);
    }

}
