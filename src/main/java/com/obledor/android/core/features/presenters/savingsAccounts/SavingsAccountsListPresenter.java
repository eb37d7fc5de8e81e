/*
 * Fetches the savings accounts list for a view and forwards the outcome to it. getSavingsAccounts
 * checks its input, wraps the extended properties in a RequestEmpty and runs the call through a
 * SavingsModel whose SavingsAccountsAdapter is the callback. The presenter is the model's
 * SavingsAccountsListener, so its two overrides get the result and hide loading once no tasks are
 * pending for the stored componentTag. cleanCacheSavingAccounts stands apart from this flow and
 * touches none of its state.
 */
package com.obledor.android.core.features.presenters.savingsAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.savings.SavingsAccountsAdapter;
import app.savings.SavingsModel;

public class SavingsAccountsListPresenter<T extends SavingsAccountsListView> extends BasePresenter<T> implements SavingsModel.SavingsAccountsListener {

    private static final String TAG = SavingsAccountsListPresenter.class.getSimpleName();
    private Integer componentTag;

    public void getSavingsAccounts(BaseInput input) {

        // Null input reports InvalidInputErrorCode with the localized invalid-input message and
        // returns before any loading or request.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false); //エラーOBJ | erāOBJ
            getViewState().onGetSavingsAccountsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj); //不正な入力データ | Fuseina nyūryoku dēta
            return;
        }

        componentTag = input.getComponentTag(); //コンポーネントタグ  | Konpōnento tagu

        SavingsModel model = new SavingsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading(); //ローディング表示  | Rōdingu hyōji
        }

        // Assigned before executeTask, which is handed this same field as the call's callback.
        model.accountsCallback = new SavingsAccountsAdapter(model);

        RequestEmpty requestModel = new RequestEmpty(input.getExtendedProperties()); //リクエスト | Rikuesuto

        HashMap mergedHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        // Passes true to NetworkService.create, where the transactions and scheduled-order
        // presenters pass false.
        Call<ResponseGenericAccounts> call = NetworkService.getInstance().create(mergedHeaders, true).getSavingsAccounts(requestModel);
        model.executeTask(input.getComponentTag(), call, model.accountsCallback);
    }

    /**
     * Passes a fixed relative path to NetworkService.cleanResponseFromCache; it reads no presenter
     * state, so it can be called whether or not a request ran.
     */
    public void cleanCacheSavingAccounts() {
        String url = "private/savings/savingAccounts";
        NetworkService.cleanResponseFromCache(url);
    }

    @Override
    public void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        getViewState().onGetSavingsAccountsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetSavingsAccountsSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading(); //ローディング非表示 | Rōdingu hihyōji
        }
        // A null Response yields null for the view; otherwise the body goes through unchanged.
        if (response != null) {
            getViewState().onGetSavingsAccountsSuccess(response.body());
        } else {
            getViewState().onGetSavingsAccountsSuccess(null);
        }

    }
}
