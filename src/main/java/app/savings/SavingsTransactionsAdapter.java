/*
 * Forwards a savings transactions result to model.transactionsListener, set by the SavingsModel
 * constructor taking a SavingsTransactionsListener; a model built with the accounts constructor
 * has that field null.
 */
package app.savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class SavingsTransactionsAdapter
		implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

	/**
	 * The model is fixed at construction, and its listener is read on each callback.
	 */
	public final SavingsModel model;

	public SavingsTransactionsAdapter(SavingsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
		model.transactionsListener.onGetSavingsAccountTransactionsFailed(errorMessage, errorCode);
	}

	@Override
	public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
		model.transactionsListener.onGetSavingsAccountTransactionsSuccess(response);
	}
}
