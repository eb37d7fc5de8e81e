/*
 * Sends a logout request and, on success, clears local session state before telling the listener.
 * logout empties the network cache, builds an empty request that carries baseInput's extended
 * properties, and hands the call to the inherited executeTask with this model as the callback. On
 * success, cookies are cleared and the logged-in flag, the dashboard-once flag and the dashboard
 * pop-up info are reset before the listener hears of it. On failure, only the listener is told,
 * and session state stays as it was.
 */
package logout;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutModel extends BaseModel<ResponseLogout> implements BaseModel.BaseModelInterface<ResponseLogout> {

    public LogoutListener listener;

    public LogoutModel(LogoutListener listener) {
        this.listener = listener;
    }

    public void logout(HashMap<String, String> headers, BaseInput baseInput) {
        NetworkService.cleanCache();

        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // The headers sent are the result of mergeMaps with null as the first map and baseInput's
        // custom extra headers as the second.
        headers = mergeMaps(null, baseInput.getCustomExtraHeaders());

        Call<ResponseLogout> call = NetworkService
                .getInstance()
                .create(headers, false)
                .logout(requestEmpty);

        // This model is passed as the callback argument, and its onTaskFailed and onTaskSuccess
        // below forward the outcome to the listener.
        executeTask(0, call, this);
    }

    @Override
    public void onTaskFailed(String msg, ErrorObj error) {
        listener.onLogoutFailed(msg, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLogout> call, Response<ResponseLogout> response) {
        // Session state is reset before the listener is notified, so by the time onLogoutSuccess
        // runs the user is already marked as logged out.
        NetworkService.cleanCookies();
        SessionInformation.getSingleton().setIsUserLogged(false);
        SessionInformation.getSingleton().setHasPassedDashboardOnce(false);
        SessionInformation.getSingleton().resetDashboardPopUpInfo();
        listener.onLogoutSuccess(response);
    }

    public interface LogoutListener {
        void onLogoutSuccess(Response<ResponseLogout> response);
        void onLogoutFailed(String message, ErrorObj errorObj);
    }

}
