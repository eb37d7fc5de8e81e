/*
 * Holds the listener for loan product list results, set by the constructor, and a callback slot
 * that this class never fills. LoanProductsCallback reads loanProductsListener from an instance of
 * this model.
 */
package app.loanproducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import retrofit2.Response;

public class LoanProductsModel extends BaseModel {

    public LoanProductsListener loanProductsListener;
    /**
     * Starts null; any BaseModelInterface for ResponseLoanProducts can be stored here.
     */
    public BaseModelInterface<ResponseLoanProducts> loanProductsCallback;

    public LoanProductsModel(LoanProductsListener listener) {
        this.loanProductsListener = listener;
    }

    public interface LoanProductsListener {

        void onGetLoanProductListSuccess(Response<ResponseLoanProducts> response);

        void onGetLoanProductListFailed(String error, ErrorObj errorObj);

    }

}
