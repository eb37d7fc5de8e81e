/*
 * Carries the listeners for two open-banking queries: the transaction list of a consented account
 * and the detail of one transaction. GetConsentAccountTransactionsCallback and
 * GetConsentAccountTransactionDetailCallback read these public fields and forward results to them.
 * Each constructor fills only one field, so one model instance serves only one of the two queries.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;

import retrofit2.Response;

public class AccountTransactionsModel extends BaseModel {

    /**
     * Set only by the list constructor; it stays null when the detail constructor is used.
     */
    public GetConsentAccountTransactionsListener transactionsListener;
    /**
     * Set only by the detail constructor; it stays null when the list constructor is used.
     */
    public GetConsentAccountTransactionDetailsListener transactionDetailListener;

    public AccountTransactionsModel(GetConsentAccountTransactionDetailsListener transactionDetailsListener) {
        this.transactionDetailListener = transactionDetailsListener;
    }
    public AccountTransactionsModel(GetConsentAccountTransactionsListener transactionsListener) {
        this.transactionsListener = transactionsListener;
    }

    public interface GetConsentAccountTransactionsListener {
        void onGetConsentAccountTransactionsFailed(String message, ErrorObj errorObj);

        void onGetConsentAccountTransactionsSuccess(Response<ResponseGetConsentAccountTransactions> response);
    }

    public interface GetConsentAccountTransactionDetailsListener {
        void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj errorObj);

        void onGetConsentAccountTransactionDetailsSuccess(Response<ResponseGetConsentAccountTransactionDetail> response);
    }



}
