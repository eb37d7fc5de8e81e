/*
 * Drives the operations history screen. Four request methods each check their input, record the
 * component tag, build a fresh OperationsModel with this presenter as the matching listener, and
 * then either start a Retrofit call through NetworkService or, for details, hand the input to the
 * model. Results come back through the listener methods at the bottom. These hide the loading
 * indicator once no tasks are pending for the stored tag and forward the response body, or null,
 * to the view. The componentTag and operationModel fields are shared by all four flows and
 * overwritten on each accepted request, so every callback checks pending tasks against the most
 * recently requested tag.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import operations.LastOperationsCallback;
import operations.OperationStatusInCallback;
import operations.OperationsFilterCallback;
import operations.OperationsModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OperationHistoricPresenter<T extends OperationHistoricView> extends BasePresenter<T> implements
                                                                                           OperationsModel.OperationDetailsListener,
                                                                                           OperationsModel.LastOperationsListener,
                                                                                           OperationsModel.OperationStatusInListener,
                                                                                           OperationsModel.OperationsFilterListener {

    private static final String TAG = "GardaTraListPresenter";
    /**
     * Replaced on every non-null request; each callback object is built with the model created in
     * the same call, so an earlier request keeps reporting through its own model.
     */
    private OperationsModel operationModel;
    /**
     * Tag of the latest accepted request, set by every get method before its pending-task check
     * and read by all eight callbacks to decide whether loading can be hidden.
     */
    private Integer componentTag;

    public void getLastOperations(BaseInput baseInput) {
        // A null input never reaches the network: the view gets onGetLastOperationsFailed with the
        // invalid-input error, and loading is never shown.
        if (baseInput == null) {
            invalidPresenterInputErrorLastOperations();
            return;
        }

        // Must be set before the pending-task check below and before any callback can fire, since
        // the callbacks read this field rather than the input.
        componentTag = baseInput.getComponentTag();
        // The cast fixes which of the four listener types implemented by this presenter the model
        // is built for on this request.
        operationModel = new OperationsModel((OperationsModel.LastOperationsListener) this);
        // Shows loading only when nothing is pending under this tag, so overlapping requests for
        // one component raise the indicator once; the matching hide happens in the callbacks.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        LastOperationsCallback callback = new LastOperationsCallback(operationModel);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // No base map is given, so the headers come only from the caller's custom extras as merged
        // by the model.
        HashMap headers = operationModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        // The flag passed to create is false here and for the filter request, but true for the
        // status-in request.
        Call<ResponseLastOperations> call = NetworkService.getInstance().create(headers, false).getLastOperations(requestEmpty);
        // The task is registered under the input's tag, which is the key existPendingTasks
        // consults in the callbacks.
        operationModel.executeTask(baseInput.getComponentTag(), call, callback);
    }

    private void invalidPresenterInputErrorLastOperations() {
        // The same localized invalid-input text is used both as the error object's message and as
        // the separate message argument to the view.
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetLastOperationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    public void getOperationHistoricFilter(OperationHistoricFilterInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOperationsFilter();
            return;
        }

        componentTag = baseInput.getComponentTag();
        operationModel = new OperationsModel((OperationsModel.OperationsFilterListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        OperationsFilterCallback callback = new OperationsFilterCallback(operationModel);
        // Every filter field is copied as is, with no validation here: status, date range, page
        // and page size, amount range, account number, the no-login flag and one extended property
        // id and value.
        RequestOperationsList requestOperationsList = new RequestOperationsList(baseInput.getExtendedProperties(), baseInput.getStatus(),
                baseInput.getInitialDate(), baseInput.getFinalDate(), baseInput.getPage(), baseInput.getPageSize(),
                baseInput.getInitialAmount(), baseInput.getFinalAmount(), baseInput.getAccountNumber(), baseInput.isNoLogin(),
                baseInput.getExtendedPropertyId(), baseInput.getExtendedPropertyValue());
        HashMap headers = operationModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseOperationsList> call = NetworkService.getInstance().create(headers, false).getOperationsFilter(requestOperationsList);
        operationModel.executeTask(baseInput.getComponentTag(), call, callback);
    }

    private void invalidPresenterInputErrorOperationsFilter() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetOperationsFilterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    public void getOperationStatusIn(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOperationStatusIn();
            return;
        }

        componentTag = baseInput.getComponentTag();
        operationModel = new OperationsModel((OperationsModel.OperationStatusInListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        OperationStatusInCallback callback = new OperationStatusInCallback(operationModel);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        HashMap headers = operationModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        // This is the only direct request in this class that passes true to create.
        Call<ResponseOperationStatusIn> call = NetworkService.getInstance().create(headers, true).getOperationStatusIn(requestEmpty);
        operationModel.executeTask(baseInput.getComponentTag(), call, callback);
    }

    public void cleanCacheLastOperations() {
        // Removes NetworkService's cached response for this endpoint path; the next three methods
        // do the same for the detail, filter and status-in paths.
        NetworkService.cleanResponseFromCache("private/operations/lastOperations");
    }

    public void cleanCacheOperationDetails() {
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    public void cleanCacheOperationsFilter() {
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
    }

    public void cleanCacheOperationsStatusIn() {
        NetworkService.cleanResponseFromCache("private/operations/operationStatusIn");
    }

    private void invalidPresenterInputErrorOperationStatusIn() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetOperationStatusInFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    public void getOperationDetails(OperationDetailsInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOperationDetails();
            return;
        }

        componentTag = baseInput.getComponentTag();
        operationModel = new OperationsModel((OperationsModel.OperationDetailsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Unlike the other flows, the details call is not built here; the model receives the whole
        // input along with false and null as its first two arguments.
        operationModel.getOperationDetails(false, null, baseInput);
    }

    private void invalidPresenterInputErrorOperationDetails() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetOperationDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj error) {
        // The check uses componentTag, which holds the tag of the latest request this presenter
        // started, not necessarily the tag of the request that just failed.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLastOperationsFailed(message, error);
    }

    @Override
    public void onGetLastOperationsSuccess(Response<ResponseLastOperations> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is passed on as null; otherwise response.body() goes to the view
        // unchanged, and Retrofit leaves that body null for unsuccessful HTTP responses.
        if (response != null) {
            getViewState().onGetLastOperationsSuccess(response.body());
        } else {
            getViewState().onGetLastOperationsSuccess(null);
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        // The same hide-then-forward order is used by every callback below, so loading is cleared
        // before the view handles the result.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationDetailsFailed(message, error);
    }

    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        } else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationStatusInFailed(message, error);
    }

    @Override
    public void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetOperationStatusInSuccess(response.body());
        } else {
            getViewState().onGetOperationStatusInSuccess(null);
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationsFilterFailed(message, error);
    }

    @Override
    public void onGetOperationsFilterSuccess(Response<ResponseOperationsList> response) {
        // As in the other success callbacks, the view receives the raw response body with no
        // conversion into an output object.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetOperationsFilterSuccess(response.body());
        } else {
            getViewState().onGetOperationsFilterSuccess(null);
        }
    }
}
