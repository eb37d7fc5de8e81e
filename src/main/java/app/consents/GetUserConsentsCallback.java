/*
 * Forwards the outcome of a ResponseConsents request to getUserConsentsListener rather than
 * getConsentsListener, which is what separates it from GetConsentsCallback.
 */
package app.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserConsentsCallback implements BaseModel.BaseModelInterface<ResponseConsents> {

    /**
     * Requires a model built with a GetUserConsentsListener, since that constructor alone sets the
     * field read below.
     */
    public final ConsentsModel consentsModel;

    public GetUserConsentsCallback(ConsentsModel consentsModel) {
        this.consentsModel = consentsModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        consentsModel.getUserConsentsListener.onGetUserConsentsFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
        consentsModel.getUserConsentsListener.onGetUserConsentsSuccess(response);
    }
}
