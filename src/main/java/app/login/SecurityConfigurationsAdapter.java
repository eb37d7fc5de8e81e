/*
 * Forwards a security configurations task result to the LoginModel's
 * securityConfigurationsListener, which the constructor taking that listener sets; the response or
 * error passes through unchanged.
 */
package app.login;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityConfigurationsAdapter implements BaseModel.BaseModelInterface<ResponseSecurityConfigurations> {

	/**
	 * The listener is read from the model on each callback, not captured when the adapter is
	 * built.
	 */
	public final LoginModel model;

	public SecurityConfigurationsAdapter(LoginModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj errorCode) {
		model.securityConfigurationsListener.onGetSecurityConfigurationsFailed(errorMessage, errorCode);
	}

	@Override
	public void onTaskSuccess(Call<ResponseSecurityConfigurations> call, Response<ResponseSecurityConfigurations> response) {
		model.securityConfigurationsListener.onGetSecurityConfigurationsSuccess(response);
	}
}
