/*
 * Runs three scheduled-order requests (listing orders, loading one order's detail and cancelling
 * an order) and relays each result to the view. Every public method follows the same order: reject
 * null input, record the componentTag, replace scheduledOrdersModel with a new
 * ScheduledOrdersModel holding this presenter in all three listener roles, show loading if nothing
 * is pending, attach the matching callback to the model, build the request and hand the Retrofit
 * call to executeTask. The model's results land in the six overrides, which hide loading only when
 * BaseModel.existPendingTasks is false for the stored componentTag before forwarding to the view.
 * Only the detail success path reshapes data; the others forward the response body.
 */
package com.obledor.android.core.features.presenters.scheduled;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.scheduled.ScheduledOrdersView;
import com.obledor.android.core.model.input.scheduled.CancelScheduledOrdersInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersDetailInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import scheduled.CancelScheduledOrdersCallback;
import scheduled.ScheduledOrdersDetailCallback;
import scheduled.ScheduledOrdersModel;
import scheduled.ScheduledTransactionsCallback;

public class ScheduledOrdersPresenter<T extends ScheduledOrdersView> extends BasePresenter<T> implements ScheduledOrdersModel.ScheduledOrdersListener, ScheduledOrdersModel.CancelScheduledOrdersListener, ScheduledOrdersModel.ScheduledOrdersDetailListener {

    private static final String TAG = ScheduledOrdersPresenter.class.getSimpleName();
    /**
     * Tag of whichever request started last; every callback checks pending tasks against it,
     * whichever request it answers.
     */
    private Integer componentTag;
    /**
     * Replaced with a new model on each request, so it refers to the latest call's model only.
     */
    private ScheduledOrdersModel scheduledOrdersModel;


