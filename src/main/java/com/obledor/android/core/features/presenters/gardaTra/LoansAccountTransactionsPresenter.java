/*
 * Requests one page of a loan account's transactions and forwards the result to a Moxy view.
 * getLoansAccountTransactions validates its input, stores the component tag, shows loading when
 * nothing is pending, and runs a Retrofit getTransactions call through a new GardaTraModel with a
 * LoansTransactionsCallback. The presenter is that model's LoansTransactionsListener, and the two
 * overrides hide loading once BaseModel has no tasks pending for the stored tag. The presenter
 * keeps no results between calls, so each page or date range is a separate request and any
 * combining of pages happens in the view.
 */
package com.obledor.android.core.features.presenters.gardaTra;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.gardaTra.LoansAccountTransactionsView;
import com.obledor.android.core.model.input.gardaTra.LoansAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import gardatra.GardaTraModel;
import gardatra.LoansTransactionsCallback;

public class LoansAccountTransactionsPresenter<T extends LoansAccountTransactionsView> extends BasePresenter<T>
        implements GardaTraModel.LoansTransactionsListener {

    private final static String TAG = LoansAccountTransactionsPresenter.class.getSimpleName();
    /**
     * Latest request's tag, overwritten on every valid call and read by both listener methods.
     */
    private Integer componentTag;

    public void getLoansAccountTransactions(LoansAccountTransactionsInput loansAccountTransactionsInput) {

        // A null input reports an invalid-input error directly to the view and returns before any
        // tag or loading state changes.
        if (loansAccountTransactionsInput == null) {
            ErrorObj customError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);

            getViewState().onLoansAccountTransactionsFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), customError);

            return;
        }

        componentTag = loansAccountTransactionsInput.getComponentTag();
        GardaTraModel gardaTraModel = new GardaTraModel(this);

        // Skipping the indicator when a task is already pending avoids showing it twice for the
        // same tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Must be set before executeTask below, which takes this field as its callback.
        gardaTraModel.transactionsCallback =
                new LoansTransactionsCallback(gardaTraModel);

        // Type id, account number, date range, page index and page size are copied from the input
        // as given. The presenter does not validate ranges or paging values.
        RequestGenericTransactions request =
                new RequestGenericTransactions(loansAccountTransactionsInput.getExtendedProperties(),
                        loansAccountTransactionsInput.getAccountTransactionTypeId(),
                        loansAccountTransactionsInput.getAccountNumber(),
                        loansAccountTransactionsInput.getDateFrom(),
                        loansAccountTransactionsInput.getDateTo(),
                        loansAccountTransactionsInput.getPageIndex(),
                        loansAccountTransactionsInput.getPageSize());

        // Merges only the caller's extra headers onto a null base map.
        HashMap headers = gardaTraModel.mergeMaps(null,
                loansAccountTransactionsInput.getCustomExtraHeaders());

        // Unlike the list, details and payments-plan presenters, this passes false as the second
        // argument to create.
        Call<ResponseGenericTransactions> call = NetworkService.getInstance()
                .create(headers, false)
                .getTransactions(request);
        // Runs the call under the input's own component tag, the same value stored in componentTag
        // above.
        gardaTraModel.executeTask(loansAccountTransactionsInput.getComponentTag(), call,
                gardaTraModel.transactionsCallback);

    }

    /**
     * Hides the indicator only when no other task under componentTag remains, then passes the
     * error through.
     */
    @Override
    public void onLoansAccountTransactionsFailed(String errorDescription, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onLoansAccountTransactionsFailed(errorDescription, error);
    }

    /**
     * A null Response is forwarded as a null body; otherwise the Retrofit body is passed, which
     * may itself be null.
     */
    @Override
    public void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null)
            getViewState().onLoansAccountTransactionsSuccess(response.body());
        else
            getViewState().onLoansAccountTransactionsSuccess(null);
    }
}
