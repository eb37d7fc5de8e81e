/*
 * Task callback for the KYC get-data response. It relays success and failure to the
 * getDataListener of the owning KycModel.
 */
package app.kyc;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;

import retrofit2.Call;
import retrofit2.Response;

public class KycGetDataCallback implements BaseModel.BaseModelInterface<ResponseKycGetData> {

	public final KycModel owner;

	public KycGetDataCallback(KycModel owner) {
		this.owner = owner;
	}

	@Override
	public void onTaskSuccess(Call<ResponseKycGetData> callInterface, Response<ResponseKycGetData> result) {
		// Requires a KycModel built with the KycGetDataListener constructor; with the update-data
		// constructor the listener is null.
		owner.getDataListener.onKycGetDataSuccess(result);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		owner.getDataListener.onKycGetDataFailed(message, errorObj);
	}
}
