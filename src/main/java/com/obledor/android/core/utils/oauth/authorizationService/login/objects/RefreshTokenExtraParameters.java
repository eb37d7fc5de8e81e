/*
 * Builds the extra parameters for a token refresh: language, biometric code and sync push token,
 * then caller entries, which win on equal keys.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import com.obledor.android.core.model.database.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RefreshTokenExtraParameters extends BaseExtraParameters{

    public static Map<String, String> getParams(int biometricCode, Map<String, String> extraParameters)
    {
        HashMap<String, String> extraParams = new HashMap<>();

        addLanguage(extraParams);
        // An int's string form is never empty, so the code is always sent; 0 becomes "0".
        putIfPresent(extraParams, "X-BiometricCode", String.valueOf(biometricCode));
        putIfPresent(extraParams, "X-PushToken", ConfigData.getSyncPushToken());

        putAll(extraParams, extraParameters);

        return extraParams;
    }

}
