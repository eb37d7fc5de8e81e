/*
 * Holds the listener that CulturesAdapter notifies when a cultures request finishes; the field is
 * public and non-final, so it can be replaced between requests.
 */
package app.cultures;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;

import retrofit2.Response;

public class CulturesModel extends BaseModel {

	public CulturesListener listener;

	public interface CulturesListener {

		void onGetCulturesSuccess(Response<ResponseCultures> response);

		void onGetCulturesFailed(String errorMessage, ErrorObj errorCode);
	}

	public CulturesModel(CulturesListener listener) {
		this.listener = listener;
	}
}
