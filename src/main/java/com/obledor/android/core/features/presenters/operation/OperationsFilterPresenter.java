/*
 * Loads two option lists for the operations filter screen, corporate groups and operation
 * creators, through a CorporateGroupsModel. Each request method checks its input, may show
 * loading, records the tag, builds a new model with this presenter as the matching listener,
 * merges the caller's headers and starts the Retrofit call under the input's tag. The four
 * callbacks hide loading once nothing is pending for the stored tag and wrap the response body in
 * an output object for the view. Both flows share and overwrite the componentTag and model fields.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationsFilterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;

import operations.CorporateGroupsCallback;
import operations.CorporateGroupsModel;
import operations.OperationsCreatorsCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OperationsFilterPresenter<T extends OperationsFilterView> extends BasePresenter<T> implements
                                                                                               CorporateGroupsModel.OperationsCreatorsListener,
                                                                                               CorporateGroupsModel.CorporateGroupsListener {

    private CorporateGroupsModel operationsFilterModel;
    /**
     * Null until the first accepted request; each request method reads it before updating it, and
     * all four callbacks read it.
     */
    private Integer componentTag;

    public void getCorporateGroups(BaseInput baseInput) {
        // A null input only triggers the invalid-input failure on the view; neither field changes
        // and loading is never shown.
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetCorporateGroups();
            return;
        }

        // This check runs before componentTag is reassigned, so it tests the tag of the previous
        // request, or null on the first call, rather than the tag of the request being started.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        componentTag = baseInput.getComponentTag();
        // The cast fixes which of the two listener types implemented by this presenter the model
        // reports to.
        operationsFilterModel = new CorporateGroupsModel((CorporateGroupsModel.CorporateGroupsListener) this);

        HashMap<String, String> customExtraHeaders = baseInput.getCustomExtraHeaders();
        CorporateGroupsCallback callback = new CorporateGroupsCallback(operationsFilterModel);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // The custom extra headers are passed as both arguments to mergeMaps, where
        // OperationHistoricPresenter passes null first.
        HashMap headers = operationsFilterModel.mergeMaps(customExtraHeaders, baseInput.getCustomExtraHeaders());
        Call<ResponseCorporateGroups> call = NetworkService.getInstance().create(headers, false).getCorporateGroups(requestEmpty);
        // The call is registered under the input's tag, which after the assignment above equals
        // the componentTag read by the callbacks.
        operationsFilterModel.executeTask(baseInput.getComponentTag(), call, callback);
    }

    public void getOperationsCreators(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetOperationsCreators();
            return;
        }

        // Same order as getCorporateGroups: the pending check still sees the tag of the previous
        // request.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        componentTag = baseInput.getComponentTag();
        operationsFilterModel = new CorporateGroupsModel((CorporateGroupsModel.OperationsCreatorsListener) this);
        HashMap<String, String> customExtraHeaders = baseInput.getCustomExtraHeaders();
        OperationsCreatorsCallback callback = new OperationsCreatorsCallback(operationsFilterModel);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // The same map is again passed as both arguments to mergeMaps.
        HashMap headers = operationsFilterModel.mergeMaps(customExtraHeaders, baseInput.getCustomExtraHeaders());
        Call<ResponseOperationsCreators> call = NetworkService.getInstance().create(headers, false).getOperationsCreators(requestEmpty);
        operationsFilterModel.executeTask(baseInput.getComponentTag(), call, callback);
    }

    private void invalidPresenterInputErrorOnGetCorporateGroups() {
        // The localized invalid-input text is used both as the error object's message and as the
        // message argument to the view.
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateGroupsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    private void invalidPresenterInputErrorOnGetOperationsCreators() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetOperationsCreatorsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }


    @Override
    public void onGetCorporateGroupsListenerFailed(String message, ErrorObj error) {
        // Loading is hidden only when the model reports no remaining task for the latest stored
        // tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateGroupsFailed(message, error);
    }

    @Override
    public void onGetCorporateGroupsListenerSuccess(Response<ResponseCorporateGroups> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Any non-null Response is wrapped in GetCorporateGroupsOutput even if its body is
            // null; only a null Response gives the view null.
            getViewState().onGetCorporateGroupsSuccess(new GetCorporateGroupsOutput(response.body()));
        } else {
            getViewState().onGetCorporateGroupsSuccess(null);
        }
    }

    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOperationsCreatorsFailed(message, error);
    }

    @Override
    public void onGetOperationsCreatorsSuccess(Response<ResponseOperationsCreators> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Same wrapping rule as the corporate groups callback, using
            // GetOperationsCreatorsOutput.
            getViewState().onGetOperationsCreatorsSuccess(new GetOperationsCreatorsOutput(response.body()));
        } else {
            getViewState().onGetOperationsCreatorsSuccess(null);
        }
    }
}
