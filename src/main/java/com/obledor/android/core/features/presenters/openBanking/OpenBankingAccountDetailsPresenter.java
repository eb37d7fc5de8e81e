/*
 * Loads the transactions of an open-banking consent account, and the detail of one transaction,
 * and passes the results to an OpenBankingAccountDetailsView. Each public request method first
 * checks its input. It then stores the component tag and builds an AccountTransactionsModel with
 * this presenter as the matching listener. It wraps the model in a callback, builds the request
 * and a network call that carries the caller's extra headers, and hands the call and callback to
 * model.executeTask. The model reports back through one of the four listener methods, which hide
 * loading when no task is pending for the stored tag and forward an output object or the error to
 * the view. Invalid input goes to the same view failure method that a network failure uses.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionDetailsInput;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactions;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;

import app.openbanking.AccountTransactionsModel;
import app.openbanking.GetConsentAccountTransactionDetailCallback;
import app.openbanking.GetConsentAccountTransactionsCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenBankingAccountDetailsPresenter<T extends OpenBankingAccountDetailsView> extends BasePresenter<T>
        implements AccountTransactionsModel.GetConsentAccountTransactionsListener,
        AccountTransactionsModel.GetConsentAccountTransactionDetailsListener {


    /**
     * Tag of the most recent request. Both request methods set it and every callback reads it, so
     * a callback checks pending tasks under the tag of whichever request was started last.
     */
    private int componentTag;
    /**
     * Hides loading only when BaseModel reports no pending task for componentTag, so while other
     * tasks under that tag are still running the indicator is left alone; the error is forwarded
     * to the view either way.
     */
    @Override
    public void onGetConsentAccountTransactionDetailsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetConsentAccountTransactionDetailsFailed(errorMessage, error);
    }

    /**
     * A missing body, or a body whose result is null, reaches the view as null rather than as an
     * output object; otherwise the whole body is wrapped in
     * GetConsentAccountTransactionDetailsOutput.
     */
    @Override
    public void onGetConsentAccountTransactionDetailsSuccess(Response<ResponseGetConsentAccountTransactionDetail> responseGetConsentAccountTransactions) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if(responseGetConsentAccountTransactions.body() == null
                || responseGetConsentAccountTransactions.body().getResult() == null)
            getViewState().onGetConsentAccountTransactionDetailsSuccess(null);
        else
            getViewState().onGetConsentAccountTransactionDetailsSuccess(new GetConsentAccountTransactionDetailsOutput(responseGetConsentAccountTransactions.body()));
    }

    @Override
    public void onGetConsentAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetConsentAccountTransactionsFailed(errorMessage, error);
    }

    /**
     * Follows the same rule as the detail callback: the view gets null when the body or its result
     * is null, and otherwise a GetConsentAccountTransactionsOutput built from the body.
     */
    @Override
    public void onGetConsentAccountTransactionsSuccess(Response<ResponseGetConsentAccountTransactions> responseGetConsentAccountTransactions) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if(responseGetConsentAccountTransactions.body() == null
                || responseGetConsentAccountTransactions.body().getResult() == null)
            getViewState().onGetConsentAccountTransactionsSuccess(null);
        else
            getViewState().onGetConsentAccountTransactionsSuccess(new GetConsentAccountTransactionsOutput(responseGetConsentAccountTransactions.body()));
    }

    /**
     * Returns early on invalid input, because the validator has already sent the failure to the
     * view and no request is started, so no callback will follow.
     */
    public void getConsentAccountTransactionDetails(GetConsentAccountTransactionDetailsInput input) {

        if (!getConsentAccountTransactionDetailsInputIsValid(input)) {
            return;
        }

        // Stored before the call starts so that the callbacks read this request's tag.
        this.componentTag = input.getComponentTag();

        // The cast picks the detail listener constructor
        AccountTransactionsModel model = new AccountTransactionsModel(
                (AccountTransactionsModel.GetConsentAccountTransactionDetailsListener) this);


        GetConsentAccountTransactionDetailCallback resourceCallback =
                new GetConsentAccountTransactionDetailCallback(model);

        RequestGetConsentAccountTransactionDetail request =
                new RequestGetConsentAccountTransactionDetail(input.getExtendedProperties(),input.getToken(),
                        input.getAccount(), input.getTransactionId(), input.getRequestId(),
                        input.getConsentId(), input.getBankId(), input.getBankName());

        // The input's custom extra headers go into the map handed to NetworkService.create, which
        // builds the service used for this call.
        HashMap<String, String> tag = model.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGetConsentAccountTransactionDetail> resourceResponseCall =
                NetworkService.getInstance().create(tag, false).getConsentAccountTransactionDetail(request);


        // The task is keyed by the component tag, the same key that the callbacks pass to
        // BaseModel.existPendingTasks.
        model.executeTask(input.getComponentTag(), resourceResponseCall, resourceCallback);
    }
    /**
     * Runs the same sequence as the detail request, but the request carries the account
     * transaction parameters instead of a transaction id and a request id.
     */
    public void getConsentAccountTransactions(GetConsentAccountTransactionsInput input) {

        if (!getConsentAccountTransactionsInputIsValid(input)) {
            return;
        }

        this.componentTag = input.getComponentTag();

        // The cast picks the transactions listener constructor
        AccountTransactionsModel model = new AccountTransactionsModel(
                (AccountTransactionsModel.GetConsentAccountTransactionsListener) this);


        GetConsentAccountTransactionsCallback resourceCallback =
                new GetConsentAccountTransactionsCallback(model);

        RequestGetConsentAccountTransactions request =
                new RequestGetConsentAccountTransactions(input.getExtendedProperties(),input.getToken(),
                        input.getAccount(), input.getConsentId(), input.getAccountTransactionParameters(),
                        input.getBankId(), input.getBankName());

        HashMap<String, String> tag = model.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGetConsentAccountTransactions> resourceResponseCall =
                NetworkService.getInstance().create(tag, false).getConsentAccountTransactions(request);


        model.executeTask(input.getComponentTag(), resourceResponseCall, resourceCallback);
    }


    /**
     * Checks only the input itself, the bank id, the consent id and the bank name; the token,
     * account, transaction id and request id may be null. On failure the view is given the generic
     * server error text to show, plus an ErrorObj with InvalidInputErrorCode that carries the
     * invalid-input text.
     */
    private boolean getConsentAccountTransactionDetailsInputIsValid(GetConsentAccountTransactionDetailsInput input) {
        if (input == null || input.getBankId()== null
                || input.getConsentId() == null
                || input.getBankName() == null) {
            final String message = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            String showMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_generic_server_error_message);

            getViewState().onGetConsentAccountTransactionDetailsFailed(showMessage, new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, message, null, false));
            return false;
        }
        return true;
    }

    /**
     * Makes the same checks as the detail validator, but reports a failure to
     * onGetConsentAccountTransactionsFailed.
     */
    private boolean getConsentAccountTransactionsInputIsValid(GetConsentAccountTransactionsInput input) {
        if (input == null || input.getBankId()== null
                || input.getConsentId() == null
                || input.getBankName() == null) {
            final String message = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            String showMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_generic_server_error_message);

            getViewState().onGetConsentAccountTransactionsFailed(showMessage, new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, message, null, false));
            return false;
        }
        return true;
    }
}
