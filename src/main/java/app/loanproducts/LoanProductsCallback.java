/*
 * Forwards the outcome of the loan product list call to the loanProductsListener of a
 * LoanProductsModel, passing the Response on success and the service error with its ErrorObj on
 * failure. The listener is looked up at each callback, so it must be non-null by the time the call
 * completes.
 */
package app.loanproducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import retrofit2.Call;
import retrofit2.Response;

public class LoanProductsCallback implements BaseModel.BaseModelInterface<ResponseLoanProducts> {

    /**
     * Final, so a callback is tied to one model for its lifetime, though that model's listener can
     * still change.
     */
    public final LoanProductsModel loanProductsModel;

    public LoanProductsCallback(LoanProductsModel loanProductsModel) {
        this.loanProductsModel = loanProductsModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseLoanProducts> call, Response<ResponseLoanProducts> response) {
        loanProductsModel.loanProductsListener.onGetLoanProductListSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        loanProductsModel.loanProductsListener.onGetLoanProductListFailed(serviceError, errorObj);
    }
}
