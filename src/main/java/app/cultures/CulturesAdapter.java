/*
 * Bridges a cultures network task to its listener: BaseModel calls onTaskSuccess or onTaskFailed
 * here, and each passes the response or error unchanged to model.listener.
 */
package app.cultures;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;

import retrofit2.Call;
import retrofit2.Response;

public class CulturesAdapter implements BaseModel.BaseModelInterface<ResponseCultures> {

	/**
	 * model.listener is read at callback time, so whichever listener the model holds then gets the
	 * result.
	 */
	public final CulturesModel model;

	public CulturesAdapter(CulturesModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
		model.listener.onGetCulturesFailed(errorMessage, errorCode);
	}

	@Override
	public void onTaskSuccess(Call<ResponseCultures> call, Response<ResponseCultures> response) {
		model.listener.onGetCulturesSuccess(response);
	}
}
