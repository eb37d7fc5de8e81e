/*
 * Fetches the user's devices for a date range and sends device management requests carrying an
 * access-code status and credential, reporting each outcome to a DevicesManagementView. getDevices
 * and manageDevices check their required input fields and remember the component tag. They show
 * loading when no task is pending for that tag, then send a request through NetworkService via a
 * DevicesModel and a model callback. The model answers through this presenter's GetDevicesListener
 * and ManageDevicesListener methods, which hide loading under the same pending-task rule and turn
 * the response body into GetDevicesOutput or GenericOutput. Invalid input never reaches the
 * network and is reported through the failure method of the flow that was called.
 */
package com.obledor.android.core.features.presenters.devicesManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.devicesManagement.DevicesManagementView;
import com.obledor.android.core.model.input.devicesManagement.GetDevicesInput;
import com.obledor.android.core.model.input.devicesManagement.ManageDevicesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.devicesManagement.RequestGetDevices;
import com.obledor.android.core.model.network.request.devicesManagement.RequestManageDevices;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import app.devices.DevicesModel;
import app.devices.GetDevicesModelCallback;
import app.devices.ManageDevicesModelCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DevicesManagementPresenter<T extends DevicesManagementView> extends BasePresenter<T> implements DevicesModel.GetDevicesListener, DevicesModel.ManageDevicesListener {

    private final static String TAG = DevicesManagementPresenter.class.getSimpleName();

    /**
     * Tag of the latest getDevices or manageDevices call. Both flows' callbacks check pending
     * tasks against it, so a newer call of either kind replaces it.
     */
    private Integer componentTag;

    public void getDevices(GetDevicesInput input) {
        // A null input, a missing start date, or a missing end date each ends the call through
        // onGetDevicesFailed with the invalid-input error. This happens before any tag is stored
        // or loading is shown.
        if (input == null) {
            invalidPresenterInputErrorOnGetDevices();
            return;
        }

        if (input.getDateFrom() == null) {
            invalidPresenterInputErrorOnGetDevices();
            return;
        }

        if (input.getDateTo() == null) {
            invalidPresenterInputErrorOnGetDevices();
            return;
        }

        componentTag = input.getComponentTag();

        // The cast selects the GetDevicesListener role, because the presenter implements both
        // device listener interfaces.
        DevicesModel devicesModel = new DevicesModel((DevicesModel.GetDevicesListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).showLoading();
        }
        GetDevicesModelCallback getDevicesModelCallback = new GetDevicesModelCallback(devicesModel);

        // The request carries the extended properties and both dates exactly as given; their order
        // or range is not checked here.
        RequestGetDevices request = new RequestGetDevices(input.getExtendedProperties(), input.getDateFrom(), input.getDateTo());

        // The headers are only the input's custom extra headers, merged onto a null base map.
        HashMap<String, String> headers = devicesModel.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGetDevices> responseHandler = NetworkService.getInstance().create(headers, false).getDevices(request);
        devicesModel.executeTask(input.getComponentTag(), responseHandler, getDevicesModelCallback);
    }


    public void manageDevices(ManageDevicesInput input) {
        // Rejects, in this order, a null input, a missing access-code status, a missing
        // credential, and a credential without an authentication id. Each case is reported through
        // onManageDevicesFailed.
        if (input == null) {
            invalidPresenterInputErrorOnManageDevices();
            return;
        }

        if (input.getAccessCodeStatus() == null) {
            invalidPresenterInputErrorOnManageDevices();
            return;
        }

        if (input.getDevicesCredential() == null) {
            invalidPresenterInputErrorOnManageDevices();
            return;
        }

        if (input.getDevicesCredential().getAuthenticationId() == null) {
            invalidPresenterInputErrorOnManageDevices();
            return;
        }

        // A missing AuthenticationData is filled in on the caller's own credential object, with
        // the hard-token credential type id and every other field null. The input is therefore
        // changed in place, and the request always carries authentication data.
        if (input.getDevicesCredential().getAuthenticationData() == null) {
            AuthenticationData authenticationData = new AuthenticationData(null, null, CredentialType.HARD_TOKEN.getTypeId(), null, null, null);
            input.getDevicesCredential().setAuthenticationData(authenticationData);
        }

        componentTag = input.getComponentTag();

        // Here the cast picks the ManageDevicesListener role, so the model reports through the
        // manage callbacks.
        DevicesModel devicesModel = new DevicesModel((DevicesModel.ManageDevicesListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).showLoading();
        }
        ManageDevicesModelCallback manageDevicesModelCallback = new ManageDevicesModelCallback(devicesModel);

        RequestManageDevices request = new RequestManageDevices(input.getExtendedProperties(), input.getAccessCodeStatus(), input.getDevicesCredential());

        HashMap<String, String> headers = devicesModel.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGeneric> responseHandler = NetworkService.getInstance().create(headers, false).manageDevices(request);
        devicesModel.executeTask(input.getComponentTag(), responseHandler, manageDevicesModelCallback);
    }


    /**
     * The two helpers build the same invalid-input ErrorObj and localized message; they differ
     * only in which view failure method receives it.
     */
    private void invalidPresenterInputErrorOnGetDevices() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((DevicesManagementView) getViewState()).onGetDevicesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnManageDevices() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        ((DevicesManagementView) getViewState()).onManageDevicesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }


    @Override
    public void onGetDevicesFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only once BaseModel reports no task pending for the stored tag, so an
        // indicator kept up by another request under that tag stays visible.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).hideLoading();
        }
        ((DevicesManagementView) getViewState()).onGetDevicesFailed(message, errorObj);
    }

    @Override
    public void onGetDevicesSuccess(Response<ResponseGetDevices> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).hideLoading();
        }

        // The response itself is dereferenced, so it must be non-null. Output is built only when
        // the body and its result both exist: error, status and headers come from the body, and
        // extended properties and the device list come from the result. Otherwise the view gets a
        // null success.
        if (response.body() != null && response.body().getResult() != null) {
            GetDevicesOutput getDevicesOutput = new GetDevicesOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getListDevices());
            ((DevicesManagementView) getViewState()).onGetDevicesSuccess(getDevicesOutput);
        } else {
            ((DevicesManagementView) getViewState()).onGetDevicesSuccess(null);
        }
    }


    @Override
    public void onManageDevicesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).hideLoading();
        }
        ((DevicesManagementView) getViewState()).onManageDevicesFailed(message, errorObj);
    }

    @Override
    public void onManageDevicesSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DevicesManagementView) getViewState()).hideLoading();
        }
        // GenericOutput takes error, status, headers and result from the body, with no extended
        // properties. A missing body is passed on as a null success.
        if (response.body() != null) {
            GenericOutput genericOutput = new GenericOutput(response.body().getError(), response.body().getStatus(), null, response.body().getHeaders(), response.body().getResult());
            ((DevicesManagementView) getViewState()).onManageDevicesSuccess(genericOutput);
        } else {
            ((DevicesManagementView) getViewState()).onManageDevicesSuccess(null);
        }
    }

}
