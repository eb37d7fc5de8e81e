/*
 * Model that acts as its own task callback for the PrideNix response, forwarding success and error
 * to an optional listener. No request is started here; a caller passes this instance wherever a
 * BaseModelInterface of this response type is expected.
 */
package app.pridenix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;

import retrofit2.Call;
import retrofit2.Response;

public class PrideNixModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGetPrideNix> {
	public PrideNixModel.PrideNixListener listener;

	public PrideNixModel(PrideNixModel.PrideNixListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTaskSuccess(Call<ResponseGetPrideNix> callInterface, Response<ResponseGetPrideNix> result) {
		// The null check lets the model run without a listener. In that case the result is simply
		// dropped.
		if (listener != null)
			listener.onGetPrideNixSuccess(result);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if (listener != null)
			listener.onGetPrideNixError(message, errorObj);
	}

	public interface PrideNixListener {
		void onGetPrideNixSuccess(Response<ResponseGetPrideNix> result);

		void onGetPrideNixError(String message, ErrorObj error);
	}
}
