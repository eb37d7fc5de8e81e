/*
 * Holds the listeners and callback slots for three kinds of response: accounts, loan account
 * details and loan transactions. Each constructor sets exactly one listener and leaves the other
 * two null. The matching callback class, built around the model, reads that one listener when a
 * result arrives. A model therefore serves only the request kind its constructor chose.
 */
package gardatra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Response;

public class GardaTraModel extends BaseModel {

    public LoansAccountDetailsListener accountDetailsListener;
    public LoansTransactionsListener transactionsListener;
    public GardaTraListener accountsListener;

    /**
     * These callback slots are public and start null; no constructor here sets them.
     */
    public BaseModelInterface<ResponseLoansAccountDetails> accountDetailsCallback;
    public BaseModelInterface<ResponseGenericTransactions> transactionsCallback;
    public BaseModelInterface<ResponseGenericAccounts> accountsCallback;

    /**
     * Only accountDetailsListener is set; pair this model with LoansAccountDetailsCallback.
     */
    public GardaTraModel(LoansAccountDetailsListener accountDetailsListener) {
        this.accountDetailsListener = accountDetailsListener;
    }

    /**
     * Only transactionsListener is set; pair this model with LoansTransactionsCallback.
     */
    public GardaTraModel(LoansTransactionsListener transactionsListener) {
        this.transactionsListener = transactionsListener;
    }

    /**
     * Only accountsListener is set; pair this model with GardaTraCallback.
     */
    public GardaTraModel(GardaTraListener accountsListener) {
        this.accountsListener = accountsListener;
    }

    public interface GardaTraListener {
        void onGetGardaTraSuccess(Response<ResponseGenericAccounts> response);
        void onGetGardaTraFailed(String message, ErrorObj error);
    }

    public interface LoansAccountDetailsListener {
        void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> response);
        void onGetLoansAccountDetailsFailed(String message, ErrorObj error);
    }

    public interface LoansTransactionsListener {
        void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);
        void onLoansAccountTransactionsFailed(String message, ErrorObj error);
    }

}
