/*
 * Logs the user out by calling the middleware logout through LogoutModel and, when OAuth is
 * enabled, by also ending the OAuth session through AuthManager. The presenter itself is the
 * LogoutModel listener, so the model's success and failure callbacks return here and are forwarded
 * to the Moxy view state. Both logout calls are started one after the other without waiting on
 * each other.
 */
package com.obledor.android.core.features.presenters.logout;

import logout.LogoutModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;

import retrofit2.Response;

public class LogoutPresenter<T extends LogoutView> extends BasePresenter<T> implements LogoutModel.LogoutListener {
    private static final String TAG = "LogoutPresenter";

    /**
     * A null input never reaches the network; the view gets onLogoutFailed with an invalid-input
     * error whose message comes from a string resource.
     */
    private void callMWLogout(BaseInput logoutInput) {
        if (logoutInput != null) {
            LogoutModel logoutModel = new LogoutModel(this);
            // The outcome arrives later through onLogoutSuccess or onLogoutFailed on this
            // presenter, which is passed to the model as its listener.
            logoutModel.logout(null, logoutInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass
                            .getInstance()
                            .getApplicationContext()
                            .getResources()
                            .getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onLogoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    /**
     * The OAuth logout result is ignored, so only the middleware call reports success or failure
     * to the view. Without an OAuth sign-in in this process (a password recovered before any
     * login) there is no OAuth session to end.
     */
    private void callOAuthLogout(LogoutInput logoutInput) {
        if (SessionInformation.getSingleton().isOauthEnable() && AuthManager.getInstance() != null) {
            AuthManager.getInstance().performLogout(new OAuthRequestResultListener() {
                @Override
                public void onSuccess(String message, String credentialType) {

                }

                @Override
                public void onError(ErrorObj error, String credentialType) {

                }
            }, logoutInput != null ? logoutInput.getExtraParameters() : null);
        }
    }

    /**
     * This BaseInput overload passes null to callOAuthLogout, so the OAuth logout gets no extra
     * parameters.
     */
    @Deprecated
    public void doLogout(BaseInput logoutInput) {
        callMWLogout(logoutInput);
        callOAuthLogout(null);
    }

    /**
     * The OAuth logout still starts when a null input makes the middleware call fail at once, and
     * it then gets null extra parameters.
     */
    public void doLogout(LogoutInput logoutInput) {
        callMWLogout(logoutInput);
        callOAuthLogout(logoutInput);
    }

    @Override
    public void onLogoutFailed(String message, ErrorObj error) {
        // Model failures reach the view unchanged.
        getViewState().onLogoutFailed(message, error);
    }

    @Override
    public void onLogoutSuccess(Response<ResponseLogout> response) {
        // A null response still reports success to the view, with a null body.
        if (response != null)
            getViewState().onLogoutSuccess(response.body());
        else
            getViewState().onLogoutSuccess(null);
    }
}
