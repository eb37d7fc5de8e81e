/*
 * Fetches a page of issued cheques for one account within a date range and relays the result to an
 * IssuedChequesView. Unlike the model-driven fetch for cheque types, getAccountChequeList builds
 * the request, the headers and the Retrofit call itself, and only hands the call to
 * AccountChequeListModel.executeTask. The reply arrives at the two AccountChequeListCallback
 * methods, which use the componentTag saved by the request to decide whether to hide the loader
 * before forwarding to the view state.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.IssuedChequesView;
import com.obledor.android.core.model.input.cheques.IssuedChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import java.util.HashMap;

import cheques.AccountChequeListModel;

import retrofit2.Call;
import retrofit2.Response;

public class IssuedChequesPresenter<T extends IssuedChequesView> extends BasePresenter<T> implements AccountChequeListModel.AccountChequeListCallback {

    private static final String TAG = IssuedChequesPresenter.class.getSimpleName();

    /**
     * Saved on each request and read by both callbacks; each new request overwrites it.
     */
    private Integer componentTag;

    public void getAccountChequeList(IssuedChequesInput input) {
        // A null input is answered at once on the failure callback with InvalidInputErrorCode and
        // the invalid-input string; no call is built or sent.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), null, false);
            getViewState().onGetAccountChequeListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        AccountChequeListModel model = new AccountChequeListModel(this);
        // Shown only when no task is pending under this tag, so overlapping requests with one tag
        // do not show it twice.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Paging and filter values are copied straight from the input: extended properties, page
        // size, page index, account number and the from and to dates.
        RequestIssuedCheques request = new RequestIssuedCheques(input.getExtendedProperties(), input.getPageSize(), input.getPageIndex(), input.getAccountNumber(), input.getDateFrom(), input.getDateTo());
        // Only the caller's custom extra headers are merged in; the first map is null here.
        HashMap<String, String> map = model.mergeMaps(null, input.getCustomExtraHeaders());
        // The merged headers and the true flag configure the Retrofit service instance that makes
        // the account cheques call.
        Call<ResponseAccountCheques> call = NetworkService.getInstance().create(map, true).getAccountCheques(request);
        // The tag given to executeTask is read again from the input, the same value just stored in
        // componentTag, so the callbacks' pending-task checks refer to this task.
        model.executeTask(input.getComponentTag(), call, model);
    }

    /**
     * Removes what NetworkService holds cached under the account cheques path string.
     */
    public void cleanCacheAccountCheques() {
        NetworkService.cleanResponseFromCache("private/cheques/accountCheques");
    }

    @Override
    public void onGetAccountChequeListFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetAccountChequeListFailed(message, err);
    }

    @Override
    public void onGetAccountChequeListSuccess(Response<ResponseAccountCheques> responseAccountChequesResponse) {
        // Hidden only when nothing else is pending under the tag, mirroring the show condition
        // above.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed on as a null body, and body() is itself null for a non-2xx
        // reply, so the view must handle null.
        if(responseAccountChequesResponse != null) {
            getViewState().onGetAccountChequeListSuccess(responseAccountChequesResponse.body());
        }else {
            getViewState().onGetAccountChequeListSuccess(null);
        }
    }
}
