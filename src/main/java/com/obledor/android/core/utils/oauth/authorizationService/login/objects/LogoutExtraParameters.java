/*
 * Builds the extra parameters for a logout request: only the language header, then any
 * caller-supplied entries, which can replace it.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import java.util.HashMap;
import java.util.Map;

public class LogoutExtraParameters extends BaseExtraParameters {
    public static Map<String, String> getParams(Map<String, String> extraParameters)
    {
        HashMap<String, String> extraParams = new HashMap<>();

        addLanguage(extraParams);
        putAll(extraParams, extraParameters);

        return extraParams;
    }
}
