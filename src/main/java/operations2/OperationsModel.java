/*
 * Groups the pending-operation network calls behind one model that has a listener field for each
 * kind of result. Each constructor fills only the field of the listener type it takes and leaves
 * the other seven null, so an instance serves just the call matching that listener.
 * executeAuthorization, approveOperationsBulk and getPendingTransactionTypes each build a request
 * from the input, merge headers, create the call and run it through executeTask. Their anonymous
 * callbacks read the matching field when the result arrives. The other five listeners are read by
 * this package's separate callback classes, which keep a reference to the model. A call whose
 * listener was not set reaches a null field when it reports.
 */
package operations2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestManageBulk;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model of the pending operations. Each constructor sets the one listener its operation reports
 * to; the callbacks of this package read that listener when the result arrives.
 */
public class OperationsModel extends BaseModel {

    /**
     * Read by PendingOperationsCallback when its task reports; set only by the matching
     * constructor.
     */
    public PendingOperationsListener pendingOperationsListener;
    /**
     * Read by PendingOperationsCountCallback; set only by the matching constructor.
     */
    public PendingOperationsCountListener pendingOperationsCountListener;
    /**
     * Read by OperationAuthorizeDetailCallback; set only by the matching constructor.
     */
    public OperationAuthorizeDetailListener operationAuthorizeDetailListener;
    /**
     * Read by CancelOperationCallback; set only by the matching constructor.
     */
    public CancelOperationListener cancelOperationListener;
    /**
     * Read by CancelOperationsBulkCallback; set only by the matching constructor.
     */
    public CancelOperationsBulkListener cancelOperationsBulkListener;
    /**
     * Read by the anonymous callback in approveOperationsBulk.
     */
    public ApproveOperationsBulkListener approveOperationsBulkListener;
    /**
     * Read by the anonymous callback in executeAuthorization.
     */
    public ExecuteAuthorizationListener executeAuthorizationListener;
    /**
     * Read by the anonymous callback in getPendingTransactionTypes.
     */
    public PendingTransactionTypesListener pendingTransactionTypesListener;

    /**
     * The eight constructors differ only in listener type, so the argument's static type picks
     * which field is set. An argument whose type implements two of these interfaces matches two
     * constructors and needs a cast to choose one.
     */
    public OperationsModel(PendingOperationsListener listener) {
        this.pendingOperationsListener = listener;
    }

    public OperationsModel(PendingOperationsCountListener listener) {
        this.pendingOperationsCountListener = listener;
    }

    public OperationsModel(OperationAuthorizeDetailListener listener) {
        this.operationAuthorizeDetailListener = listener;
    }

    public OperationsModel(CancelOperationListener listener) {
        this.cancelOperationListener = listener;
    }

    public OperationsModel(CancelOperationsBulkListener listener) {
        this.cancelOperationsBulkListener = listener;
    }

    public OperationsModel(ApproveOperationsBulkListener listener) {
        this.approveOperationsBulkListener = listener;
    }

    public OperationsModel(ExecuteAuthorizationListener listener) {
        this.executeAuthorizationListener = listener;
    }

    public OperationsModel(PendingTransactionTypesListener listener) {
        this.pendingTransactionTypesListener = listener;
    }

    /**
     * Authorizes one operation; the headers carry the credential of the authorization, if any.
     */
    public void executeAuthorization(boolean allowCache, HashMap<String, String> headers, OperationInput input) {
        // The anonymous callback reads the outer field when the task reports, not when this method
        // runs, so a listener replaced in between receives the result.
        BaseModelInterface<ResponseExecuteAuthorization> taskCallback = new BaseModelInterface<ResponseExecuteAuthorization>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                executeAuthorizationListener.onExecuteAuthorizationFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> response) {
                executeAuthorizationListener.onExecuteAuthorizationSuccess(response);
            }
        };

        // The body takes only the input's extended properties, operation id and reason; the
        // component tag and extra headers are used further down.
        RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId(), input.getReason());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // The service builds the endpoint client with the merged headers and the cache flag for
        // this one call.
        Call<ResponseExecuteAuthorization> call = NetworkService.getInstance().create(mergedHeaders, allowCache).executeAuthorization(request);
        // OperationsModel does not implement BaseModelInterface itself, so the anonymous callback
        // is passed instead of this.
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    /**
     * Approves several operations in one request; the headers carry the credential, if any.
     */
    public void approveOperationsBulk(boolean allowCache, HashMap<String, String> headers, ManageBulkInput input) {
        // Same pattern as executeAuthorization, here reporting to approveOperationsBulkListener.
        BaseModelInterface<ResponseGeneric> taskCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                approveOperationsBulkListener.onApproveOperationsBulkFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                approveOperationsBulkListener.onApproveOperationsBulkSuccess(response);
            }
        };

        // The input's whole collection goes in one body, so every operation it holds is approved
        // by a single request.
        RequestManageBulk request = new RequestManageBulk(input.getExtendedProperties(), input.getCollection(), input.getReason());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(mergedHeaders, allowCache).approveBulk(request);
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    /**
     * Uses only the input's extended properties, extra headers and component tag, so a plain
     * BaseInput is enough.
     */
    public void getPendingTransactionTypes(boolean allowCache, HashMap<String, String> headers, BaseInput input) {
        BaseModelInterface<ResponseTransactionTypes> taskCallback = new BaseModelInterface<ResponseTransactionTypes>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                pendingTransactionTypesListener.onGetPendingTransactionTypesFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseTransactionTypes> call, Response<ResponseTransactionTypes> response) {
                pendingTransactionTypesListener.onGetPendingTransactionTypesSuccess(response);
            }
        };

        // The body carries nothing but the extended properties.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseTransactionTypes> call = NetworkService.getInstance().create(mergedHeaders, allowCache).getPendingTransactionTypes(request);
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    /**
     * Each listener pairs a success method, which gets the whole Retrofit response, with a failure
     * method, which gets the task's message and error object.
     */
    public interface PendingOperationsListener {
        void onGetPendingOperationsSuccess(Response<ResponseGetOperations> response);

        void onGetPendingOperationsFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to by PendingOperationsCountCallback.
     */
    public interface PendingOperationsCountListener {
        void onGetPendingOperationsCountSuccess(Response<ResponseGetOperationsCount> response);

        void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to by OperationAuthorizeDetailCallback.
     */
    public interface OperationAuthorizeDetailListener {
        void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response);

        void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to by CancelOperationCallback.
     */
    public interface CancelOperationListener {
        void onCancelOperationSuccess(Response<ResponseGeneric> response);

        void onCancelOperationFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to by CancelOperationsBulkCallback.
     */
    public interface CancelOperationsBulkListener {
        void onCancelOperationsBulkSuccess(Response<ResponseGeneric> response);

        void onCancelOperationsBulkFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to from approveOperationsBulk.
     */
    public interface ApproveOperationsBulkListener {
        void onApproveOperationsBulkSuccess(Response<ResponseGeneric> response);

        void onApproveOperationsBulkFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to from executeAuthorization.
     */
    public interface ExecuteAuthorizationListener {
        void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> response);

        void onExecuteAuthorizationFailed(String message, ErrorObj errorObj);
    }

    /**
     * Reported to from getPendingTransactionTypes.
     */
    public interface PendingTransactionTypesListener {
        void onGetPendingTransactionTypesSuccess(Response<ResponseTransactionTypes> response);

        void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj);
    }
}
