/*
 * Fetches the payment plan for one loan account and passes the result to a Moxy view.
 * getLoansPaymentsPlan rejects null input, saves the component tag, shows loading if nothing is
 * pending, and runs a Retrofit getPaymentsPlan call through a new LoansPaymentsPlanModel with a
 * LoansPaymentsPlanCallback. The presenter is that model's LoansPaymentsPlanListener, so the
 * result arrives through the two overrides, which hide loading only after BaseModel shows no
 * pending tasks for the saved tag. A separate method clears the cached response for the
 * payment-plan endpoint path.
 */
package com.obledor.android.core.features.presenters.loansPaymentsPlan;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import loanpayments.LoansPaymentsPlanCallback;
import loanpayments.LoansPaymentsPlanModel;

public class LoansPaymentsPlanPresenter<T extends LoansPaymentsPlanView> extends BasePresenter<T>
        implements LoansPaymentsPlanModel.LoansPaymentsPlanListener {

    private final static String TAG = "GardaTraListPresenter";
    /**
     * Shared between the request method and the callbacks; each valid call replaces it with that
     * call's tag.
     */
    private Integer componentTag;

    public void getLoansPaymentsPlan(LoansPaymentsPlanInput loansPaymentsPlanInput) {

        // A null input produces an invalid-input error on the view without showing loading or
        // changing componentTag.
        if (loansPaymentsPlanInput == null) {
            ErrorObj customError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);

            getViewState().onGetLoansPaymentsPlanFailed(CoreApplicationClass
                    .getInstance()
                    .getApplicationContext()
                    .getResources()
                    .getString(R.string.error_invalid_presenter_input), customError);

            return;
        }

        componentTag = loansPaymentsPlanInput.getComponentTag();
        // The local named gardaTraModel holds a LoansPaymentsPlanModel, created anew per call, so
        // its callback field belongs to this request alone.
        LoansPaymentsPlanModel gardaTraModel = new LoansPaymentsPlanModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Assigned before executeTask, which receives this same field; reversing the order would
        // pass an unset callback.
        gardaTraModel.callback =
                new LoansPaymentsPlanCallback(gardaTraModel);

        // The request needs only the extended properties and the account number from the input.
        RequestLoansPaymentsPlan request =
                new RequestLoansPaymentsPlan(loansPaymentsPlanInput.getExtendedProperties(),
                        loansPaymentsPlanInput.getAccountNumber());

        HashMap headers = gardaTraModel.mergeMaps(null,
                loansPaymentsPlanInput.getCustomExtraHeaders());

        // The second argument to create is true, matching the details and list presenters.
        Call<ResponsePaymentsPlan> call = NetworkService.getInstance()
                .create(headers,true)
                .getPaymentsPlan(request);
        gardaTraModel.executeTask(loansPaymentsPlanInput.getComponentTag(), call,
                gardaTraModel.callback);
    }

    /**
     * Passes the payment-plan endpoint path to NetworkService to remove its cached response. It
     * does not touch componentTag or any task in flight.
     */
    public void cleanCacheLoanPaymentPlan(){
        NetworkService.cleanResponseFromCache("private/loans/paymentPlan");
    }

    /**
     * With two tasks queued under one tag, the first failure leaves the indicator visible; it is
     * hidden only when none remain pending.
     */
    @Override
    public void onGetLoansPaymentsPlanFailed(String errorDescription, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoansPaymentsPlanFailed(errorDescription, error);
    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is sent to the view as a null body rather than dereferenced.
        if (response != null)
            getViewState().onGetLoansPaymentsPlanSuccess(response.body());
        else
            getViewState().onGetLoansPaymentsPlanSuccess(null);
    }
}
