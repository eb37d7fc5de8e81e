/*
 * Holds callbacks for two cart requests, the transaction list and one transaction's detail.
 * CartTransactionsAdapter and CartTransactionDetailAdapter read them when results arrive. Each
 * constructor fills exactly one of the two fields, so an instance serves only the request matching
 * the callback it was built with.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import retrofit2.Response;

public class CartTransactionsModel extends BaseModel {

    public CartTransactionsCallback transactionsCallback;
    /**
     * Null when the list constructor is used, just as transactionsCallback is null when the detail
     * constructor is used.
     */
    public CartTransactionDetailCallback detailCallback;

    public CartTransactionsModel(CartTransactionsCallback callback) {
        this.transactionsCallback = callback;
    }

    public CartTransactionsModel(CartTransactionDetailCallback callback) {
        this.detailCallback = callback;
    }

    public interface CartTransactionsCallback {
        void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> response);

        void onGetCartTransactionsFailed(String error, ErrorObj errorObj);
    }

    public interface CartTransactionDetailCallback {
        void onGetCartTransactionDetailsSuccess(Response<ResponseCartTransactionDetail> response);

        void onGetCartTransactionDetailsFailed(String error, ErrorObj errorObj);
    }
}
