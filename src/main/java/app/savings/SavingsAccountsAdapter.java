/*
 * Passes a savings accounts result, response or error alike, to the model's accountsListener,
 * which the SavingsModel constructor taking a SavingsAccountsListener sets.
 */
package app.savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Call;
import retrofit2.Response;

public class SavingsAccountsAdapter implements BaseModel.BaseModelInterface<ResponseGenericAccounts> {

	/**
	 * Read on each callback, so the model's current accountsListener gets the result.
	 */
	public final SavingsModel model;

	public SavingsAccountsAdapter(SavingsModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
		model.accountsListener.onGetSavingsAccountsFailed(errorMessage, errorCode);
	}

	@Override
	public void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
		model.accountsListener.onGetSavingsAccountsSuccess(response);
	}
}
