/*
 * Loads one page of savings account transactions for a view and reports the outcome back to it.
 * getSavingsAccountTransactions validates the input, builds a RequestGenericTransactions and runs
 * the Retrofit call through a SavingsModel whose SavingsTransactionsAdapter is the call's
 * callback. The presenter passes itself to the model as its SavingsTransactionsListener, so the
 * two onGet overrides receive the result. The componentTag field is the state both paths share:
 * the request sets it, and each callback checks pending tasks against it before hiding loading.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountTransactionsView;
import com.obledor.android.core.model.input.savingsAccounts.SavingsAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.savings.SavingsModel;
import app.savings.SavingsTransactionsAdapter;

public class SavingsAccountTransactionsPresenter<T extends SavingsAccountTransactionsView> extends BasePresenter<T> implements SavingsModel.SavingsTransactionsListener {

    private static final String TAG = SavingsAccountTransactionsPresenter.class.getSimpleName();
    /**
     * Tag of the most recent request; callbacks read it, so a later request replaces the tag an
     * earlier request's callback will check.
     */
    private Integer componentTag;

    public void getSavingsAccountTransactions(SavingsAccountTransactionsInput savingsAccountTransactionsInput) {

        // A null input ends here with an InvalidInputErrorCode error and the localized
        // invalid-input message; loading is never shown, so no hideLoading is needed.
        if (savingsAccountTransactionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false); //エラーOBJ | erāOBJ
            getViewState().onGetSavingsAccountTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj); //不正な入力データ | Fuseina nyūryoku dēta
            return;
        }

        componentTag = savingsAccountTransactionsInput.getComponentTag(); //コンポーネントタグ | Konpōnento tagu

        SavingsModel model = new SavingsModel(this);

        // Loading is shown only when BaseModel.existPendingTasks returns false for the tag, e.g.
        // if existPendingTasks(5) is true when a request for tag 5 starts, showLoading is skipped.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading(); //ローディング表示 | Rōdingu hyōji
        }

        // Must be set before executeTask, which receives this field; set later, the call would get
        // whatever the field held before.
        model.transactionsCallback = new SavingsTransactionsAdapter(model);

        // The constructor is positional: extended properties, transaction type id, account number,
        // date from, date to, then page index and page size.
        RequestGenericTransactions requestModel = new RequestGenericTransactions(savingsAccountTransactionsInput.getExtendedProperties(), savingsAccountTransactionsInput.getAccountTransactionTypeId(), savingsAccountTransactionsInput.getAccountNumber(), savingsAccountTransactionsInput.getDateFrom(), savingsAccountTransactionsInput.getDateTo(), savingsAccountTransactionsInput.getPageIndex(), savingsAccountTransactionsInput.getPageSize()); //リクエスト | Rikuesuto

        HashMap mergedHeaders = model.mergeMaps(null, savingsAccountTransactionsInput.getCustomExtraHeaders());
        Call<ResponseGenericTransactions> call = NetworkService.getInstance().create(mergedHeaders, false).getSavingsAccountTransactions(requestModel);
        model.executeTask(savingsAccountTransactionsInput.getComponentTag(), call, model.transactionsCallback);
    }

    @Override
    public void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        getViewState().onGetSavingsAccountTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetSavingsAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        // A null Response reaches the view as null; otherwise the body is passed, which Retrofit
        // leaves null for unsuccessful HTTP responses.
        if (response != null) {
            getViewState().onGetSavingsAccountTransactionsSuccess(response.body());
        } else {
            getViewState().onGetSavingsAccountTransactionsSuccess(null);
        }
    }
}
