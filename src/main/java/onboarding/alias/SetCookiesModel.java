/*
 * Stores the listener that SetCookiesCallback notifies with either the raw set-cookies response or
 * a message and ErrorObj.
 */
package onboarding.alias;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import retrofit2.Response;

public class SetCookiesModel extends BaseModel {

    /**
     * Public and reassignable; it must be non-null whenever a result arrives.
     */
    public SetCookiesListener listener;

    public interface SetCookiesListener {
        void onSetCookiesSuccess(Response<ResponseSetCookies> responseSetCookies);

        void onSetCookiesFailed(String message, ErrorObj errorObj);
    }

    public SetCookiesModel(SetCookiesListener listener){
        this.listener = listener;
    }
}
