/*
 * Carries the listeners for five kinds of operations results and performs one request itself, the
 * operation detail fetch. Each constructor sets a single listener and leaves the other four null,
 * so an instance serves only the result type whose listener it was built with. The filter,
 * last-operations, status and related-operations callback classes read their listener from this
 * model when a result arrives. getOperationDetails instead wires its own anonymous callback to
 * operationDetailsListener. Results reach the caller only through these listeners, never as return
 * values.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OperationsModel extends BaseModel {

    /**
     * The five listener fields are public so the callback classes in this package can read them
     * when a task finishes.
     */
    public OperationsFilterListener operationsFilterListener;
    public LastOperationsListener lastOperationsListener;
    public OperationStatusInListener operationStatusInListener;
    public OperationDetailsListener operationDetailsListener;
    public RelatedOperationsListener relatedOperationsListener;

    /**
     * With five single-argument overloads, a bare null argument does not compile because it is
     * ambiguous; it must be cast to one of the listener interfaces.
     */
    public OperationsModel(OperationsFilterListener listener) {
        operationsFilterListener = listener;
    }

    public OperationsModel(LastOperationsListener listener) {
        lastOperationsListener = listener;
    }

    public OperationsModel(OperationStatusInListener listener) {
        operationStatusInListener = listener;
    }

    public OperationsModel(OperationDetailsListener listener) {
        this.operationDetailsListener = listener;
    }

    public OperationsModel(RelatedOperationsListener relatedOperationsListener) {
        this.relatedOperationsListener = relatedOperationsListener;
    }

    /**
     * Needs a model built with an OperationDetailsListener, since both callback branches call
     * operationDetailsListener without any other target.
     */
    public void getOperationDetails(boolean addRequesteInSession, HashMap<String, String> defaultHeaders,
                                    OperationDetailsInput input) {

        // The anonymous callback reads operationDetailsListener when it runs, not when it is
        // created, so the value at delivery time is what counts.
        BaseModel.BaseModelInterface<ResponseOperationDetail> taskCallback =
                new BaseModel.BaseModelInterface<ResponseOperationDetail>() {
                    @Override
                    public void onTaskFailed(String tag, ErrorObj error) {
                        operationDetailsListener.onGetOperationDetailsFailed(tag, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseOperationDetail> call,
                                              Response<ResponseOperationDetail> response) {
                        operationDetailsListener.onGetOperationDetailsSuccess(response);
                    }
                };

        // The request is built from the input's extended properties, operation id and
        // getNotFormatted value, in that order.
        RequestOperationDetail requestOperationDetail = new RequestOperationDetail(input.getExtendedProperties(),
                input.getOperationId(), input.getNotFormatted());

        // The defaultHeaders argument and the input's extra headers are merged by mergeMaps.
        HashMap<String, String> headerMap = mergeMaps(defaultHeaders, input.getCustomExtraHeaders());

        // The merged headers and session flag configure the service before the detail call is
        // built; a Retrofit Call sends nothing until it is executed or enqueued.
        Call<ResponseOperationDetail> call = NetworkService.getInstance()
                .create(headerMap, addRequesteInSession)
                .getOperationDetail(requestOperationDetail);

        // Hands the call and callback to the inherited executeTask, tagged with the input's
        // component tag.
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    public interface OperationsFilterListener {
        void onGetOperationsFilterFailed(String tag, ErrorObj error);

        void onGetOperationsFilterSuccess(Response<ResponseOperationsList> response);

    }

    public interface LastOperationsListener {
        void onGetLastOperationsFailed(String tag, ErrorObj error);

        void onGetLastOperationsSuccess(Response<ResponseLastOperations> response);

    }

    public interface OperationStatusInListener {
        void onGetOperationStatusInFailed(String tag, ErrorObj error);

        void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> response);

    }

    /**
     * Its success type is ResponseGetOperations from the pending operations package, which differs
     * from the list type used by the filter listener.
     */
    public interface RelatedOperationsListener {
        void onGetRelatedOperationsFailed(String tag, ErrorObj error);

        void onGetRelatedOperationsSuccess(Response<ResponseGetOperations> response);

    }

    /**
     * In this file it is notified only by getOperationDetails.
     */
    public interface OperationDetailsListener {
        void onGetOperationDetailsFailed(String tag, ErrorObj error);

        void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response);

    }

}
