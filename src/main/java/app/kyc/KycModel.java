/*
 * Sends KYC address and contact updates and reports their outcome through listener interfaces.
 * Each constructor sets one listener and leaves the other null. updateData uses
 * updateDataListener, while KycGetDataCallback uses getDataListener. updateData copies fields from
 * KycInput into a request, combines headers, creates a network service and runs the call under the
 * input's component tag.
 */
package app.kyc;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.kyc.RequestKycUpdateData;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class KycModel extends BaseModel {

	public KycGetDataListener getDataListener;
	public KycUpdateDataListener updateDataListener;

	public interface KycGetDataListener {
		void onKycGetDataSuccess(Response<ResponseKycGetData> responseKycGetData);

		void onKycGetDataFailed(String message,
								ErrorObj error);
	}

	public interface KycUpdateDataListener {
		void onKycUpdateDataSuccess(Response<ResponseGeneric> responseGeneric);

		void onKycUpdateDataFailed(String message,
								   ErrorObj error);
	}

	public KycModel(KycGetDataListener getDataListener) {
		this.getDataListener = getDataListener;
	}

	public KycModel(KycUpdateDataListener updateDataListener) {
		this.updateDataListener = updateDataListener;
	}

	public void updateData(boolean addTokenHeader, HashMap<String, String> staticExtraHeaders, KycInput input) {
		// updateDataListener is read when the task finishes. If this model was built with the
		// get-data constructor, it is null and both paths throw NullPointerException.
		BaseModelInterface<ResponseGeneric> callbackUpdateData = new BaseModel.BaseModelInterface<ResponseGeneric>() {
			@Override
			public void onTaskSuccess(Call<ResponseGeneric> callInterface, Response<ResponseGeneric> result) {
				updateDataListener.onKycUpdateDataSuccess(result);
			}

			@Override
			public void onTaskFailed(String message, ErrorObj errorObj) {
				updateDataListener.onKycUpdateDataFailed(message, errorObj);
			}
		};

		// Arguments are positional, so their order must match RequestKycUpdateData's constructor
		// parameters; swapping two String fields would not fail to compile.
		RequestKycUpdateData request = new RequestKycUpdateData(input.getExtendedProperties(),
				input.getCountry(),
				input.getFullCountryName(),
				input.getCity(),
				input.getPostCode(),
				input.getFirstAddress(),
				input.getSecondAddress(),
				input.getPhone(),
				input.getInternationalCode(),
				input.getInternationalCodeId(),
				input.getEmail());

		// Per-call headers from the input are combined with the caller's static headers through
		// BaseModel.mergeMaps before the service is created.
		HashMap<String, String> newExtraHeaders = mergeMaps(staticExtraHeaders, input.getCustomExtraHeaders());
		Call<ResponseGeneric> call = NetworkService.getInstance().create(newExtraHeaders, addTokenHeader).updateKycData(request);
		// The component tag from the input goes to executeTask together with the call. The result
		// reaches the local callback above.
		executeTask(input.getComponentTag(), call, callbackUpdateData);
	}
}
