/*
 * Task callback for the corporate group-accounts response. It passes success and failure straight
 * through to the group-accounts listener stored on the owning CorporateModel.
 */
package app.corporate;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;

import retrofit2.Call;
import retrofit2.Response;

public class CorporateGroupAccountsCallback implements BaseModel.BaseModelInterface<ResponseCorporateGroupAccounts> {

  public final CorporateModel owner;

  public CorporateGroupAccountsCallback(CorporateModel owner) {
    this.owner = owner;
  }

  @Override
  public void onTaskSuccess(Call<ResponseCorporateGroupAccounts> callInterface, Response<ResponseCorporateGroupAccounts> result) {
    // Needs an owner built with the CorporateGroupAccountsListener constructor. Otherwise
    // groupAccountsCallback is null here and this throws NullPointerException.
    owner.groupAccountsCallback.onGetCorporateGroupAccountsSuccess(result);
  }

  @Override
  public void onTaskFailed(String message, ErrorObj errorObj) {
    owner.groupAccountsCallback.onGetCorporateGroupAccountsFailed(message, errorObj);
  }
}
