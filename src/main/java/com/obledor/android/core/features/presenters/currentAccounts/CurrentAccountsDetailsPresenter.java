/*
 * Fetches the details of one current account for a CurrentAccountsDetailsView and forwards the
 * outcome through Moxy's view state. getCurrentAccountDetails checks the input, stores its
 * component tag and shows loading only if BaseModel reports no pending task for that tag. It then
 * builds a request from the input's extended properties and account number and passes the Retrofit
 * call, with a CurrentAccountDetailsAdapter, to a CurrentAccountsModel whose callback is this
 * presenter. The failure and success overrides hide loading under the same pending-task check and
 * then pass the result to the view.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import currentaccounts.CurrentAccountDetailsAdapter;
import currentaccounts.CurrentAccountsModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter layer between CurrentAccountsDetailsView and CurrentAccountsModel.
 *
 * @param <T> Custom view that implements CurrentAccountsDetailsView view.
 */
public class CurrentAccountsDetailsPresenter<T extends CurrentAccountsDetailsView> extends BasePresenter<T> implements CurrentAccountsModel.CurrentAccountDetailsCallback {

    private static final String TAG = CurrentAccountsDetailsPresenter.class.getSimpleName();

    /**
     * Tag of the latest details request. It is overwritten on each call and read by both callbacks
     * for the loading check.
     */
    private Integer componentTag;

    public CurrentAccountsDetailsPresenter() {
    }


    public void getCurrentAccountDetails(CurrentAccountsDetailsInput input) {
        // For null input, the view gets a failure carrying InvalidInputErrorCode and the localized
        // invalid-input message, and the method returns before loading is shown or componentTag
        // changes.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetCurrentAccountDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
            return;
        }

        componentTag = input.getComponentTag();

        CurrentAccountsModel model = new CurrentAccountsModel(this);

        //If there are still a pending request don't show the loading
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        CurrentAccountDetailsAdapter currentAccountDetailsCallbackAdapter = new CurrentAccountDetailsAdapter(model);

        // Only the extended properties and account number from the input reach the request. Custom
        // headers travel separately through mergeMaps below.
        RequestCurrentAccountDetails getRequest = new RequestCurrentAccountDetails(input.getExtendedProperties(), input.getAccountNumber());

        HashMap<String, String> extraHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        // The second argument to create is true, as in the currencies presenter.
        Call<ResponseCurrentAccountDetails> call = NetworkService.getInstance().create(extraHeaders, true).getCurrentAccountDetails(getRequest);
        model.executeTask(input.getComponentTag(), call, currentAccountDetailsCallbackAdapter);
    }

    /**
     * Passes the literal account-detail path to NetworkService.cleanResponseFromCache. The string
     * is not derived from the request above.
     */
    public void cleanCacheCurrentAccountDetails() {
        NetworkService.cleanResponseFromCache("private/currentAccount/accountDetail");
    }

    /**
     * Called from the model to notify the presenter that getCurrentAccountDetails request failed
     *
     * @param errorMsg Custom message
     * @param error    Error object
     */
    @Override
    public void onGetCurrentAccountDetailsFailed(String errorMsg, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCurrentAccountDetailsFailed(errorMsg, error);
    }

    /**
     * Called from the model to notify the presenter that getCurrentAccountDetails request was executed
     * successfully
     *
     * @param response Generic data container object with the server response
     */
    @Override
    public void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // When the Response is null, the view receives null. Otherwise it receives the body, which
        // may also be null.
        if (response != null)
            getViewState().onGetCurrentAccountDetailsSuccess(response.body());
        else
            getViewState().onGetCurrentAccountDetailsSuccess(null);
    }

}
