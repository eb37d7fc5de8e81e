package com.obledor.android.core.features.presenters.transactionWorkflow;

import transaction.workflow.TransactionWorkflow;
import transaction.workflow.UserTransactionLimitsCallback;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitConstants;
import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView;
import com.obledor.android.core.model.input.transactions.UserTransactionLimitsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transactions.RequestUserTransactionLimits;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter that fetches the user's transaction limits and reports them to the view tagged with
 * the limit type the caller asked to validate.
 */
public class TransactionLimitsValidationPresenter<T extends TransactionLimitsValidationView> extends BasePresenter<T> implements TransactionWorkflow.UserTransactionLimitsListener {
    private UserTransactionLimitType limitToValidate;

    /**
     * Method responsible to verify if input is valid and then call the transaction workflow method responsible for fetching UserTransactionLimits.
     *
     * @param input Input data.
     */
    public void getUserTransactionLimits(UserTransactionLimitType limitToValidate, UserTransactionLimitsInput input) {
        if (userTransactionLimitsInputIsValid(input)) {
            // Stored for reference; each request's callback keeps its own limit type, so a second
            // call before the first answers does not change the type of the first result.
            this.limitToValidate = limitToValidate;
            final UserTransactionLimitType requestedLimit = limitToValidate;
            TransactionWorkflow transactionModel = new TransactionWorkflow(new TransactionWorkflow.UserTransactionLimitsListener() {
                @Override
                public void onGetUserTransactionLimitsServiceFailed(String errorMessage, ErrorObj errorObj) {
                    TransactionLimitsValidationPresenter.this.onGetUserTransactionLimitsServiceFailed(errorMessage, errorObj);
                }

                @Override
                public void onGetUserTransactionLimitsServiceSuccess(Response<ResponseUserTransactionLimits> response) {
                    reportUserTransactionLimits(requestedLimit, response);
                }
            });
            // The callback is bound to the same workflow instance that runs the task, so results
            // come back through this request's listener.
            transactionModel.transactionLimitsCallback = new UserTransactionLimitsCallback(transactionModel);
            RequestUserTransactionLimits request = new RequestUserTransactionLimits(input.getExtendedProperties(),
                    input.getTransactionId(),
                    input.getCurrency(),
                    input.getAssetImpactTypeId(),
                    input.getAccountNumber());

            // No explicit header base is given; only the input's custom extra headers are passed.
            HashMap headers = transactionModel.mergeMaps(null, input.getCustomExtraHeaders());
            // The false flag is passed for this limits request, whereas the configuration fetch
            // passes true.
            Call<ResponseUserTransactionLimits> call = NetworkService.getInstance().create(headers, false).getUserTransactionLimits(request);
            transactionModel.executeTask(input.getComponentTag(), call, transactionModel.transactionLimitsCallback);

        } else {
            // Code "5" is the error code used across these presenters for rejected input; the view
            // gets the same localized message twice, as text and inside the error object.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onValidateLimitsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Method responsible to verify if input is valid.
     *
     * @param input Input data.
     * @return true if valid or false if not valid.
     */
    private boolean userTransactionLimitsInputIsValid(UserTransactionLimitsInput input) {
        // Only the input and its transaction id are required; currency, account number and other
        // fields may be null and are sent as they are.
        return input != null &&
                input.getTransactionId() != null;
    }

    /**
     * Function that is called by TransactionWorkflow when get user transaction limits fails.
     *
     * @param errorMessage             Error message.
     * @param errorObj                 Error object.
     */
    @Override
    public void onGetUserTransactionLimitsServiceFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().onValidateLimitsFailed(errorMessage, errorObj);
    }

    /**
     * Function that is called by TransactionWorkflow when get user transaction limits succeeds.
     *
     * @param response Retrofit response object.
     */
    @Override
    public void onGetUserTransactionLimitsServiceSuccess(Response<ResponseUserTransactionLimits> response) {
        reportUserTransactionLimits(limitToValidate, response);
    }

    private void reportUserTransactionLimits(UserTransactionLimitType limitType, Response<ResponseUserTransactionLimits> response) {
        // An empty body still counts as success, so the view must handle a null output.
        if (response.body() != null) {
            getViewState().onValidateLimitsSuccess(new UserTransactionLimitsOutput(limitType, response.body()));
        } else {
            getViewState().onValidateLimitsSuccess(null);
        }
    }


    /**
     * Method responsible for fetching user's transaction limits count available. Then call the transaction workflow method responsible for fetching UserTransactionLimits.
     *
     * @param input Input data.
     */
    public void validateUserTransactionLimitCount(UserTransactionLimitsInput input) {
        // Shortcut that always validates the transaction count limit type.
        getUserTransactionLimits(UserTransactionLimitConstants.TransactionCount, input);
    }
}