    public void cancelScheduledOrders(CancelScheduledOrdersInput cancelScheduledOrdersInput) {

        // Null input reports InvalidInputErrorCode and the localized invalid-input message through
        // the cancel failure method, before any loading or request.
        if (cancelScheduledOrdersInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false); //エラーOBJ | erāOBJ
            getViewState().onCancelScheduledOrdersFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj); //不正な入力データ | Fuseina nyūryoku dēta
            return;
        }

        componentTag = cancelScheduledOrdersInput.getComponentTag(); //コンポーネントタグ | Konpōnento tagu

        // The same presenter is passed for all three listener roles, so one model can route list,
        // detail and cancel results back here.
        scheduledOrdersModel = new ScheduledOrdersModel(this, this, this);

        // Loading is shown only if existPendingTasks is false for the tag; e.g. if
        // existPendingTasks(3) returns true when a cancel for tag 3 starts, showLoading is
        // skipped, and hideLoading later runs only from a callback that finds it false.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading(); //ローディング表示 | Rōdingu hyōji
        }

        // Set before executeTask, which receives this field as the call's callback; the other
        // request methods set their own handler field on their own fresh model.
        scheduledOrdersModel.cancelOrdersHandler = new CancelScheduledOrdersCallback(scheduledOrdersModel);

        // Only the extended properties and scheduled id are sent; the id is not checked here.
        RequestCancelScheduledOrders requestModel = new RequestCancelScheduledOrders(cancelScheduledOrdersInput.getExtendedProperties(), cancelScheduledOrdersInput.getScheduledId());

        HashMap mergedHeaders = scheduledOrdersModel.mergeMaps(null, cancelScheduledOrdersInput.getCustomExtraHeaders());
        Call<ResponseCancelScheduledOrders> call = NetworkService.getInstance().create(mergedHeaders, false).cancelScheduledOrders(requestModel);
        scheduledOrdersModel.executeTask(cancelScheduledOrdersInput.getComponentTag(), call, scheduledOrdersModel.cancelOrdersHandler);
    }


    public void getScheduledOrders(ScheduledOrdersInput scheduledOrdersInput) {

        // Null input is reported through the list failure method with InvalidInputErrorCode;
        // nothing else runs.
        if (scheduledOrdersInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false); //エラーOBJ | erāOBJ
            getViewState().onGetScheduledOrdersFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj); //不正な入力データ | Fuseina nyūryoku dēta
            return;
        }

        componentTag = scheduledOrdersInput.getComponentTag(); //コンポーネントタグ | Konpōnento tagu

        scheduledOrdersModel = new ScheduledOrdersModel(this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading(); //ローディング表示 | Rōdingu hyōji
        }

        // Must precede executeTask, which is given this field.
        scheduledOrdersModel.transactionsHandler = new ScheduledTransactionsCallback(scheduledOrdersModel);

        // The constructor is positional: extended properties, page size, account number, page
        // index, schedule type, schedule status, recurrence type, transfer type, date from, date
        // to, pagination date.
        RequestScheduledTransactions requestModel = new RequestScheduledTransactions(scheduledOrdersInput.getExtendedProperties(), scheduledOrdersInput.getPageSize(), scheduledOrdersInput.getAccountNumber(), scheduledOrdersInput.getPageIndex(), scheduledOrdersInput.getScheduleType(), scheduledOrdersInput.getScheduleStatus(), scheduledOrdersInput.getRecurrenceType(), scheduledOrdersInput.getTransferType(), scheduledOrdersInput.getDateFrom(), scheduledOrdersInput.getDateTo(), scheduledOrdersInput.getPaginationDate()); //リクエスト | Rikuesuto

        HashMap mergedHeaders = scheduledOrdersModel.mergeMaps(null, scheduledOrdersInput.getCustomExtraHeaders());
        Call<ResponseScheduledTransactions> call = NetworkService.getInstance().create(mergedHeaders, false).getScheduledTransactions(requestModel);
        scheduledOrdersModel.executeTask(scheduledOrdersInput.getComponentTag(), call, scheduledOrdersModel.transactionsHandler);
    }


    public void getScheduledOrdersDetail(ScheduledOrdersDetailInput scheduledOrdersDetailInput) {

        // Null input goes to the detail failure method with InvalidInputErrorCode and the
        // localized message, and returns.
        if (scheduledOrdersDetailInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false); //エラーOBJ | erāOBJ
            getViewState().onGetScheduledOrdersDetailFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj); //不正な入力データ | Fuseina nyūryoku dēta
            return;
        }

        componentTag = scheduledOrdersDetailInput.getComponentTag(); //コンポーネントタグ | Konpōnento tagu

        scheduledOrdersModel = new ScheduledOrdersModel(this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading(); //ローディング表示 | Rōdingu hyōji
        }

        // Assigned before executeTask, which takes this field as the detail call's callback.
        scheduledOrdersModel.detailHandler = new ScheduledOrdersDetailCallback(scheduledOrdersModel);

        // Detail lookups send only the extended properties and the scheduled id.
        RequestScheduledOrdersDetail requestModel = new RequestScheduledOrdersDetail(scheduledOrdersDetailInput.getExtendedProperties(), scheduledOrdersDetailInput.getScheduledId());

        HashMap mergedHeaders = scheduledOrdersModel.mergeMaps(null, scheduledOrdersDetailInput.getCustomExtraHeaders());
        Call<ResponseScheduledOrdersDetail> call = NetworkService.getInstance().create(mergedHeaders, false).getScheduledOrdersDetail(requestModel);
        scheduledOrdersModel.executeTask(scheduledOrdersDetailInput.getComponentTag(), call, scheduledOrdersModel.detailHandler);
    }


    /**
     * Cancel result path: hide loading if nothing is pending for the stored tag, then pass the
     * body, or null when the Response itself is null.
     */
    @Override
    public void onCancelScheduledOrdersSuccess(Response<ResponseCancelScheduledOrders> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        if (response != null) {
            getViewState().onCancelScheduledOrdersSuccess(response.body());
        } else {
            getViewState().onCancelScheduledOrdersSuccess(null);
        }
    }


    /**
     * The listener method is named for a transfer but forwards to the view's
     * onCancelScheduledOrdersFailed, so cancel failures arrive here.
     */
    @Override
    public void onCancelScheduledTransferFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        getViewState().onCancelScheduledOrdersFailed(errorMessage, errorObj);
    }


    /**
     * Detail failures hide loading only when no task is pending for the stored tag, then pass the
     * message and ErrorObj unchanged.
     */
    @Override
    public void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        getViewState().onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
    }


    @Override
    public void onGetScheduledOrdersDetailSuccess(Response<ResponseScheduledOrdersDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        if (response != null) {
            // Builds the view's output from the whole body plus 21 fields read from
            // body().getResult(), from schedule id through status, in the constructor's positional
            // order.
            ScheduledOrdersDetailOutput output = new ScheduledOrdersDetailOutput(response.body(),
                    response.body().getResult().getScheduleId(),
                    response.body().getResult().getOperationReference(),
                    response.body().getResult().getBeginDate(),
                    response.body().getResult().getEndDate(),
                    response.body().getResult().getTotalRecurrences(),
                    response.body().getResult().getPeriodicity(),
                    response.body().getResult().getUserId(),
                    response.body().getResult().getCreated(),
                    response.body().getResult().getChanged(),
                    response.body().getResult().getApplication(),
                    response.body().getResult().getLanguage(),
                    response.body().getResult().getAccountNumber(),
                    response.body().getResult().getCustomerNumber(),
                    response.body().getResult().getCustomerName(),
                    response.body().getResult().getSegment(),
                    response.body().getResult().getContractNumber(),
                    response.body().getResult().getOperationType(),
                    response.body().getResult().getAmount(),
                    response.body().getResult().getCurrency(),
                    response.body().getResult().getAliasValue(),
                    response.body().getResult().getStatus());
            getViewState().onGetScheduledOrdersDetailSuccess(output);
        } else {
            // A null Response gives the view null instead of an output object.
            getViewState().onGetScheduledOrdersDetailSuccess(null);
        }
    }


    /**
     * List failures hide loading when the stored tag has no pending tasks and forward the error as
     * received.
     */
    @Override
    public void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        getViewState().onGetScheduledOrdersFailed(errorMessage, errorObj);
    }


    @Override
    public void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        // The list body goes to the view unchanged; Retrofit leaves body() null for unsuccessful
        // HTTP responses, and a null Response sends null.
        if (response != null) {
            getViewState().onGetScheduledOrdersSuccess(response.body());
        } else {
            getViewState().onGetScheduledOrdersSuccess(null);
        }
    }
}
