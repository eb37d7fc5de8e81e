/*
 * Task callback for the corporate custom-groups response. It forwards success and failure
 * unchanged to the custom-groups listener held by the owning CorporateModel.
 */
package app.corporate;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;

import retrofit2.Call;
import retrofit2.Response;

public class CorporateCustomGroupsCallback implements BaseModel.BaseModelInterface<ResponseCorporateCustomGroups>{
 public final CorporateModel owner;

  public CorporateCustomGroupsCallback(CorporateModel owner) {
    this.owner = owner;
  }

  @Override
  public void onTaskSuccess(Call<ResponseCorporateCustomGroups> callInterface, Response<ResponseCorporateCustomGroups> result) {
    // The listener is read from owner when the result arrives. The owner must have been built with
    // the CorporateCustomGroupsListener constructor, or this field is null and the call throws
    // NullPointerException.
    owner.customGroupsCallback.onGetCorporateCustomGroupsSuccess(result);
  }

  @Override
  public void onTaskFailed(String message, ErrorObj errorObj) {
    owner.customGroupsCallback.onGetCorporateCustomGroupsFailed(message, errorObj);
  }
}
