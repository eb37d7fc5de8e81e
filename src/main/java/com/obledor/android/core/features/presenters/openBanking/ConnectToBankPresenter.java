/*
 * Drives three open-banking consent operations for a ConnectToBankView: reading a consent's
 * status, fetching the URL for connecting to a bank, and recording a user consent. Each public
 * method first validates its input. If the input is bad, it reports the problem straight to the
 * view state and stops. Otherwise it builds a request, sends it through NetworkService under the
 * input's component tag, and lets a ConsentModel deliver the outcome to the matching listener
 * method. All six listener methods share componentTag, hide the loading indicator once no task
 * under that tag is pending, and pass the result on to the view.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.ConnectToBankView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.openBanking.GetConsentStatusInput;
import com.obledor.android.core.model.input.openBanking.GetUrlOpenBankingInput;
import com.obledor.android.core.model.input.openBanking.InsertUserConsentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetConsentStatus;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetUrlOpenBanking;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestInsertUserConsent;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;

import app.openbanking.ConsentModel;
import app.openbanking.GetConsentStatusCallback;
import app.openbanking.GetUrlOpenBankingCallback;
import app.openbanking.InsertUserConsentCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T is the concrete view type. Implementing the three ConsentModel listener interfaces is what
 * lets a ConsentModel hand success and failure results back to this presenter.
 */
public class ConnectToBankPresenter<T extends ConnectToBankView> extends BasePresenter<T> implements ConsentModel.GetUrlOpenBankingListener, ConsentModel.GetConsentStatusListener, ConsentModel.InsertUserConsentListener {

    /**
     * Holds the tag of the most recently started request; each of the three request methods
     * overwrites it. Every listener method checks pending tasks under this value, not under the
     * tag of the request that actually finished.
     */
    private int componentTag;

    /**
     * Asks the server for a consent's status; token, bankId and bankName must be non-null, while
     * consentId is passed on unchecked. Nothing is sent when validation fails.
     */
    public void getConsentStatus(GetConsentStatusInput input) {
        if (getConsentStatusInputIsValid(input)) {
            // The cast fixes which listener type ConsentModel receives, since this presenter
            // implements all three consent listeners.
            ConsentModel consentModel = new ConsentModel((ConsentModel.GetConsentStatusListener) this);
            componentTag = input.getComponentTag();

            GetConsentStatusCallback getConsentStatusCallback = new GetConsentStatusCallback(consentModel);
            RequestGetConsentStatus requestGetConsentStatus = new RequestGetConsentStatus(input.getExtendedProperties(),
                    input.getToken(),
                    input.getConsentId(),
                    input.getBankId(),
                    input.getBankName());

            // Headers are built from the caller's custom extra headers only, with null passed as
            // the first map.
            HashMap<String, String> headers = consentModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseGetConsentStatus> call = NetworkService.getInstance().create(headers, false).getConsentStatus(requestGetConsentStatus);
            // The task runs under the input's component tag, the same value just stored in
            // componentTag for the pending-task checks in the listener methods.
            consentModel.executeTask(input.getComponentTag(), call, getConsentStatusCallback);
        }
    }

    /**
     * Requests the URL used to connect to a bank; bankId, corporationId and bankName must be
     * non-null. The request also carries the header language from NetworkService and the redirect
     * callback URL held by the SessionInformation singleton.
     */
    public void getUrlOpenBanking(GetUrlOpenBankingInput input) {
        if (getUrlOpenBankingInputIsValid(input)) {
            ConsentModel consentModel = new ConsentModel((ConsentModel.GetUrlOpenBankingListener) this);
            componentTag = input.getComponentTag();

            GetUrlOpenBankingCallback getUrlOpenBankingCallback = new GetUrlOpenBankingCallback(consentModel);
            RequestGetUrlOpenBanking requestGetUrlOpenBanking = new RequestGetUrlOpenBanking(input.getExtendedProperties(),
                    input.getBankId(),
                    input.getBankName(),
                    input.getCorporationId(),
                    NetworkService.getHeaderLanguage(),
                    SessionInformation.getSingleton().getOpenBankRedirectCallbackUrl());
            HashMap<String, String> headers = consentModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseGetUrlOpenBanking> call = NetworkService.getInstance().create(headers, false).getUrlOpenBanking(requestGetUrlOpenBanking);
            consentModel.executeTask(input.getComponentTag(), call, getUrlOpenBankingCallback);
        }
    }

