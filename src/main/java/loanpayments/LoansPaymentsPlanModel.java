/*
 * Holds the single listener for payments-plan results, plus a public callback slot.
 * LoansPaymentsPlanCallback reads the listener from this model when a result arrives.
 */
package loanpayments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import retrofit2.Response;

public class LoansPaymentsPlanModel extends BaseModel {

    public LoansPaymentsPlanListener listener;
    /**
     * Public and not set by the constructor; it starts null.
     */
    public BaseModelInterface<ResponsePaymentsPlan> callback;

    public LoansPaymentsPlanModel(LoansPaymentsPlanListener listener) {
        this.listener = listener;
    }

    public interface LoansPaymentsPlanListener {
        void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> response);
        void onGetLoansPaymentsPlanFailed(String message, ErrorObj error);
    }
}
