/*
 * Runs an OAuth authorization or logout flow in its own activity and receives its result.
 * newIntentToCallActivity stores the request type as an int code and the extra parameters as JSON;
 * onCreate reads them back, asks the AuthManager singleton for the matching request intent and
 * launches it with that code as the request code. onActivityResult maps the code back, forwards an
 * authorization response for token exchange or reports errors and logout success through
 * AuthManager.resultListener, then finishes.
 */
package com.obledor.android.core.utils.oauth.resultManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

public class OAuthCallbackActivity extends Activity {

    /**
     * Decoded in onCreate; Unknown when the code matches no constant.
     */
    public RequestType requestType;
    public Map<String, String> extraParameters;

    /**
     * The int code doubles as the startActivityForResult request code, so onActivityResult can
     * tell the flows apart.
     */
    public enum RequestType {
        Authorization(0),
        Logout(1),
        Unknown(-1);

        private int _type;

        RequestType(int t) {
            _type = t;
        }

        public static int getRequestCode(RequestType type) {
            return type._type;
        }

        /**
         * Linear search over the constants; a code not listed, such as 5, yields Unknown instead
         * of throwing.
         */
        public static RequestType valueOf(int type) {

            for (RequestType t : values())
                if (t._type == type)
                    return t;

            return Unknown;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // A missing type extra reads as 0, which maps to Authorization.
        requestType = RequestType.valueOf(extras.getInt("oauhtRequestType"));

        if(extras.get("oauhtExtraParameters") != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the Map<String, String> generic type so Gson
            // can deserialize into it.
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            extraParameters = gson.fromJson(extras.getString("oauhtExtraParameters"), type);
        }

        Intent startIntent = null;
        AuthManager authManager = AuthManager.getInstance();

        if(authManager != null) {
            switch (requestType) {
                case Authorization:
                    startIntent = authManager.getOAuthRequestIntent(extraParameters);
                    break;
                case Logout:
                    startIntent = authManager.getLogoutRequestIntent(extraParameters);
                    break;
                default:
                    break;
            }
        }
        else {
            // resultListener is static, so the error can be reported even with no AuthManager
            // instance; with no listener the failure is silent.
            OAuthRequestResultListener resultListener = AuthManager.resultListener;
            if(resultListener != null)
            {
                ErrorObj error = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false);
                resultListener.onError(error, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"));
            }
        }

        // A null intent, from an Unknown type, a missing AuthManager or a null request intent,
        // ends the activity without starting anything.
        if (startIntent != null) {
            startActivityForResult(startIntent, RequestType.getRequestCode(requestType));
        } else {
            finish();
        }
    }

    public static Intent newIntentToCallActivity(RequestType requestType, Map<String, String> extraParameters) {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), OAuthCallbackActivity.class);
        intent.putExtra("oauhtRequestType", RequestType.getRequestCode(requestType));
        if(extraParameters != null) {
            Gson gson = new Gson();
            intent.putExtra("oauhtExtraParameters", gson.toJson(extraParameters));
        }
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from the application context, which
        // is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AuthManager authManager = AuthManager.getInstance();

        if(authManager != null) {
            RequestType type = RequestType.valueOf(requestCode);

            switch (type) {
                case Authorization:

                    // When the returned intent holds neither a response nor an exception, the
                    // result is ignored and the activity is not finished.
                    AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
                    AuthorizationException exception = AuthorizationException.fromIntent(data);

                    if (response != null) {
                        // The activity is finished once the token request completes
                        AuthManager.getInstance().requestAuthToken(response, userInfo -> finish());
                        // Returning skips the finish() below; the activity waits for the token
                        // callback instead.
                        return;
                    }
                    else if (exception != null) {
                        ErrorObj error;

                        // User cancellation and access_denied both map to OAuthCanceled; any other
                        // code is reported as its number, so code 7 becomes "7".
                        if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code == exception.code || AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code == exception.code)
                            error = new ErrorObj(ErrorCodeConstants.OAuthCanceled, null, exception.errorDescription, null, false);
                        else
                            error = new ErrorObj(String.valueOf(exception.code), null, exception.errorDescription, null, false);

                        AuthManager.resultListener.onError(error, exception.error);
                    } else
                        return;
                    break;
                case Logout:
                    // Logout reports success with no output or message, whatever the result code.
                    AuthManager.resultListener.onSuccess(null, null);
                    break;
                default:
                    return;
            }
        }
        else {
            OAuthRequestResultListener resultListener = AuthManager.resultListener;
            if(resultListener != null)
            {
                ErrorObj error = new ErrorObj(ErrorCodeConstants.NecessaryConfigsMissing, null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"), null, false);
                resultListener.onError(error, CoreApplicationClass.getInstance().getContext().getString(R.string.error_necessary_configs_missing, "Auth manager is null"));
            }
        }

        finish();
    }
}
