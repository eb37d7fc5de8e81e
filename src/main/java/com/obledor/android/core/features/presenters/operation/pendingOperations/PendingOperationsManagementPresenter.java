/*
 * Drives the pending-operations screens: listing and counting operations, loading authorize
 * details, cancelling one or many, approving many, executing or store-and-forwarding an
 * authorization, and loading pending transaction types. Each request method sends a failure to the
 * view on null input, records the component tag, shows loading only when BaseModel reports no
 * pending tasks for that tag, and builds a fresh OperationsModel with this presenter as listener.
 * That model either runs a Retrofit call built here or is handed header maps and the input
 * directly. Listener methods hide loading once no tasks remain for the stored tag and pass wrapped
 * responses to the view.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestManageBulk;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import operations2.OperationsModel;
import operations2.PendingOperationsCallback;
import operations2.OperationAuthorizeDetailCallback;
import operations2.CancelOperationCallback;
import operations2.PendingOperationsCountCallback;
import operations2.CancelOperationsBulkCallback;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The presenter implements all eight listener interfaces. The explicit cast in each new
 * OperationsModel(...) below is what fixes which listener type is passed to the model's
 * constructor.
 */
public class PendingOperationsManagementPresenter<T extends PendingOperationsManagementView> extends BasePresenter<T>
        implements OperationsModel.PendingOperationsListener, OperationsModel.OperationAuthorizeDetailListener,
        OperationsModel.CancelOperationListener, OperationsModel.ExecuteAuthorizationListener,
        OperationsModel.PendingOperationsCountListener, OperationsModel.ApproveOperationsBulkListener,
        OperationsModel.CancelOperationsBulkListener, OperationsModel.PendingTransactionTypesListener {

    public static final int BULK_APPROVAL_TRANSACTION_ID = 3023;

    /**
     * Detail of the last operation whose authorize details came back with a non-null body, written
     * only in onGetOperationAuthorizeDetailSuccess. getHashMapForSmsToken takes its own
     * operationDetail parameter, which shadows this field inside that method.
     */
    private OperationDetail operationDetail;

    /**
     * Tag of the most recently started request, overwritten by every request method after its null
     * check. Every listener method tests pending tasks against this one value. So if requests
     * under tags A and then B are in flight, a callback for A decides whether to hide loading by
     * looking at B's tasks.
     */
    private int componentTag;

    /**
     * Cancels one operation by id and sends the given reason along. The result is reported back
     * through the CancelOperationListener methods.
     */
    public void cancelOperation(CancelOperationInput cancelOperationInput) {
        // On null input, the view receives onCancelOperationFailed with the invalid-input error.
        // The method then returns before the tag changes or loading is shown.
        if(!isValidCancelOperationInput(cancelOperationInput)) return;

        this.componentTag = cancelOperationInput.getComponentTag();

        // Loading is shown only when no task is already outstanding on this tag. The check runs
        // before executeTask submits the new call, so a second request on a busy tag leaves the
        // existing loading indicator as it is.
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        OperationsModel model = new OperationsModel((OperationsModel.CancelOperationListener) this);

        CancelOperationCallback cancelOperationCallback = new CancelOperationCallback(model);

        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(cancelOperationInput.getExtendedProperties()
                , cancelOperationInput.getOperationId(), cancelOperationInput.getReason());

        HashMap<String, String> headers = model.mergeMaps(null, cancelOperationInput.getCustomExtraHeaders());
        Call<ResponseGeneric> cancelOperationCall = NetworkService.getInstance().create(headers, false).cancelOperation(requestWithOperationId);

        // The call is only built above. executeTask runs it under the component tag with the
        // callback that carries the result back to the model.
        model.executeTask(cancelOperationInput.getComponentTag(), cancelOperationCall, cancelOperationCallback);
    }

    /**
     * Cancels several operations in one request. A null input and an input with a null collection
     * fail the same way, through onCancelOperationsBulkFailed, before any state changes. An empty
     * collection is not rejected here and is sent as is.
     */
    public void cancelOperationsBulk(ManageBulkInput manageBulkInput) {
        if(manageBulkInput == null) {
            invalidPresenterInputErrorOnCancelOperationsBulk();
            return;
        }
        if(manageBulkInput.getCollection() == null) {
            invalidPresenterInputErrorOnCancelOperationsBulk();
            return;
        }
        this.componentTag = manageBulkInput.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.CancelOperationsBulkListener) this);

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        CancelOperationsBulkCallback cancelOperationsBulkCallback = new CancelOperationsBulkCallback(model);

        // The collection and reason go into one RequestManageBulk sent to the manageBulk endpoint.
        // approveOperationsBulk takes the same input type but hands it to the model instead of
        // building a call here.
        RequestManageBulk requestManageBulk = new RequestManageBulk(manageBulkInput.getExtendedProperties()
                , manageBulkInput.getCollection(), manageBulkInput.getReason());

        HashMap<String, String> headers = model.mergeMaps(null, manageBulkInput.getCustomExtraHeaders());
        Call<ResponseGeneric> manageBulkCall = NetworkService.getInstance().create(headers, false).manageBulk(requestManageBulk);

        model.executeTask(manageBulkInput.getComponentTag(), manageBulkCall, cancelOperationsBulkCallback);
    }

    /**
     * Loads the authorize details of one operation by id. On success with a body,
     * onGetOperationAuthorizeDetailSuccess also caches the operation detail in the operationDetail
     * field.
     */
    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput input) {
        if(!isValidGetOperationAuthorizeDetailsInput(input)) return;

        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.OperationAuthorizeDetailListener) this);

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        OperationAuthorizeDetailCallback operationAuthorizeDetailCallback = new OperationAuthorizeDetailCallback(model);

        // This two-argument form carries no reason, unlike the cancel request.
        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId());

        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseOperationAuthorizeDetail> operationAuthorizeDetailCall = NetworkService.getInstance().create(headers, false).getOperationAuthorizeDetail(requestWithOperationId);

        model.executeTask(input.getComponentTag(), operationAuthorizeDetailCall, operationAuthorizeDetailCallback);
    }

    /**
     * Fetches one page of pending operations matching the filters in the input. Results go to
     * onGetPendingOperationsSuccess as a GetPendingOperationsOutput.
     */
    public void getPendingOperations(GetOperationsInput getOperationsInput) {
        if(!isValidGetOperationsInput(getOperationsInput)) return;

        this.componentTag = getOperationsInput.getComponentTag();

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        OperationsModel model = new OperationsModel((OperationsModel.PendingOperationsListener) this);

        PendingOperationsCallback pendingOperationsCallback = new PendingOperationsCallback(model);

        // Arguments are positional and must follow the order of RequestGetOperations' constructor.
        // Swapping two arguments of the same type compiles but sends the wrong filter.
        // getPendingOperationsCount builds the identical request, so the two argument lists stay
        // in step only if they are edited together.
        RequestGetOperations requestGetOperations = new RequestGetOperations(getOperationsInput.getExtendedProperties()
                , getOperationsInput.getCustomerId(), getOperationsInput.getChannelIds(), getOperationsInput.getTransactionIds()
                , getOperationsInput.getAccountFilters(), getOperationsInput.getStatusIds(), getOperationsInput.getMinTransactionValue()
                , getOperationsInput.getMaxTransactionValue(), getOperationsInput.getExternalId()
                , getOperationsInput.getOwnOperation(), getOperationsInput.getExtendedPropertyId(), getOperationsInput.getExtendedPropertyValue()
                , getOperationsInput.getBeginDate(), getOperationsInput.getEndDate(), getOperationsInput.getAllAccountsSelect()
                , getOperationsInput.getBeginExecutionDate(), getOperationsInput.getEndExecutionDate(), getOperationsInput.getOperationCreatorIds()
                ,getOperationsInput.getCurrencies(), getOperationsInput.getBeginExpirationDate(), getOperationsInput.getEndExpirationDate()
                , getOperationsInput.getBeneficiaryAccount(), getOperationsInput.getPageSize()
                , getOperationsInput.getPageNumber(), getOperationsInput.getOrderBy()
                , getOperationsInput.getOrderDescending());

        HashMap<String, String> headers = model.mergeMaps(null, getOperationsInput.getCustomExtraHeaders());
        Call<ResponseGetOperations> getOperationsCall = NetworkService.getInstance().create(headers, false).getOperations(requestGetOperations);

        model.executeTask(getOperationsInput.getComponentTag(), getOperationsCall, pendingOperationsCallback);
    }

    /**
     * Counts the operations matching the same filters as getPendingOperations. Page size, page
     * number and ordering are sent as well, because the request object is built the same way.
     */
    public void getPendingOperationsCount(GetOperationsInput getOperationsInput) {
        if(!isValidGetOperationsInput(getOperationsInput)) return;

        this.componentTag = getOperationsInput.getComponentTag();

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        OperationsModel model = new OperationsModel((OperationsModel.PendingOperationsCountListener) this);

        PendingOperationsCountCallback pendingOperationsCountCallback = new PendingOperationsCountCallback(model);

        RequestGetOperations requestGetOperations = new RequestGetOperations(getOperationsInput.getExtendedProperties()
                , getOperationsInput.getCustomerId(), getOperationsInput.getChannelIds(), getOperationsInput.getTransactionIds()
                , getOperationsInput.getAccountFilters(), getOperationsInput.getStatusIds(), getOperationsInput.getMinTransactionValue()
                , getOperationsInput.getMaxTransactionValue(), getOperationsInput.getExternalId()
                , getOperationsInput.getOwnOperation(), getOperationsInput.getExtendedPropertyId(), getOperationsInput.getExtendedPropertyValue()
                , getOperationsInput.getBeginDate(), getOperationsInput.getEndDate(), getOperationsInput.getAllAccountsSelect()
                , getOperationsInput.getBeginExecutionDate(), getOperationsInput.getEndExecutionDate(), getOperationsInput.getOperationCreatorIds()
                ,getOperationsInput.getCurrencies(), getOperationsInput.getBeginExpirationDate(), getOperationsInput.getEndExpirationDate()
                , getOperationsInput.getBeneficiaryAccount(), getOperationsInput.getPageSize()
                , getOperationsInput.getPageNumber(), getOperationsInput.getOrderBy()
                , getOperationsInput.getOrderDescending());

        HashMap<String, String> headers = model.mergeMaps(null, getOperationsInput.getCustomExtraHeaders());
        // The request body is the same, but the endpoint and response type differ: the
        // ResponseGetOperationsCount is wrapped into a CountOutput on success.
        Call<ResponseGetOperationsCount> getOperationsCountCall = NetworkService.getInstance().create(headers, false).getOperationsCount(requestGetOperations);

        model.executeTask(getOperationsInput.getComponentTag(), getOperationsCountCall, pendingOperationsCountCallback);
    }

    /**
     * Shared failure path for both approve-bulk methods. The ErrorObj carries the invalid-input
     * text, while the message argument passed to the view is the generic server error text.
     */
    private void invalidPresenterInputErrorOnApproveOperationsBulk() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.error_invalid_presenter_input),
                null,
                false
        );
        getViewState().onApproveOperationsBulkFailed(CoreApplicationClass
                .getInstance()
                .getApplicationContext()
                .getResources()
                .getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Same shape as the approve-bulk error, reported through onCancelOperationsBulkFailed with the
     * generic server error text as the message.
     */
    private void invalidPresenterInputErrorOnCancelOperationsBulk() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.error_invalid_presenter_input),
                null,
                false
        );
        getViewState().onCancelOperationsBulkFailed(CoreApplicationClass
                .getInstance()
                .getApplicationContext()
                .getResources()
                .getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Unlike the two bulk helpers, both the message and the ErrorObj text here are the
     * invalid-input string.
     */
    private void invalidPresenterInputErrorOnGetPendingTransactionTypes() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.error_invalid_presenter_input),
                null,
                false
        );
        getViewState().onGetPendingTransactionTypesFailed(CoreApplicationClass
                .getInstance()
                .getApplicationContext()
                .getResources()
                .getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Returns true for any non-null input; the fields inside are not checked. On null, it reports
     * onCancelOperationFailed with the invalid-input text in both the message and the ErrorObj.
     */
    private boolean isValidCancelOperationInput(CancelOperationInput cancelOperationInput) {
        if(cancelOperationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass
                            .getInstance()
                            .getApplicationContext()
                            .getResources()
                            .getString(R.string.error_invalid_presenter_input),
                    null,
                    false
            );
            getViewState().onCancelOperationFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    /**
     * Same null-only check, reported through onGetOperationAuthorizeDetailFailed.
     */
    private boolean isValidGetOperationAuthorizeDetailsInput(OperationAuthorizeDetailsInput input) {
        if(input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass
                            .getInstance()
                            .getApplicationContext()
                            .getResources()
                            .getString(R.string.error_invalid_presenter_input),
                    null,
                    false
            );
            getViewState().onGetOperationAuthorizeDetailFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    /**
     * Shared by getPendingOperations and getPendingOperationsCount, and both report a null input
     * through onGetPendingOperationsFailed. So a count request rejected for null input arrives on
     * the list failure method, not onGetPendingOperationsCountFailed.
     */
    private boolean isValidGetOperationsInput(GetOperationsInput getOperationsInput) {
        if(getOperationsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass
                            .getInstance()
                            .getApplicationContext()
                            .getResources()
                            .getString(R.string.error_invalid_presenter_input),
                    null,
                    false
            );
            getViewState().onGetPendingOperationsFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    /**
     * Shared by addToStoreAndForward, executeAuthorization and
     * executeAuthorizationWithoutCredentials. A null input in any of them is reported through
     * onExecuteAuthorizationFailed.
     */
    private boolean isValidOperationInput(OperationInput input) {
        if(input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass
                            .getInstance()
                            .getApplicationContext()
                            .getResources()
                            .getString(R.string.error_invalid_presenter_input),
                    null,
                    false
            );
            getViewState().onExecuteAuthorizationFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);
            return false;
        }
        return true;
    }

    /**
     * Sends an operation through the execute-authorization path with a header map holding the
     * ITSAPP-SF flag set to "true" and the operation id, and no credential headers. The outcome
     * returns through the same listener methods executeAuthorization uses, because the model is
     * built with the same listener type.
     */
    public void addToStoreAndForward(OperationInput input) {
        if(!isValidOperationInput(input)) return;

        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.ExecuteAuthorizationListener) this);

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> storeAndForwardMap = new HashMap<>();
        storeAndForwardMap.put("ITSAPP-SF", "true");
        storeAndForwardMap.put("ITSAPP-OPERID", input.getOperationId());
        // The date header is added only when a date is given; without one, the map holds just the
        // flag and the operation id. A given date is formatted by DateUtils.getDateStringToServer
        // before it is put in the map.
        if (input.getStoreAndForwardDate() != null) {
            storeAndForwardMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        model.executeAuthorization(false, storeAndForwardMap, input);
    }

    /**
     * Approves several operations with the user's credential. A null input or null collection
     * fails through onApproveOperationsBulkFailed before the tag is stored.
     */
    public void approveOperationsBulk(ManageBulkInput input) {
        if(input == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }
        if(input.getCollection() == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }
        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.ApproveOperationsBulkListener) this);

        if(!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        // Built as an anonymous HashMap subclass filled in its instance initializer, which can
        // read input because the parameter is effectively final. The credential type and the token
        // go in as headers for the model call.
        HashMap<String, String> authentication = new HashMap<String, String>(){{
            put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            // The token goes through FetchSecretTask.encryptPasswordInteractionID and is trimmed
            // before it is put in the map; the raw token value is not placed in this map.
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }};

        model.approveOperationsBulk(false, authentication, input);
    }

    /**
     * Same as approveOperationsBulk, but passes a null header map, so this presenter adds no
     * credential type or token.
     */
    public void approveOperationsBulkWithoutCredentials(ManageBulkInput input) {
        if(input == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }
        if(input.getCollection() == null) {
            invalidPresenterInputErrorOnApproveOperationsBulk();
            return;
        }
        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.ApproveOperationsBulkListener) this);

        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.approveOperationsBulk(false, null, input);
    }

    /**
     * Returns a fresh empty map on each call; the input is not read.
     */
    public HashMap<String, String> buildApproveOperationsBulkSMSHashMap(ManageBulkInput input) {
        return new HashMap<>();
    }

    /**
     * Also returns a fresh empty map without reading its input.
     */
    public HashMap<String, String> buildHashMapForApproveOperationsBulkTransactionAuthentication(ManageBulkInput input) {
        return new HashMap<>();
    }

    /**
     * Turns a list of ObjectDetailValue items into a map from text to value. The list is typed as
     * Object, so the double cast is unchecked. Any element that is not an ObjectDetailValue throws
     * ClassCastException when the loop reads it, and a null list throws NullPointerException.
     * Items with the same text keep the last value: [(a,1),(a,2)] gives {a=2}.
     */
    public HashMap<String, String> buildParametersList(ArrayList<Object> parameterList) {
        HashMap<String, String> parameters = new HashMap<>();
        for (ObjectDetailValue objectDetailValue : (ArrayList<ObjectDetailValue>) (ArrayList) parameterList) {
            parameters.put(objectDetailValue.getText(), objectDetailValue.getValue());
        }
        return parameters;
    }

    /**
     * Executes an authorization with credentials. The credential type and transformed token go in
     * as headers, as in approveOperationsBulk, and the outcome returns through the
     * execute-authorization listener methods.
     */
    public void executeAuthorization(OperationInput input) {
        if(!isValidOperationInput(input)) return;

        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.ExecuteAuthorizationListener) this);

        if(!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }

        HashMap<String, String> authentication = new HashMap<String, String>(){{
            put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }};

        model.executeAuthorization(false, authentication, input);
    }

    /**
     * Credential-free variant in which the model gets a null header map. Validation, tag handling
     * and loading follow executeAuthorization exactly.
     */
    public void executeAuthorizationWithoutCredentials(OperationInput input) {
        if(!isValidOperationInput(input)) return;

        this.componentTag = input.getComponentTag();

        OperationsModel model = new OperationsModel((OperationsModel.ExecuteAuthorizationListener) this);

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        model.executeAuthorization(false, null, input);
    }

    /**
     * Builds a map from contact detail value id to its label. The ids come from
     * contactDetailValuesIds, or from a default set chosen by operationTypeId when that array is
     * null. An empty array is kept and yields an empty map. Only ids that match a contact detail
     * value of operationDetail appear, so operationDetail and its contact list must be non-null.
     */
    public HashMap<String, String> getHashMapForSmsToken(int operationTypeId, OperationDetail operationDetail, String[] contactDetailValuesIds) {
        HashMap<String, String> parameters = new HashMap<>();

        // Without explicit ids, pick the default contact detail value ids for the operation type
        if (contactDetailValuesIds == null) {
            // Case labels must be compile-time constants from ContactTransactionIdConstants; two
            // constants with the same value would not compile here.
            switch (operationTypeId) {
                case ContactTransactionIdConstants.UtilityPaymentContactID:
                    contactDetailValuesIds = new String[]{"16", "2", "3", "6"};
                    break;
                case ContactTransactionIdConstants.ChangeCardAcountLimitContactID:
                case ContactTransactionIdConstants.CardPaymentTransactionContactID:
                    contactDetailValuesIds = new String[]{"1", "2", "3"};
                    break;
                case ContactTransactionIdConstants.ChangeCardOptionContactID:
                    contactDetailValuesIds = new String[]{"1", "2"};
                    break;
                case ContactTransactionIdConstants.StatePaymentContactID:
                    contactDetailValuesIds = new String[]{"12", "7", "9", "10"};
                    break;
                case ContactTransactionIdConstants.EndTermDepositContactID:
                    contactDetailValuesIds = new String[]{"7", "3", "1", "4"};
                    break;
                case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                    contactDetailValuesIds = new String[]{"4", "12", "7", "9", "10"};
                    break;
                case ContactTransactionIdConstants.RechargesContactID:
                    contactDetailValuesIds = new String[]{"12", "6", "9", "10"};
                    break;
                case ContactTransactionIdConstants.CardCancelContactID:
                    contactDetailValuesIds = new String[]{"1"};
                    break;
                case ContactTransactionIdConstants.SavingCreateContactID:
                    contactDetailValuesIds = new String[]{"2", "3", "4", "6", "9"};
                    break;
                case ContactTransactionIdConstants.ChequeRequestContactID:
                    contactDetailValuesIds = new String[]{"3", "2"};
                    break;
                case ContactTransactionIdConstants.PaymentPhoneBillContactID:
                    contactDetailValuesIds = new String[]{"4", "14", "7", "9", "10"};
                    break;
                // These two types get no ids, so the loop below adds nothing and the map comes
                // back empty.
                case ContactTransactionIdConstants.ExportDataTransactionContactId:
                case ContactTransactionIdConstants.ForgetUserContactID:
                    contactDetailValuesIds = new String[0];
                    break;
                case ContactTransactionIdConstants.GarlaNixTransferContactID:
                    contactDetailValuesIds = new String[]{"1", "2", "5", "6"};
                    break;
                // These three named cases and any type not listed above share the default set.
                case ContactTransactionIdConstants.OwnAccountsContactID:
                case ContactTransactionIdConstants.SameBankTransferContactID:
                case ContactTransactionIdConstants.InterBankTransferContactID:
                default:
                    contactDetailValuesIds = new String[]{"2", "5", "6"};
                    break;
            }
        }

        // For each wanted id, every contact detail value is scanned and the id string is compared
        // with the detail's id converted to a string. Example: ids {"2","5","6"} with details
        // whose ids are 2 and 6 give a map with keys "2" and "6" only. If two details share an id,
        // the later one's label wins; a repeated id in the array just rewrites the same key.
        for (String str : contactDetailValuesIds) {
            for (ContactDetailValue detailValue : operationDetail.getContactDetailValues()) {
                if((str).equals(String.valueOf(detailValue.getContactDetailValueId()))) {
                    parameters.put(str, detailValue.getLabelValue());
                }
            }
        }
        return parameters;
    }

    /**
     * Loads pending transaction types, rejecting only a null input. The model is handed the input
     * itself with a null header map, rather than a request built here.
     */
    public void getPendingTransactionTypes(BaseInput input) {
        if(input == null) {
            invalidPresenterInputErrorOnGetPendingTransactionTypes();
            return;
        }

        this.componentTag = input.getComponentTag();

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        OperationsModel model = new OperationsModel((OperationsModel.PendingTransactionTypesListener) this);

        model.getPendingTransactionTypes(false, null, input);
    }

    /**
     * True when the operation's status is neither cancelled nor expired, so every other status
     * counts. The status id is compared with equals against the two enum ids, which means the
     * operation and its status id must be non-null.
     */
    public boolean isThirdPartyAuthorizations(Operation operation) {
        int cancelled = Operation.OperationStatusType.CancelledStatusType.id();
        int expired = Operation.OperationStatusType.ExpiredStatusType.id();
        return !operation.getOperationStatusId().equals(cancelled) && !operation.getOperationStatusId().equals(expired);
    }

    /**
     * Each listener method from here on first hides loading, but only when BaseModel reports no
     * pending tasks left for componentTag, and then forwards to the view. Failure methods pass the
     * message and ErrorObj through unchanged.
     */
    @Override
    public void onApproveOperationsBulkFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onApproveOperationsBulkFailed(message, errorObj);
    }

    @Override
    public void onApproveOperationsBulkSuccess(Response<ResponseGeneric> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is forwarded as null output. With a response, the body and its result
        // are wrapped together in a GenericTransactionOutput, so a non-null response must carry a
        // body.
        if(response != null) {
            GenericTransactionOutput genericTransactionOutput = new GenericTransactionOutput(response.body(), response.body().getResult());
            getViewState().onApproveOperationsBulkSuccess(genericTransactionOutput);
        } else {
            getViewState().onApproveOperationsBulkSuccess(null);
        }
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onCancelOperationFailed(message, errorObj);
    }

    @Override
    public void onCancelOperationSuccess(Response<ResponseGeneric> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // The raw body is handed to the view here, not wrapped in an output object.
        if(response != null) {
            getViewState().onCancelOperationSuccess(response.body());
        } else {
            getViewState().onCancelOperationSuccess(null);
        }
    }

    @Override
    public void onCancelOperationsBulkFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onCancelOperationsBulkFailed(message, errorObj);
    }

    @Override
    public void onCancelOperationsBulkSuccess(Response<ResponseGeneric> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // Same wrapping as the approve-bulk success, so a non-null response must again carry a
        // body.
        if(response != null) {
            GenericTransactionOutput genericTransactionOutput = new GenericTransactionOutput(response.body(), response.body().getResult());
            getViewState().onCancelOperationsBulkSuccess(genericTransactionOutput);
        } else {
            getViewState().onCancelOperationsBulkSuccess(null);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onExecuteAuthorizationFailed(message, errorObj);
    }

    @Override
    public void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // The body is wrapped in ExecuteAuthorizationOutput. This also covers store-and-forward
        // results, since addToStoreAndForward builds its model with the same listener type.
        if(response != null) {
            ExecuteAuthorizationOutput executeAuthorizationOutput = new ExecuteAuthorizationOutput(response.body());
            getViewState().onExecuteAuthorizationSuccess(executeAuthorizationOutput);
        } else {
            getViewState().onExecuteAuthorizationSuccess(null);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetOperationAuthorizeDetailFailed(message, errorObj);
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // The detail is cached only when the body is non-null, but the output object is built and
        // sent either way, from a possibly null body. Reading the detail requires getResult() to
        // be non-null whenever the body is.
        if(response != null) {

            if(response.body() != null) {
                this.operationDetail = response.body().getResult().getOperationDetail();
            }

            OperationAuthorizeDetailOutput operationAuthorizeDetailOutput = new OperationAuthorizeDetailOutput(response.body());

            getViewState().onGetOperationAuthorizeDetailSuccess(operationAuthorizeDetailOutput);
        } else {
            getViewState().onGetOperationAuthorizeDetailSuccess(null);
        }
    }

    @Override
    public void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPendingOperationsCountFailed(message, errorObj);
    }

    @Override
    public void onGetPendingOperationsCountSuccess(Response<ResponseGetOperationsCount> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // Here the body, not the response, is null-checked, so this method depends on receiving a
        // non-null response object.
        if(response.body() != null) {
            CountOutput countOutput = new CountOutput(response.body());
            getViewState().onGetPendingOperationsCountSuccess(countOutput);
        } else {
            getViewState().onGetPendingOperationsCountSuccess(null);
        }
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPendingOperationsFailed(message, errorObj);
    }

    @Override
    public void onGetPendingOperationsSuccess(Response<ResponseGetOperations> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // The body is wrapped into GetPendingOperationsOutput; a null response gives null output.
        if(response != null) {
            GetPendingOperationsOutput getPendingOperationsOutput = new GetPendingOperationsOutput(response.body());
            getViewState().onGetPendingOperationsSuccess(getPendingOperationsOutput);
        } else {
            getViewState().onGetPendingOperationsSuccess(null);
        }
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPendingTransactionTypesFailed(message, errorObj);
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(Response<ResponseTransactionTypes> response) {
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // There is no null check before wrapping, so the response must be non-null when this is
        // called. The body is passed as is to PendingTransactionTypesOutput.
        PendingTransactionTypesOutput output = new PendingTransactionTypesOutput(response.body());

        getViewState().onGetPendingTransactionTypesSuccess(output);
    }
}
