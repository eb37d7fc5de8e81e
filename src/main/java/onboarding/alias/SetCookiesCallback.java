/*
 * Forwards the result of a set-cookies request to the listener held by a SetCookiesModel, leaving
 * all checks to that listener.
 */
package onboarding.alias;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import retrofit2.Call;
import retrofit2.Response;

public class SetCookiesCallback implements BaseModel.BaseModelInterface<ResponseSetCookies>{
    /**
     * Results go to whichever listener this model holds when they arrive.
     */
    public final SetCookiesModel owner;

    public SetCookiesCallback(SetCookiesModel owner){
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseSetCookies> call, Response<ResponseSetCookies> response) {
        // The full Response is passed on, so a null body or error status reaches the success
        // method and must be handled there.
        owner.listener.onSetCookiesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onSetCookiesFailed(message, errorObj);
    }
}
