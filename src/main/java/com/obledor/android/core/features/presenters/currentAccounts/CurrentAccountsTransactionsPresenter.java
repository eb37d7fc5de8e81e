/*
 * Fetches a page of transactions for one current account and forwards the outcome to a
 * CurrentAccountsTransactionsView through Moxy's view state. getAccountTransactions checks the
 * input, stores its component tag and shows loading only when BaseModel reports no pending task
 * for that tag. It builds the request from the account number, date range and paging values, then
 * hands the Retrofit call and a CurrentAccountTransactionsAdapter to a CurrentAccountsModel whose
 * callback is this presenter. Both callback overrides repeat the pending-task check before hiding
 * loading and then pass the result on.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import currentaccounts.CurrentAccountsModel;
import currentaccounts.CurrentAccountTransactionsAdapter;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter layer between CurrentAccountsTransactionsView and CurrentAccountsModel.
 *
 * @param <T> Custom view that implements CurrentAccountsTransactionsView view.
 */
public class CurrentAccountsTransactionsPresenter<T extends CurrentAccountsTransactionsView> extends BasePresenter<T> implements CurrentAccountsModel.CurrentAccountTransactionsCallback {

    private static final String TAG = CurrentAccountsTransactionsPresenter.class.getSimpleName();

    /**
     * Tag of the latest transactions request. Each call replaces it, and both callbacks read it
     * for the loading check.
     */
    private Integer componentTag;

    public CurrentAccountsTransactionsPresenter() {
    }


    public void getAccountTransactions(CurrentAccountTransactionsInput input) {
        // For null input, the view gets a failure with InvalidInputErrorCode and the localized
        // invalid-input message. The method returns before loading is shown or componentTag is
        // set.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onCurrentAccountTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }

        componentTag = input.getComponentTag();

        CurrentAccountsModel model = new CurrentAccountsModel(this);

        //If there are still a pending request don't show the loading
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        CurrentAccountTransactionsAdapter currentAccountTransactionsAdapter = new CurrentAccountTransactionsAdapter(model);

        // Arguments in order are extended properties, null, account number, dateFrom, dateTo,
        // pageIndex and pageSize. All values except the null come straight from the input without
        // checks.
        RequestGenericTransactions getRequest = new RequestGenericTransactions(input.getExtendedProperties(), null, input.getAccountNumber(),
                input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());

        HashMap<String, String> extraHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        // The second argument to create is false here, unlike the currencies and account-details
        // presenters, which pass true.
        Call<ResponseGenericTransactions> call = NetworkService.getInstance().create(extraHeaders, false).getAccountTransactions(getRequest);
        model.executeTask(input.getComponentTag(), call, currentAccountTransactionsAdapter);
    }

    /**
     * Called from the model to notify the presenter that getAccountTransactions request failed
     *
     * @param errorMsg Custom message
     * @param error    Error object
     */
    @Override
    public void onCurrentAccountTransactionsFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCurrentAccountTransactionsFailed(errorMsg, error);
    }

    /**
     * Called from the model to notify the presenter that getAccountTransactions request was executed
     * successfully
     *
     * @param response Generic data container object with the server response
     */
    @Override
    public void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response reaches the view as null, and a non-null one as its body, which may
        // itself be null.
        if (response != null)
            getViewState().onCurrentAccountTransactionsSuccess(response.body());
        else
            getViewState().onCurrentAccountTransactionsSuccess(null);
    }

}
