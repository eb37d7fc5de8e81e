package com.obledor.android.core.features.presenters.currentAccounts;

import currentaccounts.CurrentAccountsModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Response;

/**
 * Presenter layer between CurrentAccountsListView and CurrentAccountsModel.
 *
 * @param <T> Custom view that implements CurrentAccountsListView view.
 */
public class CurrentAccountsListPresenter<T extends CurrentAccountsListView> extends BasePresenter<T> implements CurrentAccountsModel.CurrentAccountsCallback {

    private static final String TAG = CurrentAccountsListPresenter.class.getSimpleName();

    private Integer componentTag;

    public CurrentAccountsListPresenter() {
    }

    /**
     * Unlike the other presenters, this one builds no call here. It hands the input to the model's
     * fetchCurrentAccounts and waits for the callbacks below.
     */
    public void getCurrentAccounts(BaseInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetCurrentAccountsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }

        componentTag = input.getComponentTag();

        CurrentAccountsModel model = new CurrentAccountsModel(this);

        //If there are still a pending request don't show the loading
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The meaning of the true and null arguments lies inside CurrentAccountsModel and is not
        // shown here.
        model.fetchCurrentAccounts(true, null, input);
    }

    public void cleanCacheCurrentAccounts() {
        // Clears the stored reply under this path. It must match the path used by the current
        // accounts request.
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
    }

    /**
     * Called from the model to notify the presenter that request failed
     *
     * @param errorMsg Custom message
     * @param error    Error object
     */
    @Override
    public void onGetCurrentAccountsFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCurrentAccountsFailed(errorMsg, error);
    }

    /**
     * Called from the model to notify the presenter request was executed
     * successfully
     *
     * @param response Generic data container object with the server response
     */
    @Override
    public void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed to the view as a null body.
        if (response != null)
            getViewState().onGetCurrentAccountsSuccess(response.body());
        else
            getViewState().onGetCurrentAccountsSuccess(null);
    }

}
