/*
 * Sends product subscription requests (create, execute, resume, abort) to the network layer and
 * relays their outcomes to the view. Each request method checks its input, stores the component
 * tag, builds a task model with this presenter as listener, shows loading if no task is pending
 * for the tag, and hands a Retrofit call plus callback to the model's executeTask. The model later
 * calls back one of the listener methods here. Those callbacks hide loading once no task remains
 * pending for the stored tag, then forward either the error or an output object built from the
 * response body. All requests share the single componentTag field, so callbacks check pending
 * tasks against the tag of the most recent request.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.ProductCreateInput;
import com.obledor.android.core.model.input.productSubscription.ProductExecuteInput;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

import java.util.HashMap;

import app.presenter.tasks.ProductAbortCallback;
import app.presenter.tasks.ProductAbortModel;
import app.presenter.tasks.ProductCreateCallback;
import app.presenter.tasks.ProductCreateModel;
import app.presenter.tasks.ProductExecuteCallback;
import app.presenter.tasks.ProductExecuteModel;
import app.presenter.tasks.ProductResumeCallback;
import app.presenter.tasks.ProductResumeModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing the four model listener interfaces lets each task model report its result back to
 * this presenter, which then drives the view typed as T.
 */
public class ProductSubscriptionPresenter<T extends ProductSubscriptionView> extends BasePresenter<T> implements ProductCreateModel.ProductCreateListener,
        ProductExecuteModel.ProductExecuteListener, ProductAbortModel.ProductAbortListener, ProductResumeModel.ProductResumeListener {

    /**
     * Set by every request method before its task starts and read by every callback. It holds the
     * tag of the latest request, even if an earlier request finishes later.
     */
    private Integer componentTag;

    /**
     * Requires a non-null input with a process id. The request goes to the productAbort endpoint,
     * and the result arrives in onProductAbortSuccess or onProductAbortFailed.
     */
    public void productAbort(ProductGenericInput input) {

        // Invalid input is reported straight to the view with the invalid-input code and the same
        // localized message used both as text and inside ErrorObj. It returns before loading is
        // shown, so no hideLoading is needed.
        if (input == null || input.getProcessId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductAbortFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The tag is stored before the pending-task check so the callbacks later test the same
        // tag.
        this.componentTag = input.getComponentTag();

        ProductAbortModel subscriptionAccountsModel = new ProductAbortModel(this);

        // The check runs before executeTask, so loading is shown only when no earlier task for
        // this tag is still pending. This avoids stacking indicators for overlapping requests.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ProductAbortCallback responseCallback = new ProductAbortCallback(subscriptionAccountsModel);

        RequestProductGeneric requestLoginPartial = new RequestProductGeneric(input.getExtendedProperties(), input.getProcessId());
        NetworkService service = NetworkService.getInstance();
        // Passing null as the first map means the header map comes from the input's custom extra
        // headers through mergeMaps.
        HashMap mergedMap = subscriptionAccountsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseProductAbort> requestCall = service.create(mergedMap, false).productAbort(requestLoginPartial);

        // The call is not run here; executeTask receives it with the component tag and the
        // callback wrapping the model.
        subscriptionAccountsModel.executeTask(input.getComponentTag(), requestCall, responseCallback);
    }

    /**
     * Needs a product id and a non-null force flag. Both go into RequestProductCreate unchanged,
     * together with the extended properties.
     */
    public void productCreate(ProductCreateInput input) {

        if (input == null || input.getProductId() == null || input.getForce() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductCreateFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();

        ProductCreateModel subscriptionAccountsModel = new ProductCreateModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ProductCreateCallback responseCallback = new ProductCreateCallback(subscriptionAccountsModel);

        RequestProductCreate requestLoginPartial = new RequestProductCreate(input.getExtendedProperties(), input.getProductId(), input.getForce());
        NetworkService service = NetworkService.getInstance();
        HashMap mergedMap = subscriptionAccountsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseProductCreate> requestCall = service.create(mergedMap, false).productCreate(requestLoginPartial);

        subscriptionAccountsModel.executeTask(input.getComponentTag(), requestCall, responseCallback);
    }

    /**
     * Needs both an action id and an instance id. The body and documents are passed as given, even
     * when null.
     */
    public void productExecute(ProductExecuteInput input) {

        if (input == null || input.getActionId() == null || input.getInstanceId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductExecuteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();

        ProductExecuteModel subscriptionAccountsModel = new ProductExecuteModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ProductExecuteCallback responseCallback = new ProductExecuteCallback(subscriptionAccountsModel);

        // The RequestProductExecute constructor takes the instance id before the action id, the
        // reverse of the order checked above.
        RequestProductExecute requestLoginPartial = new RequestProductExecute(input.getExtendedProperties(), input.getInstanceId(), input.getActionId(), input.getBody(), input.getDocuments());
        NetworkService service = NetworkService.getInstance();
        HashMap mergedMap = subscriptionAccountsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseProductExecute> requestCall = service.create(mergedMap, false).productExecute(requestLoginPartial);

        subscriptionAccountsModel.executeTask(input.getComponentTag(), requestCall, responseCallback);
    }

    /**
     * Uses the same input and request shape as productAbort but calls the productResume endpoint.
     * Its response is typed as ResponseProductCreate, like productCreate.
     */
    public void productResume(ProductGenericInput input) {

        if (input == null || input.getProcessId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductResumeFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();

        ProductResumeModel subscriptionAccountsModel = new ProductResumeModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ProductResumeCallback responseCallback = new ProductResumeCallback(subscriptionAccountsModel);

        RequestProductGeneric requestLoginPartial = new RequestProductGeneric(input.getExtendedProperties(), input.getProcessId());
        NetworkService service = NetworkService.getInstance();
        HashMap mergedMap = subscriptionAccountsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseProductCreate> requestCall = service.create(mergedMap, false).productResume(requestLoginPartial);

        subscriptionAccountsModel.executeTask(input.getComponentTag(), requestCall, responseCallback);
    }

    /**
     * Each failure callback hides loading only when the stored tag has no pending tasks, then
     * passes the message and ErrorObj to the view unchanged.
     */
    @Override
    public void onProductAbortFailed(String message, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductAbortFailed(message, errorObj);
    }

    /**
     * A null body reaches the view as a null output. Otherwise the output carries error, status,
     * headers and result, with extended properties taken from the result rather than the body.
     */
    @Override
    public void onProductAbortSuccess(Response<ResponseProductAbort> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductAbortSuccess(
                response.body() != null
                        ? new ProductAbortOutput(
                        response.body().getError(),
                        response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(),
                        response.body().getHeaders(),
                        response.body().getResult())
                        : null);
    }

    @Override
    public void onProductCreateFailed(String message, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductCreateFailed(message, errorObj);
    }

    /**
     * Converts the create response into ProductCreateOutput using the same field mapping as the
     * abort success.
     */
    @Override
    public void onProductCreateSuccess(Response<ResponseProductCreate> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductCreateSuccess(
                response.body() != null
                        ? new ProductCreateOutput(
                        response.body().getError(),
                        response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(),
                        response.body().getHeaders(),
                        response.body().getResult())
                        : null);
    }

    @Override
    public void onProductExecuteFailed(String message, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductExecuteFailed(message, errorObj);
    }

    /**
     * Besides forwarding the output, this may update session state before the view is notified, so
     * the view already sees the new flag.
     */
    @Override
    public void onProductExecuteSuccess(Response<ResponseProductExecute> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // a current step without further actions marks the user as having products
        if(response.body() != null && response.body().getResult().getCurrentStep() != null &&
                (response.body().getResult().getCurrentStep().getActions() == null || response.body().getResult().getCurrentStep().getActions().isEmpty())) {
            // Only ever sets the flag to true; a response with pending actions leaves the earlier
            // value as it was.
            SessionInformation.getSingleton().setUserHasProducts(true);
        }

        getViewState().onProductExecuteSuccess(
                response.body() != null
                        ? new ProductExecuteOutput(
                        response.body().getError(),
                        response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(),
                        response.body().getHeaders(),
                        response.body().getResult())
                        : null);
    }

    @Override
    public void onProductResumeFailed(String message, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductResumeFailed(message, errorObj);
    }

    /**
     * Resume results are wrapped in ProductCreateOutput because the resume call returns the same
     * response type as create.
     */
    @Override
    public void onProductResumeSuccess(Response<ResponseProductCreate> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onProductResumeSuccess(
                response.body() != null
                        ? new ProductCreateOutput(
                        response.body().getError(),
                        response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(),
                        response.body().getHeaders(),
                        response.body().getResult())
                        : null);
    }
}
