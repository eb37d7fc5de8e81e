/*
 * Loads the detail of an operation and the operations related to it, and passes them to an
 * OperationDetailView. Both request methods send bad input to the view's failure method. They
 * store the component tag, build an OperationsModel with this presenter as the matching listener,
 * and show loading when no task is pending for the tag. For related operations, the request and
 * network call are built here and handed to model.executeTask; for operation details, the work is
 * left to model.getOperationDetails. The callbacks hide loading once no task is pending and
 * forward the response or the error, and cleanCacheOperationDetails drops the cached operation
 * detail response.
 */
package com.obledor.android.core.features.presenters.operation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.RelatedOperationsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.operations.RequestRelatedOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

import operations.OperationsModel;
import operations.RelatedOperationsCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OperationDetailPresenter<T extends OperationDetailView> extends BasePresenter<T> implements OperationsModel.OperationDetailsListener,
        OperationsModel.RelatedOperationsListener {

    private static final String TAG = "OperationDetailPresenter";
    /**
     * Boxed Integer that each request sets and every callback reads; it stays null until a request
     * with valid input has run.
     */
    private Integer componentTag;

    @Override
    public void onGetOperationDetailsFailed(String responseMessage, ErrorObj errorMessage) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetOperationDetailsFailed(responseMessage, errorMessage);
    }

    /**
     * Passes the raw response body to the view, or null for a null response; no output object is
     * built on this path.
     */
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
    public void onGetRelatedOperationsFailed(String responseMessage, ErrorObj errorMessage) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRelatedOperationsFailed(responseMessage, errorMessage);
    }

    /**
     * The body goes straight into RelatedOperationsOutput, so unlike the detail callback the view
     * always receives an output object.
     */
    @Override
    public void onGetRelatedOperationsSuccess(Response<ResponseGetOperations> responseListAllOperations) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRelatedOperationsSuccess(new RelatedOperationsOutput(responseListAllOperations.body()));
    }

    public void getRelatedOperations(RelatedOperationsInput input) {

        // The input must exist and carry an operation id. Here the shown message and the ErrorObj
        // text are both the invalid-input string, not the generic server error used by the
        // open-banking presenters.
        if (input == null || input.getOperationId() == null) {
            final String message = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            String showMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);

            getViewState().onGetRelatedOperationsFailed(showMessage, new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, message, null, false));
            return;
        }

        this.componentTag = input.getComponentTag();

        // The cast picks the related operations listener constructor
        OperationsModel model = new OperationsModel((OperationsModel.RelatedOperationsListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {

            getViewState().showLoading();
        }

        RelatedOperationsCallback relatedOperationsCallback = new RelatedOperationsCallback(model);

        // The page size and page number from the input go into the request with the operation id,
        // so the caller chooses which page is fetched.
        RequestRelatedOperations request = new RequestRelatedOperations(input.getExtendedProperties(),
                input.getOperationId(), input.getPageSize(), input.getPageNumber());
        HashMap<String, String> tag = model.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGetOperations> operationsListResponseCall =
                NetworkService.getInstance().create(tag, false).getRelatedOperations(request);
        model.executeTask(input.getComponentTag(), operationsListResponseCall, relatedOperationsCallback);

    }


    /**
     * Asks NetworkService to drop any cached response stored for the operation detail path.
     */
    public void cleanCacheOperationDetails() {
        String url = "private/operations/operationDetail";
        NetworkService.cleanResponseFromCache(url);
    }

    /**
     * Rejects only a null input. The model receives the whole input and, with this presenter as
     * its detail listener, is what triggers the detail callbacks.
     */
    public void getOperationDetails(OperationDetailsInput input) {

        if (input == null) {
            final String message = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            String showMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);

            getViewState().onGetOperationDetailsFailed(showMessage, new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, message, null, false));
            return;
        }

        this.componentTag = input.getComponentTag();

        // The cast picks the operation details listener constructor
        OperationsModel model = new OperationsModel((OperationsModel.OperationDetailsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getOperationDetails(false, null, input);
    }

}
