/*
 * Holds the listeners for savings accounts and transactions requests, which SavingsAccountsAdapter
 * and SavingsTransactionsAdapter read when results arrive. Each constructor sets one listener and
 * leaves the other null, so a model built for accounts has no transactions listener.
 */
package app.savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Response;

public class SavingsModel extends BaseModel {

	public BaseModelInterface<ResponseGenericAccounts> accountsCallback;
	public BaseModelInterface<ResponseGenericTransactions> transactionsCallback;

	public SavingsTransactionsListener transactionsListener;
	public SavingsAccountsListener accountsListener;

	public interface SavingsAccountsListener {

		void onGetSavingsAccountsSuccess(Response<ResponseGenericAccounts> response);

		void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorCode);
	}

	public interface SavingsTransactionsListener {

		void onGetSavingsAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);

		void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorCode);
	}

	/**
	 * Builds a model for transactions requests; accountsListener stays null.
	 */
	public SavingsModel(SavingsTransactionsListener listener) {
		transactionsListener = listener;
	}

	public SavingsModel(SavingsAccountsListener listener) {
		accountsListener = listener;
	}
}
