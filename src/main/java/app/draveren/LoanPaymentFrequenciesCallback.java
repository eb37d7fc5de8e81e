/*
 * Forwards the success and failure of the loan payment frequency call to the
 * loanPaymentFrequenciesListener of a DraveRenModel. It reads that field at each callback, so a
 * later reassignment is honoured. It takes the same model type as DraveRenCallback, so one
 * DraveRenModel can serve both callbacks, each reading its own listener field.
 */
package app.draveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;

import retrofit2.Call;
import retrofit2.Response;

public class LoanPaymentFrequenciesCallback implements BaseModel.BaseModelInterface<ResponseLoanPaymentFrequencies> {

    /**
     * Typed as DraveRenModel, the same model DraveRenCallback uses; a null
     * loanPaymentFrequenciesListener there makes either callback throw a NullPointerException.
     */
    public final DraveRenModel loanPaymentFrequenciesModel;

    public LoanPaymentFrequenciesCallback(DraveRenModel loanPaymentFrequenciesModel) {
        this.loanPaymentFrequenciesModel = loanPaymentFrequenciesModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseLoanPaymentFrequencies> call, Response<ResponseLoanPaymentFrequencies> response) {
        loanPaymentFrequenciesModel.loanPaymentFrequenciesListener.onGetLoanPaymentFrequenciesSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        loanPaymentFrequenciesModel.loanPaymentFrequenciesListener.onGetLoanPaymentFrequenciesFailed(serviceError, errorObj);
    }
}
