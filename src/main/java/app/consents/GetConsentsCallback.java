/*
 * Forwards BaseModel's result for a ResponseConsents request to the model's GetConsentsListener:
 * success with the Response, failure with the message and ErrorObj.
 */
package app.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsentsCallback implements BaseModel.BaseModelInterface<ResponseConsents> {

    /**
     * Dereferenced on each callback; a model built with another listener type leaves
     * getConsentsListener null.
     */
    public final ConsentsModel consentsModel;

    public GetConsentsCallback(ConsentsModel consentsModel) {
        this.consentsModel = consentsModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        consentsModel.getConsentsListener.onGetConsentsFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
        consentsModel.getConsentsListener.onGetConsentsSuccess(response);
    }
}
