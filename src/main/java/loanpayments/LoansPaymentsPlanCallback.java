/*
 * Forwards a payments-plan result, success or failure, to the listener of the
 * LoansPaymentsPlanModel it wraps. It reads model.listener at the moment each result arrives.
 */
package loanpayments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import retrofit2.Call;
import retrofit2.Response;

public class LoansPaymentsPlanCallback implements BaseModel.BaseModelInterface<ResponsePaymentsPlan> {

    public final LoansPaymentsPlanModel model;

    public LoansPaymentsPlanCallback(LoansPaymentsPlanModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // A null listener on the model makes either call throw.
        model.listener.onGetLoansPaymentsPlanFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponsePaymentsPlan> call, Response<ResponsePaymentsPlan> response) {
            model.listener.onGetLoansPaymentsPlanSuccess(response);
    }
}