    /**
     * Records a user's consent; only bankId and bankName are checked, so consentId is sent as
     * given even when null.
     */
    public void insertUserConsentStatus(InsertUserConsentInput input) {
        if (getInsertUserConsentInputIsValid(input)) {
            ConsentModel consentModel = new ConsentModel((ConsentModel.InsertUserConsentListener) this);
            componentTag = input.getComponentTag();

            InsertUserConsentCallback getUrlOpenBankingCallback = new InsertUserConsentCallback(consentModel);
            RequestInsertUserConsent requestInsertUserConsent = new RequestInsertUserConsent(input.getExtendedProperties(),
                    input.getConsentId(),
                    input.getBankId(),
                    input.getBankName());
            HashMap<String, String> headers = consentModel.mergeMaps(null, input.getCustomExtraHeaders());
            // This call returns the generic response type, so its success handler builds a
            // GenericOutput rather than a dedicated output class.
            Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).insertUserConsent(requestInsertUserConsent);
            consentModel.executeTask(input.getComponentTag(), call, getUrlOpenBankingCallback);
        }
    }

    /**
     * Returns false and reports to the view through onGetConsentStatusFailed when input, bankId,
     * token or bankName is null. The view gets the generic server error text as its message and
     * the invalid-input text inside the ErrorObj.
     */
    private boolean getConsentStatusInputIsValid(GetConsentStatusInput input) {
        if (input == null || input.getBankId() == null || input.getToken() == null || input.getBankName() == null) {
            // The ErrorObj carries the invalid-input error code and the localized invalid-input
            // message; its other fields are null or false.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetConsentStatusFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same pattern as the consent-status check, but only input, bankId and bankName are required,
     * and the failure goes to onInsertUserConsentFailed.
     */
    private boolean getInsertUserConsentInputIsValid(InsertUserConsentInput input) {
        if (input == null || input.getBankId() == null || input.getBankName() == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onInsertUserConsentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires input, bankId, corporationId and bankName; a null in any of them fails through
     * onGetUrlOpenBankingFailed.
     */
    private boolean getUrlOpenBankingInputIsValid(GetUrlOpenBankingInput input) {
        if (input == null || input.getBankId() == null || input.getCorporationId() == null || input.getBankName() == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUrlOpenBankingFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hides the loading indicator only when nothing else is pending under componentTag, so a
     * request still running on the same component keeps it visible. It then forwards the server
     * message and error to the view unchanged.
     */
    @Override
    public void onGetConsentStatusFailed(String serviceMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetConsentStatusFailed(serviceMessage, error);
    }

    @Override
    public void onGetConsentStatusSuccess(Response<ResponseGetConsentStatus> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GetConsentStatusOutput output = null;
        // A missing body, or a body without a result, still counts as success, but the view
        // receives a null output; for example, an empty response body yields
        // onGetConsentStatusSuccess(null).
        if (data.body() == null || data.body().getResult() == null) {
            getViewState().onGetConsentStatusSuccess(output);
        } else {
            output = new GetConsentStatusOutput(data.body());
            getViewState().onGetConsentStatusSuccess(output);
        }
    }

    @Override
    public void onGetUrlOpenBankingFailed(String serviceMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetUrlOpenBankingFailed(serviceMessage, error);
    }

    @Override
    public void onGetUrlOpenBankingSuccess(Response<ResponseGetUrlOpenBanking> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GetUrlOpenBankingOutput output = null;
        // Same null-body and null-result handling as the consent-status success path, with
        // GetUrlOpenBankingOutput wrapping the whole body.
        if (data.body() == null || data.body().getResult() == null) {
            getViewState().onGetUrlOpenBankingSuccess(output);
        } else {
            output = new GetUrlOpenBankingOutput(data.body());
            getViewState().onGetUrlOpenBankingSuccess(output);
        }
    }

    @Override
    public void onInsertUserConsentFailed(String serviceMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertUserConsentFailed(serviceMessage, error);
    }

    @Override
    public void onInsertUserConsentSuccess(Response<ResponseGeneric> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        GenericOutput output = null;
        // Unlike the other two success handlers, only a null body gives a null output. A body with
        // a null result is still wrapped: its error, status, headers and result are copied into
        // GenericOutput, with null as the third argument.
        if (data.body() != null) {
            ResponseGeneric responseData = data.body();
            output = new GenericOutput(responseData.getError(), responseData.getStatus(), null, responseData.getHeaders(), responseData.getResult());
            getViewState().onInsertUserConsentSuccess(output);
        } else {
            getViewState().onInsertUserConsentSuccess(output);
        }
    }
}
